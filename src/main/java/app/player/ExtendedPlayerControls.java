/*
 * Adds checks for the playing and paused states to the basic player contract, plus an optional
 * Subject that emits PlayerStatus values.
 */
package app.player;

import io.reactivex.subjects.Subject;

import org.jetbrains.annotations.Nullable;

public interface ExtendedPlayerControls extends MediaPlayerControls {
    boolean isPlaying();

    boolean isPaused();

    @Nullable
    Subject<PlayerStatus> getStateSubject();
}

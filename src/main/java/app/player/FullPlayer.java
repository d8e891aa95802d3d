/*
 * On top of ExtendedPlayerControls, adds position reading, seeking, attaching a View and typed
 * access to the underlying player.
 */
package app.player;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface FullPlayer extends ExtendedPlayerControls {
    int position();

    void seekTo(long position);

    void attachView(@NotNull View view);

    <T> T getPlayer();
}

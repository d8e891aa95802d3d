/*
 * Relays Media3 player events to the PlayerController. Position jumps and non-empty timeline
 * changes run a full refresh followed by update, while playback-state and playing-flag changes
 * only refresh state.
 */
package ir.syvotra.app;

import androidx.media3.common.Player;
import androidx.media3.common.Timeline;

import player.PlayerController;

public final class PlayerEventListener implements Player.Listener {
    public final PlayerController owner;

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        PlayerController.refresh(this.owner);
        this.owner.update();
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        PlayerController.refreshState(this.owner);
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        PlayerController.refreshState(this.owner);
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
        // Empty timelines are skipped, so refresh and update run only when the timeline has
        // content.
        if (timeline.isEmpty()) {
            return;
        }

        PlayerController.refresh(this.owner);
        this.owner.update();
    }

    public PlayerEventListener(PlayerController owner) {
        this.owner = owner;
    }
}

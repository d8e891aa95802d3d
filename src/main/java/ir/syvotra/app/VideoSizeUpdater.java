/*
 * Runnable that reads the prepared MediaPlayer's video width and height and passes them to the
 * owning VideoPlayerView through its host forwarder. A null player is skipped, and any error
 * thrown by the player or the view is ignored.
 */
package ir.syvotra.app;

import android.media.MediaPlayer;

public final class VideoSizeUpdater implements Runnable {
    public final PreparedForwarder host;
    public final MediaPlayer player;

    @Override
    public final void run() {
        if (this.player != null) {
            try {
                int vWidth = this.player.getVideoWidth();
                int vHeight = this.player.getVideoHeight();
                VideoPlayerView videoPlayerView = this.host.owner;
                int state = VideoPlayerView.DEFAULT_STATE;
                videoPlayerView.updateVideoSize(vWidth, vHeight);
            } catch (Throwable ignored) {
            }
        }

    }

    public VideoSizeUpdater(PreparedForwarder host, MediaPlayer player) {
        this.host = host;
        this.player = player;
    }
}

/*
 * Wraps an optional prepared listener. When the player is ready, the wrapped listener runs first,
 * then the VideoPlayerView's own preparation handling, and last a VideoSizeUpdater is posted to
 * the view's queue.
 */
package ir.syvotra.app;

import android.media.MediaPlayer;

public final class PreparedForwarder implements MediaPlayer.OnPreparedListener {
    public final MediaPlayer.OnPreparedListener delegate;
    public final VideoPlayerView owner;

    @Override
    public final void onPrepared(MediaPlayer mp) {
        MediaPlayer.OnPreparedListener onPreparedListener = this.delegate;

        // A null delegate goes straight to the view's handling.
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(mp);
        }

        VideoPlayerView.onPlayerPrepared(this.owner, mp);
        this.owner.post(new VideoSizeUpdater(this, mp));
    }

    public PreparedForwarder(VideoPlayerView owner, MediaPlayer.OnPreparedListener listener) {
        this.owner = owner;
        this.delegate = listener;
    }
}

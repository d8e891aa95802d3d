/*
 * Runs when the view's player finishes asynchronous preparation. It marks the view prepared,
 * enables pausing and seeking, calls the caller's prepared listener, enables the controller,
 * records the video size and applies any deferred seek. For a video with a size it fixes the
 * surface to that size, and only starts or shows controls when the surface already matches;
 * otherwise it returns without starting. For a video without a size it starts playback if start
 * was requested earlier.
 */
package ir.syvotra.app;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.widget.MediaController;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final BaseVideoView videoView;

    public VideoPreparedListener(BaseVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        // State 2 makes isInPlaybackState true, so the seekTo and start calls below act
        // immediately instead of being deferred again.
        this.videoView.currentState = 2;
        this.videoView.seekForwardAllowed = true;
        this.videoView.seekBackwardAllowed = true;
        this.videoView.pausable = true;
        MediaPlayer.OnPreparedListener onPreparedListener = this.videoView.onPreparedListener;
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(this.videoView.mediaPlayer);
        }
        MediaController mediaController = this.videoView.mediaController;
        if (mediaController != null) {
            mediaController.setEnabled(true);
        }
        this.videoView.videoWidth = mp.getVideoWidth();
        this.videoView.videoHeight = mp.getVideoHeight();
        // Captured before seekTo clears the field, because the value is checked again when
        // deciding whether to show the controller.
        int seekToPosition = this.videoView.seekWhenPrepared;
        if (seekToPosition != 0) {
            this.videoView.seekTo(seekToPosition);
        }
        if (this.videoView.videoWidth != 0 && this.videoView.videoHeight != 0) {
            SurfaceHolder holder = this.videoView.getHolder();
            holder.setFixedSize(this.videoView.videoWidth, this.videoView.videoHeight);
            // Playback is only started here when the surface already matches the fixed video size.
            if (this.videoView.surfaceWidth == this.videoView.videoWidth && this.videoView.surfaceHeight == this.videoView.videoHeight) {
                if (this.videoView.targetState == 3) {
                    this.videoView.start();
                    MediaController controller = this.videoView.mediaController;
                    if (controller != null) {
                        controller.show();
                        return;
                    }
                    return;
                }
                // Not starting: if it is playing, or no seek was pending and the position is still
                // at 0 or below, the controls stay hidden. Otherwise show(0) keeps the controller
                // visible until it is hidden, e.g. after a deferred seek to 5000.
                if (this.videoView.isPlaying() || (seekToPosition == 0 && this.videoView.getCurrentPosition() <= 0)) {
                    return;
                }
                MediaController controller = this.videoView.mediaController;
                if (controller != null) {
                    controller.show(0);
                    return;
                }
                return;
            }
            return;
        }
        // Reached when the width or height is 0, so surface sizing is skipped and only the
        // requested start is honoured.
        if (this.videoView.targetState == 3) {
            this.videoView.start();
        }
    }
}

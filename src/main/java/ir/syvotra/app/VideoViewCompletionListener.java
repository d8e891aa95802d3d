/*
 * Handles the end of playback for a video view: both the current and target state move to
 * completed, any attached media controller is hidden, and the view's own completion listener, if
 * one is set, is then told.
 */
package ir.syvotra.app;

import android.media.MediaPlayer;
import android.widget.MediaController;

public final class VideoViewCompletionListener implements MediaPlayer.OnCompletionListener {

    public final BaseVideoView videoView;

    public VideoViewCompletionListener(final BaseVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onCompletion(final MediaPlayer mp) {
        // 5 marks playback as completed
        videoView.currentState = 5;
        videoView.targetState = 5;
        MediaController mediaController = videoView.mediaController;
        // The controller and the listener are optional and checked apart, so with neither attached
        // only the two states change.
        if (mediaController != null) {
            mediaController.hide();
        }
        MediaPlayer.OnCompletionListener onCompletionListener = videoView.onCompletionListener;
        if (onCompletionListener != null) {
            // Passes the view's own player, not the callback argument.
            onCompletionListener.onCompletion(videoView.mediaPlayer);
        }
    }
}

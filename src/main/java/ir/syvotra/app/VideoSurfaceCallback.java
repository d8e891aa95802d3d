/*
 * Ties a video view's playback to its surface lifecycle: creating the surface stores the holder
 * and opens the video, a size change may start playback, and destroying it drops the holder, hides
 * the controller and releases the player.
 */
package ir.syvotra.app;

import android.view.SurfaceHolder;

public final class VideoSurfaceCallback implements SurfaceHolder.Callback {
    public final BaseVideoView videoView;

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        videoView.surfaceWidth = w;
        videoView.surfaceHeight = h;
        // target state 3 means playing
        boolean isValidState = (videoView.targetState == 3);
        // Playback starts here only when a player exists, the target state is 3 and the surface
        // already matches the video size; any pending seek position is applied first.
        boolean hasValidSize = (videoView.videoWidth == w && videoView.videoHeight == h);

        if (videoView.mediaPlayer != null && isValidState && hasValidSize) {
            if (videoView.seekWhenPrepared != 0) {
                videoView.seekTo(videoView.seekWhenPrepared);
            }

            videoView.start();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        videoView.surfaceHolder = holder;

        videoView.openVideo();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The holder is cleared before release, so later code sees no surface.
        videoView.surfaceHolder = null;

        if (videoView.mediaController != null)
            videoView.mediaController.hide();

        videoView.release(true);
    }

    public VideoSurfaceCallback(BaseVideoView videoView) {
        this.videoView = videoView;
    }
}

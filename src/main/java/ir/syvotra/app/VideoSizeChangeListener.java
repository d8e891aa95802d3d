/*
 * Records the decoded video's size on the view, fixes the surface buffer to that size and asks for
 * a new layout.
 */
package ir.syvotra.app;

import android.media.MediaPlayer;

public final class VideoSizeChangeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final BaseVideoView videoView;

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        videoView.videoWidth = mp.getVideoWidth();
        videoView.videoHeight = mp.getVideoHeight();

        // A zero width or height leaves the surface size and layout untouched.
        if (videoView.videoWidth != 0 && videoView.videoHeight != 0) {
            videoView.getHolder().setFixedSize(videoView.videoWidth, videoView.videoHeight);
            videoView.requestLayout();
        }
    }

    public VideoSizeChangeListener(BaseVideoView videoView) {
        this.videoView = videoView;
    }
}

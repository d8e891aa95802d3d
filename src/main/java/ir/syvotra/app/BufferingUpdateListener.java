/*
 * Copies each buffering progress percentage from the media player into the video view's
 * bufferPercentage field, so the field holds the latest reported value.
 */
package ir.syvotra.app;

import android.media.MediaPlayer;

public final class BufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {
    public final BaseVideoView playerState;

    @Override
    public final void onBufferingUpdate(MediaPlayer mp, int percent) {
        this.playerState.bufferPercentage = percent;
    }

    public BufferingUpdateListener(BaseVideoView playerState) {
        this.playerState = playerState;
    }
}

/*
 * Starts the video on the held VideoAdViewHolder as soon as the MediaPlayer reports that it is
 * prepared.
 */
package ir.syvotra.app;

import android.media.MediaPlayer;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {

    public final VideoAdViewHolder target;

    public MediaPreparedListener(VideoAdViewHolder videoAdView) {
        this.target = videoAdView;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        target.startVideo();
    }
}

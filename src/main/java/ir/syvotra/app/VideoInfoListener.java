/*
 * Shows the dots progress bar while the media player buffers, and hides it once video rendering
 * starts or buffering ends.
 */
package ir.syvotra.app;

import android.media.MediaPlayer;

import ir.syvotra.app.advertiser.views.DilatingDotsProgressBar;

public final class VideoInfoListener implements MediaPlayer.OnInfoListener {

    public final DilatingDotsProgressBar progressBar;

    public VideoInfoListener(final DilatingDotsProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public boolean onInfo(final MediaPlayer mediaPlayer, final int what, final int extra) {
        if (MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START == what)
            this.progressBar.hideNow();
        if (MediaPlayer.MEDIA_INFO_BUFFERING_START == what)
            this.progressBar.showNow();
        if (MediaPlayer.MEDIA_INFO_BUFFERING_END == what)
            this.progressBar.hideNow();
        // Returning false tells the media player that this listener did not handle the info event.
        return false;
    }
}

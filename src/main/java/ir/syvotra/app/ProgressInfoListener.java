/*
 * Shows the dotted progress bar while the media player buffers, and hides it once video rendering
 * starts or buffering ends.
 */
package ir.syvotra.app;

import android.media.MediaPlayer;

import ir.syvotra.app.advertiser.views.DilatingDotsProgressBar;

public final class ProgressInfoListener implements MediaPlayer.OnInfoListener {
    public final DilatingDotsProgressBar progressBar;

    public ProgressInfoListener(DilatingDotsProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override // android.media.MediaPlayer.OnInfoListener
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        // 3, 701 and 702 are MediaPlayer's rendering-start, buffering-start and buffering-end info
        // codes.
        if (3 == what) {
            this.progressBar.hideNow();
        }

        if (701 == what) {
            this.progressBar.showNow();
        }

        if (702 == what) {
            this.progressBar.hideNow();
        }

        // Returning false means the info is not marked as handled here.
        return false;
    }
}

/*
 * On a media error, marks the video dialog as not ready and dismisses it. It returns false, so
 * MediaPlayer treats the error as unhandled and calls its completion listener.
 */
package ir.syvotra.app;

import android.media.MediaPlayer;

import androidx.annotation.NonNull;

public final class VideoDismissErrorListener implements MediaPlayer.OnErrorListener {

    public final VideoAdDialog dialog;

    public VideoDismissErrorListener(@NonNull final VideoAdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onError(final MediaPlayer mp, final int what, final int extra) {
        // Readiness is cleared before the dismiss, so anything reacting to the dismiss sees the
        // video as not ready.
        VideoAdDialog.setVideoReady(dialog, false);
        dialog.dismiss();
        return false;
    }
}

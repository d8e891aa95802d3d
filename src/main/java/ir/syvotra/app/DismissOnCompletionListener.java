/*
 * When playback completes, clears the dialog's video-ready flag through the static setter and then
 * dismisses the VideoAdDialog.
 */
package ir.syvotra.app;

import android.media.MediaPlayer;

public final class DismissOnCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoAdDialog dialog;

    public DismissOnCompletionListener(VideoAdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        VideoAdDialog videoAdDialog = this.dialog;
        VideoAdDialog.setVideoReady(videoAdDialog, false);
        videoAdDialog.dismiss();
    }
}

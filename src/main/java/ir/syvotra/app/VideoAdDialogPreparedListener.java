/*
 * Bridges the media player's prepared callback to the dialog: once the player reports it is
 * prepared, the dialog is marked video-ready and told to start playback.
 */
package ir.syvotra.app;

import android.media.MediaPlayer;

public final class VideoAdDialogPreparedListener implements MediaPlayer.OnPreparedListener {

    public final VideoAdDialog controller;

    public VideoAdDialogPreparedListener(final VideoAdDialog controller) {
        this.controller = controller;
    }

    @Override
    public void onPrepared(final MediaPlayer mp) {
        // The ready flag is set before playback starts.
        VideoAdDialog.setVideoReady(controller, true);
        controller.startPlayback();
    }
}

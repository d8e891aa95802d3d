/*
 * Self-rescheduling task that maps the video's playback position onto the dialog's progress bar
 * every 400 ms, using the dialog's handler.
 */
package ir.syvotra.app;

import ir.syvotra.app.models.suggestions.NativeVideoAdSuggestion;

public final class VideoProgressUpdater implements Runnable {
    public final VideoAdDialog videoHost;

    public VideoProgressUpdater(VideoAdDialog videoAdDialog) {
        this.videoHost = videoAdDialog;
    }

    @Override
    public final void run() {
        // Skips the update while not playing, when the duration is 0, which would make the
        // divisions fail, or once the position reaches the end; the repost below still happens in
        // every case.
        if (videoHost.videoView.isPlaying() && videoHost.videoView.getDuration() != 0
                && videoHost.videoView.getCurrentPosition() < videoHost.videoView.getDuration()) {
            // Widens to long before multiplying, so position times max cannot overflow int. For
            // example, 30000 ms of 60000 with a max of 1000 gives progress 500.
            int progr = (int) (((long) videoHost.videoView.getCurrentPosition()
                    * videoHost.progress.getMax() / videoHost.videoView.getDuration()));
            videoHost.progress.setProgress(progr);
            int percent = videoHost.videoView.getCurrentPosition() * 100 / videoHost.videoView.getDuration();
            NativeVideoAdSuggestion ad = videoHost.video;
        }
        // Re-schedule itself to keep the progress bar in sync
        videoHost.handler.postDelayed(this, 400L);
    }
}

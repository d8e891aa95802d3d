package ir.syvotra.app;

import android.view.View;

/** The video ad dialog's sound button: a tap mutes a playing ad or unmutes a muted one. */
public final class MuteToggleClickListener implements View.OnClickListener {
    public final VideoAdDialog dialog;

    public MuteToggleClickListener(VideoAdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.videoView.muted) {
            dialog.videoView.unmute();
        } else {
            dialog.videoView.mute();
        }
    }
}

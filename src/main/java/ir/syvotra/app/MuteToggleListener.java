package ir.syvotra.app;

import android.view.View;

/** The ad activity's mute button: mutes or unmutes the video (written from its callers). */
public final class MuteToggleListener implements View.OnClickListener {
    public final VideoAdViewHolder holder;

    public MuteToggleListener(VideoAdViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (holder.videoView.muted) {
            holder.videoView.unmute();
        } else {
            holder.videoView.mute();
        }
    }
}

package ir.syvotra.app;

import android.content.Context;

/**
 * The ad activity's video view: a BaseVideoView that can be muted, telling its mute listener
 * (written from its callers).
 */
public class VideoPlayerView extends BaseVideoView {
    public boolean muted;
    public AdLifecycleListener muteListener;
    public boolean volumeKeysEnabled = true;

    public VideoPlayerView(Context context) {
        super(context);
    }

    public void setMuteListener(AdLifecycleListener muteListener) {
        this.muteListener = muteListener;
    }

    public void mute() {
        if (mediaPlayer != null) mediaPlayer.setVolume(0f, 0f);
        muted = true;
        if (muteListener != null) muteListener.onAdShown();
    }

    public void unmute() {
        if (mediaPlayer != null) mediaPlayer.setVolume(1f, 1f);
        muted = false;
        if (muteListener != null) muteListener.onAdClosed();
    }

    /** Once playing, the new player takes the current mute state and the listener hears it. */
    public void notifyPrepared() {
        if (muted) {
            mute();
        } else {
            unmute();
        }
    }

    /** The volume-up key unmutes a muted video. */
    public void increaseVolume() {
        if (muted) unmute();
    }
}

/*
 * Countdown tied to the ad activity. When the base timer calls onTick, it clears the activity's
 * isActiveTimer flag and logs that the video back timer completed.
 */
package ir.syvotra.app;

import android.util.Log;

import ir.syvotra.app.advertiser.SyvotraAdActivity;

public final class VideoBackTimer extends CountdownTimer {
    public final SyvotraAdActivity activity;

    @Override
    public final void onTick() {
        activity.isActiveTimer = false;
        Logger.writeLog(false, Log.DEBUG, Logger.buildTag("SyvotraAdActivity"), "Video Back timer is completed", null);
    }

    public VideoBackTimer(SyvotraAdActivity activity, long millisInFuture) {
        super(millisInFuture);
        this.activity = activity;
    }
}

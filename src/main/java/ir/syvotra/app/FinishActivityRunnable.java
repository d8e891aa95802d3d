package ir.syvotra.app;

import ir.syvotra.app.advertiser.SyvotraAdActivity;

/**
 * Logs the close event, then finishes the ad activity.
 */
public final class FinishActivityRunnable implements Runnable {
    public final SyvotraAdActivity activity;

    public FinishActivityRunnable(SyvotraAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Logger.writeLog(false, 3, Logger.buildTag("SyvotraAdActivity"), "onClosed", null);
        this.activity.finishActivity();
    }
}

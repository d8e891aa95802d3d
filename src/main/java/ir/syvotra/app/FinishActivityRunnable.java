/*
 * Runnable that logs an onClosed debug message under the shortened activity tag and then calls
 * finishActivity on the given SyvotraAdActivity.
 */
package ir.syvotra.app;

import android.util.Log;

import ir.syvotra.app.advertiser.SyvotraAdActivity;

public final class FinishActivityRunnable implements Runnable {
    public final SyvotraAdActivity activity;

    public FinishActivityRunnable(SyvotraAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Logger.writeLog(false, Log.DEBUG, Logger.buildTag("SyvotraAdActivity"), "onClosed", null);
        this.activity.finishActivity();
    }
}

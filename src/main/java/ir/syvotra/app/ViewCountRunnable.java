/*
 * When run, asks the native banner manager to count on-screen time for its parent view and ad
 * wrapper, and logs any throwable instead of letting it escape.
 */
package ir.syvotra.app;

import androidx.annotation.NonNull;

import ir.syvotra.app.nativeads.SyvotraNativeBannerViewManager;

/**
 * this runnable for count time that one nativeWithBannerAd on screen
 */
public final class ViewCountRunnable implements Runnable {

    public final SyvotraNativeBannerViewManager manager;

    public ViewCountRunnable(@NonNull final SyvotraNativeBannerViewManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        try {
            manager.countMillisecondsOnScreen(manager.parentView, manager.adWrapper);
        } catch (Throwable e) {
            final String logMessage = e.getMessage();
            // Priority 6 is Log.ERROR; the message is logged under the manager's tag together with
            // the throwable.
            Logger.writeLog(false, 6, Logger.buildTag("SyvotraNativeBannerViewManager"), logMessage, e);
        }
    }
}

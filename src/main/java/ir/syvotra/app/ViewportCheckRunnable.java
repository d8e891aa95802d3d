/*
 * Defers a call to the native video ad's startCheckingAdViewOnScreen until the runnable is run.
 */
package ir.syvotra.app;

import ir.syvotra.app.nativeads.SyvotraNativeVideoAd;

public final class ViewportCheckRunnable implements Runnable {

    public final SyvotraNativeVideoAd ad;

    public ViewportCheckRunnable(SyvotraNativeVideoAd ad) {
        this.ad = ad;
    }

    @Override
    public final void run() {
        ad.startCheckingAdViewOnScreen();
    }
}

/*
 * Makes a banner web view visible again, clears its adMadeHidden flag and redraws it, but only
 * once an ad has filled it. Otherwise a run changes nothing.
 */
package ir.syvotra.app;

import android.view.View;

import ir.syvotra.app.bannerads.SyvotraBannerWebView;

public final class BannerVisibilityRunnable implements Runnable {

    public final SyvotraBannerWebView banner;

    public BannerVisibilityRunnable(SyvotraBannerWebView banner) {
        this.banner = banner;
    }

    @Override
    public final void run() {
        if (banner.adWasFilled) {
            banner.adMadeHidden = false;
            banner.setVisibility(View.VISIBLE);
            banner.invalidate();
        }
    }
}

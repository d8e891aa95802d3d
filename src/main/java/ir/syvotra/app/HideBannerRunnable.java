/*
 * Hides a banner web view only if it was filled with an ad. It then sets adMadeHidden, makes the
 * view GONE so it takes no layout space, redraws it and notifies the optional event listener
 * through onHideBannerView. An unfilled banner is left untouched.
 */
package ir.syvotra.app;

import android.view.View;

import ir.syvotra.app.bannerads.SyvotraBannerWebView;

public final class HideBannerRunnable implements Runnable {
    public final SyvotraBannerWebView bannerView;

    public HideBannerRunnable(SyvotraBannerWebView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public final void run() {
        if (this.bannerView.adWasFilled) {
            this.bannerView.adMadeHidden = true;
            this.bannerView.setVisibility(View.GONE);
            this.bannerView.invalidate();
            if (this.bannerView.onEventListener != null) {
                this.bannerView.onEventListener.onHideBannerView();
            }
        }
    }
}

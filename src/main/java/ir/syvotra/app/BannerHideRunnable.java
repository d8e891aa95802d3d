/*
 * Hides the banner view and tells its event listener, if one is set, that no ad is available; as a
 * Runnable it can be posted to a handler to run later.
 */
package ir.syvotra.app;

import android.view.View;

import ir.syvotra.app.bannerads.SyvotraBannerWebView;

public final class BannerHideRunnable implements Runnable {
    public final SyvotraBannerWebView banner;

    public BannerHideRunnable(SyvotraBannerWebView banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        // GONE also removes the banner from layout, so it takes no space, unlike INVISIBLE.
        banner.setVisibility(View.GONE);
        banner.invalidate();

        if (banner.onEventListener != null) {
            banner.onEventListener.onNoAdAvailable();
        }
    }
}

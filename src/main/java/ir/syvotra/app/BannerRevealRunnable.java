/*
 * Runnable that makes a banner web view visible, redraws it and tells its listener the request was
 * filled. It does nothing if the banner was marked hidden.
 */
package ir.syvotra.app;

import ir.syvotra.app.bannerads.SyvotraBannerWebView;

public final class BannerRevealRunnable implements Runnable {
    public final SyvotraBannerWebView banner;

    public BannerRevealRunnable(SyvotraBannerWebView banner) {
        this.banner = banner;
    }

    @Override
    public final void run() {
        if (!banner.adMadeHidden) {
            // 0 is View.VISIBLE.
            banner.setVisibility(0);
            banner.invalidate();
            if (banner.onEventListener != null) {
                banner.onEventListener.onRequestFilled();
            }
        }
    }
}

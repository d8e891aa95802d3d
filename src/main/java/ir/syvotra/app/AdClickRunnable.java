/*
 * Forwards a banner click to the banner view's event listener when run, and does nothing if no
 * listener is set.
 */
package ir.syvotra.app;

import androidx.annotation.NonNull;

import ir.syvotra.app.bannerads.SyvotraBannerWebView;

public final class AdClickRunnable implements Runnable {

    public final SyvotraBannerWebView view;

    public AdClickRunnable(@NonNull final SyvotraBannerWebView bannerWebView) {
        this.view = bannerWebView;
    }

    @Override
    public void run() {
        // The listener is read when the runnable runs, so it must be set by then to receive the
        // click.
        if (view.onEventListener != null) {
            view.onEventListener.onAdClicked();
        }
    }
}

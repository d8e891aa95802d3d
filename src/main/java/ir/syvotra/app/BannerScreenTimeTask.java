/*
 * Runnable that asks a banner web view to count its on-screen time, and logs any Throwable under
 * the banner's tag so a failure never escapes run.
 */
package ir.syvotra.app;

import ir.syvotra.app.bannerads.SyvotraBannerWebView;

public final class BannerScreenTimeTask implements Runnable{
    public final SyvotraBannerWebView webView;

    public BannerScreenTimeTask(SyvotraBannerWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void run() {
        try {
            this.webView.countMilliSecondsOnScreen();
        } catch (Throwable e) {
            Logger.logErrorWithThrowable(SyvotraBannerWebView.TAG, e.getMessage(), e);
        }
    }
}

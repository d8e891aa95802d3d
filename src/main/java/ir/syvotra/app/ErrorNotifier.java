/*
 * Runnable that hides a banner web view and passes an error message to the view's event listener
 * when one is set.
 */
package ir.syvotra.app;

import android.view.View;

import ir.syvotra.app.bannerads.SyvotraBannerWebView;

public final class ErrorNotifier implements Runnable {

    public final SyvotraBannerWebView webView;
    public final String errorMessage;

    public ErrorNotifier(final SyvotraBannerWebView webView, final String errorMessage) {
        this.webView = webView;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        // The view is set to GONE and invalidated before the listener is called, so the listener
        // sees it already hidden.
        webView.setVisibility(View.GONE);
        webView.invalidate();
        if (webView.onEventListener != null) {
            webView.onEventListener.onError(errorMessage);
        }
    }
}

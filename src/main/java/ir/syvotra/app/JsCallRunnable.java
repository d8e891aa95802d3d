/*
 * Runnable that calls a named JavaScript function with no arguments inside a banner web view.
 */
package ir.syvotra.app;

import ir.syvotra.app.bannerads.SyvotraBannerWebView;

public final class JsCallRunnable implements Runnable {

    public final SyvotraBannerWebView webView;
    public final String jsFunction;

    public JsCallRunnable(final SyvotraBannerWebView webView, final String jsFunction) {
        this.webView = webView;
        this.jsFunction = jsFunction;
    }

    @Override
    public void run() {
        // "();" is appended to the name, so "onShow" runs as onShow(); the null callback discards
        // the result.
        webView.evaluateJavascript(jsFunction.concat("();"), null);
    }
}

/*
 * Runnable that calls window.Controller.start() in the managed web view by loading a javascript:
 * URL.
 */
package ir.syvotra.app;

import androidx.annotation.NonNull;

public final class JavascriptStarter implements Runnable {

    public final WebViewManager webView;

    public JavascriptStarter(@NonNull final WebViewManager webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        webView.loadUrl("javascript:window.Controller.start()");
    }
}

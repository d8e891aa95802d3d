package ir.syvotra.app;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class AdWebViewClient extends WebViewClient {
    public final WebViewManager adWebView;

    @Override
    public final void onPageFinished(WebView wb, String url) {
        // Passes the manager's own WebView to super, not the one supplied to this callback.
        super.onPageFinished(this.adWebView.webView, url);
        adWebView.webViewState.finishedLoading = true;
        // An impression is sent on every page finish. isDisplayed is sent only when the banner is
        // displayed and the modal is OK.
        adWebView.loadUrl("javascript:window.Controller.impression()");
        AdStateFlags adStateFlags = adWebView.webViewState;
        if (adStateFlags.bannerDisplayed && adStateFlags.modalOk) {
            adWebView.loadUrl("javascript:window.Controller.isDisplayed()");
        }
    }

    public AdWebViewClient(WebViewManager adWebView) {
        super();
        this.adWebView = adWebView;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }
}

/*
 * Manages one ad WebView from setup to teardown. setUp enables JavaScript, autoplay and DOM
 * storage, then attaches the activity's JavaScript bridge and the web clients. loadUrl forwards to
 * the view, and destroy tears it down. The webView field must be assigned before setUp, and every
 * method does nothing while it is null.
 */
package ir.syvotra.app;

import android.os.Looper;
import android.webkit.WebView;

import ir.syvotra.app.advertiser.SyvotraAdActivity;
import ir.syvotra.app.utils.WebViewDefaultInterface;

public final class WebViewManager {
    public WebView webView = null;
    public AdStateFlags webViewState = new AdStateFlags();
    public WebViewDefaultInterface jsInterface = null;

    public final void setUp(SyvotraAdActivity activity) {
        if (this.webView == null) {
            return;
        }
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setBuiltInZoomControls(false);
        // Lets ad audio and video start without a tap.
        this.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        WebViewDefaultInterface jsInterface = new WebViewDefaultInterface(activity);
        this.jsInterface = jsInterface;
        // Pages reach the bridge as a global named JSInterface, which works only because
        // JavaScript is enabled above.
        this.webView.addJavascriptInterface(jsInterface, "JSInterface");
        this.webView.setWebViewClient(new AdWebViewClient(this));
        this.webView.setWebChromeClient(new AdWebChromeClient(activity));
        this.webView.getSettings().setDomStorageEnabled(true);
    }

    public final void loadUrl(String url) {
        WebView webView = this.webView;
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * Off the main thread this call does nothing and webView stays set. On the main thread, sound
     * is stopped first, then the page is blanked and loading stopped before handlers, children,
     * clients, tag and history are cleared and the view is destroyed.
     */
    public final void destroy() {
        WebView webView = this.webView;
        if (webView != null) {
            // WebView may only be torn down on the main thread
            if (Looper.myLooper() == Looper.getMainLooper()) {
                WebViewDefaultInterface jsInterface = this.jsInterface;
                if (jsInterface != null) {
                    jsInterface.stopSoundPlayback();
                }
                // Loading a blank page unloads the ad page before the view is dismantled.
                webView.loadUrl("about:blank");
                webView.stopLoading();

                if (webView.getHandler() != null) {
                    webView.getHandler().removeCallbacksAndMessages(null);
                }

                webView.removeAllViews();
                webView.setWebChromeClient(null);
                webView.setWebViewClient(null);
                webView.setTag(null);

                webView.clearHistory();
                webView.destroy();
                // Nulling the field turns later loadUrl and destroy calls into no-ops, and setUp
                // then needs a new view.
                this.webView = null;
            }
        }
    }
}

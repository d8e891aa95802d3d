/*
 * Routes JavaScript dialogs, console output and script timeouts from an ad WebView to logcat under
 * the tag WCC. Some of these events are also reported as banner errors through AdRequester with
 * the owning activity. Each override then returns WebChromeClient's default result, so the dialog
 * handling itself is left to the platform.
 */
package ir.syvotra.app;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import ir.syvotra.app.advertiser.SyvotraAdActivity;
import ir.syvotra.app.models.sdkErrorLogModels.SdkErrorTypeEnum;
import ir.syvotra.app.network.remote.AdRequester;

public final class AdWebChromeClient extends WebChromeClient {
    public final SyvotraAdActivity activity;

    public AdWebChromeClient(SyvotraAdActivity activity) {
        this.activity = activity;
    }

    /**
     * Alerts are both logged and reported as banner errors.
     */
    @Override
    public final boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
        Log.e("WCC", "Error js alert:" + message);
        AdRequester.reportError(activity,"Error js alert:" + message, SdkErrorTypeEnum.SYVOTRA_BANNER);
        return super.onJsAlert(webView, url, message, result);
    }

    /**
     * Confirm prompts are only logged, not reported.
     */
    @Override
    public final boolean onJsConfirm(WebView webView, String url, String message, JsResult result) {
        Log.e("WCC", "Error js confirm:" + message);
        return super.onJsConfirm(webView, url, message, result);
    }

    /**
     * Prompts are only logged, not reported.
     */
    @Override
    public final boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result) {
        Log.e("WCC", "Error js prompt:" + message);
        return super.onJsPrompt(webView, url, message, defaultValue, result);
    }

    /**
     * Every console message is reported as an error, whatever its level, but nothing is written to
     * logcat here.
     */
    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        AdRequester.reportError(activity,"Error Console message:" + consoleMessage.message(),SdkErrorTypeEnum.SYVOTRA_BANNER);
        return super.onConsoleMessage(consoleMessage);
    }

    /**
     * Before-unload events are only logged, not reported.
     */
    @Override
    public final boolean onJsBeforeUnload(WebView webView, String url, String message, JsResult result) {
        Log.e("WCC", "Error js before unload:" + message);
        return super.onJsBeforeUnload(webView, url, message, result);
    }

    /**
     * Timeouts are both logged and reported, like alerts.
     */
    @Override
    public final boolean onJsTimeout() {
        Log.e("WCC", "Error js timeout");
        AdRequester.reportError(activity,"Error js timeout", SdkErrorTypeEnum.SYVOTRA_BANNER);
        return super.onJsTimeout();
    }
}

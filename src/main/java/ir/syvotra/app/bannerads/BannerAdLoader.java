/*
 * Prepares and starts a banner ad load in a given web view. It gathers device, app and user
 * details into a header map, then serialises that map and a body of zone id, banner type and extra
 * parameters to JSON and logs both. It then wires JavaScript, a script bridge and custom clients
 * into the web view before loading a fixed banner page.
 */
package ir.syvotra.app.bannerads;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;

import ir.syvotra.app.BannerChromeClient;
import ir.syvotra.app.BannerWebViewClient;
import ir.syvotra.app.DataCollector;
import ir.syvotra.app.Logger;
import ir.syvotra.app.RequestHeaders;
import ir.syvotra.app.models.SdkPlatformEnum;
import ir.syvotra.app.models.requestModels.RequestBannerAdSuggestionJsonParams;
import ir.syvotra.app.utils.GsonHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

public abstract class BannerAdLoader {

    /**
     * Needs DataCollector.instance to be set, since every device and user header is read through
     * it. The three optional headers are added only when their source returns non-null, so missing
     * values are left out rather than sent as null.
     */
    public static void loadBannerAd(final Context context, final SyvotraBannerWebView syvotraBannerWebView, String zoneId, int bannerType, SdkPlatformEnum sdkPlatformEnum, HashMap<String, String> extraParams) {

        HashMap<String, String> headers = new HashMap<>();
        headers.put("device-model", DataCollector.instance.getDeviceModel());
        headers.put("device-os", DataCollector.instance.getOs());
        headers.put("t-network-type", DataCollector.instance.getNetworkTypeString());
        headers.put("app-package-name", DataCollector.instance.context.getPackageName());
        headers.put("device-os-version", String.valueOf(Build.VERSION.SDK_INT));
        headers.put("device-client-date", String.valueOf(System.currentTimeMillis()));
        headers.put("device-client-timezone", TimeZone.getDefault().getID());
        // The offset is in hours as a double: for a zone at UTC+3:30, 12,600,000 ms / 3,600,000
        // gives "3.5".
        headers.put("device-client-timezone-offset", String.valueOf(TimeZone.getDefault().getOffset(new Date().getTime()) / (1000 * 60 * 60d)));
        headers.put("sdk-version", "1.0.3");
        headers.put("dev-platform", "Android");
        headers.put("developer-key", DataCollector.instance.getStoredAppKey());
        headers.put("Content-Type", "application/json; charset=utf-8");
        if (RequestHeaders.authorizationHeader() != null) {
            headers.put("authorization", RequestHeaders.authorizationHeader());
        }
        if (DataCollector.instance.getUserId() != null) {
            headers.put("t-user-id", DataCollector.instance.getUserId());
        }
        if (DataCollector.instance.getCustomerUserId() != null) {
            headers.put("customer-user-id", DataCollector.instance.getCustomerUserId());
        }
        headers.put("sdk-platform", sdkPlatformEnum.name());

        final String url = "https://play.banner-host.example/standard-banner/index.html?os=android";

        // This JSON is built from the full map before the logging copy is trimmed, so it keeps the
        // authorization and developer-key entries passed to the web view client.
        String headersJson = GsonHelper.getCustomGson().toJson(headers);
        final RequestBannerAdSuggestionJsonParams params = new RequestBannerAdSuggestionJsonParams(zoneId, bannerType);
        params.setExtraParams(extraParams);
        Logger.logInfoForced(true, "bannerUrl: " + url);
        // Credentials are kept out of the log.
        HashMap<String, String> loggedHeaders = new HashMap<>(headers);
        loggedHeaders.remove("authorization");
        loggedHeaders.remove("developer-key");
        Logger.logInfoForced(true, "headers: " + GsonHelper.getCustomGson().toJson(loggedHeaders));
        String bodyJson = GsonHelper.getCustomGson().toJson(params);
        Logger.logInfoForced(true, "body: " + bodyJson);

        syvotraBannerWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        syvotraBannerWebView.getSettings().setJavaScriptEnabled(true);
        // Page script reaches this bridge under the name JSInterface, so that string must match
        // what the banner page calls.
        syvotraBannerWebView.addJavascriptInterface(new SyvotraBannerViewInterface(context, syvotraBannerWebView), "JSInterface");
        syvotraBannerWebView.setWebChromeClient(new BannerChromeClient(context));
        // This client receives the header and body JSON. Both clients are set before loadUrl so
        // that they see this load.
        syvotraBannerWebView.setWebViewClient(new BannerWebViewClient(context, syvotraBannerWebView, headersJson, bodyJson));
        // Passing true also drops disk-cached files, so the banner page is fetched afresh rather
        // than reused from an earlier load.
        syvotraBannerWebView.clearCache(true);
        syvotraBannerWebView.loadUrl(url);
    }

}

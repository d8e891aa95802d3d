/*
 * Carries out a call-to-action click for SyvotraAdActivity. It first ends the ad display for
 * interstitial banner creatives whose result hasn't yet been returned. It then launches the CTA
 * URL as a service, a plain activity or an activity for result, chosen by the string flags given
 * at construction. All flags arrive as strings and are only parsed inside run. Any exception while
 * building or launching the intent is logged, and the URL is handed to UrlOpener instead.
 */
package ir.syvotra.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;
import android.util.Log;

import ir.syvotra.app.advertiser.SyvotraAdActivity;
import ir.syvotra.app.models.AdTypeEnum;
import ir.syvotra.app.utils.WebViewDefaultInterface;

public final class CtaClickHandler implements Runnable {
    public final SyvotraAdActivity activity;
    public final String action;
    public final String ctaUrl;
    public final String packageName;
    public final String startServiceFlag;
    public final String requestCode;

    public CtaClickHandler(SyvotraAdActivity activity, String action, String ctaUrl, String packageName, String startServiceFlag,
                           String requestCode) {
        this.activity = activity;
        this.action = action;
        this.ctaUrl = ctaUrl;
        this.packageName = packageName;
        this.startServiceFlag = startServiceFlag;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        // Stop the interstitial banner ad before opening the CTA target.
        if (!this.activity.isResultReturned && this.activity.ad != null && this.activity.ad.getAd() != null
                && this.activity.ad.getAd().getCreative() != null
                && this.activity.ad.getAd().getCreative().getCtaType() == AdTypeEnum.INTERSTITIAL_BANNER) {
            this.activity.onAdShowStoppedOrFinished(true);
        }

        // Build the intent from the action and URL, restricted to the package when one is given.
        try {
            Intent intent = new Intent(this.action, Uri.parse(this.ctaUrl));
            // A null package name, or one shorter than MIN_PACKAGE_LENGTH, leaves the intent
            // unrestricted, so any app that matches the action and URL can handle it.
            if (this.packageName != null && this.packageName.length() >= WebViewDefaultInterface.MIN_PACKAGE_LENGTH)
                intent.setPackage(this.packageName);

            // parseBoolean is true only for "true" in any case; null or any other text goes on to
            // start an activity instead.
            if (Boolean.parseBoolean(this.startServiceFlag)) {
                this.activity.startService(intent);
            }else {
                // The sentinel code means no result is expected. Any other value must parse as an
                // int, and a parse failure or a null code lands in the catch below.
                if (this.requestCode.equals(WebViewDefaultInterface.REQUEST_CODE_TO_BE_IGNORED)) {
                    // Referrer headers are only added for view actions.
                    if(Intent.ACTION_VIEW.equalsIgnoreCase(action)) {
                        Bundle headers = new Bundle();
                        headers.putString("Referer", "syvotra");
                        headers.putString("Referrer", "syvotra");
                        intent.putExtra(Browser.EXTRA_HEADERS, headers);
                    }

                    this.activity.startActivity(intent);
                }else{
                    this.activity.startActivityForResult(intent, Integer.parseInt(this.requestCode));
                }
            }
        } catch (Exception e) {
            Logger.writeLog(false, Log.ERROR, Logger.buildTag("SyvotraAdActivity"), "Can't start cta uri.", null);
            // Fall back to opening the URL directly.
            Uri ctaURI = UrlOpener.parse(this.ctaUrl);
            UrlOpener.open(this.activity.getBaseContext(), ctaURI);
        }
    }
}

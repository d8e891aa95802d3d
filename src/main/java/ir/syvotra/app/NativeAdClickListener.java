/*
 * Handles a tap on a native video ad: it reports click and done through the ad suggestion and
 * opens its call-to-action URL, then forwards the tap to the app's click listener and show
 * listener.
 */
package ir.syvotra.app;

import android.view.View;

import ir.syvotra.app.nativeads.SyvotraNativeVideoAd;

public final class NativeAdClickListener implements View.OnClickListener {
    public final SyvotraNativeVideoAd ad;

    public NativeAdClickListener(SyvotraNativeVideoAd ad) {
        this.ad = ad;
    }

    @Override
    public void onClick(View view) {
        // Without a loaded suggestion the reports and URL opening are skipped, but the listeners
        // below still run.
        if (ad.adWrapper != null && ad.adWrapper.getAdSuggestion() != null) {
            ad.adWrapper.getAdSuggestion().reportAdIsClick(ad.context);
            ad.adWrapper.getAdSuggestion().reportAdIsDone(ad.context);

            final String url = ad.adWrapper.getAdSuggestion().getCreative().getCallToActionUrl();

            UrlOpener.openUrl(ad.context, url);
        }

        if (ad.onClickListener != null) {
            ad.onClickListener.onClick(view);
        }

        if (ad.showListener != null) {
            ad.showListener.onAdClicked();
        }

        // A viewport check is scheduled one second later on the ad's handler, with this listener
        // passed in.
        ad.handler.postDelayed(
                new ViewportCheckTask(this),
                1000);
    }
}

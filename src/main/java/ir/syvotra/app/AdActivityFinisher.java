/*
 * Runnable that closes an ad activity. If no result has been returned yet and the ad's creative is
 * an interstitial banner, it first reports the show as stopped.
 */
package ir.syvotra.app;

import ir.syvotra.app.advertiser.SyvotraAdActivity;
import ir.syvotra.app.models.AdTypeEnum;

public final class AdActivityFinisher implements Runnable {
    public final SyvotraAdActivity activity;

    public AdActivityFinisher(SyvotraAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Each link of the ad, creative and type chain is checked for null. A partly loaded ad
        // skips the report but still reaches finishActivity.
        if (!this.activity.isResultReturned && this.activity.ad != null &&
                this.activity.ad.getAd() != null &&
                this.activity.ad.getAd().getCreative() != null &&
                this.activity.ad.getAd().getCreative().getCtaType() == AdTypeEnum.INTERSTITIAL_BANNER) {
            this.activity.onAdShowStoppedOrFinished(false);
        }

        this.activity.finishActivity();
    }
}

/*
 * Callbacks through which banner view code reports load results, failures, clicks and a request to
 * hide the banner.
 */
package ir.syvotra.app.bannerads;

import ir.syvotra.app.NoProguard;

public interface SyvotraBannerViewEventListener extends NoProguard {

    void onRequestFilled();

    void onNoAdAvailable();

    void onNoNetwork();

    void onError(String message);

    void onAdClicked();

    void onHideBannerView();

}

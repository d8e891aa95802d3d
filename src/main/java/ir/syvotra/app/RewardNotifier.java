/*
 * Runnable that reports whether a shown ad earned its reward. It notifies the show listener
 * registered under the placement key first, then the global reward listener.
 */
package ir.syvotra.app;

import ir.syvotra.app.advertiser.SyvotraShowListenerManager;

public final class RewardNotifier implements Runnable {

    public final SyvotraShowListenerManager manager;
    public final String placementKey;
    public final boolean rewarded;
    public final SyvotraAd ad;

    public RewardNotifier(final SyvotraShowListenerManager manager, final String placementKey,
                          final boolean rewarded, final SyvotraAd ad) {
        this.manager = manager;
        this.placementKey = placementKey;
        this.rewarded = rewarded;
        this.ad = ad;
    }

    @Override
    public void run() {
        // Either listener may be absent, and each is called only when non-null. Only the global
        // listener also receives the ad.
        SyvotraAdShowListener listener = manager.showListeners.get(placementKey);
        if (listener != null)
            listener.onRewarded(this.rewarded);
        SyvotraRewardListener rewardListener = SyvotraShowListenerManager.listener;
        if (rewardListener != null)
            rewardListener.onAdShowFinished(this.ad, this.rewarded);
    }
}

/*
 * Looks up the show listener stored under the ad id and, when run, tells it the ad was closed
 * through both onClosed overloads.
 */
package ir.syvotra.app;

import androidx.annotation.NonNull;

import ir.syvotra.app.advertiser.SyvotraShowListenerManager;

public final class AdClosedRunnable implements Runnable {

    public final SyvotraShowListenerManager listenerManager;
    public final String adId;
    public final SyvotraAd ad;

    public AdClosedRunnable(@NonNull final SyvotraShowListenerManager listenerManager, final String adId, final SyvotraAd ad) {
        this.listenerManager = listenerManager;
        this.adId = adId;
        this.ad = ad;
    }

    @Override
    public void run() {
        // The cast assumes the manager's map holds SyvotraAdShowListener values; an ad id with no
        // entry yields null, and nothing is called.
        final SyvotraAdShowListener listener = (SyvotraAdShowListener) listenerManager.showListeners.get(adId);
        if (listener != null) {
            // Both overloads fire, the no-argument one first, so a listener that overrides either
            // one is notified.
            listener.onClosed();
            listener.onClosed(ad);
        }
    }
}

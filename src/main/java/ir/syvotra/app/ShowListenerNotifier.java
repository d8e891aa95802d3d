/*
 * Runnable that looks up the show listener registered under an ad key in the manager's map. If one
 * exists, it calls onOpened first without and then with the ad.
 */
package ir.syvotra.app;

import ir.syvotra.app.advertiser.SyvotraShowListenerManager;

public final class ShowListenerNotifier implements Runnable {
    public final SyvotraShowListenerManager manager;
    public final String adKey;
    public final SyvotraAd ad;

    public ShowListenerNotifier(SyvotraShowListenerManager manager, String adKey, SyvotraAd syvotraAd) {
        this.manager = manager;
        this.adKey = adKey;
        this.ad = syvotraAd;
    }

    @Override
    public final void run() {
        // An unknown key yields null, and no listener is notified.
        SyvotraAdShowListener syvotraAdShowListener = (SyvotraAdShowListener) manager.showListeners.get(adKey);
        if (syvotraAdShowListener != null) {
            syvotraAdShowListener.onOpened();
            syvotraAdShowListener.onOpened(ad);
        }
    }
}

/*
 * Runnable that looks up the show listener registered for one ad id in the manager's showListeners
 * map and reports a click to it. An id with no listener does nothing.
 */
package ir.syvotra.app;

import ir.syvotra.app.advertiser.SyvotraShowListenerManager;

public final class AdClickNotifier implements Runnable {
    public final SyvotraShowListenerManager manager;
    public final String adId;

    public AdClickNotifier(SyvotraShowListenerManager manager, String adId) {
        this.manager = manager;
        this.adId = adId;
    }

    @Override
    public final void run() {
        SyvotraAdShowListener listener = (SyvotraAdShowListener) this.manager.showListeners.get(this.adId);
        if (listener != null) listener.onAdClicked();
    }
}

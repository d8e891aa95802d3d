/*
 * Delivers a fixed error message, at a later point, to a show listener chosen by ad key.
 */
package ir.syvotra.app;

import ir.syvotra.app.advertiser.SyvotraShowListenerManager;

/**
 * Notifies the show listener registered for the given key of an unexpected show error.
 */
public final class ShowErrorRunnable implements Runnable {
    public final SyvotraShowListenerManager showListenerManager;
    public final String adKey;

    public ShowErrorRunnable(SyvotraShowListenerManager showListenerManager, String adKey) {
        this.showListenerManager = showListenerManager;
        this.adKey = adKey;
    }

    @Override
    public final void run() {
        // The lookup happens at run time, so a listener registered after this runnable was built
        // is still found. An unknown key gives null and makes no call.
        SyvotraAdShowListener listener = (SyvotraAdShowListener) showListenerManager.showListeners.get(adKey);
        if (listener != null) {
            listener.onError("There was an unexpected error while trying to show the ad.");
        }
    }
}

/*
 * Base class for ad-show callbacks. Every method has an empty body, so a subclass overrides only
 * the events it needs.
 */
package ir.syvotra.app;

public abstract class SyvotraAdShowListener implements NoProguard {
    public void onClosed() {
    }

    public void onOpened() {
    }

    @Deprecated
    public void onClosed(SyvotraAd ad) {
    }

    @Deprecated
    public void onOpened(SyvotraAd ad) {
    }

    public void onAdClicked() {
    }

    public void onError(String message) {
    }

    public void onRewarded(boolean hasReward) {
    }
}

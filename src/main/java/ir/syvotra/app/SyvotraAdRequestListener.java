/*
 * Base class for ad-request callbacks. Every method has an empty body, so a subclass overrides
 * only the events it needs.
 */
package ir.syvotra.app;

public abstract class SyvotraAdRequestListener implements NoProguard {
    public void onAdAvailable(String adId) {
    }

    @Deprecated
    public void onAdAvailable(SyvotraAd ad) {
    }

    public void onError(String message) {
    }

    @Deprecated
    public void onExpiring(SyvotraAd ad) {
    }

    @Deprecated
    public void onNoAdAvailable() {
    }

    @Deprecated
    public void onNoNetwork() {
    }
}

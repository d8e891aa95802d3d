/*
 * Calls startCheckingAdViewOnScreen on the ad held by the given NativeAdClickListener, reading its
 * ad field at run time rather than at construction.
 */
package ir.syvotra.app;

public final class ViewportCheckTask implements Runnable {
    public final NativeAdClickListener nativeAdHolder;

    public ViewportCheckTask(NativeAdClickListener nativeAdHolder) {
        this.nativeAdHolder = nativeAdHolder;
    }

    @Override
    public final void run() {
        nativeAdHolder.ad.startCheckingAdViewOnScreen();
    }
}

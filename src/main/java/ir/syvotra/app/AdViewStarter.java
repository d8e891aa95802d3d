/*
 * Runnable that, when run, tells the owning adapter's ad to start checking whether its view is on
 * screen.
 */
package ir.syvotra.app;

public final class AdViewStarter implements Runnable {
    public final NativeVideoAdAdapter owner;

    public AdViewStarter(NativeVideoAdAdapter nativeVideoAdAdapter) {
        this.owner = nativeVideoAdAdapter;
    }

    @Override
    public final void run() {
        this.owner.ad.startCheckingAdViewOnScreen();
    }
}

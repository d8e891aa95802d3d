/*
 * Builds the loader's video ad view from its inflater and two layout templates, then reports the
 * filled ad to the listener when one is set.
 */
package ir.syvotra.app;

import ir.syvotra.app.nativeads.SyvotraNativeVideoAdLoadListener;
import ir.syvotra.app.nativeads.SyvotraNativeVideoAdLoader;

public final class NativeVideoAdFillTask implements Runnable {
    public final SyvotraNativeVideoAdLoader loader;
    public final SyvotraNativeVideoAdLoadListener listener;

    public NativeVideoAdFillTask(SyvotraNativeVideoAdLoader loader,
                                 SyvotraNativeVideoAdLoadListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The view is built before the callback, so the listener receives an ad whose view already
        // exists.
        this.loader.videoAd.createView(this.loader.inflater,
                this.loader.contentViewTemplate, this.loader.appInstallationViewTemplate);

        if (this.listener != null) {
            this.listener.onRequestFilled(this.loader.videoAd);
        }
    }
}

/*
 * Each scroll change in the observed view tree asks the native video ad to start checking whether
 * its view is on screen.
 */
package ir.syvotra.app;

import android.view.ViewTreeObserver;

import ir.syvotra.app.nativeads.SyvotraNativeVideoAd;

public final class ScrollAdChecker implements ViewTreeObserver.OnScrollChangedListener {
    public final SyvotraNativeVideoAd nativeAd;

    public ScrollAdChecker(SyvotraNativeVideoAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onScrollChanged() {
        this.nativeAd.startCheckingAdViewOnScreen();
    }
}

/*
 * Watches a container's children and starts the native video ad's on-screen checks when the ad's
 * own view is added to that container.
 */
package ir.syvotra.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ir.syvotra.app.nativeads.SyvotraNativeVideoAd;

public final class NativeVideoHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

    public final SyvotraNativeVideoAd nativeVideoAd;

    public NativeVideoHierarchyListener(@NonNull final SyvotraNativeVideoAd nativeVideoAd) {
        this.nativeVideoAd = nativeVideoAd;
    }

    @Override
    public void onChildViewAdded(final View parent, final View child) {
        // The match uses the child's equals against adView; adding any other child is ignored, and
        // a null adView disables the check.
        if (child != null && nativeVideoAd.adView != null && child.equals(nativeVideoAd.adView)) {
            nativeVideoAd.startCheckingAdViewOnScreen();
        }
    }

    @Override
    public void onChildViewRemoved(final View parent, final View child) {
        if (child != null && nativeVideoAd.adView != null) {
            child.equals(nativeVideoAd.adView);
        }
    }
}

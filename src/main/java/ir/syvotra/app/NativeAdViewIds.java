/*
 * Holds the layout resource ids of the views a native ad binds to, filled from a Bundle by key.
 */
package ir.syvotra.app;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

public final class NativeAdViewIds {
    /**
     * Zero means no view was given for that slot, and every field starts at zero.
     */
    @IdRes
    public int titleId = 0;
    @IdRes
    public int descriptionId = 0;
    @IdRes
    public int bannerId = 0;
    @IdRes
    public int logoId = 0;
    @IdRes
    public int ctaButtonId = 0;
    @IdRes
    public int rateBarId = 0;
    @IdRes
    public int sponsoredId = 0;
    @IdRes
    public int clickableId = 0;

    /**
     * Each key matches its field name, and a missing key leaves that field at zero. For example, a
     * bundle holding only titleId=5 yields titleId 5 and every other id 0.
     */
    public static NativeAdViewIds fromBundle(@NonNull final Bundle viewIds) {
        final NativeAdViewIds bindingViewIds = new NativeAdViewIds(0);
        bindingViewIds.titleId = viewIds.getInt("titleId", 0);
        bindingViewIds.descriptionId = viewIds.getInt("descriptionId", 0);
        bindingViewIds.bannerId = viewIds.getInt("bannerId", 0);
        bindingViewIds.logoId = viewIds.getInt("logoId", 0);
        bindingViewIds.ctaButtonId = viewIds.getInt("ctaButtonId", 0);
        bindingViewIds.rateBarId = viewIds.getInt("rateBarId", 0);
        bindingViewIds.sponsoredId = viewIds.getInt("sponsoredId", 0);
        bindingViewIds.clickableId = viewIds.getInt("clickableId", 0);
        return bindingViewIds;
    }

    public NativeAdViewIds() {
    }

    /**
     * The int argument is ignored, so this behaves like the no-argument constructor.
     */
    public NativeAdViewIds(int i) {
    }
}

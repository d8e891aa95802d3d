/*
 * Wraps a native video ad so it can be passed where an AdMarkerInterface is expected; it adds no
 * behaviour.
 */
package ir.syvotra.app;

import ir.syvotra.app.nativeads.SyvotraNativeVideoAd;

public final class NativeVideoAdAdapter implements AdMarkerInterface {

    public final SyvotraNativeVideoAd ad;

    public NativeVideoAdAdapter(final SyvotraNativeVideoAd ad) {
        this.ad = ad;
    }
}

package ir.syvotra.app.models.suggestions;

import ir.syvotra.app.models.AdTypeEnum;
import ir.syvotra.app.models.wrappers.NativeBannerCreativeWrapper;

/** A suggestion of the ad server for a NATIVE_BANNER zone. */
public class NativeBannerAdSuggestion extends NativeAdSuggestion<NativeBannerCreativeWrapper> {
    @Override
    public AdTypeEnum getZoneType() {
        return AdTypeEnum.NATIVE_BANNER;
    }
}

package ir.syvotra.app.models.suggestions;

import ir.syvotra.app.models.AdTypeEnum;
import ir.syvotra.app.models.wrappers.NativeVideoCreativeWrapper;

/** A suggestion of the ad server for a NATIVE_VIDEO zone. */
public class NativeVideoAdSuggestion extends NativeAdSuggestion<NativeVideoCreativeWrapper> {
    @Override
    public AdTypeEnum getZoneType() {
        return AdTypeEnum.NATIVE_VIDEO;
    }
}

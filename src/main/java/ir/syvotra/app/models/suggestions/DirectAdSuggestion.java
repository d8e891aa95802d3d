package ir.syvotra.app.models.suggestions;

import ir.syvotra.app.models.AdTypeEnum;
import ir.syvotra.app.models.wrappers.DirectCreativeWrapper;

/** A suggestion of the ad server for a DIRECT_AD zone. */
public class DirectAdSuggestion extends BaseAdSuggestion<DirectCreativeWrapper> {
    @com.google.gson.annotations.SerializedName("expirationTimeInMillis")
    private Long expirationTimeInMillis;

    /** How long the ad may be shown after it was cached; null for no limit. */
    public Long getExpirationTimeInMillis() {
        return expirationTimeInMillis;
    }

    @Override
    public AdTypeEnum getZoneType() {
        return AdTypeEnum.DIRECT_AD;
    }
}

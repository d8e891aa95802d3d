/*
 * Holds what one ad request of a zone carries. AdLoadCallbackImpl.requestAd reads its platform,
 * size hint and extra parameters, and the zone cache reports results to its listener.
 */
package ir.syvotra.app;

import java.util.HashMap;
import java.util.List;

import ir.syvotra.app.models.AdTypeEnum;
import ir.syvotra.app.models.CacheTypeEnum;
import ir.syvotra.app.models.SdkPlatformEnum;

/** One ad request of a zone: its kind, listener, targeting and platform. */
public final class AdRequest {
    public final String zoneId;
    public final AdTypeEnum adType;
    public final SyvotraAdRequestListener listener;
    public final CacheTypeEnum cacheType;
    /**
     * keywords and language are the only mutable fields, and the constructor does not set them, so
     * both stay null until assigned.
     */
    public List<String> keywords;
    public final SdkPlatformEnum platform;
    public final String sizeHint;
    public final HashMap<String, String> extraParams;
    public String language;

    public AdRequest(String zoneId, AdTypeEnum adType, SyvotraAdRequestListener listener, CacheTypeEnum cacheType,
                     SdkPlatformEnum platform, String sizeHint, HashMap<String, String> extraParams) {
        this.zoneId = zoneId;
        this.adType = adType;
        this.listener = listener;
        this.cacheType = cacheType;
        this.platform = platform;
        this.sizeHint = sizeHint;
        this.extraParams = extraParams;
    }
}

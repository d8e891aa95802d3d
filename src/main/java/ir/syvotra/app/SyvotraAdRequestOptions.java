/*
 * Options sent with an ad request: the cache type and the SDK platform. Gson serialises the cache
 * type under the name "cacheType". Both getters fall back to a default when the field is null,
 * STREAMED and SYVOTRA respectively. The two constants are aliases of the CacheTypeEnum values,
 * set in the static block.
 */
package ir.syvotra.app;

import com.google.gson.annotations.SerializedName;

import ir.syvotra.app.models.CacheTypeEnum;
import ir.syvotra.app.models.SdkPlatformEnum;

import java.io.Serializable;

public class SyvotraAdRequestOptions implements NoProguard, Serializable {
    public static final CacheTypeEnum CACHE_TYPE_CACHED;
    public static final CacheTypeEnum CACHE_TYPE_STREAMED;
    @SerializedName("cacheType")
    private CacheTypeEnum cacheType;
    private SdkPlatformEnum sdkPlatform;

    /**
     * Defaults to streaming.
     */
    public SyvotraAdRequestOptions() {
        this.cacheType = CacheTypeEnum.STREAMED;
    }

    /**
     * A null argument is allowed; getCacheType then reports STREAMED.
     */
    public SyvotraAdRequestOptions(CacheTypeEnum cacheType) {
        this.cacheType = cacheType;
    }

    public CacheTypeEnum getCacheType() {
        return this.cacheType == null ? CacheTypeEnum.STREAMED : this.cacheType;
    }

    public SdkPlatformEnum getSdkPlatform() {
        // A null platform reads as SYVOTRA.
        return this.sdkPlatform == null ? SdkPlatformEnum.SYVOTRA : this.sdkPlatform;
    }

    /**
     * Only the cache type is compared, this object's field against the other's getter. sdkPlatform
     * is ignored, and a null other gives false.
     */
    public boolean isContentEqualTo(SyvotraAdRequestOptions other) {
        return other == null ? false : this.cacheType == other.getCacheType();
    }

    public void setCacheType(CacheTypeEnum cacheType) {
        this.cacheType = cacheType;
    }

    public void setSdkPlatform(SdkPlatformEnum sdkPlatform) {
        this.sdkPlatform = sdkPlatform;
    }

    static {
        CACHE_TYPE_CACHED = CacheTypeEnum.CACHED;
        CACHE_TYPE_STREAMED = CacheTypeEnum.STREAMED;
    }
}

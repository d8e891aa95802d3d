/*
 * Read-only model of the configuration JSON: Gson sets the private fields by key, and only getters
 * are exposed. Missing boolean keys read as false and a missing configTtlMillis as 0, while the
 * strings and sspAsset stay null.
 */
package ir.syvotra.app.models.responseModels;

import com.google.gson.annotations.SerializedName;

import ir.syvotra.app.models.responseModels.subModels.SspAssetModel;

/** The SDK configuration the ad server sends (GET sdks/config). */
public class SdkConfigurationResponseModel {
    @SerializedName("syvotraLatestSdkVersion")
    private String syvotraLatestSdkVersion;
    @SerializedName("sentryURL")
    private String sentryURL;
    @SerializedName("sspAsset")
    private SspAssetModel sspAsset;
    @SerializedName("disableLocation")
    private boolean disableLocation;
    @SerializedName("forceHttps")
    private boolean forceHttps;
    @SerializedName("iabEnabled")
    private boolean iabEnabled;
    @SerializedName("stackTraceEnabled")
    private boolean stackTraceEnabled;
    @SerializedName("bannerServeUrl")
    private String bannerServeUrl;
    /**
     * A long count of milliseconds; 0 from a missing key can't be told apart from an explicit
     * zero.
     */
    @SerializedName("configTtlMillis")
    private long configTtlMillis;

    public String getSyvotraLatestSdkVersion() {
        return syvotraLatestSdkVersion;
    }

    public String getSentryURL() {
        return sentryURL;
    }

    public SspAssetModel getSspAsset() {
        return sspAsset;
    }

    /**
     * Unlike the other boolean getters this one is named get…, not is…; Gson ignores getter names,
     * so the key stays disableLocation.
     */
    public boolean getDisableLocation() {
        return disableLocation;
    }

    public boolean isForceHttps() {
        return forceHttps;
    }

    public boolean isIabEnabled() {
        return iabEnabled;
    }

    public boolean isStackTraceEnabled() {
        return stackTraceEnabled;
    }

    public String getBannerServeUrl() {
        return bannerServeUrl;
    }

    public long getConfigTtlMillis() {
        return configTtlMillis;
    }
}

/*
 * Mutable holder Gson serializes under four keys: the advertising id with its limit-tracking flag,
 * and the app-set id with its scope. Each field has a plain getter and setter.
 */
package ir.syvotra.app.models.requestModels.userExtraInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** The advertising and app-set ids of the device. */
public class AdInfo implements Serializable {

    @SerializedName("advertisingId")
    private String advertisingId;
    /**
     * Boxed Boolean, so an unset flag stays null and, under Gson's default settings, its key is
     * left out of the JSON.
     */
    @SerializedName("limitAdTrackingEnabled")
    private Boolean limitAdTrackingEnabled;
    @SerializedName("appSetId")
    private String appSetId;
    @SerializedName("appSetScope")
    private String appSetScope;

    public String getAdvertisingId() {
        return advertisingId;
    }

    public void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    public Boolean getLimitAdTrackingEnabled() {
        return limitAdTrackingEnabled;
    }

    public void setLimitAdTrackingEnabled(Boolean limitAdTrackingEnabled) {
        this.limitAdTrackingEnabled = limitAdTrackingEnabled;
    }

    public String getAppSetId() {
        return appSetId;
    }

    public void setAppSetId(String appSetId) {
        this.appSetId = appSetId;
    }

    public String getAppSetScope() {
        return appSetScope;
    }

    public void setAppSetScope(String appSetScope) {
        this.appSetScope = appSetScope;
    }

}

/*
 * Request parameters for asking the server for a banner ad suggestion in a zone, serialized by
 * Gson. Both constructors fill in the zone and banner type and then attach user extra info taken
 * from the DataCollector singleton. As a result, every instance carries that info without the
 * caller supplying it. The longer constructor also records a stack trace and extra key-value
 * parameters.
 */
package ir.syvotra.app.models.requestModels;

import com.google.gson.annotations.SerializedName;

import ir.syvotra.app.models.requestModels.userExtraInfo.UserExtraInfo;
import ir.syvotra.app.DataCollector;

import java.io.Serializable;
import java.util.Map;

public class RequestBannerAdSuggestionJsonParams implements Serializable {
    @SerializedName("zoneId")
    private String zoneId;

    @SerializedName("bannerType")
    private Integer bannerType;

    @SerializedName("extraParams")
    private Map<String, String> extraParams;

    @SerializedName("stackTrace")
    private String stackTrace;

    @SerializedName("userExtraInfo")
    private UserExtraInfo userExtraInfo;

    /**
     * The int banner type is autoboxed into the Integer field, and stackTrace and extraParams stay
     * null here.
     */
    public RequestBannerAdSuggestionJsonParams(String zoneId,int bannerType) {
        this.zoneId = zoneId;
        this.bannerType= bannerType;
        setUserExtraInfo();
    }

    public RequestBannerAdSuggestionJsonParams(
            String zoneId,
            Integer bannerType,
            String stackTrace,
            Map<String, String> extraParams)
    {
        this.zoneId = zoneId;
        this.bannerType = bannerType;
        this.stackTrace = stackTrace;
        this.extraParams = extraParams;
        setUserExtraInfo();
    }

    //sets user info
    private void setUserExtraInfo() {
        // Reads DataCollector once, at construction time, and no public setter lets the field be
        // refreshed later.
        userExtraInfo = DataCollector.instance.getUserExtraInfo();
    }

    //region getter
    public Integer getBannerType() {
        return bannerType;
    }

    public Map<String, String> getExtraParams() {
        return extraParams;
    }

    public UserExtraInfo getUserExtraInfo() {
        return userExtraInfo;
    }

    public String getZoneId() {
        return zoneId;
    }
    //endregion

    //region setter
    public void setBannerType(Integer bannerType) {
        this.bannerType = bannerType;
    }

    public void setExtraParams(Map<String, String> extraParams) {
        this.extraParams = extraParams;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }
    //endregion
}

/*
 * Gson-mapped model for the native-ad fields layered on BaseCreativeModel: call-to-action text and
 * link, an icon, store listing details (price, rate, store name), the creative type, several
 * tracker URL lists and a clickability flag. Each field is bound to the JSON key of the same name.
 * Plain getters and setters read and replace the fields with no validation or copying. Being
 * abstract, the class is only instantiated through a concrete subclass.
 */
package ir.syvotra.app.models.creatives;

import com.google.gson.annotations.SerializedName;

import ir.syvotra.app.models.CreativeTypeEnum;

import java.util.List;

public abstract class NativeBaseCreativeModel extends BaseCreativeModel {

    @SerializedName("callToActionText")
    private String callToActionText;

    @SerializedName("callToActionUrl")
    private String callToActionUrl;

    @SerializedName("creativeType")
    private CreativeTypeEnum creativeType;

    /**
     * The three tracker lists stay null when their key is absent from the JSON, so readers must
     * check before iterating.
     */
    @SerializedName("doingTrackers")
    private List<String> doingTrackers;

    @SerializedName("doneTrackers")
    private List<String> doneTrackers;

    @SerializedName("iconUrl")
    private String iconUrl;

    @SerializedName("price")
    private String price;

    /**
     * Boxed so that an absent rating stays null instead of becoming 0.0.
     */
    @SerializedName("rate")
    private Double rate;

    @SerializedName("storeName")
    private String storeName;

    @SerializedName("thirdPartyTrackingUrls")
    private List<String> thirdPartyTrackingUrls;

    /**
     * Primitive, so a missing key deserializes to false, and with no setter its value comes only
     * from JSON through Gson's field reflection.
     */
    @SerializedName("isViewClickable")
    private boolean isViewClickable;

    //region getter
    public String getCallToActionText() {
        return callToActionText;
    }

    public String getCallToActionUrl() {
        return callToActionUrl;
    }

    public CreativeTypeEnum getCreativeType() {
        return creativeType;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this model.
     */
    public List<String> getDoingTrackers() {
        return doingTrackers;
    }

    public List<String> getDoneTrackers() {
        return doneTrackers;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPrice() {
        return price;
    }

    public Double getRate() {
        return rate;
    }

    public String getStoreName() {
        return storeName;
    }

    public List<String> getThirdPartyTrackingUrls() {
        return thirdPartyTrackingUrls;
    }

    public boolean isViewClickable() {
        return isViewClickable;
    }
    //endregion

    //region setter
    public void setCallToActionText(String callToActionText) {
        this.callToActionText = callToActionText;
    }

    public void setCallToActionUrl(String callToActionUrl) {
        this.callToActionUrl = callToActionUrl;
    }

    public void setCreativeType(CreativeTypeEnum creativeType) {
        this.creativeType = creativeType;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setDoingTrackers(List<String> doingTrackers) {
        this.doingTrackers = doingTrackers;
    }

    public void setDoneTrackers(List<String> doneTrackers) {
        this.doneTrackers = doneTrackers;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setThirdPartyTrackingUrls(List<String> thirdPartyTrackingUrls) {
        this.thirdPartyTrackingUrls = thirdPartyTrackingUrls;
    }
    //endregion
}

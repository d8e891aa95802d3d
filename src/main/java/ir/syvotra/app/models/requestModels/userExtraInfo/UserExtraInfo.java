/*
 * Mutable bag of device, app and user facts that Gson serializes under its SerializedName keys.
 * Callers fill it through setters, except the cell and location lists, which are public fields
 * without accessors. Primitive fields default to 0 or false until set, so an unset screen size
 * goes out as 0. The strings, adInfo and the boxed dataAvailability stay null instead and, under
 * Gson's default settings, are left out.
 */
package ir.syvotra.app.models.requestModels.userExtraInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** What the SDK sends about the device and user with its requests. */
public class UserExtraInfo implements Serializable {
    /**
     * Null until a caller assigns a list; the list is then serialized as it stands when the object
     * is written.
     */
    @SerializedName("cellList")
    public List<CellInfo> cellList;
    @SerializedName("geoList")
    public List<GeoInfo> geoList;

    @SerializedName("androidId")
    private String androidId;
    @SerializedName("os")
    private String os;
    @SerializedName("deviceManufacturer")
    private String deviceManufacturer;
    @SerializedName("deviceBrand")
    private String deviceBrand;
    @SerializedName("deviceModel")
    private String deviceModel;
    @SerializedName("carrier")
    private String carrier;
    /**
     * A plain int code; the default 0 can't be told apart from a caller that sets 0.
     */
    @SerializedName("networkType")
    private int networkType;
    @SerializedName("screenDensity")
    private float screenDensity;
    /**
     * Both orientation values are plain ints with no range check; the setters store whatever they
     * get.
     */
    @SerializedName("screenOrientation")
    private int screenOrientation;
    @SerializedName("screenRealTimeOrientation")
    private int screenRealTimeOrientation;
    /**
     * Height and width are set one at a time; nothing here ties them to the orientation fields.
     */
    @SerializedName("screenHeight")
    private int screenHeight;
    @SerializedName("screenWidth")
    private int screenWidth;
    /**
     * Serialized as a nested object under adInfo; setAdInfo stores the caller's reference, so
     * later changes to that object show here.
     */
    @SerializedName("adInfo")
    private AdInfo adInfo;
    @SerializedName("appVersionName")
    private String appVersionName;
    /**
     * An int here, while the error log model declares its app version code as a long.
     */
    @SerializedName("appVersionCode")
    private int appVersionCode;
    @SerializedName("userId")
    private String userId;
    @SerializedName("customerUserId")
    private String customerUserId;
    /**
     * Boxed, unlike npa: null means not set and is dropped from the JSON, while npa is always sent
     * as true or false.
     */
    @SerializedName("dataAvailability")
    private Boolean dataAvailability;
    @SerializedName("deviceLanguage")
    private String deviceLanguage;
    @SerializedName("npa")
    private boolean npa;
    @SerializedName("bannerServeUrl")
    private String bannerServeUrl;

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getDeviceManufacturer() {
        return deviceManufacturer;
    }

    public void setDeviceManufacturer(String deviceManufacturer) {
        this.deviceManufacturer = deviceManufacturer;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public int getNetworkType() {
        return networkType;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public float getScreenDensity() {
        return screenDensity;
    }

    public void setScreenDensity(float screenDensity) {
        this.screenDensity = screenDensity;
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    public void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    public int getScreenRealTimeOrientation() {
        return screenRealTimeOrientation;
    }

    public void setScreenRealTimeOrientation(int screenRealTimeOrientation) {
        this.screenRealTimeOrientation = screenRealTimeOrientation;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    public Boolean getDataAvailability() {
        return dataAvailability;
    }

    public void setDataAvailability(Boolean dataAvailability) {
        this.dataAvailability = dataAvailability;
    }

    public String getDeviceLanguage() {
        return deviceLanguage;
    }

    public void setDeviceLanguage(String deviceLanguage) {
        this.deviceLanguage = deviceLanguage;
    }

    /**
     * Named getNpa rather than isNpa; Gson reads the field, not this getter, so the name has no
     * effect on the JSON.
     */
    public boolean getNpa() {
        return npa;
    }

    public void setNpa(boolean npa) {
        this.npa = npa;
    }

    public String getBannerServeUrl() {
        return bannerServeUrl;
    }

    public void setBannerServeUrl(String bannerServeUrl) {
        this.bannerServeUrl = bannerServeUrl;
    }

}

/*
 * Flat report body: callers set the public fields directly, and Gson writes them under their
 * SerializedName keys.
 */
package ir.syvotra.app.models.sdkErrorLogModels;

import com.google.gson.annotations.SerializedName;

/** An SDK error report (POST sdk-error-log/): the message, its kind, the device, the SDK and the app. */
public class SdkErrorLogModel {
    @SerializedName("message") public String message;
    @SerializedName("errorType") public String errorType;
    @SerializedName("manufacturer") public String manufacturer;
    @SerializedName("model") public String model;
    @SerializedName("brand") public String brand;
    @SerializedName("fingerPrint") public String fingerPrint;
    @SerializedName("osSdkVersion") public int osSdkVersion;
    @SerializedName("sdkVersionName") public String sdkVersionName;
    /**
     * sdkVersionCode is an int while appVersionCode is a long, as declared; both reach the server
     * as plain JSON numbers.
     */
    @SerializedName("sdkVersionCode") public int sdkVersionCode;
    @SerializedName("sdkPluginVersion") public String sdkPluginVersion;
    @SerializedName("sdkBuildType") public String sdkBuildType;
    /**
     * A String rather than SdkPlatformEnum, so whatever text a caller puts here is sent unchanged.
     */
    @SerializedName("sdkPlatform") public String sdkPlatform;
    @SerializedName("appPackageName") public String appPackageName;
    @SerializedName("appVersionCode") public long appVersionCode;
    @SerializedName("appVersion") public String appVersion;
    @SerializedName("appTargetSdkVersion") public int appTargetSdkVersion;
}

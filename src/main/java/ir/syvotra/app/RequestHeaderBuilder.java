/*
 * Builds the HTTP headers for an ad request from the DataCollector singleton: the app key and
 * package, device and OS details, advertising and app-set ids, network type, screen metrics, user
 * ids and a client timestamp, plus the request extras as JSON. Each value read from the
 * collector's extraInfo falls back to "", 0, 0.0 or false when extraInfo is null.
 * DataCollector.instance must be set before this runs, or the first access throws
 * NullPointerException.
 */
package ir.syvotra.app;

import android.os.Build;

import com.google.gson.Gson;

import ir.syvotra.app.models.requestModels.userExtraInfo.AdInfo;
import ir.syvotra.app.models.requestModels.userExtraInfo.UserExtraInfo;

import java.util.HashMap;
import java.util.Map;

public abstract class RequestHeaderBuilder {

    /**
     * Returns a new HashMap on each call. Values come straight from the getters, so a getter that
     * returns null stores null under its key.
     */
    public static Map buildHeaders(HashMap requestExtras) {
        Map<String, String> headers = new HashMap<>();
        // The singleton is read once here, and every header below uses this same reference.
        DataCollector dataCollector = DataCollector.instance;
        headers.put("secretKey", dataCollector.getStoredAppKey());
        headers.put("targetPlatform", "1");
        headers.put("dev-platform", "Android");
        headers.put("app-package-name", dataCollector.context.getPackageName());

        // When extraInfo is set but has no AdInfo, the advertising id header is "".
        AdInfo adInfo = dataCollector.extraInfo == null ? null : dataCollector.extraInfo.getAdInfo();
        headers.put("osAdvertisingId", adInfo == null ? "" : dataCollector.extraInfo.getAdInfo().getAdvertisingId());
        headers.put("app_set_id", dataCollector.getAppSetId());
        headers.put("app_set_scope", dataCollector.getAppSetScope());

        headers.put("device-model", dataCollector.getDeviceModel());
        headers.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
        UserExtraInfo extraInfo = dataCollector.extraInfo;
        headers.put("deviceManufacturer", extraInfo == null ? "" : extraInfo.getDeviceManufacturer());
        headers.put("networkType", dataCollector.getNetworkTypeString());

        extraInfo = dataCollector.extraInfo;
        headers.put("carrier", extraInfo == null ? "" : extraInfo.getCarrier());
        headers.put("sdkVersion", "1.0.3");

        extraInfo = dataCollector.extraInfo;
        headers.put("osId", extraInfo == null ? "" : extraInfo.getAndroidId());
        AdInfo trackingInfo = extraInfo == null ? null : extraInfo.getAdInfo();
        // The limitAdTrackingEnabled header is added only when extraInfo, its AdInfo and the flag
        // are all non-null; otherwise the key is absent rather than empty. Example: a flag of TRUE
        // gives "true".
        if((trackingInfo == null ? null : dataCollector.extraInfo.getAdInfo().getLimitAdTrackingEnabled()) != null) {
            headers.put("limitAdTrackingEnabled", String.valueOf(dataCollector.extraInfo.getAdInfo() != null
                    ? dataCollector.extraInfo.getAdInfo().getLimitAdTrackingEnabled() : (Boolean) null));
        }
        extraInfo = dataCollector.extraInfo;
        // Numbers are turned into strings with String.valueOf, so with no extraInfo, the version
        // code, height, orientation and width headers become "0" and density becomes "0.0".
        headers.put("appVersionCode", String.valueOf(extraInfo == null ? 0 : extraInfo.getAppVersionCode()));
        extraInfo = dataCollector.extraInfo;
        headers.put("appVersionName", extraInfo == null ? "" : extraInfo.getAppVersionName());
        extraInfo = dataCollector.extraInfo;
        // Booleans follow the same pattern, so with no extraInfo this header is "false".
        headers.put("dataAvailability", String.valueOf(extraInfo == null ? false : extraInfo.getDataAvailability()));
        extraInfo = dataCollector.extraInfo;
        headers.put("deviceBrand", extraInfo == null ? "" : extraInfo.getDeviceBrand());
        extraInfo = dataCollector.extraInfo;
        headers.put("deviceLanguage", extraInfo == null ? "" : extraInfo.getDeviceLanguage());
        extraInfo = dataCollector.extraInfo;
        headers.put("screenDensity", String.valueOf(extraInfo == null ? 0.0F : extraInfo.getScreenDensity()));
        extraInfo = dataCollector.extraInfo;
        headers.put("screenHeight", String.valueOf(extraInfo == null ? 0 : extraInfo.getScreenHeight()));
        extraInfo = dataCollector.extraInfo;
        headers.put("screenOrientation", String.valueOf(extraInfo == null ? 0 : extraInfo.getScreenOrientation()));
        extraInfo = dataCollector.extraInfo;
        headers.put("screenWidth", String.valueOf(extraInfo == null ? 0 : extraInfo.getScreenWidth()));
        String userId = dataCollector.getUserId();
        headers.put("t-user-id", userId);
        headers.put("customer-user-id", dataCollector.getCustomerUserId());
        headers.put("device-os", dataCollector.getOs());
        // Milliseconds since the epoch, taken when the headers are built, so each call gets a
        // fresh value.
        headers.put("device-client-date", String.valueOf(System.currentTimeMillis()));
        // npa is "false" when the extraInfo field is null; otherwise it is the value from
        // getUserExtraInfo().getNpa().
        headers.put("npa", String.valueOf(dataCollector.extraInfo == null ? false : DataCollector.instance.getUserExtraInfo().getNpa()));

        AdParamValidator.getInstance();
        // Extras are added only when they are non-null and non-empty, as a single Gson JSON
        // string. Example: a map of "level" to 3 becomes {"level":3}.
        if(requestExtras != null && requestExtras.size() > 0) {
            String extrasStr = new Gson().toJson(requestExtras);
            headers.put("extraParams", extrasStr);
        }
        return headers;
    }
}

/*
 * Builds the header map sent with SDK network requests. It combines device, OS, network and
 * package data from the DataCollector singleton with client time, timezone, the SDK version, the
 * developer key, JSON content type and, when present, user IDs. The authorization value comes from
 * AuthTokenHolder with a "bearer " prefix.
 */
package ir.syvotra.app;

import android.os.Build;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public abstract class RequestHeaders {
    public static Map<String, String> getCommonHeaders() {
        Map<String, String> map = new HashMap();
        map.put("device-model", DataCollector.instance.getDeviceModel());
        map.put("device-os", DataCollector.instance.getOs());
        map.put("t-network-type", DataCollector.instance.getNetworkTypeString());
        map.put("app-package-name", DataCollector.instance.context.getPackageName());
        DataCollector.instance.getClass();
        map.put("device-os-version", String.valueOf(Build.VERSION.SDK_INT));
        // Client time in epoch milliseconds.
        map.put("device-client-date", String.valueOf(System.currentTimeMillis()));
        map.put("device-client-timezone", TimeZone.getDefault().getID());
        // Current offset, including daylight saving, in hours: 12600000 ms becomes "3.5".
        map.put("device-client-timezone-offset", String.valueOf(((double) TimeZone.getDefault().getOffset(new Date().getTime())) / 3600000.0d));
        map.put("sdk-version", "1.0.3");
        map.put("dev-platform", "Android");
        // The User-Agent header carries the session ID, or an empty string when it is null.
        String userAgent = DataCollector.instance.sessionId;
        if (userAgent == null) {
            userAgent = "";
        }
        map.put("User-Agent", userAgent);
        map.put("developer-key", DataCollector.instance.getStoredAppKey());
        map.put("Content-Type", "application/json; charset=utf-8");
        // authorizationHeader returns "" when there is no token, so the header is then sent with
        // an empty value.
        if (authorizationHeader() != null) {
            map.put("authorization", authorizationHeader());
        }
        // User IDs are added only when non-null.
        if (DataCollector.instance.getUserId() != null) {
            map.put("t-user-id", DataCollector.instance.getUserId());
        }
        if (DataCollector.instance.getCustomerUserId() != null) {
            map.put("customer-user-id", DataCollector.instance.getCustomerUserId());
        }
        return map;
    }

    public static String authorizationHeader() {
        DataCollector.instance.getClass();
        String auth = AuthTokenHolder.getAuthorization();
        // A token "abc" yields "bearer abc".
        return auth != null ? "bearer " + auth : "";
    }

}

/*
 * Fills a UserExtraInfo request model with device facts: OS and optional Android ID, build
 * manufacturer, brand and model, carrier and network type, screen metrics and advertising
 * identifiers taken from AppConfigHolder. It also supplies a User-Agent string from the http.agent
 * system property. Each add method writes into the model the caller passes in and returns nothing,
 * so callers combine them in any order on one instance.
 */
package ir.syvotra.app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import ir.syvotra.app.models.requestModels.userExtraInfo.AdInfo;
import ir.syvotra.app.models.requestModels.userExtraInfo.UserExtraInfo;

public abstract class DeviceInfoCollector {
    public static void addAndroidInfo(Context context, UserExtraInfo userExtraInfo, boolean shouldCollectIds) {
        if (shouldCollectIds) {
            // The Android ID is read only when the caller allows ID collection, while the OS field
            // is set in every case.
            userExtraInfo.setAndroidId(
                    Settings.Secure.getString(
                            context.getContentResolver(),
                            "android_id"));
        }
        userExtraInfo.setOs("android");
    }

    public static void addDeviceInfo(UserExtraInfo userExtraInfo) {
        // Each build string passes through SyvotraUtils.stripNonPrintable before it is stored.
        userExtraInfo.setDeviceManufacturer(SyvotraUtils.stripNonPrintable(Build.MANUFACTURER));
        userExtraInfo.setDeviceBrand(SyvotraUtils.stripNonPrintable(Build.BRAND));
        userExtraInfo.setDeviceModel(SyvotraUtils.stripNonPrintable(Build.MODEL));
    }

    public static String getUserAgent() {
        String systemUserAgent = System.getProperty("http.agent");
        if (systemUserAgent != null) {
            systemUserAgent = SyvotraUtils.stripNonPrintable(systemUserAgent);
        }
        // Null, or empty after stripping, falls back to the fixed "Android-Agent".
        if (systemUserAgent == null || systemUserAgent.isEmpty()) {
            systemUserAgent = "Android-Agent";
        }
        return systemUserAgent;
    }

    public static void addCarrierInfo(Context context, UserExtraInfo userExtraInfo) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        userExtraInfo.setCarrier(telephonyManager.getNetworkOperatorName());

        // Stays 0 unless READ_PHONE_STATE is both declared in the manifest, checked through
        // PermissionChecker, and granted at runtime.
        int networkType = 0;
        if (PermissionChecker.hasPermission(context, "android.permission.READ_PHONE_STATE") &&
                context.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
            // getDataNetworkType exists from API 24 (N); older releases use getNetworkType.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                networkType = telephonyManager.getDataNetworkType();
            } else {
                networkType = telephonyManager.getNetworkType();
            }
        }
        userExtraInfo.setNetworkType(networkType);
    }

    public static void addScreenInfo(Context context, UserExtraInfo userExtraInfo) {
        Resources resources = context.getResources();
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        userExtraInfo.setScreenDensity(resources.getDisplayMetrics().density);
        // Orientation from the resource configuration and rotation from the default display are
        // stored separately.
        userExtraInfo.setScreenOrientation(resources.getConfiguration().orientation);
        userExtraInfo.setScreenRealTimeOrientation(display.getRotation());

        Point screenSize = new Point();
        // getSize fills the Point with the display's width in x and height in y, in pixels.
        display.getSize(screenSize);
        userExtraInfo.setScreenHeight(screenSize.y);
        userExtraInfo.setScreenWidth(screenSize.x);
    }

    public static void addAdInfo(Context context, UserExtraInfo userExtraInfo) {
        AdInfo adInfo = new AdInfo();
        AppConfigHolder config = AppConfigHolder.getInstance();

        // The advertising ID and its limit-ad-tracking flag are set only when the stored ID is
        // non-empty.
        if (config.getString("advertising-client-id") != null && !config.getString("advertising-client-id").isEmpty()) {
            adInfo.setAdvertisingId(config.getString("advertising-client-id"));
            adInfo.setLimitAdTrackingEnabled(config.getBoolean("limit-ad-tracking-enabled", context));
        }
        if (config.getString("app-set-id") != null && !config.getString("app-set-id").isEmpty()) {
            // The app set ID and scope also need a sync state other than 0.
            if (config.getSyncState() != 0) {
                adInfo.setAppSetId(config.getString("app-set-id"));
                adInfo.setAppSetScope(config.getString("app-set-scope"));
            }
        }
        // The AdInfo is attached even when neither branch filled it.
        userExtraInfo.setAdInfo(adInfo);
    }

    public static void doNothing() {}
}

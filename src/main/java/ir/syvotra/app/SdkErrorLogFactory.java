/*
 * Builds an SdkErrorLogModel that records an SDK error message and type along with the device, the
 * SDK build and, when a context is given, the host app. Device fields come from android.os.Build,
 * SDK fields are fixed strings or build constants, and app fields are read from the package
 * manager.
 */
package ir.syvotra.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import ir.syvotra.app.models.sdkErrorLogModels.SdkErrorLogModel;
import ir.syvotra.app.models.sdkErrorLogModels.SdkErrorTypeEnum;

public abstract class SdkErrorLogFactory {
    public static SdkErrorLogModel createErrorLog(Context context, String message, SdkErrorTypeEnum sdkErrorTypeEnum) {
        SdkErrorLogModel sdkErrorLog = new SdkErrorLogModel();
        sdkErrorLog.message = message;
        sdkErrorLog.errorType = sdkErrorTypeEnum.toString();

        sdkErrorLog.manufacturer = Build.MANUFACTURER;
        sdkErrorLog.model = Build.MODEL;
        sdkErrorLog.brand = Build.BRAND;
        sdkErrorLog.fingerPrint = Build.FINGERPRINT;
        sdkErrorLog.osSdkVersion = Build.VERSION.SDK_INT;

        sdkErrorLog.sdkVersionName = "1.0.3";
        sdkErrorLog.sdkVersionCode = BuildVersionInfo.versionCode;
        sdkErrorLog.sdkPluginVersion = PluginVersionInfo.pluginVersion;
        sdkErrorLog.sdkBuildType = "release";
        sdkErrorLog.sdkPlatform = "android";

        // With a null context, every app field keeps its default. The package name is set before
        // the lookup, so it stays set even if the lookup fails.
        if (context != null) {
            sdkErrorLog.appPackageName = context.getPackageName();
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                // From API 28 (P) the long version code is read, because getLongVersionCode does
                // not exist on older releases, which only offer the int versionCode.
                if (sdkErrorLog.osSdkVersion >= Build.VERSION_CODES.P) {
                    sdkErrorLog.appVersionCode = info.getLongVersionCode();
                } else {
                    sdkErrorLog.appVersionCode = info.versionCode;
                }
                sdkErrorLog.appVersion = info.versionName;
                sdkErrorLog.appTargetSdkVersion = info.applicationInfo.targetSdkVersion;
            } catch (PackageManager.NameNotFoundException e) {
                String exceptionMessage = e.getMessage();
                Logger.writeLog(false, Log.DEBUG, Logger.buildTag(""), exceptionMessage, null);
            }
        }
        return sdkErrorLog;
    }
}

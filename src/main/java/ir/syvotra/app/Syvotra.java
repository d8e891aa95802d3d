/*
 * Public static entry point of the ad SDK. Apps use it to initialise, request and show ads, build
 * VAST tag URLs, and switch debug mode or consent. Each call forwards to
 * SyvotraPlatformController, AppConfigHolder, Logger, DataCollector or the listener manager, and
 * the class keeps no state of its own. The requestAd overloads all funnel into the five-argument
 * version with null for the omitted parts. getVastTag returns null while
 * SyvotraPlatformController.initialized is false.
 */
package ir.syvotra.app;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import ir.syvotra.app.advertiser.SyvotraShowListenerManager;
import ir.syvotra.app.network.remote.ApiEndpoints;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public class Syvotra implements NoProguard {

    /**
     * Same as the two-argument form with no extra parameters.
     */
    public static String getVastTag(String zoneId) {
        return getVastTag(zoneId, null);
    }

    /**
     * Stores the application on the controller before calling init. It then records the caller's
     * current stack trace as debug information.
     */
    public static void initialize(Application application, String appKey) {
        if (application.getApplicationContext() == null) {
            Logger.logError("Context is Null");
            return;
        }
        SyvotraPlatformController.application = application;
        SyvotraPlatformController.init(application, appKey);
        // Each frame is written on its own line, innermost first, into
        // DebugInfoHolder.lastMessage.
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement element : stackTraceElements) {
            sb.append(element.toString()).append("\n");
        }
        DebugInfoHolder.getInstance().lastMessage = sb.toString();
    }

    /**
     * Like initialize, but the debug trace comes from the caller instead of the current thread.
     */
    public static void initializeWithStackTrace(Application application, String appKey, String trace) {
        if (application == null) {
            Logger.logError("Context is Null");
            return;
        }
        SyvotraPlatformController.application = application;
        SyvotraPlatformController.init(application, appKey);
        DebugInfoHolder.getInstance().lastMessage = trace;
    }

    /**
     * Reads the flag persisted by setDebugMode under "debug-mode-key".
     */
    public static boolean isDebugMode(Context context) {
        return AppConfigHolder.getInstance()
                .getBoolean("debug-mode-key", context);
    }

    public static void requestAd(Context context, String zoneId, HashMap<String, String> extraParams, SyvotraAdRequestOptions requestOptions, SyvotraAdRequestListener listener) {
        SyvotraPlatformController.requestAd(context, zoneId, extraParams, requestOptions, listener);
    }

    /**
     * Kept in AppConfigHolder under "user_advertising_id" for later requests.
     */
    public static void setAdvertisingId(String id) {
        AppConfigHolder.getInstance().putString("user_advertising_id", id);
    }

    @Deprecated
    public static void clearBandwidthUsageConstrains() {
        // Not Supported
    }

    public static String getVersion() {
        return "1.0.3";
    }


    /**
     * Initialises the config holder with the application context, then persists the flag and
     * applies it to Logger at once.
     */
    public static void setDebugMode(Context context, boolean isDebugModeEnabled) {
        AppConfigHolder.getInstance().init(context.getApplicationContext());
        AppConfigHolder.getInstance().putBoolean("debug-mode-key", isDebugModeEnabled, context);
        // Enabled means logging at DEBUG and above. Disabled turns logging off and raises the
        // minimum level to ERROR.
        if (isDebugModeEnabled) {
            Logger.loggingEnabled = true;
            Logger.minLevel = android.util.Log.DEBUG;
        } else {
            Logger.loggingEnabled = false;
            Logger.minLevel = android.util.Log.ERROR;
        }
    }

    /**
     * The consent flag is stored in the controller's initializing field. If the SDK is already
     * initialised, extra device info is collected immediately.
     */
    public static void setGDPRConsent(boolean isConsentGiven) {
        SyvotraPlatformController.initializing = isConsentGiven;
        if (SyvotraPlatformController.initialized) {
            DataCollector.instance.collectExtraInfo();
        }
    }

    public static void showAd(Context context, String zoneId, String adId, SyvotraShowOptions showOptions) {
        showAd(context, zoneId, adId, showOptions, null);
    }

    @Deprecated
    public static void setMaxAllowedBandwidthUsage(int set) {
        // Not Supported
    }

    @Deprecated
    public static void setMaxAllowedBandwidthUsagePercentage(int set) {
        // Not Supported
    }

    /**
     * Registers the listener with the shared show-listener manager.
     */
    @Deprecated
    public static void setRewardListener(SyvotraRewardListener rewardListener) {
        SyvotraShowListenerManager.getInstance().setAdRewardCallback(rewardListener);
    }

    /**
     * Returns null and logs an error when the SDK is not initialised or extraParams fail
     * validation. Otherwise it returns the zone's pre-roll VAST URL with a query string built from
     * the request headers.
     */
    public static String getVastTag(String zoneId, HashMap<String, String> extraParams) {
        String vastTag = null;
        if (!SyvotraPlatformController.initialized) {
            Logger.logError("Syvotra must be initialized before requesting ad");
        } else if (!AdParamValidator.getInstance().isValidParams(extraParams)) {
            Logger.logError("ExtraParams is not valid.");
        } else {
            vastTag = ApiEndpoints.getPreRollVastUrl(zoneId);
            try {
                // If encoding fails, the error is logged and the bare URL is returned without a
                // query string.
                vastTag += SyvotraUtils.buildQueryString(RequestHeaderBuilder.buildHeaders(extraParams));
            } catch (UnsupportedEncodingException e) {
                Logger.writeLog(false, Log.ERROR, Logger.buildTag("SyvotraPlatformController"), e.getMessage(), e);
            }
        }
        return vastTag;
    }

    /**
     * No extra parameters, options or listener.
     */
    public static void requestAd(Context context, String zoneId) {
        requestAd(context, zoneId, null, null, null);
    }

    /**
     * Showing is asynchronous; the listener receives the outcome.
     */
    public static void showAd(Context context, String zoneId, String adId, SyvotraShowOptions showOptions, SyvotraAdShowListener listener) {
        SyvotraPlatformController.showAdAsync(context, zoneId, adId, showOptions, listener);
    }

    public static void requestAd(Context context, String zoneId, SyvotraAdRequestOptions requestOptions) {
        requestAd(context, zoneId, null, requestOptions, null);
    }

    public static void requestAd(Context context, String zoneId, SyvotraAdRequestOptions requestOptions,
                                 SyvotraAdRequestListener adRequestListener) {
        requestAd(context, zoneId, null, requestOptions, adRequestListener);
    }

}

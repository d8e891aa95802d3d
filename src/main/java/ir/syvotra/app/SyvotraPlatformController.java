/*
 * Static entry point of the ad SDK, holding its global initialization state. init installs a crash
 * handler, prepares shared configuration and the DataCollector singleton, and marks the SDK
 * initialized. It then fetches the advertising ID in the background, and initializeSdk loads or
 * fetches the remote configuration afterwards. requestAd validates its inputs before requesting on
 * a background task. showAd checks a cached ad for expiry, prior display and creative support
 * before launching the ad activity with the display options as intent extras.
 */
package ir.syvotra.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cb.TaskRunner;
import ir.syvotra.app.advertiser.SyvotraAdActivity;
import ir.syvotra.app.advertiser.SyvotraShowListenerManager;
import ir.syvotra.app.core.SyvotraAdvertisingIdProvider;
import ir.syvotra.app.models.responseModels.SdkConfigurationResponseModel;
import ir.syvotra.app.network.remote.AdRequester;

import java.util.Calendar;
import java.util.HashMap;

public abstract class SyvotraPlatformController {

    public static boolean initialized;
    public static boolean initializing;

    public static Application application;

    public static String defaultValue;

    public static void init(Application application, String appKey) {
        // Assigned before the initialized check, so every call resets it, even one that returns
        // early.
        SyvotraPlatformController.defaultValue = "-";
        // Repeated calls stop here, so the crash handler is installed only once per process.
        if (initialized) {
            return;
        }
        SentryReporter reporter = SentryReporter.getInstance();
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(reporter, application, defaultHandler));
        AppConfigHolder.getInstance().init(application);
        if (DataCollector.instance == null) {
            DataCollector.instance = new DataCollector(application, appKey);
        }
        // Set before the background work, so requestAd accepts calls while the advertising ID and
        // configuration are still loading.
        initialized = true;
        // initializeSdk is passed as the completion callback of the advertising-ID fetch, which is
        // started on a background thread.
        TaskRunner.runInBackground(() -> SyvotraAdvertisingIdProvider.fetchAdvertisingIdAsync(
                application.getApplicationContext(),
                () -> initializeSdk(application, appKey)
        ));
    }

    /**
     * Routes to exactly one outcome. The listener receives an expired, already-shown or
     * unsupported notice via a runnable on the UI thread, or SyvotraAdActivity is launched. On
     * success, the listener is subscribed under the suggestion ID before the activity starts.
     */
    public static void showAd(Context context, String zoneId, String adId, SyvotraAdShowListener listener, SyvotraShowOptions options) {
        SyvotraAd adWrapper = (SyvotraAd) AdCacheRepository.getInstance(context).getAd(zoneId, adId, 1);
        // The ad counts as expired when it or its suggestion is missing. It also counts as expired
        // when an expiration is set and there is either no cache time or cacheTime + expiration is
        // earlier than now. A null expiration never expires. For example, an ad cached at 1000 ms
        // with a 500 ms expiration stays valid while now is at most 1500.
        boolean adIsExpired = adWrapper == null || adWrapper.getAdSuggestion() == null ||
                !(adWrapper.getAdSuggestion().getExpirationTimeInMillis() == null
                        || (adWrapper.getCacheTime() != null &&
                        (adWrapper.getCacheTime() + adWrapper.getAdSuggestion().getExpirationTimeInMillis()) >=
                                Calendar.getInstance().getTimeInMillis()));

        if (adIsExpired) {
            Logger.writeLog(false, Log.ERROR, Logger.buildTag("SyvotraPlatformController"),
                    "Ad is Expired/Invalid.", null);
            TaskRunner.runOnUiThread(new ExpiredAdRunnable(listener));
        } else if (adWrapper.getAdSuggestion().isDoingReported()) {
            Logger.writeLog(false, Log.ERROR, Logger.buildTag("SyvotraPlatformController"),
                    "Ad is already shown.", null);
            TaskRunner.runOnUiThread(new AdAlreadyShownRunnable(listener));
        } else if (adWrapper.getAdSuggestion().getCreative() == null || !adWrapper.getAdSuggestion().getCreative().isSupported()) {
            Logger.writeLog(false, Log.ERROR, Logger.buildTag("SyvotraPlatformController"),
                    "This type of ad is not supported with this version of sdk.", null);
            TaskRunner.runOnUiThread(new UnsupportedAdNotifier(listener));
        } else {
            // The ad is marked and its listener subscribed before the activity is launched.
            adWrapper.getAdSuggestion().reportAdIsDoing(context);
            SyvotraShowListenerManager.getInstance().subscribeAdShowCallbacks(
                    adWrapper.getAdSuggestion().getSuggestionId().toString(), listener);
            Logger.writeLog(false, Log.INFO, Logger.buildTag("SyvotraPlatformController"), "Showing Ad",
                    null);
            SyvotraShowListenerManager.getInstance().notifyAdOpened(adWrapper);

            // Each dialog-related option is added only when non-null, so the activity finds the
            // key absent rather than holding null.
            Intent intent = new Intent(context, SyvotraAdActivity.class);
            intent.putExtra("ROTATION_MODE", options.getRotationMode());
            intent.putExtra("IMMERSIVE_MODE", options.isImmersiveMode());
            intent.putExtra("BACK_DISABLED", options.isBackDisabled());
            intent.putExtra("VIDEO_BANNER_DEVICE_BACK_BUTTON", options.isVideoBannerDeviceBackButton());
            intent.putExtra("VIDEO_BANNER_DEVICE_BACK_BUTTON_START_DURATION", options.getVideoBannerDeviceBackButtonStartDuration());
            intent.putExtra("SHOW_DIALOG", options.isShowDialog());

            // check and put dialog related params
            if (options.getWarnBackPressedDialogTitle() != null)
                intent.putExtra("BACK_DIAlOG_TITLE", options.getWarnBackPressedDialogTitle());
            if (options.getWarnBackPressedDialogTitleTextColor() != null)
                intent.putExtra("BACK_DIAlOG_TITLE_TEXT_COLOR", options.getWarnBackPressedDialogTitleTextColor());

            if (options.getWarnBackPressedDialogMessage() != null)
                intent.putExtra("BACK_DIAlOG_MESSAGE", options.getWarnBackPressedDialogMessage());
            if (options.getWarnBackPressedDialogMessageTextColor() != null)
                intent.putExtra("BACK_DIAlOG_MESSAGE_TEXT_COLOR", options.getWarnBackPressedDialogMessageTextColor());

            if (options.getWarnBackPressedDialogPositiveButtonText() != null)
                intent.putExtra("BACK_DIAlOG_BTN_POSITIVE_TEXT", options.getWarnBackPressedDialogPositiveButtonText());
            if (options.getWarnBackPressedDialogNegativeButtonText() != null)
                intent.putExtra("BACK_DIAlOG_BTN_NEGATIVE_TEXT", options.getWarnBackPressedDialogNegativeButtonText());

            if (options.getWarnBackPressedDialogPositiveButtonBackgroundResId() != null)
                intent.putExtra("BACK_DIAlOG_BTN_POSITIVE_BACKGROUND_RES_ID", options.getWarnBackPressedDialogPositiveButtonBackgroundResId());
            if (options.getWarnBackPressedDialogNegativeButtonBackgroundResId() != null)
                intent.putExtra("BACK_DIAlOG_BTN_NEGATIVE_BACKGROUND_RES_ID", options.getWarnBackPressedDialogNegativeButtonBackgroundResId());

            if (options.getWarnBackPressedDialogPositiveButtonTextColor() != null)
                intent.putExtra("BACK_DIAlOG_BTN_POSITIVE_TEXT_COLOR", options.getWarnBackPressedDialogPositiveButtonTextColor());
            if (options.getWarnBackPressedDialogNegativeButtonTextColor() != null)
                intent.putExtra("BACK_DIAlOG_BTN_NEGATIVE_TEXT_COLOR", options.getWarnBackPressedDialogNegativeButtonTextColor());

            if (options.getWarnBackPressedDialogBackgroundResId() != null)
                intent.putExtra("BACK_DIAlOG_BACKGROUND_RES_ID", options.getWarnBackPressedDialogBackgroundResId());

            if (options.getBackDisabledToastMessage() != null)
                intent.putExtra("BACK_DISABLED_TOAST_MESSAGE", options.getBackDisabledToastMessage());

            intent.putExtra("ZONE_ID", zoneId);
            intent.putExtra("AD_ID", adId);
            // LOAD_STATE is 1, the same value passed as the third argument to getAd above.
            intent.putExtra("LOAD_STATE", 1);

            // Posting to the main looper starts the activity on the UI thread, even though
            // showAdAsync calls showAd from a background thread.
            Handler uiHandler = new Handler(Looper.getMainLooper());
            uiHandler.post(new ActivityStarter(context, intent));
        }
    }

    /**
     * Only a null context is rejected here; other problems are reported by showAd. Note that
     * options precede the listener here but follow it in showAd.
     */
    public static void showAdAsync(Context context, String zoneId, String adId, SyvotraShowOptions options, SyvotraAdShowListener listener) {
        if (context == null) {
            Logger.writeLog(false, Log.ERROR, Logger.buildTag("SyvotraPlatformController"), "Context is null.", null);
            if (listener != null) listener.onError("Context is null.");
            return;
        }
        TaskRunner.runInBackground(() -> showAd(context, zoneId, adId, listener, options));
    }

    /**
     * Checks run in order and stop at the first failure, logging it and calling onError when a
     * listener is given. Only when all checks pass is AdRequestRunnable run in the background. A
     * null listener is allowed and simply gets no callback.
     */
    public static void requestAd(Context context, String zoneId, HashMap extraParams, SyvotraAdRequestOptions options, SyvotraAdRequestListener listener) {
        if (!initialized) {
            String msg = "Syvotra must be initialized before requesting ad";
            Logger.logError(msg);
            if (listener != null)
                listener.onError(msg);
        } else if (context == null) {
            String msg = "context is null";
            Logger.logError(msg);
            if (listener != null)
                listener.onError(msg);
        } else if (DataCollector.instance.getStoredAppKey().isEmpty()) {
            String msg = "Syvotra must be initialized before requesting ad";
            Logger.logError(msg);
            if (listener != null)
                listener.onError(msg);
        } else if (zoneId == null || zoneId.isEmpty()) {
            String msg = "zoneId is invalid.";
            Logger.logError(msg);
            if (listener != null) listener.onError(msg);
        } else if (!AdParamValidator.getInstance().isValidParams(extraParams)) {
            String msg = "ExtraParams is not valid.";
            Logger.logError(msg);
            if (listener != null) listener.onError(msg);
        } else {
            TaskRunner.runInBackground(new AdRequestRunnable(options, listener, zoneId, extraParams, context));
        }
    }

    /**
     * Stores the app key, collects extra device info, then either uses the cached SDK
     * configuration or fetches it with SdkConfigurationCallback. The success log is written in
     * both cases, before any remote fetch completes.
     */
    public static void initializeSdk(Application app, String appKey) {
        SyvotraAdvertisingIdProvider.fetchAppSetIdAsync(app.getApplicationContext());
        AppConfigHolder appHolder = AppConfigHolder.getInstance();
        appHolder.init(app);
        appHolder.putString("developer-key", appKey);
        DataCollector.instance.collectExtraInfo();

        SdkConfigurationResponseModel rawResponseModel = SyvotraUtils.getCachedConfig();

        // The branches are exclusive: a fetch happens only without a cached configuration, and
        // billing setup only with one whose IAB flag is on.
        if (rawResponseModel == null) {
            AdRequester.fetchSdkConfiguration(DataCollector.instance.getStoredAppKey(), app , new SdkConfigurationCallback(app));
        } else if (rawResponseModel.isIabEnabled()) {
            new InAppBillingManager(application);
        }

        Logger.writeLog(false, Log.INFO, Logger.buildTag("SyvotraPlatformController"),
                "Syvotra SDK v. 1.0.3 initialized successfully.", null);


        SyvotraUtils.checkSdkVersion();
    }

}

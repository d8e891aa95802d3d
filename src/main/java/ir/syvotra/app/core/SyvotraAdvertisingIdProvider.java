/*
 * Looks up the device's advertising and app-set identifiers through AdInfoProvider and stores them
 * in the shared AppConfigHolder singleton, either on the caller's thread or on a new background
 * thread. The advertising path loads the holder from the context before it writes. It then stores
 * the id and the limit-tracking flag and reports completion through AdvertisingIdListener whatever
 * the outcome. The app-set path runs only when no id is stored or the sync state is zero, and it
 * writes the id and its scope without calling any listener. Failures in either path are logged,
 * not rethrown.
 */
package ir.syvotra.app.core;

import android.content.Context;
import android.util.Log;

import adinfo.AdInfoProvider;

import ir.syvotra.app.AppConfigHolder;
import ir.syvotra.app.Logger;
import ir.syvotra.app.NoProguard;
import ir.syvotra.app.models.requestModels.userExtraInfo.AdInfo;

public class SyvotraAdvertisingIdProvider {
    public static final String LOG_TAG = "AdvIdProvider";

    /**
     * Each call starts a new unpooled thread, so the listener is invoked on that thread, not the
     * caller's.
     */
    public static void fetchAdvertisingIdAsync(
            final Context context,
            final AdvertisingIdListener listener)
    {
        new Thread(() -> fetchAdvertisingId(context,listener)).start();
    }

    public static void fetchAdvertisingId(
            final Context context,
            final AdvertisingIdListener listener)
    {
        try {
            AdInfo adInfo = AdInfoProvider.getAdvertisingIdInfo(context);
            // A null id stores nothing, yet the finally block below still signals the listener.
            if (adInfo.getAdvertisingId() != null) {
                AppConfigHolder holder = AppConfigHolder.getInstance();
                String advertisingId = adInfo.getAdvertisingId();
                // The holder is loaded from the context before the two writes below.
                holder.load(context);
                holder.putString(
                        "advertising-client-id",
                        advertisingId);
                AppConfigHolder
                        .getInstance()
                        .putBoolean(
                                "limit-ad-tracking-enabled",
                                adInfo.getLimitAdTrackingEnabled() ,
                                context
                        );
            }
        }catch (Exception e) {
            Logger.writeLog(false, Log.ERROR, Logger.buildTag(LOG_TAG), e.getMessage(), null);
        }finally {
            // Runs after success, after a null id and after any caught exception, so a caller
            // waiting on the listener is always released.
            listener.onAdIdTermination();
        }
    }

    //region for AppSetSdk
    public static void fetchAppSetIdAsync(final Context context)  {
        final AppConfigHolder holder = AppConfigHolder.getInstance();
        // skip when an app set id is already stored and the sync state is set
        if( holder.getString("app-set-id") == null ||
                holder.getString("app-set-id").isEmpty() ||
                holder.getSyncState() == 0
        )

            new Thread(
                    () -> fetchAppSetId(
                            context,
                            holder)).start();
    }

    public static void fetchAppSetId(
            final Context context,
            final AppConfigHolder holder)
    {
        try {
            AdInfo adInfo = AdInfoProvider.getAppSetIdInfo(context);
            // Null is tested before isEmpty so a missing id does not throw, and the scope is
            // stored only alongside a non-empty id.
            if(adInfo.getAppSetId()!= null && !adInfo.getAppSetId().isEmpty()) {
                String appSetId = adInfo.getAppSetId();
                String appSetIdScope = adInfo.getAppSetScope();
                holder.putString("app-set-id", appSetId);
                holder.putString("app-set-scope",appSetIdScope);
            }
        }catch (Exception e) {
            Logger.writeLog(false, Log.ERROR, Logger.buildTag(LOG_TAG), e.getMessage(), null);
        }
    }
    //endregion

    @FunctionalInterface
    public interface AdvertisingIdListener extends NoProguard {
        void onAdIdTermination();
    }

}

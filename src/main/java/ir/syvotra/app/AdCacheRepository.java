/*
 * Keeps one ad cache per zone id in a process-wide repository that is created on the first
 * getInstance call. getCache looks a zone up and, if it is absent, createCache builds a cache
 * whose class depends on the ad type and records it in cacheMap. getAd reads a stored ad model by
 * key from a zone's existing cache. applyRequest attaches a request to a zone's cache and then
 * drives that cache's loading and ready steps.
 */
package ir.syvotra.app;

import android.content.Context;
import android.util.Log;

import ir.syvotra.app.models.AdTypeEnum;
import ir.syvotra.app.models.syvotraModel.SyvotraAdModel;

import java.util.HashMap;

public final class AdCacheRepository {

    public static AdCacheRepository instance;
    public final Context appContext;
    public final HashMap<String, AdCache> cacheMap;

    /**
     * Stores the application context, not the caller's context; once the instance exists, later
     * calls ignore their argument.
     */
    public static AdCacheRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (AdCacheRepository.class) {
                if (instance == null) {
                    instance = new AdCacheRepository(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public AdCacheRepository(Context appContext){
        this.appContext = appContext;
        cacheMap = new HashMap<>();
    }

    /**
     * Passes a null ad type, so a zone not yet cached gives null rather than a new cache:
     * getAd("z1", "k", 3) on an empty map logs the createCache warning and returns null.
     */
    public final SyvotraAdModel getAd(String zoneId, String adKey, int maxCacheSize) {
        if (zoneId == null || adKey == null) {
            return null;
        }
        AdCache cache = getCache(zoneId, null, maxCacheSize);
        if (cache == null) {
            return null;
        }
        return cache.mapHolder.adMap.get(adKey);
    }

    /**
     * A new cache starts at CacheSize.NONE, and any exception during lookup or creation is logged
     * at ERROR and turned into a null result.
     */
    public final AdCache getCache(String zoneId, AdTypeEnum adType, int maxCacheSize) {
        try {
            AdCache adCache = cacheMap.get(zoneId);
            if (adCache == null) {
                return createCache(zoneId, adType, CacheSize.NONE, maxCacheSize);
            }
            return adCache;

        } catch (Exception e) {
            String message = "getCache: failed:" + e.getMessage();
            String logTag = Logger.buildTag("Repository");
            Logger.writeLog(false, Log.ERROR, logTag, message, null);
        }
        return null;
    }

    /**
     * A null or unsupported type returns null and leaves cacheMap unchanged, while a supported
     * type replaces any cache already stored under the zone id.
     */
    public final AdCache createCache(String zoneId, AdTypeEnum adType, CacheSize size, int maxCacheSize) {
        AdCache adCache;

        if (adType == null) {
            String message = "createCache failed: zoneId:" + zoneId;
            String logTag = Logger.buildTag("Repository");
            Logger.writeLog(false, Log.WARN, logTag, message, null);
            return null;
        }

        switch (adType) {
            case DIRECT_AD:
            case INTERSTITIAL_VIDEO:
            case INTERSTITIAL_BANNER:
            case REWARDED_VIDEO: {
                adCache = new DirectAdCache(appContext, zoneId, size);
                break;
            }
            case NATIVE_BANNER: {
                adCache = new AdLoadCallbackImpl(appContext, zoneId, size, maxCacheSize, 0);
                break;
            }
            default:
                return null;
        }
        cacheMap.put(zoneId, adCache);
        return adCache;

    }

    /**
     * Stores the request and its size hint on the zone's cache and calls loadMoreAds only when
     * unusedAds is empty. prepareRequest and dispatchAdReady then run in that order on every call.
     */
    public final void applyRequest(AdRequest requestParam, int cacheMax) {
        AdCache cache = getCache(requestParam.zoneId, requestParam.adType, cacheMax);
        cache.request = requestParam;
        cache.sizeHint = requestParam.sizeHint;

        if (cache.unusedAds.isEmpty()) {
            String tag = Logger.buildTag("RepositoryManager");
            String message = "unusedAds is empty";
            Logger.writeLog(false, Log.INFO,tag, message, null);
            cache.loadMoreAds();
        }

        cache.prepareRequest();
        cache.dispatchAdReady();
    }
}

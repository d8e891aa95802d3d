package ir.syvotra.app;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import ir.syvotra.app.models.syvotraModel.SyvotraAdModel;

/**
 * The ads kept for one zone: loaded ads by id (mapHolder) and those not yet handed out
 * (unusedAds). One request runs at a time (requestLock); each kind of zone loads its own way.
 */
public abstract class AdCache {
    public final Context context;
    public final String zoneId;
    public final CacheSize cacheSize;
    public final int maxCacheSize;
    public final AdMapHolder mapHolder = new AdMapHolder();
    public final List<SyvotraAdModel> unusedAds = new ArrayList<>();
    public final Semaphore requestLock = new Semaphore(1);
    public AdRequest request;
    public String sizeHint;

    protected AdCache(Context context, String zoneId, CacheSize cacheSize, int maxCacheSize) {
        this.context = context;
        this.zoneId = zoneId;
        this.cacheSize = cacheSize;
        this.maxCacheSize = maxCacheSize;
    }

    /** Asks the ad server for ads of this zone. */
    public abstract void requestAd(AdRequest request);

    public synchronized void storeAd(SyvotraAdModel ad) {
        String id = ad.getAdSuggestion() == null || ad.getAdSuggestion().getSuggestionId() == null
                ? String.valueOf(System.identityHashCode(ad))
                : ad.getAdSuggestion().getSuggestionId().toString();
        mapHolder.adMap.put(id, ad);
        unusedAds.add(ad);
    }

    /** Starts a request unless one is running. */
    public void loadMoreAds() {
        if (requestLock.tryAcquire()) requestAd(request);
    }

    public void prepareRequest() {
        if (unusedAds.size() < Math.max(1, maxCacheSize)) loadMoreAds();
    }

    /** Hands the oldest unused ad to the request's listener. */
    public synchronized void dispatchAdReady() {
        if (unusedAds.isEmpty() || request == null || request.listener == null) return;
        SyvotraAdModel ad = unusedAds.remove(0);
        if (ad instanceof SyvotraAd) {
            request.listener.onAdAvailable((SyvotraAd) ad);
            request.listener.onAdAvailable(((SyvotraAd) ad).getId());
        }
    }

    public void notifyAdLoaded() {
        dispatchAdReady();
    }

    /** Keeps the cache filled while it holds fewer ads than it may. */
    public void scheduleRefresh() {
        if (cacheSize != null && cacheSize != CacheSize.NONE && unusedAds.size() < maxCacheSize) loadMoreAds();
    }

    public void handleFailure(String reason) {
        requestLock.release();
        if (request != null && request.listener != null) request.listener.onError(reason);
    }

    public void onSaveInstanceState(Bundle bundle) {
        bundle.putStringArrayList("syvotra-cache-" + zoneId, new ArrayList<>(mapHolder.adMap.keySet()));
    }

    public void onRestoreInstanceState(Bundle bundle) {
        // The ads themselves live in this process only; after a restore the zone loads anew.
        if (bundle.getStringArrayList("syvotra-cache-" + zoneId) != null && mapHolder.adMap.isEmpty()) loadMoreAds();
    }
}

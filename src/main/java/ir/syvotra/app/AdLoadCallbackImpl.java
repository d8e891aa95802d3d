/*
 * Loads native banner ads for one zone into the queue of the AdCache it extends. requestAd sends
 * the request through AdRequester, and each suggestion that comes back goes to its own
 * SuggestionCallbackImpl. handleSuggestion wraps a banner suggestion as a
 * SyvotraNativeBannerAdModel, stores it and dispatches the oldest unused ad. The inherited
 * requestLock lets one request run at a time, and release frees it.
 */
package ir.syvotra.app;

import android.content.Context;

import java.util.List;

import ir.syvotra.app.models.SdkPlatformEnum;
import ir.syvotra.app.models.suggestionList.SuggestionListResponseModel;
import ir.syvotra.app.models.suggestions.BaseAdSuggestion;
import ir.syvotra.app.models.suggestions.NativeBannerAdSuggestion;
import ir.syvotra.app.models.syvotraModel.SyvotraNativeBannerAdModel;
import ir.syvotra.app.network.remote.AdRequester;

/** The cache of a native banner zone: loads banner suggestions and keeps them as ads. */
public final class AdLoadCallbackImpl extends AdCache implements AdLoadCallback, AdCallbackMarker {
    public final int retryCount;

    public AdLoadCallbackImpl(Context context, String zoneId, CacheSize cacheSize, int maxCacheSize, int retryCount) {
        super(context, zoneId, cacheSize, maxCacheSize);
        this.retryCount = retryCount;
    }

    @Override
    public void requestAd(final AdRequest request) {
        // A null request is allowed: the platform falls back to SYVOTRA, and the size hint and
        // extra parameters are sent as null.
        final AdRequest slot = request;
        AdRequester.requestNativeBannerAd(zoneId, slot == null ? SdkPlatformEnum.SYVOTRA : slot.platform,
                slot == null ? null : slot.sizeHint, slot == null ? null : slot.extraParams, context,
                new NativeBannerSuggestionListHandler(new SuggestionListCallback() {
                    @Override
                    public void onFailed(String reason) {
                        new SuggestionCallbackImpl(AdLoadCallbackImpl.this, slot).onFailed(reason);
                    }

                    @Override
                    public void onSuggestionsLoaded(SuggestionListResponseModel list) {
                        List<?> suggestions = list.getSuggestions();
                        // An answer with no suggestions, whether null or empty, takes the same
                        // failure path as a network error.
                        if (suggestions == null || suggestions.isEmpty()) {
                            onFailed("No Ad Available");
                            return;
                        }
                        for (Object s : suggestions) {
                            // Every element must be a BaseAdSuggestion, or the cast throws
                            // ClassCastException. Each element gets a fresh SuggestionCallbackImpl
                            // tied to the same slot.
                            new SuggestionCallbackImpl(AdLoadCallbackImpl.this, slot).onSuggestionLoaded((BaseAdSuggestion) s);
                        }
                    }
                }));
    }

    public void handleSuggestion(NativeBannerAdSuggestion suggestion) {
        SyvotraNativeBannerAdModel ad = new SyvotraNativeBannerAdModel();
        ad.setAdSuggestion(suggestion);
        storeAd(ad);
        notifyAdLoaded();
    }

    /** Ends the running request of the slot. */
    public void release(AdRequest slot) {
        // A permit is released only when none is free, so requestLock never holds more than one
        // permit. A second call for the same request therefore does nothing.
        if (requestLock.availablePermits() == 0) requestLock.release();
    }

    @Override
    public void handleFailure(String reason) {
        if (request != null && request.listener != null) request.listener.onError(reason);
    }

    @Override
    public void notifyReady() {
        dispatchAdReady();
    }

    @Override
    public void resetCache() {
        // This locks the same monitor as the synchronized storeAd and dispatchAdReady, so clearing
        // the queue and the map cannot interleave with a store or a dispatch.
        synchronized (this) {
            unusedAds.clear();
            mapHolder.adMap.clear();
        }
    }

    @Override
    public synchronized void dispatchAdReady() {
        if (unusedAds.isEmpty() || request == null || request.listener == null) return;
        // The cast expects the queue to hold SyvotraNativeBannerAdModel entries, such as
        // handleSuggestion stores. The listener gets only the suggestion id as text, or null when
        // the suggestion has no id.
        SyvotraNativeBannerAdModel ad = (SyvotraNativeBannerAdModel) unusedAds.remove(0);
        request.listener.onAdAvailable(ad.getAdSuggestion().getSuggestionId() == null ? null : ad.getAdSuggestion().getSuggestionId().toString());
    }
}

/*
 * Handles the result of a direct-ad request for a DirectAdCache. On success it wraps the
 * suggestion in a SyvotraAd stamped with the current time and the cache's zone, then stores it,
 * notifies that it loaded and schedules a refresh, in that order. On failure it hands the reason
 * to the cache.
 */
package ir.syvotra.app;

import androidx.annotation.NonNull;

import ir.syvotra.app.models.suggestions.BaseAdSuggestion;
import ir.syvotra.app.models.suggestions.DirectAdSuggestion;

import java.util.Calendar;

public final class AdRequestCallback implements AdSuggestionCallback {

    public final DirectAdCache owner;

    public AdRequestCallback(@NonNull final DirectAdCache owner) {
        this.owner = owner;
    }

    @Override
    public void onSuggestionLoaded(@NonNull final BaseAdSuggestion suggestion) {
        // The cast throws ClassCastException for any suggestion that is not a DirectAdSuggestion.
        final DirectAdSuggestion suggestionSnapshot = (DirectAdSuggestion) suggestion;
        Logger.logInfo(owner.logTag, "successful ad request");
        // The request lock is released before the ad is built and stored.
        owner.requestLock.release();

        final SyvotraAd ad = new SyvotraAd();
        ad.setAdSuggestion(suggestionSnapshot);
        ad.setCacheTime(Calendar.getInstance().getTimeInMillis());
        ad.setZoneId(owner.zoneId);

        owner.storeAd(ad);
        owner.notifyAdLoaded();
        owner.scheduleRefresh();
    }

    @Override
    public void onFailed(@NonNull final String reason) {
        owner.handleFailure(reason);
    }
}

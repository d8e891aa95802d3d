/*
 * Picks the ad suggestion to deliver from a server response and reports the outcome through a
 * callback. Any user id in the response is saved to preferences and to the collected extra info.
 * Invalid suggestions are then filtered out. The callback gets a failure when the response is
 * null, when bid support is required but the cache type is null or UNKNOWN, or when no suggestion
 * is left. Otherwise the first remaining suggestion is reported as filled and passed to
 * onSuggestionLoaded.
 */
package ir.syvotra.app;

import android.content.Context;

import ir.syvotra.app.models.CacheTypeEnum;
import ir.syvotra.app.models.suggestionList.SuggestionListResponseModel;
import ir.syvotra.app.models.suggestions.BaseAdSuggestion;

import java.util.Collections;
import java.util.Date;
import java.util.Random;

public abstract class AdSuggestionHelper {

    public static void deliverSuggestion(final Context context, final SuggestionListResponseModel suggestionModel,
                                         final boolean bidSupportRequired, final AdSuggestionCallback deliverCallback) {
        if (suggestionModel == null)
            deliverCallback.onFailed("No AD");
        else {
            if (suggestionModel.getSyvotraUserId() != null) {
                final AppConfigHolder holder = AppConfigHolder.getInstance();
                final String userId = suggestionModel.getSyvotraUserId().toString();
                // Preferences are initialised with the context before the id is written to them.
                holder.initPreferences(context);
                holder.saveString("syvotra-user-id", userId);
                DataCollector.instance.extraInfo.setUserId(userId);
            }
            // Filtering runs before the first element is read, so the chosen suggestion is one
            // that passed the filter.
            SuggestionFilter.removeInvalidSuggestions(suggestionModel);
            BaseAdSuggestion validSuggestion = null;
            if (suggestionModel.getSuggestions() != null && suggestionModel.getSuggestions().size() != 0) {
                validSuggestion = (BaseAdSuggestion) suggestionModel.getSuggestions().get(0);
            }
            // The cache-type check comes after a candidate is chosen, so even a response with a
            // usable suggestion fails here when bid support is required.
            if (bidSupportRequired && (
                    suggestionModel.getServerSuggestedCacheType() == null ||
                            suggestionModel.getServerSuggestedCacheType() == CacheTypeEnum.UNKNOWN))
                deliverCallback.onFailed("This ad is not supported");
            else {
                if (suggestionModel.getSelectDirectAdRandomly() != null &&
                        suggestionModel.getSelectDirectAdRandomly()) {
                    Collections.shuffle(suggestionModel.getSuggestions(), new Random(new Date().getTime()));
                }
                if (validSuggestion == null)
                    deliverCallback.onFailed("Ad UnAvailable");
                else {
                    // The fill is reported before the callback receives the suggestion.
                    validSuggestion.reportAdIsFilled(context);
                    deliverCallback.onSuggestionLoaded(validSuggestion);
                }
            }
        }
    }
}

/*
 * Drops, in place, each suggestion whose creative is missing or reports itself invalid. It works
 * through the iterator of the list that getSuggestions returns.
 */
package ir.syvotra.app;

import ir.syvotra.app.models.suggestionList.SuggestionListResponseModel;
import ir.syvotra.app.models.suggestions.BaseAdSuggestion;
import ir.syvotra.app.models.suggestions.BaseAdSuggestionModel;

import java.util.Iterator;
import java.util.List;

public abstract class SuggestionFilter {
    public static void removeInvalidSuggestions(SuggestionListResponseModel model) {
        List<?> baseAdSuggestions = model.getSuggestions();
        // A null or empty list is left untouched.
        if (baseAdSuggestions != null &&
                baseAdSuggestions.size() > 0) {
            Iterator<?> it = baseAdSuggestions.iterator();
            while (it.hasNext()) {
                // Every element is cast to BaseAdSuggestion.
                BaseAdSuggestionModel baseAdSuggestionModel = (BaseAdSuggestion) it.next();
                if (baseAdSuggestionModel
                        .getCreative() == null ||
                        !baseAdSuggestionModel
                        .getCreative()
                        .isValid()) {
                    // Removing through the iterator avoids a ConcurrentModificationException
                    // during the scan.
                    it.remove();
                }
            }
        }
    }
}

/*
 * Callback for a suggestion list request: a failure message or the loaded response.
 */
package ir.syvotra.app;

import ir.syvotra.app.models.suggestionList.SuggestionListResponseModel;

public interface SuggestionListCallback {
    void onFailed(String message);

    void onSuggestionsLoaded(SuggestionListResponseModel list);
}

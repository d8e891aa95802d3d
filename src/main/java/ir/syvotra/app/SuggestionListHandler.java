/*
 * Bridges a suggestion-list response to an AdSuggestionCallback: a loaded list is handed to
 * AdSuggestionHelper.deliverSuggestion along with the stored context, and failures pass straight
 * to the listener's onFailed.
 */
package ir.syvotra.app;

import android.content.Context;

import ir.syvotra.app.models.suggestionList.SuggestionListDirectResponseModel;
import ir.syvotra.app.models.suggestionList.SuggestionListResponseModel;

public final class SuggestionListHandler implements SuggestionListCallback {
    public final Context context;
    public final AdSuggestionCallback listener;

    @Override
    public void onSuggestionsLoaded(SuggestionListResponseModel response) {
        // The response must be the direct-type model; any other subtype throws ClassCastException
        // here.
        SuggestionListDirectResponseModel r = (SuggestionListDirectResponseModel) response;

        AdSuggestionHelper.deliverSuggestion(context, r, true, listener);
    }

    @Override
    public void onFailed(String message) {
        listener.onFailed(message);
    }

    public SuggestionListHandler(Context context, AdSuggestionCallback listener) {
        this.context = context;
        this.listener = listener;
    }
}

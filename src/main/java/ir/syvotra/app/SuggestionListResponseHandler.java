/*
 * Routes the three outcomes of a suggestion-list request to one SuggestionListCallback: server
 * error bodies and transport failures both end in onFailed with a message, and success ends in
 * onSuggestionsLoaded.
 */
package ir.syvotra.app;

import ir.syvotra.app.models.responseModels.DefaultErrorModel;
import ir.syvotra.app.models.suggestionList.SuggestionListDirectResponseModel;
import ir.syvotra.app.network.ResponseWithErrorHandling;

import retrofit2.Call;

class SuggestionListResponseHandler extends ResponseWithErrorHandling {
    public final SuggestionListCallback callback;

    public SuggestionListResponseHandler(SuggestionListCallback suggestionListCallback) {
        this.callback = suggestionListCallback;
    }

    @Override
    public final void onErrorRequest(Call call, Object errorBody) {
        // Assumes the error body was parsed as a DefaultErrorModel; any other type throws
        // ClassCastException.
        this.callback.onFailed(((DefaultErrorModel) errorBody).getMessage());
    }

    @Override
    public final void onResponseRequest(Call call, Object response) {
        // Success bodies are expected to be the direct suggestion response model.
        this.callback.onSuggestionsLoaded((SuggestionListDirectResponseModel) response);
    }

    @Override
    public final void onFailureRequest(Call call, Throwable throwable) {
        // Throwable.getMessage may return null, and that null is passed on to the callback
        // unchanged.
        this.callback.onFailed(throwable.getMessage());
    }
}

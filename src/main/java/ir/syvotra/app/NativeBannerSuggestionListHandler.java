/*
 * Adapts network callbacks for a native banner suggestion-list request to a
 * SuggestionListCallback: a success forwards the parsed response, while an error body or a
 * transport failure becomes an onFailed message.
 */
package ir.syvotra.app;

import ir.syvotra.app.models.responseModels.DefaultErrorModel;
import ir.syvotra.app.models.suggestionList.SuggestionListNativeBannerResponseModel;
import ir.syvotra.app.network.ResponseWithErrorHandling;

import retrofit2.Call;

class NativeBannerSuggestionListHandler extends ResponseWithErrorHandling {
    public final SuggestionListCallback listener;

    public NativeBannerSuggestionListHandler(SuggestionListCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onErrorRequest(Call call, Object errorBody) {
        // The cast requires the network layer to deliver the error body as DefaultErrorModel; any
        // other type throws ClassCastException.
        DefaultErrorModel error = (DefaultErrorModel) errorBody;
        listener.onFailed(error.getMessage());
    }

    @Override
    public final void onResponseRequest(Call call, Object response) {
        SuggestionListNativeBannerResponseModel r = (SuggestionListNativeBannerResponseModel) response;
        listener.onSuggestionsLoaded(r);
    }

    @Override
    public final void onFailureRequest(Call call, Throwable t) {
        // Transport failures pass the throwable's message, which may be null.
        listener.onFailed(t.getMessage());
    }
}

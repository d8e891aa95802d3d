/*
 * Routes each outcome of a direct ad call to a DirectAdLoader. A parsed answer goes to
 * onSuggestions, while an error body or a transport failure goes to onFailed with its message.
 */
package ir.syvotra.app;

import ir.syvotra.app.models.responseModels.DefaultErrorModel;
import ir.syvotra.app.models.suggestionList.SuggestionListDirectResponseModel;
import ir.syvotra.app.network.ResponseWithErrorHandling;

import retrofit2.Call;

/** Hands the ad server's answer to a direct ad request to its loader. */
public final class DirectAdResponseListener extends ResponseWithErrorHandling<SuggestionListDirectResponseModel, DefaultErrorModel> {
    private final DirectAdLoader loader;

    public DirectAdResponseListener(DirectAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onResponseRequest(Call<SuggestionListDirectResponseModel> call, SuggestionListDirectResponseModel response) {
        loader.onSuggestions(response);
    }

    @Override
    public void onErrorRequest(Call<SuggestionListDirectResponseModel> call, DefaultErrorModel error) {
        loader.onFailed(error.getMessage());
    }

    @Override
    public void onFailureRequest(Call<SuggestionListDirectResponseModel> call, Throwable t) {
        // A throwable without a message passes null, which the loader replaces with "Ad request
        // failed".
        loader.onFailed(t.getMessage());
    }
}

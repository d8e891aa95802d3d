/*
 * Adapts suggestion-list results for native banners: failures pass their message straight to the
 * wrapped callback, while loaded responses are handed, with the stored context and a false flag,
 * to AdSuggestionHelper.deliverSuggestion.
 */
package ir.syvotra.app;

import android.content.Context;

import ir.syvotra.app.models.suggestionList.SuggestionListNativeBannerResponseModel;
import ir.syvotra.app.models.suggestionList.SuggestionListResponseModel;

public final class NativeBannerSuggestionCallback implements SuggestionListCallback {
    public final Context context;
    public final AdSuggestionCallback callback;

    public NativeBannerSuggestionCallback(Context context, AdSuggestionCallback adSuggestionCallback) {
        this.context = context;
        this.callback = adSuggestionCallback;
    }

    @Override
    public final void onFailed(String message) {
        this.callback.onFailed(message);
    }

    @Override
    public final void onSuggestionsLoaded(SuggestionListResponseModel rsp) {
        // The response must be a SuggestionListNativeBannerResponseModel; any other subtype throws
        // ClassCastException here.
        AdSuggestionHelper.deliverSuggestion(this.context, (SuggestionListNativeBannerResponseModel) rsp, false, this.callback);
    }
}

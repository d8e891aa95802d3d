package ir.syvotra.app.models.suggestionList;

import ir.syvotra.app.models.suggestions.NativeBannerAdSuggestion;

/** The ad server's NativeBanner suggestions. */
public class SuggestionListNativeBannerResponseModel extends SuggestionListResponseModel<NativeBannerAdSuggestion> {
}

package ir.syvotra.app.models.suggestionList;

import ir.syvotra.app.models.suggestions.NativeVideoAdSuggestion;

/** The ad server's NativeVideo suggestions. */
public class SuggestionListNativeVideoResponseModel extends SuggestionListResponseModel<NativeVideoAdSuggestion> {
}

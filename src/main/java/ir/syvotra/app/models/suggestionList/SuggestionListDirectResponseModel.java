package ir.syvotra.app.models.suggestionList;

import ir.syvotra.app.models.suggestions.DirectAdSuggestion;

/** The ad server's Direct suggestions. */
public class SuggestionListDirectResponseModel extends SuggestionListResponseModel<DirectAdSuggestion> {
}

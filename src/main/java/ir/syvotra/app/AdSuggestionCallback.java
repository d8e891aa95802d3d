/*
 * Callback pair that reports either a loaded ad suggestion or a failure message.
 */
package ir.syvotra.app;

import ir.syvotra.app.models.suggestions.BaseAdSuggestion;

public interface AdSuggestionCallback {
    void onSuggestionLoaded(BaseAdSuggestion bannerSuggestion);

    void onFailed(String errorDetail);
}

/*
 * Forwards a loaded suggestion or a failure reason to AdLoadCallbackImpl, then releases the
 * request slot in both cases.
 */
package ir.syvotra.app;

import ir.syvotra.app.models.suggestions.BaseAdSuggestion;
import ir.syvotra.app.models.suggestions.NativeBannerAdSuggestion;

public final class SuggestionCallbackImpl implements AdSuggestionCallback {

    public final AdLoadCallbackImpl adManager;
    public final AdRequest slot;

    public SuggestionCallbackImpl(AdLoadCallbackImpl adManager, AdRequest slot) {
        this.adManager = adManager;
        this.slot = slot;
    }
    @Override
    public final void onSuggestionLoaded(BaseAdSuggestion nativeAdSuggestion) {

        // The cast assumes a native banner suggestion; any other subtype throws ClassCastException
        // before the slot is released.
        adManager.handleSuggestion((NativeBannerAdSuggestion) nativeAdSuggestion);

        adManager.release(slot);
    }

    @Override
    public final void onFailed(String reason) {

        adManager.handleFailure(reason);

        adManager.release(slot);
    }
}

/*
 * Fills SyvotraAdModel's contract for native banners with one plain field; getAdSuggestion returns
 * null until setAdSuggestion has stored a suggestion.
 */
package ir.syvotra.app.models.syvotraModel;

import ir.syvotra.app.models.suggestions.NativeBannerAdSuggestion;

/** A native banner ad held by the SDK. */
public class SyvotraNativeBannerAdModel extends SyvotraAdModel<NativeBannerAdSuggestion> {
    private NativeBannerAdSuggestion adSuggestion;

    @Override
    public NativeBannerAdSuggestion getAdSuggestion() {
        return adSuggestion;
    }

    @Override
    public void setAdSuggestion(NativeBannerAdSuggestion adSuggestion) {
        this.adSuggestion = adSuggestion;
    }
}

/*
 * Decides whether a direct creative can be shown, based on its call-to-action type. Interstitial
 * and rewarded video need a cta URL and an action of type 1 with an action URL. An interstitial
 * banner needs only a cta URL, and every other type is rejected.
 */
package ir.syvotra.app.models.wrappers;

import ir.syvotra.app.models.AdTypeEnum;
import ir.syvotra.app.models.creatives.DirectCreativeModel;

public class DirectCreativeWrapper extends DirectCreativeModel {

    @Override
    public boolean isSupported() {
        boolean isDirectSupported;
        if (getCtaType() == null) return false;
        if (getCtaType() == AdTypeEnum.INTERSTITIAL_VIDEO || getCtaType() == AdTypeEnum.REWARDED_VIDEO) {
            if (getAction() == null || getCtaUrl() == null) return false;
            if (getAction().getType() == null) return false;
            // Example: a rewarded video with a cta URL but an action of type 2 is unsupported,
            // even if it has an action URL.
            isDirectSupported = getAction().getType() == 1
                    && getAction().getActionUrl() != null;
        } else if (getCtaType() == AdTypeEnum.INTERSTITIAL_BANNER) {
            isDirectSupported = getCtaUrl() != null;
        } else return false;
        return isDirectSupported;
    }

    @Override
    public boolean isValid() {
        // isSupported already returns true only with a non-null cta URL and type, so this result
        // matches isSupported.
        return getCtaUrl() != null
                && getCtaType() != null
                && isSupported();
    }
}

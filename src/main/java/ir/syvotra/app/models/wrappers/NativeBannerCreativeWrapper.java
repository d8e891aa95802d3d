/*
 * Checks that a native banner creative has everything needed to render it, including an icon, a
 * call-to-action URL and a known creative type.
 */
package ir.syvotra.app.models.wrappers;

import ir.syvotra.app.models.CreativeTypeEnum;
import ir.syvotra.app.models.creatives.NativeBannerCreativeModel;

public class NativeBannerCreativeWrapper extends NativeBannerCreativeModel {

    @Override
    public boolean isSupported() {
        return getIconUrl() != null
                && getCallToActionUrl() != null
                && getCreativeType() != null
                && (getCreativeType() == CreativeTypeEnum.CONTENT
                || getCreativeType() == CreativeTypeEnum.INSTALL && getRate() != null)
                && (getPortraitStaticImageUrl() != null || getLandscapeStaticImageUrl() != null);
    }

    @Override
    public boolean isValid() {
        return getCallToActionUrl() != null && isSupported();
    }
}

/*
 * Checks that a native video creative has an icon, call-to-action text and URL, a video URL and a
 * creative type. An INSTALL type must also carry a rating, while CONTENT does not need one.
 */
package ir.syvotra.app.models.wrappers;

import ir.syvotra.app.models.CreativeTypeEnum;
import ir.syvotra.app.models.creatives.NativeVideoCreativeModel;

public class NativeVideoCreativeWrapper extends NativeVideoCreativeModel {

    @Override
    public boolean isSupported() {
        return getIconUrl() != null &&
                getCallToActionText() != null &&
                getCallToActionUrl() != null &&
                getCreativeType() != null &&
                (getCreativeType() == CreativeTypeEnum.CONTENT || getCreativeType() == CreativeTypeEnum.INSTALL && getRate() != null) &&
                getVideoUrl() != null;
    }

    @Override
    public boolean isValid() {
        // The extra call-to-action checks repeat conditions inside isSupported, so this result
        // matches isSupported.
        return getCallToActionUrl() != null && getCallToActionText() != null && isSupported();
    }
}

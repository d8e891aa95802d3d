/*
 * Copies the banner type and zone id from XML attributes onto a banner view and its web view. The
 * web view is then initialized, but only once the platform controller reports it is initialized.
 */
package ir.syvotra.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import ir.syvotra.app.bannerads.SyvotraBannerType;
import ir.syvotra.app.bannerads.SyvotraBannerView;
import ir.syvotra.app.bannerads.SyvotraBannerWebView;
import ir.syvotra.app.models.SdkPlatformEnum;

public abstract class BannerViewInitializer {
    public static void initBannerView(SyvotraBannerView bannerView, SyvotraBannerWebView webView, Context context, AttributeSet attrs, SdkPlatformEnum sdkPlatform) {
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, AppResources.styleable.SyvotraBannerView, 0, 0);

            try {
                // -1 is the fallback when the banner type attribute is absent. The same raw value
                // is converted for both views, so they always agree.
                int bannerTypeVal = attributes.getInt(AppResources.styleable.SyvotraBannerView_syvotra_banner_type, -1);
                bannerView.mBannerType = SyvotraBannerType.fromValue(bannerTypeVal);
                webView.mBannerType = SyvotraBannerType.fromValue(bannerTypeVal);
                webView.mZoneId = attributes.getString(AppResources.styleable.SyvotraBannerView_syvotra_zone_id);
            } finally {
                // Recycling in finally releases the TypedArray even if reading an attribute
                // throws.
                attributes.recycle();
            }
        }

        // Before platform initialization the attribute values stay stored on the views, but
        // initialize is not called.
        if (!SyvotraPlatformController.initialized) {
            return;
        }

        webView.initialize(context, sdkPlatform);
    }
}

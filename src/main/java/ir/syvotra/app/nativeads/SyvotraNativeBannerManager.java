/*
 * Static entry points for native banner ads, all backed by the AdCacheRepository singleton for the
 * given context. Request methods build an AdRequest and hand it to that repository. Later calls
 * look up a cached ad model by placement id and suggestion id, then bind it to a view, build a
 * SyvotraNativeBanner value, open its call-to-action URL or send click, doing and done reports.
 * Every public getAd overload except the deprecated one, and both getMultipleAds methods, funnel
 * into the private getAd. SyvotraPlatformController must be initialized before any request or
 * inflate call. The nested Builder collects layout templates and view ids and inflates a view
 * manager.
 */
package ir.syvotra.app.nativeads;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import ir.syvotra.app.AdCache;
import ir.syvotra.app.AdCacheRepository;
import ir.syvotra.app.AdParamValidator;
import ir.syvotra.app.AdRequest;
import ir.syvotra.app.AppResources;
import ir.syvotra.app.CacheSize;
import ir.syvotra.app.Logger;
import ir.syvotra.app.NativeBannerViewIds;
import ir.syvotra.app.NoProguard;
import ir.syvotra.app.UiUtils;
import ir.syvotra.app.UrlOpener;
import ir.syvotra.app.SyvotraAdRequestListener;
import ir.syvotra.app.SyvotraPlatformController;
import ir.syvotra.app.models.AdTypeEnum;
import ir.syvotra.app.models.SdkPlatformEnum;
import ir.syvotra.app.models.syvotraModel.SyvotraNativeBannerAdModel;

import java.util.HashMap;

import q.Nullable2;

/**
 * Only static members and a private constructor, so the class is used without instances.
 */
public class SyvotraNativeBannerManager implements NoProguard {
    private static final String TAG = "SyvotraNativeBannerManager";
    /**
     * Upper bound for getMultipleAds. A larger maximumCount is cut down to this value, not
     * rejected.
     */
    private static final int POSSIBLE_MAX_REQUEST_COUNT = 5;
    /**
     * This count is passed to every cache lookup and to every single-ad request, so single-ad
     * lookups and requests use the same count value.
     */
    private static final int DEFAULT_REQUEST_COUNT = 1;
    /**
     * Used whenever the caller gives no banner type. Its getValue() result is what goes into the
     * AdRequest.
     */
    private static final SyvotraNativeBannerType DEFAULT_BANNER_TYPE = SyvotraNativeBannerType.BANNER_1136x640;

    private SyvotraNativeBannerManager() {
    }

    /**
     * Same as the overload below with removePadding false. The looked-up model goes to bind
     * without a null check, so an ad that is not cached reaches bind as null.
     */
    public static void bindAd(Context context, SyvotraNativeBannerViewManager viewManager, String placementId, String suggestionId) {
        SyvotraNativeBannerAdModel adModel = (SyvotraNativeBannerAdModel) AdCacheRepository
                .getInstance(context)
                .getAd(placementId, suggestionId, DEFAULT_REQUEST_COUNT);
        viewManager.bind(adModel, false);
    }

    public static void bindAd(Context context, SyvotraNativeBannerViewManager viewManager,
                              String placementId, String suggestionId, boolean removePadding) {
        SyvotraNativeBannerAdModel adModel = (SyvotraNativeBannerAdModel) AdCacheRepository
                .getInstance(context)
                .getAd(placementId, suggestionId, DEFAULT_REQUEST_COUNT);
        viewManager.bind(adModel, removePadding);
    }

    /**
     * Creates a native banner cache for the placement unless one already exists.
     */
    public static void createCache(Context context, String placementId, CacheSize cacheSize) {
        // Logs and returns without creating any cache when the platform is not initialized. No
        // error reaches the caller.
        if (!SyvotraPlatformController.initialized) {
            Logger.logError("Syvotra must be initialized before requesting ad");
            return;
        }

        AdCacheRepository adCacheRepository = AdCacheRepository.getInstance(context);
        AdTypeEnum adType = AdTypeEnum.NATIVE_BANNER;
        // An existing cache for the placement is kept as is. A second call with a different
        // cacheSize changes nothing.
        if (adCacheRepository.cacheMap.containsKey(placementId)) return;
        adCacheRepository.createCache(placementId, adType, cacheSize,
                DEFAULT_REQUEST_COUNT);
    }

    /**
     * Requests a native banner and reports the result through a NativeAdRequestListener.
     */
    @Deprecated
    public static void getAd(final Context context, String placementId, final NativeAdRequestListener listener) {
        // This clears the whole shared bitmap cache, for every placement, on each call. It runs
        // before the initialization check, so it also happens when the request is refused.
        UiUtils.bitmapCache.evictAll();
        if (!SyvotraPlatformController.initialized) {
            Logger.logError("Syvotra must be initialized before requesting ad");
            if (listener != null)
                listener.onFailed("Syvotra must be initialized before requesting ad");
            return;
        }

        // Adapts the newer listener to the old interface. The single ad model string becomes a
        // one-element array, and with a null listener both outcomes are dropped.
        SyvotraAdRequestListener requestListener = new SyvotraAdRequestListener() {

            @Override
            public void onError(String error) {
                if (listener != null) {
                    listener.onFailed(error);
                }
            }

            @Override
            public void onAdAvailable(String syvotraAdModel) {
                if (listener != null) {
                    listener.onResponse(new String[]{syvotraAdModel});
                }
            }
        };

        AdTypeEnum adType = AdTypeEnum.NATIVE_BANNER;
        // This request is built here instead of through the private getAd, so it is never checked
        // by AdParamValidator. It always uses the SYVOTRA platform, the default banner type and
        // null extra params.
        AdRequest adRequest = new AdRequest(
                placementId, adType, requestListener, null,
                SdkPlatformEnum.SYVOTRA, DEFAULT_BANNER_TYPE.getValue(), null);
        AdCacheRepository.getInstance(context).applyRequest(adRequest, DEFAULT_REQUEST_COUNT);
    }


    /**
     * Simplest form: SYVOTRA platform, default banner type, one ad, no extra params.
     */
    public static void getAd(Context context, String placementId, SyvotraAdRequestListener listener) {
        getAd(context, placementId, SdkPlatformEnum.SYVOTRA, DEFAULT_BANNER_TYPE,
                DEFAULT_REQUEST_COUNT, null, listener);
    }

    /**
     * The getAdSyvotra variants differ from getAd only in requesting with
     * SdkPlatformEnum.SYVOTRA_PLUS.
     */
    public static void getAdSyvotra(Context context, String placementId, SyvotraAdRequestListener listener) {
        getAd(context, placementId, SdkPlatformEnum.SYVOTRA_PLUS, DEFAULT_BANNER_TYPE,
                DEFAULT_REQUEST_COUNT, null, listener);
    }

    public static void getAd(Context context, String placementId,
                             SyvotraNativeBannerType bannerType,
                             SyvotraAdRequestListener listener) {
        getAd(context, placementId, SdkPlatformEnum.SYVOTRA,
                bannerType, DEFAULT_REQUEST_COUNT, null, listener);
    }

    public static void getAdSyvotra(Context context,
                                        String placementId,
                                        SyvotraNativeBannerType bannerType,
                                        HashMap<String, String> extraParams,
                                        SyvotraAdRequestListener listener) {
        getAd(context, placementId, SdkPlatformEnum.SYVOTRA_PLUS,
                bannerType, DEFAULT_REQUEST_COUNT, extraParams, listener);
    }

    public static void getAd(Context context, String placementId,
                             HashMap<String, String> extraParams,
                             SyvotraAdRequestListener listener) {
        getAd(context, placementId, SdkPlatformEnum.SYVOTRA, DEFAULT_BANNER_TYPE,
                DEFAULT_REQUEST_COUNT, extraParams, listener);
    }

    public static void getAdSyvotra(Context context, String placementId,
                                        HashMap<String, String> extraParams,
                                        SyvotraAdRequestListener listener) {
        getAd(context, placementId, SdkPlatformEnum.SYVOTRA_PLUS, DEFAULT_BANNER_TYPE,
                DEFAULT_REQUEST_COUNT, extraParams, listener);
    }

    public static void getAd(Context context, String placementId,
                             SyvotraNativeBannerType bannerType,
                             HashMap<String, String> extraParams,
                             SyvotraAdRequestListener listener) {
        getAd(context, placementId, SdkPlatformEnum.SYVOTRA,
                bannerType, DEFAULT_REQUEST_COUNT, extraParams, listener);
    }

    /**
     * Requests up to maximumCount ads on the SYVOTRA platform with the default banner type and
     * no extra params.
     */
    public static void getMultipleAds(Context context, String placementId,
                                      int maximumCount,
                                      SyvotraAdRequestListener listener) {
        // Values of 1 or less, including zero and negatives, are refused with an error log. The
        // listener is not called, so the caller gets no callback at all.
        if (maximumCount <= 1) {
            Logger.writeLog(
                    false, Log.ERROR, Logger.buildTag(TAG),
                    "getMultipleAds: maximumCount must be greater than 1",
                    null);
            return;
        }

        // Example: maximumCount 8 logs a warning and requests 5 ads. Values from 2 to 5 pass
        // through unchanged.
        if (maximumCount > POSSIBLE_MAX_REQUEST_COUNT) {
            Logger.writeLog(
                    false, Log.WARN, Logger.buildTag(TAG),
                    "getMultipleAds: maximumCount is " + POSSIBLE_MAX_REQUEST_COUNT,
                    null);
            getAd(context, placementId, SdkPlatformEnum.SYVOTRA, DEFAULT_BANNER_TYPE,
                    POSSIBLE_MAX_REQUEST_COUNT, null, listener);
            return;
        }

        getAd(context, placementId, SdkPlatformEnum.SYVOTRA, DEFAULT_BANNER_TYPE,
                maximumCount, null, listener);
    }

    /**
     * Same rules as the overload above, but with a caller-chosen banner type instead of the
     * default.
     */
    public static void getMultipleAds(Context context, String placementId,
                                      int maximumCount, SyvotraNativeBannerType bannerType,
                                      SyvotraAdRequestListener listener) {
        if (maximumCount <= 1) {
            Logger.writeLog(
                    false, Log.ERROR, Logger.buildTag(TAG),
                    "getMultipleAds: maximumCount must be greater than 1",
                    null);
            return;
        }

        if (maximumCount > POSSIBLE_MAX_REQUEST_COUNT) {
            Logger.writeLog(
                    false, Log.WARN, Logger.buildTag(TAG),
                    "getMultipleAds: maximumCount is " + POSSIBLE_MAX_REQUEST_COUNT,
                    null);
            getAd(context, placementId, SdkPlatformEnum.SYVOTRA, bannerType,
                    POSSIBLE_MAX_REQUEST_COUNT, null, listener);
            return;
        }

        getAd(context, placementId, SdkPlatformEnum.SYVOTRA, bannerType,
                maximumCount, null, listener);
    }

    /**
     * Common path for all non-deprecated requests. It checks initialization first, then validates
     * extraParams, and only then applies the request with the given count. A failed check logs,
     * reports through onError when a listener exists, and returns. A null bannerType throws
     * NullPointerException at getValue().
     */
    private static void getAd(Context context, String placementId, SdkPlatformEnum sdkPlatformEnum,
                              SyvotraNativeBannerType bannerType, int count,
                              HashMap<String, String> extraParams,
                              SyvotraAdRequestListener listener) {
        if (!SyvotraPlatformController.initialized) {
            Logger.logError("Syvotra must be initialized before requesting ad");
            if (listener != null)
                listener.onError("Syvotra must be initialized before requesting ad");
            return;
        }

        // The validator's verdict alone decides here. Many callers pass null extraParams, so their
        // requests depend on how the validator treats null.
        if (!AdParamValidator.getInstance().isValidParams(extraParams)) {
            Logger.logError("ExtraParams is not valid.");
            if (listener != null) listener.onError("ExtraParams is not valid.");
            return;
        }

        AdTypeEnum adType = AdTypeEnum.NATIVE_BANNER;
        AdRequest adRequest = new AdRequest(
                placementId, adType, listener, null,
                sdkPlatformEnum, bannerType.getValue(), extraParams);
        // The listener goes into the request as is, so callbacks for this ad come from the
        // repository.
        AdCacheRepository.getInstance(context).applyRequest(adRequest, count);
    }

    /**
     * The order is click report, then opening the call-to-action URL, then done report. Each step
     * looks up the ad again, so each one silently skips when the ad is missing.
     */
    public static void click(Context context, String placementId, String suggestionId) {
        clickReport(context, placementId, suggestionId);
        openAd(context, placementId, suggestionId);
        done(context, placementId, suggestionId);
    }

    private static void clickReport(Context context, String placementId, String suggestionId) {
        SyvotraNativeBannerAdModel adModel = (SyvotraNativeBannerAdModel) AdCacheRepository
                .getInstance(context)
                .getAd(placementId, suggestionId, DEFAULT_REQUEST_COUNT);
        // Both the model and its suggestion must be present, because the next line dereferences
        // the suggestion.
        if (isAdWrapperInvalid(adModel)) return;
        adModel.getAdSuggestion().reportAdIsClick(context);
    }

    /**
     * Reachable from outside only through getNativeBannerObject(Context, ...) and
     * recordSyvotraDoing.
     */
    private static void doing(Context context, String placementId, String suggestionId) {
        SyvotraNativeBannerAdModel adModel = (SyvotraNativeBannerAdModel) AdCacheRepository
                .getInstance(context)
                .getAd(placementId, suggestionId, DEFAULT_REQUEST_COUNT);
        if (isAdWrapperInvalid(adModel)) return;
        adModel.getAdSuggestion().reportAdIsDoing(context);
    }

    private static void done(Context context, String placementId, String suggestionId) {
        SyvotraNativeBannerAdModel adModel = (SyvotraNativeBannerAdModel) AdCacheRepository
                .getInstance(context)
                .getAd(placementId, suggestionId, DEFAULT_REQUEST_COUNT);
        if (isAdWrapperInvalid(adModel)) return;
        adModel.getAdSuggestion().reportAdIsDone(context);
    }

    /**
     * Builds the banner value without recording a doing report, unlike
     * getNativeBannerObject(Context, ...). Returns null when the ad or its suggestion is missing.
     */
    @Nullable2
    public static SyvotraNativeBanner getNativeBannerObjectForSyvotra(Context context,
                                                                              String placementId,
                                                                              String suggestionId) {
        SyvotraNativeBannerAdModel adModel = (SyvotraNativeBannerAdModel) AdCacheRepository
                .getInstance(context)
                .getAd(placementId, suggestionId, DEFAULT_REQUEST_COUNT);
        if (isAdWrapperInvalid(adModel)) return null;
        return getNativeBannerObject(adModel);
    }

    /**
     * Returns the banner data and also records the doing report for the ad.
     */
    @Nullable2
    public static SyvotraNativeBanner getNativeBannerObject(Context context,
                                                                String placementId,
                                                                String suggestionId) {
        SyvotraNativeBannerAdModel adModel = (SyvotraNativeBannerAdModel) AdCacheRepository
                .getInstance(context)
                .getAd(placementId, suggestionId, DEFAULT_REQUEST_COUNT);
        if (isAdWrapperInvalid(adModel)) return null;
        // The doing report is sent before the value is built. doing runs its own repository
        // lookup, so the ad is looked up twice here.
        doing(context, placementId, suggestionId);
        return getNativeBannerObject(adModel);
    }

    /**
     * Nothing is null-checked here, so a null model, suggestion, suggestion id or creative throws
     * NullPointerException. The Context overloads call this only after isAdWrapperInvalid passes,
     * which still does not check the creative.
     */
    public static SyvotraNativeBanner getNativeBannerObject(SyvotraNativeBannerAdModel adModel) {
        return new SyvotraNativeBanner(
                adModel.getAdSuggestion().getSuggestionId().toString(),
                adModel.getAdSuggestion().getTitle(),
                adModel.getAdSuggestion().getDescription(),
                adModel.getAdSuggestion().getIconUrl(),
                adModel.getAdSuggestion().getCreative().getCallToActionText(),
                adModel.getAdSuggestion().getCreative().getPortraitStaticImageUrl(),
                adModel.getAdSuggestion().getCreative().getLandscapeStaticImageUrl());
    }

    /**
     * True when the lookup found nothing or found a model with no suggestion. Every caller then
     * returns early or returns null.
     */
    private static boolean isAdWrapperInvalid(SyvotraNativeBannerAdModel adModel) {
        return adModel == null || adModel.getAdSuggestion() == null;
    }

    private static void openAd(Context context, String placementId, String suggestionId) {
        SyvotraNativeBannerAdModel adModel = (SyvotraNativeBannerAdModel) AdCacheRepository
                .getInstance(context)
                .getAd(placementId, suggestionId, DEFAULT_REQUEST_COUNT);
        if (isAdWrapperInvalid(adModel)) return;
        // The URL is passed to UrlOpener unchecked, and getCreative() is not null-checked first.
        UrlOpener.openUrl(context, adModel.getAdSuggestion().getCreative().getCallToActionUrl());
    }

    /**
     * Reads cacheMap directly, so a cache must already be registered under placementId. If none
     * is, adCache is null and the next call throws NullPointerException.
     */
    public static void onSaveInstanceState(Context ctx, String placementId, Bundle bundle) {
        AdCacheRepository adCacheRepository = AdCacheRepository.getInstance(ctx);
        AdCache adCache = adCacheRepository.cacheMap.get(placementId);
        adCache.onSaveInstanceState(bundle);
    }

    public static void onRestoreInstanceState(Context ctx, String placementId, Bundle bundle) {
        AdCacheRepository adCacheRepository = AdCacheRepository.getInstance(ctx);
        // Unlike onSaveInstanceState, this goes through getCache with a null ad type instead of
        // reading cacheMap directly.
        AdCache adCache = adCacheRepository.getCache(placementId, null, DEFAULT_REQUEST_COUNT);
        adCache.onRestoreInstanceState(bundle);
    }

    public static void recordSyvotraDoing(Context context, String placementId, String suggestionId) {
        // Public wrapper so callers can send the doing report without building a banner object.
        SyvotraNativeBannerManager.doing(context, placementId, suggestionId);
    }

    public static class Builder implements NoProguard {

        /**
         * Each view id defaults to the SDK's own resource id. Setters are needed only when a
         * custom template uses different ids.
         */
        private int titleId = AppResources.id.syvotra_nativead_title;
        private int descriptionId = AppResources.id.syvotra_nativead_description;
        private int bannerId = AppResources.id.syvotra_nativead_banner;
        private int logoId = AppResources.id.syvotra_nativead_logo;
        private int ctaButtonId = AppResources.id.syvotra_nativead_cta;
        private int sponsoredId = AppResources.id.syvotra_nativead_sponsored;
        /**
         * There is no setter for the rating bar id, so it always keeps this default.
         */
        private int rateBarId = AppResources.id.syvotra_nativead_rating;
        private int clickableId = AppResources.id.syvotra_nativead_cta_view;

        /**
         * Both templates stay 0 unless set, and they go to createAdView unchanged.
         */
        private int appInstallationViewTemplate;
        private int contentViewTemplate;
        private NativeAdShowListener nativeAdShowListener;
        private ViewGroup parentView;

        public Builder setAppInstallationViewTemplate(int appInstallationViewTemplate) {
            this.appInstallationViewTemplate = appInstallationViewTemplate;
            return this;
        }

        public Builder setBannerId(int bannerId) {
            this.bannerId = bannerId;
            return this;
        }

        public Builder setCTAButtonId(int ctaButtonId) {
            this.ctaButtonId = ctaButtonId;
            return this;
        }

        public Builder setClickableViewId(int clickableViewId) {
            this.clickableId = clickableViewId;
            return this;
        }

        public Builder setContentViewTemplate(int contentViewTemplate) {
            this.contentViewTemplate = contentViewTemplate;
            return this;
        }

        public Builder setDescriptionId(int descriptionId) {
            this.descriptionId = descriptionId;
            return this;
        }

        public Builder setLogoId(int logoId) {
            this.logoId = logoId;
            return this;
        }

        public Builder setParentView(ViewGroup parentView) {
            this.parentView = parentView;
            return this;
        }

        public Builder setSponsoredId(int sponsoredId) {
            this.sponsoredId = sponsoredId;
            return this;
        }

        public Builder setTitleId(int titleId) {
            this.titleId = titleId;
            return this;
        }

        public Builder withShowListener(NativeAdShowListener nativeAdShowListener) {
            this.nativeAdShowListener = nativeAdShowListener;
            return this;
        }

        /**
         * Returns null when the platform is not initialized, so callers must check for it. The
         * show listener is attached before createAdView runs, and an unset parentView is passed as
         * null.
         */
        public SyvotraNativeBannerViewManager inflateTemplate(Context context) {
            if (!SyvotraPlatformController.initialized) {
                Logger.logError("Syvotra must be initialized before requesting ad");
                return null;
            }

            SyvotraNativeBannerViewManager viewManager = new SyvotraNativeBannerViewManager(context);
            viewManager.setNativeAdShowListener(nativeAdShowListener);
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            return viewManager
                    .createAdView(layoutInflater, parentView, contentViewTemplate,
                            appInstallationViewTemplate, makeIds());
        }

        private NativeBannerViewIds makeIds() {
            // Every id field is then overwritten from the builder, so the ids object always
            // carries the builder's current values.
            NativeBannerViewIds ids = new NativeBannerViewIds(0);
            ids.logoId = logoId;
            ids.bannerId = bannerId;
            ids.titleId = titleId;
            ids.descriptionId = descriptionId;
            ids.ctaButtonId = ctaButtonId;
            ids.sponsoredId = sponsoredId;
            ids.rateBarId = rateBarId;
            ids.clickableId = clickableId;
            return ids;
        }
    }
}

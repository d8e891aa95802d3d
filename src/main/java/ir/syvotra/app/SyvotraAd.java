/*
 * Holds one ad loaded for a zone: the DirectAdSuggestion plus the zone ID, cache time and request
 * options set by the loader. The type checks read the creative's CTA type. show passes the stored
 * zone and the suggestion ID to SyvotraPlatformController.showAdAsync.
 */
package ir.syvotra.app;

import android.content.Context;

import ir.syvotra.app.models.AdTypeEnum;
import ir.syvotra.app.models.suggestions.DirectAdSuggestion;
import ir.syvotra.app.models.syvotraModel.SyvotraAdModel;

public class SyvotraAd extends SyvotraAdModel<DirectAdSuggestion> implements NoProguard {
    private static final String TAG = "SyvotraAd";
    @Deprecated
    public void show(Context context, SyvotraShowOptions showOptions) {
        this.show(context, showOptions, null);
    }

    @Override
    public DirectAdSuggestion getAdSuggestion() {
        return ad;
    }

    @Override
    public void setAdSuggestion(DirectAdSuggestion ad) {
        this.ad = ad;
    }

    private DirectAdSuggestion ad = null;
    private Long cacheTime = null;
    private String zoneId = null;
    private SyvotraAdRequestOptions requestOptions = null;

    /**
     * Null options are replaced with defaults. The ad must be set, because getId reads it.
     */
    @Deprecated
    public void show(Context context, SyvotraShowOptions showOptions, SyvotraAdShowListener listener) {
        if (showOptions == null) {
            showOptions = new SyvotraShowOptions();
        }
        SyvotraPlatformController.showAdAsync(context, this.zoneId, getId(), showOptions, listener);
    }


    public DirectAdSuggestion getAd() {
        return getAdSuggestion();
    }

    /**
     * Null until setCacheTime is called.
     */
    public Long getCacheTime() {
        return cacheTime;
    }

    /**
     * Needs a non-null ad. Returns null when the suggestion has no ID, and otherwise the ID's
     * string form.
     */
    public String getId() {
        if (this.getAd().getSuggestionId() == null) {
            return null;
        }
        return this.getAd().getSuggestionId().toString();
    }

    public SyvotraAdRequestOptions getRequestOptions() {
        return requestOptions;
    }

    public String getZoneId() {
        return zoneId;
    }

    /**
     * False whenever the ad, its creative or its CTA type is missing.
     */
    public boolean isBannerAd() {
        return ad != null
                && ad.getCreative() != null
                && ad.getCreative().getCtaType() != null
                && ad.getCreative().getCtaType() == AdTypeEnum.INTERSTITIAL_BANNER;
    }

    public boolean isRewardedAd() {
        return ad != null
                && ad.getCreative() != null
                && ad.getCreative().getCtaType() != null
                && ad.getCreative().getCtaType() == AdTypeEnum.REWARDED_VIDEO;
    }

    /**
     * Rewarded video also counts as video, so a REWARDED_VIDEO ad is true here and in
     * isRewardedAd.
     */
    public boolean isVideoAd() {
        return ad != null
                && ad.getCreative() != null
                && ad.getCreative().getCtaType() != null
                && (ad.getCreative().getCtaType() == AdTypeEnum.REWARDED_VIDEO
                        || ad.getCreative().getCtaType() == AdTypeEnum.INTERSTITIAL_VIDEO);
    }

    public void setCacheTime(Long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setRequestOptions(SyvotraAdRequestOptions requestOptions) {
        this.requestOptions = requestOptions;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }
}

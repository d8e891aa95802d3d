package ir.syvotra.app.models;

/** The kinds of ad zone. */
public enum AdTypeEnum {
    DIRECT_AD, INTERSTITIAL_VIDEO, INTERSTITIAL_BANNER, REWARDED_VIDEO, NATIVE_BANNER, NATIVE_VIDEO
}

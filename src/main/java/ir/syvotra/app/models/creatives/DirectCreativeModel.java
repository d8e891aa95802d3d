/*
 * Holds the fields Gson fills from a direct creative's JSON, each read through a getter. These are
 * the call-to-action kind and URL, the video URL, the VAST trackers, the skip rule, the click
 * action and the vibration pattern. The nested SkipStartPercentage and Action types carry their
 * own integer type codes. The class is abstract and leaves isSupported and isValid to subclasses.
 */
package ir.syvotra.app.models.creatives;

import com.google.gson.annotations.SerializedName;

import ir.syvotra.app.models.AdTypeEnum;
import ir.syvotra.app.models.responseModels.subModels.VastTrackingData;

/** The creative of a direct (interstitial or rewarded) ad: its kind, video and trackers, skip rule and action. */
public abstract class DirectCreativeModel extends BaseCreativeModel {

    /** When the skip button shows: type 1 uses the percentage of the video played. */
    public static class SkipStartPercentage implements java.io.Serializable {
        /**
         * Boxed, so a missing key leaves null rather than 0; callers comparing it to a code must
         * check for null first.
         */
        @SerializedName("type")
        private Integer type;
        @SerializedName("skipStartPercentage")
        private Integer skipStartPercentage;

        public Integer getType() {
            return type;
        }

        public Integer getSkipStartPercentage() {
            return skipStartPercentage;
        }
    }

    /** What a click does: type 1 opens the action URL. */
    public static class Action implements java.io.Serializable {
        @SerializedName("type")
        private Integer type;
        @SerializedName("actionUrl")
        private String actionUrl;

        public Integer getType() {
            return type;
        }

        public String getActionUrl() {
            return actionUrl;
        }
    }

    /**
     * Gson maps the JSON string to the AdTypeEnum constant of the same name, and an unknown name
     * yields null.
     */
    @SerializedName("ctaType")
    private AdTypeEnum ctaType;
    @SerializedName("ctaUrl")
    private String ctaUrl;
    @SerializedName("videoUrl")
    private String videoUrl;
    @SerializedName("vastTrackingData")
    private VastTrackingData vastTrackingData;
    @SerializedName("skipStartPercentage")
    private SkipStartPercentage skipStartPercentage;
    @SerializedName("action")
    private Action action;
    /**
     * Boxed longs as sent; null when the key is absent.
     */
    @SerializedName("vibrationPatterns")
    private java.util.List<Long> vibrationPatterns;

    public AdTypeEnum getCtaType() {
        return ctaType;
    }

    public String getCtaUrl() {
        return ctaUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public VastTrackingData getVastTrackingData() {
        return vastTrackingData;
    }

    public SkipStartPercentage getSkipStartPercentage() {
        return skipStartPercentage;
    }

    public java.util.List<Long> getVibrationPatterns() {
        return vibrationPatterns;
    }

    public Action getAction() {
        return action;
    }
}

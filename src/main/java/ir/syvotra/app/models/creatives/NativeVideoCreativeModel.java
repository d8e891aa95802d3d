package ir.syvotra.app.models.creatives;

import com.google.gson.annotations.SerializedName;

import ir.syvotra.app.models.responseModels.subModels.VastTrackingData;

/** The creative of a native video ad: the video and its trackers. */
public abstract class NativeVideoCreativeModel extends NativeBaseCreativeModel {
    @SerializedName("videoUrl")
    private String videoUrl;
    @SerializedName("vastTrackingData")
    private VastTrackingData vastTrackingData;

    public String getVideoUrl() {
        return videoUrl;
    }

    public VastTrackingData getVastTrackingData() {
        return vastTrackingData;
    }
}

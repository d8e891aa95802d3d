/*
 * Gson fills the tracker URL lists from their JSON keys. Each transient reported flag is skipped
 * by Gson and records in memory whether that event's URLs were already fired. Start, first
 * quartile, midpoint, third quartile, complete, skip and replay each pair a list with a flag, a
 * getter and a setter, so a caller can check the flag, fire the URLs and set it to avoid firing
 * twice. The mute, unmute and progress lists have no flag here, and none of the lists has a
 * setter.
 */
package ir.syvotra.app.models.responseModels.subModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The VAST tracker URLs of a video creative, and which of them were already called. */
public class VastTrackingData {
    @SerializedName("startTrackerUrls")
    private List<String> startTrackerUrls;
    /**
     * transient keeps Gson from reading or writing these flags, so every freshly parsed object
     * starts with all of them false and they never reach the JSON.
     */
    private transient boolean startTrackerReported;
    @SerializedName("firstQuartileTrackerUrls")
    private List<String> firstQuartileTrackerUrls;
    private transient boolean firstQuartileTrackerReported;
    @SerializedName("midpointTrackerUrls")
    private List<String> midpointTrackerUrls;
    private transient boolean midpointTrackerReported;
    @SerializedName("thirdQuartileTrackerUrls")
    private List<String> thirdQuartileTrackerUrls;
    private transient boolean thirdQuartileTrackerReported;
    @SerializedName("completeTrackerUrls")
    private List<String> completeTrackerUrls;
    private transient boolean completeTrackerReported;
    @SerializedName("skipTrackerUrls")
    private List<String> skipTrackerUrls;
    private transient boolean skipTrackerReported;
    @SerializedName("replayTrackerUrls")
    private List<String> replayTrackerUrls;
    private transient boolean replayTrackerReported;
    @SerializedName("muteTrackerUrls")
    private List<String> muteTrackerUrls;
    @SerializedName("unmuteTrackerUrls")
    private List<String> unmuteTrackerUrls;
    /**
     * Pairs of strings with no reported flag; they are stored as parsed, neither sorted nor
     * checked.
     */
    @SerializedName("progressTrackingUrls")
    private List<KeyValuePair<String, String>> progressTrackingUrls;

    /**
     * Every list getter returns the parsed list itself, or null when its key was missing.
     */
    public List<String> getMuteTrackerUrls() {
        return muteTrackerUrls;
    }

    public List<String> getUnmuteTrackerUrls() {
        return unmuteTrackerUrls;
    }

    public List<String> getStartTrackerUrls() {
        return startTrackerUrls;
    }

    public boolean isStartTrackerReported() {
        return startTrackerReported;
    }

    /**
     * Flags change only through these setters; passing false clears one, which lets that event's
     * URLs be reported again.
     */
    public void setStartTrackerReported(boolean reported) {
        startTrackerReported = reported;
    }

    public List<String> getFirstQuartileTrackerUrls() {
        return firstQuartileTrackerUrls;
    }

    public boolean isFirstQuartileTrackerReported() {
        return firstQuartileTrackerReported;
    }

    public void setFirstQuartileTrackerReported(boolean reported) {
        firstQuartileTrackerReported = reported;
    }

    public List<String> getMidpointTrackerUrls() {
        return midpointTrackerUrls;
    }

    public boolean isMidpointTrackerReported() {
        return midpointTrackerReported;
    }

    public void setMidpointTrackerReported(boolean reported) {
        midpointTrackerReported = reported;
    }

    public List<String> getThirdQuartileTrackerUrls() {
        return thirdQuartileTrackerUrls;
    }

    public boolean isThirdQuartileTrackerReported() {
        return thirdQuartileTrackerReported;
    }

    public void setThirdQuartileTrackerReported(boolean reported) {
        thirdQuartileTrackerReported = reported;
    }

    public List<String> getCompleteTrackerUrls() {
        return completeTrackerUrls;
    }

    public boolean isCompleteTrackerReported() {
        return completeTrackerReported;
    }

    public void setCompleteTrackerReported(boolean reported) {
        completeTrackerReported = reported;
    }

    public List<String> getSkipTrackerUrls() {
        return skipTrackerUrls;
    }

    public boolean isSkipTrackerReported() {
        return skipTrackerReported;
    }

    public void setSkipTrackerReported(boolean reported) {
        skipTrackerReported = reported;
    }

    public List<String> getReplayTrackerUrls() {
        return replayTrackerUrls;
    }

    public boolean isReplayTrackerReported() {
        return replayTrackerReported;
    }

    public void setReplayTrackerReported(boolean reported) {
        replayTrackerReported = reported;
    }

    public List<KeyValuePair<String, String>> getProgressTrackingUrls() {
        return progressTrackingUrls;
    }
}

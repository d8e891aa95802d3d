/*
 * Holds the playback state of one native video ad next to its suggestion data. Every field is a
 * plain value read and written through its getter and setter, with no checks and no links between
 * fields, so callers must keep the flags consistent with each other. A new model starts in this
 * state: not paused, not started, no auto-start, both buttons enabled, unmuted, not yet shown,
 * unknown duration and zero progress.
 */
package ir.syvotra.app.models.syvotraModel;

import ir.syvotra.app.models.suggestions.NativeVideoAdSuggestion;

public class SyvotraNativeVideoAdModel extends SyvotraAdModel<NativeVideoAdSuggestion> {

    /**
     * The model keeps its own typed copy of the suggestion, and the getter and setter below
     * override the base class accessors to read and write this field.
     */
    private NativeVideoAdSuggestion adSuggestion;
    private boolean paused = false;
    private boolean videoStarted = false;
    private boolean autoStartVideo = false;
    private boolean fullScreenBtnEnabled = true;
    private boolean muteVideoBtnEnabled = true;
    private boolean muteVideo = false;
    private boolean shownOnce = false;
    /**
     * This is a boxed Integer so that null can mean the duration is not known yet. Callers must
     * null-check it before unboxing, or they get a NullPointerException.
     */
    private Integer videoDuration = null;
    /**
     * The setter stores any int as given, with no clamping, so the value is only kept within a
     * range if callers keep it there.
     */
    private int currentPercentage = 0;

    @Override
    public NativeVideoAdSuggestion getAdSuggestion() {
        return this.adSuggestion;
    }

    @Override
    public void setAdSuggestion(NativeVideoAdSuggestion NativeVideoAdSuggestion) {
        // The parameter carries the same name as its type. The value is stored as is, and null is
        // accepted.
        this.adSuggestion = NativeVideoAdSuggestion;
    }

    public int getCurrentPercentage() {
        return this.currentPercentage;
    }

    public Integer getVideoDuration() {
        return this.videoDuration;
    }

    public boolean isAutoStartVideo() {
        return this.autoStartVideo;
    }

    public boolean isFullScreenBtnEnabled() {
        return this.fullScreenBtnEnabled;
    }

    public boolean isMuteVideo() {
        return this.muteVideo;
    }

    public boolean isMuteVideoBtnEnabled() {
        return this.muteVideoBtnEnabled;
    }

    public boolean isPaused() {
        return this.paused;
    }

    public boolean isShownOnce() {
        return this.shownOnce;
    }

    public boolean isVideoStarted() {
        return this.videoStarted;
    }

    public void setAutoStartVideo(boolean autoStartVideo) {
        this.autoStartVideo = autoStartVideo;
    }

    public void setCurrentPercentage(int currentPercentage) {
        this.currentPercentage = currentPercentage;
    }

    public void setFullScreenBtnEnabled(boolean fullScreenBtnEnabled) {
        this.fullScreenBtnEnabled = fullScreenBtnEnabled;
    }

    public void setMuteVideo(boolean muteVideo) {
        this.muteVideo = muteVideo;
    }

    public void setMuteVideoBtnEnabled(boolean muteVideoBtnEnabled) {
        this.muteVideoBtnEnabled = muteVideoBtnEnabled;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setShownOnce(boolean shownOnce) {
        this.shownOnce = shownOnce;
    }

    public void setVideoDuration(Integer videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoStarted(boolean videoStarted) {
        this.videoStarted = videoStarted;
    }

}

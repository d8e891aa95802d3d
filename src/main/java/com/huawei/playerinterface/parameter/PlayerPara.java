/*
 * Holds one playback's mutable state: a map of every value set through setProperties, keyed by
 * HASetParam, plus plain fields for the URL, timing, decode type, play-state flags and track
 * names. A few getters read typed views out of that map (content type, encryption, SMPTE status),
 * so callers need not cast the stored objects themselves.
 */
package com.huawei.playerinterface.parameter;

import com.huawei.PEPlayerInterface.PEFontStyle;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The state of one playback: what is played, how far, and every property set through
 * setProperties (kept so it can be applied again after the player restarts).
 */
public class PlayerPara {
    /**
     * The last value per key wins, since put replaces; removeObjectProperties drops a key so
     * getObjectProperties returns null for it again.
     */
    private final Map<HASetParam, Object> objectProperties = new HashMap<>();
    private String playUrl;
    private String multiMediaJsonString;
    private int extraMode = 0;
    private int decodeType = 0;
    private int origenDecodeType = 0;
    private int mediaDuration = 0;
    private int playPosition = 0;
    /**
     * Starts at -1, as does useVRSurface, while the other counters start at 0; each stays so until
     * its setter runs.
     */
    private int historyPlayPoint = -1;
    private int errReportCnt = 0;
    private int useVRSurface = -1;
    private boolean inPlayState = false;
    private boolean suspend = false;
    private boolean internalStart = false;
    private boolean hasFinished = false;
    private boolean lowLatencyContent = false;
    /**
     * Starts as an empty string rather than null, so getmCC can be used without a null check
     * before setMCC runs.
     */
    private String mCC = "";
    private String audioTrackName;
    private String captionTrackName;

    public Object getObjectProperties(HASetParam key) {
        return objectProperties.get(key);
    }

    public void setObjectProperties(HASetParam key, Object value) {
        objectProperties.put(key, value);
    }

    public void removeObjectProperties(HASetParam key) {
        objectProperties.remove(key);
    }

    /** The VIDEO_TYPE set by the caller (0 VOD, 1 live, 2 time-shift), 0 until set. */
    public int getContentType() {
        Object type = objectProperties.get(HASetParam.VIDEO_TYPE);
        // Any non-Integer value, or no value at all, gives 0: a Long 1 stored under VIDEO_TYPE
        // reads as 0.
        return type instanceof Integer ? (Integer) type : 0;
    }

    /** Content is encrypted when DRM information was set. */
    public boolean isEncrypted() {
        // Only presence matters: any non-null object stored under DRM, whatever its content, makes
        // this true.
        return objectProperties.get(HASetParam.DRM) != null;
    }

    public Object getSmpteStatus() {
        // Returned as stored, with no cast, so callers get whatever object was set under
        // SWITCH_SMPTE_SUBTITLE, or null.
        return objectProperties.get(HASetParam.SWITCH_SMPTE_SUBTITLE);
    }

    /** A font style for the font file at path, or null when there is no such file. */
    public PEFontStyle getPEFontFromPath(String path) {
        // A null path, a missing path or a directory all return null; only a regular file gets a
        // style.
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        // The style is named after the file name alone, so "/fonts/a.ttf" gives "a.ttf", and takes
        // its font size from a default-constructed PEFontStyle.
        return new PEFontStyle(new File(path).getName(), path, new PEFontStyle().fontSize);
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getMultiMediaJsonString() {
        return multiMediaJsonString;
    }

    public void setMultiMediaJsonString(String multiMediaJsonString) {
        this.multiMediaJsonString = multiMediaJsonString;
    }

    public int getExtraMode() {
        return extraMode;
    }

    public void setExtraMode(int extraMode) {
        this.extraMode = extraMode;
    }

    public int getDecodeType() {
        return decodeType;
    }

    public void setDecodeType(int decodeType) {
        this.decodeType = decodeType;
    }

    public int getOrigenDecodeType() {
        return origenDecodeType;
    }

    public void setOrigenDecodeType(int origenDecodeType) {
        this.origenDecodeType = origenDecodeType;
    }

    public int getMediaDuration() {
        return mediaDuration;
    }

    public void setMediaDuration(int mediaDuration) {
        this.mediaDuration = mediaDuration;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public int getHistoryPlayPoint() {
        return historyPlayPoint;
    }

    public void setHistoryPlayPoint(int historyPlayPoint) {
        this.historyPlayPoint = historyPlayPoint;
    }

    public int getErrReportCnt() {
        return errReportCnt;
    }

    public void setErrReportCnt(int errReportCnt) {
        this.errReportCnt = errReportCnt;
    }

    public int getUseVRSurface() {
        return useVRSurface;
    }

    public void setUseVRSurface(int useVRSurface) {
        this.useVRSurface = useVRSurface;
    }

    public boolean isInPlayState() {
        return inPlayState;
    }

    public void setInPlayState(boolean inPlayState) {
        this.inPlayState = inPlayState;
    }

    public boolean isSuspend() {
        return suspend;
    }

    public void setSuspend(boolean suspend) {
        this.suspend = suspend;
    }

    public boolean isInternalStart() {
        return internalStart;
    }

    public void setInternalStart(boolean internalStart) {
        this.internalStart = internalStart;
    }

    public boolean isHasFinished() {
        return hasFinished;
    }

    public void setHasFinished(boolean hasFinished) {
        this.hasFinished = hasFinished;
    }

    public boolean isLowLatencyContent() {
        return lowLatencyContent;
    }

    public void setLowLatencyContent(boolean lowLatencyContent) {
        this.lowLatencyContent = lowLatencyContent;
    }

    public String getmCC() {
        return mCC;
    }

    public void setMCC(String mCC) {
        this.mCC = mCC;
    }

    public String getAudioTrackName() {
        return audioTrackName;
    }

    public void setAudioTrackName(String audioTrackName) {
        this.audioTrackName = audioTrackName;
    }

    public String getCaptionTrackName() {
        return captionTrackName;
    }

    public void setCaptionTrackName(String captionTrackName) {
        this.captionTrackName = captionTrackName;
    }
}

package com.huawei.playerinterface.parameter;

import com.huawei.PEPlayerInterface.PEFontStyle;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The settings and state of one play, kept by the player so they can be set again on the engine
 * (after a restart); the properties set through setProperties are kept by key.
 */
public class PlayerPara {

    private String audioTrackName;
    private String captionTrackName;
    private int contentType;
    private int decodeType;
    private int origenDecodeType;
    private int errReportCnt;
    private int extraMode;
    private int historyPlayPoint = -1;
    private int mediaDuration;
    private String multiMediaJsonString;
    private int playPosition;
    private String playUrl;
    private int smpteStatus;
    private int useVRSurface = -1;
    private String mCC;
    private boolean encrypted;
    private boolean hasFinished;
    private boolean inPlayState;
    private boolean internalStart;
    private boolean lowLatencyContent;
    private boolean suspend;

    private final Map<HASetParam, Object> objectProperties = new HashMap<HASetParam, Object>();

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

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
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

    public int getErrReportCnt() {
        return errReportCnt;
    }

    public void setErrReportCnt(int errReportCnt) {
        this.errReportCnt = errReportCnt;
    }

    public int getExtraMode() {
        return extraMode;
    }

    public void setExtraMode(int extraMode) {
        this.extraMode = extraMode;
    }

    public int getHistoryPlayPoint() {
        return historyPlayPoint;
    }

    public void setHistoryPlayPoint(int historyPlayPoint) {
        this.historyPlayPoint = historyPlayPoint;
    }

    public int getMediaDuration() {
        return mediaDuration;
    }

    public void setMediaDuration(int mediaDuration) {
        this.mediaDuration = mediaDuration;
    }

    public String getMultiMediaJsonString() {
        return multiMediaJsonString;
    }

    public void setMultiMediaJsonString(String multiMediaJsonString) {
        this.multiMediaJsonString = multiMediaJsonString;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public int getSmpteStatus() {
        return smpteStatus;
    }

    public void setSmpteStatus(int smpteStatus) {
        this.smpteStatus = smpteStatus;
    }

    public int getUseVRSurface() {
        return useVRSurface;
    }

    public void setUseVRSurface(int useVRSurface) {
        this.useVRSurface = useVRSurface;
    }

    public String getmCC() {
        return mCC;
    }

    public void setMCC(String mCC) {
        this.mCC = mCC;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public boolean isHasFinished() {
        return hasFinished;
    }

    public void setHasFinished(boolean hasFinished) {
        this.hasFinished = hasFinished;
    }

    public boolean isInPlayState() {
        return inPlayState;
    }

    public void setInPlayState(boolean inPlayState) {
        this.inPlayState = inPlayState;
    }

    public boolean isInternalStart() {
        return internalStart;
    }

    public void setInternalStart(boolean internalStart) {
        this.internalStart = internalStart;
    }

    public boolean isLowLatencyContent() {
        return lowLatencyContent;
    }

    public void setLowLatencyContent(boolean lowLatencyContent) {
        this.lowLatencyContent = lowLatencyContent;
    }

    public boolean isSuspend() {
        return suspend;
    }

    public void setSuspend(boolean suspend) {
        this.suspend = suspend;
    }

    public Object getObjectProperties(HASetParam key) {
        return objectProperties.get(key);
    }

    public void setObjectProperties(HASetParam key, Object value) {
        objectProperties.put(key, value);
    }

    public void removeObjectProperties(HASetParam key) {
        objectProperties.remove(key);
    }

    /** The subtitle font of a font file path (its name is the file name), or null without a path. */
    public PEFontStyle getPEFontFromPath(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        PEFontStyle style = new PEFontStyle();
        style.fontPath = path;
        style.fontName = new File(path).getName();
        return style;
    }
}

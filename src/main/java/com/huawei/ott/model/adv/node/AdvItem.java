/*
 * Holds one advertisement entry parsed from JSON by Gson. Each field is bound to its JSON key
 * through @SerializedName, so a Java field can be renamed freely, but the annotation string must
 * match the server key exactly. It is a plain mutable bean: setters store values without checks.
 * Fields keep their initial values when a key is absent, so numbers stay 0 and strings stay null.
 * The nested interfaces hold only string constants, and GetAdvResp carries a list of these items.
 */
package com.huawei.ott.model.adv.node;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdvItem implements Serializable {


    /**
     * The codes are String constants, so compare them with equals rather than == against parsed
     * data.
     */
    public interface AdvType {
        /**
         * bitmap
         */
        String PICTURE = "1";
        /**
         * video
         */
        String VIDEO = "3";
    }

    /**
     * Slot codes are kept as eight-character strings so that their leading zeros survive; as
     * numbers those zeros would be lost.
     */
    public interface AdvIdEncodings {
        /**
         * 启动广告
         */
        String TITLE_FIRST_STREAM_HEADER_PHONE = "00100104";
        /**
         * 结尾贴片
         */
        String TITLE_FIRST_STREAM_TAIL_PHONE = "00110104";
        /**
         * 暂停广告
         */
        String TITLE_PAUSE_AD_PHONE = "01120104";
    }


    @SerializedName("advId")
    private String advId;
    @SerializedName("advContentKey")
    private String advContentKey;
    @SerializedName("contentId")
    private String contentId;
    @SerializedName("assetType")
    private long assetType;
    /**
     * The JSON key is advURL with an upper-case URL, unlike the Java name advUrl. Gson matches
     * keys case-sensitively, so the annotation must keep that spelling.
     */
    @SerializedName("advURL")
    private String advUrl;
    @SerializedName("href")
    private String href;
    /**
     * Bound to the key mD5; the accessors getmD5 and setmD5 follow this field's spelling rather
     * than the usual bean capitalization.
     */
    @SerializedName("mD5")
    private String mD5;
    @SerializedName("context")
    private String context;
    /**
     * offset, duration, displayTimes, interval and skip are longs, so a missing key leaves 0
     * rather than null, and callers cannot tell an absent value from an explicit zero.
     */
    @SerializedName("offset")
    private long offset;
    @SerializedName("duration")
    private long duration;
    @SerializedName("displayTimes")
    private long displayTimes;
    @SerializedName("interval")
    private long interval;
    @SerializedName("reportFlag")
    private String reportFlag;
    @SerializedName("skip")
    private long skip;

    public String getAdvId() {
        return advId;
    }

    public void setAdvId(String advId) {
        this.advId = advId;
    }

    public String getAdvContentKey() {
        return advContentKey;
    }

    public void setAdvContentKey(String advContentKey) {
        this.advContentKey = advContentKey;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public long getAssetType() {
        return assetType;
    }

    public void setAssetType(long assetType) {
        this.assetType = assetType;
    }

    public String getAdvUrl() {
        return advUrl;
    }

    public void setAdvUrl(String advUrl) {
        this.advUrl = advUrl;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getmD5() {
        return mD5;
    }

    public void setmD5(String mD5) {
        this.mD5 = mD5;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDisplayTimes() {
        return displayTimes;
    }

    public void setDisplayTimes(long displayTimes) {
        this.displayTimes = displayTimes;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public String getReportFlag() {
        return reportFlag;
    }

    public void setReportFlag(String reportFlag) {
        this.reportFlag = reportFlag;
    }

    public long getSkip() {
        return skip;
    }

    public void setSkip(long skip) {
        this.skip = skip;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, with string values wrapped in single quotes, so
        // a null field prints as 'null'.
        return "AdvItem{" +
                "advId='" + advId + '\'' +
                ", advContentKey='" + advContentKey + '\'' +
                ", contentId='" + contentId + '\'' +
                ", assetType=" + assetType +
                ", advUrl='" + advUrl + '\'' +
                ", href='" + href + '\'' +
                ", mD5='" + mD5 + '\'' +
                ", context='" + context + '\'' +
                ", offset=" + offset +
                ", duration=" + duration +
                ", displayTimes=" + displayTimes +
                ", interval=" + interval +
                ", reportFlag='" + reportFlag + '\'' +
                ", skip=" + skip +
                '}';
    }
}

/*
 * Carries one ad-display report record that Gson reads and writes through the @SerializedName
 * keys. Fields are filled one at a time through setters with no checks. The two constants give
 * isClick its values 0 and 1, but setIsClick accepts any long.
 */
package com.huawei.ott.model.adv.node;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReportItem implements Serializable {

    /**
     * A new instance starts with isClick at 0, which equals CLICK_DISABLED, so a report that never
     * calls setIsClick reads as not clicked.
     */
    public static final long CLICK_DISABLED = 0;
    public static final long CLICK_ENABLED = 1;

    @SerializedName("advContentKey")
    private String advContentKey;

    @SerializedName("channelId")
    private String channelId;

    /**
     * displayTime is kept as a String, while detailShowTime and displayDuration are longs, so
     * whatever text format displayTime has passes through unchanged.
     */
    @SerializedName("displayTime")
    private String displayTime;

    @SerializedName("isClick")
    private long isClick;

    @SerializedName("detailShowTime")
    private long detailShowTime;

    /**
     * Like the other long fields, this stays 0 when never set or absent from the JSON.
     */
    @SerializedName("displayDuration")
    private long displayDuration;

    public String getAdvContentKey() {
        return advContentKey;
    }

    public void setAdvContentKey(String advContentKey) {
        this.advContentKey = advContentKey;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    public long getIsClick() {
        return isClick;
    }

    public void setIsClick(long isClick) {
        this.isClick = isClick;
    }

    public long getDetailShowTime() {
        return detailShowTime;
    }

    public void setDetailShowTime(long detailShowTime) {
        this.detailShowTime = detailShowTime;
    }

    public long getDisplayDuration() {
        return displayDuration;
    }

    public void setDisplayDuration(long displayDuration) {
        this.displayDuration = displayDuration;
    }

    @Override
    public String toString() {
        return "ReportItem{" +
                "advContentKey='" + advContentKey + '\'' +
                ", channelId='" + channelId + '\'' +
                ", displayTime='" + displayTime + '\'' +
                ", isClick=" + isClick +
                ", detailShowTime=" + detailShowTime +
                ", displayDuration=" + displayDuration +
                '}';
    }
}

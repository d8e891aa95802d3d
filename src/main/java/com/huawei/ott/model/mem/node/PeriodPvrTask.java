/*
 * Holds one periodic recording task as a set of optional string values plus one int type code. The
 * values are filled either by Simple XML from a "periodpvr" element or by Android from a Parcel,
 * and are read and changed through the getters and setters. The Parcel constructor and
 * writeToParcel must handle the same 21 values in the same order, and CREATOR ties the constructor
 * into Android's unparcelling. The class also implements Serializable, so instances can be written
 * with standard Java serialization.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * With strict set to false, Simple XML skips elements and attributes that match no field instead
 * of failing, so the server can add tags without breaking parsing.
 */
@Root(name = "periodpvr", strict = false)
public class PeriodPvrTask implements Serializable, Parcelable {

    /**
     * Java serialization compares this value on read, so changing it makes streams written with
     * the old value fail to deserialize.
     */
    private static final long serialVersionUID = 7715192345674536408L;

    @Element(name = "periodPVRTaskName", required = false)
    private String            periodPVRTaskName;

    /**
     * The XML tag name differs from the field name; parsing matches on the annotation name
     * "seriesType", and code reaches the field through getSeriesType and setSeriesType.
     */
    @Element(name = "seriesType", required = false)
    private String            periodPVRSeriesType;

    @Element(name = "overtime", required = false)
    private String            periodPVROverTime;

    /**
     * The only non-string value; if the element is absent it keeps the int default of 0, so 0
     * cannot be told apart from a missing type.
     */
    @Element(name = "type", required = false)
    private int    periodPVRType;

    @Element(name = "periodPVRTaskId", required = false)
    private String     periodPVRTaskId;

    @Element(name = "mediaId", required = false)
    private String     periodMediaId;

    @Element(name = "deviceId", required = false)
    private String            periodPVRDeviceId;

    @Element(name = "stbPeriodId", required = false)
    private String     periodPVRStbPeriodId;

    @Element(name = "profileId", required = false)
    private String     periodPVRProfileId;

    @Element(name = "language", required = false)
    private String            periodPVRLanguage;

    @Element(name = "subtitle", required = false)
    private String            periodPVRSubtitle;

    @Element(name = "contentPath", required = false)
    private String            periodPVRContentPath;

    @Element(name = "createTime", required = false)
    private String            periodPVRCreateTime;

    /**
     * The element "starttime" lands in periodPVRBeginTime and is exposed as getBeginTime and
     * setBeginTime, not under a start-time name.
     */
    @Element(name = "starttime", required = false)
    private String            periodPVRBeginTime;

    @Element(name = "endtime", required = false)
    private String            periodPVREndTime;

    @Element(name = "days", required = false)
    private String            periodPVRDays;

    /**
     * Exposed through getPvrChannelNo and setPvrChannelNo rather than a name matching the field.
     */
    @Element(name = "channelno", required = false)
    private String            periodPVRChannelNo;

    @Element(name = "keyword", required = false)
    private String            periodPVRKeyword;
    
    @Element(name = "endOffset", required = false)
    private String            periodPVREndOffset;
    
    @Element(name = "effectivetime", required = false)
    private String            periodPVREffectivetime;
    
    /**
     * Declared last and also written and read last in the Parcel order, so any new field should be
     * appended after it in both methods.
     */
    @Element(name = "seriesID", required = false)
    private String            periodPVRSeriesId;

    /**
     * @return the periodPVRSeriesId
     */
    public String getPeriodPVRSeriesId() {
        return periodPVRSeriesId;
    }

    /**
     * @param periodPVRSeriesId the periodPVRSeriesId to set
     */
    public void setPeriodPVRSeriesId(String periodPVRSeriesId) {
        this.periodPVRSeriesId = periodPVRSeriesId;
    }

    public String getPeriodPVRTaskName() {
        return periodPVRTaskName;
    }

    public void setPeriodPVRTaskName(String periodPVRTaskName) {
        this.periodPVRTaskName = periodPVRTaskName;
    }

    public String getSeriesType() {
        return periodPVRSeriesType;
    }

    public void setSeriesType(String seriesType) {
        this.periodPVRSeriesType = seriesType;
    }

    public String getOverTime() {
        return periodPVROverTime;
    }

    public void setOverTime(String overTime) {
        this.periodPVROverTime = overTime;
    }

    public int getType() {
        return periodPVRType;
    }

    public void setType(int type) {
        this.periodPVRType = type;
    }

    public String getPeriodPVRTaskId() {
        return periodPVRTaskId;
    }

    public void setPeriodPVRTaskId(String periodPVRTaskId) {
        this.periodPVRTaskId = periodPVRTaskId;
    }

    public String getMediaId() {
        return periodMediaId;
    }

    public void setMediaId(String mediaId) {
        this.periodMediaId = mediaId;
    }

    public String getDeviceId() {
        return periodPVRDeviceId;
    }

    public void setDeviceId(String deviceId) {
        this.periodPVRDeviceId = deviceId;
    }

    public String getStbPeriodId() {
        return periodPVRStbPeriodId;
    }

    public void setStbPeriodId(String stbPeriodId) {
        this.periodPVRStbPeriodId = stbPeriodId;
    }

    public String getProfileId() {
        return periodPVRProfileId;
    }

    public void setProfileId(String profileId) {
        this.periodPVRProfileId = profileId;
    }

    public String getLanguage() {
        return periodPVRLanguage;
    }

    public void setLanguage(String language) {
        this.periodPVRLanguage = language;
    }

    public String getSubtitle() {
        return periodPVRSubtitle;
    }

    public void setSubtitle(String subtitle) {
        this.periodPVRSubtitle = subtitle;
    }

    public String getContentPath() {
        return periodPVRContentPath;
    }

    public void setContentPath(String contentPath) {
        this.periodPVRContentPath = contentPath;
    }

    public String getCreateTime() {
        return periodPVRCreateTime;
    }

    public void setCreateTime(String createTime) {
        this.periodPVRCreateTime = createTime;
    }

    public String getBeginTime() {
        return periodPVRBeginTime;
    }

    public void setBeginTime(String beginTime) {
        this.periodPVRBeginTime = beginTime;
    }

    public String getEndTime() {
        return periodPVREndTime;
    }

    public void setEndTime(String endTime) {
        this.periodPVREndTime = endTime;
    }

    public String getDays() {
        return periodPVRDays;
    }

    public void setDays(String days) {
        this.periodPVRDays = days;
    }

    public String getPvrChannelNo() {
        return periodPVRChannelNo;
    }

    public void setPvrChannelNo(String channelNo) {
        this.periodPVRChannelNo = channelNo;
    }

    public String getKeyword() {
        return periodPVRKeyword;
    }

    public void setKeyword(String keyword) {
        this.periodPVRKeyword = keyword;
    }

    public String getEndOffset() {
        return periodPVREndOffset;
    }

    public void setEndOffset(String endOffset) {
        this.periodPVREndOffset = endOffset;
    }

    public String getEffectivetime() {
        return periodPVREffectivetime;
    }

    public void setEffectivetime(String time) {
        this.periodPVREffectivetime = time;
    }

    /**
     * Simple XML builds instances through this no-argument constructor before injecting the
     * annotated fields, so every field starts as null and the type starts at 0.
     */
    public PeriodPvrTask() {
        super();
    }

    /**
     * Android finds this static field by its exact name CREATOR when rebuilding parcelled objects;
     * newArray lets it create typed arrays of this class.
     */
    public static final Creator<PeriodPvrTask> CREATOR = new Creator<PeriodPvrTask>() {
        public PeriodPvrTask[] newArray(int size) {
            return new PeriodPvrTask[size];
        }

        public PeriodPvrTask createFromParcel(Parcel in) {
            return new PeriodPvrTask(in);
        }
    };

    /**
     * Reads values strictly in the order writeToParcel wrote them, because a Parcel carries no
     * field names. If, for example, the readInt were moved from fourth place to first, it would
     * consume the data of the task name and every later value would shift.
     */
    public PeriodPvrTask(Parcel in) {
        periodPVRTaskName = in.readString();
        periodPVRSeriesType = in.readString();
        periodPVROverTime= in.readString();
        // Must stay a readInt in fourth position to match the writeInt in writeToParcel; reading
        // it as a string would misalign all 17 values after it.
        periodPVRType = in.readInt();
        periodPVRTaskId = in.readString();
        periodMediaId = in.readString();
        periodPVRDeviceId = in.readString();
        periodPVRStbPeriodId = in.readString();
        periodPVRProfileId = in.readString();
        periodPVRLanguage = in.readString();
        periodPVRSubtitle = in.readString();
        periodPVRContentPath = in.readString();
        periodPVRCreateTime = in.readString();
        periodPVRBeginTime = in.readString();
        periodPVREndTime = in.readString();
        periodPVRDays = in.readString();
        periodPVRChannelNo = in.readString();
        periodPVRKeyword = in.readString();
        periodPVREndOffset = in.readString();
        periodPVREffectivetime = in.readString();
        periodPVRSeriesId = in.readString();
    }

    /**
     * Returns 0 because the parcelled data holds only strings and one int, with no file
     * descriptors or other special objects.
     */
    public int describeContents() {
         return 0;
     }

     /**
      * The flags argument is ignored, since there are no nested Parcelables whose writing it could
      * affect. Parcel.writeString accepts null, so unset fields survive a round trip as null. Any
      * new field needs a matching write here and read in the Parcel constructor at the same
      * position.
      */
     public void writeToParcel(Parcel dest, int flags) {
         dest.writeString(periodPVRTaskName);
         dest.writeString(periodPVRSeriesType);
         dest.writeString(periodPVROverTime);
         dest.writeInt(periodPVRType);
         dest.writeString(periodPVRTaskId);
         dest.writeString(periodMediaId);
         dest.writeString(periodPVRDeviceId);
         dest.writeString(periodPVRStbPeriodId);
         dest.writeString(periodPVRProfileId);
         dest.writeString(periodPVRLanguage);
         dest.writeString(periodPVRSubtitle);
         dest.writeString(periodPVRContentPath);
         dest.writeString(periodPVRCreateTime);
         dest.writeString(periodPVRBeginTime);
         dest.writeString(periodPVREndTime);
         dest.writeString(periodPVRDays);
         dest.writeString(periodPVRChannelNo);
         dest.writeString(periodPVRKeyword);
         dest.writeString(periodPVREndOffset);
         dest.writeString(periodPVREffectivetime);
         dest.writeString(periodPVRSeriesId);
     }

}

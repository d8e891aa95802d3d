/*
 * Holds one recording task decoded from a "pvr" XML element by the Simple XML framework and passed
 * between Android components as a Parcelable. Every element is optional, so a partial reply still
 * yields an object whose missing fields are null or default. Besides plain accessors, it turns the
 * stored begin and end strings into Calendar objects through DateCalendarUtils and formats them
 * for display. writeToParcel and the Parcel constructor must handle the fields in the same order
 * with matching calls, or every later value lands in the wrong field.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.utils.DateCalendarUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * With strict set to false, child elements that no field maps to are skipped instead of failing
 * the parse.
 */
@Root(name = "pvr", strict = false)
public class PvrTask implements Parcelable{
	@Element(name = "pvrId", required = false)
	private String pvrId;
	@Element(name = "channelId", required = false)
	private String channelId;
	@Element(name = "mediaId", required = false)
	private String mediaId;
	@Element(name = "channelNo", required = false)
	private String channelNo;
	@Element(name = "programId", required = false)
	private String programId;
	@Element(name = "beginTime", required = false)
	private String beginTime;
	@Element(name = "endTime", required = false)
	private String endTime;
	@Element(name = "pvrName", required = false)
	private String pvrName;
	@Element(name = "deviceId", required = false)
	private String deviceId;
	@Element(name = "bookmarkTime", required = false)
	private String bookmarkTime;
	@Element(name = "stbPvrId", required = false)
	private String stbPvrId;
	@Element(name = "stbPeriodId", required = false)
	private String stbPeriodId;
	@Element(name = "profileId", required = false)
	private String profileId;
	@Element(name = "periodPVRTaskId", required = false)
	private String periodPVRTaskId;
	/**
	 * The XML names language, subtitle, contentPath and subName differ from the field names; the
	 * wire format follows the name attribute, not the field name.
	 */
	@Element(name = "language", required = false)
	private String pvrLanguage;
	@Element(name = "subtitle", required = false)
	private String pvrSubtitle;
	@Element(name = "contentPath", required = false)
	private String pvrContentPath;
	@Element(name = "subName", required = false)
	private String pvrSubName;
	/**
	 * status, beginOffset, endOffset, subNum and ratingId are boxed so an absent element can stay
	 * null rather than 0; the parcel code keeps that null by using writeValue and readValue for
	 * them.
	 */
	@Element(name = "status", required = false)
	private Integer status;
	@Element(name = "beginOffset", required = false)
	private Integer beginOffset;
	@Element(name = "endOffset", required = false)
	private Integer endOffset;
	/**
	 * Primitive fields such as isPltvtoPVR, isConflict and type cannot hold null; when the element
	 * is missing they keep whatever value the constructor left.
	 */
	@Element(name = "isPltvtoPVR", required = false)
	private int isPltvtoPVR;
	@Element(name = "isConflict", required = false)
	private boolean isConflict;
	@Element(name = "subNum", required = false)
	private Integer pvrSubNum;
	@Element(name = "ratingId", required = false)
	private Integer pvrRatingId;
	@Element(name = "type", required = false)
	private int type;
	@Element(name = "isShare", required = false)
	private boolean isShare;

	/**
	 * Only this constructor presets isShare to true; after PvrTask(String) it is false until
	 * setShare is called.
	 */
	public PvrTask() {
		isShare = true;
	}

	public PvrTask(String pvrId) {
		this.pvrId = pvrId;
	}

	public String getPvrId() {
		return this.pvrId;
	}

	public void setPvrId(String pvrId) {
		this.pvrId = pvrId;
	}

	public String getPvrChannelId() {
		return this.channelId;
	}

	public void setPvrChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getMediaId() {
		return this.mediaId;
	}

	public void setMediaId(String mediaId) {
		this.mediaId = mediaId;
	}

	public String getPvrChannelNo() {
		return this.channelNo;
	}

	public void setPvrChannelNo(String channelNo) {
		this.channelNo = channelNo;
	}

	public String getProgramId() {
		return this.programId;
	}

	public void setProgramId(String programId) {
		this.programId = programId;
	}

	public String getBeginTime() {
		return this.beginTime;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public String getEndTime() {
		return this.endTime;
	}

	/**
	 * Returns the local time range as "HH:mm - HH:mm / dd.MM".
	 */
	public String getDetailTime() {
		// Both ends come from the converUtcToLocalDate path, and the date part is taken from the
		// start only, so a task from 23:30 on 5 March to 00:30 on 6 March reads "23:30 - 00:30 /
		// 05.03".
		Calendar start = getPvrStartTimeCalendar();
		Calendar end = getPvrEndTimeCalendar();
		return timeFieldMaker(start, true) + " - " + timeFieldMaker(end, true) + " / " + timeFieldMaker(start, false);
	}

	/**
	 * Formats the calendar as "HH:mm" or, otherwise, as "dd.MM".
	 */
	private String timeFieldMaker(Calendar c, boolean isHHMMFormat) {
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);
		// A new formatter is built on each call, so no SimpleDateFormat, which keeps mutable
		// state, is shared between callers; Locale.US keeps the output digits ASCII whatever the
		// device locale.
		if (isHHMMFormat) {
			sdf = new SimpleDateFormat("HH:mm", Locale.US);
		} else {
			sdf = new SimpleDateFormat("dd.MM", Locale.US);
		}
		// The formatter uses the JVM default time zone, so a Calendar at 7:05 on 9 January gives
		// "07:05" in the HH:mm branch and "09.01" in the other.
		return sdf.format(c.getTime());
	}

	/**
	 * Goes through parseCompact directly, whereas getPvrStartTimeCalendar goes through
	 * converUtcToLocalDate, and getDetailTime uses only the latter. There is no null check, so a
	 * null Date from the parse makes Calendar.setTime throw NullPointerException.
	 */
	public Calendar getStartTimeAsCalendar() {
		Calendar cal = Calendar.getInstance();
		cal.setTime(DateCalendarUtils.parseCompact(beginTime));

		return cal;
	}

	/**
	 * Feeds getDetailTime both the start clock time and the day shown; a null result from
	 * converUtcToLocalDate would make setTime throw NullPointerException.
	 */
	public Calendar getPvrStartTimeCalendar() {
		Calendar cal = Calendar.getInstance();
		cal.setTime(DateCalendarUtils.converUtcToLocalDate(beginTime));
		return cal;
	}

	/**
	 * Same conversion as getPvrStartTimeCalendar but for endTime; getDetailTime uses only its
	 * clock time.
	 */
	public Calendar getPvrEndTimeCalendar() {
		Calendar cal = Calendar.getInstance();
		cal.setTime(DateCalendarUtils.converUtcToLocalDate(endTime));
		return cal;
	}

	/**
	 * Counterpart of getStartTimeAsCalendar for endTime, parsed with parseCompact and no
	 * conversion step.
	 */
	public Calendar getEndTimeAsCalendar() {
		Calendar cal = Calendar.getInstance();
		cal.setTime(DateCalendarUtils.parseCompact(endTime));
		return cal;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getPvrName() {
		return this.pvrName;
	}

	public void setPvrName(String pvrName) {
		this.pvrName = pvrName;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getBookmarkTime() {
		return bookmarkTime;
	}

	public void setBookmarkTime(String bookmarkTime) {
		this.bookmarkTime = bookmarkTime;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getStbPvrId() {
		return stbPvrId;
	}

	public void setStbPvrId(String stbPvrId) {
		this.stbPvrId = stbPvrId;
	}

	public String getStbPeriodId() {
		return stbPeriodId;
	}

	public void setStbPeriodId(String stbPeriodId) {
		this.stbPeriodId = stbPeriodId;
	}

	public String getProfileId() {
		return profileId;
	}

	public void setProfileId(String profileId) {
		this.profileId = profileId;
	}

	public String getPeriodPVRTaskId() {
		return periodPVRTaskId;
	}

	public void setPeriodPVRTaskId(String periodPVRTaskId) {
		this.periodPVRTaskId = periodPVRTaskId;
	}

	public Integer getEndOffset() {
		return endOffset;
	}

	public void setEndOffset(Integer endOffset) {
		this.endOffset = endOffset;
	}

	public int getPltvtoPVR() {
		return isPltvtoPVR;
	}

	public void setPltvtoPVR(int pltvtoPVR) {
		isPltvtoPVR = pltvtoPVR;
	}

	public boolean isPvrTaskConflict() {
		return isConflict;
	}

	public void setConflict(boolean conflict) {
		isConflict = conflict;
	}

	public String getSubtitle() {
		return pvrSubtitle;
	}

	public void setSubtitle(String subtitle) {
		this.pvrSubtitle = subtitle;
	}

	public String getLanguage() {
		return pvrLanguage;
	}

	public void setLanguage(String language) {
		this.pvrLanguage = language;
	}

	public String getContentPath() {
		return pvrContentPath;
	}

	public void setContentPath(String contentPath) {
		this.pvrContentPath = contentPath;
	}

	public String getSubName() {
		return pvrSubName;
	}

	public void setSubName(String subName) {
		this.pvrSubName = subName;
	}

	public Integer getSubNum() {
		return pvrSubNum;
	}

	public void setSubNum(Integer subNum) {
		this.pvrSubNum = subNum;
	}

	public Integer getBeginOffset() {
		return beginOffset;
	}
	
	public void setBeginOffset(Integer beginOffset) {
		this.beginOffset=beginOffset;
	}

	public Integer getPvrRatingId() {
		return pvrRatingId;
	}

	public void setPvrRatingId(Integer ratingId) {
		this.pvrRatingId = ratingId;
	}
	
	public boolean isShare() {
		return this.isShare;
	}

	public void setShare(boolean share) {
		this.isShare = share;
	}

	@Override
	public String toString() {
		return "PvrTask [pvrId=" + pvrId + ", channelId=" + channelId
				+ ", mediaId=" + mediaId + ", channelNo=" + channelNo
				+ ", programId=" + programId + ", beginTime=" + beginTime
				+ ", endTime=" + endTime + ", pvrName=" + pvrName + ", status="
				+ status + ", deviceId=" + deviceId + ", bookmarkTime="
				+ bookmarkTime + ", type=" + type + ", stbPvrId=" + stbPvrId
				+ ", stbPeriodId=" + stbPeriodId + ", profileId=" + profileId
				+ ", periodPVRTaskId=" + periodPVRTaskId + ", beginOffset="
				+ beginOffset + ", endOffset=" + endOffset + ", isPltvtoPVR="
				+ isPltvtoPVR + ", isConflict=" + isConflict + ", pvrLanguage="
				+ pvrLanguage + ", pvrSubtitle=" + pvrSubtitle
				+ ", pvrContentPath=" + pvrContentPath + ", pvrSubName="
				+ pvrSubName + ", pvrSubNum=" + pvrSubNum + ", pvrRatingId="
				+ pvrRatingId + ", isShare=" + isShare + "]";
	}

	/**
	 * Android looks up this public static CREATOR field when unparceling. createFromParcel
	 * delegates to the Parcel constructor, so both depend on the same field order.
	 */
	public static final Parcelable.Creator<PvrTask> CREATOR = new Parcelable.Creator<PvrTask>() {

		public PvrTask[] newArray(int size) {
			return new PvrTask[size];
		}

		public PvrTask createFromParcel(Parcel source) {
			return new PvrTask(source);
		}
	};

	/**
	 * Reads in the exact order of writeToParcel: two ints, seven values via readValue, then
	 * eighteen strings. The Boolean casts are unboxed into primitive fields, which holds because
	 * writeValue always received autoboxed booleans; the Integer casts may yield null.
	 */
	public PvrTask(Parcel source) {
		type=source.readInt();
		isPltvtoPVR=source.readInt();
		isConflict=(Boolean) source.readValue(Boolean.class.getClassLoader());
		isShare=(Boolean) source.readValue(Boolean.class.getClassLoader());
		pvrSubNum=(Integer) source.readValue(Integer.class.getClassLoader());
		pvrRatingId=(Integer) source.readValue(Integer.class.getClassLoader());
		status=(Integer) source.readValue(Integer.class.getClassLoader());
		beginOffset=(Integer) source.readValue(Integer.class.getClassLoader());
		endOffset=(Integer) source.readValue(Integer.class.getClassLoader());
		pvrId = source.readString();
		channelId = source.readString();
		mediaId = source.readString();
		channelNo = source.readString();
		programId = source.readString();
		beginTime = source.readString();
		endTime = source.readString();
		pvrName = source.readString();
		deviceId = source.readString();
		bookmarkTime = source.readString();
		stbPvrId = source.readString();
		stbPeriodId = source.readString();
		profileId = source.readString();
		periodPVRTaskId = source.readString();
		pvrLanguage = source.readString();
		pvrSubtitle = source.readString();
		pvrContentPath = source.readString();
		pvrSubName = source.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// To add a field, add a write here and a read at the same position in the Parcel
		// constructor; writeValue tags each value with its type, so a null Integer comes back as
		// null.
		dest.writeInt(type);
		dest.writeInt(isPltvtoPVR);
		dest.writeValue(isConflict);
		dest.writeValue(isShare);
		dest.writeValue(pvrSubNum);
		dest.writeValue(pvrRatingId);
		dest.writeValue(status);
		dest.writeValue(beginOffset);
		dest.writeValue(endOffset);
		dest.writeString(pvrId);
		dest.writeString(channelId);
		dest.writeString(mediaId);
		dest.writeString(channelNo);
		dest.writeString(programId);
		dest.writeString(beginTime);
		dest.writeString(endTime);
		dest.writeString(pvrName);
		dest.writeString(deviceId);
		dest.writeString(bookmarkTime);
		dest.writeString(stbPvrId);
		dest.writeString(stbPeriodId);
		dest.writeString(profileId);
		dest.writeString(periodPVRTaskId);
		dest.writeString(pvrLanguage);
		dest.writeString(pvrSubtitle);
		dest.writeString(pvrContentPath);
		dest.writeString(pvrSubName);
	}

}

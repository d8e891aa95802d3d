/*
 * Carries one reminder entry read from a "reminderContent" XML element and sent between Android
 * components as a Parcelable. type and contentType are marked required, so parsing fails if either
 * element is missing; the other fields may stay null. The stored reminderTime string is turned
 * into a Calendar on demand.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.utils.DateCalendarUtils;

import java.util.Calendar;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "reminderContent", strict = false)
public class ReminderContent implements Parcelable {
	@Element(name = "type", required = true)
	private String type;
	@Element(name = "contentID", required = false)
	private String contentId;
	@Element(name = "reminderTime", required = false)
	private String reminderTime;
	@Element(name = "contentType", required = true)
	private ContentType contentType;
	/**
	 * With no name attribute, the framework maps this field to an element called name.
	 */
	@Element(required = false)
	private String name;

	/**
	 * The name field is not set here and stays null.
	 */
	public ReminderContent(String type, String contentID,
			ContentType reminderContentType, String reminderTime) {
		this.type = type;
		this.contentId = contentID;
		this.contentType = reminderContentType;
		this.reminderTime = reminderTime;

	}

	public ReminderContent() {
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getContentId() {
		return contentId;
	}

	public void setContentId(String contentID) {
		this.contentId = contentID;
	}

	public ContentType getReminderContentType() {
		return contentType;
	}

	public void setReminderContentType(ContentType reminderContentType) {
		this.contentType = reminderContentType;
	}

	/**
	 * Time stamp
	 */

	public String getReminderTime() {
		return reminderTime;
	}

	public void setReminderTime(String reminderTime) {
		this.reminderTime = reminderTime;
	}

	/**
	 * Name
	 */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Reminder Time as Calendar object; the current time if it cannot be parsed.
	 */

	public Calendar getReminderTimeAsCalendar() {
		Calendar cal = Calendar.getInstance();

		Date date = DateCalendarUtils.parseCompact(reminderTime);

		// This branch keeps the method from throwing, since Calendar.setTime would fail on a null
		// Date.
		if (date == null) {
			Calendar c = Calendar.getInstance();
			cal.setTime(c.getTime());
		} else {
			cal.setTime(date);
		}
		return cal;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<ReminderContent> CREATOR = new Parcelable.Creator<ReminderContent>() {

		public ReminderContent[] newArray(int size) {
			return new ReminderContent[size];
		}

		public ReminderContent createFromParcel(Parcel source) {
			return new ReminderContent(source);
		}
	};

	/**
	 * Read order must match writeToParcel: three strings, then the ContentType parcelable, then the name.
	 */
	public ReminderContent(Parcel source) {
		this.type = source.readString();
		this.contentId = source.readString();
		this.reminderTime=source.readString();
		this.contentType=source.readParcelable(ContentType.class.getClassLoader());
		this.name = source.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(type);
		dest.writeString(contentId);
		dest.writeString(reminderTime);
		// writeParcelable records the class of contentType so readParcelable can rebuild it with
		// ContentType's class loader; a null contentType is written and read back as null.
		dest.writeParcelable(contentType, flags);
		dest.writeString(name);
	}

}

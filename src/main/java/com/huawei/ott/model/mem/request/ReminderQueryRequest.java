package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 
 * Class for representing ReminderQueryReq.
 * 
 *
 */
@Root(name = "ReminderQueryReq", strict = false)
public class ReminderQueryRequest extends BaseRequest implements Parcelable {

	/**
	 * Reminders are ordered by Time.
	 */
	public static final int REMINDER_ORDER_BY_TIME = 1;

	/**
	 * Every field has a default, so a bare new ReminderQueryRequest() already sends type, count,
	 * offset and orderType.
	 */
	@Element(name = "type", required = false)
	private String reminderType = "1";

	/**
	 * Defaults to -1 rather than null, so count is always sent unless it is set to null.
	 */
	@Element(name = "count", required = false)
	private Integer reminderCount = -1;

	@Element(name = "offset", required = false)
	private Integer reminderOffset = 0;
	
	/**
	 * Defaults to 0, not REMINDER_ORDER_BY_TIME, so callers wanting that order must pass it to
	 * setOrderType.
	 */
	@Element(name = "orderType", required = false)
	private Integer reminderOrderType = 0;
	
	public String getType() {
		return reminderType;
	}

	public void setType(String bookmarkType) {
		this.reminderType = bookmarkType;
	}

	public Integer getCount() {
		return reminderCount;
	}

	public void setCount(Integer requestCount) {
		this.reminderCount = requestCount;
	}

	public Integer getOffset() {
		return reminderOffset;
	}

	public void setOffset(Integer reminderOffset) {
		this.reminderOffset = reminderOffset;
	}
	
	/**
	 * The method to set the order type.
	 * 
	 * @param orderType the order type
	 */
	public void setOrderType(Integer orderType) {
		reminderOrderType = orderType;
	}

	/**
	 * The method to get the order type.
	 * 
	 * @return Integer value representing the order type
	 */
	public Integer getOrderType() {
		return reminderOrderType;
	}
	
	public ReminderQueryRequest() {

	}

	public static final Creator<ReminderQueryRequest> CREATOR = new Creator<ReminderQueryRequest>() {

		@Override
		public ReminderQueryRequest[] newArray(int size) {
			return new ReminderQueryRequest[size];
		}

		@Override
		public ReminderQueryRequest createFromParcel(Parcel source) {
			return new ReminderQueryRequest(source);
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 *  Initialize class variable values using the passed source object.
	 * @param source A parcel to read the values from.
	 */
	public ReminderQueryRequest(Parcel source) {
		super(source);
		this.reminderType = source.readString();
		// readValue and writeValue keep a null Integer as null. writeInt would throw while
		// unboxing a null. Order must match writeToParcel.
		this.reminderCount = (Integer) source.readValue(Integer.class.getClassLoader());
		this.reminderOffset = (Integer) source.readValue(Integer.class.getClassLoader());
		this.reminderOrderType = (Integer) source.readValue(Integer.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(reminderType);
		dest.writeValue(reminderCount);
		dest.writeValue(reminderOffset);
		dest.writeValue(reminderOrderType);
	}
}

/*
 * Pairs a trigger type string with a BaseTrigger detail object. It is filled by Simple XML from a
 * trigger element or built with the two-argument constructor. It is parcelled by writing the type
 * first and then the detail.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "trigger", strict = false)
public class Trigger implements Parcelable {

	/**
	 * Both elements are required, so Simple XML fails parsing when triggerType or triggerDetail is
	 * absent; unknown sibling elements are still ignored because of strict = false.
	 */
	@Element(name = "triggerType", required = true)
	private String triggerType;

	@Element(name = "triggerDetail", required = true)
	private BaseTrigger triggerDetail;

	// No-arg constructor required by Simple Framework
	public Trigger() {
	}

	public Trigger(String triggerType, BaseTrigger triggerDetail) {
		super();
		this.triggerType = triggerType;
		this.triggerDetail = triggerDetail;
	}

	public String getTriggerType() {
		return triggerType;
	}

	public void setTriggerType(String triggerType) {
		this.triggerType = triggerType;
	}

	public BaseTrigger getTriggerDetail() {
		return triggerDetail;
	}

	public void setTriggerDetail(BaseTrigger triggerDetail) {
		this.triggerDetail = triggerDetail;
	}

	/********************** Parcelable Implementation **********************/

	// Parcel
	public Trigger(Parcel in) {
		triggerType = in.readString();
		// BaseTrigger's class loader lets readParcelable load whichever concrete detail class
		// writeParcelable recorded, keeping the subtype across the round trip.
		triggerDetail = in.readParcelable(BaseTrigger.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(triggerType);
		dest.writeParcelable(triggerDetail, flags);
	}

	// CREATOR
	public static final Parcelable.Creator<Trigger> CREATOR = new Parcelable.Creator<Trigger>() {
		@Override
		public Trigger[] newArray(int size) {
			return new Trigger[size];
		}

		@Override
		public Trigger createFromParcel(Parcel source) {
			return new Trigger(source);
		}
	};
}

/*
 * Carries a reminder action and an optional list of ReminderContent items. Simple XML serializes
 * them as the ReminderManagementReq element, and Android passes them between components in a
 * Parcel. The Parcel constructor reads the fields in exactly the order writeToParcel writes them,
 * after the base class fields, so the two must change together.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.ReminderContent;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * 
 * Class representing ReminderManagementReq.
 * 
 *
 */
@Root(name = "ReminderManagementReq")
public class ReminderManagementRequest extends BaseRequest implements Parcelable {

	/**
	 * Marked required, so Simple XML refuses to serialize the request while action is still null.
	 */
	@Element(name = "action", required = true)
	private String action;

	/**
	 * Optional, so a null list is left out of the XML instead of being written as an empty
	 * element.
	 */
	@ElementList(name = "reminderContents", required = false)
	private List<ReminderContent> reminderContents;

	public static final Creator<ReminderManagementRequest> CREATOR = new Creator<ReminderManagementRequest>() {

		@Override
		public ReminderManagementRequest[] newArray(int size) {
			return new ReminderManagementRequest[size];
		}

		@Override
		public ReminderManagementRequest createFromParcel(Parcel source) {
			return new ReminderManagementRequest(source);
		}
	};

	public ReminderManagementRequest() {

	}

	/**
	 * 
	 * @param action the reminder action to perform
	 * 
	 * @param reminderContents contains the identifiers of the content items the action applies to
	 */
	public ReminderManagementRequest(String action, List<ReminderContent> reminderContents) {
		this.action = action;
		this.reminderContents = reminderContents;
	}

	/**
	 * 
	 * @return the reminder action
	 */
	public String getAction() {
		return action;
	}

	/**
	 * 
	 * @param action the reminder action
	 */
	public void setAction(String action) {
		this.action = action;
	}

	/**
	 * 
	 * @return List<ReminderContent>
	 */
	public List<ReminderContent> getReminderContents() {
		return reminderContents;
	}

	/**
	 * 
	 * @param reminderContents List<ReminderContent>
	 */
	public void setReminderContents(List<ReminderContent> reminderContents) {
		this.reminderContents = reminderContents;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Reads the base fields first through super(source), mirroring super.writeToParcel.
	 * readArrayList gives null when a null list was written; otherwise it gives a new ArrayList
	 * whose items are loaded with ReminderContent's class loader.
	 */
	public ReminderManagementRequest(Parcel source) {
		super(source);
		this.action = source.readString();
		this.reminderContents = source.readArrayList(ReminderContent.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(action);
		// writeList also accepts a null list, which the Parcel constructor reads back as null.
		dest.writeList(reminderContents);
	}
}

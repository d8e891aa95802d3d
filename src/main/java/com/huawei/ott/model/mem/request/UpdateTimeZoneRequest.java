/*
 * Holds one required newTimezone string, emitted as the UpdateTimeZoneReq element and parceled
 * after the base request state.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * XML-Model for UpdateTimeZoneRequest
 */
@Root(name="UpdateTimeZoneReq")
public class UpdateTimeZoneRequest extends BaseRequest implements Parcelable {

	/**
	 * Stored as free text with no format or validity check here, so the value goes into the XML
	 * exactly as set.
	 */
	@Element(name="newTimezone", required=true)
	private String newTimezone;
	
	public String getNewTimezone() {
		return newTimezone;
	}

	public void setNewTimezone(String newTimezone) {
		this.newTimezone = newTimezone;
	}

	public UpdateTimeZoneRequest() { }
	
	/**
	 * Reads the base state, then the single string that writeToParcel appends after it.
	 */
	public UpdateTimeZoneRequest(Parcel p) {
		super(p);
		
		newTimezone = p.readString();
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		
		dest.writeString(newTimezone);
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<UpdateTimeZoneRequest> CREATOR = new Parcelable.Creator<UpdateTimeZoneRequest>() {
		public UpdateTimeZoneRequest[] newArray(int size) {
			return new UpdateTimeZoneRequest[size];
		}

		public UpdateTimeZoneRequest createFromParcel(Parcel p) {
			return new UpdateTimeZoneRequest(p);
		}
	};

}

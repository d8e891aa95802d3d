/*
 * Holds a user ID, an original device ID and an optional destination device ID for the
 * ReplaceDeviceReq XML element, and copies the three strings through an Android Parcel. strict =
 * false lets Simple XML ignore unknown elements when reading this root. The Parcel constructor and
 * writeToParcel handle the fields in the same order after the base fields.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 
 * Class representing ReplaceDeviceReq.
 * 
 *
 */
@Root(name = "ReplaceDeviceReq", strict = false)
public class ReplaceDeviceRequest extends BaseRequest implements Parcelable {

	@Element(name = "userid", required = true)
	private String userId;

	@Element(name = "orgDeviceId", required = true)
	private String orgDeviceId;

	/**
	 * The only optional element, so it may stay null and is then omitted from the XML.
	 */
	@Element(name = "destDeviceId", required = false)
	private String destDeviceId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getOrgDeviceId() {
		return orgDeviceId;
	}

	public void setOrgDeviceId(String orgDeviceId) {
		this.orgDeviceId = orgDeviceId;
	}

	public String getDestDeviceId() {
		return destDeviceId;
	}

	public void setDestDeviceId(String destDeviceId) {
		this.destDeviceId = destDeviceId;
	}

	public ReplaceDeviceRequest() {

	}

	public static final Creator<ReplaceDeviceRequest> CREATOR = new Creator<ReplaceDeviceRequest>() {

		@Override
		public ReplaceDeviceRequest[] newArray(int size) {
			return new ReplaceDeviceRequest[size];
		}

		@Override
		public ReplaceDeviceRequest createFromParcel(Parcel source) {
			return new ReplaceDeviceRequest(source);
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 *  Initialize class variable values using the passed source object.
	 * @param source is a parcel from which the variables' values will be read.
	 */
	public ReplaceDeviceRequest(Parcel source) {
		// Base class fields come first, matching super.writeToParcel, then userId, orgDeviceId and
		// destDeviceId in write order; readString returns null for any of them that was written as
		// null.
		super(source);
		this.userId = source.readString();
		this.orgDeviceId = source.readString();
		this.destDeviceId = source.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(userId);
		dest.writeString(orgDeviceId);
		dest.writeString(destDeviceId);
	}
}

/*
 * Holds the PVR ID for a PVRParentControlReq message. Simple XML serializes the ID, and for Parcel
 * transport it is written after the base request's data and read back from the same position.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "PVRParentControlReq")
public class PVRParentControlRequest extends BaseRequest implements Parcelable {
	
	/**
	 * Required. Assigned through setPvrId or by the parcel constructor.
	 */
	@Element(name = "pvrId", required = true)
	private String pvrId;
	
	public PVRParentControlRequest(){}
	
	public void setPvrId(String pvrId) {
		this.pvrId = pvrId;
	}
	
	// Constructor for Parcel
	public PVRParentControlRequest(Parcel source) {
		// A Parcel is read by position, so the base fields must come first here, just as
		// super.writeToParcel writes them first.
		super(source);
		pvrId = source.readString();
	}	
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(pvrId);
	}	
	
	public static final Creator<PVRParentControlRequest> CREATOR = new Creator<PVRParentControlRequest>() {
		public PVRParentControlRequest[] newArray(int size) {
			return new PVRParentControlRequest[size];
		}

		public PVRParentControlRequest createFromParcel(Parcel p) {
			return new PVRParentControlRequest(p);
		}
	};	
	
	@Override
	public int describeContents() {
		return 0;
	}	
	
}

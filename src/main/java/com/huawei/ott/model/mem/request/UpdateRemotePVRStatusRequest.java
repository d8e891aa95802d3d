/*
 * Wraps a single required periodPVRId string as the UpdateRemotePVRStatusReq XML element and
 * parcels it after the base request's state.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * XML-Model for UpdateRemotePVRStatusRequest
 */
@Root(name="UpdateRemotePVRStatusReq")
public class UpdateRemotePVRStatusRequest extends BaseRequest implements Parcelable {
	
	/**
	 * Required by Simple XML. A request built with the no-arg constructor has it null until
	 * setPeriodPVRId is called.
	 */
	@Element(name="periodPVRId", required=true)
	private String periodPVRId;
	
	public String getPeriodPVRId() {
		return periodPVRId;
	}

	public void setPeriodPVRId(String periodPVRId) {
		this.periodPVRId = periodPVRId;
	}

	public UpdateRemotePVRStatusRequest() { }
	
	/**
	 * super(p) must consume the base fields first, matching writeToParcel, before the id is read.
	 */
	public UpdateRemotePVRStatusRequest(Parcel p) {
		super(p);
		
		periodPVRId = p.readString();
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		
		dest.writeString(periodPVRId);
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<UpdateRemotePVRStatusRequest> CREATOR = new Parcelable.Creator<UpdateRemotePVRStatusRequest>() {
		public UpdateRemotePVRStatusRequest[] newArray(int size) {
			return new UpdateRemotePVRStatusRequest[size];
		}

		public UpdateRemotePVRStatusRequest createFromParcel(Parcel p) {
			return new UpdateRemotePVRStatusRequest(p);
		}
	};

}

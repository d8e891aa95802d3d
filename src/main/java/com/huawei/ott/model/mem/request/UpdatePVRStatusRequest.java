/*
 * Models the UpdatePVRStatusReq body: a required integer status plus optional pvrId, endTime and
 * stbPvrId strings. Simple XML writes it, and it is passed as an Android Parcel. Parceling appends
 * the four fields after the base request's state in declaration order.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * XML-Model for UpdatePVRStatusRequest 
 */
@Root(name="UpdatePVRStatusReq")
public class UpdatePVRStatusRequest extends BaseRequest implements Parcelable {
	
	@Element(name="pvrId", required=false)
	private String pvrId;

	/**
	 * A primitive int, so it is always present in the XML and is 0 when setStatus was never
	 * called. Nothing here restricts which codes are allowed.
	 */
	@Element(name="status", required=true)
	private int status;
	
	@Element(name="endTime", required=false)
	private String endTime;
	
	@Element(name="stbPvrId", required=false)
	private String stbPvrId;
	
	public String getPvrId() {
		return pvrId;
	}

	public void setPvrId(String pvrId) {
		this.pvrId = pvrId;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	
	public String getStbPvrId() {
		return stbPvrId;
	}
	
	public void setStbPvrId(String stbPvrId) {
		this.stbPvrId = stbPvrId;
	}
	
	public UpdatePVRStatusRequest() { }
	
	/**
	 * Mixes readString and readInt, so the type sequence string, int, string, string must match
	 * writeToParcel exactly or every later read is misaligned.
	 */
	public UpdatePVRStatusRequest(Parcel p) {
		super(p);
		
		pvrId = p.readString();
		status = p.readInt();
		endTime = p.readString();
		stbPvrId = p.readString();
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		
		dest.writeString(pvrId);
		dest.writeInt(status);
		dest.writeString(endTime);
		dest.writeString(stbPvrId);
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<UpdatePVRStatusRequest> CREATOR = new Parcelable.Creator<UpdatePVRStatusRequest>() {
		public UpdatePVRStatusRequest[] newArray(int size) {
			return new UpdatePVRStatusRequest[size];
		}

		public UpdatePVRStatusRequest createFromParcel(Parcel p) {
			return new UpdatePVRStatusRequest(p);
		}
	};
}

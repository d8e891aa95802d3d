/*
 * Holds two required string values, systemChannelNo and myChannelNo, which Simple XML serializes
 * as the UpdateMyChannelNoReq element. Both are parceled after the base request's state.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * XML-Model for UpdateMyChannelNoRequest
 */
@Root(name="UpdateMyChannelNoReq")
public class UpdateMyChannelNoRequest extends BaseRequest implements Parcelable {
	
	/**
	 * Kept as a String, so no numeric check or formatting happens here; whatever text the caller
	 * sets is written to the XML verbatim.
	 */
	@Element(name="systemChannelNo", required=true)
	private String updatedSystemChannelNo;
	
	@Element(name="myChannelNo", required=true)
	private String updatedMyChannelNo;

	public String getUpdatedSystemChannelNo() {
		return updatedSystemChannelNo;
	}

	public void setUpdatedSystemChannelNo(String updatedSystemChannelNo) {
		this.updatedSystemChannelNo = updatedSystemChannelNo;
	}

	public String getUpdatedMyChannelNo() {
		return updatedMyChannelNo;
	}

	public void setUpdatedMyChannelNo(String updatedMyChannelNo) {
		this.updatedMyChannelNo = updatedMyChannelNo;
	}

	public UpdateMyChannelNoRequest() { }
	
	/**
	 * Reads in the same order writeToParcel writes: base state, then systemChannelNo, then
	 * myChannelNo. Swapping the two reads would silently exchange the values, since both are
	 * strings and nothing would fail.
	 */
	public UpdateMyChannelNoRequest(Parcel p) {
		super(p);
		
		updatedSystemChannelNo = p.readString();
		updatedMyChannelNo = p.readString();
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		
		dest.writeString(updatedSystemChannelNo);
		dest.writeString(updatedMyChannelNo);
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<UpdateMyChannelNoRequest> CREATOR = new Parcelable.Creator<UpdateMyChannelNoRequest>() {
		public UpdateMyChannelNoRequest[] newArray(int size) {
			return new UpdateMyChannelNoRequest[size];
		}

		public UpdateMyChannelNoRequest createFromParcel(Parcel p) {
			return new UpdateMyChannelNoRequest(p);
		}
	};
}

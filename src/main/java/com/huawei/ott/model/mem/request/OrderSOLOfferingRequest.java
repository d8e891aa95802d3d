/*
 * Carries the offering ID of an OrderSOLOfferingReq message, serialized by Simple XML and moved
 * between Android components as a Parcelable. The Parcelable form stores only the base request's
 * data and offeringId.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "OrderSOLOfferingReq")
public class OrderSOLOfferingRequest extends BaseRequest implements Parcelable {

	/**
	 * With no name given, Simple uses the field name offeringId as the element name. The element
	 * is required, so the ID must be set before serialization.
	 */
	@Element(required = true)
	private String offeringId;
	
	public OrderSOLOfferingRequest(String offeringId) {

		this.offeringId = offeringId;
	}	
	
	public OrderSOLOfferingRequest(){}

	public String getOfferingId() {
		return offeringId;
	}

	public void setOfferingId(String offeringId) {
		this.offeringId = offeringId;
	}
	
	// Constructor for Parcel
	public OrderSOLOfferingRequest(Parcel source) {
		super(source);
		this.offeringId = source.readString();
	}	
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(offeringId);
	}	
	
	public static final Creator<OrderSOLOfferingRequest> CREATOR = new Creator<OrderSOLOfferingRequest>() {
		public OrderSOLOfferingRequest[] newArray(int size) {
			return new OrderSOLOfferingRequest[size];
		}

		public OrderSOLOfferingRequest createFromParcel(Parcel p) {
			return new OrderSOLOfferingRequest(p);
		}
	};	
	
	@Override
	public int describeContents() {
		return 0;
	}	
	
}

/*
 * Wraps the single service ID of a GetProductsByServiceIdReq message for Simple XML and for Parcel
 * transport, where it follows the base request's own data. strict = false lets deserialization
 * skip XML elements that have no matching field.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetProductsByServiceIdReq", strict = false)
public class GetProductsByServiceIdRequest extends BaseRequest implements Parcelable {

	/**
	 * Required in the XML, so it must be set before the request is serialized, either through the
	 * String constructor or through setProductsServiceId.
	 */
	@Element(name = "serviceId", required = true)
	private String serviceId;

	public GetProductsByServiceIdRequest(String serviceId) {
		this.serviceId = serviceId;
	}
	
	public GetProductsByServiceIdRequest(){}

	public String getProductsServiceId() {
		return serviceId;
	}

	public void setProductsServiceId(String serviceId) {
		this.serviceId = serviceId;
	}	
	
	// Constructor for Parcel
	public GetProductsByServiceIdRequest(Parcel source) {
		// Base-class data comes first; serviceId is the only field added after it.
		super(source);
		this.serviceId = source.readString();
	}	
	 
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(serviceId);
	}	
	
	public static final Creator<GetProductsByServiceIdRequest> CREATOR = new Creator<GetProductsByServiceIdRequest>() {
		public GetProductsByServiceIdRequest[] newArray(int size) {
			return new GetProductsByServiceIdRequest[size];
		}

		public GetProductsByServiceIdRequest createFromParcel(Parcel p) {
			return new GetProductsByServiceIdRequest(p);
		}
	};	
	
	@Override
	public int describeContents() {
		return 0;
	}	
	
}

/*
 * Carries a list of product IDs for a GetProductsByIDReq message, serialized to XML by Simple and
 * passed between Android components as a Parcelable. The list is flattened after the base
 * request's data and rebuilt in the same order.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "GetProductsByIDReq")
public class GetProductsByIDRequest extends BaseRequest implements Parcelable {

	/**
	 * Each entry is written as a String item inside the list element; a null list may be left out
	 * of the XML.
	 */
	@ElementList(required = false, type = String.class)
	private List<String> productIds;

	public List<String> getProductIds() {
		return productIds;
	}

	public void setProductIds(List<String> productIds) {
		this.productIds = productIds;
	}

	public GetProductsByIDRequest(List<String> productIds) {
		this.productIds = productIds;
	}
	
	public GetProductsByIDRequest(){}
	
	// Constructor for Parcel
	public GetProductsByIDRequest(Parcel source) {
		super(source);
		// readStringList fills a list it is given rather than returning one, so an empty ArrayList
		// is created first.
		this.productIds = new ArrayList<String>();
		source.readStringList(this.productIds);
	}	
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeStringList(productIds);
	}	
	
	public static final Creator<GetProductsByIDRequest> CREATOR = new Creator<GetProductsByIDRequest>() {
		public GetProductsByIDRequest[] newArray(int size) {
			return new GetProductsByIDRequest[size];
		}

		public GetProductsByIDRequest createFromParcel(Parcel p) {
			return new GetProductsByIDRequest(p);
		}
	};	
	
	@Override
	public int describeContents() {
		// Returns 0 because the flattened form holds no file descriptors.
		return 0;
	}	
}

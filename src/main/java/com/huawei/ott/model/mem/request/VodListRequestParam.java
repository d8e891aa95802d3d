/*
 * Wraps a VodListRequest inside a param root element, so Simple XML emits the request nested one
 * level deeper. The inner request is parceled as a nested Parcelable after the base state.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * XML-Model for the complete VodListRequest, including the parent param node
 */
@Root(name="param", strict=false)
public class VodListRequestParam extends BaseRequest implements Parcelable {
	
	/**
	 * Required, so the inner request has to be set, through the constructor or setRequest, before
	 * serializing; the no-arg constructor leaves it null.
	 */
	@Element(name="VodListReq", required=true)
	private VodListRequest request;

	public VodListRequest getRequest() {
		return request;
	}

	public void setRequest(VodListRequest request) {
		this.request = request;
	}

	public VodListRequestParam(VodListRequest request) {
		this.request = request;
	}
	
	public VodListRequestParam() { }
	
	public VodListRequestParam(Parcel p) {
		super(p);
		// writeParcelable stores the concrete class name, and readParcelable uses VodListRequest's
		// class loader to resolve it when rebuilding the inner request.
		request = p.readParcelable(VodListRequest.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(request, flags);
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<VodListRequestParam> CREATOR = new Parcelable.Creator<VodListRequestParam>() {
		public VodListRequestParam[] newArray(int size) {
			return new VodListRequestParam[size];
		}

		public VodListRequestParam createFromParcel(Parcel p) {
			return new VodListRequestParam(p);
		}
	};

}

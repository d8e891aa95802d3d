/*
 * Request body for moving a product to another device. It names the product, which is required,
 * and the new and original device IDs, which are optional. Simple XML writes them as deviceid,
 * productDeviceId and productid, and the Parcelable methods copy the three strings after the
 * base-class data.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

//Request entity for replacing device
@Root(name = "ReplaceProdDeviceReq")
public class ReplaceProdDeviceRequest extends BaseRequest implements Parcelable {

	// new device ID

	@Element(name = "deviceid", required = false)
	private String deviceid;

	public String getDeviceid() {
		return deviceid;
	}

	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}

	// original device ID
	@Element(name = "productDeviceId", required = false)
	private String productDeviceId;

	public String getProductDeviceId() {
		return productDeviceId;
	}

	public void setProductDeviceId(String productDeviceId) {
		this.productDeviceId = productDeviceId;
	}

	// product ID
	@Element(name = "productid", required = true)
	private String productid;

	public String getProductid() {
		return productid;
	}

	public void setProductid(String productid) {
		this.productid = productid;
	}

	/**
	 * All three IDs start null; productid must be set before serializing because its element is
	 * required.
	 */
	public ReplaceProdDeviceRequest() {
		super();
	}

	/**
	 * Strings are read in the order writeToParcel writes them; a null ID written by writeString
	 * reads back as null.
	 */
	public ReplaceProdDeviceRequest(Parcel in) {
		super(in);
		this.deviceid = in.readString();
		this.productDeviceId = in.readString();
		this.productid = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(deviceid);
		dest.writeString(productDeviceId);
		dest.writeString(productid);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<ReplaceProdDeviceRequest> CREATOR = new Parcelable.Creator<ReplaceProdDeviceRequest>() {
		@Override
		public ReplaceProdDeviceRequest[] newArray(int size) {
			return new ReplaceProdDeviceRequest[size];
		}

		@Override
		public ReplaceProdDeviceRequest createFromParcel(Parcel in) {
			return new ReplaceProdDeviceRequest(in);
		}
	};

}

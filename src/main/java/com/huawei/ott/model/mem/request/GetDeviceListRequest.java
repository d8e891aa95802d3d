/*
 * Requests the devices of a user as a GetDeviceReq XML message, whose root name differs from the
 * class name, with an optional device type filter. The type is a nullable Integer and is parceled
 * after the user id string with writeValue, so a null type is kept.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetDeviceReq", strict = false)
public class GetDeviceListRequest extends BaseRequest implements Parcelable {

	/**
	 * Device type codes 0 to 4 that can be passed to setDeviceType, which stores any Integer as
	 * given.
	 */
	public static final int DEVICE_TYPE_STB = 0;
	public static final int DEVICE_TYPE_PC = 1;
	public static final int DEVICE_TYPE_OTT = 2;
	public static final int DEVICE_TYPE_MTV = 3;
	public static final int DEVICE_TYPE_ALL = 4;

	@Element(name = "userid", required = true)
	private String userId;

	/**
	 * When null, the element is left out of the XML, since it is optional.
	 */
	@Element(name = "deviceType", required = false)
	private Integer deviceType;

	public String getUserId() {

		return userId;
	}

	public void setUserId(String userId) {

		this.userId = userId;
	}

	public Integer getDeviceType() {

		return deviceType;
	}

	public void setDeviceType(Integer deviceType) {

		this.deviceType = deviceType;
	}

	public GetDeviceListRequest() {

		super();
	}

	public GetDeviceListRequest(Parcel parcel) {

		super(parcel);
		setUserId(parcel.readString());

		// readValue matches writeValue in writeToParcel, so a null type is restored as null; it is
		// read after the user id, as it was written.
		setDeviceType((Integer) parcel.readValue(Integer.class
				.getClassLoader()));

	}

	public void writeToParcel(Parcel parcel, int flags) {

		super.writeToParcel(parcel, flags);
		parcel.writeString(getUserId());
		parcel.writeValue(getDeviceType());
	}

	public int describeContents() {

		return 0;
	}

	public static final Parcelable.Creator<GetDeviceListRequest> CREATOR = new Parcelable.Creator<GetDeviceListRequest>() {

		public GetDeviceListRequest createFromParcel(Parcel parcel) {

			return new GetDeviceListRequest(parcel);
		}

		public GetDeviceListRequest[] newArray(int size) {

			return new GetDeviceListRequest[size];
		}
	};
}

/*
 * Maps a GetDeviceListResp reply to an optional list of Device nodes, ignoring unknown elements.
 * It copies that list through a Parcel after the base fields.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.Device;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "GetDeviceListResp", strict = false)
public class GetDeviceListResponse extends BaseResponse implements Parcelable {
	/**
	 * Left null when the deviceList element is absent; writeList and readArrayList carry that null
	 * through the parcel.
	 */
	@ElementList(name = "deviceList", required = false)
	private List<Device> deviceList;

	public List<Device> getDeviceList() {
		return deviceList;
	}

	public static final Creator<GetDeviceListResponse> CREATOR = new Creator<GetDeviceListResponse>() {

		@Override
		public GetDeviceListResponse[] newArray(int size) {
			return new GetDeviceListResponse[size];
		}

		@Override
		public GetDeviceListResponse createFromParcel(Parcel data) {
			return new GetDeviceListResponse(data);
		}
	};

	public GetDeviceListResponse() {

	}

	public GetDeviceListResponse(Parcel source) {
		super(source);
		// Uses Device's class loader so the Device entries in the list can be rebuilt.
		deviceList = source
				.readArrayList(Device.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeList(deviceList);
	}

	@Override
	public int describeContents() {
		return 0;
	}

}

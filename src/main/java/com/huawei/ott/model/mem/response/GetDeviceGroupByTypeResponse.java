/*
 * Maps a GetDeviceGroupByTypeResp XML reply onto a list of DeviceGroup entries and makes it a
 * Parcelable. It writes the superclass data and then the list, and reads them back in the same
 * order.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.DeviceGroup;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * No strict flag is set, so Simple XML's default strict mode applies and an unmapped element in
 * the reply fails the parse.
 */
@Root(name = "GetDeviceGroupByTypeResp")
public class GetDeviceGroupByTypeResponse extends BaseActionResponse implements Parcelable {
	
	/**
	 * With no name given, the expected list element is deviceGroups, taken from the field name.
	 */
	@ElementList(required = false, type = DeviceGroup.class)
	private List<DeviceGroup> deviceGroups;

	public GetDeviceGroupByTypeResponse() {
		super();
	}

	public GetDeviceGroupByTypeResponse(Parcel source) {
		super(source);
		// Yields null when a null list was written.
		this.deviceGroups = source.readArrayList(DeviceGroup.class.getClassLoader());
	}

	/**
	 * @return the deviceGroups
	 */
	public List<DeviceGroup> getDeviceGroups() {
		return deviceGroups;
	}

	/**
	 * @param deviceGroups the deviceGroups to set
	 */
	public void setDeviceGroups(List<DeviceGroup> deviceGroups) {
		this.deviceGroups = deviceGroups;
	}

	public static final Parcelable.Creator<GetDeviceGroupByTypeResponse> CREATOR = new Parcelable.Creator<GetDeviceGroupByTypeResponse>() {

		@Override
		public GetDeviceGroupByTypeResponse[] newArray(int size) {
			return new GetDeviceGroupByTypeResponse[size];
		}

		@Override
		public GetDeviceGroupByTypeResponse createFromParcel(Parcel source) {
			return new GetDeviceGroupByTypeResponse(source);
		}
	};
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeList(this.deviceGroups);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}

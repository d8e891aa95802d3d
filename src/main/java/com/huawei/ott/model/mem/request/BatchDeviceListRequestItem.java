package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * This class holds a single request unit for 1:N request handling.
 */
@Root(name = "request", strict = false)
public class BatchDeviceListRequestItem implements Parcelable{
	/**
	 * Both elements are required, so name and param must be set before serialization. The batch
	 * builder always uses "BookmarkManagement" as the name.
	 */
	@Element(name = "name", required = true)
	private String name;
	@Element(name = "param", required = true)
	private BatchDeviceListRequestParam param;
	
	public BatchDeviceListRequestItem(String name,
			BatchDeviceListRequestParam item) {
		super();
		this.name = name;
		this.param = item;
	}
	
	public BatchDeviceListRequestItem() {
		super();
	}
	
	/**
	 * Sets the name of the request unit.
	 * @param name
	 * 			  the name of the request unit.
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Sets the BatchDeviceListRequestParam for this request.
	 * @param param
	 * 			the BatchDeviceListRequestParam for this request.
	 */
	public void setParam(
			BatchDeviceListRequestParam param) {
		this.param = param;
	}
	
	/**
	 * Returns the name of the request unit.
	 * @return the name of the request unit.
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Returns the BatchDeviceListRequestParam for this request.
	 * @return the BatchDeviceListRequestParam for this request.
	 */
	public BatchDeviceListRequestParam getParam() {
		return param;
	}

	/**
	 * This class does not extend BaseRequest, so its parcel starts with the name, with no cache
	 * type before it.
	 */
	public BatchDeviceListRequestItem(Parcel source) {
		super();
		name = source.readString();
		param = source.readParcelable(BatchDeviceListRequestParam.class.getClassLoader());
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.Parcelable#describeContents()
	 */
	
	@Override
	public int describeContents() {
		return 0;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		// The param writes its own data and is read back through its CREATOR, in the same
		// position.
		dest.writeParcelable(param, flags);
	}

	public static final Parcelable.Creator<BatchDeviceListRequestItem> CREATOR = new Parcelable.Creator<BatchDeviceListRequestItem>() {
		public BatchDeviceListRequestItem[] newArray(int size) {
			return new BatchDeviceListRequestItem[size];
		}

		public BatchDeviceListRequestItem createFromParcel(
				Parcel source) {
			return new BatchDeviceListRequestItem(source);
		}
	};
}

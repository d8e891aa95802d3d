package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * This class holds a single request unit for 1:N request handling.
 */
@Root(name = "request", strict = false)
public class PlayBillListRequestItem implements Parcelable{
	/**
	 * Both elements are required, so name and param must be set before serialization. The batch
	 * builder always uses "BookmarkManagement" as the name.
	 */
	@Element(name = "name", required = true)
	private String name;
	@Element(name = "param", required = true)
	private PlayBillListRequestParam param;
	
	public PlayBillListRequestItem(String name,
			PlayBillListRequestParam item) {
		super();
		this.name = name;
		this.param = item;
	}
	
	public PlayBillListRequestItem() {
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
	 * Sets the PlayBillListRequestParam for this request.
	 * @param param
	 * 			the PlayBillListRequestParam for this request.
	 */
	public void setParam(
			PlayBillListRequestParam param) {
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
	 * Returns the PlayBillListRequestParam for this request.
	 * @return the PlayBillListRequestParam for this request.
	 */
	public PlayBillListRequestParam getParam() {
		return param;
	}

	/**
	 * This class does not extend BaseRequest, so its parcel starts with the name, with no cache
	 * type before it.
	 */
	public PlayBillListRequestItem(Parcel source) {
		super();
		name = source.readString();
		param = source.readParcelable(PlayBillListRequestParam.class.getClassLoader());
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

	public static final Parcelable.Creator<PlayBillListRequestItem> CREATOR = new Parcelable.Creator<PlayBillListRequestItem>() {
		public PlayBillListRequestItem[] newArray(int size) {
			return new PlayBillListRequestItem[size];
		}

		public PlayBillListRequestItem createFromParcel(
				Parcel source) {
			return new PlayBillListRequestItem(source);
		}
	};
}

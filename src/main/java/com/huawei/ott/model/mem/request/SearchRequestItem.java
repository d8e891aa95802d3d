package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * This class holds a single request unit for 1:N request handling.
 */
@Root(name = "request", strict = false)
public class SearchRequestItem implements Parcelable{
	/**
	 * Both elements are required, so name and param must be set before serialization. The batch
	 * builder always uses "BookmarkManagement" as the name.
	 */
	@Element(name = "name", required = true)
	private String name;
	@Element(name = "param", required = true)
	private SearchRequestParam param;
	
	public SearchRequestItem(String name,
			SearchRequestParam item) {
		super();
		this.name = name;
		this.param = item;
	}
	
	public SearchRequestItem() {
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
	 * Sets the SearchRequestParam for this request.
	 * @param param
	 * 			the SearchRequestParam for this request.
	 */
	public void setParam(
			SearchRequestParam param) {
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
	 * Returns the SearchRequestParam for this request.
	 * @return the SearchRequestParam for this request.
	 */
	public SearchRequestParam getParam() {
		return param;
	}

	/**
	 * This class does not extend BaseRequest, so its parcel starts with the name, with no cache
	 * type before it.
	 */
	public SearchRequestItem(Parcel source) {
		super();
		name = source.readString();
		param = source.readParcelable(SearchRequestParam.class.getClassLoader());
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

	public static final Parcelable.Creator<SearchRequestItem> CREATOR = new Parcelable.Creator<SearchRequestItem>() {
		public SearchRequestItem[] newArray(int size) {
			return new SearchRequestItem[size];
		}

		public SearchRequestItem createFromParcel(
				Parcel source) {
			return new SearchRequestItem(source);
		}
	};
}

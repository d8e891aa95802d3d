/*
 * Wraps one search parameter object as a named "request" element, so that several can be listed in
 * a single 1:N call. The name goes to the parent class, and this class adds only the required
 * param child.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * This class holds a single request unit for 1:N request handling.
 */
@Root(name = "request", strict = false)
public class SearchRequestItem extends RequestItem<SearchRequestParam> {
	@Element(name = "param", required = true)
	private SearchRequestParam param;

	public SearchRequestItem(String name, SearchRequestParam item) {
		super(name);
		this.param = item;
	}

	/**
	 * The name passed to the parent is null; the param field stays null until setParam is called
	 * or XML reading fills it.
	 */
	public SearchRequestItem() {
		super((String) null);
	}

	public SearchRequestItem(Parcel source) {
		super(source);
		// The parent reads its part of the parcel first, so param must follow it in the parcel.
		// The param class's own loader is passed so that Android can find its CREATOR.
		param = source.readParcelable(SearchRequestParam.class.getClassLoader());
	}

	public void setParam(SearchRequestParam param) {
		this.param = param;
	}

	@Override
	public SearchRequestParam getParam() {
		return param;
	}

	public static final Creator<SearchRequestItem> CREATOR = new Creator<SearchRequestItem>() {
		public SearchRequestItem[] newArray(int size) {
			return new SearchRequestItem[size];
		}

		public SearchRequestItem createFromParcel(Parcel source) {
			return new SearchRequestItem(source);
		}
	};
}

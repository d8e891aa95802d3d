/*
 * Holds one VOD list query as a named "request" element with its required param child, so a 1:N
 * call can batch several. The parent stores the name, and this class adds only the typed parameter
 * and its parcel handling.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * This class holds a single request unit for 1:N request handling.
 */
@Root(name = "request", strict = false)
public class VodListRequestItem extends RequestItem<VodListRequestParam> {
	@Element(name = "param", required = true)
	private VodListRequestParam param;

	public VodListRequestItem(String name, VodListRequestParam item) {
		super(name);
		this.param = item;
	}

	public VodListRequestItem() {
		// No name is given to the parent here; XML reading or setParam supplies the rest.
		super((String) null);
	}

	public VodListRequestItem(Parcel source) {
		super(source);
		// Read after the parent's part of the parcel, using the param class's loader so that its
		// CREATOR is found.
		param = source.readParcelable(VodListRequestParam.class.getClassLoader());
	}

	public void setParam(VodListRequestParam param) {
		this.param = param;
	}

	@Override
	public VodListRequestParam getParam() {
		return param;
	}

	public static final Creator<VodListRequestItem> CREATOR = new Creator<VodListRequestItem>() {
		public VodListRequestItem[] newArray(int size) {
			return new VodListRequestItem[size];
		}

		public VodListRequestItem createFromParcel(Parcel source) {
			return new VodListRequestItem(source);
		}
	};
}

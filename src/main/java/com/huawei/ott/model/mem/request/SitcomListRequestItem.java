/*
 * Holds one sitcom list query as a named "request" element with a required param child, so that
 * many such units can go out in one 1:N call. The parent class keeps the name, and this class
 * carries the typed parameter.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * This class holds a single request unit for 1:N request handling.
 */
@Root(name = "request", strict = false)
public class SitcomListRequestItem extends RequestItem<SitcomListRequestParam> {
	@Element(name = "param", required = true)
	private SitcomListRequestParam param;

	public SitcomListRequestItem(String name, SitcomListRequestParam item) {
		super(name);
		this.param = item;
	}

	public SitcomListRequestItem() {
		// Used by the XML reader and by callers that build the item step by step; no name is given
		// and param stays null until it is set.
		super((String) null);
	}

	public SitcomListRequestItem(Parcel source) {
		super(source);
		// Follows the parent's fields in the parcel. The param class's own class loader is passed
		// so that its CREATOR can be found when the class is loaded outside the boot loader.
		param = source.readParcelable(SitcomListRequestParam.class.getClassLoader());
	}

	public void setParam(SitcomListRequestParam param) {
		this.param = param;
	}

	@Override
	public SitcomListRequestParam getParam() {
		return param;
	}

	public static final Creator<SitcomListRequestItem> CREATOR = new Creator<SitcomListRequestItem>() {
		public SitcomListRequestItem[] newArray(int size) {
			return new SitcomListRequestItem[size];
		}

		public SitcomListRequestItem createFromParcel(Parcel source) {
			return new SitcomListRequestItem(source);
		}
	};
}

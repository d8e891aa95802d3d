/*
 * Pairs a request name with a PlayBillListRequestParam as one request element of a batch.
 * RequestItem's writeToParcel writes the name and then getParam(), and the Parcel constructor here
 * reads them in that order, loading the param through its own class loader.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * This class holds a single request unit for 1:N request handling.
 */
@Root(name = "request", strict = false)
public class PlayBillListRequestItem extends RequestItem<PlayBillListRequestParam> {
	@Element(name = "param", required = true)
	private PlayBillListRequestParam param;

	public PlayBillListRequestItem(String name, PlayBillListRequestParam item) {
		super(name);
		this.param = item;
	}

	public PlayBillListRequestItem() {
		// The cast chooses the String constructor over the Parcel one, so the name starts null.
		super((String) null);
	}

	public PlayBillListRequestItem(Parcel source) {
		super(source);
		param = source.readParcelable(PlayBillListRequestParam.class.getClassLoader());
	}

	public void setParam(PlayBillListRequestParam param) {
		this.param = param;
	}

	@Override
	public PlayBillListRequestParam getParam() {
		return param;
	}

	public static final Creator<PlayBillListRequestItem> CREATOR = new Creator<PlayBillListRequestItem>() {
		public PlayBillListRequestItem[] newArray(int size) {
			return new PlayBillListRequestItem[size];
		}

		public PlayBillListRequestItem createFromParcel(Parcel source) {
			return new PlayBillListRequestItem(source);
		}
	};
}

/*
 * Pairs a request name with a BatchDeviceListRequestParam as one request element of a batch, with
 * the name and the param as child elements. Parceling comes from RequestItem: its writeToParcel
 * writes the name and then getParam(), and the Parcel constructor here reads them back in that
 * order.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * This class holds a single request unit for 1:N request handling.
 */
@Root(name = "request", strict = false)
public class BatchDeviceListRequestItem extends RequestItem<BatchDeviceListRequestParam> {
	@Element(name = "param", required = true)
	private BatchDeviceListRequestParam param;

	public BatchDeviceListRequestItem(String name, BatchDeviceListRequestParam item) {
		super(name);
		this.param = item;
	}

	public BatchDeviceListRequestItem() {
		// The cast picks the String constructor over the Parcel one, so the name stays null until
		// setName is called.
		super((String) null);
	}

	public BatchDeviceListRequestItem(Parcel source) {
		super(source);
		param = source.readParcelable(BatchDeviceListRequestParam.class.getClassLoader());
	}

	public void setParam(BatchDeviceListRequestParam param) {
		this.param = param;
	}

	@Override
	public BatchDeviceListRequestParam getParam() {
		return param;
	}

	public static final Creator<BatchDeviceListRequestItem> CREATOR = new Creator<BatchDeviceListRequestItem>() {
		public BatchDeviceListRequestItem[] newArray(int size) {
			return new BatchDeviceListRequestItem[size];
		}

		public BatchDeviceListRequestItem createFromParcel(Parcel source) {
			return new BatchDeviceListRequestItem(source);
		}
	};
}

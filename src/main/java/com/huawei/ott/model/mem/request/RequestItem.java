package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;

/**
 * One request unit of a 1:N request: its name and its param. Each subclass declares its own typed
 * param element, so simple-xml writes it without a class attribute. The parcel holds the name,
 * then the param, as BookmarkManageRequestItem writes them.
 */
public abstract class RequestItem<P extends Parcelable> implements Parcelable {
	@Element(name = "name", required = true)
	private String name;

	protected RequestItem(String name) {
		this.name = name;
	}

	protected RequestItem(Parcel source) {
		name = source.readString();
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public abstract P getParam();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeParcelable(getParam(), flags);
	}
}

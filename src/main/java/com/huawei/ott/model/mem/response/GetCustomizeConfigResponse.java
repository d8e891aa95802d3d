/*
 * Wraps the extension list from a GetCustomizeConfigResp XML reply on top of its superclass's
 * error fields. It is a Parcelable so it can cross Android component boundaries, writing
 * superclass data first and then the list.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.Extension;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "GetCustomizeConfigResp", strict = false)
public class GetCustomizeConfigResponse extends BaseErrorResponse implements
		Parcelable {

	/**
	 * With no name given, Simple XML takes the list element name from the field, extensionInfo, so
	 * renaming the field changes the XML it expects.
	 */
	@ElementList(required = false)
	private List<Extension> extensionInfo;

	/**
	 * @return the extensionInfo
	 */
	public List<Extension> getExtensionInfo() {
		return extensionInfo;
	}

	/**
	 * @param extensionInfo
	 *            the extensionInfo to set
	 */
	public void setExtensionInfo(List<Extension> extensionInfo) {
		this.extensionInfo = extensionInfo;
	}

	/**
	 * empty constructor
	 */
	public GetCustomizeConfigResponse() {
		super();
	}

	public GetCustomizeConfigResponse(Parcel source) {
		super(source);
		// Superclass data is read first, matching writeToParcel; a list written as null is read
		// back as null.
		extensionInfo = source.readArrayList(Extension.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeList(extensionInfo);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android looks up this public static CREATOR field to rebuild instances from a Parcel.
	 */
	public static final Parcelable.Creator<GetCustomizeConfigResponse> CREATOR = new Parcelable.Creator<GetCustomizeConfigResponse>() {

		@Override
		public GetCustomizeConfigResponse[] newArray(int size) {
			return new GetCustomizeConfigResponse[size];
		}

		@Override
		public GetCustomizeConfigResponse createFromParcel(Parcel source) {
			return new GetCustomizeConfigResponse(source);
		}
	};

}

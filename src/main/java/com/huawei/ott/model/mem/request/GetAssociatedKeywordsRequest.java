/*
 * Sends one required search key in a GetAssociatedKeywordsReq message; strict = false makes Simple
 * ignore unmapped XML elements when reading. An instance is either built from a key or rebuilt
 * from a parcel, because there is no no-argument constructor.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetAssociatedKeywordsReq", strict = false)
public class GetAssociatedKeywordsRequest extends BaseRequest implements Parcelable {

	@Element(name = "key", required = true)
	private String key;
	
	public String getKey() {
	
		return key;
	}

	
	public void setKey(String key) {
	
		this.key = key;
	}

	public GetAssociatedKeywordsRequest(String key) {
		super();
		this.key = key;

	}

	/**
	 * Reads the key after the base fields, in the order writeToParcel writes it.
	 */
	public GetAssociatedKeywordsRequest(Parcel parcel) {
		super(parcel);
		key = parcel.readString();
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(key);
	}

	public static final Parcelable.Creator<GetAssociatedKeywordsRequest> CREATOR = new Parcelable.Creator<GetAssociatedKeywordsRequest>() {
		public GetAssociatedKeywordsRequest createFromParcel(Parcel parcel) {
			return new GetAssociatedKeywordsRequest(parcel);
		}

		public GetAssociatedKeywordsRequest[] newArray(int size) {
			return new GetAssociatedKeywordsRequest[size];
		}
	};


	public int describeContents() {
		return 0;
	}
}

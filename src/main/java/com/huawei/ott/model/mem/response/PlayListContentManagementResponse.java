/*
 * Response type for the PlayListContentManagementResp XML element; it adds no fields of its own to
 * BaseActionResponse, so its Parcel form is exactly the parent's.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

@Root(name = "PlayListContentManagementResp")
public class PlayListContentManagementResponse extends BaseActionResponse {

	public PlayListContentManagementResponse() {
		super();
	}

	/**
	 * Declared on this class so a Parcel read rebuilds this subtype; the Parcel constructor passes
	 * the whole stream to the parent.
	 */
	public static final Parcelable.Creator<PlayListContentManagementResponse> CREATOR = new Parcelable.Creator<PlayListContentManagementResponse>() {
		public PlayListContentManagementResponse[] newArray(int size) {
			return new PlayListContentManagementResponse[size];
		}

		public PlayListContentManagementResponse createFromParcel(Parcel in) {
			return new PlayListContentManagementResponse(in);
		}
	};

	public PlayListContentManagementResponse(Parcel source) {
		super(source);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}

/*
 * Response type for the PlayListManagementResp XML element; it adds no fields to
 * BaseActionResponse, so parceling goes entirely through the parent.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

@Root(name = "PlayListManagementResp")
public class PlayListManagementResponse extends BaseActionResponse {

	public PlayListManagementResponse() {
		super();
	}

	/**
	 * Kept on this class so unparceling yields a PlayListManagementResponse rather than its parent
	 * type.
	 */
	public static final Parcelable.Creator<PlayListManagementResponse> CREATOR = new Parcelable.Creator<PlayListManagementResponse>() {
		public PlayListManagementResponse[] newArray(int size) {
			return new PlayListManagementResponse[size];
		}

		public PlayListManagementResponse createFromParcel(Parcel in) {
			return new PlayListManagementResponse(in);
		}
	};

	public PlayListManagementResponse(Parcel source) {
		super(source);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}

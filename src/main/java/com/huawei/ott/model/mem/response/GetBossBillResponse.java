/*
 * Maps a GetBossBillResp reply with one optional billDetail string and parcels it after the base
 * fields. Because strict is true, Simple XML rejects any element in the reply that has no matching
 * field here or in the base class.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetBossBillResp", strict = true)
public class GetBossBillResponse extends BaseActionResponse {

	@Element(name = "billDetail", required = false)
	private String billDetail;

	public static final Parcelable.Creator<GetBossBillResponse> CREATOR = new Parcelable.Creator<GetBossBillResponse>() {

		@Override
		public GetBossBillResponse[] newArray(int size) {
			return new GetBossBillResponse[size];
		}

		@Override
		public GetBossBillResponse createFromParcel(Parcel data) {
			return new GetBossBillResponse(data);
		}
	};
	
	public GetBossBillResponse() {

	}

	public GetBossBillResponse(Parcel source) {
		super(source);
		// Read after super(source), mirroring writeToParcel, so the string lines up with the bytes
		// written after the base fields.
		this.billDetail = source.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(billDetail);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}

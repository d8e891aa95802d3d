/*
 * Represents a GetBossBillReq XML message with no fields of its own. It can only be built from a
 * parcel, and its parceling is just the inherited writeToParcel, matched by super(parcel).
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

@Root(name = "GetBossBillReq")
public class GetBossBillRequest extends BaseRequest implements Parcelable {

	public GetBossBillRequest(Parcel parcel) {

		super(parcel);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<GetBossBillRequest> CREATOR = new Parcelable.Creator<GetBossBillRequest>() {

		public GetBossBillRequest createFromParcel(Parcel parcel) {

			return new GetBossBillRequest(parcel);
		}

		public GetBossBillRequest[] newArray(int size) {

			return new GetBossBillRequest[size];
		}
	};
}

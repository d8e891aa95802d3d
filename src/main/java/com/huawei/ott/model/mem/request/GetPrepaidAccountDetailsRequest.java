/*
 * Carries an optional profile id in a GetPrepaidAccountDetailsReq message; strict = false lets
 * Simple ignore extra elements when reading. Parceling adds only the profile id string after the
 * BaseRequest fields.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetPrepaidAccountDetailsReq", strict = false)
public class GetPrepaidAccountDetailsRequest extends BaseRequest implements
		Parcelable {

	/**
	 * Left out of the XML when null, as it is after the no-argument constructor.
	 */
	@Element(name = "profileID", required = false)
	private String profileID;

	public String getProfileID() {

		return profileID;
	}

	public void setProfileID(String profileID) {

		this.profileID = profileID;
	}

	public GetPrepaidAccountDetailsRequest() {

		super();
	}

	public GetPrepaidAccountDetailsRequest(String profileID) {

		super();

		this.profileID = profileID;

	}

	public GetPrepaidAccountDetailsRequest(Parcel parcel) {

		super(parcel);
		// A single read that matches the single write in writeToParcel.
		profileID = parcel.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		super.writeToParcel(dest, flags);
		dest.writeString(profileID);
	}

	public static final Parcelable.Creator<GetPrepaidAccountDetailsRequest> CREATOR = new Parcelable.Creator<GetPrepaidAccountDetailsRequest>() {
		public GetPrepaidAccountDetailsRequest createFromParcel(Parcel parcel) {

			return new GetPrepaidAccountDetailsRequest(parcel);
		}

		public GetPrepaidAccountDetailsRequest[] newArray(int size) {

			return new GetPrepaidAccountDetailsRequest[size];
		}
	};

	@Override
	public int describeContents() {

		return 0;
	}
}

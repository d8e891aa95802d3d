/*
 * Binds the CheckProfileWithLDAPResp XML root to an action response that adds no fields. CREATOR
 * and the Parcel constructor restore it purely from the superclass state, and the root uses Simple
 * XML's default strict parsing.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

@Root(name = "CheckProfileWithLDAPResp")
public class CheckProfileWithLDAPResponse extends BaseActionResponse
{

	public CheckProfileWithLDAPResponse()
	{
		super();
	}

	public CheckProfileWithLDAPResponse(Parcel in) {
		super(in);
	}

	public static final Parcelable.Creator<CheckProfileWithLDAPResponse> CREATOR = new Creator<CheckProfileWithLDAPResponse>() {

		@Override
		public CheckProfileWithLDAPResponse[] newArray(int size) {
			return new CheckProfileWithLDAPResponse[size];
		}

		@Override
		public CheckProfileWithLDAPResponse createFromParcel(Parcel source) {
			return new CheckProfileWithLDAPResponse(source);
		}
	};


	@Override
	public int describeContents()
	{
		return 0;
	}

}

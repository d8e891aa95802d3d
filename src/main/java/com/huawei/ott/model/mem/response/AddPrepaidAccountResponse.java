/*
 * Binds the AddPrepaidAccountResp XML root to an action response with no fields of its own; strict
 * = false lets unknown elements in the reply be skipped. CREATOR rebuilds it from a Parcel through
 * the superclass state alone.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

@Root(name = "AddPrepaidAccountResp", strict = false)
public class AddPrepaidAccountResponse extends BaseActionResponse implements Parcelable
{

	public AddPrepaidAccountResponse()
	{
		super();
	}

	public AddPrepaidAccountResponse(Parcel in) {
		super(in);
	}

	public static final Parcelable.Creator<AddPrepaidAccountResponse> CREATOR = new Creator<AddPrepaidAccountResponse>() {

		@Override
		public AddPrepaidAccountResponse[] newArray(int size) {
			return new AddPrepaidAccountResponse[size];
		}

		@Override
		public AddPrepaidAccountResponse createFromParcel(Parcel source) {
			return new AddPrepaidAccountResponse(source);
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

	
}

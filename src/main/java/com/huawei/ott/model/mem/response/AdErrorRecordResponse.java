/*
 * Maps the AdErrorRecordResp XML root onto an error response that adds no fields of its own.
 * CREATOR and the Parcel constructor let it travel in an Android Parcel.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

@Root(name = "AdErrorRecordResp")
public class AdErrorRecordResponse extends BaseErrorResponse implements Parcelable
{

	public static final Parcelable.Creator<AdErrorRecordResponse> CREATOR = new Creator<AdErrorRecordResponse>() {

		public AdErrorRecordResponse[] newArray(int size)
		{
			return new AdErrorRecordResponse[size];
		}

		public AdErrorRecordResponse createFromParcel(Parcel source)
		{
			return new AdErrorRecordResponse(source);
		}
	};

	public AdErrorRecordResponse()
	{
		super();
	}

	public AdErrorRecordResponse(Parcel in)
    {
		// Nothing beyond the superclass state is read, because this class declares no extra field.
		super(in);
    }

	@Override
	public int describeContents()
	{
		return 0;
	}

}

/*
 * Binds the ContentLockedResp XML root to an error response that adds nothing; CREATOR and the
 * Parcel constructor delegate wholly to the superclass for restore.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

@Root(name = "ContentLockedResp")
public class ContentLockedResponse extends BaseErrorResponse
{

	public ContentLockedResponse()
	{
		super();
	}

	public ContentLockedResponse(Parcel in)
	{
		// No extra reads follow, because the class declares no extra state.
		super(in);
	}

	public static final Parcelable.Creator<ContentLockedResponse> CREATOR = new Creator<ContentLockedResponse>()
	{

		@Override
		public ContentLockedResponse[] newArray(int size)
		{
			return new ContentLockedResponse[size];
		}

		@Override
		public ContentLockedResponse createFromParcel(Parcel source)
		{
			return new ContentLockedResponse(source);
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

}

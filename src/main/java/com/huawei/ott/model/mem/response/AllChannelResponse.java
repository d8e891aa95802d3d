/*
 * Reuses the channel list response for the AllChannelResp XML root and adds no fields; strict =
 * false skips unknown elements. CREATOR restores instances from a Parcel using only the inherited
 * state.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

@Root(name = "AllChannelResp", strict = false)
public class AllChannelResponse extends ChannelListResponse implements Parcelable
{

	public AllChannelResponse()
	{
		super();
	}

	public AllChannelResponse(Parcel in) {
		super(in);
	}

	public static final Parcelable.Creator<AllChannelResponse> CREATOR = new Creator<AllChannelResponse>() {

		@Override
		public AllChannelResponse[] newArray(int size) {
			return new AllChannelResponse[size];
		}

		@Override
		public AllChannelResponse createFromParcel(Parcel source) {
			return new AllChannelResponse(source);
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

}

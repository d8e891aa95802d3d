/*
 * Reuses the channel list response for the ChannelBoardResp XML root with no fields of its own.
 * XML binding and Parcel restore through CREATOR both rely entirely on the inherited state, and
 * strict parsing is left at its default.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

@Root(name = "ChannelBoardResp")
public class ChannelBoardResponse extends ChannelListResponse implements Parcelable
{

	public ChannelBoardResponse()
	{
		super();
	}

	public ChannelBoardResponse(Parcel in) {
		super(in);
	}

	public static final Parcelable.Creator<ChannelBoardResponse> CREATOR = new Creator<ChannelBoardResponse>() {

		@Override
		public ChannelBoardResponse[] newArray(int size) {
			return new ChannelBoardResponse[size];
		}

		@Override
		public ChannelBoardResponse createFromParcel(Parcel source) {
			return new ChannelBoardResponse(source);
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

}

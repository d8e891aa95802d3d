/*
 * Wraps an optional PlayBillListResp element inside a msg element, reusing PlayBillListResponse
 * for its contents. Because strict is true, Simple XML rejects a msg element that carries children
 * mapped by neither this class nor its base.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "msg", strict = true)
public class PlayBillListResponseMessage extends BaseResponse implements Parcelable {

	@Element(name = "PlayBillListResp", required = false)
	private PlayBillListResponse playBillListResponse;
	
	public PlayBillListResponse getPlayBillListResponse() {
		return playBillListResponse;
	}
	
	public PlayBillListResponseMessage() {}

	public PlayBillListResponseMessage(Parcel source) {
		// Base fields are read before the nested response, matching the order writeToParcel uses.
		// Because the nested response is written with writeParcelable, a null value survives the
		// round trip.
		super(source);
		playBillListResponse = source.readParcelable(PlayBillListResponse.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(playBillListResponse, flags);
	}
	
public static final Parcelable.Creator<PlayBillListResponseMessage> CREATOR = new Parcelable.Creator<PlayBillListResponseMessage>() {

		@Override
		public PlayBillListResponseMessage[] newArray(int size) {
			return new PlayBillListResponseMessage[size];
		}

		@Override
		public PlayBillListResponseMessage createFromParcel(Parcel source) {
			return new PlayBillListResponseMessage(source);
		}
	};

}

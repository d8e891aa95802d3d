/*
 * Maps a GetBMResp XML reply onto a bookmark list and carries it across Android components as a
 * Parcelable. It writes the superclass data before the list and reads them back in that order.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.Bookmark;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * With strict = true, Simple XML rejects a reply that holds any element this class doesn't map.
 */
@Root(name = "GetBMResp", strict = true)
public class GetBMResponse extends BaseResponse implements Parcelable {

	/**
	 * Optional; the list stays null when bklist is missing from the reply.
	 */
	@ElementList(name = "bklist", required = false)
	private List<Bookmark> bklist;

	/**
	 * @return le bklist
	 */
	public List<Bookmark> getBookmarkList() {
		return bklist;
	}

	/**
	 * @param bklist
	 *            the bklist to set
	 */
	public void setBookmarkList(List<Bookmark> bklist) {
		this.bklist = bklist;
	}

	/**
	 * empty constructor
	 */
	public GetBMResponse() {
		super();
	}

	public GetBMResponse(Parcel source) {
		super(source);
		// Must mirror writeToParcel: superclass fields first, then the list, which comes back null
		// if it was written as null.
		this.bklist = source.readArrayList(Bookmark.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeList(this.bklist);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<GetBMResponse> CREATOR = new Parcelable.Creator<GetBMResponse>() {

		@Override
		public GetBMResponse[] newArray(int size) {
			return new GetBMResponse[size];
		}

		@Override
		public GetBMResponse createFromParcel(Parcel source) {
			return new GetBMResponse(source);
		}
	};

}

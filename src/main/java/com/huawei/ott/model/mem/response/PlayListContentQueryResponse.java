/*
 * Carries a play list content query result: an optional total count and a list of Content nodes.
 * It is read from the PlayListContentQueryResp XML element or from a Parcel. Parcel reading
 * mirrors writeToParcel: parent state, then the count through writeValue, then the list through
 * writeList.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.Content;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "PlayListContentQueryResp")
public class PlayListContentQueryResponse extends BaseActionResponse implements Parcelable {

	/**
	 * Integer rather than int, so an absent countTotal element stays null and survives parceling
	 * as null.
	 */
	@Element(name = "countTotal", required = false)
	private Integer	countTotal;

	public Integer getPlayListContentCount() {
		return countTotal;
	}

	public void setPlayListContentCount(Integer countTotal) {
		this.countTotal = countTotal;
	}

	@ElementList(name = "contents", required = false)
	private List<Content> contents;

	public List<Content> getContents() {
		return contents;
	}

	public void setContents(List<Content> contents) {
		this.contents = contents;
	}

	public static final Parcelable.Creator<PlayListContentQueryResponse> CREATOR = new Parcelable.Creator<PlayListContentQueryResponse>() {
		public PlayListContentQueryResponse[] newArray(int size) {
			return new PlayListContentQueryResponse[size];
		}

		public PlayListContentQueryResponse createFromParcel(Parcel in) {
			return new PlayListContentQueryResponse(in);
		}
	};

	public PlayListContentQueryResponse() {
		super();
	}

	public PlayListContentQueryResponse(Parcel source) {
		super(source);
		this.countTotal = (Integer) source.readValue(Integer.class.getClassLoader());
		// readArrayList uses the Content class loader to rebuild each element; a list written as
		// null comes back as null.
		this.contents = source.readArrayList(Content.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.countTotal);
		dest.writeList(this.contents);
	}
}

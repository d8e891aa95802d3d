/*
 * Carries a play list query result: an optional total count plus PlayList nodes from the playlists
 * element. Simple XML deserialises it from PlayListQueryResp, or it is restored from a Parcel.
 * Writing and reading must keep the same sequence: parent fields, countTotal, then the list.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.PlayList;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "PlayListQueryResp")
public class PlayListQueryResponse extends BaseActionResponse implements Parcelable {

	/**
	 * Not tied to the list size; the two come from separate XML elements and nothing here checks
	 * one against the other.
	 */
	@Element(name = "countTotal", required = false)
	private Integer	countTotal;

	public Integer getPlayListCount() {
		return countTotal;
	}

	public void setPlayListCount(Integer countTotal) {
		this.countTotal = countTotal;
	}


	@ElementList(name="playlists", required=false)
	private List<PlayList> playlists;

	public List<PlayList> getPlaylists() {
		return playlists;
	}

	public void setPlaylists(List<PlayList> playlists) {
		this.playlists = playlists;
	}

	public static final Parcelable.Creator<PlayListQueryResponse> CREATOR = new Parcelable.Creator<PlayListQueryResponse>() {
		public PlayListQueryResponse[] newArray(int size) {
			return new PlayListQueryResponse[size];
		}

		public PlayListQueryResponse createFromParcel(Parcel in) {
			return new PlayListQueryResponse(in);
		}
	};

	public PlayListQueryResponse() {
		super();
	}

	public PlayListQueryResponse(Parcel source) {
		super(source);
		this.countTotal = (Integer) source.readValue(Integer.class.getClassLoader());
		// The PlayList class loader lets the parcel recreate each element by its own type; a null
		// list round-trips as null.
		this.playlists = source.readArrayList(PlayList.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.countTotal);
		dest.writeList(this.playlists);
	}
}

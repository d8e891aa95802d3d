/*
 * Pairs an action string with an optional list of PlayList nodes for a PlayListManagementReq
 * message. Simple XML writes the list as a nested element list. The Parcelable methods write the
 * action and the list after the base request's data.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.PlayList;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "PlayListManagementReq")
public class PlayListManagementRequest extends BaseRequest implements Parcelable {

	@Element(required = true)
	private String action;

	/**
	 * May be null; Simple then leaves the list element out of the XML.
	 */
	@ElementList(required = false)
	private List<PlayList> playlists;

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public List<PlayList> getPlaylists() {
		return playlists;
	}

	public void setPlaylists(List<PlayList> playlists) {
		this.playlists = playlists;
	}
	
	public PlayListManagementRequest(){}
	
	// Constructor for Parcel
	public PlayListManagementRequest(Parcel source) {
		super(source);
		action = source.readString();
		// readArrayList uses PlayList's class loader to re-create each element that writeList
		// stored by value.
		playlists = source.readArrayList(PlayList.class.getClassLoader());
	}	
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(action);
		dest.writeList(playlists);
	}	
	
	public static final Creator<PlayListManagementRequest> CREATOR = new Creator<PlayListManagementRequest>() {
		public PlayListManagementRequest[] newArray(int size) {
			return new PlayListManagementRequest[size];
		}

		public PlayListManagementRequest createFromParcel(Parcel p) {
			return new PlayListManagementRequest(p);
		}
	};	
	
	@Override
	public int describeContents() {
		return 0;
	}	
	
}

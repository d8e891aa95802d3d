/*
 * Maps a GetHotKeywordsResp XML reply onto a total count and a list of keyword strings, and
 * carries both through a Parcel. The count is taken from the reply as sent, not from the list
 * length. The Parcel code moves the superclass data, the count and then the list in one fixed
 * order.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "GetHotKeywordsResp")
public class GetHotKeywordsResponse extends BaseResponse implements Parcelable{
	/**
	 * Left at 0 when the element is absent.
	 */
	@Element(name="counttotal", required=false)
	private int counttotal;
	
	@ElementList(name = "keylist", required = false)
	private List<String> keylist;

	/**
	 * @return the countTotal
	 */
	public int getKeyCountTotal() {
		return counttotal;
	}

	/**
	 * @param counttotal the countTotal to set
	 */
	public void setKeyCountTotal(int counttotal) {
		this.counttotal = counttotal;
	}
	
	/**
	 * @return the keylist
	 */
	public List<String> getKeylist() {
		return keylist;
	}

	/**
	 * @param keylist the keylist to set
	 */
	public void setKeylist(List<String> keylist) {
		this.keylist = keylist;
	}
	
	public GetHotKeywordsResponse() {
		super();
	}

	public GetHotKeywordsResponse(Parcel source) {
		super(source);
		this.counttotal = source.readInt();
		// readStringList fills an existing list rather than returning one, so an empty list must
		// be created first; after this constructor keylist is never null.
		this.keylist = new ArrayList<String>();
		source.readStringList(keylist);
	}
	
	public static final Parcelable.Creator<GetHotKeywordsResponse> CREATOR = new Parcelable.Creator<GetHotKeywordsResponse>() {

		@Override
		public GetHotKeywordsResponse[] newArray(int size) {
			return new GetHotKeywordsResponse[size];
		}

		@Override
		public GetHotKeywordsResponse createFromParcel(Parcel source) {
			return new GetHotKeywordsResponse(source);
		}
	};
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(this.counttotal);
		// writeStringList pairs with readStringList in the constructor, so the two list calls must
		// stay matched.
		dest.writeStringList(this.keylist);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}

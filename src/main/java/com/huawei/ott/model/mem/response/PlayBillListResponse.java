/*
 * Holds a PlayBillListResp reply: an optional list of PlayBill entries and a version string, plus
 * a PlayBillVersion parsed from that string on demand. getVersion fills the cached version the
 * first time it is called and returns the cached object afterwards. As a result, calling
 * setPlaybillVersion after that first call does not change what getVersion returns. Parceling
 * carries the list, the string and the cached version in that order.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.PlayBillVersion;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "PlayBillListResp", strict = false)
public class PlayBillListResponse extends BaseResponse implements Parcelable {

	@ElementList(name = "playbilllist", required = false, type = PlayBill.class)
	private List<PlayBill> playBillList;

	@Element(name = "playbillVersion", required = false)
	private String playbillVersion;

	/**
	 * Not mapped to XML; it stays null until getVersion parses playbillVersion or a parcel
	 * supplies a value.
	 */
	private PlayBillVersion version;

	public List<PlayBill> getPlayBillList() {
		return playBillList;
	}

	public void setPlayBillList(List<PlayBill> playbilllist) {
		this.playBillList = playbilllist;
	}

	public String getPlaybillVersion() {
		return playbillVersion;
	}

	public void setPlaybillVersion(String playbillVersion) {
		this.playbillVersion = playbillVersion;
	}

	public PlayBillVersion getVersion() {
		// If parseVersion yields null, the field stays null and the parse is repeated on the next
		// call.
		if (this.version == null)
			this.version = PlayBillVersion.parseVersion(this.playbillVersion);
		return this.version;
	}

	public PlayBillListResponse() {
	}

	public PlayBillListResponse(Parcel source) {
		super(source);
		this.playBillList = source.readArrayList(PlayBill.class
				.getClassLoader());
		this.playbillVersion = source.readString();
		this.version = source.readParcelable(PlayBillVersion.class
				.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeList(this.playBillList);
		dest.writeString(this.playbillVersion);
		dest.writeParcelable(this.version, flags);
	}

	public static final Parcelable.Creator<PlayBillListResponse> CREATOR = new Parcelable.Creator<PlayBillListResponse>() {

		@Override
		public PlayBillListResponse[] newArray(int size) {
			return new PlayBillListResponse[size];
		}

		@Override
		public PlayBillListResponse createFromParcel(Parcel source) {
			return new PlayBillListResponse(source);
		}
	};
}

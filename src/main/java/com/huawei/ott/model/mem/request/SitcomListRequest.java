/*
 * Requests the SitcomListReq list for one VOD ID, with count and offset as paging values. The
 * three fields are parceled after the base fields in a fixed order that the Parcel constructor
 * reads back in the same sequence.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 
 * Class representing SitcomListReq.
 * 
 *
 */
@Root(name = "SitcomListReq")
public class SitcomListRequest extends BaseRequest implements Parcelable {

	@Element(name = "count", required = true)
	private int count;

	@Element(name = "offset", required = true)
	private int offset;

	@Element(name = "vodid", required = true)
	private String vodid;

	public SitcomListRequest(int count, int offset, String vodid) {
		this.count = count;
		this.offset = offset;
		this.vodid = vodid;
	}

	/**
	 * Leaves count and offset at 0 and vodid null; with no setters, only the three-argument
	 * constructor or a Parcel can fill them.
	 */
	public SitcomListRequest() {

	}

	public SitcomListRequest(Parcel source) {
		super(source);
		this.count = source.readInt();
		this.offset = source.readInt();
		this.vodid = source.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(count);
		dest.writeInt(offset);
		dest.writeString(vodid);
	}

	public static final Creator<SitcomListRequest> CREATOR = new Creator<SitcomListRequest>() {

		@Override
		public SitcomListRequest[] newArray(int size) {
			return new SitcomListRequest[size];
		}

		@Override
		public SitcomListRequest createFromParcel(Parcel source) {
			return new SitcomListRequest(source);
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
}

/*
 * Request body for querying recommended mosaic channels, paged by count and offset with an
 * optional channel ID. Simple XML serializes the annotated fields, and the Parcelable methods
 * rebuild the same object in another component. The accessors come before the fields they use,
 * which Java allows.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

//Query recommended mosaic channels. 
@Root(name = "QueryMosaicChannelReq")
public class QueryMosaicChannelRequest extends BaseRequest implements Parcelable {
	
	/**
	 * Maximum number of entries returned. 
	 */
	public int getCount() {
		return mosaicCount;
	}

	public void setCount(int count) {
		this.mosaicCount = count;
	}
	
	/**
	 * Offset of the queried result. Its default value is 0.
	 */
	public int getOffset() {
		return mosaicOffset;
	}

	public void setOffset(int offset) {
		this.mosaicOffset = offset;
	}
	
	/**
	 * Mosaic channel ID (optional)
	 */

	public Integer getMosaicChannelId() {
		return mosaicChannelId;
	}

	public void setMosaicChannelId(Integer mosaicChannelId) {
		this.mosaicChannelId = mosaicChannelId;
	}
	
	@Element(name = "count", required = true)
	private int mosaicCount;

	@Element(name = "offset", required = true)
	private int mosaicOffset;
	
	/**
	 * Boxed so it can be left null; a null element marked required=false is left out of the XML.
	 */
	@Element(name = "mosaicChannelId", required = false)
	private Integer mosaicChannelId;
	
	/**
	 * Leaves count and offset at 0 and the channel ID null until the setters run.
	 */
	public QueryMosaicChannelRequest(){
		super();
	}
	
	public QueryMosaicChannelRequest(int count, int offset) {
		super();
		this.mosaicCount = count;
		this.mosaicOffset = offset;
	}

	public QueryMosaicChannelRequest(Parcel in) {
		super(in);
		this.mosaicCount = in.readInt();
		this.mosaicOffset = in.readInt();
		// readValue and writeValue both record a type marker, so a null channel ID survives the
		// round trip as null instead of turning into 0.
		this.mosaicChannelId = (Integer) in.readValue(Integer.class
				.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(mosaicCount);
		dest.writeInt(mosaicOffset);
		dest.writeValue(mosaicChannelId);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<QueryMosaicChannelRequest> CREATOR = new Parcelable.Creator<QueryMosaicChannelRequest>() {
		@Override
		public QueryMosaicChannelRequest[] newArray(int size) {
			return new QueryMosaicChannelRequest[size];
		}

		@Override
		public QueryMosaicChannelRequest createFromParcel(Parcel in) {
			return new QueryMosaicChannelRequest(in);
		}
	};

}

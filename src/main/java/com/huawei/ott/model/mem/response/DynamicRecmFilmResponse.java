/*
 * Binds the DynamicRecmFilmResp XML root to a response that carries a total count and a list of
 * Vod items, both optional. It parcels the superclass state, then the count as an int, then the
 * list, and the Parcel constructor reads them back in that exact order.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.Vod;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "DynamicRecmFilmResp")
public class DynamicRecmFilmResponse extends BaseResponse implements Parcelable {

	/**
	 * A primitive, so it remains 0 when counttotal is missing from the XML.
	 */
	@Element(name = "counttotal", required = false)
	private int counttotal;
	
	@ElementList(name = "contentlist", required = false)
	private List<Vod> contentlist;

	public int getFilmCounttotal()
	{
		return counttotal;
	}

	public void setFilmCounttotal(int counttotal)
	{
		this.counttotal = counttotal;
	}

	public List<Vod> getFilmContentlist()
	{
		return contentlist;
	}

	public void setFilmContentlist(List<Vod> contentlist)
	{
		this.contentlist = contentlist;
	}

	public DynamicRecmFilmResponse()
	{
		super();
	}

	public DynamicRecmFilmResponse(Parcel in) {
		super(in);
		this.counttotal = in.readInt();
		// Read last with Vod's class loader so the list items can be rebuilt; swapping this read
		// with readInt would shift every value.
		this.contentlist = in.readArrayList(Vod.class.getClassLoader());	
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(this.counttotal);
        dest.writeList(this.contentlist);

	}

	public static final Parcelable.Creator<DynamicRecmFilmResponse> CREATOR = new Creator<DynamicRecmFilmResponse>() {

		@Override
		public DynamicRecmFilmResponse[] newArray(int size) {
			return new DynamicRecmFilmResponse[size];
		}

		@Override
		public DynamicRecmFilmResponse createFromParcel(Parcel source) {
			return new DynamicRecmFilmResponse(source);
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

}

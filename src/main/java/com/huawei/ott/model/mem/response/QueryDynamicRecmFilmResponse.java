/*
 * Holds a QueryDynamicRecmFilmResp reply: a total count, an optional list of Vod entries and an
 * optional simdegree string, exposed through getters and setters and carried across Parcels. The
 * root uses Simple XML's default strict mode and counttotal is required. A reply that lacks that
 * element or contains unmapped children therefore fails to deserialize. The count is read from the
 * XML rather than computed from the list, so the two values can differ.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.Vod;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "QueryDynamicRecmFilmResp")
public class QueryDynamicRecmFilmResponse extends BaseResponse implements Parcelable {

	@Element(name = "counttotal", required = true)
	private int counttotal;
	
	@ElementList(name = "contentlist", required = false)
	private List<Vod>contentlist;
	
	@Element(name = "simdegree", required = false)
	private String simdegree;
	
	public int getRecmFilmCount() {
		return counttotal;
	}

	public void setRecmFilmCount(int counttotal) {
		this.counttotal = counttotal;
	}

	public List<Vod> getRecmContentlist() {
		return contentlist;
	}

	public void setRecmContentlist(List<Vod> contentlist) {
		this.contentlist = contentlist;
	}

	public String getSimdegree() {
		return simdegree;
	}

	public void setSimdegree(String simdegree) {
		this.simdegree = simdegree;
	}
	
	public QueryDynamicRecmFilmResponse() {}
	
	public QueryDynamicRecmFilmResponse(Parcel source) {
		super(source);
		// After the base fields, values are read in the order writeToParcel wrote them: count, Vod
		// list, simdegree. Reordering either side corrupts every field after the change.
		this.counttotal = source.readInt();
		this.contentlist = source.readArrayList(Vod.class.getClassLoader());
		this.simdegree = source.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(counttotal);
		dest.writeList(contentlist);
		dest.writeString(simdegree);
		
	}
	
	public static final Parcelable.Creator<QueryDynamicRecmFilmResponse> CREATOR = new Parcelable.Creator<QueryDynamicRecmFilmResponse>() {

		@Override
		public QueryDynamicRecmFilmResponse[] newArray(int size) {
			return new QueryDynamicRecmFilmResponse[size];
		}

		@Override
		public QueryDynamicRecmFilmResponse createFromParcel(Parcel source) {
			return new QueryDynamicRecmFilmResponse(source);
		}
	};
}

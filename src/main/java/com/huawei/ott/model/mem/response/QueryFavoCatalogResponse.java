/*
 * Holds the FavoCatalog entries from the favolist element of QueryFavoCatalogResp, and writes and
 * reads that list through a Parcel after the parent's own data.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.FavoCatalog;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "QueryFavoCatalogResp")
public class QueryFavoCatalogResponse extends BaseActionResponse implements Parcelable {


	/**
	 * Left null when the favolist element is missing from the response.
	 */
	@ElementList(name = "favolist", required = false)
	private List<FavoCatalog>	favolist;

	public List<FavoCatalog> getFavolist() {
		return this.favolist;
	}

	public void setFavolist(List<FavoCatalog> favolist) {
		this.favolist = favolist;
	}

	public QueryFavoCatalogResponse() {
		super();
	}

	public static final Parcelable.Creator<QueryFavoCatalogResponse> CREATOR = new Parcelable.Creator<QueryFavoCatalogResponse>() {
		public QueryFavoCatalogResponse[] newArray(int size) {
			return new QueryFavoCatalogResponse[size];
		}

		public QueryFavoCatalogResponse createFromParcel(Parcel in) {
			return new QueryFavoCatalogResponse(in);
		}
	};

	public QueryFavoCatalogResponse(Parcel source) {
		super(source);
		// readArrayList rebuilds each element with the FavoCatalog class loader, matching the
		// single writeList call in writeToParcel.
		this.favolist = source.readArrayList(FavoCatalog.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeList(this.favolist);
	}
}

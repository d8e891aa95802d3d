/*
 * Holds a QueryPVRResp reply with a total count and an optional PvrList, both settable. They are
 * parcelled after the base action fields, count first and then the list, and the Parcel
 * constructor mirrors that order.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.PvrList;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "QueryPVRResp", strict = false)
public class QueryPVRResponse extends BaseActionResponse implements Parcelable {

	@Element(name = "counttotal", required = false)
	private int totalCount;

	@Element(name = "pvrlist", required = false)
	private PvrList pvrList;

	public int getTotalCount() {
		return totalCount;
	}

	public PvrList getPvrList() {
		return pvrList;
	}
	
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public void setPvrList(PvrList pvrList) {
		this.pvrList = pvrList;
	}

	public QueryPVRResponse() {
	}

	public QueryPVRResponse(Parcel source) {
		super(source);
		totalCount = source.readInt();
		// A null pvrList written by writeParcelable comes back as null here.
		pvrList = source.readParcelable(PvrList.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(totalCount);
		dest.writeParcelable(pvrList, flags);
	}

	public static final Parcelable.Creator<QueryPVRResponse> CREATOR = new Parcelable.Creator<QueryPVRResponse>() {

		@Override
		public QueryPVRResponse[] newArray(int size) {
			return new QueryPVRResponse[size];
		}

		@Override
		public QueryPVRResponse createFromParcel(Parcel source) {
			return new QueryPVRResponse(source);
		}
	};
}

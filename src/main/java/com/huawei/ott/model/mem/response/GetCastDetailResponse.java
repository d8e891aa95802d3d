/*
 * Maps a GetCastDetailResp reply to a list of CastDetail nodes and parcels that list after the
 * base fields. Unknown elements are ignored. The parcel constructor reads fields in the order
 * writeToParcel writes them.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.CastDetail;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "GetCastDetailResp", strict = false)
public class GetCastDetailResponse extends BaseResponse implements Parcelable {

	/**
	 * Starts as an empty list, so a default-built object returns no casts rather than null.
	 */
	@ElementList(name = "casts", required = false)
	private List<CastDetail> castList = new ArrayList<CastDetail>();

	public static final Creator<GetCastDetailResponse> CREATOR = new Creator<GetCastDetailResponse>() {

		@Override
		public GetCastDetailResponse[] newArray(int size) {
			return new GetCastDetailResponse[size];
		}

		@Override
		public GetCastDetailResponse createFromParcel(Parcel data) {
			return new GetCastDetailResponse(data);
		}
	};
	
	public GetCastDetailResponse() {

	}

	public GetCastDetailResponse(Parcel source) {
		super(source);
		// Replaces the initial empty list; a list that was null when written comes back null here,
		// and CastDetail's class loader rebuilds the entries.
		castList = source.readArrayList(CastDetail.class.getClassLoader());
		
	}
	
	public List<CastDetail> getCastList() {
		return castList;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeList(castList);
		
	}

	@Override
	public int describeContents() {
		return 0;
	}
}

/*
 * Sends a list of cast ids as the castIds element list of a GetCastDetailReq message. The list is
 * parceled as a string list after the BaseRequest fields.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "GetCastDetailReq", strict = false)
public class GetCastDetailRequest extends BaseRequest implements Parcelable {

	/**
	 * Marked required, so Simple expects a non-null list when it writes the XML.
	 */
	@ElementList(name="castIds",required=true)
	private List<String> castIds;
	
	public List<String> getCastIds() {
		return castIds;
	}

	public void setCastIds(List<String> castIds) {
		this.castIds = castIds;
	}

	public GetCastDetailRequest(List<String> castIds) {
		super();
		this.castIds = castIds;

	}

	public GetCastDetailRequest() {
		super();
	}

	public GetCastDetailRequest(Parcel parcel) {
		super(parcel);
		// A fresh ArrayList is created before readStringList fills it, so the field is never null
		// after unparceling; the ids are copied into a new list rather than sharing the list that
		// was written.
		castIds = new ArrayList<String>();
		parcel.readStringList(castIds);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeStringList(castIds);
	}

	public static final Parcelable.Creator<GetCastDetailRequest> CREATOR = new Parcelable.Creator<GetCastDetailRequest>() {
		public GetCastDetailRequest createFromParcel(Parcel parcel) {
			return new GetCastDetailRequest(parcel);
		}

		public GetCastDetailRequest[] newArray(int size) {
			return new GetCastDetailRequest[size];
		}
	};

	public int describeContents() {
		return 0;
	}
}

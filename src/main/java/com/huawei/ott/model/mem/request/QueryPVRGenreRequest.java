/*
 * Request body for listing PVR genres, with two optional filters that callers set through
 * write-only setters before the object is serialized or parcelled.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

//Request entity for querying PVR genres.
@Root(name = "QueryPVRGenreReq")
public class QueryPVRGenreRequest extends BaseRequest implements Parcelable {
	
	// pvrType PVR category type
	@Element(name = "pvrType", required = false)
	private Integer pvrType;
	// status Whether to query the media program status. (“1”, Queried,“0”, Not queried)
	@Element(name = "status", required = false)
	private String status;
	
	/**
	 * Both filters start null, so with no setter call neither element appears in the XML.
	 */
	public QueryPVRGenreRequest() {
		super();
	}
	
	/**
	 * There is no range check; any Integer, including null, is accepted.
	 */
	public void setPvrType(Integer pvrType) {
		this.pvrType = pvrType;
	}

	public void setStatus(String status) {
		this.status = status;
	}


	public QueryPVRGenreRequest(Parcel in) {
		super(in);
		this.pvrType = (Integer) in.readValue(Integer.class.getClassLoader());
		// Read back in writeToParcel's order: pvrType through readValue so null is kept, then
		// status as a string.
		this.status = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// pvrType is optional and may be null
		dest.writeValue(pvrType);
		dest.writeString(status);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<QueryPVRGenreRequest> CREATOR = new Parcelable.Creator<QueryPVRGenreRequest>() {
		@Override
		public QueryPVRGenreRequest[] newArray(int size) {
			return new QueryPVRGenreRequest[size];
		}

		@Override
		public QueryPVRGenreRequest createFromParcel(Parcel in) {
			return new QueryPVRGenreRequest(in);
		}
	};

}

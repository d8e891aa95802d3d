/*
 * Request body for fetching PVR records by ID, with a required ID string and an optional ID type;
 * the same two fields travel through a Parcel after the base-class data.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

//Request entity for querying the information about PVR media.
@Root(name = "QueryPVRByIdReq")
public class QueryPVRByIdRequest extends BaseRequest implements Parcelable {
	
	// IDs of the PVRs to query

	@Element(name = "pvrIds", required = true)
	private String pvrIds;
	
	public String getPvrIds() {
		return pvrIds;
	}

	public void setPvrIds(String pvrIds) {
		this.pvrIds = pvrIds;
	}
	
	/**
	 * PVR media program type [0: normal value; 2: content ID] The default
	 * value is 0.
	 */
	@Element(name = "idType", required = false)
	private Integer pvrIdType;
	
	public QueryPVRByIdRequest() {
		super();
	}
	
	/**
	 * pvrIdType stays null here, so the idType element is not written.
	 */
	public QueryPVRByIdRequest(String pvrIds) {
		super();
		this.pvrIds = pvrIds;
	}

	/**
	 * The order here must match writeToParcel: base data, then the ID string, then the boxed type
	 * read back through readValue so an unset type stays null.
	 */
	public QueryPVRByIdRequest(Parcel in) {
		super(in);
		this.pvrIds = in.readString();
		this.pvrIdType = (Integer) in.readValue(Integer.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(pvrIds);
		dest.writeValue(pvrIdType);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<QueryPVRByIdRequest> CREATOR = new Parcelable.Creator<QueryPVRByIdRequest>() {
		@Override
		public QueryPVRByIdRequest[] newArray(int size) {
			return new QueryPVRByIdRequest[size];
		}

		@Override
		public QueryPVRByIdRequest createFromParcel(Parcel in) {
			return new QueryPVRByIdRequest(in);
		}
	};

}

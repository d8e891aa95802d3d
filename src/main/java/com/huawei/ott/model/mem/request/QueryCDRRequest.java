/*
 * Carries a single required month string for a QueryCDRReq message, serialized by Simple XML and
 * written to a Parcel after the base request's data.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "QueryCDRReq")
public class QueryCDRRequest extends BaseRequest implements Parcelable {
	
	/**
	 * Assigned only by the Parcel constructor; a request built with the no-argument constructor
	 * keeps it null.
	 */
	@Element(name = "month", required = true)
	private String month;
	
	public QueryCDRRequest(){}
	
	// Constructor for Parcel
	public QueryCDRRequest(Parcel source) {
		super(source);
		month = source.readString();
	}	
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(month);
	}	
	
	public static final Creator<QueryCDRRequest> CREATOR = new Creator<QueryCDRRequest>() {
		public QueryCDRRequest[] newArray(int size) {
			return new QueryCDRRequest[size];
		}

		public QueryCDRRequest createFromParcel(Parcel p) {
			return new QueryCDRRequest(p);
		}
	};	

	@Override
	public int describeContents() {
		return 0;
	}	
	
}

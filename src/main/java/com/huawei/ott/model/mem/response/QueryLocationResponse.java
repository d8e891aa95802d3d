/*
 * Holds a QueryLocationResp reply with an optional location code and an optional IP string.
 * Neither has a setter, so both are fixed after deserialization or unparcelling. They are
 * parcelled after the base fields, location first and then IP.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "QueryLocationResp", strict = false)
public class QueryLocationResponse extends BaseActionResponse implements Parcelable {
	
	@Element(name = "location", required = false)
	private String location;
	
	@Element(name = "IP", required = false)
	private String ip;
	
	public String getLocation() {
		return location;
	}

	public String getIp() {
		return ip;
	}
	
	public boolean isInTurkey(){
	    // Calling equalsIgnoreCase on the literal means a null location returns false instead of
	    // throwing; "tr" and "TR" both give true.
	    return "TR".equalsIgnoreCase(location);
	}

	public QueryLocationResponse() {}

	public QueryLocationResponse(Parcel source) {
		super(source);
		location = source.readString();
		ip = source.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(location);
		dest.writeString(ip);
	}

	public static final Parcelable.Creator<QueryLocationResponse> CREATOR = new Parcelable.Creator<QueryLocationResponse>() {

		@Override
		public QueryLocationResponse[] newArray(int size) {
			return new QueryLocationResponse[size];
		}

		@Override
		public QueryLocationResponse createFromParcel(Parcel source) {
			return new QueryLocationResponse(source);
		}
	};

}

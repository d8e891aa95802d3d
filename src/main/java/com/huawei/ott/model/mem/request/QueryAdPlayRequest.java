/*
 * Holds the content URL of a QueryAdPlayReq message; strict = false lets Simple skip unknown XML
 * elements when reading it. The object is built either from a URL or from a Parcel, which restores
 * the base request's data and then contenturl.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "QueryAdPlayReq" , strict = false) 
public class QueryAdPlayRequest extends BaseRequest implements Parcelable{

	/**
	 * Required in the XML. The public constructor always takes a value, though null can still be
	 * passed.
	 */
	@Element(name = "contenturl", required = true)
	private String contenturl;

	public String getContenturl() {
		return contenturl;
	}

	public void setContenturl(String contenturl) {
		this.contenturl = contenturl;
	}

	public QueryAdPlayRequest(final String contenturl) {
		this.contenturl = contenturl;
	}
	
	// Constructor for Parcel
	public QueryAdPlayRequest(Parcel source) {
		super(source);
		this.contenturl = source.readString();
	}	
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(contenturl);
	}	
	
	public static final Creator<QueryAdPlayRequest> CREATOR = new Creator<QueryAdPlayRequest>() {
		public QueryAdPlayRequest[] newArray(int size) {
			return new QueryAdPlayRequest[size];
		}

		public QueryAdPlayRequest createFromParcel(Parcel p) {
			return new QueryAdPlayRequest(p);
		}
	};	
	
	@Override
	public int describeContents() {
		return 0;
	}	
	
}

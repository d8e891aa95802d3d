/*
 * Holds five optional strings from the namelist, timelist, feelist, contenttypelist and typelist
 * elements of QueryCDRResp, each kept exactly as the server sent it with no parsing here. The
 * class round-trips through a Parcel: writeToParcel appends the five strings after the parent's
 * data, and the Parcel constructor reads them back in that same order.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * This class models the data of CDR sent by the system to the user.
 */
@Root(name = "QueryCDRResp")
public class QueryCDRResponse extends BaseActionResponse implements Parcelable {

	/**
	 * Every element here is optional, so any getter may return null when the server omits that
	 * element.
	 */
	@Element(name = "namelist", required = false)
	private String	namelist;

	public String getNamelist() {
		return namelist;
	}

	public void setNamelist(String namelist) {
		this.namelist = namelist;
	}

	@Element(name = "timelist", required = false)
	private String	timelist;

	public String getTimelist() {
		return timelist;
	}

	public void setTimelist(String timelist) {
		this.timelist = timelist;
	}

	@Element(name = "feelist", required = false)
	private String	feelist;

	public String getFeelist() {
		return feelist;
	}

	public void setFeelist(String feelist) {
		this.feelist = feelist;
	}

	@Element(name = "contenttypelist", required = false)
	private String	contenttypelist;

	public String getContenttypelist() {
		return contenttypelist;
	}

	public void setContenttypelist(String contenttypelist) {
		this.contenttypelist = contenttypelist;
	}

	@Element(name = "typelist", required = false)
	private String	typelist;

	public String getTypelist() {
		return typelist;
	}

	public void setTypelist(String typelist) {
		this.typelist = typelist;
	}

	public QueryCDRResponse() {
		super();
	}

	public static final Parcelable.Creator<QueryCDRResponse> CREATOR = new Parcelable.Creator<QueryCDRResponse>() {
		public QueryCDRResponse[] newArray(int size) {
			return new QueryCDRResponse[size];
		}

		public QueryCDRResponse createFromParcel(Parcel in) {
			return new QueryCDRResponse(in);
		}
	};

	public QueryCDRResponse(Parcel source) {
		super(source);
		// These five reads must follow the exact write order in writeToParcel. All five fields are
		// strings, so swapping two reads raises no error and simply puts one value into the
		// other's field.
		this.namelist = source.readString();
		this.timelist = source.readString();
		this.feelist = source.readString();
		this.contenttypelist = source.readString();
		this.typelist = source.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.namelist);
		dest.writeString(this.timelist);
		dest.writeString(this.feelist);
		dest.writeString(this.contenttypelist);
		dest.writeString(this.typelist);
	}
}

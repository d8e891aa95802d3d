/*
 * Holds a QueryEULAResp reply with two optional EULAInfo elements, latestEULA and signedEULA,
 * whose XML names come from the field names because none is given. It extends the action response
 * base and parcels both entries after the base fields with writeParcelable, so either one may be
 * null on both sides. The Parcel constructor reads them back in the same order, latest before
 * signed.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "QueryEULAResp")
public class QueryEULAResponse extends BaseActionResponse implements Parcelable {

	@Element(required = false)
	private EULAInfo latestEULA;

	@Element(required = false)
	private EULAInfo signedEULA;
	
	public EULAInfo getLatestEULA() {
		return latestEULA;
	}
	public void setLatestEULA(EULAInfo latestEULA) {
		this.latestEULA = latestEULA;
	}
	public EULAInfo getSignedEULA() {
		return signedEULA;
	}
	public void setSignedEULA(EULAInfo signedEULA) {
		this.signedEULA = signedEULA;
	}
	
	public QueryEULAResponse(){}
	
	public QueryEULAResponse(Parcel source){
		super(source);
		// EULAInfo's class loader lets the Parcel locate the matching CREATOR.
		this.latestEULA = source.readParcelable(EULAInfo.class.getClassLoader());
		this.signedEULA = source.readParcelable(EULAInfo.class.getClassLoader());
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(latestEULA, flags);
		dest.writeParcelable(signedEULA, flags);
	}

	public static final Parcelable.Creator<QueryEULAResponse> CREATOR = new Parcelable.Creator<QueryEULAResponse>() {

		@Override
		public QueryEULAResponse[] newArray(int size) {
			return new QueryEULAResponse[size];
		}

		@Override
		public QueryEULAResponse createFromParcel(Parcel source) {
			return new QueryEULAResponse(source);
		}
	};
}

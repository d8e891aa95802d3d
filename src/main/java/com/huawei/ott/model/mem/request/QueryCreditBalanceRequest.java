/*
 * Holds an optional profile ID and an optional boxed query type, serialized by Simple XML under
 * the root element PlayBillListReq and carried between Android components as a Parcelable. Both
 * fields are final and assigned only in the Parcel constructor, which reads them back after the
 * base request's data.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "PlayBillListReq")
public class QueryCreditBalanceRequest extends BaseRequest implements Parcelable {
	@Element(name = "profileId", required = false)
	private final String profileId;

	@Element(name = "queryType", required = false)
	private final Integer queryType;
	
	// Constructor for Parcel
	public QueryCreditBalanceRequest(Parcel source) {
		super(source);
		profileId = source.readString();
		// readValue keeps a null queryType null, matching the writeValue call in writeToParcel.
		queryType = (Integer)source.readValue(Integer.class.getClassLoader());
		
	}	
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(profileId);
		dest.writeValue(queryType);
	}	
	
	public static final Creator<QueryCreditBalanceRequest> CREATOR = new Creator<QueryCreditBalanceRequest>() {
		public QueryCreditBalanceRequest[] newArray(int size) {
			return new QueryCreditBalanceRequest[size];
		}

		public QueryCreditBalanceRequest createFromParcel(Parcel p) {
			return new QueryCreditBalanceRequest(p);
		}
	};	
	
	@Override
	public int describeContents() {
		return 0;
	}	

}

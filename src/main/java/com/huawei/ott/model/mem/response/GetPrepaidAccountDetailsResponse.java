/*
 * Maps a GetPrepaidAccountDetailsResp reply holding a prepaid balance and an expiry date, both
 * kept as strings exactly as received, with no conversion to numbers or dates. Unknown elements
 * are ignored. The parcel constructor reads balance and then expiryDate after the base fields, the
 * same order writeToParcel writes them.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * @category Response - Get Prepaid Account Details
 */
@Root(name = "GetPrepaidAccountDetailsResp", strict = false)
public class GetPrepaidAccountDetailsResponse extends BaseActionResponse
		implements Parcelable {

	/**
	 * Null when the balance element is absent.
	 */
	@Element(name = "balance", required = false)
	private String balance;

	@Element(name = "expiryDate", required = false)
	private String expiryDate;

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}

	public static final Creator<GetPrepaidAccountDetailsResponse> CREATOR = new Creator<GetPrepaidAccountDetailsResponse>() {

		@Override
		public GetPrepaidAccountDetailsResponse[] newArray(int size) {
			return new GetPrepaidAccountDetailsResponse[size];
		}

		@Override
		public GetPrepaidAccountDetailsResponse createFromParcel(Parcel data) {
			return new GetPrepaidAccountDetailsResponse(data);
		}
	};

	// empty constructor
	public GetPrepaidAccountDetailsResponse() {
		super();
	}

	/**
	 * Constructor from parcel */
	public GetPrepaidAccountDetailsResponse(Parcel source) {
		super(source);

		// Order matters: reading expiryDate first would swap the two strings.
		this.balance = source.readString();
		this.expiryDate = source.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		
		// Written after the base fields and before expiryDate, as the parcel constructor expects.
		dest.writeString(this.balance);
		dest.writeString(this.expiryDate);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}

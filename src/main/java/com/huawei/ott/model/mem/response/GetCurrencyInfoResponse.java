/*
 * Holds the currency rate and the alphabetic currency code from a GetCurrencyInfoResp XML reply
 * and passes them between Android components as a Parcelable. Both values are optional elements.
 * The Parcel constructor reads back exactly what writeToParcel wrote: superclass data, then the
 * int rate, then the code string.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetCurrencyInfoResp", strict = false)
public class GetCurrencyInfoResponse extends BaseResponse implements
		Parcelable {

	/**
	 * An int element; when it is missing from the reply the rate keeps the default 0.
	 */
	@Element(name = "currencyRate", required = false)
	private int currencyRate;

	/**
	 * Stays null when the element is absent; writeString and readString carry a null through the
	 * Parcel unchanged.
	 */
	@Element(name = "currencyAlphCode", required = false)
	private String currencyAlphCode;

	/**
	 * @return the currencyRate
	 */
	public int getCurrencyRate() {
		return currencyRate;
	}

	/**
	 * @param currencyRate
	 *            the currencyRate to set
	 */
	public void setCurrencyRate(int currencyRate) {
		this.currencyRate = currencyRate;
	}

	/**
	 * 
	 * @return currencyAlphCode
	 */
	public String getCurrencyAlphCode() {
		return currencyAlphCode;
	}

	public void setCurrencyAlphCode(String currencyAlphCode) {
		this.currencyAlphCode = currencyAlphCode;
	}

	/**
	 * empty constructor
	 */
	public GetCurrencyInfoResponse() {
		super();
	}

	public GetCurrencyInfoResponse(Parcel source) {
		super(source);
		// The rate is read before the code; swapping these reads would mis-decode the Parcel.
		currencyRate = source.readInt();
		currencyAlphCode = source.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(currencyRate);
		dest.writeString(currencyAlphCode);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<GetCurrencyInfoResponse> CREATOR = new Parcelable.Creator<GetCurrencyInfoResponse>() {

		@Override
		public GetCurrencyInfoResponse[] newArray(int size) {
			return new GetCurrencyInfoResponse[size];
		}

		@Override
		public GetCurrencyInfoResponse createFromParcel(Parcel source) {
			return new GetCurrencyInfoResponse(source);
		}
	};

}

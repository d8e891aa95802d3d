/*
 * Maps a GetDiscountPriceResp reply with the fee before discount, the discounted fee and a
 * discount expiry time string, added to the fields of BaseActionResponse. The two fees are Integer
 * rather than int, so a missing element stays null and can be told apart from a fee of zero. The
 * parcel code keeps that distinction by using writeValue and readValue. The parcel constructor
 * follows the exact order of writeToParcel: base fields, preDiscountFee, discountFee, then
 * discountExpireTime.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * @name GetDiscountPriceResponse
 *
 * @category Response - Get Discount Price
 */
@Root(name = "GetDiscountPriceResp")
public class GetDiscountPriceResponse extends BaseActionResponse implements Parcelable {

	/**
	 * Null when the reply has no preDiscountFee element.
	 */
	@Element(name = "preDiscountFee", required = false)
	private Integer preDiscountFee;
	
	@Element(name = "discountFee", required = false)
	private Integer discountFee;
	
	@Element(name = "discountExpireTime", required = false)
	private String discountExpireTime;

	/**
	 * @return the preDiscountFee
	 */
	public Integer getPreDiscountFee() {
		return preDiscountFee;
	}

	/**
	 * @param preDiscountFee the preDiscountFee to set
	 */
	public void setPreDiscountFee(Integer preDiscountFee) {
		this.preDiscountFee = preDiscountFee;
	}

	/**
	 * @return the discountFee
	 */
	public Integer getDiscountFee() {
		return discountFee;
	}

	/**
	 * @param discountFee the discountFee to set
	 */
	public void setDiscountFee(Integer discountFee) {
		this.discountFee = discountFee;
	}

	/**
	 * @return the discountExpireTime
	 */
	public String getDiscountExpireTime() {
		return discountExpireTime;
	}

	/**
	 * @param discountExpireTime the discountExpireTime to set
	 */
	public void setDiscountExpireTime(String discountExpireTime) {
		this.discountExpireTime = discountExpireTime;
	}

	public static final Creator<GetDiscountPriceResponse> CREATOR = new Creator<GetDiscountPriceResponse>() {

		@Override
		public GetDiscountPriceResponse[] newArray(int size) {
			return new GetDiscountPriceResponse[size];
		}

		@Override
		public GetDiscountPriceResponse createFromParcel(Parcel data) {
			return new GetDiscountPriceResponse(data);
		}
	};

	public GetDiscountPriceResponse() {

	}

	public GetDiscountPriceResponse(Parcel source) {
		super(source);
		// readValue returns null when null was written, so an absent fee survives the round trip;
		// the cast is needed because readValue returns Object.
		this.preDiscountFee = (Integer) source.readValue(Integer.class.getClassLoader());
		this.discountFee = (Integer) source.readValue(Integer.class.getClassLoader());
		// Read last because it is written last.
		this.discountExpireTime = source.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// writeValue tags each value with its type, so the reader gets an Integer or null back
		// instead of a bare int.
		dest.writeValue(this.preDiscountFee);
		dest.writeValue(this.discountFee);
		dest.writeString(this.discountExpireTime);
	}

	@Override
	public int describeContents() {
		return 0;
	}



}

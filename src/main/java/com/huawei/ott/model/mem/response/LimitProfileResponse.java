/*
 * Maps a LimitProfileResp reply that carries no fields of its own, so all its data comes from
 * BaseErrorResponse. writeToParcel is inherited, and the CREATOR rebuilds the object through the
 * parcel constructor, which hands the whole parcel to the base class.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

/**
 * ====================================================
 *
 * @name LimitProfileResponse
 *
 * @category Response - Limit Profile
 * 
 *           ====================================================
 */
@Root(name = "LimitProfileResp")
public class LimitProfileResponse extends BaseErrorResponse {
	
	public static final Parcelable.Creator<LimitProfileResponse> CREATOR = new Parcelable.Creator<LimitProfileResponse>() {
		
		@Override
		public LimitProfileResponse[] newArray(int size) {
			return new LimitProfileResponse[size];
		}
		
		@Override
		public LimitProfileResponse createFromParcel(Parcel source) {
			return new LimitProfileResponse(source);
		}
	};

	/**
	 * Empty constructor */
	public LimitProfileResponse() {
		super();
	}

	/**
	 * Constructor from parcel */
	public LimitProfileResponse(Parcel source) {
		// Reads only the base fields, matching the inherited writeToParcel.
		super(source);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}

/*
 * Maps a PVRParentControlResp reply that adds no fields to BaseErrorResponse, so both parsing and
 * parcelling rely on the base class. The root has no strict flag, so an unknown element in the
 * reply fails parsing.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

/**
 * ====================================================
 *
 * @name PVRParentControlResponse
 *
 * @category Response - Settings
 * 
 *           ====================================================
 */
@Root(name = "PVRParentControlResp")
public class PVRParentControlResponse extends BaseErrorResponse {

	public static final Parcelable.Creator<PVRParentControlResponse> CREATOR = new Parcelable.Creator<PVRParentControlResponse>() {

		@Override
		public PVRParentControlResponse[] newArray(int size) {
			return new PVRParentControlResponse[size];
		}

		@Override
		public PVRParentControlResponse createFromParcel(Parcel source) {
			return new PVRParentControlResponse(source);
		}
	};

	// empty constructor
	public PVRParentControlResponse() {
		super();
	}

	/**
	 * Constructor from parcel */
	public PVRParentControlResponse(Parcel source) {
		// Delegates the whole read to the base class, pairing with the inherited writeToParcel.
		super(source);
		}

	@Override
	public int describeContents() {
		return 0;
	}

}

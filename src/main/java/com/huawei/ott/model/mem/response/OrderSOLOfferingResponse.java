/*
 * Maps an OrderSOLOfferingResp reply, ignoring unknown elements, with no fields beyond
 * BaseErrorResponse. Its CREATOR lets the object be rebuilt from a parcel written by the inherited
 * writeToParcel.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

/**
 *
 * Response - Order SOL offering
 */
@Root(name = "OrderSOLOfferingResp", strict = false)
public class OrderSOLOfferingResponse extends BaseErrorResponse {
	
	public static final Parcelable.Creator<OrderSOLOfferingResponse> CREATOR = new Parcelable.Creator<OrderSOLOfferingResponse>() {
		
		@Override
		public OrderSOLOfferingResponse[] newArray(int size) {
			return new OrderSOLOfferingResponse[size];
		}
		
		@Override
		public OrderSOLOfferingResponse createFromParcel(Parcel source) {
			return new OrderSOLOfferingResponse(source);
		}
	};

	public OrderSOLOfferingResponse() {
		super();
	}

	public OrderSOLOfferingResponse(Parcel source) {
		// Nothing else to read, since this class adds no fields.
		super(source);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}

/*
 * Empty BaseResponse subclass with no fields of its own, parsed from a NullResponse element and
 * parcelled only through the base class.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

@Root(name = "NullResponse")
public class NullResponse extends BaseResponse {

    public NullResponse() {
        super();
    }

    /**
     * @param in
     */
    public NullResponse(Parcel in) {
        super(in);
    }

    /* (non-Javadoc)
     * @see android.os.Parcelable#describeContents()
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable creator for NullResponse
     */
    public static final Parcelable.Creator<NullResponse> CREATOR = new Parcelable.Creator<NullResponse>() {

        public NullResponse[] newArray(int size) {
            return new NullResponse[size];
        }

        public NullResponse createFromParcel(Parcel in) {
            // Produces a NullResponse rather than a plain BaseResponse, keeping the type across
            // the round trip.
            return new NullResponse(in);
        }
    };
}

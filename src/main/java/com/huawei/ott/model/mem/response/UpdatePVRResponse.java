/*
 * Reply type for a PVR update that adds no fields of its own; parsing and parcelling come from
 * BaseActionResponse, and CREATOR lets Parcel rebuild this concrete class.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

@Root(name = "UpdatePVRResp", strict = false)
public class UpdatePVRResponse extends BaseActionResponse {

    public UpdatePVRResponse() {

    }

    public UpdatePVRResponse(Parcel src) {
        // writeToParcel is not overridden here, so reading only the base fields keeps both sides
        // in step.
        super(src);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UpdatePVRResponse> CREATOR = new Parcelable.Creator<UpdatePVRResponse>() {
        public UpdatePVRResponse[] newArray(int size) {
            return new UpdatePVRResponse[size];
        }

        public UpdatePVRResponse createFromParcel(Parcel source) {
            return new UpdatePVRResponse(source);
        }
    };

}

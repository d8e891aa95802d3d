/*
 * Reply type for the ReplaceProdDeviceResp root. Every field, XML mapping and parcel write comes
 * from BaseActionResponse; this class adds only its creator.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

@Root(name = "ReplaceProdDeviceResp")
public class ReplaceProdDeviceResponse extends BaseActionResponse {

    public static final Parcelable.Creator<ReplaceProdDeviceResponse> CREATOR = new Creator<ReplaceProdDeviceResponse>() {

        @Override
        public ReplaceProdDeviceResponse[] newArray(int size) {
            return new ReplaceProdDeviceResponse[size];
        }

        @Override
        public ReplaceProdDeviceResponse createFromParcel(Parcel source) {
            return new ReplaceProdDeviceResponse(source);
        }

    };

    public ReplaceProdDeviceResponse() {
        super();
    }

    /**
     * Hands the whole read to the base so it mirrors the inherited writeToParcel.
     */
    public ReplaceProdDeviceResponse(Parcel source) {
        super(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}

/*
 * Represents the reply to submitting device information using only the fields of
 * BaseActionResponse. Because strict is false, the parser skips elements that are not mapped.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

/**
 * structure of submit device info response.
 * 
 */
@Root(name = "SubmitDeviceInfoResp", strict = false)
public class SubmitDeviceInfoResponse extends BaseActionResponse {

    /**
     * creator.
     */
    public static final Parcelable.Creator<SubmitDeviceInfoResponse> CREATOR = 
        new Creator<SubmitDeviceInfoResponse>() {

        public SubmitDeviceInfoResponse[] newArray(int size) {
            return new SubmitDeviceInfoResponse[size];
        }

        public SubmitDeviceInfoResponse createFromParcel(Parcel source) {
            return new SubmitDeviceInfoResponse(source);
        }
    };

    public SubmitDeviceInfoResponse() {
        super();
    }

    /**
     * Nothing is added to the Parcel here, so the superclass constructor reads the full content in
     * the order that the inherited writeToParcel wrote it.
     */
    public SubmitDeviceInfoResponse(Parcel source) {
        super(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

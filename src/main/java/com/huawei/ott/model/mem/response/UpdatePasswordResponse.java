/*
 * Reply type for a password update with no fields beyond BaseActionResponse; the Parcel
 * constructor and CREATOR only restore the base state as this class.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

/**
 * Without strict = false, Simple XML parses this root in strict mode, so unknown elements in the
 * reply cause an error.
 */
@Root(name = "UpdatePasswordResp")
public class UpdatePasswordResponse extends BaseActionResponse {
    public UpdatePasswordResponse() {

    }

    public UpdatePasswordResponse(Parcel src) {
        super(src);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UpdatePasswordResponse> CREATOR = new Parcelable.Creator<UpdatePasswordResponse>() {
        public UpdatePasswordResponse[] newArray(int size) {
            return new UpdatePasswordResponse[size];
        }

        public UpdatePasswordResponse createFromParcel(Parcel source) {
            return new UpdatePasswordResponse(source);
        }
    };

}

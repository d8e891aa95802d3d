/*
 * Maps the reply to a password reset request. It has no fields beyond those of BaseActionResponse,
 * and setting strict to false lets the parser ignore elements that are not mapped.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

@Root(name = "ResetPasswordResp", strict = false)
public class ResetPasswordResponse extends BaseActionResponse implements Parcelable {

    /**
     * the creator.
     */
    public static final Parcelable.Creator<ResetPasswordResponse> CREATOR = new Creator<ResetPasswordResponse>() {

        public ResetPasswordResponse[] newArray(int size) {
            return new ResetPasswordResponse[size];
        }

        public ResetPasswordResponse createFromParcel(Parcel source) {
            return new ResetPasswordResponse(source);
        }
    };

    public ResetPasswordResponse() {
        super();
    }

    /**
     * Only the superclass state is read, which matches the inherited writeToParcel, since this
     * class writes nothing of its own.
     */
    public ResetPasswordResponse(Parcel source) {
        super(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

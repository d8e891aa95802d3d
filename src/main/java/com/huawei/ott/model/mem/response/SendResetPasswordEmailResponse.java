/*
 * Reply type for the SendResetPasswordEmailResp root. It keeps the fields, XML mapping and parcel
 * layout of BaseActionResponse and adds only the creator.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

@Root(name = "SendResetPasswordEmailResp")
public class SendResetPasswordEmailResponse extends BaseActionResponse {

    /**
     * Rebuilds instances through the Parcel constructor, which reads nothing beyond what the base
     * reads.
     */
    public static final Parcelable.Creator<SendResetPasswordEmailResponse> CREATOR = new Creator<SendResetPasswordEmailResponse>() {

        @Override
        public SendResetPasswordEmailResponse[] newArray(int size) {
          return new SendResetPasswordEmailResponse[size];
        }

        @Override
        public SendResetPasswordEmailResponse createFromParcel(Parcel source) {
          return new SendResetPasswordEmailResponse(source);
        }

    };

    public SendResetPasswordEmailResponse() {
        super();
    }

    public SendResetPasswordEmailResponse(Parcel source) {
        super(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}

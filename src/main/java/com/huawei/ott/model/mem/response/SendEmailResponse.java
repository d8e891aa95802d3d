/*
 * Reply type for the SendEmailResponse root, which reuses BaseActionResponse for all of its fields
 * and its parceling.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

@Root(name = "SendEmailResponse")
public class SendEmailResponse extends BaseActionResponse {

    /**
     * 适配Parcel
     */
    public static final Parcelable.Creator<SendEmailResponse> CREATOR = new Creator<SendEmailResponse>() {

        @Override
        public SendEmailResponse[] newArray(int size) {
            return new SendEmailResponse[size];
        }

        @Override
        public SendEmailResponse createFromParcel(Parcel source) {
            return new SendEmailResponse(source);
        }

    };

    public SendEmailResponse() {
        super();
    }

    /**
     * Passes the whole Parcel to the base, matching the inherited writeToParcel.
     */
    public SendEmailResponse(Parcel source) {
        super(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}

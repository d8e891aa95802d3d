/*
 * Reply type for the extended subscriber update; it carries only BaseActionResponse state, parsed
 * leniently from XML and rebuilt from a Parcel as this class through CREATOR.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

@Root(name = "UpdateSubscriberExResp", strict = false)
public class UpdateSubscriberExResponse extends BaseActionResponse implements Parcelable {

    public UpdateSubscriberExResponse() {

    }

    public UpdateSubscriberExResponse(Parcel src) {
        // writeToParcel is inherited unchanged, so the base constructor alone reads everything
        // that was written.
        super(src);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UpdateSubscriberExResponse> CREATOR = new Creator<UpdateSubscriberExResponse>() {
        public UpdateSubscriberExResponse[] newArray(int size) {
            return new UpdateSubscriberExResponse[size];
        }

        public UpdateSubscriberExResponse createFromParcel(Parcel source) {
            return new UpdateSubscriberExResponse(source);
        }
    };


}

/*
 * Maps the reply to a device replacement request onto BaseActionResponse without adding fields.
 * Because strict is false, elements in the reply that are not mapped are ignored.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

@Root(name = "ReplaceDeviceResp", strict = false)
public class ReplaceDeviceResponse extends BaseActionResponse implements Parcelable {

    public static final Parcelable.Creator<ReplaceDeviceResponse> CREATOR = new Creator<ReplaceDeviceResponse>() {

        public ReplaceDeviceResponse[] newArray(int size) {
            return new ReplaceDeviceResponse[size];
        }

        public ReplaceDeviceResponse createFromParcel(Parcel source) {
            return new ReplaceDeviceResponse(source);
        }
    };

    public ReplaceDeviceResponse() {
        super();
    }

    /**
     * Nothing of its own goes into the Parcel, so the superclass constructor does all the reading.
     */
    public ReplaceDeviceResponse(Parcel source) {
        super(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

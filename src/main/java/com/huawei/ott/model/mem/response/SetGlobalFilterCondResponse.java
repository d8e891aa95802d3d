/*
 * Reply type for the SetGlobalFilterCondResp root. All of its content and its parcel format come
 * from BaseActionResponse, and it adds only the creator.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

@Root(name = "SetGlobalFilterCondResp")
public class SetGlobalFilterCondResponse extends BaseActionResponse {

    /**
     * 适配Parcel
     */
    public static final Parcelable.Creator<SetGlobalFilterCondResponse> CREATOR = new Creator<SetGlobalFilterCondResponse>() {

        @Override
        public SetGlobalFilterCondResponse[] newArray(int size) {
          return new SetGlobalFilterCondResponse[size];
        }

        @Override
        public SetGlobalFilterCondResponse createFromParcel(Parcel source) {
          return new SetGlobalFilterCondResponse(source);
        }

    };

    public SetGlobalFilterCondResponse() {
        super();
    }

    /**
     * Delegates the full read to the base, since no subclass fields exist to restore.
     */
    public SetGlobalFilterCondResponse(Parcel source) {
        super(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}

/*
 * Carries the reply to a content scoring action using only the fields of BaseActionResponse, and
 * supplies the CREATOR that rebuilds it from a Parcel.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 
 * The Response of content score action.
 * 
 */
public class ScoreContentResponse extends BaseActionResponse {

    public static final Parcelable.Creator<ScoreContentResponse> CREATOR = new Creator<ScoreContentResponse>() {

        public ScoreContentResponse[] newArray(int size) {
            return new ScoreContentResponse[size];
        }

        public ScoreContentResponse createFromParcel(Parcel source) {
            return new ScoreContentResponse(source);
        }
    };

    public ScoreContentResponse() {
        super();
    }

    /**
     * All the Parcel data belongs to the superclass, so this constructor only needs to delegate.
     */
    public ScoreContentResponse(Parcel source) {
        super(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}

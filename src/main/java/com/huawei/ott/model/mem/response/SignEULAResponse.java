/*
 * Represents the reply to signing the EULA and carries only the fields of BaseActionResponse under
 * the SignEULAResp root element.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

/**
 * 
 * The Response of sign EULA action.
 * 
 */
@Root(name = "SignEULAResp")
public class SignEULAResponse extends BaseActionResponse {

    public static final Parcelable.Creator<SignEULAResponse> CREATOR = new Creator<SignEULAResponse>() {

        public SignEULAResponse[] newArray(int size) {
            return new SignEULAResponse[size];
        }

        public SignEULAResponse createFromParcel(Parcel source) {
            return new SignEULAResponse(source);
        }
    };

    public SignEULAResponse() {
        super();
    }

    /**
     * There are no fields of its own, so the superclass reads everything that the inherited
     * writeToParcel wrote.
     */
    public SignEULAResponse(Parcel source) {
        super(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

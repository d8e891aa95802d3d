/*
 * Reply bean for the CheckPasswordResp element with no fields beyond those of its parent action
 * response. The parcel constructor and writeToParcel both just call the parent, so the parcel
 * holds only the parent's data.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.huawei.ott.model.mem.node.*;
import org.simpleframework.xml.Root;

/**
 * Middleware bean, read and written with simple-xml.
 */
@Root(name = "CheckPasswordResp", strict = false)
public class CheckPasswordResponse extends BaseActionResponse implements Parcelable {

    public CheckPasswordResponse() {
    }

    @SuppressWarnings("unchecked")
    protected CheckPasswordResponse(Parcel source) {
        super(source);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only what the parent writes; the constructor reads back exactly that.
        super.writeToParcel(dest, flags);

    }

    /**
     * Rebuilds instances of this exact type when Android unparcels them.
     */
    public static final Parcelable.Creator<CheckPasswordResponse> CREATOR = new Parcelable.Creator<CheckPasswordResponse>() {
        @Override
        public CheckPasswordResponse createFromParcel(Parcel source) {
            return new CheckPasswordResponse(source);
        }

        @Override
        public CheckPasswordResponse[] newArray(int size) {
            return new CheckPasswordResponse[size];
        }
    };
}

package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;
import com.huawei.ott.model.mem.node.*;
import org.simpleframework.xml.Root;

/**
 * Middleware bean, read and written with simple-xml.
 */
@Root(name = "CheckLocationAuthorizationReq", strict = false)
public class CheckLocationAuthorizationRequest extends BaseRequest implements Parcelable {

    public CheckLocationAuthorizationRequest() {
    }

    @SuppressWarnings("unchecked")
    protected CheckLocationAuthorizationRequest(Parcel source) {
        super(source);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

    }

    public static final Parcelable.Creator<CheckLocationAuthorizationRequest> CREATOR = new Parcelable.Creator<CheckLocationAuthorizationRequest>() {
        @Override
        public CheckLocationAuthorizationRequest createFromParcel(Parcel source) {
            return new CheckLocationAuthorizationRequest(source);
        }

        @Override
        public CheckLocationAuthorizationRequest[] newArray(int size) {
            return new CheckLocationAuthorizationRequest[size];
        }
    };
}

/*
 * Reply bean for the CheckLocationAuthorizationResp element that declares no fields of its own.
 * Everything it carries comes from the parent action response. Its parcel constructor and
 * writeToParcel only delegate to the parent, so the parcel layout is exactly the parent's.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.huawei.ott.model.mem.node.*;
import org.simpleframework.xml.Root;

/**
 * Middleware bean, read and written with simple-xml.
 */
@Root(name = "CheckLocationAuthorizationResp", strict = false)
public class CheckLocationAuthorizationResp extends BaseActionResponse implements Parcelable {

    public CheckLocationAuthorizationResp() {
    }

    @SuppressWarnings("unchecked")
    protected CheckLocationAuthorizationResp(Parcel source) {
        // Nothing more to read: the parent consumes all of this class's parcel data.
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

    /**
     * A CREATOR of its own makes unparcelling return this type rather than the parent type.
     */
    public static final Parcelable.Creator<CheckLocationAuthorizationResp> CREATOR = new Parcelable.Creator<CheckLocationAuthorizationResp>() {
        @Override
        public CheckLocationAuthorizationResp createFromParcel(Parcel source) {
            return new CheckLocationAuthorizationResp(source);
        }

        @Override
        public CheckLocationAuthorizationResp[] newArray(int size) {
            return new CheckLocationAuthorizationResp[size];
        }
    };
}

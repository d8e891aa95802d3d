/*
 * Carries an int type as the LogoutReq XML body and through Android parcels, where it follows the
 * BaseRequest state.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;
import com.huawei.ott.model.mem.node.*;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Middleware bean, read and written with simple-xml.
 */
@Root(name = "LogoutReq", strict = false)
public class LogoutRequest extends BaseRequest implements Parcelable {

    /**
     * Always present in written XML, as 0 when neither the constructor nor the setter gave a
     * value; a missing element reads as 0.
     */
    @Element(name = "type", required = false)
    private int type;

    public LogoutRequest() {
    }

    public LogoutRequest(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @SuppressWarnings("unchecked")
    protected LogoutRequest(Parcel source) {
        super(source);
        // Matches writeToParcel: base state first, then the boxed type, which the cast unboxes.
        type = (Integer) source.readValue(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(type);
    }

    /**
     * Android calls createFromParcel to rebuild a LogoutRequest through the protected constructor.
     */
    public static final Parcelable.Creator<LogoutRequest> CREATOR = new Parcelable.Creator<LogoutRequest>() {
        @Override
        public LogoutRequest createFromParcel(Parcel source) {
            return new LogoutRequest(source);
        }

        @Override
        public LogoutRequest[] newArray(int size) {
            return new LogoutRequest[size];
        }
    };
}

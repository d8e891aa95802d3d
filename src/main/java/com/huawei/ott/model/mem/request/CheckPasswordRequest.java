/*
 * Carries a password and an int type as the CheckPasswordReq XML body, built either empty and
 * filled by setters or in one step through the two-argument constructor, and passes both through
 * Android parcels after the BaseRequest state.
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
@Root(name = "CheckPasswordReq", strict = false)
public class CheckPasswordRequest extends BaseRequest implements Parcelable {

    @Element(name = "password", required = false)
    private String password;

    /**
     * Unlike password, this int is always written to XML, as 0 if never set.
     */
    @Element(name = "type", required = false)
    private int type;

    public CheckPasswordRequest() {
    }

    /**
     * Fills both fields in one step; the BaseRequest part is left as its no-argument constructor
     * sets it.
     */
    public CheckPasswordRequest(String password, int type) {
        this.password = password;
        this.type = type;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @SuppressWarnings("unchecked")
    protected CheckPasswordRequest(Parcel source) {
        // Read order mirrors writeToParcel: base state, then password, then type; the Integer cast
        // unboxes the value boxed by writeValue.
        super(source);
        password = (String) source.readValue(getClass().getClassLoader());
        type = (Integer) source.readValue(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(password);
        dest.writeValue(type);
    }

    public static final Parcelable.Creator<CheckPasswordRequest> CREATOR = new Parcelable.Creator<CheckPasswordRequest>() {
        @Override
        public CheckPasswordRequest createFromParcel(Parcel source) {
            return new CheckPasswordRequest(source);
        }

        @Override
        public CheckPasswordRequest[] newArray(int size) {
            return new CheckPasswordRequest[size];
        }
    };
}

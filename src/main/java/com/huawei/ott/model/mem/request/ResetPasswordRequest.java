/*
 * Carries a user id, a password and an int type as the ResetPasswordReq XML body, and passes all
 * three through Android parcels. writeToParcel writes the BaseRequest state and then userId,
 * password and type, and the Parcel constructor reads them back in that order.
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
@Root(name = "ResetPasswordReq", strict = false)
public class ResetPasswordRequest extends BaseRequest implements Parcelable {

    @Element(name = "userid", required = false)
    private String userId;

    @Element(name = "password", required = false)
    private String password;

    /**
     * As an int, type is always written to XML, as 0 when unset, while the two strings are left
     * out when null.
     */
    @Element(name = "type", required = false)
    private int type;

    public ResetPasswordRequest() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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
    protected ResetPasswordRequest(Parcel source) {
        super(source);
        // The two strings are read by position alone, so swapping them on one side only would
        // exchange userId and password without any error.
        userId = (String) source.readValue(getClass().getClassLoader());
        password = (String) source.readValue(getClass().getClassLoader());
        // Unboxes the Integer that writeValue stored for type.
        type = (Integer) source.readValue(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(userId);
        dest.writeValue(password);
        dest.writeValue(type);
    }

    public static final Parcelable.Creator<ResetPasswordRequest> CREATOR = new Parcelable.Creator<ResetPasswordRequest>() {
        @Override
        public ResetPasswordRequest createFromParcel(Parcel source) {
            return new ResetPasswordRequest(source);
        }

        @Override
        public ResetPasswordRequest[] newArray(int size) {
            return new ResetPasswordRequest[size];
        }
    };
}

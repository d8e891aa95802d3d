/*
 * Request bean asking the middleware to switch to another profile. simple-xml maps profileId and
 * password to optional children of a SwitchProfileReq element, and Parcelable support lets the
 * object travel between components. The parcel constructor and writeToParcel must keep the same
 * order: the parent's fields first, then profileId, then password.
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
@Root(name = "SwitchProfileReq", strict = false)
public class SwitchProfileRequest extends BaseRequest implements Parcelable {

    /**
     * Optional, so a reply or stored XML without profileid reads without error and leaves the
     * field null.
     */
    @Element(name = "profileid", required = false)
    private String profileId;

    @Element(name = "password", required = false)
    private String password;

    public SwitchProfileRequest() {
    }

    public SwitchProfileRequest(String profileId, String password) {
        this.profileId = profileId;
        this.password = password;
    }

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @SuppressWarnings("unchecked")
    protected SwitchProfileRequest(Parcel source) {
        super(source);
        // readValue restores a null written by writeValue as null, so fields that were never set
        // stay unset. The reads must mirror the writes in writeToParcel one for one.
        profileId = (String) source.readValue(getClass().getClassLoader());
        password = (String) source.readValue(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first because the parcel constructor calls super(source) before
        // reading profileId and password.
        super.writeToParcel(dest, flags);
        dest.writeValue(profileId);
        dest.writeValue(password);
    }

    /**
     * Android calls this to rebuild instances, and arrays of them, from a parcel.
     */
    public static final Parcelable.Creator<SwitchProfileRequest> CREATOR = new Parcelable.Creator<SwitchProfileRequest>() {
        @Override
        public SwitchProfileRequest createFromParcel(Parcel source) {
            return new SwitchProfileRequest(source);
        }

        @Override
        public SwitchProfileRequest[] newArray(int size) {
            return new SwitchProfileRequest[size];
        }
    };
}

/*
 * Carries a required device id and an optional user identity id as the SetDefaultProfileReq XML
 * body, and parcels both strings after the BaseRequest state. writeToParcel and the Parcel
 * constructor must handle deviceid before useridentityid.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "SetDefaultProfileReq")
public class SetDefaultProfileRequest extends BaseRequest implements Parcelable {

    /**
     * Marked required, so it must be set before the request is serialized; the no-arg constructor
     * leaves it null.
     */
    @Element(name = "deviceid", required = true)
    private String deviceid;

    /**
     * May stay null; readString returns null for a null written by writeString, so the unset value
     * survives parcelling.
     */
    @Element(name = "useridentityid", required = false)
    private String useridentityid;

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getUseridentityid() {
        return useridentityid;
    }

    public void setUseridentityid(String useridentityid) {
        this.useridentityid = useridentityid;
    }

    public SetDefaultProfileRequest() {
	}

    /**
     * Both fields are strings, so swapping their read order would not fail but would silently
     * exchange the two ids.
     */
    public SetDefaultProfileRequest(Parcel in) {
        super(in);

        deviceid = in.readString();
        useridentityid = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }


    public static final Parcelable.Creator<SetDefaultProfileRequest> CREATOR = new Parcelable.Creator<SetDefaultProfileRequest>() {
        @Override
        public SetDefaultProfileRequest[] newArray(int size) {
            return new SetDefaultProfileRequest[size];
        }

        @Override
        public SetDefaultProfileRequest createFromParcel(Parcel source) {
            return new SetDefaultProfileRequest(source);
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(deviceid);
        dest.writeString(useridentityid);
    }

}

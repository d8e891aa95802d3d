/*
 * Holds an optional profile ID for an "AddPrepaidAccountReq" XML element; strict=false lets XML
 * that is read in contain elements this class does not map. In Parcel form the base-class data
 * comes first and the profile ID follows it.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "AddPrepaidAccountReq", strict = false)
public class AddPrepaidAccountRequest extends BaseRequest implements Parcelable {


    public String getProfileID() {
        return profileID;
    }

    public void setProfileID(String profileID) {
        this.profileID = profileID;
    }

    /**
     * Optional, so a null profileID is simply left out of the XML.
     */
    @Element(name = "profileID", required = false)
    private String profileID;

    public AddPrepaidAccountRequest() {

    }

    /**
     * The argument is stored only as the profile ID; no other field is set here.
     */
    public AddPrepaidAccountRequest(String subId) {
        this.profileID = subId;
    }

    public AddPrepaidAccountRequest(Parcel source) {
        super(source);
        // Read order matches writeToParcel: base-class data, then the profile ID.
        profileID = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(profileID);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AddPrepaidAccountRequest> CREATOR = new Parcelable.Creator<AddPrepaidAccountRequest>() {
        public AddPrepaidAccountRequest[] newArray(int size) {
            return new AddPrepaidAccountRequest[size];
        }

        public AddPrepaidAccountRequest createFromParcel(Parcel source) {
            return new AddPrepaidAccountRequest(source);
        }
    };
}

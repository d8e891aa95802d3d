/*
 * Carries a subscriber ID and a password for an "AttachSubscriberReq" XML element; strict=false
 * lets XML that is read in contain extra elements. Both strings are written to the Parcel after
 * the base-class data, ID first and password second.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "AttachSubscriberReq", strict = false)
public class AttachSubscriberRequest extends BaseRequest implements Parcelable {


    public String getSubscriberId() {
        return subscriberId;
    }

    public void setSubscriberId(String subscriberId) {
        this.subscriberId = subscriberId;
    }

    /**
     * getPassword and setPassword work on the requestPassword field, which is serialized under the
     * XML name "password".
     */
    public String getPassword() {
        return requestPassword;
    }

    public void setPassword(String password) {
        this.requestPassword = password;
    }

    @Element(name = "subscriberId", required = true)
    private String subscriberId;

    /**
     * The XML tag comes from the annotation's name, not from the field name, so renaming the field
     * does not change the element.
     */
    @Element(name = "password", required = true)
    private String requestPassword;


    public AttachSubscriberRequest() {

    }


    public AttachSubscriberRequest(Parcel source) {
        super(source);
        // subscriberId has to be read before requestPassword to match writeToParcel; both are
        // plain strings, so swapping them would exchange the values without any error.
        subscriberId = source.readString();
        requestPassword = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(subscriberId);
        dest.writeString(requestPassword);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AttachSubscriberRequest> CREATOR = new Parcelable.Creator<AttachSubscriberRequest>() {
        public AttachSubscriberRequest[] newArray(int size) {
            return new AttachSubscriberRequest[size];
        }

        public AttachSubscriberRequest createFromParcel(Parcel source) {
            return new AttachSubscriberRequest(source);
        }
    };
}

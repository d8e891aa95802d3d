/*
 * Holds the subscriber id and password returned in a GetGuestInfoResp XML reply and moves them
 * between Android components as a Parcelable. Both strings are optional. The Parcel constructor
 * reads the superclass data, then the id, then the password, the same order writeToParcel uses.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Default strict mode applies, so any unmapped element in the reply makes Simple XML reject it.
 */
@Root(name = "GetGuestInfoResp")
public class GetGuestInfoResponse extends BaseResponse implements Parcelable {

    @Element(name = "subscriberId", required = false)
    private String subscriberId;

    /**
     * The XML element is named password while the field is subscribePassword; getPassword and
     * setPassword are its accessors.
     */
    @Element(name = "password", required = false)
    private String subscribePassword;

    /**
     * @return the subscriberId
     */
    public String getSubscriberId() {
        return subscriberId;
    }

    /**
     * @param subscriberId the subscriberId to set
     */
    public void setSubscriberId(String subscriberId) {
        this.subscriberId = subscriberId;
    }

    /**
     * @return the subscribePassword
     */
    public String getPassword() {
        return subscribePassword;
    }

    /**
     * @param password the subscribePassword to set
     */
    public void setPassword(String password) {
        this.subscribePassword = password;
    }

    /**
     * empty constructor
     */
    public GetGuestInfoResponse() {
        super();
    }

    public GetGuestInfoResponse(Parcel source) {
        super(source);
        // Id before password; swapping the two reads would hand each value to the other field.
        subscriberId = source.readString();
        subscribePassword = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(subscriberId);
        dest.writeString(subscribePassword);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds instances through this public static CREATOR field, and newArray supports
     * typed arrays.
     */
    public static final Parcelable.Creator<GetGuestInfoResponse> CREATOR = new Parcelable.Creator<GetGuestInfoResponse>() {

        @Override
        public GetGuestInfoResponse[] newArray(int size) {
            return new GetGuestInfoResponse[size];
        }

        @Override
        public GetGuestInfoResponse createFromParcel(Parcel source) {
            return new GetGuestInfoResponse(source);
        }
    };
}

/*
 * Carries an optional profile id as the QuerySubscriberExReq XML body and moves it through Android
 * parcels after the BaseRequest state.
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
@Root(name = "QuerySubscriberExReq", strict = false)
public class QuerySubscriberExRequest extends BaseRequest implements Parcelable {

    /**
     * A null id drops the profileid element from the written XML; reading skips unknown elements
     * because the root is not strict.
     */
    @Element(name = "profileid", required = false)
    private String profileId;

    public QuerySubscriberExRequest() {
    }

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    @SuppressWarnings("unchecked")
    protected QuerySubscriberExRequest(Parcel source) {
        super(source);
        // Read after super so the parcel is consumed in the order writeToParcel filled it.
        profileId = (String) source.readValue(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(profileId);
    }

    /**
     * Found by Android under this name to rebuild the request through the protected constructor.
     */
    public static final Parcelable.Creator<QuerySubscriberExRequest> CREATOR = new Parcelable.Creator<QuerySubscriberExRequest>() {
        @Override
        public QuerySubscriberExRequest createFromParcel(Parcel source) {
            return new QuerySubscriberExRequest(source);
        }

        @Override
        public QuerySubscriberExRequest[] newArray(int size) {
            return new QuerySubscriberExRequest[size];
        }
    };
}

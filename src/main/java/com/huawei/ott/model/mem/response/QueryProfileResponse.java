/*
 * Maps the profile query reply: a list of profiles, the subscriber id, an optional user token and
 * a total count. The fields have no setters and are filled only by the XML parser or by the Parcel
 * constructor. After the superclass data, writeToParcel and the Parcel constructor must keep the
 * same order: list, subscriber id, token, count.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.MultiProfile;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "QueryProfileResp", strict = false)
public class QueryProfileResponse extends BaseResponse implements Parcelable {

    /**
     * Marked required, so parsing fails when profilelist is absent; the same holds for
     * subscriberId and counttotal below.
     */
    @ElementList(name = "profilelist", required = true)
    private List<MultiProfile> profileList;

    @Element(name = "subscriberId", required = true)
    private String subscriberId;
    
    @Element(name = "userToken", required = false)
    private String userToken;

    /**
     * The count is stored as reported and is never checked against the size of profileList.
     */
    @Element(name = "counttotal", required = true)
    private int countTotal;

    public List<MultiProfile> getProfileList() {
        return profileList;
    }

    public String getSubscriberId() {
        return subscriberId;
    }

    public String getUserToken() {
        return userToken;
    }

    public int getCountTotal() {
        return countTotal;
    }

    public static final Parcelable.Creator<QueryProfileResponse> CREATOR = new Creator<QueryProfileResponse>() {

        public QueryProfileResponse[] newArray(int size) {
            return new QueryProfileResponse[size];
        }

        public QueryProfileResponse createFromParcel(Parcel source) {
            return new QueryProfileResponse(source);
        }
    };

    public QueryProfileResponse() {
        super();
    }

    public QueryProfileResponse(Parcel source) {
        super(source);
        // Each profile is rebuilt with the MultiProfile class loader, and this read must come
        // first because the list is the first field written.
        this.profileList = source.readArrayList(MultiProfile.class.getClassLoader());
        this.subscriberId = source.readString();
        this.userToken = source.readString();
        this.countTotal = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.profileList);
        dest.writeString(this.subscriberId);
        dest.writeString(this.userToken);
        dest.writeInt(this.countTotal);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

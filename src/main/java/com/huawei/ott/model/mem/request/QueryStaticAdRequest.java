/*
 * Request body for a static ad lookup by ad slot, with an optional keyword. Simple XML maps the
 * two fields to the slotid and keyword elements, and the Parcelable methods copy them after the
 * base-class data.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "QueryStaticAdReq")
public class QueryStaticAdRequest extends BaseRequest implements Parcelable {

    // Ad space ID.
    @Element(name = "slotid", required = true)
    private String slotid;

    public String getSlotid() {
        return slotid;
    }

    public void setSlotid(String slotid) {
        this.slotid = slotid;
    }

    // keyword Keyword
    @Element(name = "keyword", required = false)
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Leaves slotid null, so it has to be set before serializing, since its element is required.
     */
    public QueryStaticAdRequest() {
        super();
    }

    /**
     * Fields are read in writeToParcel's order; readString returns null for a string written as
     * null, so an unset keyword stays unset.
     */
    public QueryStaticAdRequest(Parcel in) {
        super(in);
        this.slotid = in.readString();
        this.keyword = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.slotid);
        dest.writeString(this.keyword);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<QueryStaticAdRequest> CREATOR = new Parcelable.Creator<QueryStaticAdRequest>() {
        @Override
        public QueryStaticAdRequest[] newArray(int size) {
            return new QueryStaticAdRequest[size];
        }

        @Override
        public QueryStaticAdRequest createFromParcel(Parcel in) {
            return new QueryStaticAdRequest(in);
        }
    };

}

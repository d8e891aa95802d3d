/*
 * Request body for a recommended VOD list with three required integers. The Elements have no name,
 * so the field names count, offset and action become the element names. The fields are
 * package-private, so code in this package can change them directly.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

//when guide uses recommended vod function
@Root(name = "RecmVodListReq")
public class RecommendedVodListRequest extends BaseRequest implements Parcelable{

    @Element(required = true)
    int count;

    @Element(required = true)
    int offset;
    
    @Element(required = true)
    int action;

    /**
     * Values are stored as given, with no range check.
     */
    public RecommendedVodListRequest(int count, int offset, int action) {
        super();
        this.count = count;
        this.offset = offset;
        this.action = action;
    }
    
    /**
     * All three start at 0 and, being primitives, are still written as 0.
     */
    public RecommendedVodListRequest() {
        super();
    }

    /**
     * Reads the three ints in writeToParcel's order, after the base data.
     */
    public RecommendedVodListRequest(Parcel in) {
        super(in);
        this.count = in.readInt();
        this.offset = in.readInt();
        this.action = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(count);
        dest.writeInt(offset);
        dest.writeInt(action);
        
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RecommendedVodListRequest> CREATOR = new Parcelable.Creator<RecommendedVodListRequest>() {
        @Override
        public RecommendedVodListRequest[] newArray(int size) {
            return new RecommendedVodListRequest[size];
        }

        @Override
        public RecommendedVodListRequest createFromParcel(Parcel in) {
            return new RecommendedVodListRequest(in);
        }
    };


}

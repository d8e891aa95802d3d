/*
 * Holds a static advertisement reply from a QueryStaticAdResp element: a numeric ad type, the ad
 * content and a link. strict = true makes Simple XML reject any element in the reply that this
 * class does not map. Parceling writes the base fields, then adtype, adcontent and adLink in that
 * order, and the Parcel constructor reads them back in the same order.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "QueryStaticAdResp", strict = true)
public class QueryStaticAdResponse extends BaseResponse implements Parcelable {

    /**
     * A primitive int, so a missing adtype element leaves 0 rather than null.
     */
    @Element(name = "adtype", required = false)
    private int adtype;

    @Element(name = "adcontent", required = false)
    private String adcontent;

    @Element(name = "adLink", required = false)
    private String adLink;

    public int getAdtype() {
        return adtype;
    }

    public void setAdtype(int adtype) {
        this.adtype = adtype;
    }

    public String getAdcontent() {
        return adcontent;
    }

    public void setAdcontent(String adcontent) {
        this.adcontent = adcontent;
    }

    public String getAdLink() {
        return adLink;
    }

    public void setAdLink(String adLink) {
        this.adLink = adLink;
    }

    public QueryStaticAdResponse() {
        super();
    }

    /**
     * The field order here must match writeToParcel exactly; adding a field on one side only
     * shifts every later read.
     */
    public QueryStaticAdResponse(Parcel in) {
        super(in);
        this.adtype = in.readInt();
        this.adcontent = in.readString();
        this.adLink = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(adtype);
        dest.writeString(adcontent);
        dest.writeString(adLink);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<QueryStaticAdResponse> CREATOR = new Parcelable.Creator<QueryStaticAdResponse>() {

        @Override
        public QueryStaticAdResponse[] newArray(int size) {
            return new QueryStaticAdResponse[size];
        }

        @Override
        public QueryStaticAdResponse createFromParcel(Parcel source) {
            return new QueryStaticAdResponse(source);
        }
    };
}

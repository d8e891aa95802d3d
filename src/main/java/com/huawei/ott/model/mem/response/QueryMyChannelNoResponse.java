/*
 * Holds the two channel-number strings from a QueryMyChannelNoResp XML reply and lets them cross
 * process boundaries as a Parcelable. Simple XML fills the fields when it parses the reply. The
 * Parcel constructor and writeToParcel move the base-class state first and these two strings after
 * it, in the same order, so the CREATOR can rebuild an equal object.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "QueryMyChannelNoResp")
public class QueryMyChannelNoResponse extends BaseResponse implements Parcelable {
    /**
     * Optional element: when it is absent from the reply, the field stays null.
     */
    @Element(name = "systemChannelNo", required = false)
    private String systemChannelNo;

    @Element(name = "myChannelNo",required = false)
    private String myChannelNo;

    public String getSystemChannelNo() {
        return systemChannelNo;
    }

    public void setSystemChannelNo(String systemChannelNo) {
        this.systemChannelNo = systemChannelNo;
    }

    public String getMyChannelNo() {
        return myChannelNo;
    }

    public void setMyChannelNo(String myChannelNo) {
        this.myChannelNo = myChannelNo;
    }

    public QueryMyChannelNoResponse() {
        super();
    }

    /**
     * Reads must follow exactly the order writeToParcel writes: base fields through super, then
     * systemChannelNo, then myChannelNo. Swapping the two string reads would exchange their values
     * without any error.
     */
    public QueryMyChannelNoResponse(Parcel in) {
        super(in);
        systemChannelNo = in.readString();
        myChannelNo = in.readString();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(systemChannelNo);
        dest.writeString(myChannelNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QueryMyChannelNoResponse> CREATOR = new Parcelable.Creator<QueryMyChannelNoResponse>() {

        @Override
        public QueryMyChannelNoResponse[] newArray(int size) {
            return new QueryMyChannelNoResponse[size];
        }

        @Override
        public QueryMyChannelNoResponse createFromParcel(Parcel source) {
            return new QueryMyChannelNoResponse(source);
        }
    };
}

/*
 * Holds a loyalty point balance and its breakdown into LoyaltyBalanceDetail entries from a
 * QueryPointbalanceResp reply, built on BaseErrorResponse. Both values are optional in the XML,
 * and both survive parceling as null. The balance goes through writeValue/readValue and the list
 * through writeList/readArrayList, written after the base fields in the same order they are read.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.LoyaltyBalanceDetail;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "QueryPointbalanceResp")
public class QueryPointbalanceResponse extends BaseErrorResponse implements
        Parcelable {

    /**
     * A boxed Long, so an absent element stays null instead of becoming 0.
     */
    @Element(name = "pointbalance", required = false)
    private Long pointbalance;

    @ElementList(name = "detaillist", required = false)
    private List<LoyaltyBalanceDetail> detaillist;

    public Long getPointbalance() {
        return pointbalance;
    }

    public void setPointbalance(Long pointbalance) {
        this.pointbalance = pointbalance;
    }

    public List<LoyaltyBalanceDetail> getDetaillist() {
        return detaillist;
    }

    public void setDetaillist(List<LoyaltyBalanceDetail> detaillist) {
        this.detaillist = detaillist;
    }

    public QueryPointbalanceResponse() {
        super();
    }

    public QueryPointbalanceResponse(Parcel in) {
        super(in);
        // readValue reads back a type tag plus the value, so a null balance returns as null; a
        // plain readLong would not match what writeValue wrote.
        this.pointbalance = (Long) in.readValue(Long.class.getClassLoader());
        this.detaillist = in.readArrayList(LoyaltyBalanceDetail.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(pointbalance);
        dest.writeList(detaillist);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<QueryPointbalanceResponse> CREATOR = new Parcelable.Creator<QueryPointbalanceResponse>() {

        @Override
        public QueryPointbalanceResponse[] newArray(int size) {
            return new QueryPointbalanceResponse[size];
        }

        @Override
        public QueryPointbalanceResponse createFromParcel(Parcel source) {
            return new QueryPointbalanceResponse(source);
        }
    };
}

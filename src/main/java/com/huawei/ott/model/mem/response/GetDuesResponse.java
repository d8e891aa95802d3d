/*
 * Holds the bill detail text from a GetDuesResp XML reply and passes it between Android components
 * as a Parcelable. The superclass data comes first in both writing and reading.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetDuesResp")
public class GetDuesResponse extends BaseActionResponse implements Parcelable {

    /**
     * Kept as raw text that nothing here parses or checks; it stays null if the element is
     * missing.
     */
    @Element(name = "billDetail", required = false)
    private String billDetail;

    public String getBillDetail() {
        return billDetail;
    }

    public void setBillDetail(String billDetail) {
        this.billDetail = billDetail;
    }

    /**
     * empty constructor
     */
    public GetDuesResponse() {
        super();
    }

    public GetDuesResponse(Parcel source) {
        super(source);
        // Must follow super(source) so the read order matches writeToParcel.
        billDetail = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(billDetail);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetDuesResponse> CREATOR = new Parcelable.Creator<GetDuesResponse>() {

        @Override
        public GetDuesResponse[] newArray(int size) {
            return new GetDuesResponse[size];
        }

        @Override
        public GetDuesResponse createFromParcel(Parcel source) {
            return new GetDuesResponse(source);
        }
    };

}

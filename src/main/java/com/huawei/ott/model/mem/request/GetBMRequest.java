/*
 * Carries a bookmark query, serialized by Simple XML under a GetBMReq element with a bookmark type
 * and an order type as optional integer elements named after their fields. The Parcelable methods
 * handle the base fields first, then the bookmark type and the order type in that order.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetBMReq")
public class GetBMRequest extends BaseRequest implements Parcelable {

    /**
     * Both are primitive ints, so a request built with the no-arg constructor sends 0 for each.
     */
    @Element(required = false)
    private int bookMarkType;
    @Element(required = false)
    private int orderType;

    public GetBMRequest(int bookMarkType, int orderType) {
        super();
        this.bookMarkType = bookMarkType;
        this.orderType = orderType;
    }

    public int getBookMarkType() {
        return bookMarkType;
    }

    public void setBookMarkType(int bookMarkType) {
        this.bookMarkType = bookMarkType;

    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public GetBMRequest() {
        super();
    }

    /**
     * The bookmark type is read before the order type, matching the write order in writeToParcel.
     */
    public GetBMRequest(Parcel in) {
        super(in);
        bookMarkType = in.readInt();
        orderType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(bookMarkType);
        dest.writeInt(orderType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetBMRequest> CREATOR = new Parcelable.Creator<GetBMRequest>() {
        public GetBMRequest[] newArray(int size) {
            return new GetBMRequest[size];
        }

        @Override
        public GetBMRequest createFromParcel(Parcel in) {
            return new GetBMRequest(in);
        }
    };
}

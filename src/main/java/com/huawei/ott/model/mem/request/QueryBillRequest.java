/*
 * Carries billing-query filters for a "QueryBillReq" XML element and flattens them into an Android
 * Parcel after BaseRequest's own fields. The string filters go through writeString. The two
 * numeric filters are boxed Integers sent with writeValue, so an unset value stays null both in
 * the parcel and in the XML, where Simple XML omits null optional elements. Their getters unbox,
 * so they expect a value to have been set.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "QueryBillReq")
public class QueryBillRequest extends BaseRequest implements Parcelable {

    public static final int PRODUCT_TYPE_PACKAGE = 0;

    public static final int PRODUCT_TYPE_VOD = 1;

    /**
     * Pattern of a four-digit year, two-digit month and two-digit day with no separators, in
     * java.text.SimpleDateFormat notation.
     */
    public static final String dateFormatFa = "yyyyMMdd";

    @Element(name = "month", required = false)
    private String month;

    @Element(name = "fromDate", required = false)
    private String fromDate;

    @Element(name = "toDate", required = false)
    private String toDate;

    @Element(name = "profileID", required = false)
    private String profileID;

    @Element(name = "orderMode", required = false)
    private Integer orderMode;

    @Element(name = "productType", required = false)
    private Integer productType;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getProfileID() {
        return profileID;
    }

    public void setProfileID(String profileID) {
        this.profileID = profileID;
    }

    /**
     * Unboxes orderMode, so it needs a prior setOrderMode or a non-null value from XML or Parcel.
     * A null field throws NullPointerException here, and getProductType behaves the same way.
     */
    public int getOrderMode() {
        return orderMode;
    }

    public void setOrderMode(int orderMode) {
        this.orderMode = orderMode;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }


    public static final Parcelable.Creator<QueryBillRequest> CREATOR = new Parcelable.Creator<QueryBillRequest>() {

        public QueryBillRequest[] newArray(int size) {
            return new QueryBillRequest[size];
        }

        public QueryBillRequest createFromParcel(Parcel source) {
            return new QueryBillRequest(source);
        }
    };

    public QueryBillRequest() {
        super();
    }

    public QueryBillRequest(Parcel source) {
        super(source);
        month = source.readString();
        fromDate = source.readString();
        toDate = source.readString();
        profileID = source.readString();
        // readValue returns the Integer, or null, exactly as writeValue wrote it. The casts rely
        // on writeToParcel putting these two values last and in this order.
        orderMode = (Integer) source.readValue(Integer.class.getClassLoader());
        productType = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(month);
        dest.writeString(fromDate);
        dest.writeString(toDate);
        dest.writeString(profileID);
        dest.writeValue(orderMode);
        dest.writeValue(productType);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

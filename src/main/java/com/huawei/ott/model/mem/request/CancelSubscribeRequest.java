/*
 * Holds a cancel-subscription request: a product ID and a continue type, which Simple XML writes
 * as the productid and continuetype children of a CancelSubscribeReq element. The request can also
 * pass between Android components as a Parcelable. The Parcel constructor and writeToParcel both
 * handle the base request fields first, then these two values in the same order, and CREATOR
 * rebuilds instances through that constructor.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "CancelSubscribeReq")
public class CancelSubscribeRequest extends BaseRequest implements Parcelable {

    @Element(name = "productid", required = true)
    private String productId;

    @Element(name = "continuetype", required = true)
    private int continueType;

    /**
     * The second argument is stored as the continue type. The getter and setter reach the same
     * field under the subscribe-continue naming.
     */
    public CancelSubscribeRequest(final String productId, final int subscribeType) {
        this.productId = productId;
        this.continueType = subscribeType;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(final String productId) {
        this.productId = productId;
    }

    public int getSubscribeContinueType() {
        return this.continueType;
    }

    public void setSubscribeContinueType(final int subscribeType) {
        this.continueType = subscribeType;
    }

    public CancelSubscribeRequest() {
        super();
    }

    /**
     * The read order has to match writeToParcel exactly, because Parcel data carries no field
     * names; swapping two reads would assign values to the wrong fields.
     */
    public CancelSubscribeRequest(final Parcel in) {
        super(in);
        productId = in.readString();
        continueType = in.readInt();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(productId);
        dest.writeInt(continueType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CancelSubscribeRequest> CREATOR =
        new Parcelable.Creator<CancelSubscribeRequest>() {

            @Override
            public CancelSubscribeRequest[] newArray(final int size) {
                return new CancelSubscribeRequest[size];
            }

            @Override
            public CancelSubscribeRequest createFromParcel(final Parcel in) {
                return new CancelSubscribeRequest(in);
            }
        };
}

/*
 * Holds the single paymentId sent as the SetDefaultPaymentReq XML body and parcels it after the
 * BaseRequest state.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict=false lets unknown child elements be skipped when this is read from XML.
 */
@Root(name="SetDefaultPaymentReq", strict=false)
public class SetDefaultPaymentRequest extends BaseRequest implements Parcelable {
    /**
     * Primitive long, so an unset id is sent as 0 rather than omitted, even though the element is
     * required.
     */
    @Element(name = "paymentId", required=true)
    private long paymentId;

    public long getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(long paymentId) {
        this.paymentId = paymentId;
    }


    public SetDefaultPaymentRequest() {
    }

    /**
     * Reads the base state first, then the long that writeToParcel writes last.
     */
    public SetDefaultPaymentRequest(Parcel in) {
        super(in);

        paymentId = in.readLong();
    }


    @Override
    public int describeContents() {
        return 0;
    }


    public static final Parcelable.Creator<SetDefaultPaymentRequest> CREATOR = new Parcelable.Creator<SetDefaultPaymentRequest>() {
        @Override
        public SetDefaultPaymentRequest[] newArray(int size) {
            return new SetDefaultPaymentRequest[size];
        }

        @Override
        public SetDefaultPaymentRequest createFromParcel(Parcel source) {
            return new SetDefaultPaymentRequest(source);
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeLong(paymentId);
    }

}

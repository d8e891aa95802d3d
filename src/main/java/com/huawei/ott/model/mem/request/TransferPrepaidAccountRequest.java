/*
 * Describes a prepaid account transfer as the TransferPrepaidAccountReq XML body: a required
 * profileID and amount, and an optional srcProfileID. Two convenience constructors fill either the
 * two required fields or all three, and the instance parcels those three strings after the
 * BaseRequest state.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="TransferPrepaidAccountReq", strict=false)

public class TransferPrepaidAccountRequest extends BaseRequest implements Parcelable {

    @Element(name = "profileID", required=true)
    private String profileID;

    /**
     * The amount travels as a String, so it is sent exactly as the caller formats it, with no
     * numeric checks here.
     */
    @Element(name = "amount", required=true)
    private String amount;

    @Element(name = "srcProfileID", required=false)
    private String srcProfileID;
    
    public String getProfileID() {
        return profileID;
    }

    public void setProfileID(String profileID) {
        this.profileID = profileID;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
    
    public String getSrcProfileID() {
        return srcProfileID;
    }

    public void setSrcProfileID(String srcProfileID) {
        this.srcProfileID = srcProfileID;
    }


    public TransferPrepaidAccountRequest() {
    }

    /**
     * Leaves srcProfileID null; since that element is optional, the request can still be
     * serialized, and the null parcels through as null.
     */
    public TransferPrepaidAccountRequest(String profileID, String amount) {
        this.profileID = profileID;
        this.amount = amount;
    }
    
    public TransferPrepaidAccountRequest(String profileID, String amount, String srcProfileID) {
        this.profileID = profileID;
        this.amount = amount;
        this.srcProfileID = srcProfileID;
    }

    /**
     * Reads profileID, amount and srcProfileID in the order writeToParcel writes them; all three
     * are strings, so a mismatch would swap values without any error.
     */
    public TransferPrepaidAccountRequest(Parcel in) {
        super(in);

        profileID = in.readString();
        amount = in.readString();
        srcProfileID = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }


    public static final Parcelable.Creator<TransferPrepaidAccountRequest> CREATOR = new Parcelable.Creator<TransferPrepaidAccountRequest>() {
        @Override
        public TransferPrepaidAccountRequest[] newArray(int size) {
            return new TransferPrepaidAccountRequest[size];
        }

        @Override
        public TransferPrepaidAccountRequest createFromParcel(Parcel source) {
            return new TransferPrepaidAccountRequest(source);
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(profileID);
        dest.writeString(amount);
        dest.writeString(srcProfileID);
    }

}

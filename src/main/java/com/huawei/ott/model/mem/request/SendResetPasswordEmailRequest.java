/*
 * Builds the SendResetPasswordEmailReq XML body from an optional userID and a required integer
 * passwordType, and parcels both after the BaseRequest state. The Parcel constructor and
 * writeToParcel must keep the same sequence: base state, userID, then passwordType.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="SendResetPasswordEmailReq")
public class SendResetPasswordEmailRequest extends BaseRequest implements Parcelable {

	/**
	 * Optional, so it may stay null; writeString and readString carry a null through the parcel
	 * unchanged.
	 */
	@Element(name = "userID", required = false)
	private String userID;

	/**
	 * Required, but as a primitive int it always has a value, defaulting to 0 when never set.
	 */
	@Element(name = "passwordType", required = true)
	private int passwordType;
	
	/**
	 * Retrieve the user ID.
	 * 
	 * @return String	the user ID
	 */
	public String getUserID() {
		return userID;
	}

	/**
	 * Set the user ID.
	 * 
	 * @param userID the user ID
	 */
	public void setUserID(String userID) {
		this.userID = userID;
	}

    public int getPasswordType() {
        return passwordType;
    }

    public void setPasswordType(final int passwordType) {
        this.passwordType = passwordType;
    }


    public SendResetPasswordEmailRequest() {
    }

    /**
     * Field order here mirrors writeToParcel; reordering only one side would misread the parcelled
     * data.
     */
    public SendResetPasswordEmailRequest(Parcel in) {
        super(in);

        userID = in.readString();
        passwordType = in.readInt();
    }


    @Override
    public int describeContents() {
        return 0;
    }


    public static final Parcelable.Creator<SendResetPasswordEmailRequest> CREATOR = new Parcelable.Creator<SendResetPasswordEmailRequest>() {
        @Override
        public SendResetPasswordEmailRequest[] newArray(int size) {
            return new SendResetPasswordEmailRequest[size];
        }

        @Override
        public SendResetPasswordEmailRequest createFromParcel(Parcel source) {
            return new SendResetPasswordEmailRequest(source);
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(userID);
        dest.writeInt(passwordType);
    }

}

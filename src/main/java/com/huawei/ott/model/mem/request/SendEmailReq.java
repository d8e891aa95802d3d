package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * destAddr, title and text start as empty strings, not null, so they are present in the XML unless
 * set to null.
 */
@Root(name = "SendEmailReq")
public class SendEmailReq extends BaseRequest implements Parcelable{
    
    @Element(name = "destAddr", required = true)
    private String destinationAddress = "";
    
    @Element(name = "title", required = true)
    private String title = "";
    
    @Element(name = "text", required = true)
    private String text = "";

    /**
     * Optional, and null until set, so the element is left out by default.
     */
    @Element(name = "loginName", required = false)
    private String loginName;

    /**
     * A required primitive int, so it is always written, as 0 when never set.
     */
    @Element(name = "msgType", required = true)
    private int messageType;
    
    public SendEmailReq () {
        

    }

    /**
     * Restores base state, then loginName, messageType, destinationAddress, title and text, in the
     * order writeToParcel writes them.
     */
    public SendEmailReq(Parcel in) {
        super(in);

        loginName = in.readString();
        messageType = in.readInt();
        destinationAddress = in.readString();
        title = in.readString();
        text = in.readString();
    }


	/**
	 * 
	 * @return
	 *     The EmailReq Title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * 
	 * @param title
	 *     The EmailReq Title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * 
	 * @return
	 *     The EmailReq Text
	 */
	public String getText() {
		return text;
	}

	/**
	 * 
	 * @param text
	 *     The EmailReq Text
	 */
	public void setText(String text) {
		this.text = text;
	}

	/**
	 * 
	 * @return
	 *     The EmailReq destinationAddress
	 */
	public String getDestinationAddress() {
		return destinationAddress;
	}

	/**
	 * 
	 * @param destinationAddress
	 *     The EmailReq destinationAddress
	 */
	public void setDestinationAddress(String destinationAddress) {
		this.destinationAddress = destinationAddress;
	}

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    public static final Parcelable.Creator<SendEmailReq> CREATOR = new Parcelable.Creator<SendEmailReq>() {
        @Override
        public SendEmailReq[] newArray(int size) {
            return new SendEmailReq[size];
        }

        @Override
        public SendEmailReq createFromParcel(Parcel source) {
            return new SendEmailReq(source);
        }
    };

    /**
     * After the base state, writes loginName, messageType, destinationAddress, title and text. The
     * Parcel constructor reads them back in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(loginName);
        dest.writeInt(messageType);
        dest.writeString(destinationAddress);
        dest.writeString(title);
        dest.writeString(text);
    }
}

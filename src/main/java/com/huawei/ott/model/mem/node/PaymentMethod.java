/*
 * Holds one stored payment method, read from a paymentMethod XML element by Simple XML and passed
 * between Android components as a Parcelable or through Java serialization. The type and status
 * checks compare the raw int and string against the constants below. clone, the Parcel constructor
 * and writeToParcel all handle the same seven fields.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "paymentMethod")
public class PaymentMethod implements Cloneable, Serializable, Parcelable {

	private static final long serialVersionUID = -450166884367868820L;

    /**
     * Rebuilds instances through the Parcel constructor, which reads fields in the exact order
     * that writeToParcel writes them.
     */
    public static final Parcelable.Creator<PaymentMethod> CREATOR = new Parcelable.Creator<PaymentMethod>() {
        @Override
        public PaymentMethod[] newArray(int size) {
            return new PaymentMethod[size];
        }

        @Override
        public PaymentMethod createFromParcel(Parcel source) {
            return new PaymentMethod(source);
        }
    };

    /**
     * isCreditCard and isMobile match paymentType against these values, so any other int makes
     * both return false.
     */
    public static final int CREDIT_CARD = 1;

	public static final int MOBILE = 2;

	/**
	 * isActive compares with equals, which is case-sensitive, so a status of "active" does not
	 * count as active.
	 */
	public static final String ACTIVE = "Active";

	public static final String PASSIVE = "Passive";

	public boolean isCreditCard() {
		return getPaymentType() == CREDIT_CARD;
	}

	public boolean isMobile() {
		return getPaymentType() == MOBILE;
	}

	public boolean isActive() {
		return ACTIVE.equals(getStatus());
	}

	@Override
	public PaymentMethod clone() throws CloneNotSupportedException {
		// super.clone already copies every field, and the setter calls below assign the same
		// values again. The fields are primitives or immutable Strings, so the copy shares nothing
		// that could change under the original.
		PaymentMethod clone = (PaymentMethod) super.clone();
		clone.setPaymentId(getPaymentId());
		clone.setPaymentType(getPaymentType());
		clone.setStatus(getStatus());
		clone.setLastNumbers(getLastNumbers());
		clone.setExpireTime(getExpireTime());
		clone.setCardHolder(getCardHolder());
		clone.setMsisdn(getMsisdn());
		return clone;
	}

	/**
	 * Required elements must be present in the XML or reading fails. The root is not marked
	 * non-strict, so an unknown element also makes reading fail.
	 */
	@Element(required = true)
	private long paymentId;

	public long getPaymentId() {
		return paymentId;
	}

	public void setPaymentId(long paymentId) {
		this.paymentId = paymentId;
	}

	public enum Type {
		CREDIT_CARD, MOBILE
    }

	@Element(required = true)
	private int paymentType;

	public int getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(int paymentType) {
		this.paymentType = paymentType;
	}

	@Element(required = true)
	private String status;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Binds to the XML element lastNumbers_CC rather than to an element named after the field.
	 */
	@Element(name = "lastNumbers_CC", required = false)
	private String lastNumbers;

	public String getLastNumbers() {
		return lastNumbers;
	}

	public void setLastNumbers(String lastNumbers) {
		this.lastNumbers = lastNumbers;
	}

	@Element(required = false)
	private String expireTime;

	public String getExpireTime() {
		return expireTime;
	}

	public void setExpireTime(String expireTime) {
		this.expireTime = expireTime;
	}

	@Element(required = false)
	private String cardHolder;

	public String getCardHolder() {
		return cardHolder;
	}

	public void setCardHolder(String cardHolder) {
		this.cardHolder = cardHolder;
	}

	@Element(required = false)
	private String msisdn;

	public String getMsisdn() {
		return msisdn;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	/**
	 * True for any status other than exactly "Active", including null and values other than
	 * "Passive".
	 */
	public boolean isPassive() {
		return !isActive();
	}

    public PaymentMethod() {

    }

    public PaymentMethod(Parcel in) {
        paymentId = in.readLong();
        paymentType = in.readInt();
        status = in.readString();
        lastNumbers = in.readString();
        expireTime = in.readString();
        cardHolder = in.readString();
        msisdn = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor: a new field must go at the same
        // position in both.
        dest.writeLong(paymentId);
        dest.writeInt(paymentType);
        dest.writeString(status);
        dest.writeString(lastNumbers);
        dest.writeString(expireTime);
        dest.writeString(cardHolder);
        dest.writeString(msisdn);
    }
}

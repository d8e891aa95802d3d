/*
 * Builds the XML body of a customer profile update: a customer id plus optional name, birthday,
 * msisdn, email and tax number strings. The same data also moves through Android Parcels. The
 * usual path is fromCustomer copying a Customer node's values into a new request. Simple XML then
 * writes it as UpdateCustomerReq, using snake_case element names that differ from the Java field
 * names. Parceling writes the base request's state first, then the eight strings in a fixed order
 * that the Parcel constructor reads back in the same order.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.Customer;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * XML-Model for UpdateCustomerRequest
 */
@Root(name="UpdateCustomerReq", strict= false)
public class UpdateCustomerRequest extends BaseRequest implements Parcelable {
	
	/**
	 * The only required element, so Simple XML expects it to be set before writing. The optional
	 * string fields below may stay null, and Simple XML then leaves their elements out.
	 */
	@Element(name="customerId", required=true)
	private String updatedCustomerId;
	
	@Element(name="first_name", required=false)
	private String updatedFirstName;
	
	@Element(name="middle_name", required=false)
	private String updatedMiddleName;

	@Element(name="last_name", required=false)
	private String updatedLastName;
	
	@Element(name="birthday", required=false)
	private String updatedBirthday;
	
	@Element(name="msisdn", required=false)
	private String updatedMsisdn;
	
	@Element(name="email", required=false)
	private String updatedEmail;
	
	@Element(name="tax_no", required=false)
	private String updatedTaxNumber;
	
	public String getCustomerId() {
		return updatedCustomerId;
	}

	public void setCustomerId(String customerId) {
		this.updatedCustomerId = customerId;
	}
	
	public String getCustomerFirstName() {
		return updatedFirstName;
	}

	public void setCustomerFirstName(String firstName) {
		this.updatedFirstName = firstName;
	}

	public String getCustomerMiddleName() {
		return updatedMiddleName;
	}

	public void setCustomerMiddleName(String middleName) {
		this.updatedMiddleName = middleName;
	}

	public String getCustomerLastName() {
		return updatedLastName;
	}

	public void setCustomerLastName(String lastName) {
		this.updatedLastName = lastName;
	}

	public String getCustomerBirthday() {
		return updatedBirthday;
	}

	public void setCustomerBirthday(String birthday) {
		this.updatedBirthday = birthday;
	}

	public String getCustomerMsisdn() {
		return updatedMsisdn;
	}

	public void setCustomerMsisdn(String msisdn) {
		this.updatedMsisdn = msisdn;
	}

	public String getCustomerEmail() {
		return updatedEmail;
	}

	public void setCustomerEmail(String email) {
		this.updatedEmail = email;
	}

	public String getCustomerTaxNumber() {
		return updatedTaxNumber;
	}

	public void setCustomerTaxNumber(String taxNumber) {
		this.updatedTaxNumber = taxNumber;
	}
	
	/**
	 * Copies each field from the given Customer one for one, so null values on the Customer stay
	 * null and those optional elements drop out of the XML. A null customer throws
	 * NullPointerException at the first getter call.
	 */
	public static UpdateCustomerRequest fromCustomer(Customer customer) {
		UpdateCustomerRequest result = new UpdateCustomerRequest();
		result.setCustomerId(customer.getCustomerId());
		result.setCustomerFirstName(customer.getFirstName());
		result.setCustomerMiddleName(customer.getMiddleName());
		result.setCustomerLastName(customer.getLastName());
		result.setCustomerBirthday(customer.getBirthday());
		result.setCustomerMsisdn(customer.getMsisdn());
		result.setCustomerEmail(customer.getEmail());
		result.setCustomerTaxNumber(customer.getTaxNumber());
		return result;
	}
	
	public UpdateCustomerRequest() {}
	
	/**
	 * Reads the base fields through super first, then the strings in exactly the order
	 * writeToParcel writes them. Adding or reordering a field on one side only would shift every
	 * later value into the wrong field.
	 */
	public UpdateCustomerRequest(Parcel p) {
		super(p);

		updatedCustomerId = p.readString();
		updatedFirstName = p.readString();
		updatedMiddleName = p.readString();
		updatedLastName = p.readString();
		updatedBirthday = p.readString();
		updatedMsisdn = p.readString();
		updatedEmail = p.readString();
		updatedTaxNumber = p.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Base state goes first to match the super(p) call in the Parcel constructor.
		super.writeToParcel(dest, flags);
		
		dest.writeString(updatedCustomerId);
		dest.writeString(updatedFirstName);
		dest.writeString(updatedMiddleName);
		dest.writeString(updatedLastName);
		dest.writeString(updatedBirthday);
		dest.writeString(updatedMsisdn);
		dest.writeString(updatedEmail);
		dest.writeString(updatedTaxNumber);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android looks up this public static field by name to rebuild instances from a Parcel.
	 */
	public static final Parcelable.Creator<UpdateCustomerRequest> CREATOR = new Parcelable.Creator<UpdateCustomerRequest>() {
		public UpdateCustomerRequest[] newArray(int size) {
			return new UpdateCustomerRequest[size];
		}

		public UpdateCustomerRequest createFromParcel(Parcel p) {
			return new UpdateCustomerRequest(p);
		}

	};

}

/*
 * Customer details read from lowercase XML elements, such as "customerid" and "firstname", by
 * simple-xml. Each field is an optional string. The object travels between Android components
 * through a Parcel or Java serialization. writeToParcel and the Parcel constructor hand the eight
 * fields over in one fixed order.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Middleware bean, read and written with simple-xml.
 */
@Root(name = "customer", strict = false)
public class Customer implements Parcelable, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Every element is optional; a missing one leaves its field null.
     */
    @Element(name = "customerid", required = false)
    private String customerId;

    @Element(name = "firstname", required = false)
    private String firstName;

    @Element(name = "middlename", required = false)
    private String middleName;

    @Element(name = "lastname", required = false)
    private String lastName;

    /**
     * Kept as the raw text of the element; nothing here parses or checks it.
     */
    @Element(name = "birthday", required = false)
    private String birthday;

    @Element(name = "msisdn", required = false)
    private String msisdn;

    @Element(name = "email", required = false)
    private String email;

    @Element(name = "taxnumber", required = false)
    private String taxNumber;

    public Customer() {
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    /**
     * The eight values are read in exactly the order writeToParcel writes them. Adding, removing
     * or reordering a field in one method but not the other shifts every later value into the
     * wrong field.
     */
    @SuppressWarnings("unchecked")
    protected Customer(Parcel source) {
        customerId = (String) source.readValue(getClass().getClassLoader());
        firstName = (String) source.readValue(getClass().getClassLoader());
        middleName = (String) source.readValue(getClass().getClassLoader());
        lastName = (String) source.readValue(getClass().getClassLoader());
        birthday = (String) source.readValue(getClass().getClassLoader());
        msisdn = (String) source.readValue(getClass().getClassLoader());
        email = (String) source.readValue(getClass().getClassLoader());
        taxNumber = (String) source.readValue(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue keeps nulls, so fields missing from the XML stay null after a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(customerId);
        dest.writeValue(firstName);
        dest.writeValue(middleName);
        dest.writeValue(lastName);
        dest.writeValue(birthday);
        dest.writeValue(msisdn);
        dest.writeValue(email);
        dest.writeValue(taxNumber);
    }

    /**
     * Android builds instances through this field, which must keep the name CREATOR.
     */
    public static final Parcelable.Creator<Customer> CREATOR = new Parcelable.Creator<Customer>() {
        @Override
        public Customer createFromParcel(Parcel source) {
            return new Customer(source);
        }

        @Override
        public Customer[] newArray(int size) {
            return new Customer[size];
        }
    };
}

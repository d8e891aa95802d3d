/*
 * Holds a customer id and up to five address parts for the UpdateCustomerAddrReq XML body, all
 * optional strings that start out null. Callers fill them through setters, and Simple XML maps
 * each field to its element. writeToParcel and the Parcel constructor carry the six strings after
 * the BaseRequest state in one fixed order.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict=false lets unknown elements be skipped when reading; since every element is optional, a
 * request with only some parts set still serializes, leaving the unset ones out.
 */
@Root(name="UpdateCustomerAddrReq", strict=false)
public class UpdateCustomerAddressRequest extends BaseRequest implements Parcelable {

    @Element(name = "customerId", required=false)
    private String updateCustomerId = null;
    
    @Element(name = "street_address1", required=false)
    private String updateStreetAddress1 = null;
    
    @Element(name = "street_address2", required=false)
    private String updateStreetAddress2 = null;
    
    @Element(name = "zip", required=false)
    private String updateZip = null;
    
    @Element(name = "city", required=false)
    private String updateCity = null;
    
    @Element(name = "country", required=false)
    private String updateCountry = null;

    /**
     * @return the customerId
     */
    public String getCustomerId() {
        return updateCustomerId;
    }

    /**
     * @param customerId the customerID to set
     */
    public void setUpdatedCustomerId(String customerId) {
        // The setter is named setUpdatedCustomerId while the getter is getCustomerId, so both
        // names must be used as written when calling or mapping this property.
        this.updateCustomerId = customerId;
    }

    /**
     * @return the streetAddress1
     */
    public String getUpdatedStreetAddress1() {
        return updateStreetAddress1;
    }

    /**
     * @param streetAddress1 the streetAddress1 to set
     */
    public void setUpdatedStreetAddress1(String streetAddress1) {
        this.updateStreetAddress1 = streetAddress1;
    }

    /**
     * @return the streetAddress2
     */
    public String getUpdatedStreetAddress2() {
        return updateStreetAddress2;
    }

    /**
     * @param streetAddress2 the streetAddress2 to set
     */
    public void setUpdatedStreetAddress2(String streetAddress2) {
        this.updateStreetAddress2 = streetAddress2;
    }

    /**
     * @return the zip
     */
    public String getUpdatedZip() {
        return updateZip;
    }

    /**
     * @param zip the zip to set
     */
    public void setUpdatedZip(String zip) {
        this.updateZip = zip;
    }

    /**
     * @return the city
     */
    public String getUpdatedCity() {
        return updateCity;
    }

    /**
     * @param city the city to set
     */
    public void setUpdatedCity(String city) {
        this.updateCity = city;
    }

    /**
     * @return the country
     */
    public String getUpdatedCountry() {
        return updateCountry;
    }

    /**
     * @param country the country to set
     */
    public void setUpdatedCountry(String country) {
        this.updateCountry = country;
    }


    /**
     * Leaves all six fields null; any combination of them may be set afterwards.
     */
    public UpdateCustomerAddressRequest() {
    }

    /**
     * Reads the six strings in exactly the writeToParcel order: customer id, street address 1,
     * street address 2, zip, city, country. Since every value is a string, reordering one side
     * would shift values into the wrong fields with no exception.
     */
    public UpdateCustomerAddressRequest(Parcel in) {
        super(in);

        updateCustomerId = in.readString();
        updateStreetAddress1 = in.readString();
        updateStreetAddress2 = in.readString();
        updateZip = in.readString();
        updateCity = in.readString();
        updateCountry = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }


    public static final Parcelable.Creator<UpdateCustomerAddressRequest> CREATOR = new Parcelable.Creator<UpdateCustomerAddressRequest>() {
        @Override
        public UpdateCustomerAddressRequest[] newArray(int size) {
            return new UpdateCustomerAddressRequest[size];
        }

        @Override
        public UpdateCustomerAddressRequest createFromParcel(Parcel source) {
            return new UpdateCustomerAddressRequest(source);
        }
    };

    /**
     * A null field is written as a null string and reads back as null, so unset parts stay unset
     * after a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(updateCustomerId);
        dest.writeString(updateStreetAddress1);
        dest.writeString(updateStreetAddress2);
        dest.writeString(updateZip);
        dest.writeString(updateCity);
        dest.writeString(updateCountry);
    }

}

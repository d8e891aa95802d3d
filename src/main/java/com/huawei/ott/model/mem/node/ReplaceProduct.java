/*
 * Describes a product that replaces another, read from a replaceproduct XML element in which every
 * field is optional and unknown elements are ignored. It is passed between Android components as a
 * Parcelable. Some accessor names differ from their fields: getReplacedProductid and
 * getReplacedServiceid read productid and serviceid. The Parcel constructor and writeToParcel must
 * keep the same six-field order.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "replaceproduct", strict = false)
public class ReplaceProduct implements Serializable, Parcelable {

	private static final long serialVersionUID = -5754791574168084542L;

    public static final Parcelable.Creator<ReplaceProduct> CREATOR = new Parcelable.Creator<ReplaceProduct>() {
        @Override
        public ReplaceProduct[] newArray(int size) {
            return new ReplaceProduct[size];
        }

        @Override
        public ReplaceProduct createFromParcel(Parcel source) {
            return new ReplaceProduct(source);
        }
    };

    @Element(required = false)
	private String productid;

	/**
	 * Boxed Integer, so a missing element leaves it null rather than zero.
	 */
	@Element(required = false)
	private Integer continuetype;

	@Element(required = false)
	private String name;

	@Element(required = false)
	private String promoCode;

	@Element(required = false)
	private String serviceid;

	@Element(required = false)
	private String servicetype;

	/**
	 * The int argument is autoboxed into continuetype, while promoCode, serviceid and servicetype
	 * stay null until their setters are called.
	 */
	public ReplaceProduct(String productid, String name, int continuetype) {
		super();
		this.productid = productid;
		this.name = name;
		this.continuetype = continuetype;
	}

    public ReplaceProduct() {

    }

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getReplacedProductid() {
		return productid;
	}

	public void setReplacedProductid(String productid) {
		this.productid = productid;
	}

	public Integer getContinuetype() {
		return continuetype;
	}

	public void setContinuetype(Integer continuetype) {
		this.continuetype = continuetype;
	}

	public String getPromoCode() {
		return promoCode;
	}

	public void setPromoCode(String promoCode) {
		this.promoCode = promoCode;
	}

	public String getReplacedServiceid() {
		return serviceid;
	}

	public void setReplacedServiceid(String serviceid) {
		this.serviceid = serviceid;
	}

	public String getServicetype() {
		return servicetype;
	}

	public void setServicetype(String servicetype) {
		this.servicetype = servicetype;
	}

    public ReplaceProduct(Parcel in) {
        productid = in.readString();
        // readValue pairs with writeValue, so a null continuetype comes back as null, which
        // readInt could not represent.
        continuetype = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        promoCode = in.readString();
        serviceid = in.readString();
        servicetype = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productid);
        dest.writeValue(continuetype);
        dest.writeString(name);
        dest.writeString(promoCode);
        dest.writeString(serviceid);
        dest.writeString(servicetype);
    }
}

/*
 * Models a subscription request two ways: as the XML element SubscribeReq through Simple XML
 * annotations, and as an Android Parcelable so it can pass between components. Constructors and
 * setters fill the fields. writeToParcel and the Parcel constructor flatten and rebuild those
 * fields in one fixed order, after the part handled by BaseRequest. The isContinuable flag is kept
 * out of both forms and exists only on the live instance.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.ContentType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "SubscribeReq")
public class SubscribeRequest extends BaseRequest implements Parcelable
{
    public SubscribeRequest()
    {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, after super(in) has consumed
     * the base part; reordering either side shifts every later read onto the wrong value.
     */
    public SubscribeRequest(Parcel in)
    {

        super(in);

        // readValue brings back a null businessType as null, matching writeValue, which a plain
        // readInt could not do.
        businessType = (Integer) in.readValue(Integer.class.getClassLoader());

        continueType = in.readInt();

        productId = in.readString();

        serviceid = in.readString();

        servicetype = in.readString();

        promoCode = in.readString();

        contentid = in.readString();

        // The ContentType class loader lets the Parcel rebuild the nested object; a null written
        // by writeParcelable comes back as null.
        contenttype = (ContentType) in.readParcelable(ContentType.class.getClassLoader());

        discountFee = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Leaves serviceid, servicetype, promoCode, contentid, contenttype and discountFee null;
     * businessType is autoboxed from the int argument.
     */
    public SubscribeRequest(String productId, int continueType, int businessType)
    {
        this.productId = productId;
        this.continueType = continueType;
        this.businessType = businessType;
    }

    /**
     * Leaves businessType null, so getBusinessType reports 0 until it is set.
     */
    public SubscribeRequest(String productId, int continueType, String serviceid, String servicetype)
    {
        this.productId = productId;
        this.continueType = continueType;
        this.serviceid = serviceid;
        this.servicetype = servicetype;
    }

    public SubscribeRequest(String productId, int continueType, String serviceid, String servicetype, String promoCode)
    {
        this.productId = productId;
        this.continueType = continueType;
        this.serviceid = serviceid;
        this.servicetype = servicetype;
        this.promoCode = promoCode;
    }

    /**
     * isContinuable is never written to the Parcel, so a copy rebuilt from a Parcel always reports
     * false here.
     */
    public boolean isContinuable()
    {
        return isContinuable;
    }

    public void setIsContinuable(boolean isContinuable)
    {
        this.isContinuable = isContinuable;
    }

    public int getBusinessType()
    {
        // Unboxes with a null guard. A request whose businesstype was never set, or was cleared
        // through the Integer overload, reports 0 instead of throwing a NullPointerException.
        return businessType == null ? 0 : businessType;
    }

    public void setBusinessType(int businessType)
    {
        this.businessType = businessType;
    }

    public int getContinueType()
    {
        return continueType;
    }

    public void setContinueType(int continueType)
    {
        this.continueType = continueType;
    }

    public String getProductId()
    {
        return productId;
    }

    public void setProductId(String productId)
    {
        this.productId = productId;
    }

    public String getServicetype()
    {
        return servicetype;
    }

    public void setServicetype(String servicetype)
    {
        this.servicetype = servicetype;
    }

    public String getServiceid()
    {
        return serviceid;
    }

    public void setServiceid(String serviceid)
    {
        this.serviceid = serviceid;
    }

    /**
     * Unlike the int overload, this one accepts null, which clears businesstype; a call with an
     * int literal such as setBusinessType(2) binds to the int overload instead.
     */
    public void setBusinessType(Integer businessType)
    {
        this.businessType = businessType;
    }

    public String getPromoCode()
    {
        return promoCode;
    }

    public void setPromoCode(String promoCode)
    {
        this.promoCode = promoCode;
    }

    public String getSubscribeContentid()
    {
        return contentid;
    }

    public void setSubscribeContentid(String contentid)
    {
        this.contentid = contentid;
    }

    public ContentType getSubscribeContenttype()
    {
        return contenttype;
    }

    public void setSubscribeContenttype(ContentType contenttype)
    {
        this.contenttype = contenttype;
    }

    /**
     * The Android framework uses this to rebuild requests; createFromParcel defers to the Parcel
     * constructor, so the read order is kept in one place.
     */
    public static final Parcelable.Creator<SubscribeRequest> CREATOR =
    		
                new Parcelable.Creator<SubscribeRequest>()
            {
                public SubscribeRequest[] newArray(int size)
                {
                    return new SubscribeRequest[size];
                }

                public SubscribeRequest createFromParcel(Parcel in)
                {
                    return new SubscribeRequest(in);
                }
            };

    public Integer getDiscountFee() 
    {
        return discountFee;
    }

    public void setDiscountFee(Integer discountFee) 
    {
        this.discountFee = discountFee;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        // Base fields go first because the Parcel constructor calls super(in) before reading its
        // own fields.
        super.writeToParcel(out, flags);

        out.writeValue(businessType);

        out.writeInt(continueType);

        out.writeString(productId);

        out.writeString(serviceid);

        out.writeString(servicetype);

        out.writeString(promoCode);

        out.writeString(contentid);

        out.writeParcelable(contenttype, flags);

        out.writeValue(discountFee);
    }

    /**
     * Nullable so this optional element can be absent; see getBusinessType for the 0 fallback.
     */
    @Element(required = false, name = "businesstype")
    private Integer businessType;

    /**
     * Declared as a primitive int, so continueType always holds a value, 0 by default.
     */
    @Element(required = true, name = "continuetype")
    private int continueType;

    @Element(required = true, name = "productid")
    private String productId;

    @Element(required = false, name = "serviceid")
    private String serviceid;

    @Element(required = false, name = "servicetype")
    private String servicetype;

    @Element(required = false, name = "promoCode")
    private String promoCode;

    @Element(required = false, name = "contentid")
    private String contentid;

    @Element(required = false, name = "contenttype")
    private ContentType contenttype;

    @Element(required = false, name = "discountFee")
    private Integer discountFee;

    /**
     * Marked transient, carries no Simple XML annotation and is skipped by writeToParcel, so the
     * flag is neither sent nor parcelled.
     */
    private transient boolean isContinuable = false;
}

/*
 * Maps a castDetail XML element to four string fields. Instances travel either by Java
 * serialization or as an Android parcel, where the four strings are written and read back in one
 * fixed order. The root is not strict, so unknown child elements are ignored.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "castDetail", strict = false)
public class CampaignDetail implements Serializable, Parcelable
{
    /**
     * Fixes the Java serialization version so that serialized instances match this class while its
     * fields stay compatible.
     */
    private static final long serialVersionUID = -1459398511477209851L;

    /**
     * Marked required, so Simple XML fails the parse when productId is missing; offeringId has the
     * same rule. The short code and description may be absent and then stay null.
     */
    @Element(name = "productId", required = true)
    private String productId;

    @Element(name = "offeringId", required = true)
    private String offeringId;
    
    @Element(name = "smsShortCode", required = false)
    private String smsShortCode;
    
    @Element(name = "description", required = false)
    private String description;
    // getter/setter============
    public String getProductId()
    {
        return productId;
    }

    public void setProductId(String productId)
    {
        this.productId = productId;
    }

    public String getOfferingId()
    {
        return offeringId;
    }

    public void setOfferingId(String offeringId)
    {
        this.offeringId = offeringId;
    }
    
    public String getSmsShortCode()
    {
        return smsShortCode;
    }

    public void setSmsShortCode(String smsShortCode)
    {
        this.smsShortCode = smsShortCode;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }
    
    public static long getSerialversionuid()
    {
        return serialVersionUID;
    }
    
    // parcelable相关====================
    public CampaignDetail()
    {
        super();
    }
    
    /**
     * Field order here must match writeToParcel exactly: productId, offeringId, smsShortCode,
     * description. Changing either side alone would put values into the wrong fields.
     */
    public CampaignDetail(Parcel in)
    {
        this.productId = in.readString();
        this.offeringId = in.readString();
        this.smsShortCode = in.readString();
        this.description = in.readString();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(productId);
        dest.writeString(offeringId);
        dest.writeString(smsShortCode);
        dest.writeString(description);
    }
    
    /**
     * Parcelable的辅助变量
     */
    public static final Parcelable.Creator<CampaignDetail> CREATOR = new Parcelable.Creator<CampaignDetail>()
    {
        public CampaignDetail[] newArray(int size)
        {
            return new CampaignDetail[size];
        }
        
        public CampaignDetail createFromParcel(Parcel in)
        {
            return new CampaignDetail(in);
        }
    };
}

/*
 * Holds the license URL and key id from a getLicenseTrigger element, both required for a
 * successful parse, and parcels just those two strings.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 类说明：获取License的elemnt
 */ 
@Root(name = "getLicenseTrigger", strict = false)
public class GetLicenseTrigger extends BaseTrigger
{
    @Element(name = "licenseURL", required = true)
    private String licenseURL;
    
    /**
     * Bound to the upper-case KID element; its accessors are spelled getkID and setkID.
     */
    @Element(name = "KID", required = true)
    private String kID;

    public String getLicenseURL()
    {
        return licenseURL;
    }

    public void setLicenseURL(String licenseURL)
    {
        this.licenseURL = licenseURL;
    }

    public String getkID()
    {
        return kID;
    }

    public void setkID(String kID)
    {
        this.kID = kID;
    }
    
    public GetLicenseTrigger()
    {
        super();
    }
    
    /**
     * Calls the no-argument parent constructor, then reads licenseURL before kID, the order
     * writeToParcel uses. Only these two values come from the parcel.
     */
    public GetLicenseTrigger(Parcel in)
    {
        super();
        this.licenseURL = in.readString();
        this.kID = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Only the two fields declared here are written, in the order the parcel constructor reads
        // them.
        dest.writeString(licenseURL);
        dest.writeString(kID);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    
    /**
     * Parcelable的辅助变量
     */
    public static final Parcelable.Creator<GetLicenseTrigger> CREATOR = new Parcelable.Creator<GetLicenseTrigger>()
    {
        public GetLicenseTrigger[] newArray(int size)
        {
            return new GetLicenseTrigger[size];
        }
        
        public GetLicenseTrigger createFromParcel(Parcel in)
        {
            return new GetLicenseTrigger(in);
        }
    };
}

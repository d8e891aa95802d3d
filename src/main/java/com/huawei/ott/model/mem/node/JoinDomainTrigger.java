/*
 * Holds a domain URL, an account id and an optional device certificate URL from a
 * joinDomainTrigger element, and moves those three strings through Android parcels.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 类说明：加入Domain的element
 */ 
@Root(name = "joinDomainTrigger", strict = false)
public class JoinDomainTrigger extends BaseTrigger
{
    /**
     * domainURL and accountId are required by the XML binding; deviceCerUrl may be missing and
     * then stays null.
     */
    @Element(name = "domainURL", required = true)
    private String domainURL;
    
    @Element(name = "accountId", required = true)
    private String accountId;
    
    @Element(name = "deviceCerUrl", required = false)
    private String deviceCerUrl;

    public JoinDomainTrigger()
    {
        super();
    }
    
    /**
     * After the parent's no-argument constructor, reads domainURL, accountId and deviceCerUrl in
     * that order. A null deviceCerUrl written by writeString reads back as null.
     */
    public JoinDomainTrigger(Parcel in)
    {
        super();
        this.domainURL = in.readString();
        this.accountId = in.readString();
        this.deviceCerUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(domainURL);
        dest.writeString(accountId);
        dest.writeString(deviceCerUrl);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }
    
    /**
     * Parcelable的辅助变量
     */
    public static final Parcelable.Creator<JoinDomainTrigger> CREATOR = new Parcelable.Creator<JoinDomainTrigger>()
    {
        public JoinDomainTrigger[] newArray(int size)
        {
            return new JoinDomainTrigger[size];
        }
        
        public JoinDomainTrigger createFromParcel(Parcel in)
        {
            return new JoinDomainTrigger(in);
        }
    };
}

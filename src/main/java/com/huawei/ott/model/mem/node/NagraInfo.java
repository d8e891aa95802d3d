/*
 * Holds the multicast address and port parsed from a NagraInfo element and passes both through
 * Android parcels, the string first and then the int.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 类说明：Nagra CA相关的实体类
 */ 
@Root(name = "NagraInfo", strict = false)
public class NagraInfo implements Parcelable
{
    /**
     * multicastIP is required by the XML binding; multicastPort is optional and parses as 0 when
     * absent.
     */
    @Element(name = "multicastIP", required = true)
    private String multicastIP;
    
    @Element(name = "multicastPort", required = false)
    private int multicastPort;
    
    public NagraInfo()
    {
        super();
    }
    
    /**
     * Reads the address and then the port, matching writeToParcel; the port comes back as written,
     * 0 included.
     */
    public NagraInfo(Parcel in)
    {
        multicastIP = in.readString();
        multicastPort = in.readInt();
    }
    

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(multicastIP);
        dest.writeInt(multicastPort);
    }
    
    /**
     * Parcelable的辅助变量
     */
    public static final Parcelable.Creator<NagraInfo> CREATOR = new Parcelable.Creator<NagraInfo>()
    {
        public NagraInfo[] newArray(int size)
        {
            return new NagraInfo[size];
        }
        
        public NagraInfo createFromParcel(Parcel in)
        {
            return new NagraInfo(in);
        }
    };
    
}

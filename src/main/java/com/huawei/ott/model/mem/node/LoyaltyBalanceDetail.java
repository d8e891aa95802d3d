/*
 * Represents one points entry parsed from a loyaltybalancedetail element: when the points were
 * gained, when they expire and how many. All three are kept as unparsed text. They are written to
 * and read from Android parcels in one shared order.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 类说明：积分详情
 */ 
@Root(name = "loyaltybalancedetail", strict = false)
public class LoyaltyBalanceDetail implements Parcelable
{
    /**
     * All three elements are required, so Simple XML fails the parse if any is missing. Because
     * the field is named getTime, its accessors get the doubled names getGetTime and setGetTime.
     */
    @Element(name = "getTime", required = true)
    private String getTime;

    @Element(name = "expireTime", required = true)
    private String expireTime;
    
    /**
     * Held as a string, so no numeric check or arithmetic happens here.
     */
    @Element(name = "points", required = true)
    private String points;
    
    // getter/setter============
    public String getGetTime()
    {
        return getTime;
    }

    public void setGetTime(String getTime)
    {
        this.getTime = getTime;
    }

    public String getExpireTime()
    {
        return expireTime;
    }

    public void setExpireTime(String expireTime)
    {
        this.expireTime = expireTime;
    }
    
    public String getPoints()
    {
        return points;
    }

    public void setPoints(String points)
    {
        this.points = points;
    }
    
    // parcelable相关=================
    public LoyaltyBalanceDetail()
    {
        super();
    }
    
    /**
     * Order must match writeToParcel: getTime, expireTime, points.
     */
    public LoyaltyBalanceDetail(Parcel in)
    {
        this.getTime = in.readString();
        this.expireTime = in.readString();
        this.points = in.readString();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(getTime);
        dest.writeString(expireTime);
        dest.writeString(points);
    }
    
    /**
     * Parcelable的辅助变量
     */
    public static final Parcelable.Creator<LoyaltyBalanceDetail> CREATOR = new Parcelable.Creator<LoyaltyBalanceDetail>()
    {
        public LoyaltyBalanceDetail[] newArray(int size)
        {
            return new LoyaltyBalanceDetail[size];
        }
        
        public LoyaltyBalanceDetail createFromParcel(Parcel in)
        {
            return new LoyaltyBalanceDetail(in);
        }
    };
}

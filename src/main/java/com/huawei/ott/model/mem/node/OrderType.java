/*
 * Enumerates ascending and descending sort order, ties each to an int value, and maps ints back to
 * constants.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 类说明：排序的枚举
 */ 
public enum OrderType implements Parcelable
{
    ASC(0), 
    DESC(1);
    
    private final int orderValue;
    
    /**
     * Any value other than 0 or 1 falls to DESC: 0 gives ASC, 1 gives DESC, and 7 or -1 also give
     * DESC.
     */
    public static OrderType typeForValue(int value)
    {
        OrderType orderType = ASC;
        switch(value)
        {
            case 0:
                orderType = ASC;
                break;
            case 1:
                orderType = DESC;
                break;
            default:
                orderType = DESC;
                break;
        }
        
        return orderType;
    }
    OrderType(int value)
    {
        this.orderValue = value;
    }
    
    public int getValue()
    {
        return orderValue;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Writes the ordinal, not orderValue, though the two are equal here (ASC 0, DESC 1).
        // createFromParcel indexes values() with it, so reordering the constants changes what
        // existing parcels mean, and an out-of-range int throws there.
        dest.writeInt(ordinal());
    }
    
    /**
     * Parcelable的辅助变量
     */
    public static final Parcelable.Creator<OrderType> CREATOR = new Parcelable.Creator<OrderType>()
    {
        public OrderType[] newArray(int size)
        {
            return new OrderType[size];
        }

        public OrderType createFromParcel(Parcel in)
        {
            return values()[in.readInt()];
        }
    };
}

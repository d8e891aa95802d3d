/*
 * Holds conditional-access details parsed from a CaInfo XML element as two nested objects, either
 * of which may be absent. Each nested object crosses Android parcels using its own parcel format.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 类说明：CA相关信息
 */ 
@Root(name = "CaInfo", strict = false)
public class CaInfo implements Parcelable
{
    @Element(name = "verimatrix", required = false)
    private Verimatrix verimatrix;
    
    @Element(name = "nagra", required = false)
    private NagraInfo nagra;
    

    public CaInfo()
    {
        super();
    }
    
    public CaInfo(Parcel in)
    {
        // Reads in the same order writeToParcel writes, verimatrix first. Each type's class loader
        // lets the nested Parcelable be rebuilt, and a null written for an absent element reads
        // back as null.
        this.verimatrix = in.readParcelable(Verimatrix.class.getClassLoader());
        this.nagra = in.readParcelable(NagraInfo.class.getClassLoader());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(verimatrix, flags);
        dest.writeParcelable(nagra, flags);
    }
    
    /**
     * Parcelable的辅助变量
     */
    public static final Parcelable.Creator<CaInfo> CREATOR = new Parcelable.Creator<CaInfo>()
    {
        public CaInfo[] newArray(int size)
        {
            return new CaInfo[size];
        }
        
        public CaInfo createFromParcel(Parcel in)
        {
            return new CaInfo(in);
        }
    };
}

/*
 * Maps a DistrictItem XML element to an optional id and name, and lets the pair move through Java
 * serialization or an Android parcel.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 类说明：所在的区县
 */ 
@Root(name = "DistrictItem", strict = false)
public class DistrictItem implements Serializable, Parcelable
{
    /**
     * Version tag checked by Java serialization when an instance of this class is read back.
     */
    private static final long serialVersionUID = -3369601305703371101L;

    /**
     * Both elements are optional, so either field stays null when the XML omits it.
     */
    @Element(name = "districtId", required = false)
    private String districtId;
    
    @Element(name = "districtName", required = false)
    private String districtName;
    

    public String getDistrictId()
    {
        return districtId;
    }

    public void setDistrictId(String districtId)
    {
        this.districtId = districtId;
    }

    public String getDistrictName()
    {
        return districtName;
    }

    public void setDistrictName(String districtName)
    {
        this.districtName = districtName;
    }

    public DistrictItem()
    {
        super();
    }

    /**
     * Reads districtId then districtName, the order writeToParcel uses. Parcel strings may be
     * null, so absent values survive the round trip as null.
     */
    public DistrictItem(Parcel in)
    {
        this.districtId = in.readString();
        this.districtName = in.readString();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(districtId);
        dest.writeString(districtName);
    }
    
    /**
     * Parcelable的辅助变量
     */
    public static final Parcelable.Creator<DistrictItem> CREATOR = new Parcelable.Creator<DistrictItem>()
    {
        public DistrictItem[] newArray(int size)
        {
            return new DistrictItem[size];
        }
        
        public DistrictItem createFromParcel(Parcel in)
        {
            return new DistrictItem(in);
        }
    };
}

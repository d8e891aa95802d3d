/*
 * Maps a favoCatalog element's id and name to two strings and passes them through Android parcels
 * in id-then-name order.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "favoCatalog", strict = false)
public class FavoCatalog implements Parcelable
{
    /**
     * Java field names differ from the XML names: catalogId holds the id element and catalogIdName
     * the name element. Both are required, so a missing one fails the parse.
     */
    @Element(name = "id", required = true)
    private String catalogId;
    
    @Element(name = "name", required = true)
    private String catalogIdName;
    
    /**
     * Public accessors follow the XML names, getId and getName, rather than the field names.
     */
    public String getId()
    {
        return catalogId;
    }

    public void setId(String id)
    {
        this.catalogId = id;
    }

    public String getName()
    {
        return catalogIdName;
    }

    public void setName(String name)
    {
        this.catalogIdName = name;
    }

    public FavoCatalog()
    {
        super();
    }

    /**
     * Reads catalogId before catalogIdName, mirroring writeToParcel.
     */
    public FavoCatalog(Parcel in)
    {
        this.catalogId = in.readString();
        this.catalogIdName = in.readString();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(catalogId);
        dest.writeString(catalogIdName);
    }

    
    /**
     * Parcelable的辅助变量
     */
    public static final Parcelable.Creator<FavoCatalog> CREATOR = new Parcelable.Creator<FavoCatalog>()
    {
        public FavoCatalog[] newArray(int size)
        {
            return new FavoCatalog[size];
        }
        
        public FavoCatalog createFromParcel(Parcel in)
        {
            return new FavoCatalog(in);
        }
    };
}

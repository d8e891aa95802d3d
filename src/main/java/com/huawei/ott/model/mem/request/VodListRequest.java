/*
 * Describes a paged VOD list query, with category, type, order type, and filter and excluder
 * lists, serialized as VodListReq XML and as a Parcelable. Each constructor sets count and offset;
 * some also set a category or a filter list, and the remaining fields stay null. The Parcel
 * constructor reads fields in writeToParcel's order, which is not the order in which the fields
 * are declared.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.ExcluderParameter;
import com.huawei.ott.model.mem.node.FilterParameter;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "VodListReq")
public class VodListRequest extends BaseRequest implements Parcelable
{

    /**
     * Leaves category, type, order type and both lists null.
     */
    public VodListRequest(int count, int offset) 
    {
        this.vodListCount = count;
        this.vodListOffset = offset;
    }

    public VodListRequest(String categoryid, int count, int offset)
    {
        this.vodListCategoryid = categoryid;
        this.vodListCount = count;
        this.vodListOffset = offset;
    }

    /**
     * The list is stored as given, not copied, so later changes to it by the caller show up in
     * this request.
     */
    public VodListRequest(int count, int offset, List<FilterParameter> filterList)
    {
        this.vodListCount = count;
        this.vodListOffset = offset;
        this.vodListFilterList = filterList;
    }

    /**
     * Defaults count to -1 and offset to 0, whereas every other constructor takes both values from
     * the caller.
     */
    public VodListRequest()
    {
        this.vodListCount = -1;
        this.vodListOffset = 0;
    }

    public String getVodListCategoryid()
    {
        return vodListCategoryid;
    }

    public void setVodListCategoryid(String categoryid)
    {
        this.vodListCategoryid = categoryid;
    }

    public String getType()
    {
        return vodListType;
    }

    public void setType(String type)
    {
        this.vodListType = type;
    }

    public int getCount()
    {
        return vodListCount;
    }

    public void setCount(int count)
    {
        this.vodListCount = count;
    }

    public int getOffset()
    {
        return vodListOffset;
    }

    public void setOffset(int offset)
    {
        this.vodListOffset = offset;
    }

    public List<FilterParameter> getFilterList()
    {
        return vodListFilterList;
    }

    public void setFilterList(List<FilterParameter> filterList)
    {
        this.vodListFilterList = filterList;
    }

    public List<ExcluderParameter> getExcluderList()
    {
        return vodListExcluderList;
    }

    public void setExcluderList(List<ExcluderParameter> excluderList)
    {
        this.vodListExcluderList = excluderList;
    }

    public void setOrderType(Integer orderType)
    {
        this.vodListOrderType = orderType;
    }

    public Integer getOrderType()
    {
        return vodListOrderType;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        super.writeToParcel(out, flags);

        out.writeString(vodListCategoryid);

        out.writeString(vodListType);

        out.writeInt(vodListCount);

        out.writeInt(vodListOffset);

        // writeValue lets a null orderType survive the round trip; it must stay paired with
        // readValue in the Parcel constructor.
        out.writeValue(vodListOrderType);

        // writeList records a null list as a marker that readArrayList turns back into null, so an
        // absent filter or excluder list stays absent.
        out.writeList(vodListFilterList);

        out.writeList(vodListExcluderList);
    }

    /**
     * Declared as primitive ints, so count and offset always hold a value even though their
     * elements are marked optional.
     */
    @Element(required = false, name = "count")
    private int vodListCount;

    @Element(required = false, name = "offset")
    private int vodListOffset;

    @ElementList(required = false, name = "filterlist")
    private List<FilterParameter> vodListFilterList;

    @Element(required = false, name = "categoryid")
    private String vodListCategoryid;

    @Element(required = false, name = "type")
    private String vodListType;

    @Element(required = false, name = "orderType")
    private Integer vodListOrderType;

    @ElementList(required = false, name = "excluderlist")
    private List<ExcluderParameter> vodListExcluderList;

    /**
     * Reads category, type, count, offset, orderType, filters and excluders in this order to
     * mirror writeToParcel. Each list uses its element class loader so FilterParameter and
     * ExcluderParameter entries can be rebuilt.
     */
    public VodListRequest(Parcel in)
    {
        super(in);

        this.vodListCategoryid = in.readString();

        this.vodListType = in.readString();

        this.vodListCount = in.readInt();

        this.vodListOffset = in.readInt();

        this.vodListOrderType = (Integer) in.readValue(Integer.class.getClassLoader());

        this.vodListFilterList = in.readArrayList(FilterParameter.class.getClassLoader());

        this.vodListExcluderList = in.readArrayList(ExcluderParameter.class.getClassLoader());
    }

    /**
     * createFromParcel defers to the Parcel constructor; newArray only allocates an array of
     * nulls.
     */
    public static final Creator<VodListRequest> CREATOR = new Creator<VodListRequest>()
    {
        public VodListRequest[] newArray(int size)
        {
            return new VodListRequest[size];
        }

        public VodListRequest createFromParcel(Parcel in)
        {
            return new VodListRequest(in);
        }
    };
}

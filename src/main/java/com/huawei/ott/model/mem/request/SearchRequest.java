/*
 * Builds the SearchReq XML element from a search key, content types, a type, an order and paging
 * by count and offset, plus an optional category, detailed VOD type and NamedParameter filters.
 * The convenience constructors fill fixed defaults, and setters change single fields afterwards.
 * Parceling writes the base fields and then nine fields in a fixed order that the Parcel
 * constructor reads back the same way, so a new field must go into both at the same position.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.NamedParameter;

import java.util.Arrays;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementArray;
import org.simpleframework.xml.Root;

/**
 * 
 * Class representing SearchReq.
 * 
 *
 */
@Root(name = "SearchReq")
public class SearchRequest extends BaseRequest implements Parcelable {
    
    @Element(name = "key", required = true)
    private String key;
    
    /**
     * Two accessor pairs, getContenttype/setContenttype and
     * getSearchContenttype/setSearchContenttype, read and write this same field.
     */
    @Element(name = "contenttype", required = true)
    private String contentType;
    
    @Element(name = "categoryid", required = false)
    private String categoryId;
    
    /**
     * type, count and offset are primitives and required, so after the no-argument constructor
     * they are sent as 0.
     */
    @Element(name = "type", required = true)
    private int type;
    
    @Element(name = "count", required = true)
    private int count;
    
    @Element(name = "order", required = false)
    private String order;
    
    @Element(name = "offset", required = true)
    private int offset;
    
    @Element(name = "detailedVODType", required = false)
    private String detailedVODType;
    
    /**
     * Serialized as an array of NamedParameter elements, and a null array leaves the element out.
     */
    @ElementArray(name = "filterlist", required = false)
    private NamedParameter[] filterlist;
    
    public String getContenttype() {
        return contentType;
    }
    
    public void setContenttype(String contentType) {
        this.contentType = contentType;
    }
    
    
    public String getCategoryId() {
        return categoryId;
    }
    
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
    
    /**
     * Defaults to type 1, order "8" and the first 15 results from offset 0; category, detailed VOD
     * type and filters stay null.
     */
    public SearchRequest(String key, String contenttype) {
        this.key = key;
        this.contentType = contenttype;
        this.type = 1;
        this.count = 15;
        this.offset = 0;
        this.order = "8";
    }
    
    /**
     * Searches the fixed content types "KEY_VOD,PROGRAM,TVOD" with type 281 and order "1", asking
     * for up to 30 results from offset 0.
     */
    public SearchRequest(String key) {
        this.key = key;
        this.contentType = "KEY_VOD,PROGRAM,TVOD";
        this.type = 281;
        this.count = 30;
        this.offset = 0;
        this.order = "1";
    }
    
    /**
     * Leaves order null, unlike the shorter constructors, which set one.
     */
    public SearchRequest(String key, String contenttype, int type, int count, int offset) {
        this.key = key;
        this.contentType = contenttype;
        this.type = type;
        this.count = count;
        this.offset = offset;
    }
    
    public SearchRequest(String key, String contenttype, int type, int count, int offset, String order) {
        this.key = key;
        this.contentType = contenttype;
        this.type = type;
        this.count = count;
        this.offset = offset;
        this.order = order;
    }
    
    public SearchRequest() {
        
    }
    
    public String getKey() {
        return key;
    }
    
    public void setKey(String key) {
        this.key = key;
    }
    
    public String getSearchContenttype() {
        return contentType;
    }
    
    public void setSearchContenttype(String contenttype) {
        this.contentType = contenttype;
    }
    
    public int getType() {
        return type;
    }
    
    public void setType(int type) {
        this.type = type;
    }
    
    public int getCount() {
        return count;
    }
    
    public void setCount(int count) {
        this.count = count;
    }
    
    public String getOrder() {
        return order;
    }
    
    public void setOrder(String order) {
        this.order = order;
    }
    
    public int getOffset() {
        return offset;
    }
    
    public void setOffset(int offset) {
        this.offset = offset;
    }
    
    public String getDetailedVODType() {
        return detailedVODType;
    }
    
    public void setDetailedVODType(String detailedVODType) {
        this.detailedVODType = detailedVODType;
    }
    
    public NamedParameter[] getFilterlist() {
        return filterlist;
    }
    
    public void setFilterlist(NamedParameter[] filterlist) {
        this.filterlist = filterlist;
    }

    /**
     * Base fields are read first, then each field in the exact order writeToParcel writes it; a
     * mismatch would shift every later value onto the wrong field.
     */
    public SearchRequest(Parcel source) {
        super(source);
        this.key = source.readString();
        this.contentType = source.readString();
        this.categoryId = source.readString();
        this.type = source.readInt();
        this.count = source.readInt();
        this.order = source.readString();
        this.offset = source.readInt();
        this.detailedVODType = source.readString();
        // readArray yields an Object[], so copy it into a typed array
        Object[] filters = source.readArray(NamedParameter.class.getClassLoader());
        // Arrays.copyOf into NamedParameter[] throws ArrayStoreException if any element is not a
        // NamedParameter, and a null array read back stays null.
        this.filterlist = filters == null ? null : Arrays.copyOf(filters, filters.length, NamedParameter[].class);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(key);
        dest.writeString(contentType);
        dest.writeString(categoryId);
        dest.writeInt(type);
        dest.writeInt(count);
        dest.writeString(order);
        dest.writeInt(offset);
        dest.writeString(detailedVODType);
        // writeArray writes each element with writeValue, and it writes a null array as a marker
        // that readArray turns back into null.
        dest.writeArray(filterlist);
    }

    public static final Creator<SearchRequest> CREATOR = new Creator<SearchRequest>() {

        @Override
        public SearchRequest[] newArray(int size) {
            return new SearchRequest[size];
        }

        @Override
        public SearchRequest createFromParcel(Parcel source) {
            return new SearchRequest(source);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

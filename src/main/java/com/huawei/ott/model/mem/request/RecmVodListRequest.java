/*
 * Holds the parameters of a RecmVodListReq XML request for a paged list of recommended VOD items,
 * and passes them between Android components as a Parcelable. Simple XML serializes the annotated
 * fields. action, offset and count are primitive ints, so they are always sent. orderType,
 * categoryid and position are sent only when they are set.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 个人化推荐
 * 
 */
@Root(name = "RecmVodListReq")
public class RecmVodListRequest extends BaseRequest implements Parcelable {

    public static final Parcelable.Creator<RecmVodListRequest> CREATOR = new Parcelable.Creator<RecmVodListRequest>() {

        @Override
        public RecmVodListRequest[] newArray(int size) {
            return new RecmVodListRequest[size];
        }

        @Override
        public RecmVodListRequest createFromParcel(Parcel source) {
            return new RecmVodListRequest(source);
        }

    };      

    /**
     * Line scene
     */
    @Element(name = "action", required = true)
    private int recmVodAction;   

   /**
     * Offset
     */
    @Element(name = "offset", required = true)
    private int recmVodOffset;

    /**
     * Count
     */
    @Element(name = "count", required = true)
    private int recmVodCount;     

    /**
     * Sort mode
     */
    @Element(name = "orderType", required = false)
    private Integer recmVodOrderType;

    /**
     * Category ID, return to the next level content list item acquisition
     */
    @Element(name = "categoryid", required = false)
    private String categoryid;
    
    /**
     * 
     * location
     */
    @Element(name = "position", required = false)
    private String position;    
    
    public int getCount() {
        return recmVodCount;
    }

    public void setCount(int count) {
        this.recmVodCount = count;
    }

    public int getOffset() {
        return recmVodOffset;
    }

    public void setOffset(int offset) {
        this.recmVodOffset = offset;
    }

    public int getAction() {
        return recmVodAction;
    }

    public void setAction(int action) {
    	this.recmVodAction=action;
    }
    
    /**
     * recmVodOrderType is an Integer that starts as null, so this unboxing call throws
     * NullPointerException unless setOrderType was called first or a non-null value came from a
     * Parcel.
     */
    public int getOrderType() {
        return recmVodOrderType;
    }

    public void setOrderType(int orderType) {
    	this.recmVodOrderType=orderType;
    }
    
    public String getRecmVodCategoryid() {
        return categoryid;
    }

    public void setRecmVodCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }
    
    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position=position;
    }    
    
    /**
     * The primitive action, offset and count fields start at 0 here. An unconfigured request
     * therefore asks for 0 items at offset 0 with action 0.
     */
    public RecmVodListRequest() {}

    public RecmVodListRequest(Parcel source) {
        super(source);

        // The read order (count, offset, action) differs from the field declaration order. It must
        // stay identical to writeToParcel, or the three ints are swapped when read back.
        this.recmVodCount = source.readInt();
        this.recmVodOffset = source.readInt();
        this.recmVodAction = source.readInt();
        // readValue is used because orderType may be null; readInt would fail on a missing value.
        this.recmVodOrderType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.categoryid=source.readString();
        this.position=source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // This order must stay in step with the Parcel constructor: count, offset, action,
        // orderType, categoryid, position.
        dest.writeInt(this.recmVodCount);
        dest.writeInt(this.recmVodOffset);
        dest.writeInt(this.recmVodAction);
        dest.writeValue(this.recmVodOrderType);
        dest.writeString(this.categoryid);
        dest.writeString(this.position);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}

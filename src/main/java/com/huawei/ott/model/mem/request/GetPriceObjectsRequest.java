/*
 * Requests the child price objects under one priceobjectId, with optional paging by count and
 * offset and an isExpand flag, as GetPriceObjectsReq XML and as a Parcelable. Each constructor
 * presets a different subset of the paging fields. Fields left null are omitted from the XML,
 * while the int getters report null as 0. All three Integer fields go through the parcel as
 * nullable values, so a field that was never set stays unset after unparcelling.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * @Purpose 根据priceobjectId获取子计费套餐列表请求
 */
@Root(name = "GetPriceObjectsReq")
public class GetPriceObjectsRequest extends BaseRequest implements Parcelable{
    public static final Creator<GetPriceObjectsRequest> CREATOR = new Creator<GetPriceObjectsRequest>() {
        public GetPriceObjectsRequest[] newArray(int size) {
            return new GetPriceObjectsRequest[size];
        }
        
        public GetPriceObjectsRequest createFromParcel(Parcel source) {
            return new GetPriceObjectsRequest(source);
        }
    };
    
    /**
     * Required; every constructor except the default one and the parcel one takes it as the first
     * argument.
     */
    @Element(name = "priceobjectId", required = true)
    private String priceobjectId;

    @Element(name = "count", required = false)
    private Integer count;
    
    @Element(name = "offset", required = false)
    private Integer offset;
    
    @Element(name = "isExpand", required = false)
    private Integer isExpand;
    
    
    /**
     * 默认构造函数
     */
    public GetPriceObjectsRequest() {
    }
    
    /**
     * 构造函数
     * @param priceobjectId 根据priceobjectId获取子计费套餐列表
     */
    public GetPriceObjectsRequest(String priceobjectId) {
        // Sets every paging field explicitly to count -1, offset 0 and isExpand 0. As a result
        // getCount returns -1 and all three elements are sent.
        this.priceobjectId = priceobjectId;
        this.count = -1;
        this.offset = 0;
        this.isExpand = 0;
    }
    
    /**
     * 构造函数
     * @param priceobjectId 根据priceobjectId获取子计费套餐列表
     * @param count 个数
     * @param offset 位置
     */
    public GetPriceObjectsRequest(String priceobjectId,int count,int offset) {
        // isExpand stays null here, so it is left out of the XML while getIsExpand still returns
        // 0.
        this.priceobjectId = priceobjectId;
        this.count = count;
        this.offset = offset;
    }
    
    /**
     * 构造函数
     * @param priceobjectId 根据priceobjectId获取子计费套餐列表
     * @param count 个数
     * @param offset 位置
     * @param isExpand 是否加载详细信息
     */
    public GetPriceObjectsRequest(String priceobjectId,int count,int offset,int isExpand) {
        this.priceobjectId = priceobjectId;
        this.count = count;
        this.offset = offset;
        this.isExpand = isExpand;
    }

    /**
     * @return priceobjectId
     */
    public String getPriceobjectId() {
        return priceobjectId;
    }

    /**
     * @param priceobjectId 根据priceobjectId获取子计费套餐列表
     */
    public void setPriceobjectId(String priceobjectId) {
        this.priceobjectId = priceobjectId;
    }

    /**
     * @return count
     */
    public int getCount() {
        // Null maps to 0. A request from the single-argument constructor reports -1, while one
        // from the default constructor reports 0 and sends no count element at all.
        return count == null ? 0 : count;
    }

    /**
     * @param count 个数
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * @return offset
     */
    public int getOffset() {
        // A null offset, as from the default constructor, reads as 0 here even though nothing is
        // sent.
        return offset == null ? 0 : offset;
    }

    /**
     * @param offset 位置
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * @return isExpand
     */
    public int getIsExpand() {
        return isExpand == null ? 0 : isExpand;
    }

    /**
     * @param isExpand 是否加载详细信息
     */
    public void setIsExpand(int isExpand) {
        this.isExpand = isExpand;
    }

    /**
     * 构造函数
     * @param parcel 用来创建本对象的parcel
     */
    public GetPriceObjectsRequest(Parcel parcel) {
        // Each Integer is read with readValue, so a null written by writeValue comes back as null
        // rather than 0. The order matches writeToParcel.
        super(parcel);
        this.priceobjectId = parcel.readString();
        this.count = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.offset = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.isExpand = (Integer) parcel.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.priceobjectId);
        dest.writeValue(this.count);
        dest.writeValue(this.offset);
        dest.writeValue(this.isExpand);
    }
}

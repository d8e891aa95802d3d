/*
 * Requests the user's favourites, optionally filtered by a ContentType and ordered by orderType,
 * as a GetFavoReq XML element that can also travel through a Parcel. Objects are built either with
 * the content-type constructor or with the default constructor plus setters. The parcel
 * constructor reads back the base fields, orderType and contentType in the same order that
 * writeToParcel writes them.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.ContentType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * @Purpose 获取用户收藏夹列表请求
 */
@Root(name = "GetFavoReq")
public class GetFavoRequest extends BaseRequest implements Parcelable{
    public static final Creator<GetFavoRequest> CREATOR = new Creator<GetFavoRequest>() {
        public GetFavoRequest[] newArray(int size) {
            return new GetFavoRequest[size];
        }
        
        public GetFavoRequest createFromParcel(Parcel source) {
            return new GetFavoRequest(source);
        }
    };
    
    /**
     * Starts at 0 rather than null, so the element appears in the XML unless a caller sets it to
     * null. FAVORITE_ORDER_BY_TIME (1) switches ordering to time.
     */
    @Element(name = "orderType", required = false)  
    private Integer orderType = 0;
    
    @Element(name = "contenttype", required = false)
    private ContentType contentType;
    
    /**
     * 收藏夹列表根据添加时间排序
     */
    public static final int FAVORITE_ORDER_BY_TIME = 1;

    /**
     * 默认构造函数
     */
    public GetFavoRequest() {
    }
    
    /**
     * 构造函数
     * @param parcel 用来创建本对象的parcel
     */
    public GetFavoRequest(Parcel parcel) {
        super(parcel);
        // readValue restores a null that writeValue wrote, so this line can replace the 0 default
        // with null.
        this.orderType = (Integer) parcel.readValue(Integer.class.getClassLoader());
        // ContentType's own class loader is passed so the framework can find its CREATOR. A null
        // written by writeParcelable reads back as null.
        this.contentType = (ContentType) parcel.readParcelable(ContentType.class.getClassLoader());
    }
    
    /**
     * 构造函数
     * @param contentType 收藏夹内容类型
     */
    public GetFavoRequest(ContentType contentType) {
        // orderType keeps its default of 0 with this constructor.
        this.contentType = contentType;
    }
    
    /**
     * 设置排序类型
     * @param orderType {@link #FAVORITE_ORDER_BY_TIME}
     */
    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }
    
    /**
     * @return 排序类型
     */
    public Integer getOrderType() {
        return this.orderType;
    }
    
    /**
     * @return 收藏夹内容类型
     */
    public ContentType getFavoContentType() {
        return this.contentType;
    }
    
    /**
     * @param contentType 收藏夹内容类型
     */
    public void setFavoContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.orderType);
        // Written last, after orderType, matching the parcel constructor.
        dest.writeParcelable(contentType, flags);
    }
}

/*
 * Requests the list of locked content, optionally filtered by profile and ContentType and ordered
 * by orderType, as GetLockReq XML and as a Parcelable. The parcel order is base fields, profileId,
 * orderType, then contenttype. The parcel constructor and writeToParcel must keep this order even
 * though it differs from the order the fields are declared in.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.ContentType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * @Purpose 获取锁定节目列表请求
 */

@Root(name = "GetLockReq")
public class GetLockRequest extends BaseRequest implements Parcelable{
    public static final Creator<GetLockRequest> CREATOR = new Creator<GetLockRequest>() {
        public GetLockRequest[] newArray(int size) {
            return new GetLockRequest[size];
        }
        
        public GetLockRequest createFromParcel(Parcel source) {
            return new GetLockRequest(source);
        }
    };
    
    /**
     * Defaults to 0, so it is sent unless set to null. LOCK_ORDER_BY_TIME (1) selects ordering by
     * time.
     */
    @Element(name = "orderType", required = false)  
    private Integer orderType = 0;

    /**
     * An Integer, so it can be null, and then the element is left out of the XML.
     */
    @Element(name = "profileId", required = false)
    private Integer profileId;
    
    @Element(name = "contenttype", required = false)
    private ContentType contenttype;
    
    /**
     * 按时间排序
     */
    public static final int LOCK_ORDER_BY_TIME = 1;
    
    /**
     * 默认构造函数
     */
    public GetLockRequest() {
    }
    
    /**
     * 构造函数
     * @param parcel 用来创建本对象的parcel
     */
    public GetLockRequest(Parcel parcel) {
        super(parcel);
        // profileId is read before orderType to match writeToParcel. Swapping the order on only
        // one side would put each value into the other field.
        this.profileId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.orderType = (Integer) parcel.readValue(Integer.class.getClassLoader());
        // ContentType's class loader lets the framework locate its CREATOR; this reads null if
        // null was written.
        this.contenttype = (ContentType) parcel.readParcelable(ContentType.class.getClassLoader());
    }
    
    /**
     * @param contentType 类型
     */
    public void setContentType(ContentType contentType) {
        this.contenttype = contentType;
    }
    
    /**
     * @return 类型
     */
    public ContentType getContentType() {
        return this.contenttype;
    }
    
    /**
     * @param orderType 排序类型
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
     * @return 家长控制
     */
    public Integer getProfileId() {
        return this.profileId;
    }
    
    /**
     * @param profileId 家长控制
     */
    public void setProfileId(Integer profileId) {
        this.profileId = profileId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // This order must stay in step with the parcel constructor, which reads profileId, then
        // orderType, then contenttype.
        dest.writeValue(profileId);
        dest.writeValue(this.orderType);
        dest.writeParcelable(contenttype, flags);
    }
}

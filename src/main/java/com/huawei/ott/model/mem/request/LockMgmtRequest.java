/*
 * Adds or removes a content lock described by an action string, a content ID, a ContentType, a
 * profile ID and an admin lock type. It is serialized as LockMgmtReq XML or passed through a
 * Parcel. The three-argument constructor fills the action and content fields and leaves the
 * profile and lock type to the setters. The parcel order is base fields, action, contentid,
 * contenttype, profileId, then adminLockType, and the parcel constructor and writeToParcel must
 * agree on it.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.ContentType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * @Purpose 锁定节目的添加和删除
 */

@Root(name = "LockMgmtReq")
public class LockMgmtRequest extends BaseRequest implements Parcelable{
    /**
     * The only required element; the values it may take are not defined in this class.
     */
    @Element(name = "action", required = true)
    private String action;
    
    @Element(name = "contentid", required = false)
    private String contentid;
    
    @Element(name = "contenttype", required = false)
    private ContentType contenttype;
    
    /**
     * Kept as a String here, while GetLockRequest keeps profileId as an Integer.
     */
    @Element(name = "profileId", required = false)
    private String profileId;
    
    /**
     * A primitive int, so it is never null. It is always written to the XML and defaults to 0,
     * even though the annotation marks it optional.
     */
    @Element(name = "adminLockType", required = false)
    private int adminLockType;

    /**
     * @return 操作
     */
    public String getAction() {
        return this.action;
    }

    /**
     * @param action 操作
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * @return 节目ID
     */
    public String getLockContentid() {
        return this.contentid;
    }

    /**
     * @param contentid 节目ID
     */
    public void setLockContentid(String contentid) {
        this.contentid = contentid;
    }

    /**
     * @return 类型
     */
    public ContentType getLockContenttype() {
        return this.contenttype;
    }

    /**
     * @param contenttype 类型
     */
    public void setLockContenttype(ContentType contenttype) {
        this.contenttype = contenttype;
    }

    /**
     * @return 家长控制
     */
    public String getLockProfileId() {
        return this.profileId;
    }

    /**
     * @param profileId 家长控制
     */
    public void setLockProfileId(String profileId) {
        this.profileId = profileId;
    }

    /**
     * @return 成人锁定类型
     */
    public int getLockAdminLockType() {
        return this.adminLockType;
    }

    /**
     * @param adminLockType 成人锁定类型
     */
    public void setLockAdminLockType(int adminLockType) {
        this.adminLockType = adminLockType;
    }
    
    /**
     * 默认构造函数
     */
    public LockMgmtRequest() {
    }

    /**
     * 构造函数
     * @param action 操作
     * @param contentid 节目ID
     * @param contenttype 节目类型
     */
    public LockMgmtRequest(String action, String contentid, ContentType contenttype) {
        // profileId stays null and adminLockType stays 0 unless the setters are called.
        this.action = action;
        this.contentid = contentid;
        this.contenttype = contenttype;
    }
    
    /**
     * 构造函数
     * @param parcel 用来创建本对象的parcel
     */
    public LockMgmtRequest(Parcel parcel) {
        super(parcel);
        this.action = parcel.readString();
        this.contentid = parcel.readString();
        // ContentType's class loader lets the framework find its CREATOR; a null written below
        // reads back as null.
        this.contenttype = (ContentType) parcel.readParcelable(ContentType.class.getClassLoader());
        this.profileId = parcel.readString();
        // readInt pairs with writeInt in writeToParcel. Reading it with readValue would not match,
        // because writeInt writes no type tag.
        this.adminLockType = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.action);
        dest.writeString(this.contentid);
        dest.writeParcelable(contenttype, flags);
        dest.writeString(this.profileId);
        // Written last, so the parcel constructor must also read it last.
        dest.writeInt(this.adminLockType);
    }
    
    public static final Creator<LockMgmtRequest> CREATOR = new Creator<LockMgmtRequest>() {
        public LockMgmtRequest[] newArray(int size) {
            return new LockMgmtRequest[size];
        }
        
        public LockMgmtRequest createFromParcel(Parcel source) {
            return new LockMgmtRequest(source);
        }
    };
}

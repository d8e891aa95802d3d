/*
 * Builds a heartbeat request carrying an optional user ID, sent as HeartBitReq XML and passable
 * through a Parcel. The parcel holds the base fields followed by userid.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * @Purpose 心跳接口
 */

@Root(name = "HeartBitReq",strict = false)
public class HeartBitRequest extends BaseRequest implements Parcelable{
    /**
     * Optional, so a request without a user ID is sent with the element left out.
     */
    @Element(name = "userid", required = false)
    private String userid;

    /**
     * @return 用户id
     */
    public String getCurrentUserid() {
        // Reads the userid field, which is the element that setCurrentUserid writes.
        return this.userid;
    }

    /**
     * @param currentUserid 用户id
     */
    public void setCurrentUserid(String currentUserid) {
        this.userid = currentUserid;
    }

    /**
     * 默认构造函数
     */
    public HeartBitRequest() {

    }

    /**
     * 构造函数
     * @param parcel 用来创建本对象的parcel
     */
    public HeartBitRequest(Parcel parcel) {
        // Reads the base fields first and then userid, mirroring writeToParcel.
        super(parcel);
        this.userid = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(userid);
    }

    /**
     * Framework hook that rebuilds the request from a parcel by calling the parcel constructor.
     */
    public static final Creator<HeartBitRequest> CREATOR = new Creator<HeartBitRequest>() {
        public HeartBitRequest[] newArray(int size) {
            return new HeartBitRequest[size];
        }
        
        public HeartBitRequest createFromParcel(Parcel source) {
            return new HeartBitRequest(source);
        }
    };
}

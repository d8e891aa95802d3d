/*
 * Carries a user ID and an optional device-type filter for a device-list query. Simple XML writes
 * it as a GetDeviceReq element, and it can also be passed between Android components as a
 * Parcelable. Callers fill it through the setters, usually taking deviceType from the STB to ALL
 * constants. The parcel constructor and writeToParcel must keep the same order: base fields first,
 * then userId, then deviceType.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * @Purpose 设备列表请求
 */
@Root(name = "GetDeviceReq",strict= false)
public class GetDeviceRequest extends BaseRequest implements Parcelable{
    /**
     * 获取STB列表
     */
    public static final String STB = "0";
    
    /**
     * 获取PC客户端列表
     */
    public static final String PC_CLIENT = "1";
    
    /**
     * 获取OTT列表
     */
    public static final String OTT = "2";
    
    /**
     * 获取MTV列表
     */
    public static final String MTV = "3";
    
    /**
     * 获取全部设备列表
     */
    public static final String ALL = "4";
    
    /**
     * Marked required for the XML serializer, unlike deviceType, which is simply left out of the
     * XML while it is null.
     */
    @Element(name = "userid", required = true)
    private String userId;
    
    @Element(name = "deviceType", required = false)
    private String deviceType;

    /**
     * @return 用户ID
     */
    public String getUserId() {
        return this.userId;
    }

    /**
     * @param userId 用户ID
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * @return 设备类型
     */
    public String getDeviceType() {
        return deviceType;
    }

    /**
     * @param deviceType 设备类型
     */
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * 默认构造函数
     */
    public GetDeviceRequest() {

    }

    /**
     * 构造函数
     * @param parcel 用来创建本对象的parcel
     */
    public GetDeviceRequest(Parcel parcel) {
        // Base fields are read first because writeToParcel writes them first, and a Parcel can
        // only be read back in the order it was written.
        super(parcel);
        this.userId = parcel.readString();
        this.deviceType = parcel.readString();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
        dest.writeString(this.deviceType);
    }

    /**
     * The Android framework uses this to rebuild requests from a parcel; createFromParcel
     * delegates to the parcel constructor.
     */
    public static final Creator<GetDeviceRequest> CREATOR = new Creator<GetDeviceRequest>() {
        public GetDeviceRequest[] newArray(int size) {
            return new GetDeviceRequest[size];
        }
        
        public GetDeviceRequest createFromParcel(Parcel source) {
            return new GetDeviceRequest(source);
        }
    };
}

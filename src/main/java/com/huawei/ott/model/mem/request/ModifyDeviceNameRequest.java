/*
 * Renames one device by sending its device ID and the new name as ModifyDeviceNameReq XML, and
 * carries both through a Parcel. The two-argument constructor fills both fields at once; the
 * no-argument constructor leaves them to the setters. writeToParcel writes the base fields,
 * deviceId, then deviceName, the same order the parcel constructor reads them.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * @Purpose 修改设备名称请求
 */
@Root(name = "ModifyDeviceNameReq",strict = false)
public class ModifyDeviceNameRequest extends BaseRequest implements Parcelable{
    /**
     * Framework hook that delegates to the parcel constructor; newArray only allocates the array
     * and leaves its elements null.
     */
    public static final Creator<ModifyDeviceNameRequest> CREATOR = new Creator<ModifyDeviceNameRequest>() {
        public ModifyDeviceNameRequest[] newArray(int size) {
            return new ModifyDeviceNameRequest[size];
        }
        
        public ModifyDeviceNameRequest createFromParcel(Parcel source) {
            return new ModifyDeviceNameRequest(source);
        }
    };
    
    /**
     * Required element whose XML name, deviceid, differs in case from the field name.
     */
    @Element(name = "deviceid", required = true)
    private String deviceId;

    /**
     * Optional, so a null name is left out of the XML.
     */
    @Element(name = "deviceName", required = false)
    private String deviceName;

    /**
     * 构造函数
     * @param deviceid 设备id
     * @param deviceName 设备名称
     */
    public ModifyDeviceNameRequest(String deviceid, String deviceName) {
        this.deviceId = deviceid;
        this.deviceName = deviceName;
    }
    
    /**
     * 默认构造函数
     */
    public ModifyDeviceNameRequest() {
        
    }

    /**
     * @return 设备id
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * @param deviceId 设备id
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * @return 名称
     */
    public String getDeviceName() {
        return deviceName;
    }

    /**
     * @param deviceName 名称
     */
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * 构造函数
     * @param parcel 用来创建本对象的parcel
     */
    public ModifyDeviceNameRequest(Parcel parcel) {
        // Base fields come first because writeToParcel calls the base class before writing its own
        // fields.
        super(parcel);
        this.deviceId = parcel.readString();
        this.deviceName = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.deviceId);
        dest.writeString(this.deviceName);
    }
}

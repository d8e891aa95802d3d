package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * VeriMatrix客户端credible证书编号，生成和校验都需要该信息。
 */
public class VeriMatrixCaInfo implements Parcelable {
    /**
     * 服务器地址
     */
    public String server;

    /**
     * 存储路径
     */
    public String storePath;

    /**
     * 公司名
     */
    public String companyName;

    /**
     * 设备ID
     */
    public String deviceId;

    /**
     * 构造函数，初始化
     *
     * @param server      服务器地址
     * @param companyName 公司名
     * @param deviceId    设备ID
     * @param storePath   存储路径
     */
    public VeriMatrixCaInfo(String server, String companyName, String deviceId, String storePath) {
        // Parameter order (server, companyName, deviceId, storePath) differs from the Parcel field
        // order. Positional callers must follow this signature.
        super();
        this.server = server;
        this.companyName = companyName;
        this.deviceId = deviceId;
        this.storePath = storePath;
    }

    /**
     * 获取 公司名
     *
     * @return String 公司名
     */
    public String getCompanyName() {
        return companyName;
    }

    /**
     * 获取 设备ID
     *
     * @return String 设备ID
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * 获取 服务器地址
     *
     * @return String 服务器地址
     */
    public String getServer() {
        return server;
    }

    /**
     * 获取 存储路径
     *
     * @return String 存储路径
     */
    public String getStorePath() {
        return storePath;
    }

    /**
     * 判断是否有空值。
     *
     * @return boolean true:有空值 false：无空值
     */
    public boolean hasEmptyValue() {
        // TextUtils.isEmpty is true for null or "". A single empty field makes the result true. A
        // string of spaces counts as present.
        return TextUtils.isEmpty(server) || TextUtils.isEmpty(companyName) || TextUtils.isEmpty(deviceId)
                || TextUtils.isEmpty(storePath);
    }

    /**
     * 写入 公司名
     *
     * @param companyName 公司名
     */
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * 写入 设备ID
     *
     * @param deviceId 设备ID
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * 写入 服务器地址
     *
     * @param server 服务器地址
     */
    public void setServer(String server) {
        this.server = server;
    }

    /**
     * 写入 存储路径
     *
     * @param storePath 存储路径
     */
    public void setStorePath(String storePath) {
        this.storePath = storePath;
    }

    /**
     * 构造函数
     */
    public VeriMatrixCaInfo() {

    }

    /**
     * Reads server, storePath, companyName, deviceId, the order writeToParcel uses and not the
     * order of the four-argument constructor. Keep both methods in step when fields are added.
     */
    public VeriMatrixCaInfo(Parcel in) {
        this.server = in.readString();
        this.storePath = in.readString();
        this.companyName = in.readString();
        this.deviceId = in.readString();
    }

    public static final Creator<VeriMatrixCaInfo> CREATOR = new Creator<VeriMatrixCaInfo>() {
        public VeriMatrixCaInfo createFromParcel(Parcel in) {
            return new VeriMatrixCaInfo(in);
        }

        // The length comes from the Parcelable framework. Array elements start as null.
        public VeriMatrixCaInfo[] newArray(int arrayLength) {
            return new VeriMatrixCaInfo[arrayLength];
        }
    };

    /**
     * 描叙功能默认返回0
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * server地址，存储路径，公司名，设备ID写入parcel的对象
     *
     * @param out  数据传递的媒介
     * @param flags 写入标志
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order must match the Parcel constructor exactly. writeString keeps null fields
        // null, so hasEmptyValue gives the same result after the transfer.
        out.writeString(server);
        out.writeString(storePath);
        out.writeString(companyName);
        out.writeString(deviceId);
    }
}

/*
 * Describes one CDN endpoint with two int ranking fields and four string identifiers, and supports
 * value comparison, a readable dump and transfer through an Android Parcel. equals compares all
 * six fields, while hashCode uses only the two ints, so instances that are equal always hash the
 * same and the equals/hashCode contract holds.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * CDN information data structure
 * CDN信息数据结构
 */
public class PECdnInfo implements Parcelable {
    /**
     * cdn内部配置的权重
     */
    public int serverWeight;

    /**
     * cdn级别
     */
    public int clusterLevel;

    /**
     * cdn的id，标识一个cdn
     */
    public String cdnId;

    /**
     * cdn的serverid
     */
    public String serverId;

    /**
     * clusterId：用于区分智能调度返回的cdn域名
     */
    public String clusterId;

    /**
     * cdn地址
     */
    public String cdnUrl;

    public PECdnInfo() {
        // empty
    }

    @Override
    public boolean equals(Object obj) {
        // Rejects null and any object that is not a PECdnInfo or a subclass of it.
        if (null == obj || !(obj instanceof PECdnInfo)) {
            return false;
        }
        PECdnInfo other = (PECdnInfo) obj;
        // TextUtils.equals treats two null strings as equal, and a null string and a non-null
        // string as different.
        return serverWeight == other.serverWeight && clusterLevel == other.clusterLevel
                && TextUtils.equals(cdnId, other.cdnId) && TextUtils.equals(serverId, other.serverId)
                && TextUtils.equals(clusterId, other.clusterId) && TextUtils.equals(cdnUrl, other.cdnUrl);
    }

    @Override
    public int hashCode() {
        // Example: weight 10 and level 2 hash to 12, as do weight 12 and level 0; such collisions
        // are allowed because equals makes the final decision.
        return serverWeight + clusterLevel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {

        return "serverWeight:" + serverWeight + " clusterLevel:" + clusterLevel + " cdnId:" + cdnId + " serverId:"
                + serverId + " clusterId:" + clusterId + " cdnUrl:" + cdnUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two ints are written before the four strings, and the Parcel constructor reads them
        // back in this same order.
        dest.writeInt(this.serverWeight);
        dest.writeInt(this.clusterLevel);
        dest.writeString(this.cdnId);
        dest.writeString(this.serverId);
        dest.writeString(this.clusterId);
        dest.writeString(this.cdnUrl);
    }

    public PECdnInfo(Parcel source) {
        this.serverWeight = source.readInt();
        this.clusterLevel = source.readInt();
        this.cdnId = source.readString();
        this.serverId = source.readString();
        this.clusterId = source.readString();
        this.cdnUrl = source.readString();
    }

    public static final Creator<PECdnInfo> CREATOR = new Creator<PECdnInfo>() {
        @Override
        public PECdnInfo createFromParcel(Parcel source) {
            return new PECdnInfo(source);
        }

        @Override
        public PECdnInfo[] newArray(int size) {
            return new PECdnInfo[size];
        }
    };
}

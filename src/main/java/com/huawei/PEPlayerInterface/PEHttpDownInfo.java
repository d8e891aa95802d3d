/*
 * Records the outcome of one HTTP download as its URL, a result value, the response code and the
 * response delay, and carries them through an Android Parcel. Setters store values as given with
 * no range check, and url may be null.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * HTTP download information data structure
 * HTTP下载信息数据结构
 */
public class PEHttpDownInfo implements Parcelable {
    public String url;

    public int result;

    public int respCode;

    public int respDelay;

    public PEHttpDownInfo() {
        // empty
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getRespCode() {
        return respCode;
    }

    public int getRespDelay() {
        return respDelay;
    }

    public int getResult() {
        return result;
    }

    public String getUrl() {
        return url;
    }

    public void setRespCode(int respCode) {
        this.respCode = respCode;
    }

    public void setRespDelay(int respDelay) {
        this.respDelay = respDelay;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The string comes first and the three ints follow; the Parcel constructor reads the same
        // sequence, which is the only thing that ties the bytes to the fields.
        dest.writeString(this.url);
        dest.writeInt(this.result);
        dest.writeInt(this.respCode);
        dest.writeInt(this.respDelay);
    }

    public PEHttpDownInfo(Parcel source) {
        this.url = source.readString();
        this.result = source.readInt();
        this.respCode = source.readInt();
        this.respDelay = source.readInt();
    }

    /**
     * Lets a Parcel reader create single instances of this type, or arrays whose slots are null.
     */
    public static final Creator<PEHttpDownInfo> CREATOR = new Creator<PEHttpDownInfo>() {
        @Override
        public PEHttpDownInfo createFromParcel(Parcel source) {
            return new PEHttpDownInfo(source);
        }

        @Override
        public PEHttpDownInfo[] newArray(int size) {
            return new PEHttpDownInfo[size];
        }
    };
}

/*
 * Carries one segment download report, made of a URL, a result, a response code and a download
 * speed, as a Parcelable with a getter and setter for each field. The Parcel constructor reads
 * url, result, respCode and downSpeed in exactly the order writeToParcel writes them, so adding or
 * moving a field means changing both. CREATOR rebuilds instances through that constructor.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分片下载信息数据类
 */
public class PESegDownInfo implements Parcelable
{
    public static final Creator<PESegDownInfo> CREATOR = new Creator<PESegDownInfo>()
    {
        public PESegDownInfo createFromParcel(Parcel source)
        {
            return new PESegDownInfo(source);
        }

        public PESegDownInfo[] newArray(int size)
        {
            return new PESegDownInfo[size];
        }
    };

    /**
     * Must match the write order exactly. readString returns null when a null url was written.
     */
    public PESegDownInfo(Parcel in)
    {
        this.url = in.readString();
        this.result = in.readInt();
        this.respCode = in.readInt();
        this.downSpeed = in.readInt();
    }
    /**
     * 分片url
     */
    public String url;
    /**
     * 请求结果
     */
    public int result;
    /**
     * 响应码
     */
    public int respCode;
    /**
     * 下载速度
     */
    public int downSpeed;

    /**
     * Leaves url null and all int fields 0.
     */
    public PESegDownInfo()
    {
    }

    public int getDownSpeed()
    {
        return downSpeed;
    }

    public int getRespCode()
    {
        return respCode;
    }

    public int getResult()
    {
        return result;
    }

    public String getUrl()
    {
        return url;
    }

    public void setDownSpeed(int downSpeed)
    {
        this.downSpeed = downSpeed;
    }

    public void setRespCode(int respCode)
    {
        this.respCode = respCode;
    }

    public void setResult(int result)
    {
        this.result = result;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.url);
        dest.writeInt(this.result);
        dest.writeInt(this.respCode);
        dest.writeInt(this.downSpeed);
    }
}

/*
 * Carries a mute flag and a volume value between Android components as a Parcelable. writeToParcel
 * writes mute, then volume, and the Parcel constructor, reached through CREATOR, reads them back
 * in that same order.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 音量信息
 */
public class PEVolume implements Parcelable {
    /**
     * 是否开启了静音
     */
    public boolean mute;

    /**
     * 音量值
     */
    public int volume;

    /**
     * 构造函数
     */
    public PEVolume() {

    }

    /**
     * 获取 音量值
     *
     * @return int 音量值
     */
    public int getVolume() {
        return volume;
    }

    /**
     * 获取 是否开启了静音
     *
     * @return boolean 是否开启了静音
     */
    public boolean isMute() {
        return mute;
    }

    /**
     * 写入 是否开启了静音
     *
     * @param mute 是否开启了静音
     */
    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /**
     * 写入 音量值
     *
     * @param volume 音量值
     */
    public void setVolume(int volume) {
        this.volume = volume;
    }

    public static final Creator<PEVolume> CREATOR = new Creator<PEVolume>() {
        public PEVolume createFromParcel(Parcel in) {
            return new PEVolume(in);
        }

        public PEVolume[] newArray(int size) {
            return new PEVolume[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // mute is boxed and tagged by writeValue, so the constructor has to read it with readValue
        // and cast it, not with readInt.
        out.writeValue(this.mute);
        out.writeInt(this.volume);
    }

    public PEVolume(Parcel in) {
        // The cast result is unboxed into the primitive field, so this read must get the Boolean
        // that writeValue wrote.
        this.mute = (Boolean)in.readValue(Boolean.class.getClassLoader());
        this.volume = in.readInt();
    }
}

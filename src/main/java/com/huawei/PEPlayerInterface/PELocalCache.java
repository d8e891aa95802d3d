/*
 * Holds a local cache setting as a time value and a directory string, exposes them through getters
 * and setters, and carries them through an Android Parcel.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 本地缓存数据结构
 */
public class PELocalCache implements Parcelable {
    public int cacheTime;
    public String cacheDir;

    public PELocalCache() {
        // empty
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCacheDir() {
        return cacheDir;
    }

    public int getCacheTime() {
        return cacheTime;
    }

    public void setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
    }

    public void setCacheTime(int cacheTime) {
        this.cacheTime = cacheTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // cacheTime is written before cacheDir, so the Parcel constructor must read an int and
        // then a string in this same order.
        dest.writeInt(this.cacheTime);
        dest.writeString(this.cacheDir);
    }

    public PELocalCache(Parcel source) {
        this.cacheTime = source.readInt();
        // A null cacheDir written by writeString comes back here as null.
        this.cacheDir = source.readString();

    }

    public static final Parcelable.Creator<PELocalCache> CREATOR = new Parcelable.Creator<PELocalCache>() {
        @Override
        public PELocalCache createFromParcel(Parcel source) {
            return new PELocalCache(source);
        }

        @Override
        public PELocalCache[] newArray(int size) {
            return new PELocalCache[size];
        }
    };
}

/*
 * Holds an aspect-ratio setting as three plain ints and makes it Parcelable so it can be passed
 * through an Android Parcel.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Aspect ratio information data structure
 * 宽高比信息数据结构
 */
public class PEAspectRatio implements Parcelable {
    public int mode;
    public int widthRatio;
    public int heightRatio;

    public PEAspectRatio() {
        // empty
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel carries no field names, so this write order must match the read order in the
        // Parcel constructor exactly.
        dest.writeInt(this.mode);
        dest.writeInt(this.widthRatio);
        dest.writeInt(this.heightRatio);
    }

    public PEAspectRatio(Parcel source) {
        this.mode = source.readInt();
        this.widthRatio = source.readInt();
        this.heightRatio = source.readInt();
    }

    /**
     * Parcel readers use this to rebuild instances, and newArray returns an array whose slots are
     * all null.
     */
    public static final Creator<PEAspectRatio> CREATOR = new Creator<PEAspectRatio>() {
        @Override
        public PEAspectRatio createFromParcel(Parcel source) {
            return new PEAspectRatio(source);
        }

        @Override
        public PEAspectRatio[] newArray(int size) {
            return new PEAspectRatio[size];
        }
    };
}

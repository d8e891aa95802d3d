/*
 * Describes one caption language as a sequence number and a name, and moves it through an Android
 * Parcel via writeToParcel, the Parcel constructor and CREATOR.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Closed caption language information data structure
 * 字幕语言信息数据结构
 */
public class PECCLang implements Parcelable {
    public int seq;

    public String name;


    public PECCLang() {
        // empty
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public int getSeq() {
        return seq;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.seq);
        // writeString accepts null and readString then returns null, so an unset name survives the
        // round trip as null.
        dest.writeString(this.name);
    }

    /**
     * Reads seq before name to mirror writeToParcel; reading them in another order would misread
     * the string.
     */
    public PECCLang(Parcel source) {
        this.seq = source.readInt();
        this.name = source.readString();
    }

    public static final Creator<PECCLang> CREATOR = new Creator<PECCLang>() {
        @Override
        public PECCLang createFromParcel(Parcel source) {
            return new PECCLang(source);
        }

        @Override
        public PECCLang[] newArray(int size) {
            return new PECCLang[size];
        }
    };
}

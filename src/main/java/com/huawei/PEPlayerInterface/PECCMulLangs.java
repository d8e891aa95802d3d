/*
 * Carries caption languages as parallel arrays of sequence numbers and names plus a separate
 * count, and moves them through an Android Parcel. Getters and setters copy the arrays, so callers
 * cannot change the stored ones through their own references.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Closed caption multi-language information data structure
 * 多字幕语言信息数据结构
 */
public class PECCMulLangs implements Parcelable {
    public int amount;

    public int[] seq;

    public String[] name;


    public PECCMulLangs() {
        // empty
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getAmount() {
        return amount;
    }

    public String[] getName() {
        // A null array is reported as an empty array, so callers never receive null from this
        // getter.
        if (name == null) {
            return new String[0];
        }
        return name.clone();
    }

    public int[] getSeq() {
        if (seq == null) {
            return new int[0];
        }
        return seq.clone();
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setName(String[] name) {
        // A null argument is ignored and leaves the previous array in place rather than clearing
        // it.
        if (name != null) {
            this.name = name.clone();
        }
    }

    public void setSeq(int[] seq) {
        if (seq != null) {
            this.seq = seq.clone();
        }
    }

    @Override
    public String toString() {
        return "Name:" + Arrays.toString(name) + " , seq:" + Arrays.toString(seq);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.amount);
        // writeValue tags each array with its type and also handles null, so the constructor can
        // read it back with readValue and a cast.
        dest.writeValue(this.seq);
        dest.writeValue(this.name);
    }

    public PECCMulLangs(Parcel source) {
        this.amount = source.readInt();
        this.seq = (int[]) source.readValue(Integer.class.getClassLoader());
        this.name = (String[]) source.readValue(String.class.getClassLoader());
    }

    public static final Creator<PECCMulLangs> CREATOR = new Creator<PECCMulLangs>() {
        @Override
        public PECCMulLangs createFromParcel(Parcel source) {
            return new PECCMulLangs(source);
        }

        @Override
        public PECCMulLangs[] newArray(int size) {
            return new PECCMulLangs[size];
        }
    };
}

/*
 * Carries an error as a code and a spec integer through an Android Parcel, with plain getters and
 * setters; the meaning of either value is not defined here.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Error information data structure
 * 错误信息数据结构
 */
public class PEError implements Parcelable {

    public int code;

    public int spec;

    public PEError() {
        //empty
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCode() {
        return code;
    }

    public int getSpec() {
        return spec;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setSpec(int spec) {
        this.spec = spec;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // code is written before spec, and the Parcel constructor reads them in that order;
        // changing the order on only one side swaps the two values.
        dest.writeInt(this.code);
        dest.writeInt(this.spec);
    }

    public PEError(Parcel source) {
        this.code = source.readInt();
        this.spec = source.readInt();
    }

    public static final Creator<PEError> CREATOR = new Creator<PEError>() {
        @Override public PEError createFromParcel(Parcel source) {
            return new PEError(source);
        }

        @Override public PEError[] newArray(int size) {
            return new PEError[size];
        }
    };
}

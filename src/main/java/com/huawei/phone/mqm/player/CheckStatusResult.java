/*
 * Holds the two possible outcomes of a playback permission check and makes them Parcelable so they
 * can travel in an Intent or Bundle. writeToParcel stores the constant's ordinal, and CREATOR
 * reads that int back to pick the constant.
 */
package com.huawei.phone.mqm.player;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 播放权限验证结果
 */
public enum CheckStatusResult implements Parcelable {

    SUCCESS,
    FAILED;

    /**
     * Restores the value from its ordinal so it can be passed in a Bundle.
     */
    public static final Parcelable.Creator<CheckStatusResult> CREATOR = new Parcelable.Creator<CheckStatusResult>() {

        @Override
        public CheckStatusResult[] newArray(int size) {
            return new CheckStatusResult[size];
        }

        @Override
        public CheckStatusResult createFromParcel(Parcel source) {
            // The int is used directly as an index into values(), so reordering the constants
            // changes what stored values mean, and an int outside 0..1 throws
            // ArrayIndexOutOfBoundsException.
            return CheckStatusResult.values()[source.readInt()];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}

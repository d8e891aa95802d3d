/*
 * Lists four service kinds and parcels each constant as its ordinal int, which createFromParcel
 * maps back through values().
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

public enum SLSType implements Parcelable {
	
	None, NVOD, Barker, PushVOD;

    public static final Parcelable.Creator<SLSType> CREATOR = new Parcelable.Creator<SLSType>() {
        @Override
        public SLSType[] newArray(int size) {
            return new SLSType[size];
        }

        @Override
        public SLSType createFromParcel(Parcel source) {
            // Decoding depends on constant order, so reordering or inserting constants changes
            // what a stored ordinal means. An out-of-range int throws
            // ArrayIndexOutOfBoundsException.
            return SLSType.values()[source.readInt()];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal());
    }
}

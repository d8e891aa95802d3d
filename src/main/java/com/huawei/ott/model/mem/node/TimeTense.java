/*
 * Four-constant enum that parcels itself as its ordinal int, and CREATOR maps that int back
 * through values().
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public enum TimeTense implements Serializable, Parcelable {
	PAST, PRESENT, FUTURE, UNKOWN;

	/********************** Parcelable Implementation **********************/

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only the ordinal is written, so writer and reader must share the same constant order.
		dest.writeInt(ordinal());
	}

	// CREATOR
	public static final Parcelable.Creator<TimeTense> CREATOR = new Parcelable.Creator<TimeTense>() {

		@Override
		public TimeTense[] newArray(int size) {
			return new TimeTense[size];
		}

		@Override
		public TimeTense createFromParcel(Parcel source) {
			// An int outside 0 to 3 throws ArrayIndexOutOfBoundsException here.
			return TimeTense.values()[source.readInt()];
		}
	};

}

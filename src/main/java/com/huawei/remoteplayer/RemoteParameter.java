/*
 * Wraps a single object so it can cross the process boundary as a Parcelable. writeToParcel writes
 * the wrapped value with writeValue, and CREATOR rebuilds it with readValue using this class's
 * class loader, so the receiving side gets a new object of the same supported type.
 */
package com.huawei.remoteplayer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries one value between the client and the player service. The value must be of a type
 * Parcel.writeValue accepts.
 */
public class RemoteParameter implements Parcelable {
    private final Object innerData;

    public RemoteParameter(Object innerData) {
        this.innerData = innerData;
    }

    public Object getInnerData() {
        return innerData;
    }

    @Override
    public int describeContents() {
        // No file descriptors are declared among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(innerData);
    }

    public static final Creator<RemoteParameter> CREATOR = new Creator<RemoteParameter>() {
        @Override
        public RemoteParameter createFromParcel(Parcel source) {
            return new RemoteParameter(source.readValue(RemoteParameter.class.getClassLoader()));
        }

        @Override
        public RemoteParameter[] newArray(int size) {
            return new RemoteParameter[size];
        }
    };
}

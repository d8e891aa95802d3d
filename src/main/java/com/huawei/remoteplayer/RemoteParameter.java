package com.huawei.remoteplayer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One value (of any parcelable kind) passed between the player service and its clients.
 */
public class RemoteParameter implements Parcelable {

    private Object innerData;

    public RemoteParameter(Object innerData) {
        this.innerData = innerData;
    }

    protected RemoteParameter(Parcel source) {
        innerData = source.readValue(RemoteParameter.class.getClassLoader());
    }

    public Object getInnerData() {
        return innerData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(innerData);
    }

    public static final Parcelable.Creator<RemoteParameter> CREATOR = new Parcelable.Creator<RemoteParameter>() {
        @Override
        public RemoteParameter createFromParcel(Parcel source) {
            return new RemoteParameter(source);
        }

        @Override
        public RemoteParameter[] newArray(int size) {
            return new RemoteParameter[size];
        }
    };
}

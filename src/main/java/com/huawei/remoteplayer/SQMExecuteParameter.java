/*
 * Carries an execute request across binder as a Parcelable: a long handler value, an action, a key
 * and optional string and int argument arrays. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, handler, action, key, strings, ints, because a Parcel
 * stores values without names. CREATOR rebuilds received instances through that constructor.
 */
package com.huawei.remoteplayer;

import android.os.Parcel;
import android.os.Parcelable;

public class SQMExecuteParameter implements Parcelable {
    public static final Parcelable.Creator<SQMExecuteParameter> CREATOR = new Parcelable.Creator<SQMExecuteParameter>() {
        @Override
        public SQMExecuteParameter createFromParcel(Parcel source) {
            return new SQMExecuteParameter(source);
        }

        @Override
        public SQMExecuteParameter[] newArray(int size) {
            return new SQMExecuteParameter[size];
        }
    };
    private int action;
    private long handler;
    private int key;
    /**
     * Both non-Parcel constructors leave the two arrays null; only the Parcel constructor assigns
     * them.
     */
    private int[] intParams;
    private String[] stringParams;

    public SQMExecuteParameter(long handler, int action, int key) {
        this.handler = handler;
        this.action = action;
        this.key = key;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.handler);
        dest.writeInt(this.action);
        dest.writeInt(this.key);
        dest.writeArray(this.stringParams);
        dest.writeValue(this.intParams);
    }

    public SQMExecuteParameter() {
    }

    public SQMExecuteParameter(Parcel in) {
        this.handler = in.readLong();
        this.action = in.readInt();
        this.key = in.readInt();
        // Each read mirrors the write used in writeToParcel, readArray for writeArray and
        // readValue for writeValue, in the same position.
        this.stringParams = (String[]) in.readArray(String.class.getClassLoader());
        this.intParams = (int[]) in.readValue(Integer.class.getClassLoader());
    }
}

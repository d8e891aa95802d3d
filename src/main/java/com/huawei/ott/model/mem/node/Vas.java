/*
 * Declares no fields, so reading a vas element through simple-xml keeps none of its content, and
 * the Parcel round trip writes and reads zero values.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;
import org.simpleframework.xml.Root;

/**
 * Middleware bean, read and written with simple-xml.
 */
@Root(name = "vas", strict = false)
public class Vas implements Parcelable, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    public Vas() {
    }

    @SuppressWarnings("unchecked")
    protected Vas(Parcel source) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * createFromParcel builds a new empty Vas; newArray allocates an array of nulls.
     */
    public static final Parcelable.Creator<Vas> CREATOR = new Parcelable.Creator<Vas>() {
        @Override
        public Vas createFromParcel(Parcel source) {
            return new Vas(source);
        }

        @Override
        public Vas[] newArray(int size) {
            return new Vas[size];
        }
    };
}

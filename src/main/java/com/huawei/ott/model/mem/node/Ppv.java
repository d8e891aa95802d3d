/*
 * Declares no fields, so simple-xml accepts a ppv element but, being non-strict, discards its
 * content, and the Parcel and Java serialization forms carry no values.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;
import org.simpleframework.xml.Root;

/**
 * Middleware bean, read and written with simple-xml.
 */
@Root(name = "ppv", strict = false)
public class Ppv implements Parcelable, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    public Ppv() {
    }

    @SuppressWarnings("unchecked")
    protected Ppv(Parcel source) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, which matches the constructor reading nothing from the same parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Parcelable.Creator<Ppv> CREATOR = new Parcelable.Creator<Ppv>() {
        @Override
        public Ppv createFromParcel(Parcel source) {
            return new Ppv(source);
        }

        @Override
        public Ppv[] newArray(int size) {
            return new Ppv[size];
        }
    };
}

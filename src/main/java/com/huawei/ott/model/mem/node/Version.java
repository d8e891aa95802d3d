/*
 * Keeps no data from a version element. The non-strict simple-xml mapping discards its children,
 * and the Parcel methods write and read nothing, giving a new empty instance each time.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;
import org.simpleframework.xml.Root;

/**
 * Middleware bean, read and written with simple-xml.
 */
@Root(name = "version", strict = false)
public class Version implements Parcelable, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    public Version() {
    }

    @SuppressWarnings("unchecked")
    protected Version(Parcel source) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Android uses this to rebuild Version objects, which consumes no parcel bytes.
     */
    public static final Parcelable.Creator<Version> CREATOR = new Parcelable.Creator<Version>() {
        @Override
        public Version createFromParcel(Parcel source) {
            return new Version(source);
        }

        @Override
        public Version[] newArray(int size) {
            return new Version[size];
        }
    };
}

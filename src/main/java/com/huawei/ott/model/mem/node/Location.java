/*
 * Carries no fields. simple-xml accepts a location element and, being non-strict, ignores all its
 * children, while the Parcel methods write and read nothing, so a parceled copy is always a new
 * empty object.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;
import org.simpleframework.xml.Root;

/**
 * Middleware bean, read and written with simple-xml.
 */
@Root(name = "location", strict = false)
public class Location implements Parcelable, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    public Location() {
    }

    @SuppressWarnings("unchecked")
    protected Location(Parcel source) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Returns a fresh Location for each parcel read, consuming no bytes from it.
     */
    public static final Parcelable.Creator<Location> CREATOR = new Parcelable.Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel source) {
            return new Location(source);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
}

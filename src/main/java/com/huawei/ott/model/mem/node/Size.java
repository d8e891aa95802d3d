/*
 * Has no fields, so a size element read by non-strict simple-xml keeps none of its content, and
 * the Parcel form is empty.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;
import org.simpleframework.xml.Root;

/**
 * Middleware bean, read and written with simple-xml.
 */
@Root(name = "size", strict = false)
public class Size implements Parcelable, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    public Size() {
    }

    @SuppressWarnings("unchecked")
    protected Size(Parcel source) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Returns a new empty Size without reading from the parcel; newArray only allocates.
     */
    public static final Parcelable.Creator<Size> CREATOR = new Parcelable.Creator<Size>() {
        @Override
        public Size createFromParcel(Parcel source) {
            return new Size(source);
        }

        @Override
        public Size[] newArray(int size) {
            return new Size[size];
        }
    };
}

/*
 * Maps the element "castDetail" with no fields. It writes nothing to a Parcel and reads nothing
 * back, so only the type passes between components.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;
import org.simpleframework.xml.Root;

/**
 * Middleware bean, read and written with simple-xml.
 */
@Root(name = "castDetail", strict = false)
public class CastDetail implements Parcelable, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    public CastDetail() {
    }

    /**
     * Reads nothing, matching writeToParcel, which writes nothing.
     */
    @SuppressWarnings("unchecked")
    protected CastDetail(Parcel source) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Android builds instances through this field; every instance comes back empty.
     */
    public static final Parcelable.Creator<CastDetail> CREATOR = new Parcelable.Creator<CastDetail>() {
        @Override
        public CastDetail createFromParcel(Parcel source) {
            return new CastDetail(source);
        }

        @Override
        public CastDetail[] newArray(int size) {
            return new CastDetail[size];
        }
    };
}

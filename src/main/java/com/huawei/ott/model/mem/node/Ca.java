package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;
import org.simpleframework.xml.Root;

/**
 * Middleware bean, read and written with simple-xml.
 */
@Root(name = "ca", strict = false)
public class Ca implements Parcelable, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    public Ca() {
    }

    @SuppressWarnings("unchecked")
    protected Ca(Parcel source) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Parcelable.Creator<Ca> CREATOR = new Parcelable.Creator<Ca>() {
        @Override
        public Ca createFromParcel(Parcel source) {
            return new Ca(source);
        }

        @Override
        public Ca[] newArray(int size) {
            return new Ca[size];
        }
    };
}

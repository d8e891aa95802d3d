/*
 * Holds nothing. simple-xml maps a subnet element to an empty object, ignoring any children, and
 * writeToParcel and the Parcel constructor touch no data.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;
import org.simpleframework.xml.Root;

/**
 * Middleware bean, read and written with simple-xml.
 */
@Root(name = "subnet", strict = false)
public class Subnet implements Parcelable, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    public Subnet() {
    }

    @SuppressWarnings("unchecked")
    protected Subnet(Parcel source) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Each parcel read yields a fresh empty Subnet; arrays come back filled with nulls.
     */
    public static final Parcelable.Creator<Subnet> CREATOR = new Parcelable.Creator<Subnet>() {
        @Override
        public Subnet createFromParcel(Parcel source) {
            return new Subnet(source);
        }

        @Override
        public Subnet[] newArray(int size) {
            return new Subnet[size];
        }
    };
}

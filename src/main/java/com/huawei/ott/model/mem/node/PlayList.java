/*
 * Holds no data. simple-xml maps a playList element onto it while skipping every child, and the
 * Parcel code writes and reads nothing, so a parceled copy is a new empty instance.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;
import org.simpleframework.xml.Root;

/**
 * Middleware bean, read and written with simple-xml.
 */
@Root(name = "playList", strict = false)
public class PlayList implements Parcelable, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    public PlayList() {
    }

    @SuppressWarnings("unchecked")
    protected PlayList(Parcel source) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * createFromParcel consumes no bytes, and newArray allocates an array of nulls.
     */
    public static final Parcelable.Creator<PlayList> CREATOR = new Parcelable.Creator<PlayList>() {
        @Override
        public PlayList createFromParcel(Parcel source) {
            return new PlayList(source);
        }

        @Override
        public PlayList[] newArray(int size) {
            return new PlayList[size];
        }
    };
}

/*
 * Holds a label with a numeric type and a string id. It is read from XML by simple-xml or built
 * through the two-argument constructor, and carried across a Parcel or Java serialization.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Middleware bean, read and written with simple-xml.
 */
@Root(name = "liveTvLabel", strict = false)
public class LiveTvLabel implements Parcelable, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Primitive, so an absent type element leaves it at zero rather than null.
     */
    @Element(name = "type", required = false)
    private int type;

    @Element(name = "id", required = false)
    private String id;

    public LiveTvLabel() {
    }

    public LiveTvLabel(int type, String id) {
        this.type = type;
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * writeToParcel boxes type into an Integer, which readValue returns here and the cast unboxes;
     * id follows in the same order it was written.
     */
    @SuppressWarnings("unchecked")
    protected LiveTvLabel(Parcel source) {
        type = (Integer) source.readValue(getClass().getClassLoader());
        id = (String) source.readValue(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(type);
        dest.writeValue(id);
    }

    /**
     * Lets Android recreate labels and empty label arrays from a Parcel.
     */
    public static final Parcelable.Creator<LiveTvLabel> CREATOR = new Parcelable.Creator<LiveTvLabel>() {
        @Override
        public LiveTvLabel createFromParcel(Parcel source) {
            return new LiveTvLabel(source);
        }

        @Override
        public LiveTvLabel[] newArray(int size) {
            return new LiveTvLabel[size];
        }
    };
}

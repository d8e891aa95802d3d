/*
 * Pairs an id with a code, both optional strings read by simple-xml or given to the two-argument
 * constructor, and transfers them through a Parcel or Java serialization.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Middleware bean, read and written with simple-xml.
 */
@Root(name = "produceZone", strict = false)
public class ProduceZone implements Parcelable, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    @Element(name = "id", required = false)
    private String id;

    @Element(name = "code", required = false)
    private String code;

    public ProduceZone() {
    }

    /**
     * Stores both values unchecked; either may be null.
     */
    public ProduceZone(String id, String code) {
        this.id = id;
        this.code = code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Reads id before code, the same order writeToParcel writes them. Each readValue consumes one
     * written value, so a new field must go at the same position on both sides.
     */
    @SuppressWarnings("unchecked")
    protected ProduceZone(Parcel source) {
        id = (String) source.readValue(getClass().getClassLoader());
        code = (String) source.readValue(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(code);
    }

    /**
     * Rebuilds zones from a Parcel and allocates null-filled arrays for them.
     */
    public static final Parcelable.Creator<ProduceZone> CREATOR = new Parcelable.Creator<ProduceZone>() {
        @Override
        public ProduceZone createFromParcel(Parcel source) {
            return new ProduceZone(source);
        }

        @Override
        public ProduceZone[] newArray(int size) {
            return new ProduceZone[size];
        }
    };
}

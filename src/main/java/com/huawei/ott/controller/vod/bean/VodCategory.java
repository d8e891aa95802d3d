/*
 * Category id and name, read from and written to XML elements "id" and "name" by simple-xml, and
 * passed between Android components through a Parcel or Java serialization.
 */
package com.huawei.ott.controller.vod.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.huawei.ott.model.mem.node.*;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Middleware bean, read and written with simple-xml.
 */
@Root(name = "vodCategory", strict = false)
public class VodCategory implements Parcelable, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    @Element(name = "id", required = false)
    private String id;

    @Element(name = "name", required = false)
    private String name;

    public VodCategory() {
    }

    public VodCategory(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reads the values back in the order writeToParcel writes them, id then name; a change to one
     * must be mirrored in the other.
     */
    @SuppressWarnings("unchecked")
    protected VodCategory(Parcel source) {
        id = (String) source.readValue(getClass().getClassLoader());
        name = (String) source.readValue(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue keeps nulls, so a missing id or name comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
    }

    /**
     * Android builds instances from a Parcel through this field, which must keep this name.
     */
    public static final Parcelable.Creator<VodCategory> CREATOR = new Parcelable.Creator<VodCategory>() {
        @Override
        public VodCategory createFromParcel(Parcel source) {
            return new VodCategory(source);
        }

        @Override
        public VodCategory[] newArray(int size) {
            return new VodCategory[size];
        }
    };
}

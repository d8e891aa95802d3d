/*
 * Holds a name and an exclude value, both optional strings kept exactly as the XML gives them, and
 * passes them through a Parcel or Java serialization.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Middleware bean, read and written with simple-xml.
 */
@Root(name = "prop", strict = false)
public class Prop implements Parcelable, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    @Element(name = "name", required = false)
    private String name;

    /**
     * Kept as text; nothing here converts it to a boolean or a list.
     */
    @Element(name = "exclude", required = false)
    private String exclude;

    public Prop() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExclude() {
        return exclude;
    }

    public void setExclude(String exclude) {
        this.exclude = exclude;
    }

    /**
     * Reads name then exclude, matching the order in writeToParcel.
     */
    @SuppressWarnings("unchecked")
    protected Prop(Parcel source) {
        name = (String) source.readValue(getClass().getClassLoader());
        exclude = (String) source.readValue(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Uses writeValue so null strings survive the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(exclude);
    }

    /**
     * Android's entry point for recreating Prop objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<Prop> CREATOR = new Parcelable.Creator<Prop>() {
        @Override
        public Prop createFromParcel(Parcel source) {
            return new Prop(source);
        }

        @Override
        public Prop[] newArray(int size) {
            return new Prop[size];
        }
    };
}

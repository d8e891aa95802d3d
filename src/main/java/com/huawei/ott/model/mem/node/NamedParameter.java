/*
 * Holds one key and value pair of strings, mapped from an XML element by simple-xml or built with
 * the two-argument constructor, and sent through a Parcel or Java serialization.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Middleware bean, read and written with simple-xml.
 */
@Root(name = "namedParameter", strict = false)
public class NamedParameter implements Parcelable, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * No uniqueness is enforced; the same key may appear in several instances.
     */
    @Element(name = "key", required = false)
    private String key;

    @Element(name = "value", required = false)
    private String value;

    public NamedParameter() {
    }

    /**
     * Sets both fields as given, including nulls, without checks.
     */
    public NamedParameter(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Reads key then value, mirroring writeToParcel; a null string written by writeValue comes
     * back as null.
     */
    @SuppressWarnings("unchecked")
    protected NamedParameter(Parcel source) {
        key = (String) source.readValue(getClass().getClassLoader());
        value = (String) source.readValue(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(key);
        dest.writeValue(value);
    }

    /**
     * Android's hook for rebuilding parameters and allocating arrays of them from a Parcel.
     */
    public static final Parcelable.Creator<NamedParameter> CREATOR = new Parcelable.Creator<NamedParameter>() {
        @Override
        public NamedParameter createFromParcel(Parcel source) {
            return new NamedParameter(source);
        }

        @Override
        public NamedParameter[] newArray(int size) {
            return new NamedParameter[size];
        }
    };
}

/*
 * Describes a priced item by a numeric type plus content type and content id strings, filled by
 * simple-xml and moved across a Parcel or Java serialization. Absent elements leave type at zero
 * and the two strings null.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Middleware bean, read and written with simple-xml.
 */
@Root(name = "priceObject", strict = false)
public class PriceObject implements Parcelable, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Primitive, so zero stands both for an absent element and for an explicit zero.
     */
    @Element(name = "type", required = false)
    private int type;

    @Element(name = "contenttype", required = false)
    private String contentType;

    @Element(name = "contentid", required = false)
    private String contentId;

    public PriceObject() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    /**
     * Reads type, contentType and contentId in the order writeToParcel writes them; the first
     * value comes back as a boxed Integer and is unboxed into type.
     */
    @SuppressWarnings("unchecked")
    protected PriceObject(Parcel source) {
        type = (Integer) source.readValue(getClass().getClassLoader());
        contentType = (String) source.readValue(getClass().getClassLoader());
        contentId = (String) source.readValue(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(type);
        dest.writeValue(contentType);
        dest.writeValue(contentId);
    }

    /**
     * Android uses this to recreate PriceObject instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<PriceObject> CREATOR = new Parcelable.Creator<PriceObject>() {
        @Override
        public PriceObject createFromParcel(Parcel source) {
            return new PriceObject(source);
        }

        @Override
        public PriceObject[] newArray(int size) {
            return new PriceObject[size];
        }
    };
}

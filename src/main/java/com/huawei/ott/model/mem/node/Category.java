/*
 * Category id, name and type, read from the XML elements "id", "name" and "type" by simple-xml.
 * The object travels between Android components through a Parcel or Java serialization.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Middleware bean, read and written with simple-xml.
 */
@Root(name = "category", strict = false)
public class Category implements Parcelable, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The XML element is "id", while the Java field is categoryId.
     */
    @Element(name = "id", required = false)
    private String categoryId;

    @Element(name = "name", required = false)
    private String name;

    @Element(name = "type", required = false)
    private CategoryType type;

    public Category() {
    }

    /**
     * Sets only the id; name and type stay null.
     */
    public Category(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CategoryType getType() {
        return type;
    }

    public void setType(CategoryType type) {
        this.type = type;
    }

    /**
     * Reads in the order writeToParcel writes: id, name, type. The type is an enum, which
     * writeValue handles as a Serializable, so it needs no Parcelable support.
     */
    @SuppressWarnings("unchecked")
    protected Category(Parcel source) {
        categoryId = (String) source.readValue(getClass().getClassLoader());
        name = (String) source.readValue(getClass().getClassLoader());
        type = (CategoryType) source.readValue(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field may be null; writeValue keeps that.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(categoryId);
        dest.writeValue(name);
        dest.writeValue(type);
    }

    /**
     * Android builds instances through this field, which must keep this name.
     */
    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}

/*
 * Carries a category id, a type, an offset and a count as the body of a CategoryListReq element,
 * and lets the same request cross Android parcels. writeToParcel writes the BaseRequest state
 * first and then the four fields, and the Parcel constructor reads them back in that same order,
 * so both lists must change together.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;
import com.huawei.ott.model.mem.node.*;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Middleware bean, read and written with simple-xml.
 */
@Root(name = "CategoryListReq", strict = false)
public class CategoryListRequest extends BaseRequest implements Parcelable {

    @Element(name = "categoryid", required = false)
    private String categoryId;

    @Element(name = "type", required = false)
    private String type;

    /**
     * Being an int, offset is always written to XML, as 0 when unset, and it reads as 0 when the
     * element is absent.
     */
    @Element(name = "offset", required = false)
    private int offset;

    @Element(name = "count", required = false)
    private int count;

    public CategoryListRequest() {
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @SuppressWarnings("unchecked")
    protected CategoryListRequest(Parcel source) {
        super(source);
        // readValue returns whatever writeValue stored at the same position, so a field added out
        // of order would land in the wrong slot or fail the cast.
        categoryId = (String) source.readValue(getClass().getClassLoader());
        type = (String) source.readValue(getClass().getClassLoader());
        // The int fields were written as boxed Integers, so the unboxing cast never sees null
        // here.
        offset = (Integer) source.readValue(getClass().getClassLoader());
        count = (Integer) source.readValue(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(categoryId);
        dest.writeValue(type);
        dest.writeValue(offset);
        dest.writeValue(count);
    }

    public static final Parcelable.Creator<CategoryListRequest> CREATOR = new Parcelable.Creator<CategoryListRequest>() {
        @Override
        public CategoryListRequest createFromParcel(Parcel source) {
            return new CategoryListRequest(source);
        }

        @Override
        public CategoryListRequest[] newArray(int size) {
            return new CategoryListRequest[size];
        }
    };
}

/*
 * Reply bean for a category list query. It carries the categories and a total count from the
 * CategoryListResp element. Both are optional in the XML, and the parcel holds the parent's
 * fields, then the list, then the count, in the same order in both directions.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.huawei.ott.model.mem.node.*;
import java.util.List;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Middleware bean, read and written with simple-xml.
 */
@Root(name = "CategoryListResp", strict = false)
public class CategoryListResponse extends BaseResponse implements Parcelable {

    /**
     * Parsed from the categorylist element; null, not empty, when the element is absent.
     */
    @ElementList(name = "categorylist", required = false)
    private List<Category> categorylist;

    /**
     * Taken as sent in counttotal and not counted from categorylist; it stays 0 if the element is
     * missing.
     */
    @Element(name = "counttotal", required = false)
    private int categoryCounttotal;

    public CategoryListResponse() {
    }

    public List<Category> getCategorylist() {
        return categorylist;
    }

    public void setCategorylist(List<Category> categorylist) {
        this.categorylist = categorylist;
    }

    public int getCategoryCounttotal() {
        return categoryCounttotal;
    }

    public void setCategoryCounttotal(int categoryCounttotal) {
        this.categoryCounttotal = categoryCounttotal;
    }

    @SuppressWarnings("unchecked")
    protected CategoryListResponse(Parcel source) {
        super(source);
        // writeValue wrote the list as a generic list whose elements are each written by
        // writeValue, so Category must be a type Parcel can write. The given class loader is used
        // to rebuild each element.
        categorylist = (List<Category>) source.readValue(getClass().getClassLoader());
        // The count was boxed as an Integer by writeValue and unboxes back into the int field.
        categoryCounttotal = (Integer) source.readValue(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(categorylist);
        // The order here must match the reads in the parcel constructor: parent fields first, then
        // the list, then the count.
        dest.writeValue(categoryCounttotal);
    }

    public static final Parcelable.Creator<CategoryListResponse> CREATOR = new Parcelable.Creator<CategoryListResponse>() {
        @Override
        public CategoryListResponse createFromParcel(Parcel source) {
            return new CategoryListResponse(source);
        }

        @Override
        public CategoryListResponse[] newArray(int size) {
            return new CategoryListResponse[size];
        }
    };
}

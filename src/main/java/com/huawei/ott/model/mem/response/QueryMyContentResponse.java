/*
 * Reply bean for a query of the user's own content. From the QueryMyContentResp element it carries
 * a content list and a total count, on top of the parent action response. Both children are
 * optional. The parcel holds the parent's fields, then the list, then the count, in the same order
 * for writing and reading.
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
@Root(name = "QueryMyContentResp", strict = false)
public class QueryMyContentResponse extends BaseActionResponse implements Parcelable {

    /**
     * Null when the contentlist element is absent, not an empty list.
     */
    @ElementList(name = "contentlist", required = false)
    private List<Content> contentList;

    /**
     * Taken from the totalcount element as sent and not derived from contentList; it is 0 when the
     * element is missing.
     */
    @Element(name = "totalcount", required = false)
    private int totalCount;

    public QueryMyContentResponse() {
    }

    public List<Content> getContentList() {
        return contentList;
    }

    public void setContentList(List<Content> contentList) {
        this.contentList = contentList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @SuppressWarnings("unchecked")
    protected QueryMyContentResponse(Parcel source) {
        super(source);
        // Each Content was written by writeValue, so it must be a type Parcel can write. The class
        // loader passed here is used to rebuild the elements.
        contentList = (List<Content>) source.readValue(getClass().getClassLoader());
        // writeValue boxed the int as an Integer, which unboxes back into the field here.
        totalCount = (Integer) source.readValue(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(contentList);
        // Kept in step with the constructor: parent first, then the list, then the count.
        dest.writeValue(totalCount);
    }

    public static final Parcelable.Creator<QueryMyContentResponse> CREATOR = new Parcelable.Creator<QueryMyContentResponse>() {
        @Override
        public QueryMyContentResponse createFromParcel(Parcel source) {
            return new QueryMyContentResponse(source);
        }

        @Override
        public QueryMyContentResponse[] newArray(int size) {
            return new QueryMyContentResponse[size];
        }
    };
}

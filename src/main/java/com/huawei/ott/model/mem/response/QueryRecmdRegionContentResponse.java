/*
 * Carries a list of Content items from a QueryRecmdRegionContentResp reply and passes it through a
 * Parcel after the base fields. strict = false on the root lets Simple XML skip any elements in
 * the reply that this class does not map, instead of failing the parse.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.Content;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "QueryRecmdRegionContentResp", strict = false)
public class QueryRecmdRegionContentResponse extends BaseResponse implements Parcelable {

    /**
     * type = Content.class names the list's element class explicitly; the XML element is
     * "contentlist", while the field is allContentList.
     */
    @ElementList(name = "contentlist", required = false, type = Content.class)
    private List<Content> allContentList;

    public List<Content> getAllContentList() {
        return allContentList;
    }

    public void setAllContentList(List<Content> allContentList) {
        this.allContentList = allContentList;
    }

    public QueryRecmdRegionContentResponse() {
        super();
    }

    public QueryRecmdRegionContentResponse(Parcel in) {
        super(in);
        // Mirrors writeToParcel: base fields first, then the list, rebuilt with the Content class
        // loader.
        allContentList = in.readArrayList(Content.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(allContentList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<QueryRecmdRegionContentResponse> CREATOR = new Parcelable.Creator<QueryRecmdRegionContentResponse>() {
        public QueryRecmdRegionContentResponse createFromParcel(Parcel in) {
            return new QueryRecmdRegionContentResponse(in);
        }

        public QueryRecmdRegionContentResponse[] newArray(int size) {
            return new QueryRecmdRegionContentResponse[size];
        }
    };
}

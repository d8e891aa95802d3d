/*
 * Holds a search reply: a result count, the list of matching Content items and an optional
 * description. After the superclass data the Parcel holds the count, the list and then the
 * description, and the Parcel constructor reads them in that same order.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.Content;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * With strict set to true, the parser rejects the reply if it contains an element that this class
 * and its superclasses do not map.
 */
@Root(name = "SearchResp", strict = true)
public class SearchResponse extends BaseResponse implements Parcelable {

    /**
     * count total result.
     */
    @Element(required = false)
    int counttotal;

    /**
     * contain list of contains result.
     */
    @ElementList(required = false, type = Content.class)
    List<Content> contentlist;

    /**
     * These annotations give no names, so the element names come from the field names counttotal,
     * contentlist and desc.
     */
    @Element(required = false)
    private String desc;

    /**
     * Returns 0 when counttotal was absent, and the count is never checked against the size of the
     * list.
     */
    public int getSearchCount() {
        return counttotal;
    }

    public List<Content> getContentList() {
        return contentlist;
    }
    
    public String getDesc() {
        return desc;
    }

    public static final Parcelable.Creator<SearchResponse> CREATOR = new Creator<SearchResponse>() {

        public SearchResponse[] newArray(int size) {
            return new SearchResponse[size];
        }

        public SearchResponse createFromParcel(Parcel source) {
            return new SearchResponse(source);
        }
    };

    public SearchResponse() {
        super();
    }

    public SearchResponse(Parcel source) {
        super(source);
        this.counttotal = source.readInt();
        this.contentlist = source.readArrayList(Content.class.getClassLoader());
        this.desc = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.counttotal);
        dest.writeList(this.contentlist);
        dest.writeString(this.desc);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

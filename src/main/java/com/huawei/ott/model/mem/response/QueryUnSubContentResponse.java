/*
 * Holds a total count and a list of Content items from a QueryUnSubContentResp reply. The count is
 * a required element, so the parse fails without it, while the list is optional. Parceling writes
 * the base fields, then the count as an int, then the list, and the Parcel constructor reads them
 * in that order.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.Content;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "QueryUnSubContentResp")
public class QueryUnSubContentResponse extends BaseResponse implements
        Parcelable {

    @Element(name = "counttotal", required = true)
    private int unSubCounttotal;

    /**
     * Optional, so it may be null; its size is not checked against counttotal here.
     */
    @ElementList(name = "contentlist", required = false)
    private List<Content> unSubContentlist;

    /**
     * Boxes the primitive field, so the returned value is never null.
     */
    public Integer getUnSubCounttotal() {
        return unSubCounttotal;
    }

    /**
     * Unboxes its argument into the int field, so passing null throws NullPointerException.
     */
    public void setUnSubCounttotal(Integer counttotal) {
        this.unSubCounttotal = counttotal;
    }

    public List<Content> getUnSubContentlist() {
        return unSubContentlist;
    }

    public void setUnSubContentlist(List<Content> contentlist) {
        this.unSubContentlist = contentlist;
    }

    public QueryUnSubContentResponse() {
        super();
    }

    public QueryUnSubContentResponse(Parcel in) {
        super(in);
        unSubCounttotal = in.readInt();
        unSubContentlist = in.readArrayList(Content.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(unSubCounttotal);
        dest.writeList(unSubContentlist);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QueryUnSubContentResponse> CREATOR = new Parcelable.Creator<QueryUnSubContentResponse>() {
        public QueryUnSubContentResponse createFromParcel(Parcel in) {
            return new QueryUnSubContentResponse(in);
        }

        public QueryUnSubContentResponse[] newArray(int size) {
            return new QueryUnSubContentResponse[size];
        }
    };
}

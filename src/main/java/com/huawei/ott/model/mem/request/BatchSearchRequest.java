/*
 * Groups several search queries into one "requestList" XML document. setRequests wraps each
 * SearchRequest in a SearchRequestParam inside a SearchRequestItem named "Search". The list is
 * inline, so each item becomes its own "request" element. Among the shown methods, setRequests is
 * the only one besides the Parcel constructor that fills the items.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "requestList", strict = false)
public class BatchSearchRequest extends BaseRequest implements Parcelable {

    @ElementList(inline = true, name = "request", required = false)
    private List<SearchRequestItem> requestItems;


    /**
     * Throws away earlier items on every call; for example, three searches give three "Search"
     * items in the same order. A null input throws NullPointerException at the loop.
     */
    public void setRequests(List<SearchRequest> requests) {
        requestItems = new ArrayList<SearchRequestItem>();
        for (SearchRequest item : requests) {
            SearchRequestItem requestItem =
                    new SearchRequestItem("Search", new SearchRequestParam(
                            item));
            requestItems.add(requestItem);
        }

    }


    public BatchSearchRequest() {

    }


    public BatchSearchRequest(Parcel source) {
        super(source);
        // Returns null here if a null list was written, for example when setRequests was never
        // called.
        requestItems = source.readArrayList(SearchRequestItem.class
                .getClassLoader());
    }

    /**
     * 返回描述
     * 
     * @return
     */
    public int describeContents() {
        return 0;
    }

    /**
     * 写入到Parcel中
     * 
     * @param dest
     * @param flags
     */
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Base-class data goes first, matching the super(source) call that starts the Parcel
        // constructor.
        dest.writeList(requestItems);
    };

    /**
     * 创建对象
     */
    public static final Creator<BatchSearchRequest> CREATOR = new Creator<BatchSearchRequest>() {
        public BatchSearchRequest[] newArray(int size) {
            return new BatchSearchRequest[size];
        }

        public BatchSearchRequest createFromParcel(Parcel source) {
            return new BatchSearchRequest(source);
        }
    };
}

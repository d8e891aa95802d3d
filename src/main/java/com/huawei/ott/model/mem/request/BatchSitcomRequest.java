/*
 * Groups several sitcom-list queries into one "requestList" XML document. setRequests wraps each
 * SitcomListRequest in a SitcomListRequestParam inside an item named "SitcomList", while
 * setRequestItems accepts items that are already built. The list is inline, so every item is
 * written as its own "request" element. In Parcel form the items follow the base-class data.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * 
 * <批量请求连续剧列表>
 */
@Root(name = "requestList", strict = false)
public class BatchSitcomRequest extends BaseRequest implements Parcelable {

    @ElementList(inline = true, name = "request", required = false)
    private List<SitcomListRequestItem> requestItems;


    /**
     * Rebuilds the item list from scratch in input order; for example, two SitcomListRequests give
     * two items, both named "SitcomList". A null input throws NullPointerException at the loop.
     */
    public void setRequests(List<SitcomListRequest> requests) {
        requestItems = new ArrayList<SitcomListRequestItem>();

        for (SitcomListRequest item : requests) {
            SitcomListRequestItem requestItem =
                    new SitcomListRequestItem("SitcomList",
                            new SitcomListRequestParam(item));
            requestItems.add(requestItem);
        }

    }



    public List<SitcomListRequestItem> getRequestItems() {
        return requestItems;
    }


    /**
     * Stores the caller's list as given without wrapping anything, unlike setRequests.
     */
    public void setRequestItems(List<SitcomListRequestItem> requestItems) {
        this.requestItems = requestItems;
    }



    public BatchSitcomRequest() {

    }

    public BatchSitcomRequest(Parcel source) {
        super(source);
        // readArrayList uses the item class's loader to rebuild each element; a null list written
        // out reads back as null.
        requestItems = source.readArrayList(SitcomListRequestItem.class
                .getClassLoader());
    }

    /**
     * 描述
     * 
     * @return
     */
    public int describeContents() {
        return 0;
    }

    /**
     * 写入
     * 
     * @param dest
     * @param flags
     */
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the base-class data first, the order that super(source) in the Parcel constructor
        // expects.
        super.writeToParcel(dest, flags);
        dest.writeList(requestItems);
    };

    /**
     * 创建
     */
    public static final Creator<BatchSitcomRequest> CREATOR = new Creator<BatchSitcomRequest>() {
        public BatchSitcomRequest[] newArray(int size) {
            return new BatchSitcomRequest[size];
        }

        public BatchSitcomRequest createFromParcel(Parcel source) {
            return new BatchSitcomRequest(source);
        }
    };
}

/*
 * Groups several VOD-list queries into one "requestList" XML document. setRequests wraps each
 * VodListRequest in a VodListRequestParam inside an item named "VodList". Each item is written
 * inline as its own "request" element. In Parcel form the list follows the base-class data.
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
 * <批量请求点播列表>
 */
@Root(name = "requestList", strict = false)
public class BatchVodListRequest extends BaseRequest implements Parcelable {

    @ElementList(inline = true, name = "request", required = false)
    private List<VodListRequestItem> requestItems;


    /**
     * Each call replaces the earlier items; for example, four VodListRequests give four "VodList"
     * items in the same order. An empty input gives an empty list, and a null input throws
     * NullPointerException at the loop.
     */
    public void setRequests(List<VodListRequest> requests) {
        requestItems = new ArrayList<VodListRequestItem>();

        for (VodListRequest item : requests) {
            VodListRequestItem requestItem =
                    new VodListRequestItem("VodList",
                            new VodListRequestParam(item));
            requestItems.add(requestItem);
        }
    }

    public BatchVodListRequest() {

    }

    public BatchVodListRequest(Parcel source) {
        super(source);
        // readArrayList uses the item class's loader; it returns null if the list was null when
        // written.
        requestItems = source.readArrayList(VodListRequestItem.class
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
        super.writeToParcel(dest, flags);
        // Must come after super.writeToParcel so that the layout matches the Parcel constructor.
        dest.writeList(requestItems);
    };

    /**
     * 创建
     */
    public static final Creator<BatchVodListRequest> CREATOR = new Creator<BatchVodListRequest>() {
        public BatchVodListRequest[] newArray(int size) {
            return new BatchVodListRequest[size];
        }

        public BatchVodListRequest createFromParcel(Parcel source) {
            return new BatchVodListRequest(source);
        }
    };
}

/*
 * Groups several device-list queries into one "requestList" XML document. setRequests turns each
 * GetDeviceRequest into an item named "GetDeviceList" that holds a BatchDeviceListRequestParam.
 * The list is inline, so each item appears directly as a "request" element with no wrapper element
 * around the list. In Parcel form the items follow the base-class data.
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
 * <批量请求获取设备列表>
 */
@Root(name = "requestList", strict = false)
public class BatchGetDeviceRequest extends BaseRequest implements Parcelable {

    @ElementList(inline = true, name = "request", required = false)
    private List<BatchDeviceListRequestItem> requestItems;


    /**
     * Replaces any earlier items with a new list in input order; for example, two
     * GetDeviceRequests give two items, both named "GetDeviceList". An empty input gives an empty
     * list, and a null input throws NullPointerException at the loop.
     */
    public void setRequests(List<GetDeviceRequest> requests) {
        requestItems = new ArrayList<BatchDeviceListRequestItem>();

        for (GetDeviceRequest item : requests) {
            BatchDeviceListRequestItem requestItem =
                    new BatchDeviceListRequestItem("GetDeviceList",
                            new BatchDeviceListRequestParam(item));
            requestItems.add(requestItem);
        }

    }



    public List<BatchDeviceListRequestItem> getRequestItems() {
        return requestItems;
    }


    /**
     * Stores the list as given and skips the wrapping done by setRequests, so each element must
     * already be a finished item.
     */
    public void setRequestItems(List<BatchDeviceListRequestItem> requestItems) {
        this.requestItems = requestItems;
    }



    public BatchGetDeviceRequest() {

    }

    public BatchGetDeviceRequest(Parcel source) {
        super(source);
        // readArrayList rebuilds the items with their own class loader; it returns null if a null
        // list was written.
        requestItems = source.readArrayList(BatchDeviceListRequestItem.class
                .getClassLoader());
    }


    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(requestItems);
    };

    public int describeContents() {
        return 0;
    }

    public static final Creator<BatchGetDeviceRequest> CREATOR = new Creator<BatchGetDeviceRequest>() {
        public BatchGetDeviceRequest[] newArray(int size) {
            return new BatchGetDeviceRequest[size];
        }

        public BatchGetDeviceRequest createFromParcel(Parcel source) {
            return new BatchGetDeviceRequest(source);
        }
    };
}

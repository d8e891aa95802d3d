/*
 * Wraps one GetDeviceRequest inside a "param" element, where the request appears as
 * "GetDeviceReq"; BatchGetDeviceRequest builds one of these for each device query. It does not
 * extend BaseRequest, so its Parcel holds only the nested request.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 
 * <参数节点>
 * 
 *         <应用场景:>
 * 
 *         该model是用于表示VSP批量请求获取设备列表的参数节点
 */
@Root(name = "param", strict = false)
public class BatchDeviceListRequestParam implements Parcelable {

    @Element(name = "GetDeviceReq", required = true)
    private GetDeviceRequest request;


    public BatchDeviceListRequestParam(GetDeviceRequest request) {
        this.request = request;
    }

    public BatchDeviceListRequestParam() {

    }

    public BatchDeviceListRequestParam(Parcel source) {
        // readParcelable with GetDeviceRequest's class loader pairs with writeParcelable below; a
        // null request written out comes back as null.
        request = source.readParcelable(GetDeviceRequest.class.getClassLoader());
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Passes the caller's flags on to the nested request's own writeToParcel.
        dest.writeParcelable(request, flags);
    };

    public int describeContents() {
        return 0;
    }

    public static final Creator<BatchDeviceListRequestParam> CREATOR = new Creator<BatchDeviceListRequestParam>() {
        public BatchDeviceListRequestParam[] newArray(int size) {
            return new BatchDeviceListRequestParam[size];
        }

        public BatchDeviceListRequestParam createFromParcel(Parcel source) {
            return new BatchDeviceListRequestParam(source);
        }
    };


    public GetDeviceRequest getRequest() {
        return request;
    }


    public void setRequest(GetDeviceRequest request) {
        this.request = request;
    }

}

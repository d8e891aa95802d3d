/*
 * Asks for discount information on several product IDs in one request, written as a
 * GetDiscountInfosReq element that holds a productIds list, and passed through a Parcel when
 * needed. The Root annotation leaves out strict = false, so Simple XML's strict default applies
 * when reading.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * @Purpose 根据多个productId获取折扣信息列表请求
 */

@Root(name = "GetDiscountInfosReq")
public class GetDiscountInfosRequest extends BaseRequest implements Parcelable{
    public static final Creator<GetDiscountInfosRequest> CREATOR = new Creator<GetDiscountInfosRequest>() {
        public GetDiscountInfosRequest[] newArray(int size) {
            return new GetDiscountInfosRequest[size];
        }
        
        public GetDiscountInfosRequest createFromParcel(Parcel source) {
            return new GetDiscountInfosRequest(source);
        }
    };
    
    /**
     * Required, so it should be set before the request is serialized.
     */
    @ElementList(name = "productIds", required = true)
    List<String> productIds;

    /**
     * @return 获取productId
     */
    public List<String> getProductIds() {
        return this.productIds;
    }

    /**
     * @param productIds 需要获取的productId
     */
    public void setProductIds(List<String> productIds) {
        this.productIds = productIds;
    }

    /**
     * 默认构造函数
     */
    public GetDiscountInfosRequest() {

    }

    /**
     * 构造函数
     * @param parcel 用来创建本对象的parcel
     */
    public GetDiscountInfosRequest(Parcel parcel) {
        super(parcel);
        // A fresh list is needed because readStringList fills an existing list. A list written as
        // null comes back here as an empty list, not as null.
        this.productIds = new ArrayList<String>();
        parcel.readStringList(productIds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields, which mirrors the read order in the parcel constructor.
        dest.writeStringList(productIds);
    }
}

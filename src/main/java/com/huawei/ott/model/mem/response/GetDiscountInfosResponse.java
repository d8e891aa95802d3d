/*
 * Maps a GetDiscountInfosResp XML reply onto a list of product discount entries and lets it cross
 * Android component boundaries as a Parcelable. XML parsing fills the list. writeToParcel and the
 * Parcel constructor move the superclass data and then the list in one fixed order.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.ProductDiscountInfo;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Default strict mode applies, so an element this class doesn't map makes Simple XML reject the
 * reply.
 */
@Root(name = "GetDiscountInfosResp")
public class GetDiscountInfosResponse extends BaseActionResponse implements Parcelable {

    /**
     * Optional; the list is null when the element is absent.
     */
    @ElementList(name = "discountInfos", required = false)
    private List<ProductDiscountInfo> discountInfos;

    public List<ProductDiscountInfo> getDiscountInfos() {
        return discountInfos;
    }

    public void setDiscountInfos(List<ProductDiscountInfo> discountInfos) {
        this.discountInfos = discountInfos;
    }

    public GetDiscountInfosResponse() {
        super();
    }

    public GetDiscountInfosResponse(Parcel source) {
        super(source);
        // Comes back null when null was written, the same as when the XML omits the list.
        this.discountInfos = source.readArrayList(ProductDiscountInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.discountInfos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetDiscountInfosResponse> CREATOR = new Parcelable.Creator<GetDiscountInfosResponse>() {

        @Override
        public GetDiscountInfosResponse[] newArray(int size) {
            return new GetDiscountInfosResponse[size];
        }

        @Override
        public GetDiscountInfosResponse createFromParcel(Parcel source) {
            return new GetDiscountInfosResponse(source);
        }
    };

}

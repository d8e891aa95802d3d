/*
 * Describes a query for available products, serialized by Simple XML under a GetAllProductsReq
 * element with three optional integer values: query type, main flag and product type. The
 * constructors differ in which of these they set, and the one-argument form sets the main flag to
 * -1, not 0. The Parcelable form writes and reads the base fields followed by the three integers
 * in a shared order that differs from their declaration order.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 获取所有可用产品或产品信息列表请求.
 */
@Root(name = "GetAllProductsReq")
public class GetAllProductsRequest extends BaseRequest implements Parcelable {

    /**
     * No element name is given, so Simple XML names each element after its field, as in queryType,
     * isMain and productType.
     */
    @Element(required = false)
    private int queryType;
    @Element(required = false)
    private int isMain;
    @Element(required = false)
    private int productType;

    /**
     * isMain is set to -1 and productType keeps its default of 0. The two-argument constructor
     * also leaves productType at 0.
     */
    public GetAllProductsRequest(int queryType) {
        super();
        this.queryType = queryType;
        this.isMain = -1;
    }

    public GetAllProductsRequest(int queryType, int isMain) {
        super();
        this.queryType = queryType;
        this.isMain = isMain;
    }

    public GetAllProductsRequest(final int queryType, final int isMain, final int productType) {
        super();
        this.queryType = queryType;
        this.isMain = isMain;
        this.productType = productType;
    }

    public int getQueryType() {
        return this.queryType;
    }

    public void setQueryType(final int queryType) {
        this.queryType = queryType;
    }

    public int getProductType() {
        return this.productType;
    }

    public void setProductType(final int productType) {
        this.productType = productType;
    }

    public int getIsMain() {
        return this.isMain;
    }

    public void setIsMain(final int isMain) {
        this.isMain = isMain;
    }

    /**
     * Every integer stays 0 with this constructor.
     */
    public GetAllProductsRequest() {
        super();
    }

    /**
     * The read order is queryType, productType, isMain, which matches writeToParcel but not the
     * field declarations; the two must change together.
     */
    public GetAllProductsRequest(final Parcel in) {
        super(in);
        queryType = in.readInt();
        productType = in.readInt();
        isMain = in.readInt();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(queryType);
        dest.writeInt(productType);
        dest.writeInt(isMain);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetAllProductsRequest> CREATOR = new Parcelable.Creator<GetAllProductsRequest>() {
        public GetAllProductsRequest[] newArray(final int size) {
            return new GetAllProductsRequest[size];
        }

        @Override
        public GetAllProductsRequest createFromParcel(final Parcel in) {
            return new GetAllProductsRequest(in);
        }
    };
}

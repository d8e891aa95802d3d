/*
 * Builds a "QueryMyContentReq" XML element that asks for the caller's content of a given
 * ContentType. Count and offset are required ints; subject type, order and product type are
 * optional. The two-argument constructor fills in a count of 100 and an offset of 0, while the
 * four-argument one takes both values. strict=false lets Simple XML ignore unmapped elements when
 * reading. The object is also copied through an Android Parcel: base fields first, then its own
 * fields in a fixed order.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.ContentType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false, name = "QueryMyContentReq")
public class QueryMyContentRequest extends BaseRequest implements Parcelable {

    @Element(required = false, name = "subjecttype")
    private String mySubjectType;

    /**
     * Required, so Simple XML expects this element to be present. ContentType is itself
     * Parcelable, since it is written with writeParcelable.
     */
    @Element(required = true, name = "contenttype")
    private ContentType myContentType;

    @Element(required = true, name = "count")
    private int myContentCount;

    @Element(required = true, name = "offset")
    private int myContentOffset;

    @Element(required = false, name = "order")
    private String myOrder;

    @Element(required = false, name = "productType")
    private Integer myContentProductType;

    /**
     * Example: new QueryMyContentRequest(type, 1) gives count 100, offset 0 and a product type
     * boxed to 1, with subject type and order left null.
     */
    public QueryMyContentRequest(ContentType contentType, int productType) {
        this(contentType, 100, 0, productType);
    }

    public QueryMyContentRequest(ContentType contentType, int count, int offset, int productType) {
        super();
        myContentType = contentType;
        myContentCount = count;
        myContentOffset = offset;
        myContentProductType = productType;
    }

    public String getMySubjectType() {
        return mySubjectType;
    }

    public void setMySubjectType(String mySubjectType) {
        this.mySubjectType = mySubjectType;
    }

    public ContentType getMyContentType() {
        return myContentType;
    }

    public void setMyContentType(ContentType contentType) {
        this.myContentType = contentType;
    }

    public int getCount() {
        return myContentCount;
    }

    public void setCount(int count) {
        this.myContentCount = count;
    }

    public int getOffset() {
        return myContentOffset;
    }

    public void setOffset(int offset) {
        this.myContentOffset = offset;
    }

    public String getOrder() {
        return myOrder;
    }

    public void setOrder(String order) {
        this.myOrder = order;
    }

    public Integer getProductType() {
        return myContentProductType;
    }

    public void setProductType(Integer productType) {
        this.myContentProductType = productType;
    }

    public static final Parcelable.Creator<QueryMyContentRequest> CREATOR = new Parcelable.Creator<QueryMyContentRequest>() {

        @Override
        public QueryMyContentRequest[] newArray(int size) {
            return new QueryMyContentRequest[size];
        }

        @Override
        public QueryMyContentRequest createFromParcel(Parcel source) {
            return new QueryMyContentRequest(source);
        }
    };

    public QueryMyContentRequest() {
        super();
    }

    /**
     * The order here is type, count, offset, order, product type, subject type, which is not the
     * declaration order; it only has to match writeToParcel. ContentType's class loader lets
     * readParcelable find that class.
     */
    public QueryMyContentRequest(Parcel source) {
        super(source);
        myContentType = source.readParcelable(ContentType.class.getClassLoader());
        myContentCount = source.readInt();
        myContentOffset = source.readInt();
        myOrder = source.readString();
        myContentProductType = (Integer) source.readValue(Integer.class.getClassLoader());
        mySubjectType = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null content type is written as a null marker and comes back null.
        dest.writeParcelable(myContentType, flags);
        dest.writeInt(myContentCount);
        dest.writeInt(myContentOffset);
        dest.writeString(myOrder);
        dest.writeValue(myContentProductType);
        dest.writeString(mySubjectType);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

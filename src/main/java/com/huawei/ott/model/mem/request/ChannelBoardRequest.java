/*
 * Builds a paged channel-board query, "ChannelBoardReq", from a query type, a page size (count), a
 * start offset, an optional order type and an optional content type. strict=true makes reading XML
 * fail if it contains elements this class does not map. In Parcel form the base-class data is
 * followed by the four ints and then the content type as a nested Parcelable.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.ContentType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ChannelBoardReq", strict = true)
public class ChannelBoardRequest extends BaseRequest implements Parcelable {

    @Element(name = "type", required = true)
    private int type; // 查询类型
    /**
     * count sets how many records make up one page and offset sets where that page starts; both
     * are primitives, so an unset one is sent as 0.
     */
    @Element(name = "count", required = true)
    private int count; // 每页记录数
    @Element(name = "offset", required = true)
    private int offset; // 分页索引，表示从第几条开始取
    /**
     * Although marked optional, orderType is a primitive int, so it is never null and is always
     * written to XML, as 0 when not set; contenttype is the only field that can actually be left
     * out.
     */
    @Element(name = "orderType", required = false)
    private int orderType; // 排序类型
    @Element(name = "contenttype", required = false)
    private ContentType contenttype; // 内容类型

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public ContentType getContenttype() {
        return contenttype;
    }

    public void setContenttype(ContentType contenttype) {
        this.contenttype = contenttype;
    }

    public ChannelBoardRequest() {

    }

    public ChannelBoardRequest(Parcel source) {
        super(source);
        type = source.readInt();
        count = source.readInt();
        offset = source.readInt();
        orderType = source.readInt();
        // readParcelable with ContentType's class loader pairs with writeParcelable; a null
        // content type comes back as null.
        contenttype = source.readParcelable(ContentType.class
                .getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The four ints are read back by position only, so their order here must match the
        // constructor; swapping count and offset would exchange them without any error.
        dest.writeInt(type);
        dest.writeInt(count);
        dest.writeInt(offset);
        dest.writeInt(orderType);
        dest.writeParcelable(contenttype, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ChannelBoardRequest> CREATOR = new Parcelable.Creator<ChannelBoardRequest>() {
        public ChannelBoardRequest[] newArray(int size) {
            return new ChannelBoardRequest[size];
        }

        public ChannelBoardRequest createFromParcel(Parcel source) {
            return new ChannelBoardRequest(source);
        }
    };
}

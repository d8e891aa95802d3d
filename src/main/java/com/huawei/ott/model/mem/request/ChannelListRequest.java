/*
 * Builds a channel-list query that Simple XML serializes under a ChannelListReq element, with the
 * paging, domain, content type and category values as optional children. Any of these values can
 * be left unset. The class is also a Parcelable, so it can be handed between Android components.
 * Its Parcel constructor reads, in order, the base request fields, the three Integers, the content
 * type and the category ID, which is the same order writeToParcel writes them.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.ContentType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ChannelListReq")
public class ChannelListRequest extends BaseRequest implements Parcelable {

    /**
     * The count, offset and domain are boxed Integers, so an unset value stays null and not zero.
     * Each is marked optional, so a null value does not make the request invalid.
     */
    @Element(name = "count", required = false)
    private Integer channelListCount;

    @Element(name = "offset", required = false)
    private Integer channelListOffset;

    @Element(name = "domain", required = false)
    private Integer channelDomain;

    @Element(name = "contenttype", required = false)
    private ContentType channelListContentType;

    @Element(name = "categoryid", required = false)
    private String channelListCategoryId;

    /**
     * This constructor sets only the paging values and the content type, so the domain and
     * category ID stay null until their setters are called.
     */
    public ChannelListRequest(final Integer channelListCount, final Integer channelListOffset, final ContentType channelListContentType) {
        super();
        this.channelListCount = channelListCount;
        this.channelListOffset = channelListOffset;
        this.channelListContentType = channelListContentType;
    }

    public ChannelListRequest() {
        super();
    }

    /**
     * The accessors are named after the XML elements (count, offset, domain, categoryId), not
     * after the longer field names they read and write.
     */
    public Integer getCount() {
        return channelListCount;
    }

    public void setCount(final Integer count) {
        this.channelListCount = count;
    }

    public Integer getOffset() {
        return channelListOffset;
    }

    public void setOffset(final Integer offset) {
        this.channelListOffset = offset;
    }

    public ContentType getChannelListContentType() {
        return this.channelListContentType;
    }

    public void setChannelListContentType(final ContentType channelListContentType) {
        this.channelListContentType = channelListContentType;
    }

    public String getCategoryId() {
        return this.channelListCategoryId;
    }

    public void setCategoryId(final String categoryId) {
        this.channelListCategoryId = categoryId;
    }

    public Integer getDomain() {
        return channelDomain;
    }

    public void setDomain(final Integer channelDomain) {
        this.channelDomain = channelDomain;
    }

    /**
     * readValue is used for the Integers because readInt cannot represent null; writeValue stores
     * a type marker with each value, so a null count comes back as null and not as 0.
     */
    public ChannelListRequest(final Parcel in) {
        super(in);
        this.channelListCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.channelListOffset = (Integer) in.readValue(Integer.class.getClassLoader());
        this.channelDomain = (Integer) in.readValue(Integer.class.getClassLoader());
        // The content type is itself a Parcelable, and it is read with its own class loader so the
        // Parcel can instantiate it; it must stay in the same position as writeParcelable in
        // writeToParcel.
        this.channelListContentType = in.readParcelable(ContentType.class.getClassLoader());
        this.channelListCategoryId = in.readString();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.channelListCount);
        dest.writeValue(this.channelListOffset);
        dest.writeValue(this.channelDomain);
        dest.writeParcelable(this.channelListContentType, flags);
        dest.writeString(this.channelListCategoryId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ChannelListRequest> CREATOR = new Parcelable.Creator<ChannelListRequest>() {

        @Override
        public ChannelListRequest[] newArray(final int size) {
            return new ChannelListRequest[size];
        }

        @Override
        public ChannelListRequest createFromParcel(final Parcel in) {
            return new ChannelListRequest(in);
        }
    };
}

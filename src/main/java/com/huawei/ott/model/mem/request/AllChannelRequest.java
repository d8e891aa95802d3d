/*
 * Asks for a channel list filtered by an optional domain number and an optional channel-namespace
 * string, as an "AllChannelReq" XML element. In Parcel form the base-class data comes first, then
 * domain and then the namespace, and the constructor reads them back in that order.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "AllChannelReq")
public class AllChannelRequest extends BaseRequest implements Parcelable {

    /**
     * Boxed Integer, so "not set" stays null and is omitted from the XML instead of being sent as
     * 0.
     */
    @Element(name = "domain", required = false)
    private Integer domain; // 域编号
    @Element(name = "channelNamespace", required = false)
    private String channelNamespace; // 此次请求的频道清单类型

    public AllChannelRequest() {

    }

    public AllChannelRequest(Parcel source) {
        super(source);
        // readValue restores a null domain as null; it must be paired with writeValue and not with
        // writeInt, whose layout differs.
        domain = (Integer) source
                .readValue(Integer.class.getClassLoader());
        channelNamespace = source.readString();
    }

    public Integer getDomain() {
        return domain;
    }

    public void setDomain(Integer domain) {
        this.domain = domain;
    }

    public String getChannelNamespace() {
        return channelNamespace;
    }

    public void setChannelNamespace(String channelNamespace) {
        this.channelNamespace = channelNamespace;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The domain goes before the namespace here, the same order the Parcel constructor reads
        // them.
        dest.writeValue(domain);
        dest.writeString(channelNamespace);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AllChannelRequest> CREATOR = new Parcelable.Creator<AllChannelRequest>() {
        public AllChannelRequest[] newArray(int size) {
            return new AllChannelRequest[size];
        }

        public AllChannelRequest createFromParcel(Parcel source) {
            return new AllChannelRequest(source);
        }
    };

}

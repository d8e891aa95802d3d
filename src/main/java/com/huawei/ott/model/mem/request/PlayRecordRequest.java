/*
 * Holds optional playback-record fields for a "PlayRecordReq" XML element, on top of BaseRequest's
 * fields, and flattens them into an Android Parcel. Every field is an optional String, so Simple
 * XML leaves out any that stay null. The Parcel constructor and writeToParcel must agree on order:
 * base fields first, then recordtype, channel, playtype, nextchannel and productId.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Without strict=false, Simple XML's default strict mode rejects elements that map to no field
 * when reading this root.
 */
@Root(name = "PlayRecordReq")
public class PlayRecordRequest extends BaseRequest implements Parcelable {

    @Element(name = "nextchannel",required = false)
    private String nextchannel;

    @Element(name = "playtype",required = false)
    private String playtype;

    @Element(name = "channel",required = false)
    private String channel;

    @Element(name = "recordtype",required = false)
    private String recordtype;

    @Element(name = "productId",required = false)
    private String productId;


    public String getRecordtype() {
        return recordtype;
    }

    public void setRecordtype(String recordtype) {
        this.recordtype = recordtype;
    }


    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getPlaytype() {
        return playtype;
    }

    public void setPlaytype(String playtype) {
        this.playtype = playtype;
    }

    public String getNextchannel() {
        return nextchannel;
    }

    public void setNextchannel(String nextchannel) {
        this.nextchannel = nextchannel;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public static final Parcelable.Creator<PlayRecordRequest> CREATOR = new Parcelable.Creator<PlayRecordRequest>() {

        public PlayRecordRequest[] newArray(int size) {
            return new PlayRecordRequest[size];
        }

        public PlayRecordRequest createFromParcel(Parcel source) {
            return new PlayRecordRequest(source);
        }
    };

    public PlayRecordRequest() {
        super();
    }

    /**
     * This order mirrors writeToParcel, not the declaration order. Append a new field at the same
     * position in both methods, or every later string shifts into the wrong field.
     */
    public PlayRecordRequest(Parcel source) {
        super(source);
        recordtype = source.readString();
        channel = source.readString();
        playtype=source.readString();
        nextchannel = source.readString();
        productId = source.readString();
    }

    /**
     * writeString keeps null as null, so an unset field reads back as null rather than as an empty
     * string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(recordtype);
        dest.writeString(channel);
        dest.writeString(playtype);
        dest.writeString(nextchannel);
        dest.writeString(productId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}

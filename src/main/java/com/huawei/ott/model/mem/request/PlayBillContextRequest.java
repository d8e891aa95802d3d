/*
 * Requests data for one channel, given by channelid, a type code and an optional date, as a
 * PlayBillContextReq XML document whose element names default to the field names. It also parcels
 * those three fields after the base class's data.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Epg get playbill context request 
 *
 */
@Root(name = "PlayBillContextReq")
public class PlayBillContextRequest extends BaseRequest implements Parcelable {

    @Element(required = true)
    String channelid;
    

    /**
     * A primitive int is never null, so this required element is always written, as 0 if setType
     * was never called.
     */
    @Element(required = true)
    int type;

    @Element(required = false)
    String date;
    

    public String getPlayBillChannelId() {
        return channelid;
    }
    

    public void setPlayBillChannelId(String playBillChannelId) {
        this.channelid = playBillChannelId;
    }
    

    public int getType() {
        return type;
    }
    

    public void setType(int type) {
        this.type = type;
    }
    

    public String getDate() {
        return date;
    }


    public void setDate(String date) {
        this.date = date;
    }
    

    public PlayBillContextRequest(){
        super();
    }

    public static final Parcelable.Creator<PlayBillContextRequest> CREATOR = new Parcelable.Creator<PlayBillContextRequest>() 
    {
        @Override
        public PlayBillContextRequest[] newArray(int size)
        {
            return new PlayBillContextRequest[size];
        }
        @Override
        public PlayBillContextRequest createFromParcel(Parcel source)
        {
            return new PlayBillContextRequest(source);
        }
    };

    /**
     * Reads back in the order writeToParcel writes: channel id, then type as a plain int, then
     * date. readString returns null wherever null was written.
     */
    public PlayBillContextRequest(Parcel in) {
        super(in);
        channelid = in.readString();
        type = in.readInt();
        date = in.readString();

    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(channelid);
        out.writeInt(type);
        out.writeString(date);
    }
    

    @Override
    public int describeContents() {
        return 0;
    }

   
}

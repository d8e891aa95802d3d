/*
 * Maps a ChannelListResp reply into a total count and a list of Channel nodes, and carries both
 * through parceling after the base fields.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.Channel;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "ChannelListResp", strict = false)
public class ChannelListResponse extends BaseResponse implements Parcelable {
    
    /**
     * An absent element leaves the int at 0, so 0 can mean either that no count was sent or that
     * the total really is zero.
     */
    @Element(name = "counttotal", required = false)
    private int countTotal;
    
    public int getChannelCountTotal() {
        return countTotal;
    }

    public void setChannelCountTotal(int countTotal) {
        this.countTotal = countTotal;
    }

    /**
     * This list is optional; when channellist is missing, the field stays null rather than empty.
     */
    @ElementList(name = "channellist", type = Channel.class, required = false)
    private List<Channel> channelList;

    public List<Channel> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<Channel> channelList) {
        this.channelList = channelList;
    }

    public ChannelListResponse (){}
    
    public ChannelListResponse (Parcel source){
        super(source);
        // The int must be read before the list because writeToParcel writes countTotal first. The
        // Channel class loader lets readArrayList rebuild the entries as Channel objects.
        countTotal = source.readInt();
        channelList = source.readArrayList(Channel.class.getClassLoader());
    }
    
    public static final Parcelable.Creator<ChannelListResponse> CREATOR = new Parcelable.Creator<ChannelListResponse>(){

        @Override
        public ChannelListResponse[] newArray(int size) {
            return new ChannelListResponse[size];
        }

        @Override
        public ChannelListResponse createFromParcel(Parcel source) {
            return new ChannelListResponse(source);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(countTotal);
        dest.writeList(channelList);
    }
	
}

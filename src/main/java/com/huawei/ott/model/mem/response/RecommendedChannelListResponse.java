/*
 * Holds a recommended channel reply read from the RecmChannelListResp root: an optional channel
 * list and a required total count, which Simple XML fills into the public fields. It can also be
 * sent through an Android Parcel, which is written and read in one fixed field order.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.Channel;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "RecmChannelListResp")
public class RecommendedChannelListResponse extends BaseResponse implements Parcelable {

    /**
     * 频道列表
     */
    @ElementList(required = false, type = Channel.class)
    public List<Channel> channellist;

    /**
     * 可用的频道数目
     */
    @Element(required = true)
    public int counttotal;

    public static final Creator<RecommendedChannelListResponse> CREATOR = new Creator<RecommendedChannelListResponse>() {

        @Override
        public RecommendedChannelListResponse[] newArray(int size) {
            return new RecommendedChannelListResponse[size];
        }

        @Override
        public RecommendedChannelListResponse createFromParcel(Parcel source) {
            return new RecommendedChannelListResponse(source);
        }

    };

    public RecommendedChannelListResponse() {
        super();
    }

    /**
     * Reads in the same order writeToParcel writes: base fields, then counttotal, then the list.
     * Swapping any two would misread every later value.
     */
    public RecommendedChannelListResponse(Parcel source) {
        super(source);
        counttotal = source.readInt();
        // Channel's class loader lets the Parcel rebuild each element, and a list written as null
        // comes back as null.
        channellist = source.readArrayList(Channel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      dest.writeInt(counttotal);
      dest.writeList(channellist);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}

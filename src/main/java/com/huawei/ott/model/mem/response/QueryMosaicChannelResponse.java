/*
 * Carries a mosaic channel query result: a count and a list of MosaicChannel nodes from
 * QueryMosaicChannelResp. A helper flattens every channel's MosaicConfig entries into one list of
 * channel ids. The Parcel layout is the parent's data, then the count, then the list, and the
 * Parcel constructor reads them in that order.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.MosaicChannel;
import com.huawei.ott.model.mem.node.MosaicConfig;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "QueryMosaicChannelResp")
public class QueryMosaicChannelResponse extends BaseResponse implements Parcelable {

	@Element(name = "counttotal", required = false)
	private int countTotal;

	public int getMosaicChannelCount() {
		return this.countTotal;
	}

	public void setMosaicChannelCount(int countTotal) {
		this.countTotal = countTotal;
	}

	@ElementList(name="mosaicChannels", required=false, type = MosaicChannel.class)
	private List<MosaicChannel> mosaicChannelList;

	public List<MosaicChannel> getMosaicChannelList() {
		return mosaicChannelList;
	}

	public void setMosaicChannelList(List<MosaicChannel> mosaicChannelList) {
		this.mosaicChannelList = mosaicChannelList;
	}

	/**
	 * Walks each channel and, within it, each MosaicConfig, appending its id, so two channels with
	 * configs [a, b] and [c] give [a, b, c]. Both the channel list and every config list must be
	 * non-null, since they are iterated directly. Duplicate ids are kept.
	 */
	public List<String> getChannelsIds() {
		List<String> ids = new ArrayList<String>();
		for (MosaicChannel mosaicChannel: getMosaicChannelList()) {
			List<MosaicConfig> list = mosaicChannel.getMocaicConfigList();
			for (MosaicConfig mc: list) {
				ids.add(mc.getMosaicChannelId());
			}
		}
		return ids;
	}

	public QueryMosaicChannelResponse() {
		super();
	}

	public static final Parcelable.Creator<QueryMosaicChannelResponse> CREATOR = new Parcelable.Creator<QueryMosaicChannelResponse>() {
		public QueryMosaicChannelResponse[] newArray(int size) {
			return new QueryMosaicChannelResponse[size];
		}

		public QueryMosaicChannelResponse createFromParcel(Parcel in) {
			return new QueryMosaicChannelResponse(in);
		}
	};

	public QueryMosaicChannelResponse(Parcel source) {
		super(source);
		// The count comes before the list here, matching writeToParcel.
		this.countTotal = source.readInt();
		this.mosaicChannelList = source.readArrayList(MosaicChannel.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(this.countTotal);
		dest.writeList(this.mosaicChannelList);
	}


}

/*
 * Receives the results of ChannelController queries: paged lists with their total count, single
 * channels by id, or an error code.
 */
package com.huawei.ott.controller.tv;

import com.huawei.ott.model.mem.node.Channel;

import java.util.List;

public interface ChannelCallbackInterface {
	public static final int QUERYCHANNEL_EXCEPTION = -1;
	void onQueryChannelListSuccess(int counttotal, List<Channel> channel);
	void onChannelException(int exceptionId);
	void onQueryChannelByIdSuccess(Channel channel);
	void onQueryChannelListByIdSuccess(int counttotal,List<Channel> list);
}

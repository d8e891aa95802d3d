package com.huawei.ott.controller.tv;

import com.huawei.ott.model.mem.node.Channel;

import java.util.List;

/**
 * The interface of task getChannelOrderContentRequestTask (callback)
 * 
 * 
 */
public interface PurchasedCallbackInterface {

	/**
	 * This is the code passed to onException when queryPurchasedChannelList fails. It is the only
	 * error code this interface defines.
	 */
	int GET_PURCHASED_CHANNEL_LIST_BY_ID_EXCEPTION = 70000;

	/**
	 * The callback of getChannelOrderContentRequestTask
	 * 
	 * @param channelList
	 *            the channels the user has purchased
	 * @return int
	 */
	int getPurchasedChannelList(List<Channel> channelList);

	/**
	 * The callback of GetPurchasedChannelListById,the total num of purchased
	 * channel
	 * 
	 * count
	 * 
	 */
	int getPurchasedChannelTotalSize(int count);

	/**
	 * The callback of failure
	 * 
	 * @param errorcode
	 *            errorcode
	 */
	void onException(int errorcode);
}

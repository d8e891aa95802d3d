/*
 * Contract for channel queries by page, by id and by category, each returning a task id.
 */
package com.huawei.ott.controller.tv;

import com.huawei.ott.controller.base.BaseControllerInterface;

public interface ChannelControllerInterface extends BaseControllerInterface {

	public int queryChannelList(int count, int offset);

	public int queryChannelById(String channelId);

	public int queryChannelListById(String channelCategoryID, int count, int offset);

}

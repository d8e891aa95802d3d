/*
 * Declares the playbill queries a controller offers; each one starts work and returns an int,
 * which PlaybillController returns as the id of the task it started.
 */
package com.huawei.ott.controller.tv;

import com.huawei.ott.controller.base.BaseControllerInterface;
import com.huawei.ott.model.mem.node.Channel;

import java.util.List;

/**
 * The interface of TvPlayBillController
 * 
 * 
 */
public interface PlaybillControllerInterface extends BaseControllerInterface {

	public int queryPlaybillListById(List<String> playBillIds,
			int playBillState);

	public int queryPlaybillListById(String playBillId);

	int queryPlaybillList(String channelId, String channelSpaceString,
			final String beginTime, String endTime, final int playBillState);

	/**
	 * PlaybillController forwards isFillProgram to the request unchanged; the other parameters
	 * match the overload above.
	 */
	int queryPlaybillList(String channelId, String channelSpaceString,
			final String beginTime, String endTime, final int playBillState,
			int isFillProgram);

	int queryCurrentPlaybillList(List<Channel> channelList, String beginTime);

	int queryPlayBillContext(List<Channel> channelList, String date,
			int playBillState);

}

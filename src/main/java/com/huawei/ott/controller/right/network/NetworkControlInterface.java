/*
 * Declares yes-or-no network checks for a channel and for a VOD.
 */
package com.huawei.ott.controller.right.network;

import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.Vod;

public interface NetworkControlInterface {

	public boolean networkChannel(Channel channel);
	
	public boolean networkVod(Vod vod);
	
}

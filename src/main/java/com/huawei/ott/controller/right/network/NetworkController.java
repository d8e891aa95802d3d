/*
 * Implements the network checks by allowing everything: both methods return true for any channel
 * or VOD, null included.
 */
package com.huawei.ott.controller.right.network;

import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.Vod;

public class NetworkController extends BaseController implements NetworkControlInterface {
	

	@Override
	public boolean networkChannel(Channel channel) {
		return true;
	}

	@Override
	public boolean networkVod(Vod vod) {
		return true;
	}

	
	
}

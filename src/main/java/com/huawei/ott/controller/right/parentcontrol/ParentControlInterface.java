/*
 * Declares parental-control checks for a channel, a VOD and a play bill, each answering true when
 * the content may be shown.
 */
package com.huawei.ott.controller.right.parentcontrol;

import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.Vod;

public interface ParentControlInterface {

	public boolean parentControlChannel(Channel channel);
	
	public boolean parentControlVod(Vod vod);
	
	public boolean parentControlPlayBill(PlayBill playBill);
	

	
}

/*
 * Declares the PIN session operations; each request method returns the int from task registration,
 * and querySubscriberExByProfile chooses which query to run.
 */
package com.huawei.ott.controller.right.parentcontrol;

import com.huawei.ott.controller.base.BaseControllerInterface;
import com.huawei.ott.model.mem.node.MultiProfile;

public interface PinSessionControllerInterface extends BaseControllerInterface {
	int queryProfile(int type,int count,int offset);
	int querySubscriberEx();
	int querySubscriberEx(String profileId);
	int updateSubscriberEx(String pinValue);
	void querySubscriberExByProfile(MultiProfile profile);
	
	
}

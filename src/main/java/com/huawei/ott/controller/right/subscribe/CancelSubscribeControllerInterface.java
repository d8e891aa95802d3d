/*
 * Declares the one entry point for cancelling a subscription, which returns the id of the started
 * task.
 */
package com.huawei.ott.controller.right.subscribe;

import com.huawei.ott.controller.base.BaseControllerInterface;
import com.huawei.ott.model.mem.request.CancelSubscribeRequest;

public interface CancelSubscribeControllerInterface extends BaseControllerInterface{
	
	public int cancelSubscribe(CancelSubscribeRequest cancelsubscriberequest);

}

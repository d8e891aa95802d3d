package com.huawei.ott.controller.right.subscribe;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.mem.response.CancelSubscribeResponse;

public interface CancelSubscribeCallbackInterface {

	/**
	 * Passed to onException when the cancel request throws. It has the same value as
	 * SubscribeCallbackInterface.SUBSCRIBE_NET_ACCESS_FAIL.
	 */
	public static final int SUBSCRIBE_NET_ACCESS_FAIL = -35001;

	/**
	 * Cancel subscribe success, then deal with subscription has been canceled.
	 * @param cancelSubscribeResponse
	 */
	void onCancelSubscribeSuccess(CancelSubscribeResponse cancelSubscribeResponse);

	void onCancelSubscribeFailed(ErrorStringNode error);
	
	void onException(int state);

}

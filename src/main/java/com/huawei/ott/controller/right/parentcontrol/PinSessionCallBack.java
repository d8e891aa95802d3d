/*
 * Receives PIN session results: the queried PIN value, update success, failures with an error
 * node, or an exception message.
 */
package com.huawei.ott.controller.right.parentcontrol;

import com.huawei.ott.controller.errorcode.ErrorStringNode;

public interface PinSessionCallBack {
	void querySubscriberExSuccess(String session);
	void querySubscriberExFailed(ErrorStringNode node);
	void updateSubscriberExSuccess();
	void updateSubscriberExFailed(ErrorStringNode node);
	void onException(String msg);
}

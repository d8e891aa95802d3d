/*
 * Callback contract for subscribe results, together with the codes SubscribeController uses to
 * route them: SUBSCRIBE_NET_ACCESS_FAIL goes to onException, and NOT_HAVE_ENOUGH_BALANCE and
 * SUBSCRIPTION_FAILED are compared with the error code to choose onSubscribeBalanceFailed.
 */
package com.huawei.ott.controller.right.subscribe;

import com.huawei.ott.controller.errorcode.ErrorStringNode;

public interface SubscribeCallbackInterface {
	public static final int SUBSCRIBE_NET_ACCESS_FAIL = -35001;
	
	public static final int SUBSCRIBE_FAIL = 35001;
	
	public static final int SUBSCRIBE_CHECK_PASSWORD_FAIL=37001;
	
	public static final int NOT_HAVE_ENOUGH_BALANCE =   117637892;
	
	public static final int SUBSCRIPTION_FAILED   =     117637121;
	
	void onSubscribeSuccess(boolean isCheckPwd);
	
	void onSubscribeFailed(ErrorStringNode errorNode);
	
	void onException(int state);
	
	void onSubscribeBalanceFailed(ErrorStringNode errorNode);

	public void onSubscribedOriginFailed();
	
}

/*
 * Callbacks through which the lock controller reports the locked channels and categories it
 * fetched, the outcome of an unlock request, or a task exception.
 */
package com.huawei.ott.controller.more.lock;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.mem.node.Category;
import com.huawei.ott.model.mem.node.Channel;

import java.util.List;

public interface LockCallbackInterface {

	void onException(int taskId);

	void getAllLockSucceed(List<Channel> channellist,
			List<Category> subjectlist);

	/**
	 * 解锁成功
	 */
	void unLockContentSucceed();

	/**
	 * 解锁失败
	 * 
	 * @param errorCode
	 * @param errorNode
	 */
	void unLockContentFailed(int errorCode, ErrorStringNode errorNode);
}

/*
 * Lock operations offered to screens: fetching every locked channel and category, and unlocking
 * given channels or categories, with results arriving through the lock callback.
 */
package com.huawei.ott.controller.more.lock;

import com.huawei.ott.controller.base.BaseControllerInterface;
import com.huawei.ott.model.mem.node.Category;
import com.huawei.ott.model.mem.node.Channel;

import java.util.List;

public interface LockControllerInterface extends BaseControllerInterface {

	int getAllLock();

	int unLockChannelListContent(List<Channel> list);

	int unLockCategoryList(List<Category> list);

}

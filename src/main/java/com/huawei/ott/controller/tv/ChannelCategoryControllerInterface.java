/*
 * Contract for requesting the live channel category list page by page, returning a task id.
 */
package com.huawei.ott.controller.tv;

import com.huawei.ott.controller.base.BaseControllerInterface;

public interface ChannelCategoryControllerInterface extends BaseControllerInterface{
	
	public int queryChannelCategoryList(int count, int offset);
	
}

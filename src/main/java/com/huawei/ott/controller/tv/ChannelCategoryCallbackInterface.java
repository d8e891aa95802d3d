/*
 * Receives the channel category list or an error code from ChannelCategoryController, and holds
 * the content type sent in requests.
 */
package com.huawei.ott.controller.tv;

import com.huawei.ott.model.mem.node.Category;

import java.util.List;

public interface ChannelCategoryCallbackInterface {
	public static final String CONTENTTYPE_CHANNEL = "CHANNEL";
	public static final int GET_CHANNEL_CATEGORY_LIST_BY_ID_EXCEPTION = 60000;

	void getChannelCategoryList(List<Category> categoryList);

	void onException(int waitingForCallbackId);
}

/*
 * Receives the outcomes of favourite channel operations: add or delete success or failure, a check
 * result, the queried list, or an exception id.
 */
package com.huawei.ott.controller.tv;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.mem.node.Channel;

import java.util.List;

public interface FavoriteCallbackInterface {
	/**
	 * Result codes for favourite operations, with 0 for success and -1 for an exception.
	 */
	public static final int FAVORITE_MANAGEMENT_SUCCESS = 0;
	public static final int FAVORITE_MANAGEMENT_EXCEPTION = -1;
	void onAddFavoriteFailed(ErrorStringNode errorStringNode);
	void onAddFavoriteSuccess();
	void onCheckFavoriteSuccess(boolean actual);
	void onDeleteFavoriteFailed(ErrorStringNode errorStringNode);
	void onDeleteFavoriteSuccess();
	void onFavoriteException(int exceptionId);
	void onQueryFavoriteSuccess(List<Channel> list);
}

/*
 * Requests, through MemService, the category list for the live channel category id and passes it
 * to a ChannelCategoryCallbackInterface. queryChannelCategoryList looks up that id in the current
 * session's custom configuration. queryChannelCategoryListById then builds a CategoryListRequest
 * with content type CHANNEL and temporary buffer caching, and runs it as a registered asynchronous
 * task. The caller gets the task id back at once. The list arrives later through
 * getChannelCategoryList, or a failure arrives through onException with
 * GET_CHANNEL_CATEGORY_LIST_BY_ID_EXCEPTION.
 */
package com.huawei.ott.controller.tv;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.Category;
import com.huawei.ott.model.mem.node.CustomConfig;
import com.huawei.ott.model.mem.request.CacheType;
import com.huawei.ott.model.mem.request.CategoryListRequest;
import com.huawei.ott.model.mem.response.CategoryListResponse;
import com.huawei.ott.utils.DebugLog;

import java.util.List;

public class ChannelCategoryController extends BaseController implements
		ChannelCategoryControllerInterface {
	protected static final String TAG = "ChannelCategoryController";
	protected ChannelCategoryCallbackInterface channelCategoryCallbackInterface = null;
	protected Context context = null;
	protected MemService service = null;

	protected SessionService sessionService = null;

	public ChannelCategoryController(Context contetxt,
			ChannelCategoryCallbackInterface channelCategoryCallbackInterface) {
		this.channelCategoryCallbackInterface = channelCategoryCallbackInterface;
		context = contetxt;
		service = MemService.getInstance();
		sessionService = SessionService.getInstance();
	}

	/**
	 * count and offset go unchanged into the request; no bounds are checked here.
	 */
	public int queryChannelCategoryList(int count, int offset) {
		String channelCategoryID = "";
		// Without a session or custom config, the id keeps its initial empty value and the request
		// is still sent.
		if (sessionService.getSession() != null
				&& sessionService.getSession().getCustomConfig() != null) {
			CustomConfig config = sessionService.getSession().getCustomConfig();
			channelCategoryID = config.getLiveCategoryId();
		}
		DebugLog.debug(TAG, "queryChannelCategoryList channelCategoryID="
				+ channelCategoryID);
		return queryChannelCategoryListById(channelCategoryID, count, offset);
	}

	private int queryChannelCategoryListById(final String categoryId,
			final int count, final int offset) {
		BaseAsyncTask<CategoryListResponse> task = new BaseAsyncTask<CategoryListResponse>(
				context) {

			@Override
			public CategoryListResponse call() {
				CategoryListRequest req = new CategoryListRequest();
				req.setCategoryId(categoryId);
				req.setType(ChannelCategoryCallbackInterface.CONTENTTYPE_CHANNEL);
				req.setOffset(offset);
				req.setCount(count);
				req.setBufferCacheType(CacheType.CACHE_TEMP);
				return service.getCategoryList(req);
			}

			@Override
			protected void onSuccess(CategoryListResponse response) {
				List<Category> list = response.getCategorylist();
				// The total is only logged; the callback receives the list alone, which may be
				// null.
				int counttotal = response.getCategoryCounttotal();
				DebugLog.debug(TAG, "queryChannelCategoryListById size="
						+ (list == null ? 0 : list.size()) + ",counttotal="
						+ counttotal);
				channelCategoryCallbackInterface.getChannelCategoryList(list);
			}

			@Override
			protected void handleOnException(Exception exception) {
				DebugLog.printException(exception);
				channelCategoryCallbackInterface
						.onException(ChannelCategoryCallbackInterface.GET_CHANNEL_CATEGORY_LIST_BY_ID_EXCEPTION);
			}

		};

		// The task is started first, and the id that registeTask returns is what
		// queryChannelCategoryList hands back to its caller.
		task.execute();
		return registeTask(task);
	}

}

/*
 * Runs lock queries and unlock requests as background tasks and reports every result through the
 * callback given at construction. getAllLock turns the cached lock map into one content-details
 * request and hands the channel and category lists from the answer to the callback. Both unlock
 * methods go through unLockList, which sends one DELETE lock request whose content ids are joined
 * from the list by a per-type getter. Each started task is registered with the base controller,
 * and the value registeTask returns is handed back to the caller.
 */
package com.huawei.ott.controller.more.lock;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemCacheData;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.mem.node.Category;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.Content;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.request.LockMgmtRequest;
import com.huawei.ott.model.mem.response.ContentDetailResponse;
import com.huawei.ott.model.mem.response.LockMgmtResponse;
import com.huawei.ott.utils.CollectionUtils;
import com.huawei.ott.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LockController extends BaseController implements
		LockControllerInterface {
	private static final String TAG = "LockController";

	private Context context = null;
	private MemService service = null;
	private LockCallbackInterface callbackInterface;

	public LockController(Context context, LockCallbackInterface callback) {
		super();
		this.context = context;
		this.service = MemService.getInstance();
		callbackInterface = callback;
	}

	@Override
	public int getAllLock() {
		// 节目及专题id
		BaseAsyncTask<ContentDetailResponse> getLockDetailTask = new BaseAsyncTask<ContentDetailResponse>(
				context) {

			@Override
			public ContentDetailResponse call() {
				MemCacheData cacheData = MemCacheData.getInstance();
				// The map values are copied into a new list before the request; an empty lock map
				// still sends a request, with an empty list.
				Map<String, Content> lockMap = cacheData.getCachedLockMap();
				List<Content> listContent = new ArrayList<Content>(
						lockMap.values());
				ContentDetailResponse res = service
						.getContentDetails(listContent);

				return res;
			}

			@Override
			protected void onSuccess(ContentDetailResponse res) {
				List<Channel> listChannel = res.getDetailChannelList();
				List<Category> listVod = res.getDetailCategoryList();

				callbackInterface.getAllLockSucceed(listChannel, listVod);
			}

			@Override
			protected void handleOnException(Exception exceptionGetLock) {
				// Exceptions are reported with 0 as the task id, not the id returned by
				// registeTask.
				callbackInterface.onException(0);
				DebugLog.printException(TAG, exceptionGetLock);
			}
		};

		getLockDetailTask.execute();
		return registeTask(getLockDetailTask);
	}

	/**
	 * Keeps the entries whose content type equals the given type, in input order; a null input
	 * list yields an empty list.
	 */
	List<Content> getContentByType(List<Content> input, ContentType type) {
		List<Content> ret = new ArrayList<Content>();
		if (null != input) {
			for (Content temp : input) {
				if (temp.getContentType().equals(type)) {
					ret.add(temp);
				}
			}
		}
		return ret;
	}

	@Override
	public int unLockChannelListContent(List<Channel> list) {
		// Channels are identified to the server by getId.
		return unLockList(list, ContentType.CHANNEL, new CollectionUtils.NameGetor<Channel>() {

			@Override
			public String getName(Channel item) {
				return item.getId();
			}
		});
	}

	@Override
	public int unLockCategoryList(List<Category> list) {
		// Categories go out as SUBJECT content and are identified by getCategoryId rather than an
		// id getter.
		return unLockList(list, ContentType.SUBJECT, new CollectionUtils.NameGetor<Category>() {

			@Override
			public String getName(Category item) {
				return item.getCategoryId();
			}
		});
	}

	public <T> int unLockList(final List<T> list, final ContentType type,
			final CollectionUtils.NameGetor<T> getor) {
		// Stays -1 when the list is null or empty, in which case no task is started and no
		// callback fires.
		int ret = -1;
		if (null != list && !list.isEmpty()) {
			BaseAsyncTask<LockMgmtResponse> unLockMgmtTask = new BaseAsyncTask<LockMgmtResponse>(
					context) {

				private ErrorStringNode errorNode = null;

				@Override
				public LockMgmtResponse call() {
					LockMgmtRequest request = new LockMgmtRequest();
					request.setAction("DELETE");
					request.setLockContenttype(type);
					// The ids of all items are joined into one string by
					// CollectionUtils.listToString, so a single request unlocks the whole list.
					request.setLockContentid(CollectionUtils.listToString(list,
							getor));

					LockMgmtResponse lockMgmtResponse = service
							.managerLock(request);
					// On failure the error node is looked up from the response's mem type and
					// error code, and the response is nulled so onSuccess takes the failure
					// branch.
					if (!lockMgmtResponse.isSuccess()) {
						errorNode = ErrorCode.findError(
								lockMgmtResponse.getMemType(),
								lockMgmtResponse.getErrorCode());
						lockMgmtResponse = null;
					}

					return lockMgmtResponse;
				}

				@Override
				protected void onSuccess(LockMgmtResponse response) {
					// Success needs both a non-null response and retCode 0; if isSuccess held but
					// retCode was not 0, errorNode is still null when the failure is reported.
					if (null != response && 0 == response.getRetCode()) {
						callbackInterface.unLockContentSucceed();
					} else {
						callbackInterface.unLockContentFailed(0, errorNode);
					}
				}

				@Override
				protected void handleOnException(Exception exceptionUnLock) {
					callbackInterface.onException(0);
					DebugLog.printException(TAG, exceptionUnLock);
				}
			};
			unLockMgmtTask.execute();
			ret = registeTask(unLockMgmtTask);
		}

		return ret;
	}

}

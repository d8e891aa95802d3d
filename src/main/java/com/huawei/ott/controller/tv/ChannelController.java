/*
 * Answers channel queries for a ChannelCallbackInterface, reading the locally stored channel table
 * first and falling back to MemService. queryChannelList and queryChannelById each create one task
 * id and chain two asynchronous tasks under it. The first is a ChannelStore read whose onSuccess
 * serves the request from the local rows. The second runs if those rows are empty or the read
 * throws: a MemService request registered under the same id. Only the MemService step reports
 * QUERYCHANNEL_EXCEPTION and cancels the id. queryChannelListById skips the local store and
 * queries MemService by category.
 */
package com.huawei.ott.controller.tv;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.model.mem.cache.ChannelStore;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.request.CacheType;
import com.huawei.ott.model.mem.request.ChannelListRequest;
import com.huawei.ott.model.mem.response.ChannelListResponse;
import com.huawei.ott.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class ChannelController extends BaseController implements ChannelControllerInterface {
	protected static final String TAG = "ChannelController";
	/**
	 * Shared MemService instance used by every remote query here.
	 */
	protected MemService service = null;
	protected Context context;
	protected ChannelCallbackInterface channelCallbackInterface;

	public ChannelController(Context context, ChannelCallbackInterface channelCallbackInterface) {
		super();
		this.context = context;
		this.channelCallbackInterface = channelCallbackInterface;
		service = MemService.getInstance();
	}

	/**
	 * Returns before any data arrives; results come later through channelCallbackInterface.
	 */
	public int queryChannelList(int count, int offset) {
		final int taskId = generateTaskId();
		queryChannelListFromDB(taskId, count, offset);
		return taskId;
	}

	public int queryChannelById(String channelId) {
		final int taskId = generateTaskId();
		queryChannelByIdFromDB(taskId, channelId);
		return taskId;
	}

	protected void queryChannelListFromDB(final int taskId, final int count, final int offset) {
		BaseAsyncTask<List<Channel>> task = new BaseAsyncTask<List<Channel>>(context) {
			@Override
			public List<Channel> call() {
				final ChannelStore channelStore = new ChannelStore(context);
				// get channel from db
				List<Channel> channelList = channelStore.getAllChannels();
				return channelList;
			}

			@Override
			protected void onSuccess(List<Channel> channelList) {
				if (channelList != null && !channelList.isEmpty()) {
					int totalCount = channelList.size();
					// A count of -1 returns the whole stored list, with its size as the total.
					if (count == -1) {
						channelCallbackInterface.onQueryChannelListSuccess(totalCount,
								channelList);
					} else {
						// Slices the list in memory. For offset 2, count 3 and 4 stored channels,
						// i runs 2, 3 and 4; index 4 is skipped, so two channels are returned with
						// a total of 4. An offset past the end yields an empty list, which is
						// still reported as success.
						List<Channel> tmpChannelList = new ArrayList<Channel>();
						int size = offset + count;
						for (int i = offset; i < size; i++) {
							if (i < totalCount) {
								tmpChannelList.add(channelList.get(i));
							}
						}
						channelCallbackInterface.onQueryChannelListSuccess(totalCount,
								tmpChannelList);
					}
				} else {
					// An empty local table is treated as a miss, and the same paging values are
					// sent to MemService.
					queryChannelListFromMem(taskId, count, offset);
				}
			}

			@Override
			protected void handleOnException(Exception exception) {
				// A failed local read is not reported; the MemService attempt decides the outcome.
				queryChannelListFromMem(taskId, count, offset);
			}
		};
		// Registered under the caller's id before execute; the fallback task registers under the
		// same id.
		registeTask(taskId, task);
		task.execute();
	}

	protected void queryChannelListFromMem(final int taskId, final int count, final int offset) {
		BaseAsyncTask<ChannelListResponse> task = new BaseAsyncTask<ChannelListResponse>(context) {
			@Override
			public ChannelListResponse call() {
				ChannelListRequest request = new ChannelListRequest(count, offset,
						ContentType.CHANNEL);
				ChannelListResponse response = service.getChannelList(request);
				return response;
			}

			@Override
			protected void onSuccess(ChannelListResponse response) {
				// The total comes from the response, not from the size of the list.
				int counttotal = response.getChannelCountTotal();
				List<Channel> channelList = response.getChannelList();
				channelCallbackInterface.onQueryChannelListSuccess(counttotal, channelList);
			}

			@Override
			protected void handleOnException(Exception exception) {
				channelCallbackInterface.onChannelException(ChannelCallbackInterface.QUERYCHANNEL_EXCEPTION);
				// The task id is cancelled after the error is reported, which ends the chain for
				// this request.
				cancelTask(taskId);
			}
		};
		registeTask(taskId, task);
		task.execute();
	}

	protected void queryChannelByIdFromDB(final int taskId, final String channelId) {
		BaseAsyncTask<List<Channel>> task = new BaseAsyncTask<List<Channel>>(context) {
			@Override
			public List<Channel> call() {
				final ChannelStore channelStore = new ChannelStore(context);
				// get channel from db
				List<Channel> channelList = channelStore.getAllChannels();
				return channelList;
			}

			@Override
			protected void onSuccess(List<Channel> channelList) {
				// A non-empty table with no matching id reports null instead of asking MemService;
				// only an empty table or an exception falls back.
				if (channelList != null && !channelList.isEmpty()) {
					Channel channel = null;
					for (Channel tmpChannel : channelList) {
						// Compares ids with equals, so the first matching row wins.
						if (channelId.equals(tmpChannel.getId())) {
							channel = tmpChannel;
							break;
						}
					}
					channelCallbackInterface.onQueryChannelByIdSuccess(channel);
				} else {
					queryChannelByIdFromMEM(taskId, channelId);
				}
			}

			@Override
			protected void handleOnException(Exception exception) {
				queryChannelByIdFromMEM(taskId, channelId);
			}
		};
		registeTask(taskId, task);
		task.execute();

	}

	/**
	 * Starts a remote lookup directly, with a fresh id that is not returned to the caller.
	 */
	public void queryChannelByIdFromMEM(String channelId) {
		final int taskId = generateTaskId();
		queryChannelByIdFromMEM(taskId, channelId);

	}

	public void queryChannelByIdFromMEM(final int taskId, final String channelId) {
		BaseAsyncTask<List<Channel>> task = new BaseAsyncTask<List<Channel>>(context) {
			@Override
			public List<Channel> call() {
				final List<String> channelIdList = new ArrayList<String>();
				channelIdList.add(channelId);
				// The single id is wrapped in a list, and only the first channel returned is used.
				List<Channel> channelList = service.getChannelDetails(channelIdList);
				return channelList;
			}

			@Override
			protected void onSuccess(List<Channel> channelList) {
				Channel channel = null;
				// A null or empty response is reported as a null channel, not as an error.
				if (channelList == null || channelList.isEmpty()) {
				} else {
					channel = channelList.get(0);
				}
				channelCallbackInterface.onQueryChannelByIdSuccess(channel);
			}

			@Override
			protected void handleOnException(Exception exception) {
				channelCallbackInterface.onChannelException(ChannelCallbackInterface.QUERYCHANNEL_EXCEPTION);
				cancelTask(taskId);
			}
		};
		registeTask(taskId, task);
		task.execute();
	}

	/**
	 * Unlike queryChannelList, there is no local lookup and no fallback. The request filters by
	 * category with temporary buffer caching, and the id comes from registeTask after execute.
	 */
	public int queryChannelListById(final String channelCategoryID, final int count,
			final int offset) {
		DebugLog.debug(TAG, "queryChannelListById: offset=" + offset + " count=" + count
				+ " channelCategoryID=" + channelCategoryID);
		BaseAsyncTask<ChannelListResponse> task = new BaseAsyncTask<ChannelListResponse>(context) {
			@Override
			public ChannelListResponse call() {

				ChannelListRequest req = new ChannelListRequest();
				req.setCategoryId(channelCategoryID);
				req.setOffset(offset);
				req.setCount(count);
				req.setChannelListContentType(ContentType.CHANNEL);
				req.setBufferCacheType(CacheType.CACHE_TEMP);
				return service.getChannelList(req);
			}

			@Override
			protected void onSuccess(ChannelListResponse response) {
				List<Channel> list = response.getChannelList();

				int counttotal = response.getChannelCountTotal();
				DebugLog.debug(TAG, "queryChannelListById size=" + (list == null ? 0 : list.size())
						+ ",counttotal=" + counttotal);
				channelCallbackInterface.onQueryChannelListByIdSuccess(counttotal, list);
			}

			@Override
			protected void handleOnException(Exception exception) {
				// The failure is logged and reported, but no task is cancelled here.
				DebugLog.printException(exception);
				channelCallbackInterface
						.onChannelException(ChannelCallbackInterface.QUERYCHANNEL_EXCEPTION);
			}
		};

		task.execute();
		return registeTask(task);
	}
}

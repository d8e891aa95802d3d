/*
 * Filters channels into either the catch-up set (isIstTod) or the subscribed set
 * (isChannelSubscribed) and hands them to a CacheCallbackInterface.
 * queryChannelListCatchUpOrSubscribed first reads every channel stored locally through
 * ChannelStore. When that filter leaves nothing, it starts queryChannelListFromMem, which asks
 * MemService for the channel list and applies the same filter. The callback therefore gets a
 * result from one source only: the local result through onSuccess when it is non-empty, otherwise
 * whatever the MemService query delivers, which may be an empty list. Errors in either step are
 * reported as ChannelCallbackInterface.QUERYCHANNEL_EXCEPTION.
 */
package com.huawei.ott.controller.tv;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.model.mem.cache.ChannelStore;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.request.ChannelListRequest;
import com.huawei.ott.model.mem.response.ChannelListResponse;
import com.huawei.ott.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class CacheChannelController extends BaseController implements CacheControllerInterface {
	protected static final String TAG = "CacheChannelController";
	/**
	 * Shared MemService instance, used only for the remote channel query.
	 */
	protected MemService service = null;
	protected Context context;
	protected CacheCallbackInterface cacheCallbackInterface;

	public CacheChannelController(Context context, CacheCallbackInterface cacheCallbackInterface) {
		super();
		this.context = context;
		this.cacheCallbackInterface = cacheCallbackInterface;
		service = MemService.getInstance();
	}

	/**
	 * Returns the id that registeTask assigns to the local-store task.
	 */
	public int queryChannelListCatchUpOrSubscribed(final boolean isCatchUpOrSubscribed) {

		BaseAsyncTask<List<Channel>> task = new BaseAsyncTask<List<Channel>>(context) {
			@Override
			public List<Channel> call() {
				final ChannelStore channelStore = new ChannelStore(context);
				// get channel from db
				List<Channel> channelList = channelStore.getAllChannels();
				// temp for save channelList
				List<Channel> tmpChannelList = new ArrayList<Channel>();
				if (channelList != null && !channelList.isEmpty()) {
					if (isCatchUpOrSubscribed) {
						// get catch-up channel list
						for (Channel channel : channelList) {
							if (channel.isIstTod()) {
								tmpChannelList.add(channel);
							}
						}
					} else {
						// get subscribed channel list
						for (Channel channel : channelList) {
							if (channel.isChannelSubscribed()) {
								tmpChannelList.add(channel);
							}
						}
					}
				}
				// The fallback is started from inside call(), before onSuccess runs. onSuccess
				// then sees the empty list and stays silent, leaving the MemService task to report
				// the result.
				if (tmpChannelList == null || tmpChannelList.isEmpty()) {
					DebugLog.info(TAG, "queryChannelListFromMem");
					// A count of -1 with an offset of 0 is passed unchanged into the
					// ChannelListRequest.
					queryChannelListFromMem(-1, 0, isCatchUpOrSubscribed);
				}
				return tmpChannelList;
			}

			@Override
			protected void onSuccess(
					List<Channel> channelList) {
				// An empty result is not passed on here, because the fallback query already
				// started in call() handles that case.
				if (channelList != null && !channelList.isEmpty()) {
					DebugLog.info(TAG, "queryChannelList from cache success");
					cacheCallbackInterface.cacheSuccess(channelList);
				}

			}

			@Override
			protected void handleOnException(Exception exception) {
				DebugLog.printException(TAG, exception);
				cacheCallbackInterface
						.onChannelException(ChannelCallbackInterface.QUERYCHANNEL_EXCEPTION);
			}
		};
		task.execute();
		return this.registeTask(task);
	}

	/**
	 * Can also be called directly. Unlike the local path, it calls cacheSuccess every time it
	 * succeeds, even with an empty list when no channel matches or the response holds no channels.
	 */
	public void queryChannelListFromMem(final int count, final int offset,
			final boolean isCatchUpOrSubscribed) {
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
				DebugLog.info(TAG, "queryChannelList from MEM success");
				List<Channel> channelList = response.getChannelList();
				// temp for save channelList
				List<Channel> tmpChannelList = new ArrayList<Channel>();
				if (channelList != null && !channelList.isEmpty()) {
					if (isCatchUpOrSubscribed) {
						// get catch-up channel list
						for (Channel channel : channelList) {
							if (channel.isIstTod()) {
								tmpChannelList.add(channel);
							}
						}
					} else {
						// get subscribed channel list
						for (Channel channel : channelList) {
							if (channel.isChannelSubscribed()) {
								tmpChannelList.add(channel);
							}
						}
					}

				}
				cacheCallbackInterface.cacheSuccess(tmpChannelList);
			}

			@Override
			protected void handleOnException(Exception exception) {
				// Unlike the local-store path, the exception is not logged before it is reported.
				cacheCallbackInterface
						.onChannelException(ChannelCallbackInterface.QUERYCHANNEL_EXCEPTION);
			}
		};
		task.execute();
	}
}

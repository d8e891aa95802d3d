/*
 * Looks up the channels the user owns through two service calls in one asynchronous task and
 * reports them to a PurchasedCallbackInterface. queryMyContent returns one page of channel
 * content, count items from offset, along with the total. The total is reported at once, then
 * getContentDetails turns the page into Channel objects that reach getPurchasedChannelList. Any
 * exception reports a single error code.
 */
package com.huawei.ott.controller.tv;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.Content;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.request.QueryMyContentRequest;
import com.huawei.ott.model.mem.response.ContentDetailResponse;
import com.huawei.ott.model.mem.response.QueryMyContentResponse;
import com.huawei.ott.utils.DebugLog;

import java.util.List;

/**
 * Get user order business implementation
 * 
 * 
 */
public class PurchasedController extends BaseController implements
		PurchasedControllerInterface {
	protected static final String TAG = "PurchasedController";
	protected Context context;

	protected MemService service = null; // mem request service

	protected PurchasedCallbackInterface purchasedCallbackInterface;

	public PurchasedController(final Context context,
			final PurchasedCallbackInterface purchasedCallbackInterface) {
		this.context = context;
		this.purchasedCallbackInterface = purchasedCallbackInterface;
		service = MemService.getInstance();
	}


	@Override
	public int queryPurchasedChannelList(final int count, final int offset) {

		// Unlike PlaybillController, no id is generated up front; registeTask(task) supplies the
		// returned id after execution has started.
		BaseAsyncTask<List<Channel>> task = new BaseAsyncTask<List<Channel>>(
				context) {

			@Override
			public List<Channel> call() {

				QueryMyContentRequest req = new QueryMyContentRequest();
				req.setOffset(offset);
				req.setCount(count);
				req.setMyContentType(ContentType.CHANNEL);

				QueryMyContentResponse response = service.queryMyContent(req);
				List<Content> list = response.getContentList();
				int counttotal = response.getTotalCount();
				DebugLog.debug(TAG,"QueryMyContent size="+(list == null ? 0 : list.size())+",counttotal="+counttotal);
				// The total is reported from inside call(), before onSuccess, so it arrives even
				// when this page is empty.
				purchasedCallbackInterface.getPurchasedChannelTotalSize(counttotal);
				List<Channel> channels = null ;
				// With a null or empty page, no details request is made and onSuccess receives
				// null.
				if (list != null && !list.isEmpty()){
					ContentDetailResponse res = service.getContentDetails(list);
					channels = res.getDetailChannelList();
					DebugLog.debug(TAG,"QueryMyContent channelsize size="+(channels == null ? 0 : channels.size()));
				}
				return channels;
			}

			@Override
			protected void onSuccess(List<Channel> channelList) {
				purchasedCallbackInterface.getPurchasedChannelList(channelList);
			}

			@Override
			protected void handleOnException(final Exception e) {
				// Errors are logged and reported, but the task is not cancelled here, unlike in
				// the playbill queries.
				DebugLog.printException(e);
				purchasedCallbackInterface
						.onException(PurchasedCallbackInterface.GET_PURCHASED_CHANNEL_LIST_BY_ID_EXCEPTION);
			}

		};
		task.execute();
		return registeTask(task); // register task;
	}

}

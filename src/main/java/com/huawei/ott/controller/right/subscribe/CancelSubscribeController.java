/*
 * Cancels a subscription on a background task and reports the outcome through the
 * CancelSubscribeCallbackInterface given to the constructor. cancelSubscribe stores the request,
 * takes a new task id and hands both to doCancelSubscribe, which builds a BaseAsyncTask, registers
 * it under that id and starts it. The task's call sends the request through the shared MemService.
 * A failed response is turned into an ErrorStringNode and replaced by null, so onSuccess picks the
 * failure or the success callback from that null check. Any exception is reported as
 * SUBSCRIBE_NET_ACCESS_FAIL and the task is then cancelled.
 */
package com.huawei.ott.controller.right.subscribe;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.mem.request.CancelSubscribeRequest;
import com.huawei.ott.model.mem.response.CancelSubscribeResponse;
import com.huawei.ott.utils.DebugLog;

public class CancelSubscribeController extends BaseController implements
		CancelSubscribeControllerInterface {

	/**
	 * 取消订购控制器
	 */
	protected static final String TAG = "CancelSubscribeController->";

	private Context context = null;

	private CancelSubscribeCallbackInterface cancelSubscribeCallbackInterface = null;

	private MemService service = null;

	private String password = null;

	/**
	 * Holds the request of the latest cancelSubscribe call, and callers can read it back because
	 * the field is public.
	 */
	public CancelSubscribeRequest request = null;

	/**
	 * 构造器
	 * 
	 * @param context
	 * @param cancelSubscribeCallbackInterface
	 */
	public CancelSubscribeController(Context context,
			CancelSubscribeCallbackInterface cancelSubscribeCallbackInterface) {
		this.context = context;
		this.cancelSubscribeCallbackInterface = cancelSubscribeCallbackInterface;
		this.service = MemService.getInstance();
	}

	@Override
	public int cancelSubscribe(CancelSubscribeRequest request) {
		this.request = request;
		// The returned id is the one the task is registered under, so the caller can match or
		// cancel it later.
		int taskid = generateTaskId();
		doCancelSubscribe(taskid, request);
		return taskid;
	}

	/**
	 * 执行取消订购
	 * 
	 * @param taskid
	 * @param request
	 */
	private void doCancelSubscribe(final int taskid,
			final CancelSubscribeRequest request) {
		BaseAsyncTask<CancelSubscribeResponse> task = new BaseAsyncTask<CancelSubscribeResponse>(context) {

			private ErrorStringNode errorNode;

			@Override
			public CancelSubscribeResponse call() {
				DebugLog.debug(TAG,
						"CancelSubscribeController->doCancelSubscribe->call");
				CancelSubscribeResponse response = service
						.cancelSubscribe(request);
				// errorNode is assigned only on this path, just before the response is set to
				// null.
				if (!response.isSuccess()) {
					errorNode = ErrorCode.findError(response.getMemType(),
							response.getRetCode());
					response = null;
				}
				return response;
			}

			@Override
			protected void onSuccess(CancelSubscribeResponse response) {
				DebugLog.debug(TAG,
						"CancelSubscribeController->doSubscribe->onSuccess");
				// A null result can only come from the failure branch in call, because a null from
				// the service would already have failed at isSuccess, so null means a failed
				// cancel.
				if (response == null) {
					cancelSubscribeCallbackInterface
							.onCancelSubscribeFailed(errorNode);
				} else {
					cancelSubscribeCallbackInterface
							.onCancelSubscribeSuccess(response);
				}
			}

			@Override
			protected void handleOnException(Exception e) {
				DebugLog.debug(TAG,
						"CancelSubscribeController->doCancelSubscribe->handleOnException");
				cancelSubscribeCallbackInterface
				.onException(CancelSubscribeCallbackInterface.SUBSCRIBE_NET_ACCESS_FAIL);
				// Removes the task registered under this id after the caller has been told.
				cancelTask(taskid);
			}

		};

		// The task is registered before execute, so it is already known under its id by the time
		// it runs.
		registeTask(taskid, task);
		task.execute();
	}

}

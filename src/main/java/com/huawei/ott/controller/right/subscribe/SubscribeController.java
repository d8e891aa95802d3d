/*
 * Starts a subscription on a background task and maps the server's answer onto the
 * SubscribeCallbackInterface callbacks. Each subscribe overload builds or accepts a
 * SubscribeRequest, takes a new task id and passes both to doSubscribe, which registers and
 * executes a BaseAsyncTask. The task's call sends the request through MemService, keeps the
 * response's origin info, and replaces a failed response with null after looking up its
 * ErrorStringNode, while treating the repeat-subscription code as success. onSuccess then sorts a
 * failure into the balance or the general failure callback. On success it broadcasts an intent and
 * reports whether a payment password was used. The password field is the only state carried from
 * an overload into its task.
 */
package com.huawei.ott.controller.right.subscribe;

import android.content.Context;
import android.content.Intent;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.node.NamedParameter;
import com.huawei.ott.model.mem.node.Product;
import com.huawei.ott.model.mem.request.SubscribeRequest;
import com.huawei.ott.model.mem.response.SubscribeResponse;
import com.huawei.ott.utils.DebugLog;

import java.util.List;

public class SubscribeController extends BaseController implements
		SubscribeControllerInterface {

	/**
	 * 重复订购的返回码，视为订购成功
	 */
	private static final int REPEAT_RENT = 117637888;

	/**
	 * Only the first origin-info entry is checked: if its value equals ORIGIN_CODE_VALUE, a
	 * failure is routed to onSubscribeBalanceFailed.
	 */
	private static final int ORIGIN_CODE_INDEX = 0;

	private static final String ORIGIN_CODE_VALUE = "100001";

	/**
	 * 订购的控制器
	 */
	protected static final String TAG = "SubscribeController->";

	private Context context = null;

	private SubscribeCallbackInterface subscribeCallbackInterface = null;

	private MemService service = null;

	/**
	 * Set by the Product overload and taken by the next subscribe task. When it is not null,
	 * onSubscribeSuccess is called with true.
	 */
	private String password = null;

	private String originCode = null;

	/**
	 * Set by the first three overloads. The promo-code overload builds a local request and leaves
	 * this field as it was.
	 */
	public SubscribeRequest request = null;

	/**
	 * 构造器
	 * 
	 * @param context
	 * @param subscribeCallbackInterface
	 */
	public SubscribeController(Context context,
			SubscribeCallbackInterface subscribeCallbackInterface) {
		this.context = context;
		this.subscribeCallbackInterface = subscribeCallbackInterface;
		this.service = MemService.getInstance();
	}

	@Override
	public int subscribe(SubscribeRequest request) {
		this.request = request;
		int taskid = generateTaskId();
		doSubscribe(taskid, request);
		return taskid;
	}

	@Override
	public int subscribe(String productid, int continuetype, int businesstype,
			String contentid, ContentType contenttype) {
		request = new SubscribeRequest();
		request.setProductId(productid);
		request.setContinueType(continuetype);
		request.setSubscribeContentid(contentid);
		request.setSubscribeContenttype(contenttype);
		int taskid = generateTaskId();
		doSubscribe(taskid, request);
		return taskid;
	}


	@Override
	public int subscribe(Product product, int businesstype, String contentid,
			ContentType contentType, String payPwd) {

		request = new SubscribeRequest();
		request.setProductId(product.getId());
		request.setContinueType(product.getContinueable());
		request.setSubscribeContentid(contentid);
		request.setSubscribeContenttype(contentType);
		// Kept only until doSubscribe copies and clears it, so it affects just the task started
		// below.
		password = payPwd;

		int taskid = generateTaskId();
		doSubscribe(taskid, request);
		return taskid;
	}

	@Override
	public int subscribe(String productID, int contiueAble, String IDType,
			String IdValue, String promoCode) {
		int taskid = generateTaskId();
		SubscribeRequest request = new SubscribeRequest(productID, contiueAble,
				IDType, IdValue, promoCode);
		doSubscribe(taskid, request);
		return taskid;
	}

	/**
	 * 执行订购
	 * 
	 * @param taskid
	 * @param request
	 */
	private void doSubscribe(final int taskid, final SubscribeRequest request) {
		// The task keeps its own copy of the password and the field is cleared. A later overload
		// that passes no password therefore starts with null, so a password is reported for one
		// subscription only.
		final String taskPassword = password;
		password = null;
		BaseAsyncTask<SubscribeResponse> task = new BaseAsyncTask<SubscribeResponse>(
				this.context) {

			private ErrorStringNode errorNode;

			/**
			 * This task's own copy, written in call and read later in onSuccess.
			 */
			private List<NamedParameter> originInfo;

			@Override
			public SubscribeResponse call() {
				DebugLog.debug(TAG, "SubscribeController->doSubscribe->call");
				SubscribeResponse response = service.subscribe(request);
				originInfo = response.getOriginInfo();
				// A failure whose code is REPEAT_RENT is kept as a response, so a subscription
				// that is already held reaches the success branch and triggers the broadcast.
				if (!response.isSuccess()
						&& REPEAT_RENT != response.getRetCode()) {

					errorNode = ErrorCode.findError(response.getMemType(),
							response.getRetCode());
					response = null;
				}
				return response;
			}

			@Override
			protected void onSuccess(SubscribeResponse response) {
				DebugLog.debug(TAG,
						"SubscribeController->doSubscribe->onSuccess");
				if (response == null) {
					// Example: a failed response whose first origin entry has the value 100001
					// goes to onSubscribeBalanceFailed whatever its error code. Otherwise the
					// error code decides between the balance callback and the general failure
					// callback.
					if (originInfo != null && originInfo.size() > 0
							&& originInfo.get(ORIGIN_CODE_INDEX).getValue()
									.equals(ORIGIN_CODE_VALUE)) {
						subscribeCallbackInterface
								.onSubscribeBalanceFailed(errorNode);
					} else if (errorNode.getErrorCode() == SubscribeCallbackInterface.NOT_HAVE_ENOUGH_BALANCE
							|| errorNode.getErrorCode() == SubscribeCallbackInterface.SUBSCRIPTION_FAILED) {
						subscribeCallbackInterface
								.onSubscribeBalanceFailed(errorNode);
					} else {
						subscribeCallbackInterface.onSubscribeFailed(errorNode);
					}
				} else {
					// 订购成功通知
					context.sendBroadcast(new Intent(
							"com.huawei.ott.subscribeSuccess"));
					// The broadcast above is sent before this callback on every success, including
					// REPEAT_RENT.
					if (taskPassword == null) {
						subscribeCallbackInterface.onSubscribeSuccess(false);
					} else {
						subscribeCallbackInterface.onSubscribeSuccess(true);
					}
				}
			}

			@Override
			protected void handleOnException(Exception e) {
				DebugLog.debug(TAG,
						"SubscribeController->doSubscribe->handleOnException");
				subscribeCallbackInterface
						.onException(SubscribeCallbackInterface.SUBSCRIBE_NET_ACCESS_FAIL);
				// Cancels the registered task after reporting, so it is not left under this id.
				cancelTask(taskid);
			}

		};
		// Registered under the id that the overloads return, before the task is started.
		registeTask(taskid, task);
		task.execute();
	}
}

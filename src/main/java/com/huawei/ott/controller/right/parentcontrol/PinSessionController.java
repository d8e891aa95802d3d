/*
 * Reads and writes the subscriber's PIN session, stored as an extension value under one key,
 * through asynchronous MemService requests whose outcomes go to a PinSessionCallBack.
 * querySubscriberExByProfile picks the route: a super profile is queried directly, otherwise
 * queryProfile lists profiles and then queries each super profile it finds by id. Every request
 * method builds a task, executes it and returns registeTask's result for that task. A non-success
 * response becomes an error node inside the task and is reported as a failure, while a thrown
 * exception goes to onException.
 */
package com.huawei.ott.controller.right.parentcontrol;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.mem.node.Extension;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.request.QueryProfileRequest;
import com.huawei.ott.model.mem.request.QuerySubscriberExRequest;
import com.huawei.ott.model.mem.request.UpdateSubscriberExRequest;
import com.huawei.ott.model.mem.response.QueryProfileResponse;
import com.huawei.ott.model.mem.response.QuerySubscriberExResponse;
import com.huawei.ott.model.mem.response.UpdateSubscriberExResponse;
import com.huawei.ott.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class PinSessionController extends BaseController implements PinSessionControllerInterface {

	private static final String TAG = "PinSessionController";
	
	private Context context = null;
	private MemService service = null;
	/**
	 * The same key is used for reading the PIN session out of a query response and for writing it
	 * in an update.
	 */
	private final String pinStr = "PIN_SESSION";
	private PinSessionCallBack callBack;
	/**
	 * Leaves callBack null, so the success, failure and exception results of this controller's
	 * tasks are dropped without notice.
	 */
	public PinSessionController(Context context) {
		super();
		this.context = context;
		service = MemService.getInstance();
	}

	public PinSessionController(Context context,
			PinSessionCallBack callBack) {
		super();
		this.context = context;
		service = MemService.getInstance();
		this.callBack = callBack;
	}

	/**
	 * Overwritten by each successful profile query and read only inside that query's success
	 * handler.
	 */
	private List<MultiProfile> profileList;

	@Override
	public int queryProfile(final int type,final int count,final int offset) {
		BaseAsyncTask<QueryProfileResponse> task = new BaseAsyncTask<QueryProfileResponse>(
				context) {
			@Override
			public QueryProfileResponse call() {
				QueryProfileRequest queryProfileRequest = new QueryProfileRequest();
				queryProfileRequest.setType(type);
				queryProfileRequest.setCount(count);
				queryProfileRequest.setOffset(offset);
				return service.queryProfile(queryProfileRequest);
			}
			@Override
			protected void onSuccess(QueryProfileResponse t) {
				if (null != t) {
					profileList = t.getProfileList();
					// With no profiles nothing further happens, and the callback is not told.
					if (profileList == null || profileList.isEmpty()) {
						DebugLog.warn("PinSessionController", "onQueryProfile--->profileList is empty ");
						return;
					}
					// the PIN session is read from the super profile
					for(int i= 0 ; i<profileList.size();i++){
						// Each super profile in the list starts its own query, so two super
						// profiles would produce two result calls.
						if(profileList.get(i).isSuper()){
							querySubscriberEx(profileList.get(i).getId());
						}
					}
				}
			}
			// Logs the exception and forwards only its message; no failure callback is called.
			@Override
			protected void handleOnException(Exception ex) {
				DebugLog.printException(ex);
				if (null != callBack) callBack.onException(ex.getMessage());
			}

			

		};
		task.execute();
		return registeTask(task);
	}

	@Override
	public int querySubscriberEx() {
		BaseAsyncTask<QuerySubscriberExResponse> task = new BaseAsyncTask<QuerySubscriberExResponse>(
				context) {
			// Held per task so the failure branch of onSuccess can report why the response was
			// rejected.
			ErrorStringNode errorNode = null;
			@Override
			public QuerySubscriberExResponse call() {
				QuerySubscriberExRequest querySubscriber = new QuerySubscriberExRequest();
				QuerySubscriberExResponse subscriberResponse = service.querySubscriberEx(querySubscriber);
				// A non-success response is replaced by null after its error is captured, and
				// onSuccess reads that null as the failure case.
				if (!subscriberResponse.isSuccess()) {
					errorNode = ErrorCode.findError(subscriberResponse);
					subscriberResponse = null;
				}
				return subscriberResponse;
			}

			@Override
			protected void onSuccess(QuerySubscriberExResponse t) {
				if (null == callBack) return;
				if(null != t){
					String pinSession = t.getValueByKey(pinStr);
					callBack.querySubscriberExSuccess(pinSession);
					
				}else{
					callBack.querySubscriberExFailed(errorNode);
					
				}
				
			}

			@Override
			protected void handleOnException(Exception ex) {
				if (null != callBack) callBack.onException(ex.getMessage());
				DebugLog.printException(TAG,ex);
			}
		};
		task.execute();
		return registeTask(task);
		
	}
	@Override
	public int querySubscriberEx(final String profileId) {
		// Same flow as the no-argument query, but the request names the profile whose PIN session
		// is read.
		BaseAsyncTask<QuerySubscriberExResponse> task = new BaseAsyncTask<QuerySubscriberExResponse>(
				context) {
			ErrorStringNode errorNode = null;
			@Override
			public QuerySubscriberExResponse call() {
				QuerySubscriberExRequest querySubscriber = new QuerySubscriberExRequest();
				querySubscriber.setProfileId(profileId);
				QuerySubscriberExResponse subscriberResponse = service.querySubscriberEx(querySubscriber);
				if (!subscriberResponse.isSuccess()) {
					errorNode = ErrorCode.findError(subscriberResponse);
					subscriberResponse = null;
				}
				return subscriberResponse;
			}

			@Override
			protected void onSuccess(QuerySubscriberExResponse t) {
				if (null == callBack) return;
				if(null != t){
					String pinSession = t.getValueByKey(pinStr);
					callBack.querySubscriberExSuccess(pinSession);
					
				}else{
					callBack.querySubscriberExFailed(errorNode);
					
				}
				
			}

			@Override
			protected void handleOnException(Exception ex) {
				if (null != callBack) callBack.onException(ex.getMessage());
				DebugLog.printException(TAG,ex);
			}
		};
		task.execute();
		return registeTask(task);
		
	}

	@Override
	public int updateSubscriberEx(final String pinValue) {
		BaseAsyncTask<UpdateSubscriberExResponse> task = new BaseAsyncTask<UpdateSubscriberExResponse>(
				context) {
			ErrorStringNode errorNode = null;
			@Override
			public UpdateSubscriberExResponse call() {
				UpdateSubscriberExRequest request = new UpdateSubscriberExRequest();
				// Sends a single extension, so only the PIN session value is written by this
				// request.
				Extension extension = new Extension(pinStr,pinValue);
				List<Extension> extensionInfoList = new ArrayList<Extension>();
				extensionInfoList.add(extension);
				request.setExtensionInfoList(extensionInfoList);
				UpdateSubscriberExResponse subscriberResponse = service.updateSubscriberEx(request);
				// Same failure handling as the queries: the error node is kept, and a null result
				// routes to updateSubscriberExFailed.
				if (!subscriberResponse.isSuccess()) {
					errorNode = ErrorCode.findError(subscriberResponse);
					subscriberResponse = null;
				}
				return subscriberResponse;
			}
			@Override
			protected void onSuccess(UpdateSubscriberExResponse t) {
				if (null == callBack) return;
				if(null != t){
					callBack.updateSubscriberExSuccess();
					
				}else{
					callBack.updateSubscriberExFailed(errorNode);
					
				}
				
			}

			@Override
			protected void handleOnException(Exception ex) {
				if (null != callBack) callBack.onException(ex.getMessage());

				DebugLog.printException(TAG,ex);
			}

			

		};
		task.execute();
		return registeTask(task);
	}

	@Override
	public void querySubscriberExByProfile(MultiProfile profile) {
		if (profile.isSuper()) {
			querySubscriberEx();
		} else {
			queryProfile(QueryProfileRequest.QUERY_PROFILE_TYPE_ALL,10,0);
		}
	}
}

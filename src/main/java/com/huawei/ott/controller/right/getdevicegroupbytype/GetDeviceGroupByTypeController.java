/*
 * Sends member-service requests for device groups, device lists and device replacement as
 * BaseAsyncTask jobs. Each job fetches through the shared MemService singleton in call() and
 * reports through a GetDeviceCallbackInterface. When the service reports failure, call() builds an
 * ErrorStringNode and returns null, and onSuccess treats that null as the failure signal. Only the
 * device-group lookup retries, using the instance-wide repeatTime counter, and it caches
 * successful groups in MemCacheData; the other requests make one attempt. The one-argument
 * constructor leaves the callback null, and only the failure branches of the group lookup check
 * for that.
 */
package com.huawei.ott.controller.right.getdevicegroupbytype;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemCacheData;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.mem.node.Device;
import com.huawei.ott.model.mem.request.GetDeviceGroupByTypeRequest;
import com.huawei.ott.model.mem.request.GetDeviceRequest;
import com.huawei.ott.model.mem.request.ReplaceDeviceRequest;
import com.huawei.ott.model.mem.response.GetDeviceGroupByTypeResponse;
import com.huawei.ott.model.mem.response.GetDeviceResponse;
import com.huawei.ott.model.mem.response.ReplaceDeviceResponse;
import com.huawei.ott.utils.DebugLog;

import java.util.List;

public class GetDeviceGroupByTypeController extends BaseController implements GetDeviceGroupByTypeControllerInterface {
	protected static final String TAG="GetDeviceGroupByTypeController";
	private Context context=null;
	/**
	 * Shared MemService singleton through which every request in this class is sent.
	 */
	private MemService service=null;
	/**
	 * Counts retries of the group lookup across all calls on this instance. It returns to 0 only
	 * when retries run out; a success leaves it unchanged.
	 */
	private int repeatTime=0;
	/**
	 * With the test repeatTime > MAX_REPEAT, a request is sent once and retried up to four times.
	 * Retries happen at counts 0, 1, 2 and 3, and the fifth failure, at count 4, is reported.
	 */
	private final static int MAX_REPEAT = 3;
	/**
	 * The group response must carry this retCode to count as a success; any other value is handled
	 * as a failure.
	 */
	private final static int SUCCESS=0;
	protected  GetDeviceCallbackInterface getDeviceCallbackInterface;
	public GetDeviceGroupByTypeController(Context context){
		this.context=context;
		service=MemService.getInstance();
	}
	
	public GetDeviceGroupByTypeController(Context context,GetDeviceCallbackInterface getDeviceCallbackInterface){
        this.context=context;
        service = MemService.getInstance();
        this.getDeviceCallbackInterface = getDeviceCallbackInterface;
    }
	
	/**
	 * Allocates a fresh task id and starts the group lookup. The id is returned at once, before
	 * any result arrives.
	 */
	@Override
	public int getDeviceGroupByType(String terminalTypes) {
		int taskId=generateTaskId();
		GetDeviceGroupByTypeRequest request = new GetDeviceGroupByTypeRequest();
		request.setTerminalType(terminalTypes);
		doGetDeviceGroupByType(taskId, request);
		return taskId;
	}
	
	/**
	 * Variant that registers the lookup under a task id chosen by the caller instead of a
	 * generated one.
	 */
	@Override
    public int getDeviceGroupByType(String terminalTypes, int taskId) {
		GetDeviceGroupByTypeRequest request = new GetDeviceGroupByTypeRequest();
        request.setTerminalType(terminalTypes);
        doGetDeviceGroupByType(taskId, request);
        return taskId;
    }

	private void doGetDeviceGroupByType(final int taskId,
            final GetDeviceGroupByTypeRequest request) {
        // This guard only trips when a call arrives while the counter is already past the limit.
        // The call then returns silently: no task is registered and no callback fires.
        if (repeatTime > MAX_REPEAT) {
            DebugLog.debug(TAG,TAG+"doGetDeviceGroupByType->over repeat time");
            return;
        }
        BaseAsyncTask<GetDeviceGroupByTypeResponse> task = new BaseAsyncTask<GetDeviceGroupByTypeResponse>(
                context) {

            @Override
            public GetDeviceGroupByTypeResponse call() {
              	DebugLog.debug(TAG, TAG+"doGetDeviceGroupByType->call");
                GetDeviceGroupByTypeResponse response = service
                        .getDeviceGroupByType(request);
                return response;
            }

            @Override
            protected void onSuccess(GetDeviceGroupByTypeResponse response) {
                DebugLog.debug(TAG,TAG+"doGetDeviceGroupByType->onSuccess");
                // A null response or non-zero retCode reissues the same request under the same
                // taskId and counts against repeatTime, like the exception path.
                if (response == null || response.getRetCode() != SUCCESS) {
                    DebugLog.info(TAG,TAG+"doGetDeviceGroupByType response is null");
                    // Example: the fifth consecutive failure arrives with repeatTime at 4. The
                    // task is cancelled, the counter is reset and the callback, if present,
                    // receives a fixed message.
                    if (repeatTime > MAX_REPEAT) {
                        cancelTask(taskId);
                        repeatTime = 0;
                        if (getDeviceCallbackInterface != null) {
                            getDeviceCallbackInterface.onException("getDeviceGroupByType failed");
                        }
                    } else {
                        // The retry is issued before the increment, so its own guard sees the old
                        // count, which is at most MAX_REPEAT here.
                        doGetDeviceGroupByType(taskId, request);
                        repeatTime++;
                    }
                }
                else{
                    // The groups are delivered to the callback first, then their count is logged
                    // and they are cached.
                    getDeviceCallbackInterface.getDeviceGroup(response.getDeviceGroups());
                    DebugLog.info(TAG,TAG+"response.getDeviceGroup()" + response.getDeviceGroups().size());
                    saveResult(response);
                }
            }
            @Override
            protected void handleOnException(final Exception e) {
                DebugLog.debug(TAG,TAG+"doGetDeviceGroupByType->handleOnException");
                // Follows the same retry rule as a failed response, but the final report passes
                // the exception message instead of fixed text.
                if (repeatTime > MAX_REPEAT) {
                    cancelTask(taskId);
                    repeatTime = 0;
                    if (getDeviceCallbackInterface != null) {
                    	getDeviceCallbackInterface.onException(e.getMessage());
                    }
                } else {
                    doGetDeviceGroupByType(taskId, request);
                    repeatTime++;
                }
            }

        };
        // Every attempt, retries included, registers its own task under the same taskId. That id
        // is the one passed to cancelTask when retries run out.
        registeTask(taskId, task);
        task.execute();
   }

    /**
     * Stores the latest successful group list in the MemCacheData singleton under the key
     * GetDeviceGroupByType.
     */
    private void saveResult(GetDeviceGroupByTypeResponse response) {
        MemCacheData.getInstance().setAttribute("GetDeviceGroupByType",response.getDeviceGroups());
    }
    
    /**
     * Fetches all devices of the user in one attempt, with no retry. A failed service result
     * reaches the callback as showDeviceList(null), so the error node found in call() is not
     * passed on.
     */
    @Override
    public void getDevice(final String userId) {
        BaseAsyncTask<GetDeviceResponse> getDeviceTask = new BaseAsyncTask<GetDeviceResponse>(context) {
            // Filled in call() when the service reports failure; this overload's onSuccess never
            // reads it.
            ErrorStringNode errorNode = null;
            @Override
            public GetDeviceResponse call() throws Exception {
                DebugLog.debug(TAG, TAG+"doGetDevice->call");
                GetDeviceRequest request = new GetDeviceRequest();
                request.setUserId(userId);
                GetDeviceResponse response = service.getDevice(request);
                // The failed response is replaced by null so that onSuccess can tell it apart from
                // a success.
                if (!response.isSuccess()) {
                    errorNode = ErrorCode.findError(response.getMemType(), response.getRetCode());
                    response = null;
                }
                return response;
            }

            @Override
            protected void onSuccess(GetDeviceResponse response) {
                if (response == null) {
                    getDeviceCallbackInterface.showDeviceList(null);
                } else {
                    List<Device> list = response.getDeviceList();
                    getDeviceCallbackInterface.showDeviceList(list);
                }
            }

            @Override
            protected void handleOnException(Exception e) {
                getDeviceCallbackInterface.onException(e.getMessage());
                DebugLog.printException(e);
            }
        };
        registeTask(getDeviceTask);
        getDeviceTask.execute();
    }
    
    /**
     * Same as getDevice(userId), but also filters by deviceType. A failed result goes to
     * getDeviceListFailed with the error node matched from the response's memType and retCode.
     */
    @Override
    public void getDevice(final String userId, final String deviceType) {
        BaseAsyncTask<GetDeviceResponse> getDeviceTask = new BaseAsyncTask<GetDeviceResponse>(context) {
            // Carries the error found in call() over to onSuccess, which reads it when the
            // response came back null.
            ErrorStringNode errorNode = null;
            @Override
            public GetDeviceResponse call() throws Exception {
                DebugLog.debug(TAG,TAG+ "doGetDevice->call");
                GetDeviceRequest request = new GetDeviceRequest();
                request.setUserId(userId);
                request.setDeviceType(deviceType);
                GetDeviceResponse response = service.getDevice(request);
                if (!response.isSuccess()) {
                    DebugLog.warn(TAG,"getDevice--> retCode=" + response.getRetCode());
                    errorNode = ErrorCode.findError(response.getMemType(), response.getRetCode());
                    response = null;
                }
                return response;
            }

            @Override
            protected void onSuccess(GetDeviceResponse response) {
                if (response == null) {
                    getDeviceCallbackInterface.getDeviceListFailed(errorNode);
                } else {
                    List<Device> list = response.getDeviceList();
                    getDeviceCallbackInterface.showDeviceList(list);
                }
            }

            @Override
            protected void handleOnException(Exception e) {
                getDeviceCallbackInterface.onException(e.getMessage());
                DebugLog.printException(e);
            }
        };
        registeTask(getDeviceTask);
        getDeviceTask.execute();
    }
	
	/**
	 * Asks the service to replace the user's device identified by orgDeviceId, in one attempt.
	 * Unlike the other requests, the task is executed before it is registered, and the value from
	 * registeTask is returned as the task id.
	 */
	@Override
	public int replaceDevice(final String userid, final String orgDeviceId) {
        BaseAsyncTask<ReplaceDeviceResponse> task = new BaseAsyncTask<ReplaceDeviceResponse>(this.context) {
            // Error node built from the whole response in call(). It is passed to
            // onReplaceDeviceFailed when call() returned null.
            private ErrorStringNode errorNode = null;

            @Override
            public ReplaceDeviceResponse call() {
                ReplaceDeviceRequest req = new ReplaceDeviceRequest();
                req.setUserId(userid);
                req.setOrgDeviceId(orgDeviceId);
                ReplaceDeviceResponse response = GetDeviceGroupByTypeController.this.service.replaceDevice(req);
                if (!response.isSuccess()) {
                    DebugLog.warn(GetDeviceGroupByTypeController.TAG, "replaceDevice retCode =" + response.getRetCode());
                    this.errorNode = ErrorCode.findError(response);
                    response = null;
                }
                return response;
            }

            @Override
            protected void onSuccess(ReplaceDeviceResponse response) {
                if (response != null) {
                    GetDeviceGroupByTypeController.this.getDeviceCallbackInterface.onReplaceDeviceSuccess();
                } else {
                    GetDeviceGroupByTypeController.this.getDeviceCallbackInterface.onReplaceDeviceFailed(this.errorNode);
                }
            }

            @Override
            protected void handleOnException(Exception e) {
                DebugLog.printException(e);
                GetDeviceGroupByTypeController.this.getDeviceCallbackInterface.onException(e.getMessage());
            }
        };
        task.execute();
        return registeTask(task);
    }

}

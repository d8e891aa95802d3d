/*
 * Sends the device type and token to the service on a background task and only logs the outcome;
 * no callback is told, so callers get nothing back beyond the value registeTask returns.
 */
package com.huawei.ott.controller.tvms;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.mem.request.SubmitDeviceInfoRequest;
import com.huawei.ott.model.mem.response.SubmitDeviceInfoResponse;
import com.huawei.ott.utils.DebugLog;

public class DeviceInfoController extends BaseController
        implements DeviceInfoControllerInterface {
    protected MemService service = null;
    protected Context context;

    /**
     * Takes no callback, since outcomes are only logged.
     */
    public DeviceInfoController(Context context) {
        this.context = context;
        service = MemService.getInstance();
    }

    @Override
    public int submitDeviceInfo(final String deviceType,
            final String deviceToken) {
        BaseAsyncTask<SubmitDeviceInfoResponse> task = new BaseAsyncTask<SubmitDeviceInfoResponse>(
                this.context) {
            ErrorStringNode errorNode = null;

            @Override
            public SubmitDeviceInfoResponse call() {
                SubmitDeviceInfoRequest requst = new SubmitDeviceInfoRequest();
                requst.setDeviceType(deviceType);
                requst.setDeviceToken(deviceToken);
                SubmitDeviceInfoResponse response = service
                        .submitDeviceInfo(requst);
                if (response.isSuccess()) {
                    DebugLog.debug("submitDeviceInfo", "success");
                } else {
                    errorNode = ErrorCode.findError(response);
                    DebugLog.debug("submitDeviceInfo", "error");
                    // A failed response is logged and replaced by null, which onSuccess receives
                    // but does not inspect.
                    response = null;
                }
                return response;
            }

            @Override
            protected void onSuccess(SubmitDeviceInfoResponse result) {
                DebugLog.debug("submitDeviceInfo", "onSuccess");
            }

            @Override
            protected void handleOnException(Exception e) {
                DebugLog.debug("submitDeviceInfo", "handleOnException");
                // Exceptions are only printed through DebugLog; no retry is made.
                DebugLog.printException(e);
            }
        };
        // The task is started first and registered afterwards, and the method returns whatever
        // registeTask yields for it.
        task.execute();
        return registeTask(task);
    }

}

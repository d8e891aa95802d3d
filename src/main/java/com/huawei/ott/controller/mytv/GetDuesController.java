/*
 * Fetches the dues from MemService on a BaseAsyncTask and relays the outcome to a
 * GetDuesCallBackInterface. call() asks the service; on an unsuccessful response it stores the
 * looked-up error node and returns null. onSuccess then picks the success or the failure callback
 * by that null, and handleOnException logs the exception and reports it. The task is executed
 * first and then registered with the controller base.
 */
package com.huawei.ott.controller.mytv;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.mem.response.GetDuesResponse;
import com.huawei.ott.utils.DebugLog;

public class GetDuesController extends BaseController implements GetDuesControllerInterface {
    private static final String TAG = "GetDuesController";
    private GetDuesCallBackInterface callbackInterface = null;
    private MemService service = null;
    private Context context = null;

    public GetDuesController(Context context, GetDuesCallBackInterface callbackInterface) {
    	this.context = context;
        this.service = MemService.getInstance();
        this.callbackInterface = callbackInterface;
    }

    @Override
    public void getDues() {
        BaseAsyncTask<GetDuesResponse> queryBillTask = new BaseAsyncTask<GetDuesResponse>(context) {
            // Written in call() and read in onSuccess of the same task. Each getDues call makes a
            // new anonymous task, so an error node never carries over between queries.
            ErrorStringNode errorNode = null;

            @Override
            public GetDuesResponse call() {
                GetDuesResponse getDuesResponse = service.getDues();
                if (!getDuesResponse.isSuccess()) {
                    errorNode = ErrorCode.findError(getDuesResponse);
                    getDuesResponse = null;
                }
                return getDuesResponse;
            }

            @Override
            protected void onSuccess(GetDuesResponse getDuesResponse) {
                // A null here means call() saw an unsuccessful response. The methodId passed to
                // the failure and exception callbacks is always 0.
                if (getDuesResponse != null) {
                    // 账单详情
                	callbackInterface.getDuesSuccessed(getDuesResponse.getBillDetail());
                } else {
                    // 设置错误消息
                	callbackInterface.getDuesFailed(0, errorNode);
                }

            }

            @Override
            protected void handleOnException(Exception e) {
                DebugLog.printException(TAG, e);
                callbackInterface.onException(0);
            }

        };
        queryBillTask.execute();
        registeTask(queryBillTask);

    }

}

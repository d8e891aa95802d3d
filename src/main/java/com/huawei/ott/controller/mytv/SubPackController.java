/*
 * Fetches a page of price objects for one price object id from MemService. It passes the list, a
 * coded failure or an exception to a SubPackCallbackInterface. GetPriceObjects builds the request
 * inside the task's call(), where an unsuccessful response is turned into null plus a stored error
 * node, and onSuccess branches on that null. The task is executed, then registered, and the
 * registration result is returned.
 */
package com.huawei.ott.controller.mytv;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.mem.request.GetPriceObjectsRequest;
import com.huawei.ott.model.mem.response.GetPriceObjectsResponse;
import com.huawei.ott.utils.DebugLog;

public class SubPackController extends BaseController implements SubPackControllerInterface {
    private static final String TAG = "SubPackController";
    
    protected MemService service;
    private SubPackCallbackInterface callBackInterface;
    protected Context context;
    
    /**
     * Takes the callback first and the context second, the reverse of the other controllers in
     * this package.
     */
    public SubPackController(SubPackCallbackInterface callBackInterface,Context context) {
        this.callBackInterface = callBackInterface;
        this.context = context;
        service = MemService.getInstance();
    }
    
    @Override
    public int GetPriceObjects(final String priceobjectId, final int count,
            final int offset, final int isExpand) {
        BaseAsyncTask<GetPriceObjectsResponse> getPriceObjectsTask = new BaseAsyncTask<GetPriceObjectsResponse>(context) {
            ErrorStringNode errorNode = null;
            @Override
            public GetPriceObjectsResponse call() throws Exception {
                GetPriceObjectsRequest request = new GetPriceObjectsRequest();
                request.setPriceobjectId(priceobjectId);
                // isExpand 参数未使用，固定传 1
                request.setIsExpand(1);
                // count and offset go into the request as given; no range check is done here.
                request.setCount(count);
                request.setOffset(offset);
                GetPriceObjectsResponse priceobjectlist = service.getPriceObjects(request);
                if (!priceobjectlist.isSuccess()) {
                    errorNode = ErrorCode.findError(priceobjectlist);
                    priceobjectlist = null;
                }
                return priceobjectlist;
            }

            @Override
            protected void onSuccess(GetPriceObjectsResponse priceobjectlist) {
                if (priceobjectlist != null) {
                    // 价格对象列表
                    callBackInterface.queryPriceObjectSuccessd(priceobjectlist.getPriceObjectList());
                } else {
                    // methodId is always 0, and errorNode is the one call() filled in for this
                    // same task.
                    callBackInterface.queryPriceObjectFailed(0, errorNode);
                }

            }

            @Override
            protected void handleOnException(Exception e) {
                // The callback runs before the exception is logged.
                callBackInterface.onException(0);
                DebugLog.printException(TAG, e);
            }

        };
        getPriceObjectsTask.execute();
        return registeTask(getPriceObjectsTask);  
    }
}

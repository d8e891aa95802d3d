/*
 * Queries bills from MemService either for one month or for a from/to date range, and reports the
 * result to a QueryBillCallbackInterface. Both queryBill overloads fill a QueryBillRequest and
 * hand it to doQueryBill, which runs it on a BaseAsyncTask. There an unsuccessful response becomes
 * null plus an error node, so onSuccess can choose between the success and failure callbacks. The
 * int returned is whatever registeTask gives for the task.
 */
package com.huawei.ott.controller.mytv;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.mem.request.QueryBillRequest;
import com.huawei.ott.model.mem.response.QueryBillResponse;
import com.huawei.ott.utils.DebugLog;

public class QueryBillController extends BaseController implements QueryBillControllerInterface {
    private static final String TAG = "QueryBillController";
    
    private QueryBillCallbackInterface callbackInterface = null;
    private MemService service = null;
    private Context context = null;

    public QueryBillController(Context context, QueryBillCallbackInterface callbackInterface) {
    	this.context = context;
        this.service = MemService.getInstance();
        this.callbackInterface = callbackInterface;
    }

    @Override
    public int queryBill(String profileId,int type, String month) {
        
        QueryBillRequest request = new QueryBillRequest();
        request.setMonth(month);
        // A null or empty profileId leaves the profile unset, so the request goes out without one.
        // Any other value is copied as given.
        if (profileId != null && !profileId.equals("")) {
            request.setProfileID(profileId);
        }
        request.setProductType(type);
        return doQueryBill(request);
    }

    @Override
    public int queryBill(String profileId,int type, String beginDate, String endDate) {

    	QueryBillRequest request = new QueryBillRequest();
        // Unlike the monthly overload, this one sets no month, only the from and to dates, which
        // are passed through as strings without checks.
        request.setFromDate(beginDate);
        request.setToDate(endDate);
        if (profileId != null && !profileId.equals("")) {
            request.setProfileID(profileId);
        }
        request.setProductType(type);
        return doQueryBill(request);
    }
    

    /**
     * Public, so callers may also pass a request they built themselves. The request is captured
     * final and read inside call().
     */
    public int doQueryBill(final QueryBillRequest request) {
        BaseAsyncTask<QueryBillResponse> queryBillTask = new BaseAsyncTask<QueryBillResponse>(context) {
            ErrorStringNode errorNode = null;
            @Override
            public QueryBillResponse call() {
                QueryBillResponse queryBillResponse = service.queryBill(request);
                // On failure the error node is kept for onSuccess and the response is dropped. A
                // null result therefore means a failed query, not a missing list.
                if (!queryBillResponse.isSuccess()) {
                    errorNode = ErrorCode.findError(queryBillResponse);
                    queryBillResponse = null;
                }
                return queryBillResponse;
                
            }

            @Override
            protected void onSuccess(QueryBillResponse queryBillResponse) {
                if (queryBillResponse != null) {
                    // 设置成功消息
                	callbackInterface.queryBillSuccessed(queryBillResponse.getBilllist());
                } else {
                    // 设置错误消息
                	callbackInterface.queryBillFailed(0, errorNode);
                }

            }

            @Override
            protected void handleOnException(Exception e) {
                DebugLog.printException(TAG, e);
                callbackInterface.onException(0);
            }

        };
        queryBillTask.execute();
        return registeTask(queryBillTask);
    }

}

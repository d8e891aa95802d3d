/*
 * Queries EULA state for a subnet in a BaseAsyncTask and maps the response's return code onto the
 * callback. The task id is generated once in the constructor and reused by every queryEULA call;
 * the task is registered under it before it starts, and an exception cancels that same id. A null
 * response or an exception produces no callback.
 */
package com.huawei.ott.controller.login;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.model.mem.request.QueryEULARequest;
import com.huawei.ott.model.mem.response.EULAInfo;
import com.huawei.ott.model.mem.response.QueryEULAResponse;
import com.huawei.ott.utils.DebugLog;

/**
 * <p>
 * Description: 查询用户是否签名EULA
 * </p>
 * 
 */
public class QueryEULAController extends BaseController {

    private Context context;

    private MemService service;

    private QueryEULACallbackInterface queryEULACallbackInterface;

    /**
     * Fixed for the controller's lifetime, so repeated queries share one id.
     */
    private int taskId;

    public QueryEULAController(Context context, QueryEULACallbackInterface queryEULACallbackInterface) {
        this.context = context;
        this.queryEULACallbackInterface = queryEULACallbackInterface;
        this.service = MemService.getInstance();
        this.taskId = generateTaskId();
    }

    public void queryEULA(final String subNetId) {
        BaseAsyncTask<QueryEULAResponse> queryEULATask = new BaseAsyncTask<QueryEULAResponse>(context) {

            @Override
            public QueryEULAResponse call() throws Exception {
                QueryEULARequest queryEULARequest = new QueryEULARequest();
                queryEULARequest.setSubnetId(subNetId);
                return service.queryEULA(queryEULARequest);
            }

            @Override
            protected void onSuccess(QueryEULAResponse result) {
                // A null response yields no callback at all.
                if (result != null) {
                    onQueryEULASuccess(result);
                }
            }

            @Override
            protected void handleOnException(Exception e) {
                DebugLog.printException(e);
                // The callback is not notified here; only the task registered under taskId is
                // cancelled.
                cancelTask(taskId);
            }

        };

        // Registered before execute, so cancelTask(taskId) in handleOnException refers to this
        // task.
        registeTask(taskId, queryEULATask);
        queryEULATask.execute();
    }

    private void onQueryEULASuccess(QueryEULAResponse result) {
        if (result != null) {
            // retCode 0 reports both EULAs; the database and parameter codes go to
            // onQueryEULAFail; ACS_EXCEPTION goes to onQueryEULAException with its own code; any
            // other value, e.g. 5, goes to onQueryEULAException with ACCIDENT_ERROR.
            long ret = result.getRetCode();
            if(ret == QueryEULACallbackInterface.QUERY_EULA_SUCCESS){
                EULAInfo latestEULA = result.getLatestEULA();
                EULAInfo signedEULA = result.getSignedEULA();
                queryEULACallbackInterface.onQueryEULASuccess(latestEULA, signedEULA);
            }else if(ret == QueryEULACallbackInterface.ACCESS_DATABASE_ERROR){
                queryEULACallbackInterface.onQueryEULAFail(ret);
            }else if(ret == QueryEULACallbackInterface.ACS_EXCEPTION){
                queryEULACallbackInterface.onQueryEULAException(ret);
            }else if(ret == QueryEULACallbackInterface.TRANSMIT_PARAMS_ERROR){
                queryEULACallbackInterface.onQueryEULAFail(ret);
            }else{
                queryEULACallbackInterface.onQueryEULAException(QueryEULACallbackInterface.ACCIDENT_ERROR);
            }
        }
    }

}

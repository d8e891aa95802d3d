/*
 * Signs one EULA by id in a BaseAsyncTask and routes the response's return code to the callback.
 * It follows the same pattern as the EULA query controller: one task id from the constructor for
 * all calls, registration before execute, cancellation of that id on exception, and no callback
 * for a null response or an exception.
 */
package com.huawei.ott.controller.login;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.model.mem.request.SignEULARequest;
import com.huawei.ott.model.mem.response.SignEULAResponse;
import com.huawei.ott.utils.DebugLog;

/**
 * <p>
 * Description: 用户选择签名EULA
 * </p>
 * 
 */
public class SignEULAController extends BaseController {

    private Context context;

    private MemService service;

    private SignEULACallbackInterface signEULACallbackInterface;

    /**
     * Generated once, so every signEULA call registers and cancels under the same id.
     */
    private int taskId;

    public SignEULAController(Context context, SignEULACallbackInterface signEULACallbackInterface) {
        this.context = context;
        this.signEULACallbackInterface = signEULACallbackInterface;
        this.service = MemService.getInstance();
        this.taskId = generateTaskId();
    }

    public void signEULA(final String eulaId) {
        BaseAsyncTask<SignEULAResponse> signEULATask = new BaseAsyncTask<SignEULAResponse>(context) {

            @Override
            public SignEULAResponse call() throws Exception {
                SignEULARequest signEULARequest = new SignEULARequest();
                signEULARequest.setEulaId(eulaId);
                return service.signEULA(signEULARequest);
            }

            @Override
            protected void onSuccess(SignEULAResponse result) {
                // A null response is dropped without notifying the callback.
                if (result != null) {
                    onSignEULASuccess(result);
                }
            }

            @Override
            protected void handleOnException(Exception e) {
                DebugLog.printException(e);
                // Only the task is cancelled; the callback hears nothing of the exception.
                cancelTask(taskId);
            }

        };

        registeTask(taskId, signEULATask);
        signEULATask.execute();
    }

    private void onSignEULASuccess(SignEULAResponse result) {
        if (result != null) {
            // retCode 0 calls onSignEULASuccess with that 0; the database or parameter codes call
            // onSignEULAFail; ACS_EXCEPTION calls onSignEULAException with itself; any unlisted
            // code, e.g. 7, is replaced by ACCIDENT_ERROR.
            long ret = result.getRetCode();
            if(ret == SignEULACallbackInterface.SIGN_EULA_SUCCESS){
                signEULACallbackInterface.onSignEULASuccess(ret);
            }else if(ret == SignEULACallbackInterface.ACCESS_DATABASE_ERROR){
                signEULACallbackInterface.onSignEULAFail(ret);
            }else if(ret == SignEULACallbackInterface.ACS_EXCEPTION){
                signEULACallbackInterface.onSignEULAException(ret);
            }else if(ret == SignEULACallbackInterface.TRANSMIT_PARAMS_ERROR){
                signEULACallbackInterface.onSignEULAFail(ret);
            }else{
                signEULACallbackInterface.onSignEULAException(SignEULACallbackInterface.ACCIDENT_ERROR);
            }
        } 
    }

}

/*
 * Verifies a password of a given type against the mem service in the background and reports the
 * result through the callback supplied at construction. checkPassword creates a task ID and a
 * request, then doCheckPassword registers and starts a task keyed by that ID. A return code of 0
 * means success and any other code is mapped to an error node. A null response and an exception
 * both report onException with the task ID.
 */
package com.huawei.ott.controller.right.checkpassword;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.mem.request.CheckPasswordRequest;
import com.huawei.ott.model.mem.response.CheckPasswordResponse;
import com.huawei.ott.utils.DebugLog;

public class CheckPasswordController extends BaseController implements CheckPasswordControllerInterface
{
    private Context context = null;
    
    private CheckPasswordCallbackInterface checkPasswordCallbackInterface = null;
    
    private MemService service = null;
    
    /** log tag */
    protected static final String TAG = "CheckPasswordController";
    
    /**
     * Return code meaning the password was accepted; every other code is treated as a failure.
     */
    private static final int SUCCESS = 0;
    
    public CheckPasswordController(Context context,
            CheckPasswordCallbackInterface checkPasswordCallbackInterface)
    {
        this.context = context;
        this.checkPasswordCallbackInterface = checkPasswordCallbackInterface;
        this.service = MemService.getInstance();
    }
    
    
    /**
     * 检验密码
     * @param password
     * @param type
     * @return
     */
    @Override
    public int checkPassword(String password,int type)
    {
        //生成taskID
        final int taskId = generateTaskId();
        // The type is passed through unchecked; the Type constants, such as 1 for the subscription
        // password, list the expected values.
        final CheckPasswordRequest request = new CheckPasswordRequest(password,type);
        doCheckPassword(taskId,request);
        // Returned right after the task is started, so the caller can match it against the taskId
        // later given to onException.
        return taskId;
    }
    
    private void doCheckPassword(final int taskId, final CheckPasswordRequest request)
    {
        BaseAsyncTask<CheckPasswordResponse>  task = new BaseAsyncTask<CheckPasswordResponse>(context)
        {
            @Override
            public CheckPasswordResponse call()
            {
                DebugLog.debug(TAG,"CheckPasswordControllerdoSubscribe->call");
                return service.checkPassword(request);
            }
            
            @Override
            protected void onSuccess(CheckPasswordResponse response)
            {
                DebugLog.debug(TAG,"CheckPasswordControllerdoSubscribe->onSuccess");
                if(response == null)
                {
                    DebugLog.debug(TAG,"CheckPasswordControllerSubscribe response is null");
                    // A null response is reported as an exception rather than a failure, since
                    // there is no return code to map to an error node.
                    checkPasswordCallbackInterface.onException(taskId);
                }
                else
                {
                    
                    DebugLog.debug(TAG, "CheckPasswordControllerdoSubscribe->onSuccess->retCode = " + response.getRetCode());
                    if(SUCCESS == response.getRetCode())
                    {                        
                        checkPasswordCallbackInterface.onCheckPasswordSuccess();
                    }
                    else
                    {
                        // Any non-zero code is looked up with ErrorCode.findError and the
                        // resulting node is passed to the failure callback.
                        ErrorStringNode node = ErrorCode.findError(response);
                        checkPasswordCallbackInterface.onCheckPasswordFailed(node);
                    }
                    return;                   
                }
                
            }
            
            @Override
            protected void handleOnException(Exception e)
            {
                DebugLog.debug(TAG,"CheckPasswordControllerdoSubscribe->handleOnException");
                
                checkPasswordCallbackInterface.onException(taskId);

                // After notifying the caller, the task is cancelled by the same ID it was
                // registered under.
                cancelTask(taskId);
            }
        };
        
        // Registering before execute means the task is already known under taskId when any of its
        // callbacks run, which cancelTask in the exception path relies on.
        registeTask(taskId, task);
        task.execute();
    }
}

/*
 * Logs the user out by sending a logout request through MemService in a BaseAsyncTask. Once the
 * server answers, it marks the stored session as no longer in session and commits it before
 * notifying the LogoutCallbackInterface. Each request returns the task ID from registeTask, and
 * failures reach the callback as the single code 50000.
 */
package com.huawei.ott.controller.home;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.model.http.Session;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.request.LogoutRequest;
import com.huawei.ott.model.mem.response.LogoutResponse;
import com.huawei.ott.utils.DebugLog;

/**
 * Controller class to do logout operation.
 */
public class LogoutController extends BaseController implements LogoutControllerInterface {

    /**
     * TAG for debug.
     */
    private static final String TAG = "LogoutController";

    /**
     * callbackInterface for callback object.
     */
    private LogoutCallbackInterface callbackInterface = null;

    /**
     * mem service object.
     */
    protected MemService service = null;

    /**
     * current context
     */
    private Context context = null;

    /**
     * LogoutController constructor.
     * @param context current context
     * @param callbackInterface callback object
     */
    public LogoutController(Context context, LogoutCallbackInterface callbackInterface) {
        this.context = context;
        this.callbackInterface = callbackInterface;
        this.service = MemService.getInstance();
    }

    @Override
    public int logout() {
        // new a asyc task
        BaseAsyncTask<LogoutResponse> task = new BaseAsyncTask<LogoutResponse>(this.context) {

            @Override
            public LogoutResponse call() {
                // the logout task process method
                LogoutRequest logoutRequest = new LogoutRequest(0);
                // A non-zero return code counts as failure: the response is replaced with null, so
                // only a return code of 0 is passed on as a real response.
                LogoutResponse logoutResponse = service.logout(logoutRequest);

                // 0 operation successfully
                if (0 != logoutResponse.getRetCode()) {
                    logoutResponse = null;
                }

                return logoutResponse;
            }

            @Override
            protected void onSuccess(LogoutResponse response) {
                SessionService sessionService = SessionService.getInstance();
                Session session = sessionService.getSession();
                // The session flag is cleared and committed before logoutSuccess runs, so the
                // callback already sees the session as ended.
                session.setInSession(false);
                sessionService.commitSession();
                callbackInterface.logoutSuccess();
            }

            @Override
            protected void handleOnException(Exception exception) {
                DebugLog.printException(TAG, exception);
                // Every logout failure reports the base code 50000 itself, with no offset added,
                // whatever the exception was.
                callbackInterface.onException(LogoutCallbackInterface.BASE_EXCEPTION);
            }
        };

        // executes the request
        task.execute();
        // register task into base controller to handle event
        return registeTask(task);
    }
}

/*
 * Runs a location authorization request against the shared mem service on a background task and
 * reports the outcome through the callback given at construction. checkLocation builds a one-off
 * task whose call makes the request and, on an unsuccessful response, stores the looked-up error
 * node and hands back null. onSuccess then uses that nullness to choose between the success and
 * failure callbacks, and the exception hook logs and forwards the exception. The task is started
 * first and then registered with the base controller, whose result is returned as the task ID.
 */
package com.huawei.ott.controller.right.checklocation;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.mem.request.CheckLocationAuthorizationRequest;
import com.huawei.ott.model.mem.response.CheckLocationAuthorizationResp;
import com.huawei.ott.utils.DebugLog;

/**
 * 位置认证
 * 
 * 
 */
public class CheckLocationController extends BaseController implements CheckLoactionInterface
{
    /**
     * Context passed to each background task this controller creates.
     */
    protected Context                      context               = null;

    /**
     * Mem service singleton that performs the actual request inside the task's call.
     */
    protected MemService                   service               = null;

    /**
     * Receiver of every outcome; each result path calls it without a null check, so it must be
     * non-null.
     */
    protected CheckLocationCallBackInterface checkLocationCallBack = null;

    private static final String            TAG                   = "checkLocation";
    
    
    /**
     * 构造函数
     * 
     * @param context
     *            上下文
     * @param checkLocationCallBack 位置认证结果回调
     * @see
     */
    public CheckLocationController(Context context,
                        CheckLocationCallBackInterface checkLocationCallBack)
    {
        // 获取一个单例service
        this.context = context;
        this.checkLocationCallBack = checkLocationCallBack;
        service = MemService.getInstance();
    }

    /**
     * 发送登录位置到mem服务端
     * 
     * @param request
     *            登录位置请求实体类
     * @return taskId
     */
    @Override
    public int checkLocation(final CheckLocationAuthorizationRequest request)
    {
        BaseAsyncTask<CheckLocationAuthorizationResp> task = new BaseAsyncTask<CheckLocationAuthorizationResp>(context)
                                                                    {
                                                                        // Error node shared between call and onSuccess of
                                                                        // the same task instance; it stays null unless the
                                                                        // response reported failure.
                                                                        ErrorStringNode node = null;    
                                                                        @Override
                                                                        public CheckLocationAuthorizationResp call() throws Exception
                                                                        {
                                                                            CheckLocationAuthorizationResp rep = service.checkLoacation(request);
                                                                            // An unsuccessful response is turned into its error
                                                                            // node and replaced by null, so onSuccess can tell
                                                                            // the two cases apart by nullness alone.
                                                                            if (!rep.isSuccess())
                                                                            {
                                                                                node = ErrorCode.findError(rep);
                                                                                rep=null;
                                                                            }
                                                                            return rep;
                                                                        }
                                                                        
                                                                        @Override
                                                                        protected void onSuccess(
                                                                                CheckLocationAuthorizationResp t)
                                                                        {
                                                                            // 发送成功
                                                                            if(t!=null)
                                                                            {
                                                                                // A non-null result here means the service answered
                                                                                // with success.
                                                                                checkLocationCallBack.onCheckLocationSuccess();
                                                                            }
                                                                            // 失败
                                                                            else
                                                                            {
                                                                                // Reached only after call has set the node, which
                                                                                // describes why the request failed.
                                                                                checkLocationCallBack.onCheckLocationFail(node);
                                                                            }
                                                                        }

                                                                        @Override
                                                                        protected void handleOnException(
                                                                                Exception e)
                                                                        {
                                                                            // 异常
                                                                            DebugLog.debug(TAG, "checkLocationbug");
                                                                            // The exception itself is handed on unchanged, after
                                                                            // the debug log line.
                                                                            checkLocationCallBack.onException(e);
                                                                        }
                                                                    };
                                                                    task.execute();
        // The task is started before it is registered; the value registeTask returns for it is
        // what callers receive as the task ID.
        return registeTask(task);
    }

}

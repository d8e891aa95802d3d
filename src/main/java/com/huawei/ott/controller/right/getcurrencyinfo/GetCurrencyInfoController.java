/*
 * Fetches currency information from the mem service in the background and stores any response
 * received in the shared memory cache under "GetCurrencyInfoResponse". A null response or an
 * exception causes a retry under the same task ID, limited by a counter kept on the controller. No
 * callback is involved here, so the cached response is the only output.
 */
package com.huawei.ott.controller.right.getcurrencyinfo;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemCacheData;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.model.mem.response.GetCurrencyInfoResponse;
import com.huawei.ott.utils.DebugLog;

/**
 * 获取货币信息控制器
 *
 */
public class GetCurrencyInfoController extends BaseController implements GetCurrencyInfoControllerInterface
{
    /** log tag */
    protected static final String TAG = "GetCurrencyInfoController->";
    
    private Context context = null;
    
    private MemService service = null;
    
    private static final int MAX_REPEAT = 3;
    
    /**
     * Counts failed attempts across all requests made through this instance and is not reset in
     * this class, so once it passes MAX_REPEAT later calls to getCurrencyInfo start no request.
     */
    private int repeatTime = 0;
    
    /**
     * 构造函数
     * 
     * @param context
     *            上下文
     * @see
     */
    public GetCurrencyInfoController(Context context)
    {
        // 获取一个单例service
        this.context = context;
        service = MemService.getInstance();
    }
    

    /**
     * 获取货币信息
     * @return
     */
    @Override
    public int getCurrencyInfo()
    {
        final int taskId = generateTaskId();
        doGetCurrencyInfo(taskId);
        return taskId;
    }
    
    
    
    private void doGetCurrencyInfo(final int taskId)
    {
        // With MAX_REPEAT 3 and a fresh counter, the first attempt runs at 0 and retries run at 1,
        // 2 and 3; a fourth null response raises it to 4 and this branch only logs, so at most
        // four requests are made.
        if(repeatTime > MAX_REPEAT)
        {
            DebugLog.debug(TAG, "GetCurrencyInfoController->doGetCurrencyInfo->over repeat time");
        }
        else
        {
            BaseAsyncTask<GetCurrencyInfoResponse>  newTask = new BaseAsyncTask<GetCurrencyInfoResponse>(context)
            {
                @Override
                public GetCurrencyInfoResponse call()
                {
                    DebugLog.debug(TAG,"GetCurrencyInfoController->doGetCurrencyInfo->call");
                    //获取货币信息
                    return service.getCurrencyInfo();
                }
                
                @Override
                protected void onSuccess(GetCurrencyInfoResponse response)
                {
                    DebugLog.debug(TAG,"GetCurrencyInfoController->doGetCurrencyInfo->onSuccess");
                    if(response == null)
                    {                        
                        DebugLog.info(TAG,"GetCurrencyInfoController->GetCurrencyInfoResponse response is null");
                        // Counts this attempt, then re-enters doGetCurrencyInfo, which builds a
                        // new task and registers it under the same taskId.
                        repeatTime++;
                        doGetCurrencyInfo(taskId);
                    }
                    else
                    {
                        saveResult(response);                           
                        return;   
                    }
                }
                
                @Override
                protected void handleOnException(Exception e)
                {
                    DebugLog.debug(TAG,"GetCurrencyInfoController->Authorization->handleOnException");
                    repeatTime++;
                    // On exceptions the limit is checked here too, and once it is passed the task
                    // is cancelled by its ID, which the null-response path does not do.
                    if(repeatTime > MAX_REPEAT)
                    {
                        cancelTask(taskId);
                    }
                    else
                    {
                        doGetCurrencyInfo(taskId);
                    }
                }
            };
            
            registeTask(taskId, newTask);
            newTask.execute();
        }

    }
    
    private void saveResult(GetCurrencyInfoResponse mGetCurrencyInfoResponse)
    {
        MemCacheData.getInstance().setAttribute("GetCurrencyInfoResponse", mGetCurrencyInfoResponse);
    }
    
}

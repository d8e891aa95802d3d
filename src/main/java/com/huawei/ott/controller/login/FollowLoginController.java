/*
 * Runs follow-up requests on background tasks, each registered under a freshly generated task id
 * that its exception handler cancels. getCustomizeConfig sends two config requests that fill one
 * CustomConfig. It then saves that config, or falls back to the stored copy, and commits it into
 * the session. getRatinglist pairs comma-separated rating ids and names into a map kept in the
 * memory cache, and getCurrencyInfo writes the currency rate into the session.
 * getDeviceGroupByType hands the terminal type chosen from isTablet to another controller.
 */
package com.huawei.ott.controller.login;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.CustomizeConfigUtil;
import com.huawei.ott.controller.base.MemCacheData;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.controller.right.getdevicegroupbytype.GetDeviceGroupByTypeController;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.CustomConfig;
import com.huawei.ott.model.mem.node.Extension;
import com.huawei.ott.model.mem.request.GetCustomizeConfigRequest;
import com.huawei.ott.model.mem.response.GetCurrencyInfoResponse;
import com.huawei.ott.model.mem.response.GetCustomizeConfigResponse;
import com.huawei.ott.model.mem.response.QueryRatingListResponse;
import com.huawei.ott.utils.ClassSetor;
import com.huawei.ott.utils.DebugLog;

import java.util.HashMap;
import java.util.Map;

public class FollowLoginController extends BaseController
{
    protected static final String TAG = "FollowLoginController";

    protected Context context = null;

    protected boolean isTablet = false;

    protected MemService service = null;

    private SessionService sessionService = null;

    /**
     * Initial value is always replaced in the constructor; the value is sent with both config
     * requests and with the device group query.
     */
    private String terminalType = "AndroidPhone";

    LoginCallbackInterface loginCallbackInterface;

    public FollowLoginController(Context context, boolean isTablet,
            LoginCallbackInterface loginCallbackInterface)
    {
        this.context = context;
        this.isTablet = isTablet;
        this.loginCallbackInterface = loginCallbackInterface;
        this.service = MemService.getInstance();
        this.sessionService = SessionService.getInstance();
        // A tablet reports "AndroidPad" and anything else "AndroidPhone".
        this.terminalType = this.isTablet ? "AndroidPad"
                : "AndroidPhone";
    }

    /**
     * 获取CPT自定义配置信息
     */
    public void getCustomizeConfig()
    {
        // The id is captured by the anonymous task so that handleOnException can cancel the same
        // task registered below.
        final int taskId = generateTaskId();
        BaseAsyncTask<GetCustomizeConfigResponse> task = new BaseAsyncTask<GetCustomizeConfigResponse>(
                context)
        {

            @Override
            public GetCustomizeConfigResponse call()
            {

                // Two request codes are sent one after the other, and both responses are applied
                // to the same CustomConfig, the second after the first.
                String default_request = "0";
                String camera_enable_request = "2";
                GetCustomizeConfigRequest request = new GetCustomizeConfigRequest(
                        default_request);
                request.setTerminalType(terminalType);
                GetCustomizeConfigResponse response = service
                        .getCustomizeConfig(request);

                // The config starts empty, so fields absent from both responses keep their
                // CustomConfig defaults.
                CustomConfig customConfig = new CustomConfig();
                if (null != response)
                {
                    initCustomConfig(response, customConfig);
                }

                // The request variable is reused, and after this call response refers only to the
                // second result.
                request = new GetCustomizeConfigRequest(camera_enable_request);
                request.setTerminalType(terminalType);
                response = service.getCustomizeConfig(request);
                if (null != response)
                {
                    initCustomConfig(response, customConfig);
                }

                // customConfig is never null here, so the branch depends only on the second
                // response: if that call returned null, the stored config replaces whatever the
                // first response set.
                if (null != customConfig && null != response)
                {
                    CustomizeConfigUtil.saveCustomizeConfig(customConfig);
                }
                else
                {
                    customConfig = CustomizeConfigUtil.getCustomizeConfig();
                }
                // The session receives the config from either branch and is committed at once.
                sessionService.getSession().setCustomConfig(customConfig);
                // 获取终端自定义配置后保存session信息
                sessionService.commitSession();

                // Only the second response is returned, and onSuccess does nothing with it.
                return response;
            }

            @Override
            protected void onSuccess(GetCustomizeConfigResponse t)
            {

            }

            @Override
            protected void handleOnException(Exception e)
            {
                DebugLog.printException(e);
                // An exception in any step cancels the task, so the session is left as it was if
                // the failure comes before the commit.
                cancelTask(taskId);
            }
        };
        // The task is registered under its id before it runs, so the cancel in handleOnException
        // can find it.
        registeTask(taskId, task);
        task.execute();
    }

    /**
     * Turns the response's extension key/value list into a map and lets ClassSetor write it onto
     * customConfig; a null extension list leaves the config unchanged.
     */
    private void initCustomConfig(GetCustomizeConfigResponse response,
            CustomConfig customConfig)
    {
        DebugLog.info(TAG, "initCustomConfig--->");
        if (null != response.getExtensionInfo())
        {
            Map<String, String> paramMap = new HashMap<String, String>();
            for (Extension e : response.getExtensionInfo())
            {
                // If a key repeats, HashMap.put keeps the later value.
                paramMap.put(e.getKey(), e.getValue());
            }
            ClassSetor<CustomConfig> setor = new ClassSetor<CustomConfig>();
            try
            {
                setor.set(customConfig, paramMap);
            }
            catch (IllegalArgumentException e1)
            {
                // Only IllegalArgumentException is caught here; other exceptions propagate to the
                // task's handleOnException.
                DebugLog.printException(e1);
            }
        }
    }

    /**
     * 获取评级信息
     */
    public void getRatinglist()
    {
        final int taskId = generateTaskId();
        BaseAsyncTask<QueryRatingListResponse> task = new BaseAsyncTask<QueryRatingListResponse>(
                context)
        {

            @Override
            public QueryRatingListResponse call()
            {
                return service.queryRatingList();
            }

            @Override
            protected void onSuccess(QueryRatingListResponse t)
            {
                DebugLog.info(TAG, "getRatinglist--->RetCode="
                        + t.getRetCode());
                if (t.isSuccess())
                {
                    String ids = t.getIdlist();
                    String names = t.getNamelist();
                    // If either list is missing, nothing is cached, and an earlier RatingList
                    // entry stays as it was.
                    if (null == ids || null == names)
                    {
                        DebugLog
                                .info(TAG, "getRatinglist--->ratingList is empty");
                        return;
                    }
                    // Ids and names are matched by position, e.g. ids "1,2,3" and names "A,B,C"
                    // give {1=A, 2=B, 3=C}; String.split drops trailing empty fields, so "1,2,"
                    // counts as two.
                    String[] id = ids.split(",");
                    String[] name = names.split(",");
                    // If the counts differ, for example three ids and two names, no map is stored.
                    if (null != id && null != name && id.length == name.length)
                    {
                        Map<String, String> rating = new HashMap<String, String>(
                                id.length);
                        for (int i = 0; i < id.length; i++)
                        {
                            rating.put(id[i], name[i]);
                        }
                        // The map is kept in the memory cache under the key "RatingList".
                        MemCacheData.getInstance().setAttribute(
                                "RatingList", rating);
                    }
                }
            }

            @Override
            protected void handleOnException(Exception e)
            {
                DebugLog.printException(e);
                cancelTask(taskId);
            }
        };
        registeTask(taskId, task);
        task.execute();
    }

    /**
     * 获取当前币种汇率
     */
    public void getCurrencyInfo()
    {
        final int taskId = generateTaskId();
        BaseAsyncTask<GetCurrencyInfoResponse> task = new BaseAsyncTask<GetCurrencyInfoResponse>(
                context)
        {

            @Override
            public GetCurrencyInfoResponse call()
            {
                return service.getCurrencyInfo();
            }

            @Override
            protected void onSuccess(GetCurrencyInfoResponse t)
            {
                // A null response leaves the session's currency rate as it was.
                if (null != t)
                {
                    int rate = t.getCurrencyRate();
                    SessionService.getInstance().getSession().setCurrencyRate(rate);
                    sessionService.commitSession();
                }
            }

            @Override
            protected void handleOnException(Exception e)
            {
                DebugLog.printException(e);
                cancelTask(taskId);
            }
        };
        registeTask(taskId, task);
        task.execute();
    }

    /**
     * 按终端类型获取设备组信息
     */
    public void getDeviceGroupByType()
    {
        // This id is not registered here; it is passed on, and the other controller uses it for
        // its own request.
        final int taskId = generateTaskId();
        GetDeviceGroupByTypeController getDeviceGroupByTypeController = new GetDeviceGroupByTypeController(
                context);
        getDeviceGroupByTypeController.getDeviceGroupByType(this.terminalType,
                taskId);
    }
}

/*
 * Runs two parental-lock checks as background tasks and reports through an IVodLockCallback. One
 * checks whether any of a VOD's categories is locked, and the other checks an entered PIN. Both
 * work through VodBusiness. Each call registers its task under a freshly generated id and returns
 * that id at once, before the result arrives. Results and exception messages reach the caller only
 * through the callback.
 */
package com.huawei.ott.controller.vod.controller;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.controller.vod.view.IVodLockCallback;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.utils.DebugLog;

import java.util.List;

public class QueryVodLockService extends BaseController implements IVodLockQuery {

    protected VodBusiness business;
    protected MemService service = null;
    private Context context;
    private IVodLockCallback callback;

    public QueryVodLockService(Context context,IVodLockCallback callback) {
        this.context = context;
        // VodBusiness is built on the same MemService singleton that is stored in service.
        this.business = new VodBusiness(MemService.getInstance());
        this.callback = callback;
        service = MemService.getInstance();
    }

    @Override
    public int queryVodLock(final Vod vod) {
        int taskId = generateTaskId();

        BaseAsyncTask<Boolean> queryVodLockTask = new BaseAsyncTask<Boolean>(context) {
            @Override
            public Boolean call() {
                // This returns true at the first locked category, so later categories are not
                // checked. With categories [a, b], a unlocked and b locked, both are checked and
                // the result is true. A null or empty category list gives false without any
                // lookup.
                boolean isLocked = false;
                List<String> vodIds = vod.getCategoryIds();
                if ((vodIds != null) && (!vodIds.isEmpty())) {
                    for (String categoryId : vodIds) {
                        isLocked = business.isVodCategoryLocked(categoryId, vod.getTypeAsContentType());
                        if (isLocked) {
                            return true;
                        }
                    }
                }
                return isLocked;
            }

            @Override
            protected void onSuccess(Boolean isLock) {
                callback.isVodLocked(isLock);
            }

            @Override
            protected void handleOnException(Exception e) {
            	callback.onException(e.getMessage());
                DebugLog.printException(e);
            }
        };
        // The task is registered under its id before it starts. The id is returned while the check
        // is still running.
        this.registeTask(taskId, queryVodLockTask);
        queryVodLockTask.execute();
        return taskId;
    }

    @Override
    public int checkVodLockPwd(final String pwd) {
        int taskId = generateTaskId();

        BaseAsyncTask<Boolean> checkVodLockPwdTask = new BaseAsyncTask<Boolean>(context) {
            @Override
            public Boolean call() {
                // check against pin level 3
                return business.checkPassword(pwd, 3);
            }

            @Override
            protected void onSuccess(Boolean isTrue) {
            	// isTrue is the result of business.checkPassword. No other logic is applied here.
            	callback.onCheckPwd(isTrue);
            }

            @Override
            protected void handleOnException(Exception e) {
            	callback.onException(e.getMessage());
                DebugLog.printException(e);
            }
        };
        this.registeTask(taskId, checkVodLockPwdTask);
        checkVodLockPwdTask.execute();
        return taskId;
    }

}

/*
 * Checks the category lock of a VOD through a lock query from VodControllerFactory, and reports
 * CATEGORY_LOCK_SUCCESS or CATEGORY_LOCK_FAILED to the handler as an empty message. Each call
 * builds a new query with its own anonymous callback, so overlapping checks do not share state.
 */
package com.huawei.phone.mqm.right.subtask;

import android.content.Context;

import com.huawei.ott.controller.vod.controller.VodControllerFactory;
import com.huawei.ott.controller.vod.view.IVodLockCallback;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.phone.base.ViewHandler;
import com.huawei.phone.mqm.right.constant.PlayRightState;

/**
 * 栏目锁校验逻辑
 */
public class CheckCategoryLockTask {
    
    private Context context = null;
    private ViewHandler handler = null;
    
    public CheckCategoryLockTask(Context context, ViewHandler handler) {
        this.context = context;
        this.handler = handler;
    }
    
    /**
     * 检测栏目锁，结果通过handler发送
     * @param vod 影片信息
     */
    public void checkVodLocked(Vod vod) {
        VodControllerFactory.newVodLockQuery(new IVodLockCallback() {
            @Override
            public void isVodLocked(boolean islocked) {                                        
                // A locked category is reported as a failure, with no error details in the
                // message.
                if (islocked) {
                	handler.sendEmptyMessage(PlayRightState.CATEGORY_LOCK_FAILED);
                } else {
                	handler.sendEmptyMessage(PlayRightState.CATEGORY_LOCK_SUCCESS);
                }
            }
            @Override
            public void onException(String errorCode) {   
                // The error code string is dropped and the failure is treated like a locked
                // category.
                handler.sendEmptyMessage(PlayRightState.CATEGORY_LOCK_FAILED);
            }    
            @Override
            public void onCheckPwd(boolean correct) {
            }
        }, context).queryVodLock(vod);
    }
}

/*
 * Receives LockController results: success or failure for each lock change, the resolved locked
 * channels, and the lock-check and password outcomes.
 */
package com.huawei.ott.controller.tv;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.mem.node.Channel;

import java.util.List;

public interface LockCallbackInterface {


    int LOCK_MANAGEMENT_SUCCESS = 0;

    /**
     * Passed to onException by the exception handler of each main LockController task.
     */
    int LOCK_MANAGEMENT_EXCEPTION = -1;
    
    /**
     * Compared with the password response's return code; any other value counts as a failed check.
     */
    int CHECK_PASSWORD_SUCCESS = 0;

    void onAddLockSuccess();

    void onAddLockFailed(ErrorStringNode node);

    void onDeleteLockSuccess();

    void onDeleteLockFailed(ErrorStringNode node);

    void onException(int errorcode);

    void queryLockChannelsSucceed(List<Channel> listChannel);

    void onCheckLockSuccess(boolean isLock);

    void onCheckPasswordSuccess();

    void onCheckPasswordFailed(ErrorStringNode node);

}

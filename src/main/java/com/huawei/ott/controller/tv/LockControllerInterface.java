/*
 * Declares the lock operations, each returning the id of the task it starts, together with the
 * action names and the constant used in password requests.
 */
package com.huawei.ott.controller.tv;

import com.huawei.ott.controller.base.BaseControllerInterface;
import com.huawei.ott.model.mem.node.ContentType;

public interface LockControllerInterface extends BaseControllerInterface {

    /**
     * Sent with the entered password in every CheckPasswordRequest that LockController builds.
     */
    int MAIN_PROFILE_PASSWORD = 3;

    String CONTENTTYPE_VIDEO_CHANNEL = "VIDEO_CHANNEL";

    /**
     * LockController sends ADD or DELETE as the request action and does not read the other two
     * names.
     */
    interface ActionType {

        String ACTION_TYPE_QUERY = "QUERY";

        String ACTION_TYPE_CHECK = "CHECK";

        String ACTION_TYPE_ADD = "ADD";

        String ACTION_TYPE_DELETE = "DELETE";

    }

    /** Query user's lock list */
    int queryLockChannels();

    int addLock(String contendid, ContentType contentType);

    int deleteLock(String contendid, ContentType contentType);

    /** check user's password */
    int checkPassword(String password);

    /** check user's single contentID had lock */
    int checkLock(String contendid, ContentType contentType);

}

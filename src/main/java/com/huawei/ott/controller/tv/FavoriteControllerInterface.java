/*
 * Declares the favorite operations, each returning the id of the task it starts, and the action
 * names that FavoriteController uses.
 */
package com.huawei.ott.controller.tv;

import com.huawei.ott.controller.base.BaseControllerInterface;
import com.huawei.ott.model.mem.node.ContentType;

public interface FavoriteControllerInterface extends BaseControllerInterface {

    String CONTENTTYPE_VIDEO_CHANNEL = "VIDEO_CHANNEL";

    /**
     * FavoriteController compares these with equals to choose the query or check branch, and sends
     * ADD or DELETE as the request action.
     */
    interface ActionType {

        String ACTION_TYPE_QUERY = "QUERY";

        String ACTION_TYPE_CHECK = "CHECK";

        String ACTION_TYPE_ADD = "ADD";

        String ACTION_TYPE_DELETE = "DELETE";
    }

    /** Query user's favorite channle list */
    int queryFavoriteChannel();

    int checkFavorite(String contendid, ContentType contenttype);

    int addFavorite(String contendid, ContentType contenttype, int autoCover);

    int deleteFavorite(String contendid, ContentType contenttype);

}

package com.huawei.ott.controller.more.favorite;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.mem.node.Vod;

import java.util.List;

/**
 * 
 * Callback interface of favorite.
 */
public interface FavoriteCallbackInterface {

    /**
     * On exception
     * @param taskId
     */
    void onException(int taskId);

    /**
     * Query VOD favorite succeed
     * @param favoriteVods
     */
    void queryVODFavoriteSucceed(List<Vod> favoriteVods);

    /**
     * Delete channel favorite succeed
     */
    void deleteChannelFavoriteSucceed();

    /**
     * Delete channel favorite failed
     * @param reason The error node.
     */
    void deleteChannelFavoriteFailed(int requestCode, ErrorStringNode reason);

    /**
     * Delete VOD favorite succeed
     */
    void deleteVODFavoriteSucceed();

    /**
     * Delete VOD favorite failed
     * @param reason The error node.
     */
    void deleteVODFavoriteFailed(int requestCode, ErrorStringNode reason);

}

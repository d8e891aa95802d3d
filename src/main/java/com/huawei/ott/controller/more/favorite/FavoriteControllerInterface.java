package com.huawei.ott.controller.more.favorite;

import com.huawei.ott.controller.base.BaseControllerInterface;
import com.huawei.ott.model.mem.node.Vod;

import java.util.List;

/**
 * 
 * Controller interface of Favorite.
 */
public interface FavoriteControllerInterface extends BaseControllerInterface {

    /**
     * Delete the given VODs from the favorites.
     * 
     * @param vodList
     *            The VOD  List.
     * @return  Task ID.
     */
    int deleteVODFavorite(List<Vod> vodList);

    /**
     * Query VOD favorite list.
     * 
     * @return Task ID.
     */
    int queryVODFavorite();
}

/*
 * Declares the recommendation queries a controller offers. Each returns an int task id straight
 * away, and RecommendedController delivers the results through RecommendedCallbackInterface.
 */
package com.huawei.ott.controller.recommended;

import com.huawei.ott.controller.base.BaseControllerInterface;

public interface RecommendedControllerInterface extends BaseControllerInterface {
    int getPosterForRecmVodList(final int count, final int offset, final int action);

    /**
     * RecommendedController passes orderBy to the request as its order type.
     */
    int getSubItemForVodList(final String categoryId, int count, int offset, int orderBy);

    int getItemYouMayLikeForDynamicRecmFilm(final int count, final int offset,final int vodtype);

    int getItemEveryoneIsWatchingForRecmVodList(final int count, final int offset, final int action, final int orderType);

    int getItemsForCategoryList(String categoryId);

}

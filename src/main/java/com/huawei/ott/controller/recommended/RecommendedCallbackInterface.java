/*
 * Callbacks through which RecommendedController reports the outcome of each recommendation query.
 * Each query has a pair of methods: a success call with the total count and the items, and an
 * exception call carrying the failure.
 */
package com.huawei.ott.controller.recommended;

import com.huawei.ott.controller.vod.bean.VodCategory;
import com.huawei.ott.model.mem.node.Vod;

import java.util.List;

public interface RecommendedCallbackInterface {

    /*poster mem node*/
    void onGetPosterForRecmVodListSuccess(final int countTotal, final List<Vod> recmVodList);
    /**
     * May receive null, because the controller passes its exception straight through without
     * checking it.
     */
    void onGetPosterForRecmVodListException(final Exception exception);

    /*sub item mem node*/
    void onGetSubItemForVodListSuccess(final int countTotal, List<Vod> vodList);
    void onGetSubItemForVodListException(final Exception exception);

    /*item mem node*/
    void onGetItemYouMayLikeForDynamicRecmFilmSuccess(final int countTotal, final List<Vod> recmContentlist);
    void onGetItemYouMayLikeForDynamicRecmFilmException(final Exception exception);

    void onGetItemEveryoneIsWatchingForRecmVodListSuccess(final int countTotal, final List<Vod> recmVodList);
    void onGetItemEveryoneIsWatchingForRecmVodListException(final Exception exception);

    void onGetItemsForCategoryListSuccess(final int countTotal, final List<VodCategory> categorylist);
    void onGetItemsForCategoryListException(final Exception exception);
}

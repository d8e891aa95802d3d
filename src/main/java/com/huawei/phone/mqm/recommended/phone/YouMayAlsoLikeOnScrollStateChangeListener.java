/*
 * Fetches further "you may also like" items for a horizontal list when a fling leaves its last
 * item on screen. onScrollStateChanged checks the scroll state and position and calls
 * executeLoadMore. That method turns the adapter's current size into a request count and offset
 * for getItemYouMayLikeForStaticRecmFilm on RecommendedSuperController. The callback from
 * getCallback appends the results to the RecommendedItemAdapter's list and redraws it. mIsLoading
 * keeps one request outstanding at a time, and mNeedLoadMore stops all paging once the cap is met.
 */
package com.huawei.phone.mqm.recommended.phone;

import android.widget.ListAdapter;

import com.huawei.ott.controller.recommended.RecommendedSuperController;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.recommended.ui.util.HorizontalListView;

import java.util.List;

/**
 * 查看"您可能也喜欢"事件.
 */
class YouMayAlsoLikeOnScrollStateChangeListener implements HorizontalListView.OnScrollStateChangedListener {

    /**
     * 日志标记TAG
     */
    private static final String TAG = "YouMayAlsoLikeOnScrollStateChangeListener";

    /**
     * 加载更多的请求个数
     */
    private int mRequestCount;

    /**
     * 最大显示条目总数
     */
    private int mMaxShowTotalCount;

    /**
     * 是否正在加载更多
     */
    private boolean mIsLoading = false;

    /**
     * 是否需要加载更多
     */
    private boolean mNeedLoadMore = true;

    /**
     * "推荐"模块消息控制器
     */
    private RecommendedSuperController mRecommendedSuperController;

    /**
     * Non-positive counts or a null controller make the constructor throw
     * IllegalArgumentException.
     */
    public YouMayAlsoLikeOnScrollStateChangeListener(int maxShowTotalCount, int requestCount,
                                                     RecommendedSuperController recommendedSuperController) {
        // 加载更多的请求个数
        mRequestCount = requestCount;
        // 最大显示条目总数
        mMaxShowTotalCount = maxShowTotalCount;
        // "推荐"模块消息控制器
        mRecommendedSuperController = recommendedSuperController;

        // 参数检查:mRequestCount <= 0 || mMaxShowTotalCount <= 0
        if (mRequestCount <= 0 || mMaxShowTotalCount <= 0) {
            throw new IllegalArgumentException("mRequestCount <= 0 || mMaxShowTotalCount <= 0");
        }

        // 检查参数,null == mRecommendedSuperController
        if (null == mRecommendedSuperController) {
            throw new IllegalArgumentException("null == mRecommendedSuperController");
        }
    }

    /**
     * 当滚动状态发生改变的回调函数，逻辑消息加载入口
     */
    @Override
    public void onScrollStateChanged(HorizontalListView hs, HorizontalListView.OnScrollStateChangedListener.ScrollState scrollState) {
        // SCROLL_STATE_FLING:手指一抬起滚动条还在动的状态
        if (scrollState == HorizontalListView.OnScrollStateChangedListener.ScrollState.SCROLL_STATE_FLING) {
            // The flag is raised before checking the position so overlapping flings cannot start a
            // second request; every path below lowers it, directly or in the callback.
            if (mNeedLoadMore && !mIsLoading) {
                mIsLoading = true;
                ListAdapter adapter = hs.getAdapter();
                // Nothing is requested for an empty adapter or when the last visible position is
                // not the final item.
                if (adapter.getCount() > 0 && (hs.getLastVisiblePosition() == adapter.getCount() - 1)) {
                    executeLoadMore(hs);
                } else {
                    mIsLoading = false;
                }
            } else {
                DebugLog.debug(TAG, "(!mNeedLoadMore || mIsLoading),return"
                        + ",mNeedLoadMore:" + mNeedLoadMore + ",mIsLoading:" + mIsLoading);
            }
        }
    }

    /**
     * 执行加载更多
     */
    private void executeLoadMore(final HorizontalListView hs) {
        // 当前该模块总的已显示的个数
        int showTotalCount = hs.getAdapter().getCount();
        // At or past the cap, mNeedLoadMore is cleared and this listener never requests again.
        if (showTotalCount >= mMaxShowTotalCount) {
            DebugLog.debug(TAG, "executeLoadMore() showTotalCount >= mMaxShowTotalCount:true,"
                    + "showTotalCount:" + showTotalCount + ",mMaxShowTotalCount:" + mMaxShowTotalCount);
            mIsLoading = false;
            mNeedLoadMore = false;
        } else {
            int requestCount = 0;
            // Picks the smaller of the room left and mRequestCount: with a cap of 18, a page of 6
            // and 15 items shown, 3 are requested from offset 15; with 6 shown, 6 are requested
            // from offset 6.
            if (mMaxShowTotalCount - showTotalCount <= mRequestCount) {
                requestCount = mMaxShowTotalCount - showTotalCount;
            } else {
                requestCount = mRequestCount;
            }

            // 请求偏移
            int requestOffset = showTotalCount;

            // The callback keeps hs so results are added to this list's adapter.
            RecommendedSuperController.GetItemYouMayLikeForStaticRecmFilmCallback callback = getCallback(hs);
            DebugLog.debug(TAG, "executeLoadMore() getItemYouMayLikeForDynamicRecmFilm(),"
                    + "requestCount:" + requestCount
                    + ",requestOffset:" + requestOffset);

            // 请求"您可能也喜欢"模块数据
            mRecommendedSuperController.getItemYouMayLikeForStaticRecmFilm(
                    requestCount,
                    requestOffset,
                    callback);
        }
    }

    private RecommendedSuperController.GetItemYouMayLikeForStaticRecmFilmCallback getCallback(final HorizontalListView hs) {
        return new RecommendedSuperController.GetItemYouMayLikeForStaticRecmFilmCallback() {

            @Override
            public void onException(Exception e) {
                DebugLog.debug(TAG, "executeLoadMore() onException(),e:" + e);
                // On failure only the flag is cleared, leaving paging enabled for the next fling.
                mIsLoading = false;
            }

            /**
             * 逻辑事务执行完成
             */
            @Override
            public void onSuccess(int countTotal, List<Vod> filmList) {
                DebugLog.debug(TAG, "executeLoadMore() onSuccess(),countTotal:" + countTotal
                        + ",null == vodList:" + (null == filmList));

                // 1.结果判断
                if (-1 == countTotal || null == filmList) {
                    // A total of -1 or a null list adds nothing and just releases the flag.
                    mIsLoading = false;
                } else {
                    if (filmList.isEmpty()) {
                        // An empty page also just releases the flag; mNeedLoadMore stays true, so
                        // later flings at the end request again.
                        mIsLoading = false;
                    } else {
                        // The adapter's own list, returned by getData, is extended in place and
                        // redrawn; a different adapter type or a null list means the items are
                        // discarded.
                        ListAdapter adapter = hs.getAdapter();
                        if (adapter instanceof RecommendedItemAdapter) {
                            RecommendedItemAdapter sa = (RecommendedItemAdapter) adapter;
                            List<Vod> data = sa.getData();
                            if (null != data) {
                                data.addAll(filmList);
                                sa.notifyDataSetChanged();
                            }
                        }

                        // Released after appending so the next fling at the end pages on from the
                        // new count.
                        mIsLoading = false;
                    }
                }
            }
        };
    }
}

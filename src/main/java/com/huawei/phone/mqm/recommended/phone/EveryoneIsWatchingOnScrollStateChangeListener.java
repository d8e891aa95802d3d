/*
 * Loads more "everyone is watching" items into a horizontal list when the user flings it to its
 * end. onScrollStateChanged reacts only to the fling state and, if the last item is on screen,
 * calls executeLoadMore. That method sizes the next page from how many items the adapter already
 * holds and asks RecommendedSuperController for it. The callback built by getCallback appends the
 * returned Vods to the RecommendedItemAdapter's list and refreshes it. Two flags shared by these
 * steps keep one request in flight at a time and stop requests for good once the cap is reached.
 */
package com.huawei.phone.mqm.recommended.phone;

import android.widget.ListAdapter;

import com.huawei.ott.controller.recommended.RecommendedSuperController;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.recommended.ui.util.HorizontalListView;

import java.util.List;

/**
 * 查看所有人都在收看的事件监听者。
 */
class EveryoneIsWatchingOnScrollStateChangeListener implements HorizontalListView.OnScrollStateChangedListener {

    /**
     * 日志标记TAG
     */
    private static final String TAG = "EveryoneIsWatchingOnScrollStateChangeListener";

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
     * Both counts must be positive and the controller non-null, or an IllegalArgumentException is
     * thrown; the fields are assigned before the checks, but a rejected object is never returned
     * to the caller.
     */
    public EveryoneIsWatchingOnScrollStateChangeListener(int maxShowTotalCount, int requestCount,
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
            // mIsLoading is set before anything else so a second fling during the same request is
            // ignored; it is cleared on every path that sends no request, and by the callback
            // otherwise.
            if (mNeedLoadMore && !mIsLoading) {
                mIsLoading = true;
                ListAdapter adapter = hs.getAdapter();
                // Loads only when the list is non-empty and its last adapter position is visible,
                // so this listener only extends a list that already has items.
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
    private void executeLoadMore(HorizontalListView hs) {
        // 当前该模块总的已显示的个数
        int showTotalCount = hs.getAdapter().getCount();

        // Once the adapter holds the cap, mNeedLoadMore is cleared and no later fling on this
        // listener sends a request again.
        if (showTotalCount >= mMaxShowTotalCount) {
            DebugLog.debug(TAG, "executeLoadMore() showTotalCount >= maxShow,return");
            mIsLoading = false;
            mNeedLoadMore = false;
        } else {
            int requestCount = 0;
            // The page is the smaller of mRequestCount and the room left under the cap: with a cap
            // of 30, a page size of 10 and 25 items shown, 5 are requested from offset 25; with 12
            // shown, 10 are requested from offset 12.
            if (mMaxShowTotalCount - showTotalCount <= mRequestCount) {
                requestCount = mMaxShowTotalCount - showTotalCount;
            } else {
                requestCount = mRequestCount;
            }
            // 请求偏移
            int requestOffset = showTotalCount;
            // 需要请求的操作点列表:
            int action = 4;
            // These values, like action 4 above, go to the controller as they are; the offset
            // equals the current item count, so each page follows the items already in the list.
            int orderType = 0;

            // The callback holds hs so the result is appended to this list's own adapter.
            RecommendedSuperController.GetItemEveryoneIsWatchingRecmVodListCallback callback = getCallback(hs);
            DebugLog.debug(TAG, "executeLoadMore() getItemEveryoneIsWatchingForRecmVodList(),"
                    + "requestCount:" + requestCount
                    + ",requestOffset:" + requestOffset
                    + ",action:" + action
                    + ",orderType:" + orderType);

            // 获取"所有人都在看模块"
            mRecommendedSuperController.getItemEveryoneIsWatchingForRecmVodList(
                    requestCount,
                    requestOffset,
                    action,
                    orderType,
                    callback);
        }
    }


    private RecommendedSuperController.GetItemEveryoneIsWatchingRecmVodListCallback getCallback(final HorizontalListView hs) {
        return new RecommendedSuperController.GetItemEveryoneIsWatchingRecmVodListCallback() {

            /**
             * 逻辑事务执行异常
             */
            @Override
            public void onException(Exception e) {
                DebugLog.debug(TAG, "executeLoadMore() onException(),e:" + e);
                // Clearing the flag lets the next fling at the end retry; mNeedLoadMore stays
                // true.
                mIsLoading = false;
            }

            /**
             * 逻辑事务执行完成
             */
            @Override
            public void onSuccess(int countTotal, List<Vod> vodList) {
                DebugLog.debug(TAG,"EveryoneIsWatching-->logicLoadMore(),onSuccess()"
                        + ",countTotal:" + countTotal + ",null == vodList:" + (null == vodList));

                // A total of -1, a null list or an empty list appends nothing, and the flag is
                // cleared so later flings can request again.
                if (-1 == countTotal || null == vodList) {
                    mIsLoading = false;
                } else {
                    if (vodList.isEmpty()) {
                        mIsLoading = false;
                    } else {
                        // Items go into the list returned by getData, which is the adapter's own
                        // list, and notifyDataSetChanged makes the view redraw; an adapter of
                        // another type, or one with no list, receives nothing.
                        ListAdapter adapter = hs.getAdapter();
                        if (adapter instanceof RecommendedItemAdapter) {
                            RecommendedItemAdapter sa = (RecommendedItemAdapter) adapter;
                            List<Vod> data = sa.getData();
                            if (null != data) {
                                data.addAll(vodList);
                                sa.notifyDataSetChanged();
                            }
                        }
                        // Cleared whether or not anything was appended, so the grown list is
                        // checked against the cap on the next fling at its end.
                        mIsLoading = false;
                    }
                }
            }
        };
    }
}

/*
 * Pages more videos of one category into a horizontal list each time the user flings it to its
 * last item. onScrollStateChanged filters for the fling state and the end position, then hands off
 * to executeLoadMore. That method computes how many items to ask for and from which offset, and
 * calls getVodList on RecommendedSuperController with the category given at construction. The
 * callback from getCallback adds the returned Vods to the RecommendedItemAdapter's list.
 * mIsLoading and mNeedLoadMore are shared by all three steps: the first allows one request at a
 * time, the second ends paging once the cap is reached.
 */
package com.huawei.phone.mqm.recommended.phone;

import android.text.TextUtils;
import android.widget.ListAdapter;

import com.huawei.ott.controller.recommended.RecommendedSuperController;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.recommended.ui.util.HorizontalListView;

import java.util.List;

/**
 * 查看猎豹之选、预告、独家、全部影片.
 */
class NormalItemOnScrollStateChangeListener implements HorizontalListView.OnScrollStateChangedListener {

    /**
     * 日志标记TAG
     */
    private static final String TAG = "NormalItemOnScrollStateChangeListener";

    /**
     * 加载更多的请求个数
     */
    private int mRequestCount;

    /**
     * 最大显示条目总数
     */
    private int mMaxShowTotalCount;

    /**
     * 当前加载更多的栏目
     */
    private String mCategoryId;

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
     * Rejects non-positive counts, a null or empty category id (via TextUtils.isEmpty) and a null
     * controller with IllegalArgumentException.
     */
    public NormalItemOnScrollStateChangeListener(int maxShowTotalCount, int requestCount, String categoryId,
                                                 RecommendedSuperController recommendedSuperController) {
        // 加载更多的请求个数
        mRequestCount = requestCount;
        // 最大显示条目总数
        mMaxShowTotalCount = maxShowTotalCount;
        // 当前加载更多的栏目
        mCategoryId = categoryId;
        // "推荐"模块消息控制器
        mRecommendedSuperController = recommendedSuperController;

        // 参数检查:mRequestCount <= 0 || mMaxShowTotalCount <= 0
        if (mRequestCount <= 0 || mMaxShowTotalCount <= 0) {
            throw new IllegalArgumentException("mRequestCount <= 0 || mMaxShowTotalCount <= 0");
        }

        // 参数检查:TextUtils.isEmpty(categoryId)
        if (TextUtils.isEmpty(categoryId)) {
            throw new IllegalArgumentException("categoryId is null or empty...");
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
    public void onScrollStateChanged(HorizontalListView hs, ScrollState scrollState) {
        // SCROLL_STATE_FLING:手指一抬起滚动条还在动的状态
        if (scrollState == HorizontalListView.OnScrollStateChangedListener.ScrollState.SCROLL_STATE_FLING) {
            // Setting mIsLoading first blocks overlapping requests; each branch below either sends
            // a request, whose callback clears the flag, or clears it directly.
            if (mNeedLoadMore && !mIsLoading) {
                mIsLoading = true;
                ListAdapter adapter = hs.getAdapter();
                // An empty adapter or a last visible position short of the end sends nothing.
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

        // Reaching the cap clears mNeedLoadMore, which permanently turns this listener into a
        // no-op.
        if (showTotalCount >= mMaxShowTotalCount) {
            DebugLog.debug(TAG, "showTotalCount >= maxShow,return");
            mIsLoading = false;
            mNeedLoadMore = false;
        } else {
            int requestCount = 0;
            // Requests the remaining room when it is no more than mRequestCount, else a full page:
            // with a cap of 50, a page of 20 and 40 shown, 10 are requested from offset 40.
            if (mMaxShowTotalCount - showTotalCount <= mRequestCount) {
                requestCount = mMaxShowTotalCount - showTotalCount;
            } else {
                requestCount = mRequestCount;
            }

            // 请求栏目
            final String reqVodCategoryID = mCategoryId;

            // 排序方式
            int orderType = 3;
            // 请求偏移
            int requestOffset = showTotalCount;
            // Order type 3 is passed to getVodList unchanged; the offset is the current count, so
            // the server is asked for the items right after those already displayed.
            DebugLog.debug(TAG, "executeLoadMore(),getVodList(),reqVodCategoryID:" + reqVodCategoryID
                    + ",orderType:" + orderType
                    + ",requestOffset:" + requestOffset
                    + ",requestCount:" + requestCount);

            // The callback captures hs so the result reaches this list's adapter.
            RecommendedSuperController.GetVodListCallback callback = getCallback(hs);

            // 从服务器获取
            mRecommendedSuperController.getVodList(
                    reqVodCategoryID,
                    orderType,
                    requestOffset,
                    requestCount,
                    callback);
        }
    }

    private RecommendedSuperController.GetVodListCallback getCallback(final HorizontalListView hs) {

        return new RecommendedSuperController.GetVodListCallback() {

            @Override
            public void onSuccess(String vodCategoryID, int countTotal, List<Vod> list) {
                DebugLog.debug(TAG, "executeLoadMore() getVodList() onSuccess(),vodCategoryID:" + vodCategoryID
                        + ",countTotal:" + countTotal + ",null == list:" + (null == list));

                // A total of -1 or a null or empty list adds nothing; only the flag is cleared,
                // and mNeedLoadMore stays true so a later fling at the end asks again.
                if (-1 == countTotal || null == list) {
                    mIsLoading = false;
                } else {
                    if (list.isEmpty()) {
                        mIsLoading = false;
                    } else {
                        // getData returns the adapter's own list, so addAll grows it in place and
                        // notifyDataSetChanged redraws; if the adapter is not a
                        // RecommendedItemAdapter or has no list, the items are dropped.
                        ListAdapter adapter = hs.getAdapter();
                        if (adapter instanceof RecommendedItemAdapter) {
                            RecommendedItemAdapter sa = (RecommendedItemAdapter) adapter;
                            List<Vod> data = sa.getData();
                            if (null != data) {
                                data.addAll(list);
                                sa.notifyDataSetChanged();
                            }
                        }
                        // Cleared after appending so the next fling at the end can page again with
                        // the larger count as its offset.
                        mIsLoading = false;
                    }
                }
            }

            @Override
            public void onException(String vodCategoryID, Exception e) {
                DebugLog.debug(TAG, "executeLoadMore() onException(),e:" + e);
                // A failed request only clears the flag, so a later fling retries from the same
                // offset.
                mIsLoading = false;
            }
        };
    }
}

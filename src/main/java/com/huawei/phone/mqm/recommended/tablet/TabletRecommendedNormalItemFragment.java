/*
 * Shows one recommended category's videos in a grid on a tablet and loads them page by page
 * through a RecommendedController. When the view is created it reads the page size, category id
 * and name from the fragment arguments, resets the paging state, builds a fresh controller and
 * requests the first page at offset 0. The controller's callback sends the first reply to a
 * handler that builds a new adapter or shows a no-data message, and sends every later reply to a
 * handler that appends to the existing adapter. callbackLoadMore advances the offset by one page
 * and shows a footer until the reply arrives, and a failed page rolls the offset back. Tapping an
 * item opens a detail screen, and any scores it returns are copied into the matching grid items.
 */
package com.huawei.phone.mqm.recommended.tablet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.controller.recommended.RecommendedCallbackInterface;
import com.huawei.ott.controller.recommended.RecommendedController;
import com.huawei.ott.controller.vod.bean.VodCategory;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.vod.activity.PadVodDetailActivity;
import com.cylara.R;

import java.util.List;

import roboguice.inject.InjectView;
import com.huawei.phone.mqm.utils.ConstantUtil;

/**
 * 平板-推荐页的各种需要显示Grid View的Item
 */
public class TabletRecommendedNormalItemFragment extends TabletRecommendedBasicItemFragment {
    
    /**
     * Argument keys read by getParametersFromOtherPage; a missing or non-positive request count
     * falls back to DEFAULT_REQUEST_COUNT.
     */
    public static final String KEY_REQUEST_COUNT = "key_request_count";
    
    public static final String KEY_CATEGORY_ID = "key_category_id";
    
    public static final String KEY_CATEGORY_NAME = "key_category_name";
    
    private static final String TAG = "TabletRecommendedNormalItemFragment";
    
    /**
     * Page size used when the count argument is absent or not positive, since Bundle.getInt
     * returns 0 for a missing key.
     */
    private static final int DEFAULT_REQUEST_COUNT = 14;
    
    @InjectView(R.id.my_grid_view)
    private TabletRecommendedGridView mRecommendedGridView;

    @InjectView(R.id.load_data_container)
    private View mLoadDataContainer;
    
    @InjectView(R.id.tv_message)
    private TextView mTvMessage;
    
    @InjectView(R.id.progressbar)
    private ProgressBar mProgressBar;
    
    @InjectView(R.id.root_view)
    private RelativeLayout mRootView;
    
    /**
     * Footer view inflated anew for each load-more and added to mRootView; both later-page
     * handlers remove it, whether the page succeeded or failed.
     */
    private LinearLayout mRefreshingLayout;
    
    private TabletRecommendedItemAdapter mTabletRecommendedItemAdapter;
    
    // 请求的展示数目
    private int mRequestCount;
    
    private String mCategoryId;
    
    private String mCategoryName;
    
    private RecommendedController mRecommendedController;
    
    /**
     * Set only by the page handlers: true while the server's total exceeds the items shown.
     * execteLoadMore refuses to run while it is false.
     */
    private boolean mCanLoadMore = false;
    
    // 请求的偏移量
    private int mQueryOffset = 0;
    
    /**
     * Keeps load-more requests from overlapping: it is set before a page request is sent and
     * cleared by both later-page handlers.
     */
    private boolean mIsLoadingMore = false;// 是否正在加载更多的数据
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DebugLog.debug(TAG, "onCreateView()");
        return inflater.inflate(R.layout.fragment_tablet_recommended_normal_item, container, false);
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        DebugLog.debug(TAG, "onViewCreated()");
        super.onViewCreated(view, savedInstanceState);
        getParametersFromOtherPage();
        initView(view);
        // If the view is created again on the same fragment instance, the old controller's tasks
        // are cancelled before the offset and flags go back to their start values.
        if (null != mRecommendedController) {
            mRecommendedController.cancelAllTask();
        }
        mQueryOffset = 0;
        mIsLoadingMore = false;
        mCanLoadMore = false;
        // A new controller comes with a new RecommendedCallback, so its first-request flag is true
        // again and the next reply is handled as a first load.
        initController();
        preparedLoadData();
        // With an empty category id no request is sent, so the loading state set just above stays
        // on screen.
        doSendRequest(mCategoryId, mCategoryName);
    }

    @Override
    public void onDestroy() {
        DebugLog.debug(TAG, "onDestroy()");
        super.onDestroy();
        // The controller is still null if the fragment is destroyed before onViewCreated ran.
        if (null != mRecommendedController) {
            mRecommendedController.cancelAllTask();
        }
    }

    /**
     * Only logs; the views it could set up are injected into the fields above.
     */
    private void initView(View view) {
        DebugLog.debug(TAG, "initView()");
    }
    
    /**
     * Loading state: the container shows the progress bar, and the message and grid stay hidden
     * until the first reply.
     */
    private void preparedLoadData() {
        DebugLog.debug(TAG, "preparedLoadData()");
        mLoadDataContainer.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
        mTvMessage.setVisibility(View.GONE);
        mRecommendedGridView.setVisibility(View.GONE);
    }
    
    private void getParametersFromOtherPage() {
        Bundle bundle = getArguments();
        mRequestCount = bundle.getInt(KEY_REQUEST_COUNT);
        // Example: no count argument gives getInt 0, so 14 items are requested per page.
        if (mRequestCount <= 0) {
            mRequestCount = DEFAULT_REQUEST_COUNT;
        }
        mCategoryId = bundle.getString(KEY_CATEGORY_ID);
        mCategoryName = bundle.getString(KEY_CATEGORY_NAME);
        DebugLog.debug(TAG, "getParametersFromOtherPage()"
                + ",mRequestCount:" + mRequestCount
                + ",mCategoryId:" + mCategoryId
                + ",mCategoryName:" + mCategoryName);
    }
    
    private void initController() {
        Context ctx = getActivity();
        DebugLog.debug(TAG, "initController(),null == ctx:" + (null == ctx));
        // The callback is an inner class, so its replies act directly on this fragment's fields
        // and views.
        mRecommendedController = new RecommendedController(ctx, new RecommendedCallback());
    }

    /**
     * 首次请求数据的回调方法<br>
     * @param countTotal 节目总数
     * @param vodList 返回列表
     */
    private void onGetSubItemForVodListSuccessFirstCallback(int countTotal, 
            List<Vod> vodList) {
        //列表展示，数据为空
        if (-1 == countTotal 
                || null == vodList) {
            // A total of -1 or a null list counts as no data; mCanLoadMore stays false from the
            // reset in onViewCreated, so paging never starts.
            CharSequence msg = getResources().getText(R.string.phone_recommended_msg_no_data);
            firstLoadDataToMessage(msg);
        } else { 
            //列表展示，数据不为空
            if (0 == countTotal || vodList.isEmpty()) {
                CharSequence msg = getResources().getText(R.string.phone_recommended_msg_no_data);
                firstLoadDataToMessage(msg);
                mCanLoadMore = false;
            } else {
                // Example: total 40 with 14 returned gives true; total 14 with 14 returned gives
                // false.
                mCanLoadMore = (countTotal > vodList.size()) ? true : false;
                DebugLog.debug(TAG, "onGetSubItemForVodListSuccessFirstCallback()"
                        + ",mCanLoadMore:" + mCanLoadMore);
                //加载数据
                firstLoadDataToData(vodList);
            }
        }
    }
    
    private void onGetSubItemForVodListSuccessNotFirstCallback(int countTotal, 
            List<Vod> vodList) {
        // 移除刷新布局和刷新标识
        if (null != mRefreshingLayout) {
            // The footer is removed and the loading flag cleared first, so a new load-more can
            // start whatever this reply held.
            mRootView.removeView(mRefreshingLayout);
        }
        mIsLoadingMore = false;
        //列表展示，数据为空
        if (-1 == countTotal 
                || null == vodList) {
            
            // The offset was advanced before this request, so it is moved back one page (14 to 0
            // with a count of 14); mCanLoadMore is left as it was, so the same page can be asked
            // for again.
            queryOffsetDecrease();//列表展示，数据为空时，恢复刚才的mQueryOffset
        } else {
            // 列表展示，数据不为空
            if (vodList.isEmpty()) {
                // An empty page ends paging, but the advanced offset is kept.
                mCanLoadMore = false;
            } else {
                // Items already in the adapter plus this page, compared with the server total: 14
                // shown plus 14 new is 28, so a total of 40 allows more and a total of 28 does
                // not.
                int totalCount = vodList.size() + mRecommendedGridView.getAdapter().getCount();
                mCanLoadMore = 
                        (countTotal > totalCount) ? true : false;
                DebugLog.debug(TAG, "onGetVodListSuccessFirstCallback()"
                        + ",mCanLoadMore:" + mCanLoadMore);
                //加载数据
                notFirstLoadDataToData(vodList);
            }
        }
    }
    
    private void onGetSubItemForVodListExceptionFirstCallback(Exception e) {
        // A failed first load shows the same no-data message, and mCanLoadMore stays false, so no
        // load-more follows.
        CharSequence msg = getResources().getText(R.string.phone_recommended_msg_no_data);
        firstLoadDataToMessage(msg);
    }
    
    private void onGetSubItemForVodListExceptionNotFirstCallback(Exception e) {
        // A failed page is undone the same way as a null reply: footer gone, flag cleared, offset
        // moved back one page.
        if (null != mRefreshingLayout) {
            mRootView.removeView(mRefreshingLayout);
        }
        mIsLoadingMore = false;
        queryOffsetDecrease();
    }
    
    private void firstLoadDataToMessage(CharSequence msg) {
        DebugLog.debug(TAG, "firstLoadDataToMessage()");
        // The container stays visible and the grid hidden, so only the message replaces the
        // progress bar.
        mProgressBar.setVisibility(View.GONE);
        mTvMessage.setVisibility(View.VISIBLE);
        mTvMessage.setText(msg);
    }
    
    /**
     * Builds a new adapter on each first load and wires item clicks to the detail screen; this
     * adapter is the one later pages and score updates look up.
     */
    private void firstLoadDataToData(List<Vod> list) {
        DebugLog.debug(TAG, "firstLoadDataToData()"
                + ",list.size():" + list.size());
        mRecommendedGridView.setVisibility(View.VISIBLE);
        mLoadDataContainer.setVisibility(View.GONE);
        Activity ac = getActivity();
        mTabletRecommendedItemAdapter = new TabletRecommendedItemAdapter(ac);
        mTabletRecommendedItemAdapter.setItemListener(new TabletRecommendedItemAdapter.ItemListener() {
            @Override
            public void onItemClick(Vod vod, int position) {
                goToVodDetail(vod);
            }
        });
        mTabletRecommendedItemAdapter.setData(list);
        mRecommendedGridView.setAdapter(mTabletRecommendedItemAdapter);
    }
    
    /**
     * Appends the page to the list from getData, passes that list back through setData and
     * notifies the grid; a page is dropped if the grid has no item adapter yet.
     */
    private void notFirstLoadDataToData(List<Vod> list) {
        if (null == list || list.isEmpty()) {
            return;
        }
        ListAdapter adapter = mRecommendedGridView.getAdapter();
        if (null == adapter || !(adapter instanceof TabletRecommendedItemAdapter)) {
            return;
        }
        TabletRecommendedItemAdapter tabletRecommendedItemAdapter = 
                (TabletRecommendedItemAdapter) adapter;
        List<Vod> data = tabletRecommendedItemAdapter.getData();
        data.addAll(list);
        tabletRecommendedItemAdapter.setData(data);
        tabletRecommendedItemAdapter.notifyDataSetChanged();
    }

    private LinearLayout getRefreshingLayout() {
        // Inflated without a parent, so its placement comes only from getRefreshingLayoutParams
        // when it is added.
        LinearLayout refreshingLayout = (LinearLayout) getActivity().getLayoutInflater()
                .inflate(R.layout.tablet_recommended_item_footer, null);
        return refreshingLayout;
    }
    
    @Override
    public void callbackLoadMore() {
        DebugLog.debug(TAG, "callbackLoadMore()");
        execteLoadMore();
    }
    
    private void execteLoadMore() {
        DebugLog.debug(TAG, "execteLoadMore()");
        // Both guards must pass: more items must exist on the server, and no page may be in
        // flight. The flag is set before the footer is added and the request sent.
        if (!mCanLoadMore) {
            DebugLog.debug(TAG, "execteLoadMore() can't load more,return...");
            return;
        }
        if (mIsLoadingMore) {
            DebugLog.debug(TAG, "execteLoadMore() isLoadingMore,return");
            return;
        }
        mIsLoadingMore = true;
        mRefreshingLayout = this.getRefreshingLayout();
        RelativeLayout.LayoutParams lp = getRefreshingLayoutParams();
        mRootView.addView(mRefreshingLayout, lp);
        doReSendRequest();
    }
    
    private void doSendRequest(String categoryId, String categoryName) {
        if (TextUtils.isEmpty(categoryId)) {
            DebugLog.debug(TAG, "doSendRequest(),categoryId is null or empty,return...");
            return;
        }
        
        // Offset and page size are read from the fields, so the offset must already be advanced
        // when this is called for a later page.
        int offset = mQueryOffset;//偏移量
        int count = mRequestCount;//请求数量
        DebugLog.debug(TAG, "doSendRequest()"
                + ",categoryId:" + categoryId
                + ",categoryName:" + categoryName
                + ",count:" + count
                + ",offset:" + offset
                + ",count:" + count);
        int subitemIndexDirection = 3;
        mRecommendedController.getSubItemForVodList(categoryId, count, offset, subitemIndexDirection);
    }
    
    private void doReSendRequest() {
        DebugLog.debug(TAG, "doReSendRequest()");
        // The offset is advanced before sending: 0 becomes 14 with a count of 14, and the failure
        // paths reverse this.
        queryOffsetIncrease();//递增queryOffset
        doSendRequest(mCategoryId, mCategoryName);
    }
    
    private RelativeLayout.LayoutParams getRefreshingLayoutParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, 
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Pins the footer to the bottom of the root and below the grid, with a 10-pixel top
        // margin.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.BELOW, R.id.my_grid_view);
        params.topMargin = 10;
        return params;
    }
    
    private void goToVodDetail(Vod vod) {
        DebugLog.debug(TAG, "goToVodDetail()"
                + " null == vod:" + (null == vod));
        // A null item is ignored. CLEAR_TOP removes a detail screen already above this one, and
        // the item is passed as a Serializable under "mvod".
        if (null == vod) {
            return;
        }
        Intent intent = new Intent(getActivity(), PadVodDetailActivity.class);
        // 清除掉已有的实例
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle extras = new Bundle();
        extras.putSerializable("mvod", vod);
        intent.putExtras(extras);
        startActivityForResult(intent, ConstantUtil.REQUEST_CODE);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLog.debug(TAG, "onActivityResult()"
                + ",requestCode:" + requestCode
                + ",resultCode:" + resultCode
                + ",null == data:" + (null == data));
        // 刷新列表Item的星级
        if (ConstantUtil.REQUEST_CODE == requestCode && ConstantUtil.RESULT_CODE == resultCode) {
            onActivityResultFromVodDetail(data);
        } else {
            DebugLog.debug(TAG, "onActivityResult()"
                    + ",from another activity... ");
        }
    }

    
    /**
     * Expects two lists of equal length, VOD_ID and VOD_SCORE, where the i-th score belongs to the
     * i-th id; a null or empty list or a size mismatch leaves the grid as it is.
     */
    private void onActivityResultFromVodDetail(Intent data) {
        if (null == data) {
            DebugLog.debug(TAG, "onActivityResultFromVodDetail(), return...");
            return;
        }
        List<String> vodIdList = data.getStringArrayListExtra("VOD_ID");
        List<Integer> vodScoreList = data.getIntegerArrayListExtra("VOD_SCORE");
        if (null == vodIdList || vodIdList.isEmpty()) {
            DebugLog.debug(TAG, "onActivityResultFromVodDetail(),vodIdList is null or empty,return...");
            return;
        }
        if (null == vodScoreList || vodScoreList.isEmpty()) {
            DebugLog.debug(TAG, "onActivityResultFromVodDetail(),vodScoreList is null or empty,return...");
            return;
        }
        if (vodIdList.size() != vodScoreList.size()) {
            DebugLog.debug(TAG, "onActivityResultFromVodDetail(),vodIdList.size() != vodScoreList.size(),return...");
            return;
        }
        DebugLog.debug(TAG, "onActivityResultFromVodDetail()"
                + ",vodIdList:" + vodIdList
                + ",vodScoreList:" + vodScoreList);
        // 重新填充列表中的数据
        if (null == mRecommendedGridView) {
            DebugLog.debug(TAG, "onActivityResultFromVodDetail(),null == mRecommendedGridView,return...");
            return;
        }
        ListAdapter adapter = mRecommendedGridView.getAdapter();
        if (null == adapter || !(adapter instanceof TabletRecommendedItemAdapter)) {
            DebugLog.debug(TAG, "onActivityResultFromVodDetail(),null == adapter,"
                    + "or !(adapter instanceof TabletRecommendedItemAdapter),return...");
            return;
        }
        TabletRecommendedItemAdapter tabletRecommendedItemAdapter = (TabletRecommendedItemAdapter) adapter;
        List<Vod> vodList = tabletRecommendedItemAdapter.getData();
        if (null == vodList 
                || vodList.isEmpty()) {
            DebugLog.debug(TAG, "onActivityResultFromVodDetail(),"
                    + " vodList is null or empty,return...");
            return;
        }
        // 修改Item中相对应的评分值
        String newVodId;
        int newAverageScore;
        String id;
        Integer score;
        // Each shown item takes the score of the first matching id. Example: ids [a, b] with
        // scores [3, 5] turn an item b that shows 4 into 5. Items without an id are skipped.
        for (Vod vod : vodList) {
            if (null == vod || TextUtils.isEmpty(vod.getId())) {
                continue;
            }
            newVodId = vod.getId();
            newAverageScore = vod.getAverageScore();
            for (int i = 0; i < vodIdList.size(); i++) {
                id = vodIdList.get(i);
                score = vodScoreList.get(i);
                if (newVodId.equals(id)) {
                    DebugLog.debug(TAG, "onActivityResultFromVodDetail(), "
                            + "newVodId.equals(id)"
                            + ",newVodId:" + newVodId
                            + ",id:" + id
                            + ",newAverageScore:" + newAverageScore
                            + ",score:" + score);
                    // Only a changed score is written; the grid is refreshed afterwards even if
                    // nothing changed.
                    if (newAverageScore != score) {
                        vod.setAverageScore(score);
                    }
                    break;
                }
            }
        }
        tabletRecommendedItemAdapter.notifyDataSetChanged();
    }
    
    /**
     * Every change of mQueryOffset goes through here, so the old and new values are logged
     * together.
     */
    private void queryOffSetOnChanged(int newQueryOffset) {
        // 修改mQueryOffset,需要将oldValue和newValue做记录
        int oldValue = mQueryOffset;
        mQueryOffset = newQueryOffset;
        DebugLog.debug(TAG, "queryOffSetOnChanged()"
                + ", mQueryOffset-->oldValue:" + oldValue
                + ",mQueryOffset-->newValue:" + newQueryOffset);
    }
    
    private void queryOffsetDecrease() {
        // Clamps at zero: an offset of 10 with a count of 14 goes back to 0, not to -4.
        if (mQueryOffset - mRequestCount >= 0) {
            int newValue = mQueryOffset - mRequestCount;
            queryOffSetOnChanged(newValue);
        } else {
            int newValue = 0;
            queryOffSetOnChanged(newValue);
        }
    }
    
    private void queryOffsetIncrease() {
        int newValue = mQueryOffset + mRequestCount;
        queryOffSetOnChanged(newValue);
    }

    /**
     * Receives all controller replies, but only the sub-item list methods act; the other methods
     * are left empty.
     */
    private class RecommendedCallback implements RecommendedCallbackInterface {
        /**
         * Belongs to one callback instance, so it starts true for each controller built in
         * initController.
         */
        private boolean isFirstSendRequest = true;//第一次发送请求，所有的请求只有第一次时是true
        
        @Override
        public void onGetPosterForRecmVodListSuccess(int countTotal,
                List<Vod> vodList) {
            // do nothing here          
        }

        @Override
        public void onGetPosterForRecmVodListException(Exception e) {
            // do nothing here
        }

        @Override
        public void onGetItemEveryoneIsWatchingForRecmVodListSuccess(
                int countTotal, List<Vod> vodList) {
            // do nothing here          
        }

        @Override
        public void onGetItemEveryoneIsWatchingForRecmVodListException(
                Exception e) {
            // do nothing here          
        }

        @Override
        public void onGetItemYouMayLikeForDynamicRecmFilmSuccess(int countTotal,
                List<Vod> vodList) {
            // do nothing here          
        }

        @Override
        public void onGetItemYouMayLikeForDynamicRecmFilmException(Exception e) {
            // do nothing here          
        }

        @Override
        public void onGetItemsForCategoryListSuccess(int countTotal,
                List<VodCategory> listVodCategory) {
            // do nothing here          
        }

        @Override
        public void onGetItemsForCategoryListException(Exception e) {
            // do nothing here          
        }

        @Override
        public void onGetSubItemForVodListSuccess(int countTotal,
                List<Vod> vodList) {
            DebugLog.debug(TAG, "$RecommendedCallback onGetSubItemForVodListSuccess()"
                    + ",isFirstSendRequest:" + isFirstSendRequest
                    + ",countTotal:" + countTotal
                    + ",null == vodList:" + (null == vodList));
            // The flag is cleared before the reply is handled, so every later reply, including any
            // load-more page, goes to the later-page handler.
            if (isFirstSendRequest) {
                isFirstSendRequest = false;
                onGetSubItemForVodListSuccessFirstCallback(countTotal, vodList);
            } else {
                onGetSubItemForVodListSuccessNotFirstCallback(countTotal, vodList);
            }
        }

        @Override
        public void onGetSubItemForVodListException(Exception e) {
            DebugLog.debug(TAG, "$RecommendedCallback onGetSubItemForVodListException()"
                    + ",isFirstSendRequest:" + isFirstSendRequest + ",e:" + e);
            // Success and failure share the flag, so whichever reply comes first counts as the
            // first load.
            if (isFirstSendRequest) {
                isFirstSendRequest = false;
                onGetSubItemForVodListExceptionFirstCallback(e);
            } else {
                onGetSubItemForVodListExceptionNotFirstCallback(e);
            }
        }
    }
}

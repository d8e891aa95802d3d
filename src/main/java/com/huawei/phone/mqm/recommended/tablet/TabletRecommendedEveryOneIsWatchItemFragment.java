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
 * 
 * Description: Every One is Watching Item Fragment<br/>
 * 
 * 
 */
public class TabletRecommendedEveryOneIsWatchItemFragment extends TabletRecommendedBasicItemFragment
{
    
    private static final String TAG = "TabletRecommendedEveryOneIsWatchItemFragment";
    
    /**
     * Key for requestCount in the fragment arguments <br/>
     */
    public static final String KEY_REQUEST_COUNT = "key_request_count";
    
    /**
     * Default request count if none is passed in the arguments <br/>
     */
    private static final int DEFAULT_REQUEST_COUNT = 14;
    
    /**
     * The request count for every one is watching <br/>
     */
    private int mRequestCount;
    
    /**
     * Can load more or not <br/>
     */
    private boolean mCanLoadMore = false;
    
    /**
     * Query Offset <br/>
     */
    private int mQueryOffset = 0;
    
    /**
     * It's loading more or not <br/>
     */
    private boolean mIsLoadingMore = false;
    
    /**
     * GrivView which shows every one is watching info <br/>
     */
    @InjectView(R.id.my_grid_view)
    private TabletRecommendedGridView mRecommendedGridView;
    
    /**
     * Adapter for every one is watching info <br/>
     */
    private TabletRecommendedItemAdapter mTabletRecommendedItemAdapter;
    
    /**
     * Refreshing Layout <br/>
     */
    private LinearLayout mRefreshingLayout;
    
    /**
     * RecommendedController <br/>
     */
    private RecommendedController mRecommendedController;
    
    /**
     * Progress bar <br/>
     */
    @InjectView(R.id.progressbar)
    private ProgressBar mProgressBar;
    
    /**
     * View no result <br/>
     */
    @InjectView(R.id.no_result)
    private View mViewNoResult;
    
    /**
     * Load data container <br/>
     */
    @InjectView(R.id.load_data_container)
    private View mLoadDataContainer;
    
    /**
     * Root view <br/>
     */
    @InjectView(R.id.root_view)
    private RelativeLayout mRootView;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        DebugLog.debug(TAG, "onCreateView()");
        View view =
            inflater.inflate(R.layout.fragment_tablet_recommended_everyoneiswatch_item, container, false);
        return view;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        DebugLog.debug(TAG, "onViewCreated()");
        super.onViewCreated(view, savedInstanceState);
        
        // Arguments must be read first, because doSendRequest uses mRequestCount both as the page
        // size and as the offset step.
        getParametersFromOtherPage();
        initView(view);
        if (null != mRecommendedController)
        {
            mRecommendedController.cancelAllTask();
        }
        mQueryOffset = 0;
        mIsLoadingMore = false;
        mCanLoadMore = false;
        // The controller must exist before doSendRequest calls it.
        initController();
        // The progress bar is shown and the grid is hidden before the request, so the first
        // callback can swap them.
        preparedLoadData();
        // The first request always goes out with offset 0, so the first response fills the grid
        // from the start of the list.
        doSendRequest();
    }
    
    @Override
    public void onDestroy()
    {
        DebugLog.debug(TAG, "onDestroy()");
        super.onDestroy();
        
        if (null != mRecommendedController)
        {
            // Pending requests are cancelled so no callback tries to update views after the
            // fragment is gone.
            mRecommendedController.cancelAllTask();
        }
        
    }
    
    /**
     * Init view, no need implement currently <br/>
     * 
     * @param view
     *            mainView
     */
    private void initView(View view)
    {
        DebugLog.debug(TAG, "initView()");
        
    }
    
    /**
     * Prepare load data <br/>
     */
    private void preparedLoadData()
    {
        DebugLog.debug(TAG, "preparedLoadData()");
        mLoadDataContainer.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
        mViewNoResult.setVisibility(View.GONE);
        mRecommendedGridView.setVisibility(View.GONE);
    }
    
    /**
     * Get params from the arguments,only for request count before sending the request
     * to the server <br/>
     */
    private void getParametersFromOtherPage()
    {
        Bundle bundle = getArguments();
        mRequestCount = bundle.getInt(KEY_REQUEST_COUNT);
        // A missing key reads as 0 from Bundle.getInt, so absent, zero and negative counts all
        // fall back to 14.
        if (mRequestCount <= 0)
        {
            mRequestCount = DEFAULT_REQUEST_COUNT;
        }
        DebugLog.debug(TAG, "getParametersFromOtherPage(),mRequestCount:" + mRequestCount);
    }
    
    /**
     * Init controller <br/>
     */
    private void initController()
    {
        Context ctx = getActivity();
        // getActivity() is null when the fragment is detached. The controller is built with
        // whatever is returned.
        DebugLog.debug(TAG, "initController(),null == ctx:" + (null == ctx));
        mRecommendedController = new RecommendedController(ctx, new RecommendedCallback());
    }
    
    /**
     * If request first back Success <br/>
     * 
     * @param countTotal
     *            The total number of the every one is watching data we got
     * @param vodList
     *            The list of every one is watching data we got
     */
    private void onGetItemEveryoneIsWatchingForRecmVodListSuccessFirstCallback(int countTotal,
        List<Vod> vodList)
    {
        // A countTotal of -1 or a null list is treated like a failure, so the no-result message is
        // shown and paging stays disabled.
        if (-1 == countTotal || null == vodList)
        {
            // load data to message
            firstLoadDataToMessage();
        }
        else
        {
            // to judge empty list condition,should load to message
            if (0 == countTotal || vodList.isEmpty())
            {
                // load data to message
                firstLoadDataToMessage();
                mCanLoadMore = false;
            }
            else
            {
                // There are more pages only when the server total exceeds this first page. For
                // example, countTotal 30 with 14 items allows loading more; countTotal 14 with 14
                // items does not.
                mCanLoadMore = countTotal > vodList.size();
                DebugLog.debug(TAG,
                    "onGetItemEveryoneIsWatchingForRecmVodListSuccessFirstCallback(),mCanLoadMore:"
                        + mCanLoadMore);
                // load data to data
                firstLoadDataToData(vodList);
            }
        }
    }
    
    /**
     * If request not first back Success: including empty data or all the data <br/>
     * 
     * @param countTotal
     *            The total number of the every one is watching data we got
     * @param vodList
     *            The list of every one is watching data we got
     */
    private void onGetItemEveryoneIsWatchingForRecmVodListSuccessNotFirstCallback(int countTotal,
        List<Vod> vodList)
    {
        // The footer is removed first, so it disappears whatever the outcome of the load-more
        // request.
        if (null != mRefreshingLayout)
        {
            mRootView.removeView(mRefreshingLayout);
        }
        // Clearing the flag on every outcome lets the next scroll trigger another load-more.
        mIsLoadingMore = false;
        if (-1 == countTotal || null == vodList)
        {
            // query offset decrease,UI shouldn't change
            queryOffsetDecrease();
        }
        else
        {
            // judge empty list
            if (vodList.isEmpty())
            {
                // An empty page ends paging, even if countTotal says more items exist.
                mCanLoadMore = false;
            }
            else
            {
                // The adapter count is taken before the new page is appended. For example, 14
                // shown plus 14 new gives 28; a countTotal of 30 still allows one more page.
                int totalCount = vodList.size() + (mRecommendedGridView.getAdapter()).getCount();
                mCanLoadMore = countTotal > totalCount;
                DebugLog.debug(TAG,
                    "onGetItemEveryoneIsWatchingForRecmVodListSuccessNotFirstCallback(),mCanLoadMore:"
                        + mCanLoadMore);
                notFirstLoadDataToData(vodList);
            }
        }
    }
    
    /**
     * If request first back Exception <br/>
     * 
     *@param e
     *            The exception
     */
    private void onGetItemEveryoneIsWatchingForRecmVodListExceptionFirstCallback(Exception e)
    {
        DebugLog.debug(TAG, "onGetItemEveryoneIsWatchingForRecmVodListExceptionFirstCallback(),e:" + e);
        // load data to message
        firstLoadDataToMessage();
    }
    
    /**
     * If request not first back Exception <br/>
     * 
     *@param e
     *            The exception
     */
    private void onGetItemEveryoneIsWatchingForRecmVodListExceptionNotFirstCallback(Exception e)
    {
        DebugLog.debug(TAG, "onGetItemEveryoneIsWatchingForRecmVodListExceptionNotFirstCallback(),e:" + e);
        
        if (null != mRefreshingLayout)
        {
            mRootView.removeView(mRefreshingLayout);
        }
        mIsLoadingMore = false;
        // query offset decrease,UI shouldn't change
        queryOffsetDecrease();
    }
    
    /**
     * load data to message <br/>
     */
    private void firstLoadDataToMessage()
    {
        DebugLog.debug(TAG, "firstLoadDataToMessage()");
        // Only the progress bar is swapped for the message. The loading container stays visible
        // and the grid stays hidden.
        mProgressBar.setVisibility(View.GONE);
        mViewNoResult.setVisibility(View.VISIBLE);
    }
    
    /**
     * load data to data <br/>
     * 
     * @param list
     *            The vod list showed to UI
     */
    private void firstLoadDataToData(List<Vod> list)
    {
        DebugLog.debug(TAG, "firstLoadDataToData(),list.size():" + list.size());
        // refresh the UI <br/>
        mRecommendedGridView.setVisibility(View.VISIBLE);
        // The container holding the progress bar and the no-result view is hidden, leaving only
        // the grid.
        mLoadDataContainer.setVisibility(View.GONE);
        
        // initial and set adapter
        Activity activity = getActivity();
        // A new adapter is built only on the first success. Later pages reuse it through
        // notFirstLoadDataToData.
        mTabletRecommendedItemAdapter = new TabletRecommendedItemAdapter(activity);
        mTabletRecommendedItemAdapter.setItemListener(new TabletRecommendedItemAdapter.ItemListener()
        {
            
            @Override
            public void onItemClick(Vod vod, int position)
            {
                goToVodDetail(vod);
            }
        });
        mTabletRecommendedItemAdapter.setData(list);
        mRecommendedGridView.setAdapter(mTabletRecommendedItemAdapter);
    }
    
    /**
     * Fot not first load data to Data,the list we got is not empty <br/>
     * 
     * @param list
     *            The vod list showed to UI
     */
    private void notFirstLoadDataToData(List<Vod> list)
    {
        if (null != list && !list.isEmpty())
        {
            ListAdapter adapter = mRecommendedGridView.getAdapter();
            if (null != adapter && adapter instanceof TabletRecommendedItemAdapter)
            {
                TabletRecommendedItemAdapter tabletRecommendedItemAdapter =
                    (TabletRecommendedItemAdapter)adapter;
                List<Vod> oldList = tabletRecommendedItemAdapter.getData();
                
                // there's no need to judge old list weather is null or not
                oldList.addAll(list);
                tabletRecommendedItemAdapter.setData(oldList);
                tabletRecommendedItemAdapter.notifyDataSetChanged();
            }
            
        }
    }
    
    /**
     * Get Refreshing Layout <br/>
     * 
     * @return The refreshing layout
     */
    private LinearLayout getRefreshingLayout()
    {
        // The footer is inflated without a parent, so its placement comes entirely from
        // getRefreshingLayoutParams.
        LinearLayout refreshingLayout =
            (LinearLayout)getActivity().getLayoutInflater().inflate(R.layout.tablet_recommended_item_footer,
                null);
        return refreshingLayout;
    }
    
    @Override
    public void callbackLoadMore()
    {
        DebugLog.debug(TAG, "callbackLoadMore()");
        execteLoadMore();
    }
    
    /**
     * Execute load more <br/>
     */
    private void execteLoadMore()
    {
        DebugLog.debug(TAG, "execteLoadMore()");
        
        // Nothing is loaded once the last page arrived, or when the first load never filled the
        // grid.
        if (!mCanLoadMore)
        {
            DebugLog.debug(TAG, "execteLoadMore() can't load more,return...");
            return;
        }
        
        // This guard stops a second footer and a second offset increase while a page is still in
        // flight.
        if (mIsLoadingMore)
        {
            DebugLog.debug(TAG, "execteLoadMore() isLoadingMore,return");
            return;
        }
        
        // The flag is set before the footer is added and the request is sent. It is cleared only
        // in the not-first success or exception callbacks.
        mIsLoadingMore = true;
        mRefreshingLayout = getRefreshingLayout();
        RelativeLayout.LayoutParams lp = getRefreshingLayoutParams();
        mRootView.addView(mRefreshingLayout, lp);
        doReSendRequest();
    }
    
    /**
     * Send Request <br/>
     */
    private void doSendRequest()
    {
        int count = mRequestCount;
        int offset = mQueryOffset;
        int epgId = 4;
        int category = 0;
        DebugLog.debug(TAG, "doSendRequest() is called controller "
            + "getItemEveryoneIsWatchingForRecmVodList()" + ",count:" + count + ",offset:" + offset);
        mRecommendedController.getItemEveryoneIsWatchingForRecmVodList(count, offset, epgId, category);
    }
    
    /**
     * When load more, resend the request again <br/>
     */
    private void doReSendRequest()
    {
        DebugLog.debug(TAG, "doReSendRequest()");
        // The offset counts items, not pages, and moves by mRequestCount. For example, with 14 per
        // page it goes 0, 14, 28.
        queryOffsetIncrease();
        doSendRequest();
    }
    
    /**
     * Get Refreshing Layout Params <br/>
     * 
     * @return The layoutParams
     */
    private RelativeLayout.LayoutParams getRefreshingLayoutParams()
    {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The footer sits at the bottom of the root view, below the grid, with a 10 px gap above
        // it.
        params.addRule(RelativeLayout.BELOW, R.id.my_grid_view);
        params.topMargin = 10;
        return params;
    }
    
    /**
     * Go to vodDetail <br/>
     * 
     * @param vod
     *            The vod bean
     */
    private void goToVodDetail(Vod vod)
    {
        DebugLog.debug(TAG, "goToVodDetail() null == vod:" + (null == vod));
        if (null != vod)
        {
            Intent i = new Intent(getActivity(), PadVodDetailActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            
            Bundle bundle = new Bundle();
            bundle.putSerializable("mvod", vod);
            i.putExtras(bundle);
            // Request code 102 is the one onActivityResult checks to route the result to
            // onActivityResultFromVodDetail.
            startActivityForResult(i, ConstantUtil.REQUEST_CODE);
        }
    }
    
    /**
     * The interface of the callback from the activity <br/>
     * 
     * @param requestCode
     *            The request code when startActivityForResult()
     * @param resultCode
     *            The result code returned form the called activity
     * @param data
     *            The intent data returned form the called activity
     * 
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLog.debug(TAG, "onActivityResult(),requestCode:" + requestCode + ",resultCode:" + resultCode
            + ",null == data:" + (null == data));
        // Only result code 101 for request 102 updates scores. Any other pair is only logged.
        if (ConstantUtil.REQUEST_CODE == requestCode && ConstantUtil.RESULT_CODE == resultCode)
        {
            onActivityResultFromVodDetail(data);
        }
        else
        {
            DebugLog.debug(TAG, "onActivityResult(),from another activity... ");
        }
    }
    
    /**
     * If the return from vodDetail Activity,then do it <br/>
     * 
     * @param data
     *            The data from the vodDetail
     */
    private void onActivityResultFromVodDetail(Intent data)
    {
        if (null == data)
        {
            DebugLog.debug(TAG, "onActivityResultFromVodDetail(), return...");
            return;
        }
        // Get vod id list and score list
        
        List<String> vodIdList = data.getStringArrayListExtra("VOD_ID");
        List<Integer> vodScoreList = data.getIntegerArrayListExtra("VOD_SCORE");
        if (null == vodIdList || vodIdList.isEmpty())
        {
            DebugLog.debug(TAG, "onActivityResultFromVodDetail(),vodIdList is null or empty,return...");
            return;
        }
        
        if (null == vodScoreList || vodScoreList.isEmpty())
        {
            DebugLog.debug(TAG, "onActivityResultFromVodDetail(),vodScoreList is null or empty,return...");
            return;
        }
        
        //judge vodidlist size equals vodscorelist size or not
        int vodIdListSize = vodIdList.size();
        int vodScoreListSize = vodScoreList.size();
        // The id and score lists are read as parallel lists. If their sizes differ, the whole
        // result is ignored.
        if (vodIdListSize != vodScoreListSize)
        {
            DebugLog.debug(TAG,
                "onActivityResultFromVodDetail(),vodIdList.size() != vodScoreList.size(),return...");
            return;
        }
        
        DebugLog.debug(TAG, "onActivityResultFromVodDetail(),vodIdList:" + vodIdList + ",vodScoreList:"
            + vodScoreList);
        if (null == mRecommendedGridView)
        {
            DebugLog.debug(TAG, "onActivityResultFromVodDetail(),null == mRecommendedGridView,return...");
            return;
        }
        
        // refresh the average score
        ListAdapter adapter = mRecommendedGridView.getAdapter();
        if (null != adapter && adapter instanceof TabletRecommendedItemAdapter)
        {
            TabletRecommendedItemAdapter tabletRecommendedItemAdapter =
                (TabletRecommendedItemAdapter)adapter;
            List<Vod> vodList = tabletRecommendedItemAdapter.getData();
            if (null == vodList || vodList.isEmpty())
            {
                DebugLog.debug(TAG,
                    "onActivityResultFromVodDetail(), vodList is null or empty,return...");
                return;
            }
            
            for (Vod vod : vodList)
            {
                if (null == vod)
                {
                    continue;
                }
                
                String newVodId = vod.getId();
                int newAverageScore = vod.getAverageScore();
                if (TextUtils.isEmpty(newVodId))
                {
                    // A vod without an id can never match a returned id, so it is skipped.
                    continue;
                }
                
                // Each shown vod is matched by id against the returned ids. Only the first
                // matching id is used for it.
                for (int i = 0; i < vodIdListSize; i++)
                {
                    String id = vodIdList.get(i);
                    Integer score = vodScoreList.get(i);
                    
                    if (newVodId.equals(id))
                    {
                        DebugLog.debug(TAG, "onActivityResultFromVodDetail(), newVodId.equals(id),"
                            + "newVodId:" + newVodId + ",id:" + id + ",newAverageScore:" + newAverageScore
                            + ",score:" + score);
                        // The score is written only when it differs from the one already shown.
                        if (newAverageScore != score)
                        {
                            vod.setAverageScore(score);
                        }
                        break;
                    }
                }
            }
            
            // The grid is redrawn once, after all scores are updated.
            tabletRecommendedItemAdapter.notifyDataSetChanged();
        }
        else
        {
            DebugLog.debug(TAG,
                "onActivityResultFromVodDetail(),null == adapter,"
                    + "or !(adapter instanceof TabletRecommendedItemAdapter),return...");
        }
    }
    
    /**
     * QueryOffSetOnChanged <br/>
     * 
     * @param newQueryOffset
     *            the newQueryOffset
     * 
     */
    private void queryOffSetOnChanged(int newQueryOffset)
    {
        int oldValue = mQueryOffset;
        mQueryOffset = newQueryOffset;
        DebugLog.debug(TAG, "queryOffSetOnChanged(), mQueryOffset-->oldValue:" + oldValue
            + ",mQueryOffset-->newValue:" + newQueryOffset);
    }
    
    /**
     * Decrease query offset <br/>
     */
    private void queryOffsetDecrease()
    {
        // The offset is clamped so it never goes below zero. For example, offset 7 with count 14
        // becomes 0.
        if (mQueryOffset - mRequestCount >= 0)
        {
            int queryOffset = mQueryOffset - mRequestCount;
            queryOffSetOnChanged(queryOffset);
        }
        else
        {
            int queryOffset = 0;
            queryOffSetOnChanged(queryOffset);
        }
    }
    
    /**
     * Increase query offset <br/>
     */
    private void queryOffsetIncrease()
    {
        int queryOffset = mQueryOffset + mRequestCount;
        queryOffSetOnChanged(queryOffset);
    }
    
    /**
     * 
     * RecommendedCallback <br/>
     * 
     */
    private class RecommendedCallback implements RecommendedCallbackInterface
    {
        
        /**
         * If it's first send request <br/>
         */
        private boolean isFirstSendRequest = true;
        
        @Override
        public void onGetPosterForRecmVodListSuccess(int countTotal, List<Vod> listVod)
        {
            // nothing to do
        }
        
        @Override
        public void onGetPosterForRecmVodListException(Exception e)
        {
            // nothing to do
        }
        
        @Override
        public void onGetItemEveryoneIsWatchingForRecmVodListSuccess(int countTotal, List<Vod> vodList)
        {
            // Only the everyone-is-watching callbacks are handled here. The other request types
            // are ignored by this fragment.
            DebugLog.debug(TAG, "$RecommendedCallback "
                + "onGetItemEveryoneIsWatchingForRecmVodListSuccess() countTotal:" + countTotal
                + ",null == vodList:" + (null == vodList) + ",isFirstSendRequest:" + isFirstSendRequest);
            
            // The first response decides between building the grid and appending to it. The flag
            // is cleared before handling, so every later response, including one after a failed
            // first request, takes the append path.
            if (isFirstSendRequest)
            {
                isFirstSendRequest = false;
                onGetItemEveryoneIsWatchingForRecmVodListSuccessFirstCallback(countTotal, vodList);
            }
            else
            {
                onGetItemEveryoneIsWatchingForRecmVodListSuccessNotFirstCallback(countTotal, vodList);
            }
        }
        
        @Override
        public void onGetItemEveryoneIsWatchingForRecmVodListException(Exception e)
        {
            DebugLog.debug(TAG, "$RecommendedCallback "
                + "onGetItemEveryoneIsWatchingForRecmVodListException()," + "e:" + e + ",isFirstSendRequest:"
                + isFirstSendRequest);
            
            // A failure uses the same flag as a success, so a failed first request also ends the
            // first-request phase.
            if (isFirstSendRequest)
            {
                isFirstSendRequest = false;
                onGetItemEveryoneIsWatchingForRecmVodListExceptionFirstCallback(e);
            }
            else
            {
                onGetItemEveryoneIsWatchingForRecmVodListExceptionNotFirstCallback(e);
            }
            
        }
        
        @Override
        public void onGetItemsForCategoryListSuccess(int countTotal, List<VodCategory> listVodCategory)
        {
            // nothing to do
        }
        
        @Override
        public void onGetItemsForCategoryListException(Exception e)
        {
            // nothing to do
        }
        
        @Override
        public void onGetSubItemForVodListSuccess(int countTotal, List<Vod> listVod)
        {
            // nothing to do
        }
        
        @Override
        public void onGetSubItemForVodListException(Exception e)
        {
            // nothing to do
        }
        
        @Override
        public void onGetItemYouMayLikeForDynamicRecmFilmSuccess(int countTotal, List<Vod> listVod)
        {
            // nothing to do
        }
        
        @Override
        public void onGetItemYouMayLikeForDynamicRecmFilmException(Exception e)
        {
            // nothing to do
        }
        
    }
}

/*
 * Loads a paged grid of recommended Vod items and keeps it in step with the server and with scores
 * changed on a detail screen. On view creation it reads a page size from the arguments, builds a
 * RecommendedController with an inner callback, shows a progress state and requests the first page
 * at offset 0. The callback routes the first response to code that builds the adapter or shows a
 * no-result view, and every later response to code that appends to the existing adapter. Load-more
 * requests are gated by mCanLoadMore and mIsLoadingMore, advance mQueryOffset by one page, show a
 * footer until the answer arrives, and step the offset back on failure. Tapping an item opens a
 * detail activity whose result can rewrite the average scores of listed items.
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

public class TabletRecommendedYouMayLikeItemFragment extends
        TabletRecommendedBasicItemFragment {

    private static final String TAG = "TabletRecommendedYouMayLikeItemFragment";

    /**
     * Argument key for the page size; a missing key or any value of zero or less falls back to
     * DEFAULT_REQUEST_COUNT, 14.
     */
    public static final String KEY_REQUEST_COUNT = "key_request_count";
    private static final int DEFAULT_REQUEST_COUNT = 14;

    @InjectView(R.id.progressbar)
    private ProgressBar mProgressBar;
    @InjectView(R.id.load_data_container)
    private View mLoadDataContainer;
    @InjectView(R.id.no_result)
    private View mViewNoResult;
    @InjectView(R.id.my_grid_view)
    private TabletRecommendedGridView mRecommendedGridView;
    @InjectView(R.id.root_view)
    private RelativeLayout mRootView;

    /**
     * Footer view added to mRootView while a load-more request is pending and removed when either
     * later-page callback runs.
     */
    private LinearLayout mRefreshingLayout;
    /**
     * Passed unchanged as the third argument of every request the controller sends.
     */
    private int type = 3;

    /**
     * Page size, used both as the query count and as the step by which mQueryOffset moves up or
     * down.
     */
    private int mRequestCount;

    private TabletRecommendedItemAdapter mTabletRecommendedItemAdapter;
    private RecommendedController mRecommendedController;

    /**
     * True only when the last successful response reported more items in total than the grid
     * holds; execteLoadMore does nothing while it is false.
     */
    private boolean mCanLoadMore = false;
    
    /**
     * Offset of the page most recently requested; it is raised before each load-more request and
     * lowered again when that request fails.
     */
    private int mQueryOffset = 0;
    /**
     * Stops overlapping load-more requests; set in execteLoadMore and cleared in both later-page
     * callbacks.
     */
    private boolean mIsLoadingMore = false;

    /**
     * Inflates the layout without attaching it to the container; the injected view fields are
     * first used after the super call in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        DebugLog.debug(TAG, "onCreateView()");
        return inflater.inflate(R.layout.fragment_tablet_recommended_youmaylike_item, container,
                false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        DebugLog.debug(TAG, "onViewCreated()");
        super.onViewCreated(view, savedInstanceState);
        getParametersFromOtherPage();
        initView(view);
        // Tasks on an earlier controller are cancelled and the paging state is reset before a new
        // controller is built, so the request that follows starts again at offset 0 with a fresh
        // callback whose first-request flag is true. The controller must exist before
        // doSendRequest runs.
        if (null != mRecommendedController) {
            mRecommendedController.cancelAllTask();
        }
        mQueryOffset = 0;
        mIsLoadingMore = false;
        mCanLoadMore = false;
        initController();
        preparedLoadData();
        doSendRequest();
    }

    @Override
    public void onDestroy() {
        DebugLog.debug(TAG, "onDestroy()");
        super.onDestroy();
        if (null != mRecommendedController) {
            mRecommendedController.cancelAllTask();
        }
    }

    private void initView(View view) {
        DebugLog.debug(TAG, "initView()");
    }

    /**
     * Spinner state: the grid stays hidden until the first successful response hands data to
     * firstLoadDataToData.
     */
    private void preparedLoadData() {
        DebugLog.debug(TAG, "preparedLoadData()");
        mLoadDataContainer.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
        mViewNoResult.setVisibility(View.GONE);
        mRecommendedGridView.setVisibility(View.GONE);
    }

    private void getParametersFromOtherPage() {
        // getArguments() is expected to be non-null here; a missing key reads as 0, which the
        // check below replaces with the default.
        mRequestCount = getArguments().getInt(KEY_REQUEST_COUNT);
        if (0 >= mRequestCount) {
            mRequestCount = DEFAULT_REQUEST_COUNT;
        }
        DebugLog.debug(TAG, "getParametersFromOtherPage(),mRequestCount:" + mRequestCount);
    }

    private void initController() {
        Context ctx = getActivity();
        DebugLog.debug(TAG, "initController(),null == ctx:" + (null == ctx));
        mRecommendedController = new RecommendedController(ctx,
                new RecommendedCallback());
    }

    /**
     * Handles the first response. A countTotal of -1 or a null list shows the no-result view; a
     * total of 0 or an empty list does the same and stops paging. Otherwise paging stays open
     * while the total exceeds what arrived, e.g. countTotal 30 with 14 items gives true, and the
     * list is bound to a new adapter.
     */
    private void onGetItemYouMayLikeForStaticRecmFilmSuccessFirstCallback(int countTotal,
            List<Vod> vodList) {
        if (-1 == countTotal || null == vodList) {
            // Invalid parameters returned
            firstLoadDataToMessage();
        } else if(0 == countTotal || vodList.isEmpty()){
            // Nothing returned
            firstLoadDataToMessage();
            mCanLoadMore = false;
        } else {
            mCanLoadMore = countTotal > vodList.size() ? true : false;
            DebugLog.debug(TAG,
    		        "onGetItemYouMayLikeForStaticRecmFilmSuccessFirstCallback(),mCanLoadMore:" + mCanLoadMore);
            firstLoadDataToData(vodList);
        }
    }

    /**
     * Handles every later page. The footer is removed and the loading flag cleared first, so
     * another load-more can start. Invalid data steps the offset back one page so the same page is
     * asked for next time; an empty list closes paging. Otherwise the items already shown plus the
     * new ones are compared with countTotal: 14 shown and 14 new make 28, which is less than 30,
     * so paging stays open.
     */
    private void onGetItemYouMayLikeForStaticRecmFilmSuccessNotFirstCallback(int countTotal, List<Vod> vodList) {
        if(null != mRefreshingLayout){
            mRootView.removeView(mRefreshingLayout);
        }
        mIsLoadingMore = false;
        if (-1 == countTotal || null == vodList) {
            // Invalid parameters returned
            queryOffsetDecrease();
        } else if(vodList.isEmpty()){
            // Nothing returned
            mCanLoadMore = false;
        } else {
        	// The adapter count is read before notFirstLoadDataToData appends the new items, so
        	// the two are added here.
        	int totalCount = vodList.size() + mRecommendedGridView.getAdapter().getCount();
            mCanLoadMore = countTotal > totalCount ? true : false;
            DebugLog.debug(TAG,
                   "onGetVodListSuccessFirstCallback(),mCanLoadMore:" + mCanLoadMore);
            notFirstLoadDataToData(vodList);
        }
    }

    private void onGetItemYouMayLikeForStaticRecmFilmExceptionFirstCallback(Exception e) {
        DebugLog.debug(
                TAG,"onGetItemYouMayLikeForStaticRecmFilmExceptionFirstCallback(),e:" + e);
        firstLoadDataToMessage();
    }

    /**
     * Same cleanup as the later-page success path, then the offset moves back one page;
     * mCanLoadMore is left as it was, so a later load-more can retry that page.
     */
    private void onGetItemYouMayLikeForStaticRecmFilmExceptionNotFirstCallback(Exception e) {
        DebugLog.debug(
                TAG,"onGetItemYouMayLikeForStaticRecmFilmExceptionNotFirstCallback(),e:" + e);
        if(null != mRefreshingLayout){
            mRootView.removeView(mRefreshingLayout);
        }
        mIsLoadingMore = false;
        queryOffsetDecrease();
    }

    /**
     * Hides the spinner and shows the no-result view; the load container stays visible because it
     * holds both.
     */
    private void firstLoadDataToMessage() {
        DebugLog.debug(TAG, "firstLoadDataToMessage()");
        mProgressBar.setVisibility(View.GONE);
        mViewNoResult.setVisibility(View.VISIBLE);
    }

    /**
     * Swaps the load container for the grid and binds a new adapter each time it runs, with item
     * clicks routed to goToVodDetail.
     */
    private void firstLoadDataToData(List<Vod> list) {
        DebugLog.debug(TAG, "firstLoadDataToData(),list.size():" + list.size());
        mRecommendedGridView.setVisibility(View.VISIBLE);
        mLoadDataContainer.setVisibility(View.GONE);
        Activity ac = getActivity();
        mTabletRecommendedItemAdapter = new TabletRecommendedItemAdapter(ac);
        mTabletRecommendedItemAdapter
                .setItemListener(new TabletRecommendedItemAdapter.ItemListener() {

                    @Override
                    public void onItemClick(Vod vod, int position) {
                        goToVodDetail(vod);
                    }
                });
        mTabletRecommendedItemAdapter.setData(list);
        mRecommendedGridView.setAdapter(mTabletRecommendedItemAdapter);
    }

    /**
     * Appends to the list returned by getData and sets it back; does nothing if the new list is
     * empty or the grid's adapter is not a TabletRecommendedItemAdapter.
     */
    private void notFirstLoadDataToData(List<Vod> list){
        if(null != list && !list.isEmpty()){
            ListAdapter adapter = mRecommendedGridView.getAdapter();
            if(null != adapter && adapter instanceof TabletRecommendedItemAdapter){
                TabletRecommendedItemAdapter tabletRecommendedItemAdapter = (TabletRecommendedItemAdapter)adapter;
                List<Vod> oldList = tabletRecommendedItemAdapter.getData();
                oldList.addAll(list);
                tabletRecommendedItemAdapter.setData(oldList);
                tabletRecommendedItemAdapter.notifyDataSetChanged();
            }
        }
    }
    
    /**
     * Inflated with no parent, so its layout comes from getRefreshingLayoutParams when
     * execteLoadMore adds it.
     */
    private LinearLayout getRefreshingLayout() {
        LinearLayout refreshingLayout = (LinearLayout)getActivity()
                .getLayoutInflater().inflate(
                        R.layout.tablet_recommended_item_footer, null);
        return refreshingLayout;
    }
    
    /**
     * Override of the base fragment's hook; it only delegates to execteLoadMore.
     */
    @Override
    public void callbackLoadMore(){
        DebugLog.debug(TAG, "callbackLoadMore()");
        execteLoadMore();
    }

    /**
     * Returns early when no more items are expected or a request is already pending. The flag is
     * set before sending, so triggers that arrive while waiting are dropped.
     */
    private void execteLoadMore() {
        DebugLog.debug(TAG, "execteLoadMore()");
        if(!mCanLoadMore){
            DebugLog.debug(TAG,"execteLoadMore() can't load more,return...");
            return;
        }
    
        if(mIsLoadingMore){
            DebugLog.debug(TAG,"execteLoadMore() isLoadingMore,return");
            return;
        }
        
        mIsLoadingMore = true;
        mRefreshingLayout = getRefreshingLayout();
        RelativeLayout.LayoutParams lp = getRefreshingLayoutParams(); 
        mRootView.addView(mRefreshingLayout, lp);
        doReSendRequest();
    }
    
    /**
     * Sends the current page size and offset with type; the answer comes back through
     * RecommendedCallback.
     */
    private void doSendRequest(){
        int offset = mQueryOffset;
        int queryCount = mRequestCount; 
        DebugLog.debug(TAG,"doSendRequest() is called controller getItemYouMayLikeForDynamicRecmFilm(),queryCount:" + queryCount + ",offset:" + offset);
        mRecommendedController.getItemYouMayLikeForDynamicRecmFilm(queryCount, offset, type);
    }
    
    /**
     * The offset moves up before sending, e.g. from 0 to 14 with the default page size.
     */
    private void doReSendRequest(){
        DebugLog.debug(TAG,"doReSendRequest()");
        queryOffsetIncrease();
        doSendRequest();
    }
    
    /**
     * Full width, pinned to the bottom of the root view, placed below the grid, with a 10 pixel
     * top margin.
     */
    private RelativeLayout.LayoutParams getRefreshingLayoutParams(){
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.BELOW, R.id.my_grid_view);        
        params.topMargin = 10;
        return params;
    }

    /**
     * Only the dynamic you-may-like success and exception callbacks do any work; the rest are left
     * empty.
     */
    private class RecommendedCallback implements
            RecommendedCallbackInterface {
        
        /**
         * Per-instance flag that flips on the first response of either kind, so every later
         * response is treated as an appended page.
         */
        private boolean isFirstSendRequest = true;

        @Override
        public void onGetPosterForRecmVodListSuccess(int countTotal,
                List<Vod> vodList) {
            // not care this Callback ,
            // Don't remove it
        }

        @Override
        public void onGetPosterForRecmVodListException(Exception e) {
            // not care this Callback ,
            // Don't remove it
        }

        @Override
        public void onGetItemEveryoneIsWatchingForRecmVodListSuccess(
                int countTotal, List<Vod> vodList) {
            // not care this Callback ,
            // Don't remove it
        }

        @Override
        public void onGetItemEveryoneIsWatchingForRecmVodListException(
                Exception e) {
            // not care this Callback ,
            // Don't remove it
        }

        @Override
        public void onGetItemYouMayLikeForDynamicRecmFilmSuccess(int countTotal,
                List<Vod> vodList) {
            DebugLog.debug(TAG,
                    "onGetItemYouMayLikeForDynamicRecmFilmSuccess() countTotal:"
                            + countTotal + ",null == vodList:"
                            + (null == vodList) + ",isFirstSendRequest:" + isFirstSendRequest);
            if (isFirstSendRequest) {
                isFirstSendRequest = false;
                onGetItemYouMayLikeForStaticRecmFilmSuccessFirstCallback(countTotal, vodList);
            } else {
                onGetItemYouMayLikeForStaticRecmFilmSuccessNotFirstCallback(countTotal, vodList);
            }
        }

        @Override
        public void onGetItemYouMayLikeForDynamicRecmFilmException(Exception e) {
            DebugLog.debug(TAG,
                    "onGetItemYouMayLikeForDynamicRecmFilmException(),e:" + e
                            + ",isFirstSendRequest:" + isFirstSendRequest);
            if (isFirstSendRequest) {
                isFirstSendRequest = false;
                onGetItemYouMayLikeForStaticRecmFilmExceptionFirstCallback(e);
            } else {
                onGetItemYouMayLikeForStaticRecmFilmExceptionNotFirstCallback(e);
            }
        }

        @Override
        public void onGetItemsForCategoryListSuccess(int countTotal,
                List<VodCategory> listVodCategory) {
            // not care this Callback ,
            // Don't remove it
        }

        @Override
        public void onGetItemsForCategoryListException(Exception e) {
            // not care this Callback ,
            // Don't remove it
        }

        @Override
        public void onGetSubItemForVodListSuccess(int countTotal, List<Vod> vodList) {
            // not care this Callback ,
            // Don't remove it
        }

        @Override
        public void onGetSubItemForVodListException(Exception e) {
            // not care this Callback ,
            // Don't remove it
        }

    }

    /**
     * A null vod is ignored; otherwise the Vod goes to the detail activity as a serializable extra
     * under "mvod", and its result comes back through onActivityResult with
     * ConstantUtil.REQUEST_CODE.
     */
    private void goToVodDetail(Vod vod) {
        DebugLog.debug(TAG,
                "goToVodDetail() null == vod:" + (null == vod));
        if (null != vod) {
            Intent intent = new Intent(getActivity(), PadVodDetailActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Bundle bundle = new Bundle();
            bundle.putSerializable("mvod", vod);
            intent.putExtras(bundle);
            startActivityForResult(intent, ConstantUtil.REQUEST_CODE);
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLog.debug(
                TAG,
                "onActivityResult(),requestCode:" + requestCode + ",resultCode:"
                        + resultCode + ",null == data:" + (null == data));
        
        // Only the detail request code paired with ConstantUtil.RESULT_CODE is acted on; every
        // other result is just logged.
        if(ConstantUtil.REQUEST_CODE == requestCode && ConstantUtil.RESULT_CODE == resultCode){
            onActivityResultFromVodDetail(data);
        }else{
        	DebugLog.debug(TAG,
	                "onActivityResult(),from another activity... ");        	
        }
    }

    /**
     * Expects parallel VOD_ID and VOD_SCORE lists of the same non-zero length; a missing intent, a
     * null or empty list, a size mismatch, or a grid without a usable adapter or data returns
     * without changes.
     */
    private void onActivityResultFromVodDetail(Intent data) {
        if (null == data) {
            DebugLog.debug(TAG, "onActivityResultFromVodDetail(), return...");
            return;
        }
        
        //get data from vod detail activity
        List<String> vodIdList = data.getStringArrayListExtra("VOD_ID");
        List<Integer> vodScoreList = data.getIntegerArrayListExtra("VOD_SCORE");
        if (null == vodIdList || true == vodIdList.isEmpty()) {
            DebugLog.debug(TAG, "onActivityResultFromVodDetail(),vodIdList is null or empty,return...");
            return;
        }
        if (null == vodScoreList || true == vodScoreList.isEmpty()) {
            DebugLog.debug(TAG, "onActivityResultFromVodDetail(),vodScoreList is null or empty,return...");
            return;
        }
        if (vodIdList.size() != vodScoreList.size()) {
            DebugLog.debug(TAG, "onActivityResultFromVodDetail(),vodIdList.size() " +
                    "!= vodScoreList.size(),return...");
            return;
        }
        
        DebugLog.debug(TAG,
                "onActivityResultFromVodDetail(),vodIdList:" + vodIdList + ",vodScoreList:" + vodScoreList);
        
        if(null == mRecommendedGridView){
        	DebugLog.debug(TAG, "onActivityResultFromVodDetail(),null == mRecommendedGridView,return...");
        	return;
        }
        
        //judge if the adapter of the grid view is usable or not
        ListAdapter adapter = mRecommendedGridView.getAdapter();
        if (null == adapter || !(adapter instanceof TabletRecommendedItemAdapter)) {
            DebugLog.debug(TAG, "onActivityResultFromVodDetail()," +
                    "null == adapter,or !(adapter instanceof TabletRecommendedItemAdapter),return...");
            return;
        }
        
        TabletRecommendedItemAdapter tabletRecommendedItemAdapter = (TabletRecommendedItemAdapter)adapter;
        List<Vod> vodList = tabletRecommendedItemAdapter.getData();
        if (null == vodList || true == vodList.isEmpty()) {
            DebugLog.debug(TAG, "onActivityResultFromVodDetail(), vodList is null or empty,return...");
            return;
        }
        
        //get the new vod score, then update the UI
        String newVodId = "";
        int newAverageScore = 0;
        // Each listed vod with a non-empty id takes the score of the first matching id in the
        // returned lists. With ids [a, b] and scores [3, 5], a vod b whose score is 4 becomes 5,
        // and vods with no match keep their score.
        for (Vod vod : vodList) {
            //invalid data, ignore it
            if (null == vod) continue;
            if (TextUtils.isEmpty(vod.getId())) continue;
            
            newVodId = vod.getId();
            newAverageScore = vod.getAverageScore();
            
            for (int i = 0; i < vodIdList.size(); i++) {
                String id = vodIdList.get(i);
                Integer score = vodScoreList.get(i);
                
                if (newVodId.equals(id)) {
                    DebugLog.debug(TAG, "onActivityResultFromVodDetail(), " +
                    		"newVodId.equals(id),newVodId:" + newVodId + ",id:" + id
                    		          + ",newAverageScore:" + newAverageScore + ",score:" + score);
                    
                    if (newAverageScore != score) {
                        vod.setAverageScore(score);
                    }
                    
                    break;
                }
            }
        }
        // Refreshes the grid once, after all scores are updated.
        tabletRecommendedItemAdapter.notifyDataSetChanged();
    }
    
    /**
     * The single place that writes mQueryOffset, logging the old and new values.
     */
    private void queryOffSetOnChanged(int newQueryOffset){
        int oldValue = mQueryOffset;
        mQueryOffset = newQueryOffset;
        DebugLog.debug(TAG, "queryOffSetOnChanged(), mQueryOffset-->oldValue:" + oldValue + ",mQueryOffset-->newValue:" + newQueryOffset);
    }
    
    /**
     * Steps back one page, but never below 0: offset 14 with page 14 gives 0, and offset 10 with
     * page 14 also gives 0 rather than -4.
     */
    private void queryOffsetDecrease() {
    	 if(mQueryOffset - mRequestCount >= 0){
    	        int queryOffset = mQueryOffset - mRequestCount;
    	        queryOffSetOnChanged(queryOffset);
    	    }else{
    	        int queryOffset = 0;
    	        queryOffSetOnChanged(queryOffset);
    	    }
    }

    /**
     * Has no upper bound of its own; mCanLoadMore in execteLoadMore limits how far it goes.
     */
    private void queryOffsetIncrease() {
        int queryOffset = mQueryOffset + mRequestCount;
        queryOffSetOnChanged(queryOffset);
    }

}

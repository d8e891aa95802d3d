/*
 * Shows a three-column grid of recommended videos, fetched 12 at a time from
 * RecommendedController, and fetches the next page when the user drags the scroll view to its
 * bottom. onCreate builds the views, creates the controller with a RecommendedCallback, and sends
 * the first request. The callback routes its first answer to handlers that also drive the loading
 * and no-data screens, and routes later answers to handlers that only extend the grid. Later pages
 * are queued on a Handler for 400 ms and advance mQueryOffset, and a failed page rolls the offset
 * back so the same page is asked for again. Tapping an item opens the detail screen for a result,
 * and scores it reports are written into the shown items and gathered in mChangedScoreVodList. On
 * back, that list goes to the caller under EXTRA.
 */
package com.huawei.phone.mqm.recommended.phone.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.huawei.ott.controller.recommended.RecommendedCallbackInterface;
import com.huawei.ott.controller.recommended.RecommendedController;
import com.huawei.ott.controller.vod.bean.VodCategory;
import com.huawei.ott.model.image.UrlImageViewHelper;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.Picture;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.model.mem.node.VodMediaFile;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseActivity;
import com.huawei.phone.mqm.commom.GridViewAdapter;
import com.huawei.phone.mqm.utils.ConstantUtil;
import com.huawei.phone.mqm.utils.DealSecondClickUtil;
import com.huawei.phone.mqm.utils.ScoreUtil;
import com.huawei.phone.mqm.vod.activity.PhoneVodDetailActivity;
import com.cylara.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

public class PhoneRecommendedYouMayAlsoLikeMoreActivity extends BaseActivity
{
    private static final String TAG = "PhoneRecommendedYouMayAlsoLikeMoreActivity";

    public static final int REQUEST_CODE = 105;
    
    /**
     * Passed to setResult in executeBack on every exit, whether or not any score changed.
     */
    public static final int RESULT_CODE = 106;
    
    /**
     * Intent extra key under which executeBack returns the list of items whose score changed.
     */
    public static final String EXTRA = "EXTRA";
    
    @InjectView(R.id.gridview)
    private AbsListView mGridView;
    
    /**
     * Footer shown under the grid while a later page loads; inflated once on first use and then
     * reused for each later load.
     */
    private LinearLayout mLinearLayoutForLoadMore;
    
    @InjectView(R.id.content_container)
    private RelativeLayout mContentContainer;
    
    @InjectView(R.id.loading_layout)
    private View mLoadingLayout;
    
    @InjectView(R.id.tv_message)
    private TextView mTextViewMsg;
    
    @InjectView(R.id.iv_back)
    private View mViewBack;
    
    @InjectView(R.id.no_data_or_exception_layout)
    private View mViewNoDataOrExceptionLayout;
    
    @InjectView(R.id.tv_title)
    private TextView mTvTitle;
    
    @InjectView(R.id.scroll_view)
    private ScrollView mScrollView;
    
    /**
     * Created when the first non-empty page arrives; while it is null, the score update in
     * onActivityResultFromVodDetail does nothing.
     */
    private ItemAdapter mItemAdapter;
    
    /**
     * Page size for each request; a page shorter than this ends paging.
     */
    private static final int QUERY_COUNT = 12;
    
    /**
     * Start index of the latest requested page: raised by QUERY_COUNT before each later request
     * and lowered by it after a failure, never below 0.
     */
    private int mQueryOffset = 0;
    
    /**
     * Passed unchanged to the controller as the third argument of every request.
     */
    private int type = 3;
    
    /**
     * True from the moment a load-more is queued until its runnable runs, so touch moves during
     * the 400 ms delay queue no second request.
     */
    private boolean mPendingRequestLoadMore = false;
    
    /**
     * Tracks whether the footer is attached to mContentContainer, so it is added at most once and
     * removed only when attached.
     */
    private boolean mLoadMoreLayoutIsAdded = false;
    
    /**
     * Cleared when a page comes back empty or shorter than QUERY_COUNT; set back to true after a
     * failure so the same page can be retried.
     */
    private boolean mCanLoadMore = true;
    
    /**
     * True from request() until one of the four result handlers runs; while true, reaching the
     * bottom queues nothing.
     */
    private boolean mExecuteLoading = false;
    
    private RecommendedController mRecommendedController;
    
    // 存放当前页的结果列表
    private List<Vod> mResultVodList = new ArrayList<Vod>();
    
    /**
     * Items whose score the detail screen changed; an item is appended each time its score
     * changes, so the same item can appear more than once.
     */
    private List<Vod> mChangedScoreVodList = new ArrayList<Vod>();
    
    /**
     * Runs the delayed load-more runnables; its queue is emptied in onDestroy.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        DebugLog.debug(TAG,
                "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_recommended_youmayalsolike_more);
        // Views and controller must exist before request(), which calls the controller, and its
        // callbacks update these views.
        initView();
        initController();
        request();
    }
    
    @Override
    public void onDestroy()
    {
        DebugLog.debug(TAG,
                "onDestroy()");
        super.onDestroy();
        // Drops any queued load-more runnable so request() is not called after the activity is
        // gone; the controller's tasks are then cancelled too.
        mHandler.removeCallbacksAndMessages(null);
        
        if (null != mRecommendedController)
        {
            mRecommendedController.cancelAllTask();
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode,
                resultCode,
                data);
        DebugLog.debug(TAG,
                "onActivityResult()  requestCode:" + requestCode
                        + ",resultCode:" + resultCode);
        
        // Only the detail screen opened by goToVodDetail, returning ConstantUtil.RESULT_CODE,
        // carries score updates; other results are just logged.
        if (ConstantUtil.REQUEST_CODE == requestCode
                && ConstantUtil.RESULT_CODE == resultCode)
        {
            onActivityResultFromVodDetail(data);
        }
        else
        {
            DebugLog.debug(TAG,
                    "onActivityResult() another Activity...");
        }
    }
    
    @Override
    public void onBackPressed()
    {
        DebugLog.info(TAG,
                "onBackPressed()");
        executeBack();
    }
    
    /**
     * Back key and back icon both end here, so the caller receives the result intent whichever way
     * the user leaves.
     */
    private void executeBack()
    {
        DebugLog.info(TAG,
                "executeBack()");
        // The intent is always sent, so the caller always gets RESULT_CODE; the EXTRA list is
        // added only when at least one score changed.
        Intent intent = new Intent();
        
        if (null != mChangedScoreVodList && !mChangedScoreVodList.isEmpty())
        {
            // The field is only ever assigned an ArrayList, which implements Serializable, so this
            // cast holds.
            intent.putExtra(EXTRA,
                    (Serializable) mChangedScoreVodList);
            DebugLog.info(TAG,
                    "executeBack(),null != mChangedScoreVodList && !mChangedScoreVodList.isEmpty()");
        }
        else
        {
            DebugLog.info(TAG,
                    "executeBack(), null == vods...");
        }
        this.setResult(RESULT_CODE,
                intent);
        this.finish();
    }
    
    private void initView()
    {
        DebugLog.debug(TAG,
                "initView()");
        
        mViewBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                executeBack();
            }
        });
        
        String title = getResources().getString(R.string.phone_recommended_item_you_may_also_like);
        mTvTitle.setText(title);
        
        // Returns false below so the scroll view still scrolls normally; the listener only watches
        // move events for the bottom edge.
        mScrollView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent event)
            {
                int action = event.getAction();
                
                switch (action)
                {
                    case MotionEvent.ACTION_MOVE:
                        int scrollY = view.getScrollY();
                        int height = view.getHeight();
                        ViewGroup viewGroup = (ViewGroup) view;
                        View childView = ((ViewGroup) viewGroup).getChildAt(0);
                        // The single child's measured height is the full content height; for
                        // example, scrollY 800 plus view height 1200 reaching a content height of
                        // 2000 counts as the bottom.
                        int scrollViewMeasuredHeight = childView.getMeasuredHeight();
                        
                        // scrolled to the bottom: load the next page
                        if (scrollY + height >= scrollViewMeasuredHeight)
                        {
                            DebugLog.debug(TAG,
                                    "onTouch(),mExecuteLoading:"
                                            + mExecuteLoading
                                            + ",mPendingRequestLoadMore:"
                                            + mPendingRequestLoadMore);
                            
                            // Skips the call while a request is in flight or a load-more is
                            // already queued, because every move event at the bottom would
                            // otherwise queue another page.
                            if (!mExecuteLoading && !mPendingRequestLoadMore)
                            {
                                executeLoadMore();
                            }
                        }
                        break;
                    
                    default:
                        break;
                }
                return false;
            }
        });
    }
    
    private void initController()
    {
        DebugLog.debug(TAG,
                "initController()");
        mRecommendedController = new RecommendedController(this,
                new RecommendedCallback());
    }
    
    private void executeLoadMore()
    {
        DebugLog.debug(TAG,
                "executeLoadMore(),mCanLoadMore:" + mCanLoadMore);
        
        // Once the last page has been seen, reaching the bottom shows no footer and sends no
        // request.
        if (mCanLoadMore)
        {
            addLoadMoreLayoutToContainer();
            requestLoadMore();
        }
    }
    
    private void addLoadMoreLayoutToContainer()
    {
        if (null == mLinearLayoutForLoadMore)
        {
            mLinearLayoutForLoadMore = getLoadMoreLayout();
        }
        
        // Places the footer below the grid, against the container's bottom, 10 pixels down; these
        // params take effect only when the footer is added, not on calls while it is already
        // attached.
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayoutParams.addRule(RelativeLayout.BELOW,
                R.id.gridview);
        relativeLayoutParams.topMargin = 10;
        
        if (!mLoadMoreLayoutIsAdded)
        {
            mContentContainer.addView(mLinearLayoutForLoadMore,
                    relativeLayoutParams);
            mLoadMoreLayoutIsAdded = true;
        }
    }
    
    private void removeLoadMoreLayoutToContainer()
    {
        if (mLoadMoreLayoutIsAdded)
        {
            mContentContainer.removeView(mLinearLayoutForLoadMore);
            mLoadMoreLayoutIsAdded = false;
        }
    }
    
    /**
     * Called only on the callback's first answer; it empties the list, or makes a new one if the
     * field was null.
     */
    private void resetResultVodList()
    {
        DebugLog.debug(TAG,
                "resetResultVodList()");
        
        if (null != mResultVodList)
        {
            mResultVodList.clear();
        }
        else
        {
            mResultVodList = new ArrayList<Vod>();
        }
    }
    
    private LinearLayout getLoadMoreLayout()
    {
        // Inflated with a null root, so the footer gets its layout params only when
        // addLoadMoreLayoutToContainer adds it.
        LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.phone_recommended_item_footer,
                null);
        return linearLayout;
    }
    
    /**
     * Waits 400 ms and then advances the offset and requests; for example, with offset 0 the
     * runnable sets it to 12 and asks for items 12 to 23.
     */
    private void requestLoadMore()
    {
        long delayMillis = 400L;
        mPendingRequestLoadMore = true;
        
        Runnable run = new Runnable()
        {
            @Override
            public void run()
            {
                mPendingRequestLoadMore = false;
                queryOffsetIncrease();
                request();
            }
        };
        
        mHandler.postDelayed(run,
                delayMillis);
    }
    
    private void request()
    {
        // Sets the loading flag before calling the controller; each of the four result handlers
        // clears it again.
        executeLoadingOnChanged(true);
        
        int count = QUERY_COUNT;
        int offset = mQueryOffset;
        DebugLog.debug(TAG,
                "request() is called controller getItemYouMayLikeForDynamicRecmFilm(),count:"
                + count + ",offset:" + offset);
        mRecommendedController.getItemYouMayLikeForDynamicRecmFilm(count,
                offset,
                type);
    }
    
    private void executeLoadingOnChanged(boolean executeLoading)
    {
        boolean oldValue = mExecuteLoading;
        mExecuteLoading = executeLoading;
        DebugLog.debug(TAG,
                "executeLoadingOnChanged() mExecuteLoading-->oldValue:"
                + oldValue + ",mExecuteLoading-->newValue:" + executeLoading);
    }
    
    /**
     * Called only from the delayed load-more runnable, just before request().
     */
    private void queryOffsetIncrease()
    {
        int queryOffset = mQueryOffset + QUERY_COUNT;
        queryOffSetOnChanged(queryOffset);
    }
    
    /**
     * Rolls back one page and clamps at 0; for example, 24 becomes 12, and 0 stays 0 when the
     * first page fails.
     */
    private void queryOffsetDecrease()
    {
        if (mQueryOffset - QUERY_COUNT >= 0)
        {
            int queryOffset = mQueryOffset - QUERY_COUNT;
            queryOffSetOnChanged(queryOffset);
        }
        else
        {
            int queryOffset = 0;
            queryOffSetOnChanged(queryOffset);
        }
    }
    
    private void queryOffSetOnChanged(int newQueryOffset)
    {
        int oldValue = mQueryOffset;
        mQueryOffset = newQueryOffset;
        DebugLog.debug(TAG,
                "queryOffSetOnChanged(), mQueryOffset-->oldValue:" + oldValue
                + ",mQueryOffset-->newValue:" + newQueryOffset);
    }
    
    /**
     * Handles the first answer. The controller's -1 total with a null list, an empty result, and a
     * filled page are the three cases. The first two hide the grid and show the no-data message.
     */
    private void onGetItemYouMayLikeForStaticRecmFilmSuccessFirstCallback(int countTotal, List<Vod> vodList)
    {
        mLoadingLayout.setVisibility(View.GONE);
        executeLoadingOnChanged(false);
        removeLoadMoreLayoutToContainer();
        
        if (-1 == countTotal && null == vodList)
        {
            // A -1 total with a null list is handled as a failure; on the first page the offset is
            // 0, so the rollback leaves it at 0.
            queryOffsetDecrease();
            mCanLoadMore = true;
            mScrollView.setVisibility(View.GONE);
            mViewNoDataOrExceptionLayout.setVisibility(View.VISIBLE);
            CharSequence msg = getResources().getText(R.string.phone_recommended_msg_no_data);
            mTextViewMsg.setText(msg);
        }
        else if (0 == countTotal || vodList.isEmpty())
        {
            mScrollView.setVisibility(View.GONE);
            mViewNoDataOrExceptionLayout.setVisibility(View.VISIBLE);
            CharSequence msg = getResources().getText(R.string.phone_recommended_msg_no_data);
            mTextViewMsg.setText(msg);
        }
        else
        {
            mScrollView.setVisibility(View.VISIBLE);
            String ids = getVodIds(vodList);
            int size = vodList.size();
            DebugLog.debug(TAG,
                    "onGetItemYouMayLikeForStaticRecmFilmSuccessFirstCallback(),size:"
                            + size + "," + ids);
            
            // For example, 12 items leave paging on, while 7 items mean no further page exists.
            mCanLoadMore = size < QUERY_COUNT ? false : true;
            
            if (null == mItemAdapter)
            {
                mItemAdapter = initItemAdapter();
                // On the first page the incoming list becomes mResultVodList itself, the list that
                // onActivityResultFromVodDetail searches for score updates.
                mResultVodList = vodList;
                mItemAdapter.setList(mResultVodList);
                mGridView.setAdapter(mItemAdapter);
            }
            else
            {
                if (!vodList.isEmpty())
                {
                    mResultVodList.addAll(vodList);
                    mItemAdapter.addItem(vodList);
                }
            }
        }
    }
    
    /**
     * Handles every later answer; it only removes the footer and extends the grid, leaving the
     * loading and no-data screens untouched.
     */
    private void onGetItemYouMayLikeForStaticRecmFilmSuccessNotFirstCallback(int countTotal, List<Vod> vodList)
    {
        executeLoadingOnChanged(false);
        removeLoadMoreLayoutToContainer();
        
        if (-1 == countTotal && null == vodList)
        {
            // Rolls the offset back, for example 24 to 12, so the next drag to the bottom asks for
            // items 24 to 35 again.
            queryOffsetDecrease();
            mCanLoadMore = true;
        }
        else if (vodList.isEmpty())
        {
            // An empty later page ends paging, and the grid keeps what it already shows.
            mCanLoadMore = false;
        }
        else
        {
            int size = vodList.size();
            DebugLog.debug(TAG,
                    "onGetItemYouMayLikeForStaticRecmFilmSuccessNotFirstCallback(),size:"
                            + size);
            mCanLoadMore = size < QUERY_COUNT ? false : true;
            
            if (null == mItemAdapter)
            {
                mItemAdapter = initItemAdapter();
                mItemAdapter.setList(vodList);
                mGridView.setAdapter(mItemAdapter);
            }
            else
            {
                if (!vodList.isEmpty())
                {
                    mItemAdapter.addItem(vodList);
                }
            }
        }
    }
    
    /**
     * A failed first request shows the same no-data screen as an empty result, and paging is left
     * enabled.
     */
    private void onGetItemYouMayLikeForStaticRecmFilmExceptionFirstCallback(
            Exception e)
    {
        DebugLog.debug(TAG,
                " onGetItemYouMayLikeForStaticRecmFilmExceptionFirstCallback() e:"
                        + e.getMessage());
        mLoadingLayout.setVisibility(View.GONE);
        executeLoadingOnChanged(false);
        
        queryOffsetDecrease();
        mCanLoadMore = true;
        removeLoadMoreLayoutToContainer();
        mScrollView.setVisibility(View.GONE);
        mViewNoDataOrExceptionLayout.setVisibility(View.VISIBLE);
        CharSequence msg = getResources().getText(R.string.phone_recommended_msg_no_data);
        mTextViewMsg.setText(msg);
    }
    
    /**
     * A failed later page keeps the grid as it is and rolls back the offset, so the next drag to
     * the bottom retries the same page.
     */
    private void onGetItemYouMayLikeForStaticRecmFilmExceptionNotFirstCallback(
            Exception e)
    {
        DebugLog.debug(TAG,
                " onGetItemYouMayLikeForStaticRecmFilmExceptionNotFirstCallback() e:"
                        + e.getMessage());
        executeLoadingOnChanged(false);
        
        queryOffsetDecrease();
        mCanLoadMore = true;
        removeLoadMoreLayoutToContainer();
    }
    
    /**
     * Handles the controller's answers for this screen; only the dynamic recommended-film success
     * and exception callbacks do anything, and the other callbacks are empty.
     */
    private class RecommendedCallback implements RecommendedCallbackInterface
    {
        // 是否是首次发起的请求
        private boolean isFirstSendRequest = true;
        
        @Override
        public void onGetPosterForRecmVodListSuccess(int countTotal,
                List<Vod> vodList)
        {
            
        }
        
        @Override
        public void onGetPosterForRecmVodListException(Exception e)
        {
            
        }
        
        @Override
        public void onGetItemEveryoneIsWatchingForRecmVodListSuccess(
                int countTotal, List<Vod> vodList)
        {
            
        }
        
        @Override
        public void onGetItemEveryoneIsWatchingForRecmVodListException(
                Exception e)
        {
            
        }
        
        @Override
        public void onGetItemYouMayLikeForDynamicRecmFilmSuccess(
                int countTotal, List<Vod> vodList)
        {
            DebugLog.debug(TAG,
                    "$RecommendedCallback onGetItemYouMayLikeForDynamicRecmFilmSuccess() countTotal:"
                            + countTotal
                            + ",null == vodList:"
                            + (vodList == null) + ",isFirstSendRequest:"
                            + isFirstSendRequest);
            
            // The flag flips on the first answer, success or failure, so every later answer takes
            // the not-first path.
            if (isFirstSendRequest)
            {
                isFirstSendRequest = false;
                // Empties the result list before the first page is handled, so that page starts
                // from an empty list.
                resetResultVodList();
                onGetItemYouMayLikeForStaticRecmFilmSuccessFirstCallback(countTotal,
                        vodList);
            }
            else
            {
                onGetItemYouMayLikeForStaticRecmFilmSuccessNotFirstCallback(countTotal,
                        vodList);
            }
        }
        
        @Override
        public void onGetItemYouMayLikeForDynamicRecmFilmException(Exception e)
        {
            DebugLog.debug(TAG,
                    "$RecommendedCallback onGetItemYouMayLikeForDynamicRecmFilmException() e:"
                            + e + ",isFirstSendRequest:" + isFirstSendRequest);
            
            // A first-request failure uses the same flag, so any later success is handled as a
            // follow-up page.
            if (isFirstSendRequest)
            {
                isFirstSendRequest = false;
                resetResultVodList();
                onGetItemYouMayLikeForStaticRecmFilmExceptionFirstCallback(e);
            }
            else
            {
                onGetItemYouMayLikeForStaticRecmFilmExceptionNotFirstCallback(e);
            }
        }
        
        @Override
        public void onGetItemsForCategoryListSuccess(int countTotal,
                List<VodCategory> listVodCategory)
        {
            
        }
        
        @Override
        public void onGetItemsForCategoryListException(Exception e)
        {
            
        }
        
        @Override
        public void onGetSubItemForVodListSuccess(int countTotal,
                List<Vod> vodList)
        {
            
        }
        
        @Override
        public void onGetSubItemForVodListException(Exception e)
        {
            
        }
        
    }
    
    /**
     * Applies score changes from the detail screen. VOD_ID and VOD_SCORE are parallel lists that
     * must be non-empty and of equal size, or nothing changes. For example, ids ["a","b"] with
     * scores [7,9] give an item with id "b" and score 8 the score 9, and that item is added to
     * mChangedScoreVodList.
     */
    private void onActivityResultFromVodDetail(Intent data)
    {
        DebugLog.debug(TAG,
                "onActivityResultFromVodDetail()");
        
        if (null == data)
        {
            DebugLog.debug(TAG,
                    "onActivityResultFromVodDetail() null == data,return");
            return;
        }
        
        List<String> vodIdList = data.getStringArrayListExtra("VOD_ID");
        List<Integer> vodScoreList = data.getIntegerArrayListExtra("VOD_SCORE");
        
        if (null == vodIdList || vodIdList.isEmpty())
        {
            DebugLog.debug(TAG,
                    "onActivityResultFromVodDetail(), vodIdList is null or empty(),return...");
            return;
        }
        
        if (null == vodScoreList || vodScoreList.isEmpty())
        {
            DebugLog.debug(TAG,
                    "onActivityResultFromVodDetail(), vodScoreList is null or empty(),return...");
            return;
        }
        
        if (vodIdList.size() != vodScoreList.size())
        {
            DebugLog.debug(TAG,
                    "onActivityResultFromVodDetail(), vodIdList.size() != vodScoreList.size(),return...");
            return;
        }
        
        DebugLog.debug(TAG,
                "onActivityResultFromVodDetail(),vodIdList:" + vodIdList
                        + ",vodScoreList:" + vodScoreList);
        
        // Items are matched against mResultVodList, so only items held in that list can be updated
        // here.
        if (null == mResultVodList || mResultVodList.isEmpty())
        {
            DebugLog.debug(TAG,
                    "onActivityResultFromVodDetail(), mResultVodList is null or empty(),return...");
            return;
        }
        
        if (null == mItemAdapter)
        {
            DebugLog.debug(TAG,
                    "onActivityResultFromVodDetail(), null == mVodGridViewAdapter,return...");
            return;
        }
        
        for (Vod vod : mResultVodList)
        {
            if (null != vod)
            {
                String newVodId = vod.getId();
                int newAverageScore = vod.getAverageScore();
                
                // Items with a null or empty id are skipped, since they cannot match any returned
                // id.
                if (!TextUtils.isEmpty(newVodId))
                {
                    for (int i = 0; i < vodIdList.size(); i++)
                    {
                        String id = vodIdList.get(i);
                        Integer score = vodScoreList.get(i);
                        
                        if (newVodId.equals(id))
                        {
                            DebugLog.debug(TAG,
                                    "onActivityResultFromVodDetail(), newVodId.equals(id),newVodId:"
                                            + newVodId
                                            + ",id:"
                                            + id
                                            + ",newAverageScore:"
                                            + newAverageScore
                                            + ",score:" + score);
                            
                            // Only a real change is recorded, so reopening an item without
                            // changing its score adds nothing to the returned list.
                            if (newAverageScore != score)
                            {
                                vod.setAverageScore(score);
                                
                                if (null == mChangedScoreVodList)
                                {
                                    mChangedScoreVodList = new ArrayList<Vod>();
                                }
                                mChangedScoreVodList.add(vod);
                            }
                            // Stops at the first matching id, so if an id appears twice in VOD_ID
                            // only its first score is used.
                            break;
                        }
                    }
                }
            }
        }
        // Redraws the grid so cells show the new scores through ScoreUtil.scoreFormat in getView.
        mItemAdapter.notifyDataSetChanged();
    }
    
    /**
     * Builds a log string such as "ids:[a,b,]" with a trailing comma; null items are skipped and a
     * null list gives "ids:[]".
     */
    private String getVodIds(List<Vod> vodList)
    {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ids:[");
        
        if (null != vodList)
        {
            for (Vod vod : vodList)
            {
                if (null != vod)
                {
                    String id = vod.getId();
                    stringBuilder.append(id + ",");
                }
            }
        }
        
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
    
    /**
     * Makes a three-column adapter whose clicks go to goToVodDetail; a click on a null item is
     * only logged.
     */
    private ItemAdapter initItemAdapter()
    {
        int mColumNum = 3;
        
        ItemAdapter itemAdapter = new ItemAdapter(this,
                mGridView,
                mColumNum,
                new ItemAdapterListener()
                {
                    
                    @Override
                    public void onItemClick(Vod vod, int postion)
                    {
                        if (null == vod)
                        {
                            DebugLog.debug(TAG,
                                    "initItemAdapter() onItemClick() null == vod");
                        }
                        else
                        {
                            goToVodDetail(vod);
                        }
                    }
                });
        // Passes false to setAddNullData before the adapter is returned and attached to the grid.
        itemAdapter.setAddNullData(false);
        return itemAdapter;
    }
    
    /**
     * Opens the detail screen with the item under the "mvod" key and the shared
     * ConstantUtil.REQUEST_CODE, so its result is handled by onActivityResultFromVodDetail.
     */
    private void goToVodDetail(Vod vod)
    {
        DebugLog.debug(TAG,
                "goToVodDetail() null == vod:"
                        + (null == vod));
        if (null != vod)
        {
            Intent intent = new Intent(this, PhoneVodDetailActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing detail-screen
            // instance in the task, so that instance is reused rather than a new one stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Bundle bundle = new Bundle();
            bundle.putSerializable("mvod", vod);
            intent.putExtras(bundle);
            startActivityForResult(intent, ConstantUtil.REQUEST_CODE);
        }
    }
    
    /**
     * Binds the grid cells from the superclass field list, which holds what setList and addItem
     * supplied.
     */
    private class ItemAdapter extends GridViewAdapter<Vod>
    {
        
        private Context context;
        
        private ItemAdapterListener listener;
        
        public ItemAdapter(Context ctx, AbsListView listView, int colum,
        		ItemAdapterListener listener)
        {
            super(ctx,listView,colum);
            this.context = ctx;
            this.listener = listener;
        }
        
        /**
         * Returns null; the Vod built here with the id "null" is not returned.
         */
        @Override
        protected Vod getFakedData()
        {
            Vod vod = new Vod();
            vod.setId("null");
            return null;
        }
        
        @Override
        public View getView(final int position, View convertView,
        		ViewGroup parent)
        {
            final ViewHolder holder;
            
            // The superclass decides whether convertView can be reused; a new cell gets a
            // ViewHolder stored as its tag.
            if (isNeedResetConvertView(convertView))
            {
                
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.list_item_phone_recommended_youmayalsolike_more,
                 parent,
                 false);
                
                holder.mainLayout = (RelativeLayout) convertView.findViewById(R.id.main_layout);
                
                // 這裏使用了 ImageView 使用 UrlImageViewHelper
                holder.vodIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
                holder.vodName = (TextView) convertView.findViewById(R.id.tv_poster_name);
                holder.hdPoster = (ImageView) convertView.findViewById(R.id.hd_poster);
                holder.vodStore = (TextView) convertView.findViewById(R.id.tv_vod_store);
                
                convertView.setTag(holder);
            }
            else
            {
                holder = (ViewHolder) convertView.getTag();
            }
            
            // With no items each cell is hidden with GONE; with items, a null entry or one whose
            // id is the string "null" is made INVISIBLE so it keeps its grid slot.
            if (list != null && !list.isEmpty())
            {
                final Vod vod = list.get(position);
                
                if (vod != null && !"null".equals(vod.getId()))
                {
                    convertView.setVisibility(View.VISIBLE);
                    getHd(vod, holder);
                    holder.vodName.setText(vod.getName());
                    
                    String averageScore = ScoreUtil.scoreFormat(vod.getAverageScore());
                    holder.vodStore.setText(averageScore);
                    
                    if (vod.getPicture() != null
                            && vod.getPicture().getPoster() != null)
                    {
                        // Uses the small (S) poster URL when a poster exists, with bg_vod_poster
                        // as the placeholder.
                        String mUrl = vod.getPicture()
                                .getPosterOfSize(Picture.PictureSize.S);
                        UrlImageViewHelper.setUrlDrawable(holder.vodIcon,
                                mUrl,
                                R.drawable.bg_vod_poster);
                    }
                    else
                    {
                        // With no poster, setUrlDrawable is called with a null URL, so the cell
                        // gets the placeholder rather than keeping the image of the row it was
                        // recycled from.
                        UrlImageViewHelper.setUrlDrawable(holder.vodIcon,
                                null,
                                R.drawable.bg_vod_poster);
                    }
                    
                    // The click listener is set again on every bind, so a recycled cell always
                    // opens the item at its current position.
                    setLayoutClick(holder.mainLayout, position);
                }
                else
                {
                    convertView.setVisibility(View.INVISIBLE);
                }
            }
            else
            {
                convertView.setVisibility(View.GONE);
            }
            
            return convertView;
        }
        
        /**
         * Reads the item from list when the click happens, not at bind time, and ignores a second
         * click that comes within 800 ms.
         */
        private void setLayoutClick(View layout, final int position)
        {
            layout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    //判断是否是连续点击
                    if (!DealSecondClickUtil.isFastDoubleClick(800L))
                    {
                        final Vod vod = list.get(position);
                        
                        if (listener != null) {
    						listener.onItemClick(vod, position);
    					}
                    }
                }
            });
        }
        
        private class ViewHolder
        {
            RelativeLayout mainLayout;
            
            private ImageView vodIcon;
            
            private TextView vodName;
            
            private ImageView hdPoster;
            
            private TextView vodStore;
            
        }
        
        /**
         * Reads the definition of the first media file only; the HD badge shows when it equals 1,
         * and otherwise, including when there are no media files, it is INVISIBLE so the layout
         * does not shift.
         */
        private void getHd(Vod vod, ViewHolder holder)
        {
            List<VodMediaFile> media = vod.getMediaFiles();
            int mHd = -1;
            if (media != null && !media.isEmpty())
            {
                mHd = vod.getMediaFiles().get(0).getDefinition();
            }
            if (1 == mHd)
            {
                holder.hdPoster.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.hdPoster.setVisibility(View.INVISIBLE);
            }
        }
    }
    
    /**
     * Callback from ItemAdapter cell clicks to the activity, which passes the item to
     * goToVodDetail.
     */
    interface ItemAdapterListener {
		
		void onItemClick(Vod vod, int postion);
	}

	/**
	 * Required by BaseActivity; this screen ignores the profile list.
	 */
	@Override
	public void getAllProfile(List<MultiProfile> profileList) {
		
	}

	/**
	 * Required by BaseActivity; this screen ignores the subscriber list.
	 */
	@Override
	public void getAllSubscriber(List<VivacomSubscriber> subscriberList) {
		
	}
    
}

/*
 * Builds and refreshes a scrolling recommendation screen inside a pull-to-refresh scroll view. The
 * screen has an auto-scrolling poster banner, two fixed rows, and one row per category the server
 * returns. onViewCreated validates the session's server parameters, and sendRequest then fires
 * four controller requests answered in RecommendedCallback. The category-list answer queues one
 * delayed getVodList request per category row. Every callback feeds the shared
 * mRequestCount/mResponseCount pair, and a pull ends only when the two match; separate item
 * counters decide when newly built category rows are swapped in. The last clicked list is
 * remembered so scores returned from detail or "more" screens can be copied back.
 */
package com.huawei.phone.mqm.recommended.phone;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ScrollView;
import android.widget.TextView;

import com.huawei.ott.controller.recommended.RecommendedCallbackInterface;
import com.huawei.ott.controller.recommended.RecommendedController;
import com.huawei.ott.controller.recommended.RecommendedControllerInterface;
import com.huawei.ott.controller.recommended.RecommendedSuperController;
import com.huawei.ott.controller.vod.bean.VodCategory;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.Picture;
import com.huawei.ott.model.mem.node.RecommendationLabel;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseFragment;
import com.huawei.phone.mqm.home.banner.AdsBanner;
import com.huawei.phone.mqm.recommended.phone.more.PhoneRecommendedEveryOneIsWatchingMoreActivity;
import com.huawei.phone.mqm.recommended.phone.more.PhoneRecommendedNormalMoreActivity;
import com.huawei.phone.mqm.recommended.phone.more.PhoneRecommendedYouMayAlsoLikeMoreActivity;
import com.huawei.phone.mqm.recommended.ui.pulltorefresh.PullToRefreshBase;
import com.huawei.phone.mqm.recommended.ui.pulltorefresh.PullToRefreshScrollView;
import com.huawei.phone.mqm.recommended.ui.util.HorizontalListView;
import com.huawei.phone.mqm.recommended.util.ParsedServerParams;
import com.huawei.phone.mqm.recommended.util.PosterUtils;
import com.huawei.phone.mqm.recommended.util.ServerParams;
import com.huawei.phone.mqm.recommended.util.ServerParamsUtils;
import com.huawei.phone.mqm.right.subtask.PlayChannelTask;
import com.huawei.phone.mqm.utils.AnalyticsUtil;
import com.huawei.phone.mqm.utils.BroadCastNotificationUtil;
import com.huawei.phone.mqm.utils.CancelProgressDialog;
import com.huawei.phone.mqm.utils.ConstantUtil;
import com.huawei.phone.mqm.vod.activity.PhoneVodDetailActivity;
import com.cylara.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The view fields below are null until onViewCreated has run initView. Request methods dereference
 * the controllers without null checks, so initController must run before the first sendRequest.
 * onDestroy clears pending handler posts and cancels controller tasks, which stops further
 * callbacks from this fragment's requests.
 */
public class PhoneRecommendedFragment extends BaseFragment {
    private static final String TAG = "PhoneRecommendedFragment";

    /**
     * This is a compile-time true, so every branch guarded by it runs. Each row whose first page
     * is shorter than its reported total always gets a scroll-state listener. If it were set to
     * false, such rows would get no listener at all.
     */
    private static final boolean DISABLE_CATEGORY_SUBVOD_NO_DATA = true;

    /**
     * Type value stamped on the Vod that the poster callback synthesizes from the session's
     * recommendation label. The banner click handler and the URL loop test for it, so this entry
     * opens the label's target instead of a detail screen, and its picture URL is used raw.
     */
    private static final String PHONE_RECOMMENDATION_LABEL_TYPE = "RECOMMENDATION_LABEL";

    /**
     * Holds the status message shown when server parameters are missing or fail checkServerParams.
     * It is hidden, and mContentLayout shown, only after processServerParams returns true.
     */
    private View mServerParamsProcessLayout;

    private TextView mTvServerParamsProcess;

    private View mContentLayout;

    /**
     * Shown in place of the banner by bigPosterShowNoData, and hidden again by loadDataOnPoster
     * when a non-empty poster list arrives.
     */
    private View mViewBigPosterNoResult;

    private AdsBanner mAdsBannerBigPoster;

    private TextView mTvBigPosterName;

    /**
     * The two fixed row views, built once in addAllViews. Their titles stay hidden until the first
     * response or failure for that row arrives.
     */
    private View mViewForYouMayAlsoLike;

    private View mViewForEveryoneIsWatching;

    /**
     * Receives the single vertical group holding the two fixed rows. Category rows live separately
     * in mCategorySubVodContainer.
     */
    private LinearLayout mItemsContainer;

    /**
     * Its children are replaced wholesale: by computeItemRequestAndResponse after a freshly built
     * set of rows has fully answered, or emptied when the category list comes back failed or
     * empty.
     */
    private LinearLayout mCategorySubVodContainer;

    private PullToRefreshScrollView mPullToRefreshScrollView;

    private ParsedServerParams mParsedServerParams;

    private RecommendedSuperController mRecommendedSuperController;

    private RecommendedControllerInterface mRecommendedControllerInterface;

    /**
     * Set by the first pull and cleared in endRefresh once the response count catches up with the
     * request count. Pulls arriving in between are ignored, so a second round of requests is not
     * started on top of the first.
     */
    private boolean mIsPullToRefresh = false;

    /**
     * Incremented once per answered or skipped top-level or category-row request. endRefresh
     * compares it with mRequestCount to decide when a pull is finished.
     */
    private int mResponseCount = 0;

    /**
     * Starts at 4, matching the poster, two fixed rows and category-list requests issued by
     * sendRequest; batchSendRequest adds one per queued category row. Example: with three
     * categories it becomes 7, and a pull completes when mResponseCount reaches 7.
     */
    private int mRequestCount = 4;

    /**
     * Per-category counters for the current batch only. computeItemRequestAndResponse zeroes both
     * once they are equal; for example, 3 queued rows and the third reply arriving.
     */
    private int mItemRequestCount = 0;

    private int mItemResponseCount = 0;

    /**
     * The value mRequestCount is reset to before each pull; it equals the number of requests
     * sendRequest issues when its parameters are valid.
     */
    private static final int INIT_REQUEST_COUNT = 4;

    /**
     * Passed as initRequestCount to the scroll-state listeners that are attached when a row
     * reports more items than it returned.
     */
    private static final int NOT_FIRST_REQUEST_REQUEST_COUNT = 5;

    /**
     * Caps the count of the first request for the two fixed rows. Example: a list number of 25
     * asks for 10, and a list number of 6 asks for 6.
     */
    private static final int FIRST_REQUEST_MAX_COUNT = 10;

    /**
     * Create means batchAddContainer built new row views that must be attached once all have
     * answered. Reset means the existing row views are reused and refilled in place.
     */
    private ItemViewMode mItemViewMode = ItemViewMode.Create;

    /**
     * LOAD is set only in onViewCreated and PULL on each accepted pull. After the first pull,
     * every later endRefresh takes the PULL branch.
     */
    private RefreshMode mRefreshMode = RefreshMode.LOAD;

    /**
     * Set to null in onDestroy, so later show/dismiss calls from late callbacks do nothing because
     * of their null checks.
     */
    private CancelProgressDialog mCancelProgressDialog;

    /**
     * True only while loadDataOnPoster's auto-scroll is meant to run. onPause and onResume consult
     * it so a banner with no data is never restarted.
     */
    private boolean mBigPosterIsBeingStartAutoScroll = false;

    /**
     * Root of the inflated content layout inside the scroll view. Every findViewById in initView
     * searches from here.
     */
    private View mPullToRefreshContentView;

    /**
     * LOAD drives the blocking progress dialog, while PULL drives the pull header's completion.
     * getInfo only formats the stored name.
     */
    private static enum RefreshMode {
        LOAD("Load"), PULL("Pull");
        private String name;

        private RefreshMode(String name) {
            this.name = name;
        }

        public String getInfo() {
            return "name:" + name;
        }
    }

    /**
     * Chosen by onGetItemsForCategoryListSuccess from checkVodCategoryId's result.
     */
    private static enum ItemViewMode {
        Create, Reset
    }

    /**
     * The new vertical group that batchAddContainer fills with row views. It is attached to
     * mCategorySubVodContainer only when every row in that batch has answered, and only in Create
     * mode.
     */
    private LinearLayout mItemsViewGroupForCategorySubvodContainer;

    /**
     * Maps category id to the row view built for it. checkVodCategoryId compares its key set with
     * a new category list, and batchResetContainer reuses its views.
     */
    private Map<String, View> mHashMap = new HashMap<String, View>();

    /**
     * Runs the delayed per-category requests. onDestroy removes all of its pending callbacks.
     */
    private Handler mHandler = new Handler();

    /**
     * Holds the category rows waiting to be requested; batchSendRequest drains it, polling each
     * entry once.
     */
    private LinkedBlockingQueue<ItemRequest> mBuilderItemRequest = new LinkedBlockingQueue<ItemRequest>();

    /**
     * The last horizontal list whose item or "more" button was used. The onActivityResult helpers
     * update that list's adapter with scores returned by the opened screen.
     */
    private HorizontalListView mOnItemClickHLV;
    
    /**
     * Read from the session's custom config in onViewCreated. When non-null, its entry is inserted
     * into the poster list and drives showRecommendationLabelActivity.
     */
    private RecommendationLabel recommendationLabel;
    
    /*************************************************************************************
     * the override methods
     *************************************************************************************/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // pull-to-refresh container created in code
        PullToRefreshScrollView pullToRefreshScrollView = new PullToRefreshScrollView(getActivity());
        // The pull-to-refresh container is created in code and fills its parent. Its inner
        // ScrollView receives the inflated content in getPullToRefreshContentView.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        pullToRefreshScrollView.setLayoutParams(params);
        this.mPullToRefreshScrollView = pullToRefreshScrollView;
        
        return mPullToRefreshScrollView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Session config is read once per view creation, so a label added later to the session is
        // not seen until the view is recreated.
        BroadCastNotificationUtil.readyForNotification();
        recommendationLabel = SessionService.getInstance().getSession().getCustomConfig().getRecommendationLabels();
        
        // Must run before initView, which looks up every child view inside the content view
        // returned here.
        mPullToRefreshContentView = getPullToRefreshContentView(mPullToRefreshScrollView);
        initView();
        ServerParams serverParams = getServerParams();
        // processServerParams also writes the failure message into mTvServerParamsProcess, which
        // is why it runs after initView. On failure nothing below runs: no rows, no refresh
        // listener, no controllers, no requests.
        boolean processResult = processServerParams(serverParams);
        debug("onViewCreated() processResult:" + processResult);
        if (processResult) {
            addAllViews();
            
            mServerParamsProcessLayout.setVisibility(View.GONE);
            mContentLayout.setVisibility(View.VISIBLE);
            initRefreshListener();
            // Parsing happens only for parameters that already passed checkServerParams. Its
            // result supplies counts and the category id to every request method.
            mParsedServerParams = ServerParamsUtils.parseServerParams(serverParams);
            debug("onViewCreated() mParsedServerParams:" + mParsedServerParams);
            initController();
            // LOAD makes startRefresh show the progress dialog for this first round of requests.
            changeRefreshMode(RefreshMode.LOAD);
            debug("========================onViewCreated() this...");
            sendRequest(mParsedServerParams);

        }
    }

    @Override
    public void onPause() {

        debug("onPause()");

        super.onPause();

        debug("onPause(),null != mAdsBannerBigPoster:" + (null != mAdsBannerBigPoster)
                + ",mBigPosterIsBeingStartAutoScroll:" + mBigPosterIsBeingStartAutoScroll);

        // Auto-scroll is stopped only if loadDataOnPoster started it, keeping onPause and onResume
        // symmetric with mBigPosterIsBeingStartAutoScroll.
        if (null != mAdsBannerBigPoster) {
            if (mBigPosterIsBeingStartAutoScroll) {
                mAdsBannerBigPoster.stopAutoScroll();
            }
        }

    }

    @Override
    public void onResume() {

        super.onResume();

        debug("onResume(),null != mAdsBannerBigPoster:" + (null != mAdsBannerBigPoster)
                + ",mBigPosterIsBeingStartAutoScroll:" + mBigPosterIsBeingStartAutoScroll);

        // Resumes the banner's auto-scroll after onPause stopped it, but only when the poster list
        // had data.
        if (null != mAdsBannerBigPoster) {
            if (mBigPosterIsBeingStartAutoScroll) {
                mAdsBannerBigPoster.startAutoScroll();
            }
        }

    }

    @Override
    public void onDestroy() {

        // The dialog is dismissed and dropped before the superclass call, so callbacks that still
        // reach startRefresh or endRefresh find it null and skip it.
        dismissProcessDialog();
        mCancelProgressDialog = null;

        super.onDestroy();

        // Row requests still queued by batchSendRequest would start after the cancel below.
        mHandler.removeCallbacksAndMessages(null);
        controllerCancelAllTask();

    }

    /*************************************************************************************
     * the private methods
     *************************************************************************************/

    private void initController() {
        // RecommendedController reports the four top-level requests through RecommendedCallback.
        // RecommendedSuperController serves the per-category getVodList calls, each with its own
        // callback from createOnGetVodListCallbackForBuildItemSendRequest.
        Context ctx = getActivity();
        debug("initController(),null == ctx:" + (null == ctx));
        mRecommendedSuperController = new RecommendedSuperController(ctx);
        mRecommendedControllerInterface = new RecommendedController(ctx, new RecommendedCallback());
    }

    private void initView() {

        debug("initView()");

        // Each lookup searches the content view inflated into the scroll view rather than the
        // fragment root, which is the PullToRefreshScrollView itself.
        mServerParamsProcessLayout = mPullToRefreshContentView
                .findViewById(R.id.server_params_process_layout);
        mTvServerParamsProcess = (TextView) mPullToRefreshContentView
                .findViewById(R.id.server_params_process_textview);
        mContentLayout = mPullToRefreshContentView.findViewById(R.id.content_layout);
        mViewBigPosterNoResult = mPullToRefreshContentView.findViewById(R.id.big_poster_for_no_result);
        mAdsBannerBigPoster = (AdsBanner) mPullToRefreshContentView.findViewById(R.id.ads_banner_for_big_poster);
        mTvBigPosterName = (TextView) mPullToRefreshContentView.findViewById(R.id.tv_bigposter_name);
        mItemsContainer = (LinearLayout) mPullToRefreshContentView.findViewById(R.id.items_container);
        mCategorySubVodContainer = (LinearLayout) mPullToRefreshContentView.findViewById(R.id.category_sub_vod_container);
        mCancelProgressDialog = new CancelProgressDialog(getActivity());

    }
    
    private void addAllViews() {
        // The fixed rows are added before mItemsContainer receives their group, so both appear
        // together in a single addView.
        LinearLayout mVgGroupForItemsContainer = getItemsViewGroupForItemsContainer();
        mViewForYouMayAlsoLike = createViewForYouMayAlsoLike();
        mVgGroupForItemsContainer.addView(mViewForYouMayAlsoLike);
        mViewForEveryoneIsWatching = createViewForEveryOneIsWatching();
        mVgGroupForItemsContainer.addView(mViewForEveryoneIsWatching);
        mItemsContainer.addView(mVgGroupForItemsContainer);
    }
    
    
    private void initRefreshListener() {

        debug("initRefreshListener()");

        // Only pull-down triggers work; pull-up is left empty.
        PullToRefreshBase.OnRefreshListener<ScrollView> mOnRefreshListener = new PullToRefreshBase.OnRefreshListener<ScrollView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {

                debug("==========>onPullDownToRefresh(),mIsPullToRefresh:" + mIsPullToRefresh);
                if (!mIsPullToRefresh) {
                    mIsPullToRefresh = true;
                    changeRefreshMode(RefreshMode.PULL);
                    // Running tasks are cancelled, then both counter pairs are reset (total to 0
                    // and 4, items to 0 and 0), before the same four requests are sent again. The
                    // new round is therefore counted from scratch.
                    controllerCancelAllTask();
                    resetResponseAndRequest();
                    resetItemRequestCountAndResponseCount();
                    sendRequest(mParsedServerParams);
                }

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }

        };
        mPullToRefreshScrollView.setOnRefreshListener(mOnRefreshListener);

    }

    private View getPullToRefreshContentView(PullToRefreshScrollView pullToRefreshScrollView) {
        debug("getPullToRefreshContentView()");
        // Vertical scrollbars are turned off on the inner ScrollView. The inflated content becomes
        // its only child, and the inflated root is returned for view lookups.
        ScrollView scrollView = pullToRefreshScrollView.getRefreshableView();
        scrollView.setVerticalScrollBarEnabled(false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        scrollView.setLayoutParams(params);
        View contentView  = getActivity().getLayoutInflater().inflate(R.layout.fragment_phone_recommended_content, null);
        scrollView.addView(contentView);
        return contentView;
    }

    /**
     * 获取serverParams中的参数
     */
    private ServerParams getServerParams() {
        // Returns null when the session or its custom config is unavailable, according to the
        // debug message in processServerParams.
        SessionService appSession = SessionService.getInstance();
        ServerParams serverParams = ServerParamsUtils.getServerParamsFromSession(appSession);
        debug("getServerParams(),serverParams:" + serverParams);
        return serverParams;
    }

    private boolean processServerParams(ServerParams serverParams) {
        // Returns true only for non-null parameters that pass checkServerParams. A null input
        // clears the message text, and a mismatch shows the server-parameter error string; both
        // return false.
        boolean result = false;
        if (null == serverParams) {
            debug("processServerParams() null == serverParams[session or customConfig is null]");
            mTvServerParamsProcess.setText("");
        } else {
            boolean serverParamsIsMatchers = ServerParamsUtils.checkServerParams(serverParams);
            debug("processServerParams() serverParamsIsMatchers:" + serverParamsIsMatchers);
            if (!serverParamsIsMatchers) {
                Resources resources = getResources();
                CharSequence msg = resources
                        .getText(R.string.phone_recommended_msg_server_parameter_error);
                mTvServerParamsProcess.setText(msg);
            } else {
                result = true;
            }
        }
        return result;
    }

    private void requestCountIncrease(int incr) {
        // Called with 1 per top-level request via the initial value, and with the queue size from
        // batchSendRequest.
        debug("requestCountIncrease(),mRequestCount:" + mRequestCount + ",incr:" + incr);
        mRequestCount += incr;
    }

    private void responseCountIncrease(int incr) {
        mResponseCount += incr;
        debug("responseCountIncrease(),mResponseCount:" + mResponseCount + ",incr:" + incr);
    }

    private void computeItemRequestAndResponse() {
        debug("computeItemRequestAndResponse(),mItemRequestCount:" + mItemRequestCount
                + ",mItemResponseCount:" + mItemResponseCount + ",mItemViewMode:"
                + mItemViewMode
                + ",null == mItemsViewGroupForCategorySubvodContainer:"
                + (null == mItemsViewGroupForCategorySubvodContainer));
        // Acts only when every queued row has answered. In Create mode the freshly built group
        // replaces whatever rows were shown, so new rows appear all at once. In Reset mode the
        // rows are already attached and were refilled in place, so only the counters are zeroed.
        if (mItemRequestCount == mItemResponseCount) {
            mItemRequestCount = 0;
            mItemResponseCount = 0;
            if (ItemViewMode.Create == mItemViewMode
                    && null != mItemsViewGroupForCategorySubvodContainer) {
                debug("*******************computeItemRequestAndResponse(),removeAllViews And addView==start");
                mCategorySubVodContainer.removeAllViews();
                mCategorySubVodContainer.addView(mItemsViewGroupForCategorySubvodContainer);
                debug("*******************computeItemRequestAndResponse(),removeAllViews And addView==end");
            }
        }
    }

    private void showProcessDialog() {
        // The isShowing check makes repeated startRefresh calls from several requests harmless.
        if (null != mCancelProgressDialog && !mCancelProgressDialog.isShowing()) {
            mCancelProgressDialog.show();
        }
    }

    private void dismissProcessDialog() {
        if (null != mCancelProgressDialog && mCancelProgressDialog.isShowing()) {
            mCancelProgressDialog.dismiss();
        }
    }

    private void startRefresh() {
        // Only LOAD mode shows the dialog; pulls rely on the pull header instead.
        RefreshMode refreshMode = mRefreshMode;
        debug("startRefresh() refreshMode:" + refreshMode);
        if (RefreshMode.LOAD == refreshMode) {
            showProcessDialog();
        }
    }

    private void endRefresh() {
        // In LOAD mode every call dismisses the dialog, whichever request answered. In PULL mode
        // the header is completed, and further pulls are allowed again, only once responses equal
        // requests, e.g. 7 and 7.
        RefreshMode refreshMode = mRefreshMode;
        debug("endRefresh(),refreshMode:" + refreshMode + ",mRequestCount:" + mRequestCount
                + ",mResponseCount:" + mResponseCount);
        if (RefreshMode.LOAD == mRefreshMode) {
            dismissProcessDialog();
        } else {
            if (RefreshMode.PULL == mRefreshMode) {
                if (mRequestCount == mResponseCount) {
                    debug("endRefresh() onPullDownRefreshComplete:");
                    this.mPullToRefreshScrollView.onPullDownRefreshComplete();
                    mIsPullToRefresh = false;
                }
            } else {
                debug("endRefresh() refreshMode not load and pull...");
            }
        }
    }

    private void bigPosterShowNoData() {
        debug("bigPosterShowNoData()");
        // Clearing the flag stops onResume from restarting auto-scroll on a hidden banner.
        mAdsBannerBigPoster.setVisibility(View.GONE);
        mViewBigPosterNoResult.setVisibility(View.VISIBLE);
        mBigPosterIsBeingStartAutoScroll = false;
    }

    private void loadDataOnPoster(final List<Vod> list) {
        // The list is captured by both banner callbacks, so positions reported by the banner index
        // straight into it, including any inserted label entry.
        mViewBigPosterNoResult.setVisibility(View.GONE);
        mAdsBannerBigPoster.setVisibility(View.VISIBLE);
        mAdsBannerBigPoster.setPosterSize(list.size(), new AdsBanner.CallBack() {

            @Override
            public void onItemClick(int position) {

                // Non-label entries log an analytics event with the 1-based slot, then open the
                // detail screen; the label entry goes to showRecommendationLabelActivity instead.
                Vod vod = list.get(position);
                if (!((Vod) vod).getType().equals(PHONE_RECOMMENDATION_LABEL_TYPE)) {
                    AnalyticsUtil.updateAnalytics(getActivity(),
                            "[RECOMMENDATION]",
                            AnalyticsUtil.getRecommendationSliderLabel(
                            vod.getName(), position + 1));
                    goToVodDetail(vod);
                } else {
                    showRecommendationLabelActivity(position);
                }

            }

            @Override
            public void onItemSelected(int position) {
                // Bounds check guards against a banner position beyond the captured list. Null
                // entries leave the caption unchanged.
                if (!list.isEmpty() && list.size() > position) {
                    Vod vod = list.get(position);
                    if (vod != null) {
                        String posterName = vod.getName();
                        mTvBigPosterName.setText(posterName);
                    }
                }
            }

        });
        SparseArray<String> urlMap = new SparseArray<String>();
        SparseArray<String> nameMap = new SparseArray<String>();
        SparseArray<String> introduceMap = new SparseArray<String>();
        // URLs are keyed by list index, so a null Vod leaves a gap at its index rather than
        // shifting later entries. Real entries pass their ad picture through PosterUtils for the
        // phone terminal; the label entry's image string is used as is.
        for (int i = 0; i < list.size(); i++) {
            Vod vod = list.get(i);
            if (vod != null) {
                Picture picture = vod.getPicture();

                String urlString;
                if (!vod.getType().equals(PHONE_RECOMMENDATION_LABEL_TYPE)) {
                    String strAd = picture.getAdRaw();
                    urlString = PosterUtils.getPictureAdUrl(PosterUtils.Terminal.Phone, strAd);
                } else {
                    urlString = picture.getAdRaw();
                }

                urlMap.put(i, urlString);
            }
        }
        // Only the URL map is filled; the name and introduction maps are passed empty, and the
        // caption comes from onItemSelected instead.
        mAdsBannerBigPoster.updateImageUrl(urlMap, nameMap, introduceMap);
        mAdsBannerBigPoster.startAutoScroll();
        mBigPosterIsBeingStartAutoScroll = true;
    }

    private void showRecommendationLabelActivity(int position) {
    	
    	// Only types 1 and 2 do anything. Type 1 treats the label id as a URI for an ACTION_VIEW
    	// intent, and any exception from parsing or starting it is logged and swallowed. Type 2
    	// starts PlayChannelTask with the id and banner position. A label entry only exists in the
    	// banner when recommendationLabel was non-null at poster time.
    	switch (recommendationLabel.getType()) {
    	case 1:
    		AnalyticsUtil.updateAnalytics(getActivity(), "[RECOMMENDATION]",
                    AnalyticsUtil.getRecommendationSliderLabel(recommendationLabel.getId(), position + 1));
    		
    		Uri uri;
    		try {
    			uri = Uri.parse(recommendationLabel.getId());
    			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    			startActivity(intent);
    		} catch (Exception e) {
    			Log.d("PhoneRecmFragment", "Uri parse error");
    		}
    		
    		break;
    	case 2:
    		new PlayChannelTask(getActivity(), recommendationLabel.getId(), true, position).startPlayer();
    		break;
    	}
    	
    }

    private void controllerCancelAllTask() {
        debug("controllerCancelAllTask()");
        // Each controller is checked for null because this runs from onDestroy and from a pull,
        // possibly before initController has run.
        if (null != mRecommendedControllerInterface) {
            mRecommendedControllerInterface.cancelAllTask();
        }
        if (null != mRecommendedSuperController) {
            mRecommendedSuperController.cancelAllTask();
        }
    }

    private void changeRefreshMode(RefreshMode refreshMode) {
        RefreshMode oldRefreshMode = mRefreshMode;
        mRefreshMode = refreshMode;
        debug("changeRefreshMode() oldRefreshMode:" + oldRefreshMode + ",newRefreshMode:"
                + refreshMode);
    }

    private void resetResponseAndRequest() {
        // The request total goes back to INIT_REQUEST_COUNT, not 0, because the four top-level
        // requests are counted up front rather than as they are sent.
        int oldResponseCount = mResponseCount;
        int oldRequestCount = mRequestCount;
        int newResponseCount = 0;
        int newRequestCount = INIT_REQUEST_COUNT;
        mResponseCount = newResponseCount;
        mRequestCount = newRequestCount;
        debug("resetResponseAndRequest(),oldResponseCount:" + oldResponseCount
                + ",oldRequestCount:" + oldRequestCount + ",newResponseCount:"
                + newResponseCount + ",newRequestCount:" + newRequestCount);
    }

    private void resetItemRequestCountAndResponseCount() {

        int oldItemResponseCount = mItemResponseCount;
        int oldItemRequestCount = mItemRequestCount;
        int newItemResponseCount = 0;
        int newItemRequestCount = 0;

        debug("resetItemRequestCountAndResponseCount(),oldItemResponseCount:"
                + oldItemResponseCount + ",oldItemRequestCount:" + oldItemRequestCount
                + ",newItemResponseCount:" + newItemResponseCount + ",newItemRequestCount:"
                + newItemRequestCount);

        mItemResponseCount = newItemResponseCount;
        mItemRequestCount = newItemRequestCount;

    }

    private void sendRequest(ParsedServerParams parsedServerParams) {
        debug("sendRequest() parsedServerParams:" + parsedServerParams);

        // Requests go out only when both counts are positive and the category id is non-empty.
        // Otherwise nothing is sent and neither counter changes. When valid, the order is poster,
        // "you may like", "everyone is watching", then the category list.
        if (null == parsedServerParams) {
            debug("sendRequest() null == serverParams,return...");
            return;
        }

        int vodRecommendedFeaturedNumber = parsedServerParams.getVodRecommendedFeaturedNumber();
        int vodRecommendedListNumber = parsedServerParams.getVodRecommendedListNumber();
        String vodRecommendedCategoryId = parsedServerParams.getVodRecommendedCategoryId();

        if (vodRecommendedFeaturedNumber <= 0 || vodRecommendedListNumber <= 0) {

            debug("sendRequest() vodRecommendedFeaturedNumber <= 0 || requestCount <= 0,return...");

        } else {

            if (TextUtils.isEmpty(vodRecommendedCategoryId)) {
                debug("sendRequest() vodRecommendedCategoryId is null or empty,return...");
            } else {
                debug("sendRequest() will sendRequests");
                sendRequestPoster(vodRecommendedFeaturedNumber);
                sendRequestForYouMayLike();
                sendRequestForEveryoneIsWatching();
                sendRequestForItems(vodRecommendedCategoryId);
            }

        }

    }

    private void sendRequestPoster(int requestCount) {

        // A non-positive count returns before startRefresh, so no dialog is shown for a request
        // that is never made.
        if (requestCount <= 0) {
            debug("sendRequestPoster() requestCount <= 0 return...");
            return;
        }
        startRefresh();
        requestVodListForPoster(requestCount);

    }

    private void requestVodListForPoster(int requestCount) {
        debug("requestVodListForPoster() count:" + requestCount + ",offset:" + 0
                + ",action:" + 6);
        // The arguments are count, offset 0 and action 6, as the debug line above records.
        mRecommendedControllerInterface.getPosterForRecmVodList(requestCount, 0,
                6);
    }

    private void sendRequestForEveryoneIsWatching() {
        startRefresh();
        int count;
        // Takes the smaller of the configured list number and FIRST_REQUEST_MAX_COUNT. The call
        // passes offset 0, action 4 and order type 0.
        if (mParsedServerParams.getVodRecommendedListNumber() >= FIRST_REQUEST_MAX_COUNT) {
            count = FIRST_REQUEST_MAX_COUNT;
        } else {
            count = mParsedServerParams.getVodRecommendedListNumber();
        }
        int offset = 0;
        int action = 4;
        int orderType = 0;
        debug("sendRequestForEveryoneIsWatching() count:" + count + ",offset:" + offset
                + ",action:" + action + ",orderType:" + orderType);

        mRecommendedControllerInterface.getItemEveryoneIsWatchingForRecmVodList(
                count,
                offset,
                action,
                orderType);

    }

    private void sendRequestForYouMayLike() {

        startRefresh();

        int offset = 0;
        int action = 3;
        int requestCount;
        // Uses the same cap as the "everyone is watching" row, with offset 0 and action 3.
        if (mParsedServerParams.getVodRecommendedListNumber() >= FIRST_REQUEST_MAX_COUNT) {
            requestCount = FIRST_REQUEST_MAX_COUNT;
        } else {
            requestCount = mParsedServerParams.getVodRecommendedListNumber();
        }

        debug("sendRequestForYouMayLike() requestCount:" + requestCount + ",requestOffset:"
                + offset);
        mRecommendedControllerInterface.getItemYouMayLikeForDynamicRecmFilm(requestCount,
                offset, action);
    }

    private void sendRequestForItems(String categoryId) {

        // The empty-id check repeats the one in sendRequest, so this method is also guarded when
        // called on its own.
        if (TextUtils.isEmpty(categoryId)) {
            debug("sendRequetForItems(),categoryId is null or empty,return...");
        } else {

            startRefresh();
            requestForItems(categoryId);

        }

    }

    private void requestForItems(String categoryId) {
        debug("requestForItems() categoryId:" + categoryId);
        mRecommendedControllerInterface.getItemsForCategoryList(categoryId);
    }

    private TextView getViewForGetItemsForCategoryListSuccessNoDataOrException(String msg) {
        // Builds a centered TextView that fills its parent, showing the given message at the size
        // read from the detail text dimension.
        TextView textView = new TextView(getActivity());
        textView.setText(msg);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        float textSize = getResources().getDimension(
                R.dimen.recommended_phone_detail_normal2_textSize);
        textView.setTextSize(textSize);
        return textView;
    }

    private boolean checkVodCategoryId(List<VodCategory> vodCategorys) {
        // True only when mHashMap is non-empty, the list has the same size, and every list id is
        // one of its keys. Example: keys {a,b} with list [b,a] gives true; list [a,c] gives false.
        // Because only membership and size are checked, list [a,a] against keys {a,b} also gives
        // true.
        boolean isSame = false;
        if (null == mHashMap || mHashMap.isEmpty()) {
            debug("checkVodCategoryId(),mHashMap is null or empty,return--isSame: false");
        } else {
            if (null == vodCategorys || vodCategorys.isEmpty()) {
                debug("checkVodCategoryId(),vodCategorys is null or empty,return--isSame: false");
            } else {
                if (mHashMap.size() != vodCategorys.size()) {
                    debug("checkVodCategoryId,mHashMap.size() != vodCategorys.size(),return---isSame: false");
                } else {
                    Set<String> categoryIds = mHashMap.keySet();
                    debug("checkVodCategoryId(),categoryIds:" + categoryIds);
                    StringBuilder sb = new StringBuilder();
                    for (VodCategory v : vodCategorys) {
                        if (null != v) {
                            sb.append(v.getId() + ",");
                        }
                    }
                    debug("checkVodCategoryId(),vodCategorys ids:" + sb.toString());
                    isSame = true;
                    for (VodCategory v : vodCategorys) {
                        String id = v.getId();
                        if (!categoryIds.contains(id)) {
                            isSame = false;
                            break;
                        }
                    }
                    debug("checkVodCategoryId() end,return---isSame:" + isSame);
                }
            }
        }
        return isSame;
    }

    private void batchSendRequest(LinkedBlockingQueue<ItemRequest> builderItemRequest) {
        // The whole queue size is added to both counters before any entry is posted. Entries with
        // a null view or category are dropped by continue after being counted.
        if (null == builderItemRequest || builderItemRequest.isEmpty()) {
            debug("batchSendRequest(),builderItemRequest is null or empty,return...");
            return;
        }
        final int count = builderItemRequest.size();
        requestCountIncrease(count);
        itemRequestCountIncrease(count);
        // The delay never changes inside the loop, so every row request is posted with the same 50
        // ms delay and runs in queue order shortly after the category-list callback returns.
        long delay = 50;
        while (!builderItemRequest.isEmpty()) {
            final ItemRequest itemRequest = builderItemRequest.poll();
            if (null == itemRequest || null == itemRequest.getView() || null == itemRequest.getVodCategory()) {
                continue;
            }
            Runnable r = new Runnable() {

                @Override
                public void run() {
                    VodCategory vodCategory = itemRequest.getVodCategory();
                    View view = itemRequest.getView();
                    buildItemSendRequest(vodCategory, view);
                }
                
            };
            // Each posted runnable calls buildItemSendRequest later; onDestroy's
            // removeCallbacksAndMessages drops any not yet run.
            mHandler.postDelayed(r, delay);
            

        }
    }

    private void batchResetContainer(List<VodCategory> list) {
        debug("batchResetContainer()");

        // Used when the new category list has the same ids as the shown rows. It reuses the
        // existing views and queues them with the new VodCategory objects. The views' tags still
        // hold the old categories, but buildItemSendRequest compares only ids, so they pass.
        if (null == list || list.isEmpty()) {
            debug("batchResetContainer(),list is null or empty,return...");
            return;
        }

        if (null == mHashMap || mHashMap.isEmpty()) {
            debug("batchResetContainer(),mHashMap is null or empty,return...");
            return;
        }

        // 清空队列
        mBuilderItemRequest.clear();

        // 获取mHsahMap集合中所有Key值
        Set<String> categoryIds = mHashMap.keySet();
        // 遍历list集合，与mHashMap的Key值进行匹配
        for (final VodCategory vodCategory : list) {
            if (null == vodCategory || TextUtils.isEmpty(vodCategory.getId())) {
                continue;
            }
            for (String categoryId : categoryIds) {
                // Every key is scanned for each category; with duplicate ids in the list, the same
                // view is queued once per duplicate.
                if (categoryId.equals(vodCategory.getId())) {
                    // 获取与mHashMap对应的Vlaue值(view对象)
                    final View view = mHashMap.get(categoryId);
                    // 创建临时内部请求对象
                    final ItemRequest itemRequest = new ItemRequest(view, vodCategory);
                    // 将其视频分类数据保存起来，并等待
                    mBuilderItemRequest.offer(itemRequest);
                }
            }
        }



    }

    private void itemRequestCountIncrease(int incr) {
        int oldValue = mItemRequestCount;
        mItemRequestCount += incr;
        int newValue = mItemRequestCount;
        debug("itemRequestCountIncrease(),oldValue:" + oldValue + ",newValue:" + newValue);
    }

    private void itemResponseCountIncrease(int incr) {
        int oldValue = mItemResponseCount;
        mItemResponseCount += incr;
        int newValue = mItemResponseCount;
        debug("itemResponseCountIncrease(),oldValue:" + oldValue + ",newValue:" + newValue);
    }

    private void batchAddContainer(List<VodCategory> list) {
        debug("batchAddContainer()--------------");

        // An empty list returns before the queue, group or map is touched, so the previous rows
        // and mHashMap stay as they were.
        if (null == list || list.isEmpty()) {
            debug("batchAddContainer(),list is null or empty,return...");
            return;
        }

        if (null == mBuilderItemRequest || mBuilderItemRequest.isEmpty()) {
            mBuilderItemRequest = new LinkedBlockingQueue<ItemRequest>();
        } else {
            mBuilderItemRequest.clear();
        }

        // A fresh group is built off-screen; computeItemRequestAndResponse attaches it later in
        // place of the current rows.
        mItemsViewGroupForCategorySubvodContainer = getItemsViewGroupForCategorySubvodContainer();

        if (null == mHashMap) {
            mHashMap = new HashMap<String, View>();
        } else {
            mHashMap.clear();
        }

        for (VodCategory vodCategory : list) {
            if (null == vodCategory || TextUtils.isEmpty(vodCategory.getId())) {
                continue;
            }
            String id = vodCategory.getId();
            // 获取一个视频分类子栏目视图
            View itemView = getItemViewForNormal();
            // 构造带有获取视频分类数据的显示视图
            View resultView = builderItemContainer(vodCategory, itemView);
            // builderItemContainer always returns the view it was given, so this check never skips
            // a row. With duplicate ids, both views are added and queued, but mHashMap keeps only
            // the later one.
            if (null != resultView) {
                // 将其添加进视频分类子栏目中的垂直LinearLayout容器中
                mItemsViewGroupForCategorySubvodContainer.addView(resultView);
                // 保存已经显示的视频分类子栏目视图
                mHashMap.put(id, resultView);
                // 创建临时内部请求对象
                ItemRequest itemRequest = new ItemRequest(resultView, vodCategory);
                // 将其视频分类保存起来，并等待
                mBuilderItemRequest.offer(itemRequest);
            }
        }
    }

    private void buildItemSendRequest(VodCategory vodCategory, View view) {
        // Each early exit counts one total and one item response and calls endRefresh, so a
        // skipped row still lets a pull finish. These exits do not call
        // computeItemRequestAndResponse.
        if (null == view) {
            debug("buildItemSendRequest(),null == view,return...");
            responseCountIncrease(1);
            itemResponseCountIncrease(1);
            endRefresh();
            return;
        }
        
        if (null == vodCategory) {
            debug("buildItemSendRequest(),null == vodCategory,return...");
            responseCountIncrease(1);
            itemResponseCountIncrease(1);
            endRefresh();
            return;
        }
        
        if (TextUtils.isEmpty(vodCategory.getId())) {
            debug("buildItemSendRequest(),vodCategory.getId() is null or empty,return...");
            responseCountIncrease(1);
            itemResponseCountIncrease(1);
            endRefresh();
            return;
        }

        // The tag set by builderItemContainer must be a VodCategory with the same id as the queued
        // category; otherwise the row is skipped.
        Object tag = view.getTag();
        if (null == tag || !(tag instanceof VodCategory)) {
            debug("buildItemSendRequest(),tag is null or not instanceof VodCategory,return...");
            responseCountIncrease(1);
            itemResponseCountIncrease(1);
            endRefresh();
            return;
        }

        VodCategory tagVodCategory = (VodCategory) tag;
        if (!vodCategory.getId().equals(tagVodCategory.getId())) {
            debug("buildItemSendRequest(),tag getId not equals Id,return...");
            responseCountIncrease(1);
            itemResponseCountIncrease(1);
            endRefresh();
            return;
        }

        // 获取视频分类Id
        String categoryId = vodCategory.getId();
        // 获取视频分类推送长度
        int count = getVodRecommendedListNumber(mParsedServerParams);
        // 启动刷新状态
        startRefresh();
        // 创建异步回调接口
        RecommendedSuperController.GetVodListCallback callback = createOnGetVodListCallbackForBuildItemSendRequest(vodCategory, view);
        // 根据视频分类Id请求数据，并设置异步回调
        mRecommendedSuperController.getVodList(categoryId, 3, 0, count, callback);
    }

    /**
     * Falls back to 5 when there are no parameters or the configured number is not positive. For
     * example, 0 gives 5 and 12 gives 12.
     */
    private int getVodRecommendedListNumber(ParsedServerParams serverParams) {
        // 默认5组视频推送
        int DEFAULT_VOD_RECOMMENDED_LIST_NUMBER = 5;
        int number;
        if (null == serverParams || serverParams.getVodRecommendedListNumber() <= 0) {
            number = DEFAULT_VOD_RECOMMENDED_LIST_NUMBER;
            debug("getVodRecommendedListNumber(),null == parsedServerParams || parsedServerParams.getVodRecommendedListNumber() <= 0,set defaultnumber:"
                    + number);
        } else {
            number = serverParams.getVodRecommendedListNumber();
        }
        return number;
    }

    private View builderItemContainer(VodCategory vodCategory, View view) {

        // The tag is what buildItemSendRequest later checks against the queued category. All
        // result areas start hidden and "more" starts invisible until the row's own response
        // arrives.
        view.setTag(vodCategory);

        view.findViewById(R.id.load_data_container).setVisibility(View.GONE);
        view.findViewById(R.id.has_result_layout).setVisibility(View.GONE);
        view.findViewById(R.id.view_for_no_data).setVisibility(View.GONE);
        view.findViewById(R.id.tv_more).setVisibility(View.INVISIBLE);

        TextView tv = (TextView) view.findViewById(R.id.category_name);
        String categoryName = vodCategory.getName();
        tv.setText(categoryName);

        HorizontalListView horizontalListView = (HorizontalListView) view
                .findViewById(R.id.horiz_list_view);
        // Clicks need a non-null Vod item with a non-empty id. The clicked list is remembered
        // before the detail screen opens, so onActivityResultVodDetail can update that list's
        // adapter.
        horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Object object = null;
                if (null != parent) {
                    object = parent.getItemAtPosition(position);
                }

                if (null == object) {
                    debug("builderItemContainer() onClick() null == object,return...");
                    return;
                }

                if (!(object instanceof Vod)) {
                    debug("builderItemContainer() onClick() object not instanceof Vod,return...");
                    return;
                }

                if (null == parent || !(parent instanceof HorizontalListView)) {
                    debug("builderItemContainer() onClick() (null == parent || !(parent instanceof HorizontalListView)),return...");
                    return;
                }

                Vod vod = (Vod) object;
                if (!TextUtils.isEmpty(vod.getId())) {
                    // 记录HorizontalListView
                    mOnItemClickHLV = (HorizontalListView) parent;
                    goToVodDetail(vod);
                }

            }

        });



        return view;
    }

    private RecommendedSuperController.GetVodListCallback createOnGetVodListCallbackForBuildItemSendRequest(
            final VodCategory vodCategory, final View view) {
        // Each callback is bound to one category and one row view. Both outcomes count one total
        // and one item response before touching the row's views.
        return new RecommendedSuperController.GetVodListCallback() {

            @Override
            public void onSuccess(String vodCategoryID, int countTotal, List<Vod> list) {

                responseCountIncrease(1);
                endRefresh();

                itemResponseCountIncrease(1);
                computeItemRequestAndResponse();

                debug("createOnGetVodListCallback() onSuccess(),countTotal:" + countTotal
                        + ",vodCategoryID:" + vodCategoryID
                        + "," + "null == list:" + (null == list));

                final View viewForNoData = view.findViewById(R.id.view_for_no_data);
                final View hasResultLayout = view.findViewById(R.id.has_result_layout);
                final View viewMore = view.findViewById(R.id.tv_more);

                final HorizontalListView horizontalListView = (HorizontalListView) view
                        .findViewById(R.id.horiz_list_view);

                // A countTotal of -1 or a null list, and a countTotal of 0 or an empty list, both
                // show the no-data view and hide "more". Only a non-empty list builds an adapter.
                if (-1 == countTotal || null == list) {
                    viewForNoData.setVisibility(View.VISIBLE);
                    hasResultLayout.setVisibility(View.GONE);

                    viewMore.setVisibility(View.INVISIBLE);

                } else {
                    if (0 == countTotal || list.isEmpty()) {

                        viewForNoData.setVisibility(View.VISIBLE);
                        hasResultLayout.setVisibility(View.GONE);

                        viewMore.setVisibility(View.INVISIBLE);

                    } else {

                        hasResultLayout.setVisibility(View.VISIBLE);

                        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
                        RecommendedItemAdapter RecommendedItemAdapter = new RecommendedItemAdapter(
                                getActivity(), layoutInflater);
                        RecommendedItemAdapter.setData(list);
                        horizontalListView.setAdapter(RecommendedItemAdapter);

                        viewMore.setVisibility(View.VISIBLE);

                        viewMore.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // 记录HorizontalListView
                                mOnItemClickHLV = horizontalListView;
                                goToRecommendedNormalMoreActivity(vodCategory);
                            }
                        });

                        int listSize = list.size();
                        // More items exist when the server total exceeds what was returned.
                        // Example: a total of 30 with 10 items returned gives true and attaches
                        // the scroll listener.
                        boolean canLoadMore = listSize < countTotal;
                        debug("buildItemSendRequest(),onSuccess(),canLoadMore:" + canLoadMore
                                + ",size:" + listSize);

                        if (canLoadMore) {
                            int maxShowTotalCount = mParsedServerParams.getVodRecommendedListNumber();
                            int initRequestCount = NOT_FIRST_REQUEST_REQUEST_COUNT;
                            if (DISABLE_CATEGORY_SUBVOD_NO_DATA) {
                                // The listener receives the configured list number as its maximum,
                                // NOT_FIRST_REQUEST_REQUEST_COUNT as its step, the category id
                                // from the response, and the shared super controller.
                                HorizontalListView.OnScrollStateChangedListener listener = new NormalItemOnScrollStateChangeListener(
                                        maxShowTotalCount, initRequestCount, vodCategoryID,
                                        mRecommendedSuperController);
                            horizontalListView.setOnScrollStateChangedListener(listener);
                        }

                        }

                    }

                }

            }

            @Override
            public void onException(String vodCategoryID, Exception e) {

                responseCountIncrease(1);
                endRefresh();

                itemResponseCountIncrease(1);
                computeItemRequestAndResponse();

                debug("createOnGetVodListCallback() onException(),e:" + e);

                final View viewForNoData = view.findViewById(R.id.view_for_no_data);
                final View hasResultLayout = view.findViewById(R.id.has_result_layout);
                // On failure the row shows no-data, while its "more" button keeps whatever
                // visibility it had.
                hasResultLayout.setVisibility(View.GONE);
                viewForNoData.setVisibility(View.VISIBLE);

            }
        };
    }

    private View getItemView() {
        // Inflating with a null root means the layout's own root layout_ attributes are not
        // applied until a parent adds the view.
        View view = getActivity().getLayoutInflater().inflate(
                R.layout.fragment_phone_recommended_sub_category_main_layout,
                null);
        return view;
    }

    private View getItemViewForNormal() {
        return getItemView();
    }

    private View getItemViewForYouMayAlsoLike() {
        return getItemView();
    }

    private View getItemViewForEveryoneIsWatching() {
        return getItemView();
    }

    private LinearLayout getItemsViewGroup() {
        Context ctx = getActivity();
        // Returns a new vertical group that is full-width and wraps its height on every call, so
        // the two fixed rows and each category batch get separate groups.
        LinearLayout ll = new LinearLayout(ctx);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setLayoutParams(layoutParams);
        return ll;
    }

    private LinearLayout getItemsViewGroupForCategorySubvodContainer() {
        return getItemsViewGroup();
    }

    private LinearLayout getItemsViewGroupForItemsContainer() {
        return getItemsViewGroup();
    }

    private View createViewForYouMayAlsoLike() {

        // The title is set but hidden; the row's success or exception callback makes it visible,
        // so an empty header never shows before data or failure is known.
        View view = getItemViewForYouMayAlsoLike();

        view.findViewById(R.id.load_data_container).setVisibility(View.GONE);
        view.findViewById(R.id.has_result_layout).setVisibility(View.GONE);
        view.findViewById(R.id.view_for_no_data).setVisibility(View.GONE);
        view.findViewById(R.id.tv_more).setVisibility(View.INVISIBLE);

        TextView tv = (TextView) view.findViewById(R.id.category_name);
        String categoryName = getActivity().getResources().getString(
                R.string.phone_recommended_item_you_may_also_like);
        tv.setText(categoryName);
        tv.setVisibility(View.GONE);

        HorizontalListView horizontalListView = (HorizontalListView) view
                .findViewById(R.id.horiz_list_view);

        // Clicks are accepted only for a non-null Vod item with a non-empty id. Recording the
        // parent list before opening detail lets a changed score be written back on return.
        horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Object object = null;
                if (null != parent) {
                    object = parent.getItemAtPosition(position);
                }
                debug("onItemClick(),position:" + position + ",null == object:"
                        + (null == object));

                if (null == object) {
                    debug("createViewForYouMayLike() onClick() null == object,return...");
                    return;
                }

                if (!(object instanceof Vod)) {
                    debug("createViewForYouMayLike() onClick() object not instanceof Vod,return...");
                    return;
                }

                if (null == parent || !(parent instanceof HorizontalListView)) {
                    debug("createViewForYouMayLike() onClick() (null == parent || !(parent instanceof HorizontalListView)),return...");
                    return;
                }

                Vod vod = (Vod) object;
                if (TextUtils.isEmpty(vod.getId())) {
                    debug("createViewForYouMayLike() onClick() vod.getId() is null or empty,return...");
                    return;
                }

                // 记录HorizontalListView
                mOnItemClickHLV = (HorizontalListView) parent;
                goToVodDetail(vod);
            }

        });

        return view;

    }

    private View createViewForEveryOneIsWatching() {
        // Built like the "you may like" row, with its title hidden until RecommendedCallback
        // answers for this row.
        View view = getItemViewForEveryoneIsWatching();

        view.findViewById(R.id.load_data_container).setVisibility(View.GONE);
        view.findViewById(R.id.has_result_layout).setVisibility(View.GONE);
        view.findViewById(R.id.view_for_no_data).setVisibility(View.GONE);
        view.findViewById(R.id.tv_more).setVisibility(View.INVISIBLE);

        TextView tv = (TextView) view.findViewById(R.id.category_name);
        String categoryName = getActivity().getResources().getString(
                R.string.phone_recommended_item_everyone_is_watching);
        tv.setText(categoryName);
        tv.setVisibility(View.GONE);

        HorizontalListView horizontalListView = (HorizontalListView) view
                .findViewById(R.id.horiz_list_view);

        horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Object object = null;
                if (null != parent) {
                    object = parent.getItemAtPosition(position);
                }
                debug("onItemClick(),position:" + position + ",null == object:"
                        + (null == object));

                if (null == object) {
                    debug("createViewForEveryOneIsWatching() onClick() null == object,return...");
                    return;
                }

                if (!(object instanceof Vod)) {
                    debug("createViewForEveryOneIsWatching() onClick() object not instanceof Vod,return...");
                    return;
                }

                if (null == parent || !(parent instanceof HorizontalListView)) {
                    debug("createViewForEveryOneIsWatching() onClick() (null == parent || !(parent instanceof HorizontalListView)),return...");
                    return;
                }

                Vod vod = (Vod) object;
                if (TextUtils.isEmpty(vod.getId())) {
                    debug("createViewForEveryOneIsWatching() onClick() vod.getId() is null or empty,return...");
                    return;
                }

                // 记录HorizontalListView
                mOnItemClickHLV = (HorizontalListView) parent;
                goToVodDetail(vod);

            }

        });

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        debug("onActivityResult(),requestCode:" + requestCode
                + ",resultCode:" + resultCode
                + ",null == data:" + (null == data));

        super.onActivityResult(requestCode, resultCode, data);

        // Both the request code and the result code must match before a helper runs; any other
        // pair is only logged.
        if (ConstantUtil.REQUEST_CODE == requestCode
                && ConstantUtil.RESULT_CODE == resultCode) {
            onActivityResultVodDetail(data);
        }
        else if (PhoneRecommendedNormalMoreActivity.REQUEST_CODE == requestCode
                && PhoneRecommendedNormalMoreActivity.RESULT_CODE == resultCode) {
            onActivityResultNormalMore(data);
        }
        else if (PhoneRecommendedYouMayAlsoLikeMoreActivity.REQUEST_CODE == requestCode
                && PhoneRecommendedYouMayAlsoLikeMoreActivity.RESULT_CODE == resultCode) {
            onActivityResultYouMayAlsoLikeMore(data);
        }
        else if (PhoneRecommendedEveryOneIsWatchingMoreActivity.REQUEST_CODE == requestCode
                && PhoneRecommendedEveryOneIsWatchingMoreActivity.RESULT_CODE == resultCode) {
            onActivityResultEveryOneIsWatchingMore(data);
        }
        else{
            debug("onActivityResult(),from another activity...");
        }

    }

    private void onActivityResultVodDetail(Intent data){

        // Scores arrive as two parallel lists, and all checks must pass before anything changes:
        // both non-empty, equal in size, and a remembered list with a RecommendedItemAdapter.
        if (null == data) {
            debug("onActivityResultVodDetail(),null == data,return...");
            return;
        }

        List<String> vodIdList = data.getStringArrayListExtra("VOD_ID");
        List<Integer> vodScoreList = data
                .getIntegerArrayListExtra("VOD_SCORE");

        if (null == vodIdList || vodIdList.isEmpty()) {
            debug("onActivityResultVodDetail(),vodIdList is null or empty,return...");
            return;
        }

        if (null == vodScoreList || vodScoreList.isEmpty()) {
            debug("onActivityResultVodDetail(),vodScoreList is null or empty,return...");
            return;
        }

        if (vodIdList.size() != vodScoreList.size()) {
            debug("onActivityResultVodDetail(),vodIdList.size() != vodScoreList.size(),return...");
            return;
        }
        debug("onActivityResultVodDetail(),vodIdList:" + vodIdList + ",vodScoreList:" + vodScoreList);

        if (null == mOnItemClickHLV) {
            debug("onActivityResultVodDetail(), null == mOnItemClickHLV,return...");
            return;
        }

        ListAdapter listAdapter = mOnItemClickHLV.getAdapter();
        if (null == listAdapter || !(listAdapter instanceof RecommendedItemAdapter)) {
            debug("onActivityResultVodDetail(),adapter is null or not instanceof RecommendedItemAdapter ,return...");
            return;
        }

        RecommendedItemAdapter itemAdapter = (RecommendedItemAdapter) listAdapter;
        List<Vod> vodList = itemAdapter.getData();
        if (null == vodList || vodList.isEmpty()) {
            debug("onActivityResultVodDetail(),vodList is null or empty ,return...");
            return;
        }

        // For each adapter Vod, the first matching id sets the score. Example: ids [x,y] with
        // scores [7,9] and an adapter Vod y scored 5 becomes 9. The adapter is notified once at
        // the end, even if no score changed.
        for (Vod vod : vodList) {

            if (null == vod) {
                continue;
            }
            if (TextUtils.isEmpty(vod.getId())) {
                continue;
            }

            String newVodId = vod.getId();
            int newAverageScore = vod.getAverageScore();

            for (int i = 0; i < vodIdList.size(); i++) {
                String id = vodIdList.get(i);
                Integer score = vodScoreList.get(i);
                if (newVodId.equals(id)) {
                    debug("onActivityResultVodDetail(), newVodId.equals(id),newVodId:"
                            + newVodId + ",id:" + id
                            + "," + "newAverageScore:" + newAverageScore
                            + ",score:" + score);
                    if (newAverageScore != score) {
                        vod.setAverageScore(score);
                    }
                    break;
                }
            }

        }

        itemAdapter.notifyDataSetChanged();

    }

    private void onActivityResultNormalMore(Intent data){
        debug("onActivityResultNormalMore()");
        if (null == data) {
            debug("onActivityResultNormalMore(),null == data,return...");
            return;
        }

        // The "more" screen returns its Vod list under "EXTRA". Scores from matching ids are
        // copied onto the remembered list's adapter data.
        Serializable serializable = data
                .getSerializableExtra("EXTRA");
        if (null == serializable) {
            debug("onActivityResultNormalMore(),null == object || !(object instanceof List),return...");
            return;
        }
        if (!(serializable instanceof List)) {
            debug("onActivityResultNormalMore(),null == object || !(object instanceof List),return...");
            return;
        }

        @SuppressWarnings("unchecked")
        List<Vod> vods = (List<Vod>) serializable;
        if (null == vods || vods.isEmpty()) {
            debug("onActivityResultNormalMore(),null == vods || vods.isEmpty(),return...");
            return;
        }

        debug("onActivityResultNormalMore(),vods.size():" + vods.size());

        ListAdapter adapter = mOnItemClickHLV.getAdapter();
        if (null == adapter) {
            debug("onActivityResultNormalMore(),adapter is null ,return...");
            return;
        }

        RecommendedItemAdapter itemAdapter = (RecommendedItemAdapter) adapter;
        List<Vod> vodList = itemAdapter.getData();
        if (null == vodList || vodList.isEmpty()) {
            debug("onActivityResultNormalMore(),vodList is null or empty ,return...");
            return;
        }

        // 记录是否通知过
        boolean willNotifyDataSetChanged = false;

        // There is no break, so every adapter Vod sharing an id is updated. The adapter is
        // notified only if at least one id matched.
        for (Vod vod : vods) {

            String vodId = vod.getId();

            for (Vod tempVod : vodList) {

                String tempVodId = tempVod.getId();
                if (TextUtils.isEmpty(tempVodId)) {
                    continue;
                }

                if (tempVodId.equals(vodId)) {
                    int averageScore = vod.getAverageScore();
                    tempVod.setAverageScore(averageScore);
                    willNotifyDataSetChanged = true;
                }


            }

        }

        debug("onActivityResultNormalMore(),willNotifyDataSetChanged:" + willNotifyDataSetChanged);

        if (willNotifyDataSetChanged) {
            itemAdapter.notifyDataSetChanged();
            debug("onActivityResultNormalMore(), from more itemAdapter.notifyDataSetChanged()...");
        }
    }

    /**
     * Same write-back as the normal "more" result, applied to whichever list was remembered when
     * its "more" button was tapped.
     */
    private void onActivityResultYouMayAlsoLikeMore(Intent data){
        debug("onActivityResultYouMayAlsoLikeMore()");
        if (null == data) {
            debug("onActivityResultYouMayAlsoLikeMore(),null == data,return...");
            return;
        }

        Serializable object = data
                .getSerializableExtra("EXTRA");
        if (null == object || !(object instanceof List)) {
            debug("onActivityResultYouMayAlsoLikeMore(),null == object || !(object instanceof List),return...");
            return;
        }

        @SuppressWarnings("unchecked")
        List<Vod> vods = (List<Vod>) object;
        if (null == vods || vods.isEmpty()) {
            debug("onActivityResultYouMayAlsoLikeMore(),null == vods || vods.isEmpty(),return...");
            return;
        }

        debug("onActivityResultYouMayAlsoLikeMore(),vods.size():" + vods.size());

        ListAdapter adapter = mOnItemClickHLV.getAdapter();
        if (null == adapter) {
            debug("onActivityResultYouMayAlsoLikeMore(),adapter is null,return...");
            return;
        }

        RecommendedItemAdapter itemAdapter = (RecommendedItemAdapter) adapter;
        List<Vod> vodList = itemAdapter.getData();
        if (null == vodList || vodList.isEmpty()) {
            debug("onActivityResultYouMayAlsoLikeMore(),vodList is null or empty ,return...");
            return;
        }

        // 记录是否通知过
        boolean willNotifyDataSetChanged = false;

        for (Vod vod : vods) {

            String vodId = vod.getId();

            for (Vod tempVod : vodList) {

                String tempVodId = tempVod.getId();
                if (TextUtils.isEmpty(tempVodId)) {
                    continue;
                }

                if (tempVodId.equals(vodId)) {
                    int averageScore = vod.getAverageScore();
                    tempVod.setAverageScore(averageScore);
                    willNotifyDataSetChanged = true;
                }


            }

        }

        debug("onActivityResultYouMayAlsoLikeMore(),willNotifyDataSetChanged:"
                + willNotifyDataSetChanged);

        if (willNotifyDataSetChanged) {
            itemAdapter.notifyDataSetChanged();
            debug("onActivityResultYouMayAlsoLikeMore(), from more itemAdapter.notifyDataSetChanged()...");
        }
    }

    /**
     * Same write-back again. This version also requires the adapter to be a RecommendedItemAdapter
     * before casting.
     */
    private void onActivityResultEveryOneIsWatchingMore(Intent data){
        debug("onActivityResultEveryOneIsWatchingMore()");
        if (null == data) {
            debug("onActivityResultEveryOneIsWatchingMore(),null == data,return...");
            return;
        }

        Serializable object = data
                .getSerializableExtra("EXTRA");
        if (null == object || !(object instanceof List)) {
            debug("onActivityResultEveryOneIsWatchingMore(),null == object || !(object instanceof List),return...");
            return;
        }

        @SuppressWarnings("unchecked")
        List<Vod> vods = (List<Vod>) object;
        if (null == vods || vods.isEmpty()) {
            debug("onActivityResultEveryOneIsWatchingMore(),null == vods || vods.isEmpty(),return...");
            return;
        }

        debug("onActivityResultEveryOneIsWatchingMore(),vods.size():" + vods.size());

        ListAdapter adapter = mOnItemClickHLV.getAdapter();
        if (null == adapter || !(adapter instanceof RecommendedItemAdapter)) {
            debug("onActivityResultEveryOneIsWatchingMore(),adapter is null or not instanceof RecommendedItemAdapter ,return...");
            return;
        }

        RecommendedItemAdapter itemAdapter = (RecommendedItemAdapter) adapter;
        List<Vod> vodList = itemAdapter.getData();
        if (null == vodList || vodList.isEmpty()) {
            debug("onActivityResultEveryOneIsWatchingMore(),vodList is null or empty ,return...");
            return;
        }

        // 记录是否通知过
        boolean willNotifyDataSetChanged = false;

        for (Vod vod : vods) {

            String vodId = vod.getId();

            for (Vod tempVod : vodList) {

                String tempVodId = tempVod.getId();
                if (TextUtils.isEmpty(tempVodId)) {
                    continue;
                }

                if (tempVodId.equals(vodId)) {
                    int averageScore = vod.getAverageScore();
                    tempVod.setAverageScore(averageScore);
                    willNotifyDataSetChanged = true;
                }


            }

        }

        debug("onActivityResultEveryOneIsWatchingMore(),willNotifyDataSetChanged:"
                + willNotifyDataSetChanged);

        if (willNotifyDataSetChanged) {
            itemAdapter.notifyDataSetChanged();
            debug("onActivityResultEveryOneIsWatchingMore(), from more itemAdapter.notifyDataSetChanged()...");
        }

    }

    private void goToVodDetail(Vod vod) {
        debug("goToVodDetail() null == vod:" + (null == vod));
        if (null != vod) {
            // CLEAR_TOP is added to the intent, the Vod travels as the "mvod" extra, and
            // ConstantUtil.REQUEST_CODE routes the result to onActivityResultVodDetail.
            Intent intent = new Intent(getActivity(), PhoneVodDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Bundle extras = new Bundle();
            extras.putSerializable("mvod", vod);
            intent.putExtras(extras);
            debug("goToVodDetail(),startActivityForResult()");
            startActivityForResult(intent, ConstantUtil.REQUEST_CODE);
        }
    }

    private void goToRecommendedNormalMoreActivity(VodCategory vodCategory) {
        if (null == vodCategory) {
            debug("goToRecommendedNormalMoreActivity() null == vodCategory,return...");
            return;
        }
        String categoryName = vodCategory.getName();
        String categoryId = vodCategory.getId();
        debug("goToRecommendedNormalMoreActivity() categoryName:" + categoryName + ",categoryId:" + categoryId);
        Context ctx = getActivity();
        if (null != ctx) {
            // The category id and name are passed so the "more" screen can list the same category;
            // its result returns through onActivityResultNormalMore.
            Intent intent = new Intent(ctx, PhoneRecommendedNormalMoreActivity.class);
            Bundle extras = new Bundle();
            extras.putSerializable("vod_category_id", categoryId);
            extras.putSerializable("vod_category_name", categoryName);
            intent.putExtras(extras);
            startActivityForResult(intent, PhoneRecommendedNormalMoreActivity.REQUEST_CODE);
        }
    }

    private void goToRecommendedYouMayAlsoLikeMoreActivity() {
        debug("goToRecommendedYouMayAlsoLikeMoreActivity()");
        Context ctx = getActivity();
        if (null != ctx) {
            // No extras are passed; the result returns through onActivityResultYouMayAlsoLikeMore.
            Intent intent = new Intent(ctx, PhoneRecommendedYouMayAlsoLikeMoreActivity.class);
            startActivityForResult(intent, PhoneRecommendedYouMayAlsoLikeMoreActivity.REQUEST_CODE);
        }
    }

    private void goToRecommendedEveryOneIsWatchingMoreActivity() {
        debug("goToRecommendedEveryOneIsWatchingMoreActivity()");
        Context ctx = getActivity();
        if (null != ctx) {
            Intent intent = new Intent(ctx, PhoneRecommendedEveryOneIsWatchingMoreActivity.class);
            startActivityForResult(intent, PhoneRecommendedEveryOneIsWatchingMoreActivity.REQUEST_CODE);
        }
    }

    private void debug(String msg) {
        // Every debug line is tagged with the class TAG so one fragment's log can be filtered.
        DebugLog.debug(TAG, msg);
    }

    /*************************************************************************************
     * the inner class
     *************************************************************************************/

    private class RecommendedCallback implements RecommendedCallbackInterface {

        /**
         * Each top-level callback counts its response and calls endRefresh before updating views.
         * That way a pull's completion never depends on whether the view update succeeded.
         */
        @Override
        public void onGetPosterForRecmVodListSuccess(int countTotal, List<Vod> vodList) {

            debug("$RecommendedCallback onGetPosterForRecmVodListSuccess(),countTotal:" + countTotal
                    + ", null == vodList:" + (null == vodList));

            responseCountIncrease(1);
            endRefresh();
            
            // The label becomes a synthetic Vod whose picture is the label image. Its 1-based
            // order picks the insertion index. Example: five items with order 3 insert at index 2;
            // with order 8 it is appended at index 5. countTotal is raised so a label alone, even
            // with a null or empty server list, still fills the banner.
            if (recommendationLabel != null) {
            	Vod vod = new Vod();
            	vod.setId(recommendationLabel.getId());
            	vod.setType(PHONE_RECOMMENDATION_LABEL_TYPE);
            	
            	Picture pic = new Picture();
            	pic.setAd(recommendationLabel.getImg());
            	vod.setPicture(pic);
            	
            	if (vodList == null) {
            		vodList = new ArrayList<Vod>();
            	}
            	if (vodList.size() <= recommendationLabel.getOrder() - 1) {
            		vodList.add(vod);
            	} else {
            		vodList.add(recommendationLabel.getOrder() - 1, vod);
            	}
            	
            	countTotal++;
            }

            // The banner is filled only when the total is positive and the list is non-empty;
            // otherwise it is hidden in favour of the no-data view.
            if (countTotal > 0 && null != vodList && !vodList.isEmpty()) {
                loadDataOnPoster(vodList);
            } else {
                bigPosterShowNoData();
            }

        }

        @Override
        public void onGetPosterForRecmVodListException(Exception e) {

            debug("$RecommendedCallback onGetPosterForRecmVodListException() e:" + e);

            responseCountIncrease(1);
            endRefresh();

            // Any failure hides the banner and turns off auto-scroll resumption; the label entry
            // is not shown in this case.
            bigPosterShowNoData();

        }

        @Override
        public void onGetItemEveryoneIsWatchingForRecmVodListSuccess(int countTotal,
                List<Vod> vodList) {

            responseCountIncrease(1);
            endRefresh();
            
            // The row's title is made visible whatever the outcome. The no-data and has-result
            // views then switch as in the category rows, with -1 or null and 0 or empty both
            // showing no-data.
            if (null != mViewForEveryoneIsWatching) {
                final View viewNoResult = mViewForEveryoneIsWatching
                        .findViewById(R.id.view_for_no_data);
                final View hasResultLayout = mViewForEveryoneIsWatching
                        .findViewById(R.id.has_result_layout);
                final View viewMore = mViewForEveryoneIsWatching.findViewById(R.id.tv_more);
                final HorizontalListView horizontalListView = (HorizontalListView) mViewForEveryoneIsWatching
                        .findViewById(R.id.horiz_list_view);

                mViewForEveryoneIsWatching.findViewById(R.id.category_name).setVisibility(
                        View.VISIBLE);

                if (-1 == countTotal || null == vodList) {

                    /* 请求错误或异常情况 */
                    viewNoResult.setVisibility(View.VISIBLE);
                    hasResultLayout.setVisibility(View.GONE);

                    viewMore.setVisibility(View.INVISIBLE);

                } else {
                    if (0 == countTotal || vodList.isEmpty()) {

                        /* 无视频情况 */
                        viewNoResult.setVisibility(View.VISIBLE);
                        hasResultLayout.setVisibility(View.GONE);

                        viewMore.setVisibility(View.INVISIBLE);

                    } else {

                        // 有数据成功返回情况

                        hasResultLayout.setVisibility(View.VISIBLE);

                        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
                        RecommendedItemAdapter RecommendedItemAdapter = new RecommendedItemAdapter(
                                getActivity(), layoutInflater);
                        RecommendedItemAdapter.setData(vodList);
                        horizontalListView.setAdapter(RecommendedItemAdapter);

                        /* 更多按钮 */
                        viewMore.setVisibility(View.VISIBLE);
                        viewMore.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                // 记录HorizontalListView
                                mOnItemClickHLV = horizontalListView;
                                goToRecommendedEveryOneIsWatchingMoreActivity();
                            }
                        });

                        int listSize = vodList.size();
                        // The scroll listener is attached only when fewer items arrived than the
                        // reported total. It gets no category id, unlike the per-category
                        // listener.
                        boolean canLoadMore = listSize < countTotal;
                        
                        if (canLoadMore) {
                            int maxShowTotalCount = mParsedServerParams.getVodRecommendedListNumber();
                            int initRequestCount = NOT_FIRST_REQUEST_REQUEST_COUNT;
                        if (DISABLE_CATEGORY_SUBVOD_NO_DATA) {
                            HorizontalListView.OnScrollStateChangedListener listener = new EveryoneIsWatchingOnScrollStateChangeListener(
                                    maxShowTotalCount, initRequestCount, mRecommendedSuperController);
                            horizontalListView.setOnScrollStateChangedListener(listener);
                        }

                        }

                    }

                }
            }

        }

        @Override
        public void onGetItemEveryoneIsWatchingForRecmVodListException(Exception e) {

            responseCountIncrease(1);
            endRefresh();
            
            // On failure the title appears with the no-data view, and "more" keeps its earlier
            // visibility.
            if (null != mViewForEveryoneIsWatching) {

                mViewForEveryoneIsWatching.findViewById(R.id.category_name).setVisibility(
                        View.VISIBLE);
                View viewNoResult = mViewForEveryoneIsWatching
                        .findViewById(R.id.view_for_no_data);
                View hasResultLayout = mViewForEveryoneIsWatching
                        .findViewById(R.id.has_result_layout);
                viewNoResult.setVisibility(View.VISIBLE);
                hasResultLayout.setVisibility(View.GONE);
            }

        }


        @Override
        public void onGetItemYouMayLikeForDynamicRecmFilmSuccess(int countTotal, List<Vod> vodList) {

            responseCountIncrease(1);
            endRefresh();
            
            // Same flow as "everyone is watching": the title is shown, no-data appears for failure
            // or an empty list, and otherwise an adapter, a "more" button and, if more exist, a
            // scroll listener are set up.
            if (null != mViewForYouMayAlsoLike) {

                mViewForYouMayAlsoLike.findViewById(R.id.category_name)
                        .setVisibility(View.VISIBLE);

                final View viewNoResult = mViewForYouMayAlsoLike
                        .findViewById(R.id.view_for_no_data);
                final View hasResultLayout = mViewForYouMayAlsoLike
                        .findViewById(R.id.has_result_layout);

                final View viewMore = mViewForYouMayAlsoLike.findViewById(R.id.tv_more);
                final HorizontalListView horizontalListView = (HorizontalListView) mViewForYouMayAlsoLike
                        .findViewById(R.id.horiz_list_view);
                if (-1 == countTotal || null == vodList) {

                    viewNoResult.setVisibility(View.VISIBLE);
                    hasResultLayout.setVisibility(View.GONE);

                    viewMore.setVisibility(View.INVISIBLE);

                } else {

                    if (0 == countTotal || vodList.isEmpty()) {

                        viewNoResult.setVisibility(View.VISIBLE);
                        hasResultLayout.setVisibility(View.GONE);

                        viewMore.setVisibility(View.INVISIBLE);

                    } else {

                        hasResultLayout.setVisibility(View.VISIBLE);

                        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
                        RecommendedItemAdapter recommendedItemAdapter = new RecommendedItemAdapter(
                                getActivity(), layoutInflater);
                        recommendedItemAdapter.setData(vodList);
                        horizontalListView.setAdapter(recommendedItemAdapter);

                        viewMore.setVisibility(View.VISIBLE);
                        viewMore.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // 记录HorizontalListView
                                mOnItemClickHLV = horizontalListView;
                                goToRecommendedYouMayAlsoLikeMoreActivity();
                            }
                        });

                        int listSize = vodList.size();
                        boolean canLoadMore = listSize < countTotal;
                        if (canLoadMore) {

                            int maxShowTotalCount = mParsedServerParams.getVodRecommendedListNumber();
                            int initRequestCount = NOT_FIRST_REQUEST_REQUEST_COUNT;
                            if (DISABLE_CATEGORY_SUBVOD_NO_DATA) {
                                HorizontalListView.OnScrollStateChangedListener listener = new YouMayAlsoLikeOnScrollStateChangeListener(
                                        maxShowTotalCount, initRequestCount, mRecommendedSuperController);
                                horizontalListView.setOnScrollStateChangedListener(listener);
                            }

                        }

                    }
                }

            }

        }

        @Override
        public void onGetItemYouMayLikeForDynamicRecmFilmException(Exception e) {

        	responseCountIncrease(1);
            endRefresh();

            debug("$RecommendedCallback onGetItemYouMayLikeForDynamicRecmFilmException(),e:" + e);
            
            // A null row view only logs, but the response has already been counted above.
            if (null == mViewForYouMayAlsoLike) {
                debug("$RecommendedCallback onGetItemYouMayLikeForDynamicRecmFilmException(): null");
            } else {

                mViewForYouMayAlsoLike.findViewById(R.id.category_name).setVisibility(
                        View.VISIBLE);
                View viewNoResult = mViewForYouMayAlsoLike
                        .findViewById(R.id.view_for_no_data);
                View hasResultLayout = mViewForYouMayAlsoLike
                        .findViewById(R.id.has_result_layout);

                viewNoResult.setVisibility(View.VISIBLE);
                hasResultLayout.setVisibility(View.GONE);
            }

        }

        @Override
        public void onGetItemsForCategoryListSuccess(int countTotal,
                List<VodCategory> listVodCategory) {
        	
        	// The category-list response is counted here, and endRefresh is called once its rows
        	// are queued, so a pull also closes when this response is the last to arrive.
        	responseCountIncrease(1);

            debug("$RecommendedCallback onGetItemsForCategoryListSuccess(),countTotal:" + countTotal
                    + ",null == listVodCategory:" + (null == listVodCategory));

            // With -1 or a null list, and with 0 or an empty list, all category rows are removed
            // and mHashMap is cleared, so the next non-empty list is always treated as new.
            if (-1 == countTotal || null == listVodCategory) {

                // On failure, or for an empty list, the category rows are removed and mHashMap is
                // cleared.
                if (mCategorySubVodContainer.getChildCount() > 0) {
                    mCategorySubVodContainer.removeAllViews();
                }
                mHashMap.clear();

            } else {
                if (0 == countTotal || listVodCategory.isEmpty()) {

                    if (mCategorySubVodContainer.getChildCount() > 0) {
                        mCategorySubVodContainer.removeAllViews();
                    }
                    mHashMap.clear();

                } else {
                    // The same id set reuses the existing views in Reset mode. Anything else
                    // rebuilds all rows off-screen in Create mode, to be swapped in once every new
                    // row has answered.
                    if (checkVodCategoryId(listVodCategory)) {
                        mItemViewMode = ItemViewMode.Reset;
                        batchResetContainer(listVodCategory);
                        batchSendRequest(mBuilderItemRequest);
                    } else {
                        mItemViewMode = ItemViewMode.Create;
                        batchAddContainer(listVodCategory);
                        batchSendRequest(mBuilderItemRequest);
                    }

                }
            }
            endRefresh();

        }

        @Override
        public void onGetItemsForCategoryListException(Exception e) {

            debug("$RecommendedCallback onGetItemsForCategoryListException(),e:" + e);

            // Existing category rows and mHashMap are left untouched on failure; only the response
            // is counted.
            responseCountIncrease(1);
            endRefresh();

        }

        /**
         * Not used by this screen; category rows are served through the super controller's
         * per-request callbacks instead.
         */
        @Override
        public void onGetSubItemForVodListSuccess(int countTotal, List<Vod> vodList) {

        }

        @Override
        public void onGetSubItemForVodListException(Exception e) {

        }

    }

    /**
     * Pairs a row view with its category so the request can be posted through the Handler and
     * resolved later. Entries are immutable once built.
     */
    private class ItemRequest {

        private View view;

        private VodCategory vodCategory;

        public ItemRequest(View view, VodCategory vodCategory) {
            super();
            this.view = view;
            this.vodCategory = vodCategory;
        }

        public View getView() {
            return view;
        }

        public VodCategory getVodCategory() {
            return vodCategory;
        }

    }

}

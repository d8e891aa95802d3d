/*
 * Shows one video-on-demand category as a paged, three-column grid and reports any score changes
 * back to the caller when it closes. The category id and name come from the launching Intent.
 * onCreate sends the first request for 12 items at offset 0. Dragging the ScrollView to its bottom
 * schedules the next page after a 400 ms delay, with the offset moved forward by 12.
 * RecommendedCallback sends the first controller answer to the "First" handlers and every later
 * one to the "NotFirst" handlers, which append rows and decide whether more can be loaded. Scores
 * changed in the detail page are written into the loaded Vods, collected, and returned with
 * RESULT_CODE on back.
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

/**
 * 点播电影点击“更多”后存放点播影片的页面
 */
public class PhoneRecommendedNormalMoreActivity extends BaseActivity {
    /**
     * Tag used for every DebugLog call in this activity.
     */
    private static final String TAG = "PhoneRecommendedNormalMoreActivity";

    public static final int REQUEST_CODE = 103;

    /**
     * Result code set by executeBack on every exit, whether or not any scores changed.
     */
    public static final int RESULT_CODE = 104;

    /**
     * Extra key under which executeBack stores the list of Vods whose score changed.
     */
    public static final String EXTRA = "EXTRA";

    /**
     * Extra keys read by getDataFromPrePage; a missing id makes request do nothing but remove the
     * footer.
     */
    public static final String EXTRA_VOD_CATEGORY_ID = "vod_category_id";

    public static final String EXTRA_VOD_CATEGORY_NAME = "vod_category_name";

    @InjectView(R.id.iv_back)
    private View mViewBack;

    @InjectView(R.id.tv_title)
    private TextView mTvTitle;

    /**
     * Category read from the Intent once in onCreate; null when the Intent has no extras. Later
     * load-more requests reuse it.
     */
    private Data mData;

    private ItemAdapter mItemAdapter; // 点播影片列表的适配器

    @InjectView(R.id.gridview)
    private AbsListView mGridView;

    @InjectView(R.id.content_container)
    private RelativeLayout mContentContainer; // 主界面的容器

    @InjectView(R.id.loading_layout)
    private View mLoadingLayout;

    @InjectView(R.id.scroll_view)
    private ScrollView mScrollView;

    @InjectView(R.id.no_data_or_exception_layout)
    private View mViewNoDataOrExceptionLayout; // 无数据或请求出现异常

    @InjectView(R.id.tv_message)
    private TextView mTextViewMsg; // 无数据或请求出现异常时的提示信息

    private RecommendedController mRecommendedController;

    /**
     * Footer inflated lazily on the first load-more and then reused; it is added to and removed
     * from mContentContainer.
     */
    private LinearLayout mLinearLayoutForLoadMore; // 加载更多

    /**
     * Page size sent as count on every request. It is also the threshold for mCanLoadMore: a page
     * with fewer items than this ends paging.
     */
    private static final int QUERY_COUNT = 12;

    /**
     * Offset of the next request. It rises by QUERY_COUNT before each load-more and falls back by
     * the same step when that request fails, never below 0.
     */
    private int mQueryOffset = 0; // 查询偏移

    /**
     * True only during the 400 ms between scheduling a load-more and running it, so repeated touch
     * moves cannot queue several requests.
     */
    private boolean mPendingRequestLoadMore = false;

    private Handler mLoadMoreHandler = new Handler();

    /**
     * Tracks whether the footer is currently in the container, so it is never added twice or
     * removed when absent.
     */
    private boolean mLoadMoreLayoutIsAdded = false;

    private boolean mCanLoadMore = true; // 是否可以加载更多

    /**
     * True from request until any controller callback; the touch listener starts no load-more
     * while it is set.
     */
    private boolean mExecuteLoading = false;

    /**
     * Vods the score update in onActivityResultFromVodDetail walks. The first successful page is
     * assigned to it.
     */
    private List<Vod> mResultVodList = new ArrayList<Vod>();

    /**
     * Vods whose score was changed by the detail page; returned to the caller by executeBack.
     */
    private List<Vod> mChangedScoreVodList = new ArrayList<Vod>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DebugLog.debug(TAG, "onCreate()");
        // Order matters: the views and the controller must exist before getDataFromPrePage and
        // request, because request uses mRecommendedController and the first callback uses the
        // grid.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_recommended_normal_more);
        initView();
        initController();
        mData = getDataFromPrePage();
        changeTitle(mData);
        request(mData); // 请求数据
    }

    @Override
    public void onDestroy() {
        DebugLog.debug(TAG, "onDestroy()");
        super.onDestroy();
        // Removing the handler callbacks drops a pending load-more Runnable, so request is not run
        // on a destroyed activity. cancelAllTask then stops requests that are already running.
        resetRequestParams();
        mLoadMoreHandler.removeCallbacksAndMessages(null);
        if (null != mRecommendedController) {
            mRecommendedController.cancelAllTask();
        }
    }

    @Override
    public void onBackPressed() {
        DebugLog.info(TAG, "onBackPressed()");
        executeBack();
    }

    /**
     * Puts mChangedScoreVodList in the result only when it has entries; otherwise the Intent goes
     * back with no extra, but still with RESULT_CODE.
     */
    private void executeBack() {
        DebugLog.info(TAG, "executeBack()");
        Intent intent = new Intent();
        if (null != mChangedScoreVodList && !mChangedScoreVodList.isEmpty()) {
            intent.putExtra(EXTRA, (Serializable) mChangedScoreVodList);
            DebugLog.info(TAG, "executeBack()," + "null != mChangedScoreVodList && !mChangedScoreVodList.isEmpty()");
        } else {
            DebugLog.info(TAG, "executeBack(), null == vods...");
        }
        setResult(RESULT_CODE, intent);
        finish();
    }

    private void initView() {
        DebugLog.debug(TAG, "initView()");
        mViewBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                executeBack();
            }
        });
        // 拖动ScrollView到底部时加载更多
        mScrollView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                if (MotionEvent.ACTION_MOVE == action) {
                    int scrollY = view.getScrollY(); // 当滚动到上端时scrollY为0
                    int height = view.getHeight();
                    int ivIsStart = ((ViewGroup) view).getChildAt(0).getMeasuredHeight();
                    if ((scrollY + height) >= ivIsStart) {
                        DebugLog.debug(TAG, "onTouch(),mExecuteLoading:" + mExecuteLoading + ",mPendingRequestLoadMore:" + mPendingRequestLoadMore);
                        if (!mExecuteLoading && !mPendingRequestLoadMore) {
                            executeLoadMore();
                        }
                    }
                }
                // Returning false leaves the event to the ScrollView, so scrolling keeps working
                // while load-more is triggered.
                return false;
            }
        });
    }

    private void initController() {
        DebugLog.debug(TAG, "initController()");
        // The callback object is created once here, so its isFirstSendRequest flag spans the whole
        // life of the activity.
        mRecommendedController = new RecommendedController(this, new RecommendedCallback());
    }

    /**
     * 第一次Request请求时请求数据成功时回调的处理
     *
     * @param countTotal
     *            #number
     * @param vodList
     *            #Vod点播影片列表
     */
    private void onGetSubItemForVodListSuccessFirstCallback(int countTotal, List<Vod> vodList) {
        // Handles the first answer. Hides the spinner, clears the loading flag and footer, then
        // picks one of three cases: failure (-1 with a null list), empty result, or data.
        mLoadingLayout.setVisibility(View.GONE);
        // 设置主布局的数据显示
        executeLoadingOnChanged(false);
        removeLoadMoreLayoutToContainer();
        if (((-1 == countTotal) && (null == vodList))) {// 请求数据失败：countTotal == -1, 且vodList == null
            // On a failed first request the offset is still 0, so the decrease keeps it at 0.
            // mCanLoadMore stays true, although the scroll view is hidden.
            queryOffsetDecrease();
            mCanLoadMore = true;
            mScrollView.setVisibility(View.GONE);
            mViewNoDataOrExceptionLayout.setVisibility(View.VISIBLE);
            CharSequence msg = getResources().getText(R.string.phone_recommended_msg_no_data);
            mTextViewMsg.setText(msg);
        } else if ((0 == countTotal) || vodList.isEmpty()) {// 列表没有数据：countTotal == 0, 或者vodList.isEmpty()
            mScrollView.setVisibility(View.GONE);
            mViewNoDataOrExceptionLayout.setVisibility(View.VISIBLE);
            CharSequence msg = getResources().getText(R.string.phone_recommended_msg_no_data);
            mTextViewMsg.setText(msg);
        } else {// 成功请求到列表数据，进行设置
            mScrollView.setVisibility(View.VISIBLE);
            String string = getVodIds(vodList);
            int sizeNumber = vodList.size();
            DebugLog.debug(TAG, "onGetSubItemForVodListSuccessFirstCallback()," + "size:" + sizeNumber + "," + string);
            // A full page means more may exist. For example, 12 items keep paging on, while 7
            // items stop it.
            mCanLoadMore = ((sizeNumber < QUERY_COUNT) ? false : true); // 是否可以加载更多
            if (null == mItemAdapter) {
                mItemAdapter = initItemAdapter();
                // The adapter is built on the first success and shares mResultVodList, which the
                // score update later walks. The else branch only runs if an adapter already
                // exists.
                mResultVodList = vodList;
                mItemAdapter.setList(mResultVodList);
                mGridView.setAdapter(mItemAdapter);
            } else {// 已经请求数据后的设置
                if (!vodList.isEmpty()) {
                    mResultVodList.addAll(vodList);
                    mItemAdapter.addItem(vodList);
                }
            }
        }
    }

    /**
     * 得到点播列表影片列表的id列表
     *
     * @param vodList:
     *            点播影片列表
     * @return
     */
    private String getVodIds(List<Vod> vodList) {
        // Builds a log-only id list such as "ids:[a,b,]" for ids a and b. Null entries are skipped
        // and a trailing comma stays.
        StringBuilder result = new StringBuilder();
        result.append("ids:[");
        for (Vod vod : vodList) {
            if (null != vod) {
                String vodId = vod.getId();
                result.append(vodId + ",");
            }
        }
        result.append("]");
        return result.toString();
    }

    /**
     * 得到点播影片列表的Adapter
     *
     * @return
     */
    private ItemAdapter initItemAdapter() {
        // Grid of three columns. Null Vods are passed to the click listener, which only logs them;
        // real ones open the detail page.
        int columnNum = 3;
        ItemAdapter itemAdapter = new ItemAdapter(this, mGridView, columnNum, new ItemAdapterListener() {
            @Override
            public void onItemClick(Vod vod, int postion) {
                if (null == vod) {
                    DebugLog.debug(TAG, "initItemAdapter() onItemClick() null == vod");
                } else {
                    goToVodDetail(vod); // 进行点播影片详情页面
                }
            }
        });
        // Keeps the base adapter from padding the list with filler items.
        itemAdapter.setAddNullData(false);// 不添加空数据
        return itemAdapter;
    }

    /**
     * 第一次之后的Request请求时成功时回调的处理
     *
     * @param countTotal
     *            #number
     * @param vodList
     *            #Vod点播影片列表
     */
    private void onGetSubItemForVodListSuccessNotFirstCallback(int countTotal, List<Vod> vodList) {
        // Handles every later page. A failure (-1 with a null list) moves the offset back one page
        // and leaves paging on, so the next drag asks for the same offset again.
        executeLoadingOnChanged(false);
        removeLoadMoreLayoutToContainer();
        if (((-1 == countTotal) && (null == vodList))) {// 没有更多数据或请求数据失败：countTotal == -1, 且vodList == null
            queryOffsetDecrease();
            mCanLoadMore = true;
        } else if (vodList.isEmpty()) {// 没有更多数据:vodList.isEmpty()
            // An empty page ends paging for the rest of the activity, because nothing sets
            // mCanLoadMore back to true except a failure.
            mCanLoadMore = false;
        } else {// 非第一次请求成功回调，追加影片列表
            int sizeNumber = vodList.size();
            DebugLog.debug(TAG, "onGetSubItemForVodListSuccessNotFirstCallback()," + "size:" + sizeNumber);
            mCanLoadMore = (sizeNumber < QUERY_COUNT) ? false : true; // 是否可以加载更多
            if (null == mItemAdapter) {
                mItemAdapter = initItemAdapter();
                mItemAdapter.setList(vodList);
                mGridView.setAdapter(mItemAdapter);
            } else {// 已经请求数据后的设置
                if (!vodList.isEmpty()) {
                    // Later pages go only to the adapter through addItem; this method does not
                    // touch mResultVodList.
                    mItemAdapter.addItem(vodList);
                }
            }
        }
    }

    /**
     * 第一次Request请求时请求数据异常时回调的处理
     *
     * @param e
     */
    private void onGetSubItemForVodListExceptionFirstCallback(Exception e) {
        // First request threw. The screen behaves as in a failed first answer: no-data message,
        // scroll view hidden, offset kept at 0, paging left on.
        DebugLog.debug(TAG, " onGetSubItemForVodListExceptionFirstCallback() e:" + e.getMessage());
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
     * 第一次之后的Request请求时请求异常时回调的处理
     *
     * @param e
     */
    private void onGetSubItemForVodListExceptionNotFirstCallback(Exception e) {
        // A later page threw. The offset moves back one page and paging is re-enabled so the same
        // page can be asked for again, while the loaded rows stay visible.
        DebugLog.debug(TAG, " onGetSubItemForVodListExceptionNotFirstCallback() e:" + e.getMessage());
        executeLoadingOnChanged(false);
        queryOffsetDecrease();
        mCanLoadMore = true;
        removeLoadMoreLayoutToContainer();
    }

    /**
     * 请求更多数据
     *
     * @param data
     */
    private void requestLoadMore(final Data data) {
        // Set before posting, so the touch listener skips new load-mores during the 400 ms delay.
        // The Runnable clears it before moving the offset forward and sending the request.
        mPendingRequestLoadMore = true;
        mLoadMoreHandler.postDelayed(new Runnable() {
            public void run() {
                mPendingRequestLoadMore = false;
                queryOffsetIncrease();
                request(data);
            }
        }, 400);
    }

    /**
     * 请求数据
     *
     * @param data
     */
    private void request(Data data) {
        // With no Data or an empty category id, nothing is sent. Only the footer is removed, and
        // mExecuteLoading is left unchanged.
        if ((null == data) || (TextUtils.isEmpty(data.categoryId))) {
            DebugLog.debug(TAG, "request() call removeLoadeMoreLayoutToContainer()");
            removeLoadMoreLayoutToContainer();
        } else {
            String categoryId = data.categoryId; // 类型ID
            int count = QUERY_COUNT;
            int offset = mQueryOffset;
            // Fixed sort type passed straight to the controller, together with the page size and
            // current offset.
            int orderType = 3; // 排序类型
            DebugLog.debug(TAG, "request() is called controller getVodList()," + "categoryId:" + categoryId + ",count:" + count + ",offset:" + offset
                    + ",orderType:" + orderType);
            // Set before the call, so touch moves that arrive while the request is in flight start
            // no further load-more.
            executeLoadingOnChanged(true);
            mRecommendedController.getSubItemForVodList(categoryId, count, offset, orderType);
        }
    }

    /**
     * 设置主界面loading状态
     *
     * @param executeLoading
     *            是否处于加载中
     */
    private void executeLoadingOnChanged(boolean executeLoading) {
        // Only stores the flag and logs the old and new values; it changes no view.
        boolean oldValue = mExecuteLoading;
        mExecuteLoading = executeLoading;
        DebugLog.debug(TAG, "executeLoadingOnChanged() mExecuteLoading-->" + "oldValue:" + oldValue + ",mExecuteLoading-->newValue:" + executeLoading);
    }

    /**
     * 重置请求参数
     */
    private void resetRequestParams() {
        // Called from onDestroy; sets the paging offset back to 0.
        queryOffSetOnChanged(0); // 重置偏移量
    }

    /**
     * 查询偏移增加
     */
    private void queryOffsetIncrease() {
        int queryOffset = mQueryOffset + QUERY_COUNT;
        queryOffSetOnChanged(queryOffset);
    }

    /**
     * 查询偏移减少
     */
    private void queryOffsetDecrease() {
        // Steps back one page but clamps at 0. For example, 24 becomes 12, and 0 stays 0 because 0
        // minus 12 is negative.
        if (0 <= (mQueryOffset - QUERY_COUNT)) {
            int queryOffset = mQueryOffset - QUERY_COUNT;
            queryOffSetOnChanged(queryOffset);
        } else {
            int queryOffset = 0;
            queryOffSetOnChanged(queryOffset);
        }
    }

    /**
     * 查询偏移量改变时显示查询偏移的改变
     *
     * @param queryOffset
     *            查询偏移量
     */
    private void queryOffSetOnChanged(int queryOffset) {
        // Single place where mQueryOffset is written, so every change is logged with its old and
        // new value.
        int oldValue = mQueryOffset;
        mQueryOffset = queryOffset;
        DebugLog.debug(TAG, "queryOffSetOnChanged()," + " mQueryOffset-->oldValue:" + oldValue + ",mQueryOffset-->newValue:" + queryOffset);
    }

    /**
     * 执行加载更多
     */
    private void executeLoadMore() {
        DebugLog.debug(TAG, "executeLoadMore(),mCanLoadMore:" + mCanLoadMore);
        // When paging has ended, a drag to the bottom shows no footer and sends no request.
        if (mCanLoadMore) {
            addLoadMoreLayoutToContainer();
            requestLoadMore(mData);
        }
    }

    /**
     * 添加“加载更多”布局
     */
    private void addLoadMoreLayoutToContainer() {
        if (mLinearLayoutForLoadMore == null) {
            mLinearLayoutForLoadMore = getLoadMoreLayout();
        }
        // The footer is placed below the grid and pinned to the container bottom with a 10 px top
        // margin.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.gridview);
        int marginTop = 10;
        layoutParams.topMargin = marginTop;
        // The flag guards against adding the same view twice, which Android rejects for a view
        // that already has a parent.
        if (!mLoadMoreLayoutIsAdded) {
            mContentContainer.addView(mLinearLayoutForLoadMore, layoutParams);
            mLoadMoreLayoutIsAdded = true;
        }
    }

    /**
     * 移除“加载更多”布局
     */
    private void removeLoadMoreLayoutToContainer() {
        // Safe to call repeatedly; it only removes the footer when the flag says it was added.
        if (mLoadMoreLayoutIsAdded) {
            mContentContainer.removeView(mLinearLayoutForLoadMore);
            mLoadMoreLayoutIsAdded = false;
        }
    }

    /**
     * 重置mResultVodList, 在处理第一次请求的回调前调用
     */
    private void resetResultVodList() {
        // Called by RecommendedCallback just before the first answer is handled, so score updates
        // start from an empty list.
        DebugLog.debug(TAG, "resetResultVodList()");
        if (null != mResultVodList) {
            mResultVodList.clear();
        } else {
            mResultVodList = new ArrayList<Vod>();
        }
    }

    /**
     * 获取加载更多布局
     */
    private LinearLayout getLoadMoreLayout() {
        // Inflated with no parent; addLoadMoreLayoutToContainer supplies the layout params when it
        // is added.
        return (LinearLayout) getLayoutInflater().inflate(R.layout.phone_recommended_item_footer, null);
    }

    /**
     * 改变标题
     *
     * @param data
     */
    private void changeTitle(Data data) {
        // A null Data leaves the title unchanged; a null or empty name sets an empty title.
        if (null != data) {
            String title = data.categoryName;
            if (TextUtils.isEmpty(title)) {
                title = "";
            }
            mTvTitle.setText(title);
        }
    }

    /**
     * 从前一个界面获取跳转到此页面需要的数据
     *
     * @return
     */
    private Data getDataFromPrePage() {
        // Returns null when the Intent or its extras are missing. onCreate and request then skip
        // the title and the request.
        Data data = null;
        Intent intent = getIntent();
        if (null != intent && null != intent.getExtras()) {
            Bundle bundle = intent.getExtras();
            data = new Data();
            data.categoryId = bundle.getString(EXTRA_VOD_CATEGORY_ID);
            data.categoryName = bundle.getString(EXTRA_VOD_CATEGORY_NAME);
            DebugLog.debug(TAG, "(null != intent) && (null != intent.getExtras()," + "data.categoryId:" + data.categoryId + ",data.categoryName:"
                    + data.categoryName);
        } else {
            DebugLog.debug(TAG, "null == intent:" + (null == intent) + ("null == data:") + (null == data));
        }
        return data;
    }

    /**
     * 跳转到点播影片详情页面
     *
     * @param vod
     *            点播影片
     */
    private void goToVodDetail(Vod vod) {
        DebugLog.debug(TAG, "goToVodDetail() null == vod:" + (null == vod));
        if (null != vod) {
            Intent intent = new Intent(this, PhoneVodDetailActivity.class);
            // The detail page is started for a result so that score changes there come back
            // through onActivityResult.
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
        DebugLog.debug(TAG, "onActivityResult()  requestCode:" + requestCode + ",resultCode:" + resultCode);
        // Only the detail page's request and result codes pass on to the score update; every other
        // result is just logged.
        if ((ConstantUtil.REQUEST_CODE == requestCode) && (ConstantUtil.RESULT_CODE == resultCode)) {
            onActivityResultFromVodDetail(data);
        } else {
            DebugLog.debug(TAG, "onActivityResult() another Activity...");
        }
    }

    /**
     * Applies scores sent back as two parallel lists, VOD_ID and VOD_SCORE, in which index i of
     * one matches index i of the other. Null, empty or unequal-size lists, no loaded Vods, or no
     * adapter each end the method with only a log.
     */
    private void onActivityResultFromVodDetail(Intent data) {
        DebugLog.debug(TAG, "onActivityResultFromVodDetail()");
        if (null == data) {
            DebugLog.debug(TAG, "onActivityResultFromVodDetail() null == data,return");
        } else {
            List<String> vodIdList = data.getStringArrayListExtra("VOD_ID");
            List<Integer> vodScoreList = data.getIntegerArrayListExtra("VOD_SCORE");
            if (null == vodIdList || vodIdList.isEmpty()) {
                DebugLog.debug(TAG, "onActivityResultFromVodDetail(), vodIdList is null or empty()," + "return...");
            } else if (null == vodScoreList || vodScoreList.isEmpty()) {
                DebugLog.debug(TAG, "onActivityResultFromVodDetail(), vodScoreList is null or empty()," + "return...");
            } else if (vodIdList.size() != vodScoreList.size()) {
                DebugLog.debug(TAG, "onActivityResultFromVodDetail(), vodIdList.size() != vodScoreList.size()" + ",return...");
            } else {
                DebugLog.debug(TAG, "onActivityResultFromVodDetail()," + "vodIdList:" + vodIdList + "," + "vodScoreList:" + vodScoreList);
                if (null == mResultVodList || mResultVodList.isEmpty()) {
                    DebugLog.debug(TAG, "onActivityResultFromVodDetail(), " + "mResultVodList is null or empty(),return...");
                } else {
                    if (null == mItemAdapter) {
                        DebugLog.debug(TAG, "onActivityResultFromVodDetail(), null == mVodGridViewAdapter," + "return...");
                    } else {
                        // For each loaded Vod, only the first matching id counts, because of the
                        // break. The score is written and the Vod recorded only when it differs. A
                        // Vod changed on several returns is added to mChangedScoreVodList each
                        // time.
                        for (Vod vod : mResultVodList) {
                            if ((null == vod) || (TextUtils.isEmpty(vod.getId()))) {
                                continue;
                            }
                            String newVodId = vod.getId();
                            int newAverageScore = vod.getAverageScore();
                            for (int i = 0; i < vodIdList.size(); i++) {
                                String id = vodIdList.get(i);
                                Integer score = vodScoreList.get(i);
                                if (newVodId.equals(id)) {
                                    DebugLog.debug(TAG, "onActivityResultFromVodDetail()," + " newVodId.equals(id)," + "newVodId:" + newVodId + ","
                                            + "id:" + id + ",newAverageScore:" + newAverageScore + ",score:" + score);
                                    if (newAverageScore != score.intValue()) {
                                        vod.setAverageScore(score);
                                        if (null == mChangedScoreVodList) {
                                            mChangedScoreVodList = new ArrayList<Vod>();
                                        }
                                        mChangedScoreVodList.add(vod);
                                    }
                                    break;
                                }
                            }
                        }
                        // Refreshes the grid once after every loaded Vod has been checked, so
                        // changed scores are redrawn.
                        mItemAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Category read from the launching Intent; both fields may be null.
     */
    private class Data {

        private String categoryId; // 类型ID

        private String categoryName; // 类型名称

        @Override
        public String toString() {
            return "Data [categoryId=" + categoryId + ", categoryName=" + categoryName + "]";
        }
    }

    private class ItemAdapter extends GridViewAdapter<Vod> {

        private ItemAdapterListener listener;

        private Context context;

        public ItemAdapter(Context context, AbsListView gridView, int columnNum, ItemAdapterListener listener) {
            super(context, gridView, columnNum);
            this.context = context;
            this.listener = listener;
        }

        @Override
        protected Vod getFakedData() {
            new Vod().setId("null");
            return null;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (this.isNeedResetConvertView(convertView)) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(this.context).inflate(R.layout.list_item_phone_recommended_normal_more, parent, false);
                holder.mainLayout = (RelativeLayout) convertView.findViewById(R.id.main_layout);
                holder.vodIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
                holder.vodName = (TextView) convertView.findViewById(R.id.tv_poster_name);
                holder.hdPoster = (ImageView) convertView.findViewById(R.id.hd_poster);
                holder.vodStore = (TextView) convertView.findViewById(R.id.tv_vod_store);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Cells whose Vod is null or has the id "null" stay INVISIBLE, so they keep their grid
            // slot. Cells for an empty list are GONE.
            if (this.list == null || list.isEmpty()) {
                convertView.setVisibility(View.GONE);
            } else {
                Vod vod = this.list.get(position);
                if ((vod == null) || "null".equals(vod.getId())) {
                    convertView.setVisibility(View.INVISIBLE);
                } else {
                    convertView.setVisibility(View.VISIBLE);
                    getHd(vod, holder);
                    holder.vodName.setText(vod.getName());
                    String score = ScoreUtil.scoreFormat(vod.getAverageScore());
                    holder.vodStore.setText(score);
                    // Loads the size S poster when one exists; otherwise the icon gets only the
                    // default poster drawable.
                    if (null != vod.getPicture() && null != vod.getPicture().getPoster()) {
                        String mUrl = vod.getPicture().getPosterOfSize(Picture.PictureSize.S);
                        UrlImageViewHelper.setUrlDrawable(holder.vodIcon, mUrl, R.drawable.bg_vod_poster);
                    } else {
                        UrlImageViewHelper.setUrlDrawable(holder.vodIcon, null, R.drawable.bg_vod_poster);
                    }
                    // The listener is set again on each bind, so a recycled cell reports its
                    // current position.
                    this.setLayoutClick(holder.mainLayout, position);
                }
            }
            return convertView;
        }

        private void setLayoutClick(final View layout, final int position) {
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click that DealSecondClickUtil.isFastDoubleClick(800) reports as a fast
                    // repeat is dropped. Otherwise the Vod is read from the list at click time,
                    // not at bind time.
                    if (!DealSecondClickUtil.isFastDoubleClick(800)) {
                        Vod vod = list.get(position);
                        if (null != ItemAdapter.this.listener) {
                            ItemAdapter.this.listener.onItemClick(vod, position);
                        }
                    }

                }
            });
        }

        private void getHd(Vod vod, ViewHolder holder) {
            // Reads the definition of the first media file only; -1 is used when there are none.
            // The badge is shown only for a definition value of 1 and hidden otherwise.
            int definition = -1;
            List<VodMediaFile> mediaFiles = vod.getMediaFiles();
            if (null != mediaFiles && !mediaFiles.isEmpty()) {
                definition = vod.getMediaFiles().get(0).getDefinition();
            }
            if (1 == definition) {
                holder.hdPoster.setVisibility(View.VISIBLE);
            } else {
                holder.hdPoster.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Caches the cell's child views so getView need not call findViewById on reused cells.
         */
        private class ViewHolder {
            RelativeLayout mainLayout;
            private ImageView vodIcon;
            private TextView vodName;
            private ImageView hdPoster;
            private TextView vodStore;
        }
    }

    /**
     * Implemented in initItemAdapter, which opens the detail page for any Vod that is not null.
     */
    interface ItemAdapterListener {
        void onItemClick(Vod vod, int postion);
    }

    /**
     * 请求推荐影片列表回调
     */
    private class RecommendedCallback implements RecommendedCallbackInterface {
        /**
         * True until the first success or exception arrives. It decides whether that answer builds
         * the screen or appends a page.
         */
        private boolean isFirstSendRequest = true;

        @Override
        public void onGetSubItemForVodListSuccess(int countTotal, List<Vod> vodList) {
            DebugLog.debug(TAG, "$RecommendedCallback onGetSubItemForVodListSuccess() " + "countTotal:" + countTotal + "," + "null == vodList:"
                    + (null == vodList) + "," + "isFirstSendRequest:" + isFirstSendRequest);
            // The flag is cleared before the handler runs, so every later answer, even one that
            // fails, is treated as a load-more page.
            if (isFirstSendRequest) {
                isFirstSendRequest = false;
                resetResultVodList();
                onGetSubItemForVodListSuccessFirstCallback(countTotal, vodList);
            } else {
                onGetSubItemForVodListSuccessNotFirstCallback(countTotal, vodList);
            }
        }

        @Override
        public void onGetSubItemForVodListException(Exception e) {
            DebugLog.debug(TAG, "$RecommendedCallback onGetSubItemForVodListException() " + "e:" + e + "," + "isFirstSendRequest:" + isFirstSendRequest);
            if (isFirstSendRequest) {
                isFirstSendRequest = false;
                resetResultVodList();
                onGetSubItemForVodListExceptionFirstCallback(e);
            } else {
                onGetSubItemForVodListExceptionNotFirstCallback(e);
            }
        }

        /**
         * The remaining controller callbacks are left empty; this screen only asks for the
         * category's Vod list.
         */
        @Override
        public void onGetPosterForRecmVodListSuccess(int countTotal, List<Vod> result) {
        }

        @Override
        public void onGetPosterForRecmVodListException(Exception e) {
        }

        @Override
        public void onGetItemEveryoneIsWatchingForRecmVodListSuccess(int countTotal, List<Vod> vodList) {
        }

        @Override
        public void onGetItemEveryoneIsWatchingForRecmVodListException(Exception e) {
        }

        @Override
        public void onGetItemYouMayLikeForDynamicRecmFilmSuccess(int countTotal, List<Vod> result) {
        }

        @Override
        public void onGetItemYouMayLikeForDynamicRecmFilmException(Exception e) {
        }

        @Override
        public void onGetItemsForCategoryListSuccess(int countTotal, List<VodCategory> listVodCategory) {
        }

        @Override
        public void onGetItemsForCategoryListException(Exception e) {
        }
    }
    
    /**
     * These BaseActivity hooks do nothing on this screen.
     */
    @Override
    public void getAllProfile(List<MultiProfile> lstResult) {}

    @Override
    public void getAllSubscriber(List<VivacomSubscriber> lstResult) {}

}

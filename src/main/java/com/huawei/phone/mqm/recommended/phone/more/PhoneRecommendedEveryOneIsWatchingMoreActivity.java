/*
 * Shows a paged three-column grid of recommended VODs inside a ScrollView, fetching them through
 * RecommendedController in pages of QUERY_COUNT items. onCreate builds the views and the
 * controller, then issues the first request. RecommendedCallback sends the first response to a
 * handler that either fills the screen or replaces it with a no-data message, and sends later
 * responses to a handler that appends items. Dragging to the bottom of the ScrollView shows a
 * footer and schedules the next page after a short delay; mQueryOffset moves forward before each
 * page and moves back when that page fails. Tapping an item opens the VOD detail screen, and score
 * changes it returns are applied to the grid and handed back to the caller when this screen
 * closes.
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
 * 推荐-everyone is watching 更多列表界面.
 * 
 */
public class PhoneRecommendedEveryOneIsWatchingMoreActivity extends
		BaseActivity {

	private final static String TAG = "PhoneRecommendedEveryOneIsWatchingMoreActivity";

	@InjectView(R.id.gridview)
	private AbsListView mGridView;
	@InjectView(R.id.content_container)
	private RelativeLayout mContentContainer;
	@InjectView(R.id.iv_back)
	private View mViewBack;
	@InjectView(R.id.no_data_or_exception_layout)
	private View mViewNoDataOrExceptionLayout;
	@InjectView(R.id.tv_message)
	private TextView mTextViewMsg;
	@InjectView(R.id.loading_layout)
	private View mLoadingLayout;

	@InjectView(R.id.scroll_view)
	private ScrollView mScrollView;
	/**
	 * Created by the first non-empty page; while it is null nothing has been shown, and
	 * onActivityResultFromVodDetail returns early.
	 */
	private ItemAdapter mItemAdapter;

	// 每次查询个数
	private static final int QUERY_COUNT = 12;
	// 标题
	@InjectView(R.id.tv_title)
	private TextView mTvTitle;
	// 查询偏移量
	private int mQueryOffset = 0;
	/**
	 * True from the moment a load-more is scheduled until its delayed runnable runs. Together with
	 * mExecuteLoading it stops repeated ACTION_MOVE events at the bottom from scheduling more than
	 * one request.
	 */
	private boolean mPendingRequestLoadMore = false;
	/**
	 * Footer inflated once and reused; mLoadMoreLayoutIsAdded records whether it is currently
	 * attached to mContentContainer, so adding and removing stay paired.
	 */
	private LinearLayout mLinearLayoutForLoadMore;
	private boolean mLoadMoreLayoutIsAdded = false;

	// 是否可加载更多数据
	private boolean mCanLoadMore = true;
	/**
	 * True while a controller request is outstanding; request() sets it and every success or
	 * exception handler clears it.
	 */
	private boolean mExecuteLoading = false;

	private RecommendedController mRecommendedController;

	/**
	 * Items shown so far, walked when a detail screen reports new scores; the first successful
	 * page replaces it with the received list.
	 */
	private List<Vod> mResultVodList = new ArrayList<Vod>();
	/**
	 * Vods whose score was changed by a returned detail screen; executeBack sends them to the
	 * caller under EXTRA.
	 */
	private List<Vod> mChangedScoreVodList = new ArrayList<Vod>();

	/**
	 * Runs the delayed load-more request on the main thread; onDestroy empties its queue.
	 */
	private Handler mHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		DebugLog.debug(TAG, "onCreate()");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_recommended_everyoneiswatch_more);

		// initView and initController must run before request(), because request() calls through
		// mRecommendedController.
		initView();
		initController();
		request();
	}

	@Override
	public void onDestroy() {
		DebugLog.debug(TAG, "onDestroy()");
		super.onDestroy();
		// Dropping queued callbacks keeps a scheduled load-more runnable from calling request()
		// after destruction; cancelAllTask then stops outstanding controller work.
		mHandler.removeCallbacksAndMessages(null);
		mPendingRequestLoadMore = false;
		if (null != mRecommendedController) {
			mRecommendedController.cancelAllTask();
		}
	}

	/**
	 * onActivityResult。
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		DebugLog.debug(TAG, "onActivityResult()  requestCode:" + requestCode
				+ ",resultCode:" + resultCode);
		// Only results carrying both ConstantUtil codes, as sent back from the detail screen that
		// goToVodDetail opens, are processed; any other result is only logged.
		if (ConstantUtil.REQUEST_CODE == requestCode
				&& ConstantUtil.RESULT_CODE == resultCode) {
			// 点播详情返回到这里
			onActivityResultFromVodDetail(data);
		} else {
			DebugLog.debug(TAG, "onActivityResult() another Activity...");
		}
	}

	@Override
	public void onBackPressed() {
		DebugLog.info(TAG, "onBackPressed()");
		executeBack();
	}

	/**
	 * Both the back key and the back view end here. The activity always finishes with this class's
	 * RESULT_CODE (108), and the intent carries EXTRA only when at least one score changed.
	 */
	private void executeBack() {
		DebugLog.info(TAG, "executeBack()");
		Intent intent = new Intent();
		if (null == mChangedScoreVodList || mChangedScoreVodList.isEmpty()) {
			DebugLog.info(TAG, "executeBack(), null == vods...");
		} else {
			intent.putExtra(EXTRA, (Serializable) mChangedScoreVodList);
			DebugLog.info(TAG,
					"executeBack(),null != mChangedScoreVodList && !mChangedScoreVodList.isEmpty()");
		}
		setResult(RESULT_CODE, intent);
		finish();
	}

	/**
	 * initView。
	 */
	private void initView() {
		DebugLog.debug(TAG, "initView()");
		mViewBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				executeBack();
			}
		});

		String title = getResources().getString(
				R.string.phone_recommended_item_everyone_is_watching);
		mTvTitle.setText(title);

		// ScrollView和GridView能够同时滑动，但是拖动GridView，ScrollView仍旧固定在onTouch之前，
		// 而不是进行实时的场景变换，而拖动ScrollView时GridView不会跟着变化和滑动
		// 所以，先把GridView放在ScrollView中，然后给ScrollView添加滚动中的监听事件来实现滚动和拖动的时候监听不同的数据同步变化
		mScrollView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				int action = event.getAction();
				if (MotionEvent.ACTION_MOVE == action) {
					// mScrollView滚动高度
					int scrollY = view.getScrollY();
					// 控件的高度
					int height = view.getHeight();
					// 实际的高度
					int scrollViewMeasuredHeight = ((ViewGroup) view)
							.getChildAt(0).getMeasuredHeight();
					// The bottom is reached when the scroll offset plus the visible height covers
					// the child's full height. For example, scrollY 800 with height 1200 against a
					// 2000-pixel child gives 2000 >= 2000 and triggers loading.
					if (scrollY + height >= scrollViewMeasuredHeight) {
						DebugLog.debug(TAG, "onTouch()," + "mExecuteLoading:"
								+ mExecuteLoading + ",mPendingRequestLoadMore:"
								+ mPendingRequestLoadMore);
						if (!mExecuteLoading && !mPendingRequestLoadMore) {
							executeLoadMore();
						}
					}
				}
				// Returning false leaves the event to the ScrollView, so normal scrolling
				// continues.
				return false;
			}
		});
	}

	/**
	 * initController。
	 */
	private void initController() {
		DebugLog.debug(TAG, "initController()");
		// The callback instance holds the first-response flag, so a single controller and a single
		// callback serve the whole activity.
		mRecommendedController = new RecommendedController(this,
				new RecommendedCallback());
	}

	/**
	 * 加载更多。
	 */
	private void executeLoadMore() {
		DebugLog.debug(TAG, "executeLoadMore(),mCanLoadMore:" + mCanLoadMore);
		// Once a short page has arrived, mCanLoadMore is false and further drags to the bottom do
		// nothing.
		if (!mCanLoadMore) {
			return;
		}
		addLoadMoreLayoutToContainer();
		requestLoadMore();
	}

	/**
	 * 将加载更多布局添加到容器。
	 */
	private void addLoadMoreLayoutToContainer() {
		if (null == mLinearLayoutForLoadMore) {
			mLinearLayoutForLoadMore = getLoadMoreLayout();
		}
		// The footer is placed under the grid at the bottom of the container with a 10-pixel top
		// margin. The flag check avoids adding a view that already has a parent, which Android
		// rejects.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.BELOW, R.id.gridview);
		params.topMargin = 10;
		if (!mLoadMoreLayoutIsAdded) {
			mContentContainer.addView(mLinearLayoutForLoadMore, params);
			mLoadMoreLayoutIsAdded = true;
		}
	}

	/**
	 * 将加载更多布局从容器中移除。
	 */
	private void removeLoadMoreLayoutToContainer() {
		// Every response handler calls this, so the footer disappears whether the page arrived or
		// failed.
		if (mLoadMoreLayoutIsAdded) {
			mContentContainer.removeView(mLinearLayoutForLoadMore);
			mLoadMoreLayoutIsAdded = false;
		}
	}

	/**
	 * 重置mResultVodList列表。
	 */
	private void resetResultVodList() {
		DebugLog.debug(TAG, "resetResultVodList()");
		// Called before the first response is handled, whether that response is a success or an
		// exception.
		if (null != mResultVodList) {
			mResultVodList.clear();
		} else {
			mResultVodList = new ArrayList<Vod>();
		}
	}

	private LinearLayout getLoadMoreLayout() {
		return (LinearLayout) getLayoutInflater().inflate(
				R.layout.phone_recommended_item_footer, null);
	}

	/**
	 * 等待加载更多请求。
	 */
	private void requestLoadMore() {
		// The offset moves forward only when the delayed runnable runs, not when it is scheduled.
		// With offset 12, the run sets it to 24 and then requests items from 24 onward.
		long delayMillis = 400L;
		mPendingRequestLoadMore = true;
		Runnable run = new Runnable() {
			@Override
			public void run() {
				mPendingRequestLoadMore = false;
				queryOffsetIncrease();
				request();
			}
		};
		mHandler.postDelayed(run, delayMillis);
	}

	/**
	 * request。
	 */
	private void request() {
		// Marks loading before the call, so the touch listener schedules no further page until a
		// callback clears the flag. Count and offset come from QUERY_COUNT and mQueryOffset; order
		// 4 and asc 0 are passed through unchanged.
		executeLoadingOnChanged(true);
		int count = QUERY_COUNT;
		int offset = mQueryOffset;
		int order = 4;
		int asc = 0;
		DebugLog.debug(TAG,
				"request() is called controller getItemYouMayLikeForDynamicRecmFilm(),count:"
						+ count + ",offset:" + offset);
		mRecommendedController.getItemEveryoneIsWatchingForRecmVodList(count,
				offset, order, asc);
	}

	/**
	 * 加载标记onChanged。
	 * 
	 * @param newValue
	 *            新的值
	 */
	private void executeLoadingOnChanged(boolean newValue) {
		boolean oldValue = mExecuteLoading;
		mExecuteLoading = newValue;
		DebugLog.debug(TAG, "executeLoadingOnChanged() mExecuteLoading-->"
				+ "oldValue:" + oldValue + ",mExecuteLoading-->newValue:"
				+ newValue);
	}

	/**
	 * mQueryOffset增加。
	 */
	private void queryOffsetIncrease() {
		int newValue = mQueryOffset + QUERY_COUNT;
		queryOffSetOnChanged(newValue);
	}

	/**
	 * mQueryOffset减少。
	 */
	private void queryOffsetDecrease() {
		// Rolls back one page after a failed load, clamped at zero. For example, 24 becomes 12,
		// while 0 stays 0 because the first request never advanced the offset.
		if (mQueryOffset - QUERY_COUNT >= 0) {
			int newValue = mQueryOffset - QUERY_COUNT;
			queryOffSetOnChanged(newValue);
		} else {
			int newValue = 0;
			queryOffSetOnChanged(newValue);
		}
	}

	/**
	 * mQueryOffset值改变。
	 * 
	 * @param newValue
	 *            更改后的值
	 */
	private void queryOffSetOnChanged(int newValue) {
		int oldValue = mQueryOffset;
		mQueryOffset = newValue;
		DebugLog.debug(TAG, "queryOffSetOnChanged(), mQueryOffset-->oldValue:"
				+ oldValue + ",mQueryOffset-->newValue:" + newValue);
	}

	/**
	 * onGetItemEveryoneIsWatchingForRecmVodListSuccess
	 * FIRST_CALL回调。
	 * 
	 * @param countTotal
	 *            总条数
	 * @param vodList
	 *            vodList
	 */
	private void onGetItemEveryoneIsWatchingForRecmVodListSuccessFirstCallback(
			int countTotal, List<Vod> vodList) {
		// The initial loading view and the footer are hidden in all three outcomes below.
		mLoadingLayout.setVisibility(View.GONE);
		executeLoadingOnChanged(false);
		removeLoadMoreLayoutToContainer();

		// Countt -1 with a null list is the controller's error marker. The offset rolls back and
		// loading stays allowed, but the grid is replaced by the no-data message.
		if (-1 == countTotal && null == vodList) {
			// 异常的情况
			queryOffsetDecrease();
			mCanLoadMore = true;
			mScrollView.setVisibility(View.GONE);
			mViewNoDataOrExceptionLayout.setVisibility(View.VISIBLE);
			CharSequence msg = getResources().getText(
					R.string.phone_recommended_msg_no_data);
			mTextViewMsg.setText(msg);
		} else if (0 == countTotal || vodList.isEmpty()) {
			mScrollView.setVisibility(View.GONE);
			mViewNoDataOrExceptionLayout.setVisibility(View.VISIBLE);
			CharSequence msg = getResources().getText(
					R.string.phone_recommended_msg_no_data);
			mTextViewMsg.setText(msg);
		} else {
			mScrollView.setVisibility(View.VISIBLE);

			String vodIds = getVodIds(vodList);
			int size = vodList.size();
			DebugLog.debug(TAG,
					"onGetItemEveryoneIsWatchingForRecmVodListSuccessFirstCallback(),size:"
							+ size + "," + vodIds);
			// A full page of 12 items leaves paging on; a page of 7 items ends it.
			mCanLoadMore = size < QUERY_COUNT ? false : true;
			// Normally no adapter exists yet, so the received list becomes both mResultVodList and
			// the adapter's list. If an adapter already exists, the page is appended to both
			// instead.
			if (null == mItemAdapter) {
				mItemAdapter = initItemAdapter();
				mResultVodList = vodList;
				mItemAdapter.setList(mResultVodList);
				mGridView.setAdapter(mItemAdapter);
			} else {
				if (!vodList.isEmpty()) {
					mResultVodList.addAll(vodList);
					mItemAdapter.addItem(vodList);
				}
			}
		}
	}

	/**
	 * onGetItemEveryoneIsWatchingForRecmVodListSuccess
	 * NOT_FIRST_CALL回调。
	 * 
	 * @param countTotal
	 *            总条数
	 * @param vodList
	 *            vodList
	 */
	private void onGetItemEveryoneIsWatchingForRecmVodListSuccessNotFirstCallback(
			int countTotal, List<Vod> vodList) {
		executeLoadingOnChanged(false);
		removeLoadMoreLayoutToContainer();
		// Unlike the first response, a failure here keeps the grid visible and only rolls the
		// offset back, so the next drag to the bottom retries the same page. An empty page stops
		// paging for good.
		if (-1 == countTotal && null == vodList) {
			// 异常的情况
			queryOffsetDecrease();
			mCanLoadMore = true;
		} else if (vodList.isEmpty()) {
			mCanLoadMore = false;
		} else {
			int size = vodList.size();
			DebugLog.debug(TAG,
					"onGetItemEveryoneIsWatchingForRecmVodListSuccessNotFirstCallback(),size:"
							+ size);
			// The same full-page rule as the first response: 12 items keep paging on, and fewer
			// end it.
			mCanLoadMore = size < QUERY_COUNT ? false : true;
			if (null == mItemAdapter) {
				mItemAdapter = initItemAdapter();
				mItemAdapter.setList(vodList);
				mGridView.setAdapter(mItemAdapter);
			} else {
				if (!vodList.isEmpty()) {
					mItemAdapter.addItem(vodList);
				}
			}
		}
	}

	/**
	 * onGetItemEveryoneIsWatchingForRecmVodListException
	 * FIRST_CALL回调。
	 * 
	 * @param e
	 *            Exception
	 */
	private void onGetItemEveryoneIsWatchingForRecmVodListExceptionFirstCallback(
			Exception e) {
		DebugLog.debug(TAG,
				" onGetItemEveryoneIsWatchingForRecmVodListExceptionFirstCallback() e:"
						+ e);
		mLoadingLayout.setVisibility(View.GONE);
		executeLoadingOnChanged(false);
		// Rolls the offset back (clamped at 0) and shows the no-data message in place of the grid.
		queryOffsetDecrease();
		mCanLoadMore = true;
		removeLoadMoreLayoutToContainer();
		mScrollView.setVisibility(View.GONE);
		mViewNoDataOrExceptionLayout.setVisibility(View.VISIBLE);
		CharSequence msg = getResources().getText(
				R.string.phone_recommended_msg_no_data);
		mTextViewMsg.setText(msg);
	}

	/**
	 * onGetItemEveryoneIsWatchingForRecmVodListException
	 * NOT_FIRST_CALL回调。
	 * 
	 * @param e
	 *            异常
	 */
	private void onGetItemEveryoneIsWatchingForRecmVodListExceptionNotFirstCallback(
			Exception e) {
		DebugLog.debug(TAG,
				"onGetItemEveryoneIsWatchingForRecmVodListExceptionNotFirstCallback() e:"
						+ e);
		// Items already loaded stay on screen; only the state needed for a retry is reset.
		executeLoadingOnChanged(false);
		queryOffsetDecrease();
		mCanLoadMore = true;
		removeLoadMoreLayoutToContainer();
	}

	/**
	 * onActivityResultFromVodDetail。
	 * 
	 * @param data
	 *            data
	 */
	private void onActivityResultFromVodDetail(Intent data) {
		DebugLog.debug(TAG, "onActivityResultFromVodDetail()");
		if (null == data) {
			DebugLog.debug(TAG,
					"onActivityResultFromVodDetail() null == data,return");
			return;
		}
		// The detail screen returns parallel lists in which the score at index i belongs to the id
		// at index i, so lists of unequal size are rejected.
		List<String> vodIdList = data
				.getStringArrayListExtra("VOD_ID");
		List<Integer> vodScoreList = data
				.getIntegerArrayListExtra("VOD_SCORE");
		if (null == vodIdList || vodIdList.isEmpty()) {
			DebugLog.debug(TAG,
					"onActivityResultFromVodDetail(), vodIdList is null or empty(),return...");
			return;
		}
		if (null == vodScoreList || vodScoreList.isEmpty()) {
			DebugLog.debug(TAG,
					"onActivityResultFromVodDetail(), vodScoreList is null or empty(),return...");
			return;
		}
		if (vodIdList.size() != vodScoreList.size()) {
			DebugLog.debug(TAG,
					"onActivityResultFromVodDetail(), vodIdList.size() != vodScoreList.size(),return...");
			return;
		}
		DebugLog.debug(TAG, "onActivityResultFromVodDetail(),vodIdList:"
				+ vodIdList + ",vodScoreList:" + vodScoreList);
		if (null == mResultVodList || mResultVodList.isEmpty()) {
			DebugLog.debug(TAG,
					"onActivityResultFromVodDetail(), mResultVodList is null or empty(),return...");
			return;
		}
		if (null == mItemAdapter) {
			DebugLog.debug(TAG,
					"onActivityResultFromVodDetail(), null == mVodGridViewAdapter,return...");
			return;
		}

		// For each shown vod, the first matching id decides. With ids [a, b] and scores [7, 9], a
		// vod b scored 8 is set to 9 and recorded in mChangedScoreVodList, while a vod b already
		// at 9 is left out. Vods with a null or empty id are skipped.
		for (Vod vod : mResultVodList) {
			if (null == vod || TextUtils.isEmpty(vod.getId())) {
				continue;
			}
			String newVodId = vod.getId();
			int newAverageScore = vod.getAverageScore();
			for (int i = 0; i < vodIdList.size(); i++) {
				String id = vodIdList.get(i);
				Integer score = vodScoreList.get(i);
				if (newVodId.equals(id)) {
					DebugLog.debug(TAG,
							"onActivityResultFromVodDetail(), newVodId.equals(id),"
									+ "newVodId:" + newVodId + ",id:" + id
									+ ",newAverageScore:" + newAverageScore
									+ ",score:" + score);
					if (newAverageScore != score) {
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

		// A single redraw after all updates shows the new scores in the grid.
		mItemAdapter.notifyDataSetChanged();
	}

	/**
	 * 获取相关vodId。
	 * 
	 * @param list
	 *            相关vodId
	 * 
	 * @return 相关vodId
	 */
	private String getVodIds(List<Vod> list) {
		// Builds a log string only, for example ids:[a,b,] with a trailing comma; null entries are
		// skipped and a null list gives ids:[].
		StringBuilder sb = new StringBuilder();
		sb.append("ids:[");
		if (null != list) {
			for (Vod vod : list) {
				if (null != vod) {
					String id = vod.getId();
					sb.append(id + ",");
				}
			}
		}
		sb.append("]");
		return sb.toString();
	}

	/**
	 * 初始化mItemAdapter。
	 * 
	 * @return ItemAdapter
	 */
	private ItemAdapter initItemAdapter() {
		// The grid is laid out in three columns, and clicks reach goToVodDetail only for non-null
		// vods.
		int columnCount = 3;
		ItemAdapter itemAdapter = new ItemAdapter(
				PhoneRecommendedEveryOneIsWatchingMoreActivity.this,
				mGridView, columnCount,

				new ItemAdapterListener() {
					@Override
					public void onItemClick(Vod vod, int postion) {
						if (null == vod) {
							DebugLog.debug(
									TAG,
									"initItemAdapter() onItemClick() null == vod");
						} else {
							goToVodDetail(vod);
						}
					}
				});
		itemAdapter.setAddNullData(false);
		return itemAdapter;
	}

	/**
	 * Binds Vod items into grid cells on top of GridViewAdapter, which supplies list and
	 * isNeedResetConvertView; clicks are forwarded to an ItemAdapterListener.
	 */
	private class ItemAdapter extends GridViewAdapter<Vod> {

		/**
		 * Caches a cell's child views in the view tag, so a reused cell skips findViewById.
		 */
		private class ViewHolder {
			RelativeLayout mainLayout;
			private ImageView vodIcon;
			private TextView vodName;
			private ImageView hdPoster;
			private TextView vodStore;
		}

		private Context context;

		private ItemAdapterListener listener;

		@Override
		protected Vod getFakedData() {
			Vod vod = new Vod();
			vod.setId("null");
			return null;
		}

		public ItemAdapter(Context context, AbsListView mGridView,
				int rankColNum, ItemAdapterListener listener) {
			super(context, mGridView, rankColNum);
			this.context = context;
			this.listener = listener;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			final ViewHolder holder;
			// A new cell is inflated only when the base class reports that convertView cannot be
			// reused; otherwise the holder comes back from the tag.
			if (isNeedResetConvertView(convertView)) {
				holder = new ViewHolder();
				View view = LayoutInflater
						.from(context)
						.inflate(
								R.layout.list_item_phone_recommended_everyoneiswatch_more,
								parent, false);
				holder.mainLayout = (RelativeLayout) view
						.findViewById(R.id.main_layout);
				holder.vodIcon = (ImageView) view.findViewById(R.id.iv_icon);
				holder.vodName = (TextView) view
						.findViewById(R.id.tv_poster_name);
				holder.hdPoster = (ImageView) view.findViewById(R.id.hd_poster);
				holder.vodStore = (TextView) view.findViewById(R.id.tv_vod_store);
				view.setTag(holder);
				convertView = view;
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			if (null == list || list.isEmpty()) {
				convertView.setVisibility(View.GONE);
			} else {
				Vod vod = list.get(position);
				// A null item, or one whose id is the string "null", is drawn INVISIBLE, so it
				// keeps its grid cell but shows nothing.
				if (null == vod || "null".equals(vod.getId())) {
					convertView.setVisibility(View.INVISIBLE);
				} else {
					convertView.setVisibility(View.VISIBLE);

					getHd(vod, holder);
					holder.vodName.setText(vod.getName());
					String totalScrot = ScoreUtil.scoreFormat(vod.getAverageScore());
					holder.vodStore.setText(totalScrot);
					// Both branches set the icon, passing a null URL with the same placeholder
					// drawable when the vod has no poster.
					if (vod.getPicture() != null
							&& vod.getPicture().getPoster() != null) {
						String mUrl = vod.getPicture().getPosterOfSize(
								Picture.PictureSize.S);
						UrlImageViewHelper.setUrlDrawable(holder.vodIcon, mUrl,
								R.drawable.bg_vod_poster);
					} else {
						UrlImageViewHelper.setUrlDrawable(holder.vodIcon, null, R.drawable.bg_vod_poster);
					}

					// The click listener is bound again on each bind, so a recycled cell reports
					// its current position.
					setLayoutClick(holder.mainLayout, position);
				}
			}
			return convertView;
		}

		/**
		 * 设置条目的点击事件。
		 * 
		 * @param layout
		 *            main_layout
		 * 
		 * @param position
		 *            hold.position
		 */
		private void setLayoutClick(View layout, final int position) {
			layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A click that DealSecondClickUtil.isFastDoubleClick(800L) flags is dropped,
					// so a quick second tap does not open the detail screen twice. The item is
					// read from list when the click happens.
					boolean flag = DealSecondClickUtil
							.isFastDoubleClick(800L);
					if (!flag) {
						Vod vod = (Vod) list.get(position);
						if (null != listener) {
							listener.onItemClick(vod, position);
						}
					}
				}
			});
		}
		
		/**
		 * Only the first media file's definition is checked. With no media files the value stays
		 * -1 and the badge is hidden; INVISIBLE rather than GONE keeps the cell layout unchanged.
		 */
		private void getHd(Vod vod,ViewHolder holder){
			List<VodMediaFile> media = vod.getMediaFiles();
			int defini=-1;
			if(media!=null&&!media.isEmpty()){
				defini=vod.getMediaFiles().get(0).getDefinition();
			}
			if(1 == defini){//1表示清晰度为高清
			holder.hdPoster.setVisibility(View.VISIBLE);
			}else{
			holder.hdPoster.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Implemented in initItemAdapter; receives the tapped vod and its grid position.
	 */
	interface ItemAdapterListener {
		void onItemClick(Vod vod, int position);
	}

	/**
	 * 推荐MVC回调。
	 * 
	 */
	private class RecommendedCallback implements RecommendedCallbackInterface {

		/**
		 * Cleared by the first response of either kind, success or exception. That response also
		 * resets mResultVodList and gets the full-screen handling; every later response only
		 * appends items or rolls back the offset.
		 */
		private boolean isFirstSendRequest = true;

		/**
		 * Callbacks for other recommendation queries are not used by this screen and do nothing.
		 */
		@Override
		public void onGetItemsForCategoryListSuccess(int countTotal,
				List<VodCategory> listVodCategory) {
		}

		@Override
		public void onGetItemsForCategoryListException(Exception e) {
		}

		@Override
		public void onGetSubItemForVodListSuccess(int countTotal, List<Vod> vodList) {
		}

		@Override
		public void onGetSubItemForVodListException(Exception e) {
		}

		@Override
		public void onGetPosterForRecmVodListSuccess(int totalCount, List<Vod> vods) {
		}

		@Override
		public void onGetPosterForRecmVodListException(Exception e) {
		}

		@Override
		public void onGetItemEveryoneIsWatchingForRecmVodListSuccess(
				int countTotal, List<Vod> vodList) {
			DebugLog.debug(TAG,
					new StringBuilder()
							.append("$RecommendedCallback onGetItemEveryoneIsWatch"
									+ "ingForRecmVodListSuccess() countTotal:")
							.append(countTotal).append(",null == vodList:")
							.append(null == vodList)
							.append(",isFirstSendRequest:")
							.append(isFirstSendRequest).toString());
			if (isFirstSendRequest) {
				isFirstSendRequest = false;
				resetResultVodList();
				onGetItemEveryoneIsWatchingForRecmVodListSuccessFirstCallback(
						countTotal, vodList);
				return;
			}
			onGetItemEveryoneIsWatchingForRecmVodListSuccessNotFirstCallback(
					countTotal, vodList);

		}

		@Override
		public void onGetItemEveryoneIsWatchingForRecmVodListException(
				Exception e) {
			DebugLog.debug(TAG,
					"$RecommendedCallback onGetItemEveryoneIsWatchingForRecmVodListException(),"
							+ "isFirstSendRequest:" + isFirstSendRequest
							+ ",e:" + e);
			if (isFirstSendRequest) {
				isFirstSendRequest = false;
				resetResultVodList();
				onGetItemEveryoneIsWatchingForRecmVodListExceptionFirstCallback(e);
				return;
			}
			onGetItemEveryoneIsWatchingForRecmVodListExceptionNotFirstCallback(e);
		}

		@Override
		public void onGetItemYouMayLikeForDynamicRecmFilmSuccess(int countTotal,
				List<Vod> vodList) {
		}

		@Override
		public void onGetItemYouMayLikeForDynamicRecmFilmException(Exception e) {
		}

	}

	/**
	 * 跳转到点播详情界面。
	 * 
	 * @param vod
	 *            vod
	 */
	private void goToVodDetail(Vod vod) {
		DebugLog.debug(TAG, "goToVodDetail() null == vod:" + (vod == null));
		if (vod != null) {
			Intent intent = new Intent(PhoneRecommendedEveryOneIsWatchingMoreActivity.this,
					PhoneVodDetailActivity.class);
			// Opened for a result with ConstantUtil.REQUEST_CODE, which onActivityResult matches;
			// the vod travels serialized under the key mvod.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			Bundle bundle = new Bundle();
			bundle.putSerializable("mvod", vod);
			intent.putExtras(bundle);
			startActivityForResult(intent,
					ConstantUtil.REQUEST_CODE);
		}
	}

	/**
	 * BaseActivity hooks left empty, because this screen uses no subscriber or profile lists.
	 */
	@Override
	public void getAllSubscriber(List<VivacomSubscriber> listSubscriber) {
	}

	@Override
	public void getAllProfile(List<MultiProfile> listProfile) {
	}

	/**
	 * 返回给原界面的评分变化数据的键。
	 */
	public static final String EXTRA = "EXTRA";

	/**
	 * 该界面被调用起的请求码。
	 */

	public static final int REQUEST_CODE = 107;

	/**
	 * 该界面finish的结果码。
	 */
	public static final int RESULT_CODE = 108;

}

/*
 * Shows a tablet channel list beside the program list of whichever channel is selected, and lets
 * the user open, play or set reminders for those programs. initDate takes the channel lists and
 * playbill maps from TableLiveData, and it must run before onViewCreated because init reads them.
 * onViewCreated creates the controllers before init, since init selects the first channel and that
 * may start a playbill query. Selecting a channel shows playbills already in mPlayBillListMap or
 * queries them for the current time window. onQueryPlaybillListSuccess filters the reply and
 * stores it back into the same map. Reminder changes report back to this fragment, which then
 * reloads reminders so the program rows redraw.
 */
package com.huawei.phone.mqm.live.tablet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.more.reminder.ComboReminder;
import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.controller.tv.PadPlayBillBoxing;
import com.huawei.ott.controller.tv.PlayBillTime;
import com.huawei.ott.controller.tv.PlaybillController;
import com.huawei.ott.controller.tv.ReminderController;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.RollMessage;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.ViewHandler;
import com.huawei.phone.mqm.live.AutoListView;
import com.huawei.phone.mqm.live.boxing.PlayBillBoxing;
import com.huawei.phone.mqm.live.controllers.TvCallBacks;
import com.huawei.phone.mqm.live.controllers.TvControllerMaker;
import com.huawei.phone.mqm.live.controllers.TvControllerType;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.huawei.phone.mqm.utils.GuestUserUtil;
import com.huawei.phone.mqm.utils.GuideConstant;
import com.huawei.phone.mqm.utils.GuidePopupWindow;
import com.huawei.phone.mqm.utils.GuideSharedPreferenceUtil;
import com.huawei.phone.mqm.utils.ViewUtils;
import com.cylara.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import roboguice.inject.InjectView;

/**
 * Serves as the callback target for both the playbill and the reminder controller, so every query
 * result arrives in the methods below.
 */
public class TabletChannelListFragment extends TableFragment implements
		TvCallBacks.ReminderCallback, TvCallBacks.PlayBillCallBack {
	private static final String TAG = "TabletChannelListFragment";

	/**
	 * The what code of the delayed guide message; onDestroyView removes it so the popup cannot
	 * fire after the view is gone.
	 */
	public static final int HELP_REMIND = 256;
	@InjectView(R.id.channel_list)
	private AutoListView channelListView;
	@InjectView(R.id.playbill_list)
	private ListView playbillListView;
	@InjectView(R.id.tv_nodata)
	private LinearLayout noData;
	@InjectView(R.id.nodata_txt)
	private TextView nodataTxt;
	@InjectView(R.id.pb_loading)
	private RelativeLayout progressBar;

	/**
	 * Supplied by the owner through initDate; loadListener forwards paging requests and the
	 * completion check to it.
	 */
	private AutoListView.OnLoadListener mOnLoadListener;
	private List<Channel> mChannelList;
	private List<Channel> mFavChannelList;
	private List<Channel> mLockChannelList;
	/**
	 * Maps a channel id to its filtered playbills. The query callback fills it, and channel
	 * selection and program clicks read it.
	 */
	private Map<String, List<PlayBill>> mPlayBillListMap;
	/**
	 * Maps a channel id to a PlayBillTime whose position scrolls the program list when that
	 * channel is shown.
	 */
	private Map<String, PlayBillTime> mNowPlayBilArray;
	private Channel mSelectChannel;
	/**
	 * The window set by selectTime; it stays null until that is called. mBeginTime is also
	 * compared against each reply to discard stale results.
	 */
	private String mBeginTime;
	private String mEndTime;
	private TabletChannelListChannelAdapter mChannelListChannelAdapter;
	private TabletChannelPlayBillLAdapter playbillsAdapter;
	private TabletChannelFragment.ILiveTVCallback mLiveTVCallback;

	private ReminderController mReminderController;
	private PlaybillController playbillController;
	/**
	 * Ignores the message contents and only shows the guide; init posts it once, one second after
	 * setup.
	 */
	private ViewHandler viewHandler = new ViewHandler() {
		@Override
		public void handleMessage(Message msg) {
			guideView();
		};
	};
	/**
	 * The first visible channel row, written by loadListener; onDestroyView copies it into
	 * TabletChannelFragment.gridPos.
	 */
	private int scrollToPos = 0;

	/**
	 * The popup is shown only while the stored flag read for guide HELP_REMIND is false.
	 */
	private void guideView() {
		// The stored flag is keyed by the string form of the guide layout returned for
		// HELP_REMIND.
		boolean isShow = GuideSharedPreferenceUtil.getInstance()
				.getGuideSharedPre(String.valueOf(GuidePopupWindow.getGuideLayout(GuideConstant.HELP_REMIND)));
		if (!isShow) {
			GuidePopupWindow guidePopupWindow = new GuidePopupWindow(
					getActivity(), GuideConstant.HELP_REMIND);
			guidePopupWindow.showPopupWindow();
		}

	}

	@Override
	public void initDate(TableLiveData liveData) {
		this.mChannelList = liveData.getChannelList();
		this.mFavChannelList = liveData.getFavChannelList();
		this.mLockChannelList = liveData.getLockChannelList();
		this.mPlayBillListMap = liveData.getPlayBillListMap();
		this.mNowPlayBilArray = liveData.getNowPlayBilArray();
		this.mOnLoadListener = liveData.getOnLoadListener();
		this.mLiveTVCallback = liveData.getLiveTVCallback();
		DebugLog.debug(TAG, "changeView------initDate mChannelList: "
				+ mChannelList);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View layout = inflater.inflate(R.layout.tablet_channel_list_fragment,
				container, false);
		return layout;

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		makeControllers(); // 初始化Controllers

		init(); // 这里做控件的初始化和赋值

	}

	/**
	 * 初始化界面，包括频道和节目列表
	 */
	private void init() {
		DebugLog.debug(TAG,
				"changeView------TabletChannelListFragment initChannelsView ");
		nodataTxt.setText(getActivity().getString(R.string.no_data_found));
		// Hides the no-data view until a selected channel turns out to have no programs.
		ViewUtils.setInvisible(noData, true);
		mChannelListChannelAdapter = new TabletChannelListChannelAdapter(
				getActivity(), this.mLiveTVCallback);
		mChannelListChannelAdapter.initData(mChannelList, mFavChannelList,
				mLockChannelList);
		channelListView.onLoadComplete();
		channelListView.setOnLoadListener(loadListener);
		channelListView.setAdapter(mChannelListChannelAdapter);
		channelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Guest users get a dialog instead, and the selection stays unchanged.
				if (SessionService.getInstance().getSession().isGuestUser()) {
					GuestUserUtil.showGuestUserDialog(getActivity());
					return;
				}
				// Clicking the row that is already selected does nothing, which avoids a repeated
				// fetch.
				if (position == mChannelListChannelAdapter
						.getCurrentPosition()) {
					return;
				}
				mChannelListChannelAdapter.setCurrentPosition(position);
				mSelectChannel = mChannelListChannelAdapter.getSelectChannel();
				setSelectChannel(mSelectChannel);
				if (mLiveTVCallback != null) { // 通知选中频道
					mLiveTVCallback.selectChannel(mSelectChannel);
				}
			}
		});
		playbillsAdapter = new TabletChannelPlayBillLAdapter(getActivity(),
				itemCallback);
		playbillListView.setAdapter(playbillsAdapter);
		playbillListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				Channel channel = mChannelListChannelAdapter.getSelectChannel();
				List<PlayBill> playBills = mPlayBillListMap.get(channel
						.getId());
				// Ignores the click when the selected channel has no cached playbills or the
				// position lies past the cached list.
				if (playBills == null || playBills.size() <= position) {
					return;
				}
				PlayBill playBill = playBills.get(position);
				PlayBillBoxing playBillBoxing = new PlayBillBoxing(playBill);
				// Opens the detail screen only for programs that are not expired, or for TVOD
				// programs at any time.
				if (!playBillBoxing.isExpired() || playBill.isPlayBillTvod()) {

					Intent intent = new Intent(getActivity(),
							TabletItemDetailActivity.class);
					intent.putExtra("playBill", (Parcelable) playBill);
					intent.putExtra("channel", (Parcelable) channel);
					getActivity().startActivity(intent);
				}

			}
		});
		// Selects the first channel by default, which loads or fetches its playbills.
		mChannelListChannelAdapter.setCurrentPosition(0);
		setSelectChannel(mChannelListChannelAdapter.getSelectChannel());
		viewHandler.sendEmptyMessageDelayed(HELP_REMIND, 1000);
		// With pos 0 the list stays at the top; otherwise row pos + 1 is selected, so pos 5
		// selects row 6.
		if (TabletChannelFragment.pos != 0) {
			channelListView.setSelection(TabletChannelFragment.pos + 1);
		}

	}

	/**
	 * Uses cached playbills when the map holds an entry for the channel; otherwise it clears the
	 * program list and starts a query. A null channel only clears mSelectChannel.
	 */
	private void setSelectChannel(Channel channel) {
		mSelectChannel = channel;
		if (mSelectChannel == null) {
			return;
		}
		ViewUtils.setGone(noData, true);
		List<PlayBill> playBills = mPlayBillListMap.get(mSelectChannel.getId());
		if (playBills != null) {
			// A cached but empty list shows the no-data view; a non-empty one hides it.
			ViewUtils.setGone(noData, !playBills.isEmpty());
			playbillsAdapter.updatePlayBillList(playBills, mSelectChannel);
			PlayBillTime playBillTime = mNowPlayBilArray.get(channel.getId());
			if (playBillTime != null) {
				playbillListView.setSelection(playBillTime.getPosition());
			}
		} else {
			playbillsAdapter.updatePlayBillList(null,
					mSelectChannel);
			// Only reached when the map holds no entry for the channel, so each channel is queried
			// once until a reply is cached.
			fetchPlayBills(mSelectChannel);
		}
	}

	public Channel getSelectedChannel() {
		return mSelectChannel;
	}

	private AutoListView.OnLoadListener loadListener = new AutoListView.OnLoadListener() {

		@Override
		public void onScrollStateChanged(int scrollState, int firstVisibleItem) {

			scrollToPos = firstVisibleItem;

		}

		@Override
		public void onLoad() {

			if (null != mOnLoadListener) {

				mOnLoadListener.onLoad();
			}
		}

		@Override
		public boolean isAllLoadComplete() {

			// Reports false when the owner gave no listener.
			boolean allLoaded = false;

			if (mOnLoadListener != null) {
				allLoaded = mOnLoadListener.isAllLoadComplete();

			}

			return allLoaded;
		}
	};

	@Override
	public void onResume() {

		super.onResume();
		// Reloads reminders on every resume; the result arrives in getRemindersSucceed.
		mReminderController.getAllRemindersFromCache();

	}

	private void makeControllers() {

		// Passes this fragment as the callback, so replies from both controllers come back here.
		final Context context = getActivity();
		playbillController = (PlaybillController) TvControllerMaker
				.makeController(TvControllerType.CONTROLLER_PLAYBILL, context,
						this);
		mReminderController = (ReminderController) TvControllerMaker
				.makeController(TvControllerType.CONTROLLER_REMINDER, context,
						this);
	}

	// channel为空时，需要过滤
	private void fetchPlayBills(Channel channel) {

		// A null channel starts nothing and leaves the progress bar as it was.
		if (channel != null) {
			ViewUtils.setGone(progressBar, false);
			ViewUtils.setGone(noData, true);
			// Cancels any query still running, so a reply for an older channel cannot land after
			// the new request.
			playbillController.cancelAllTask();
			// Channels for which isIstTod is false are queried with 0 as the fifth argument, the
			// others with 2; the rest of the request is the same.
			if (!channel.isIstTod()) {
				playbillController.queryPlaybillListPad(channel.getId(), null,
						mBeginTime, mEndTime, 0, 0);
			} else {
				playbillController.queryPlaybillListPad(channel.getId(), null,
						mBeginTime, mEndTime, 2, 0);
			}
		}
	}

	// Callback

	@Override
	public void onSubmitDeviceInfoSuccess() {

	}

	@Override
	public void onSubmitDeviceInfoFailed(ErrorStringNode errorStringNode) {

	}

	@Override
	public void onGetMsgTaskSuccess(RollMessage rollMessage) {

	}

	@Override
	public void onDeleteReminderSuccess() {

		// Reloads reminders so the deleted reminder disappears from the program rows.
		mReminderController.getAllRemindersFromCache();

	}

	@Override
	public void onDeleteReminderFailed(ErrorStringNode errorStringNode) {

		// Hides the progress bar shown by the delete path and reports the error.
		ViewUtils.setGone(progressBar, true);
		DialogUtil.showErrorDialog(getActivity(), errorStringNode);
	}

	@Override
	public void onCheckReminderSuccess(boolean havereminder) {

	}

	@Override
	public void onAddReminderSuccess() {

		// Reloads reminders so the new reminder appears in the program rows.
		mReminderController.getAllRemindersFromCache();

	}

	@Override
	public void onAddReminderFailed(ErrorStringNode errorStringNode) {

		ViewUtils.setInvisible(progressBar, true);
		DialogUtil.showErrorDialog(getActivity(), errorStringNode);
	}

	@Override
	public void getRemindersSucceed(List<ComboReminder> reminders) {

		// The adapter is null if reminders arrive before init has created it.
		if (playbillsAdapter != null) {
			playbillsAdapter.setReminders(reminders);
		}
		ViewUtils.setGone(progressBar, true);

	}

	@Override
	public void onQueryPlaybillListSuccess(List<PlayBill> playbillList,
			PlayBillTime playBillTime, String beginTime, String channelId) {

		// Drops replies for another begin time or channel. For example, a reply for channel A that
		// arrives after the user switched to channel B is ignored.
		if (!beginTime.equals(mBeginTime) || this.mSelectChannel == null
				|| !channelId.equals(mSelectChannel.getId())) {
			return;
		}
		ViewUtils.setGone(progressBar, true);
		List<PlayBill> playBills = new ArrayList<PlayBill>();
		if (playbillList != null) {
			for (PlayBill playBill : playbillList) {
				PadPlayBillBoxing playBillBoxing = new PadPlayBillBoxing(
						playBill);
				playBillBoxing.setCurrentTime(NtpTimeService.queryNtpTime());
				// Skips entries with id "-1", and skips non-TVOD programs whose compareToNow
				// against NTP time returns -1; TVOD programs are kept either way.
				if (("-1".equals(playBill.getId())
						|| (!playBill.isPlayBillTvod())
						&& -1 == playBillBoxing.compareToNow())) {
					continue;
				}
				playBills.add(playBill);
			}

		}
		// Only a non-empty result is cached, so an empty reply leaves no map entry and the channel
		// is queried again the next time it is selected.
		if (!playBills.isEmpty()) {
			// Logs the size of the unfiltered reply, not the filtered list.
			DebugLog.debug(TAG, "changeView------playBills " + playbillList.size());
			if (playBillTime != null) {
				mNowPlayBilArray.put(channelId, playBillTime);
				playbillListView.setSelection(playBillTime.getPosition());
			}
			mPlayBillListMap.put(channelId, playBills);
			playbillsAdapter.updatePlayBillList(playBills, mSelectChannel);
		} else {
			ViewUtils.setGone(noData, false);
		}

	}

	@Override
	public void onQueryPlaybillListSuccess(List<PlayBill> playbillList) {

		DebugLog.debug(TAG, "changeView------playbillList " + playbillList.size());

	}

	@Override
	public void onQueryCurrentPlaybillListSuccess(List<PlayBill> playbillList) {

		DebugLog.debug(TAG, "changeView------playbillList " + playbillList.size());

	}

	@Override
	public void onQueryPlayBillContext(Map<String, List<PlayBill>> cpMapArray) {
	}

	@Override
	public void onException(int action) {

		ViewUtils.setGone(progressBar, true);
		// Shows no-data only when nothing is cached for the selected channel, so a cached list
		// stays visible after a failed refresh.
		if (mSelectChannel != null
				&& mPlayBillListMap.get(mSelectChannel.getId()) == null) {
			ViewUtils.setGone(noData, false);
		}
		DebugLog.debug(TAG, "changeView------onException ");

	}

	@Override
	public void onQueryAllChannelSucessUI(int currentPage, boolean isadapter,
			List<Channel> channelList) {
		// When isadapter is false, the selection resets to the first channel and its playbills are
		// loaded; otherwise the adapter only redraws the appended page.
		if (!isadapter) {
			mChannelListChannelAdapter.setCurrentPosition(0);
			setSelectChannel(mChannelListChannelAdapter.getSelectChannel());
		}
		channelListView.onLoadComplete();
		mChannelListChannelAdapter.notifyDataSetChanged();

	}

	@Override
	public void onQueryFavoriteChannelsSuccessUI(List<Channel> list) {

		mChannelListChannelAdapter.setFavorList(list);

	}

	@Override
	public void onQueryLockChannelsSucceedUI(List<Channel> listChannel) {

		mChannelListChannelAdapter.setLockList(listChannel);

	}

	
	@Override
	public void onDestroyView() {
		viewHandler.removeMessages(HELP_REMIND);
		// When no scroll was recorded, the previous position from TabletChannelFragment.pos is
		// kept.
		TabletChannelFragment.gridPos = scrollToPos == 0 ?  TabletChannelFragment.pos : scrollToPos;
		super.onDestroyView();
	}

	@Override
	public void resetUI() {
		// Clears the selection, then the null channel is passed to the program adapter with an
		// empty list.
		mSelectChannel = null;
		if (channelListView != null) {
			channelListView.onLoadComplete();
		}

		if (mChannelListChannelAdapter != null) {

			mChannelListChannelAdapter.notifyDataSetChanged();
		}
		if (playbillsAdapter != null) {
			playbillsAdapter.updatePlayBillList(null, mSelectChannel);
		}

	}

	/**
	 * 选择某个时间，获取playbill
	 * @param beginTime 开始时间
	 * @param endTime 结束时间
	 */
	@Override
	public void selectTime(String beginTime, String endTime) {
		// The window is stored even when the view is not ready, so the next fetch uses it.
		this.mBeginTime = beginTime;
		this.mEndTime = endTime;

		// Fetches only after the view and controllers exist; before that, init's own selection
		// triggers the fetch.
		if (mSelectChannel != null && playbillController != null && progressBar != null) {
			fetchPlayBills(mSelectChannel);
		}
		// Empties the program list while the new query runs; the success callback fills it again.
		if (playbillsAdapter != null) {
			playbillsAdapter.updatePlayBillList(null, mSelectChannel);
		}
	}

	@Override
	public void setCurrentPosition(int currentPosition) {
	}

	private TabletChannelPlayBillLAdapter.IItemCallback itemCallback = new TabletChannelPlayBillLAdapter.IItemCallback() {

		@Override
		public void gotoPlay(PlayBill playbill) {

			if (mLiveTVCallback != null) {

				// Plays the program on the channel currently selected in this fragment.
				mLiveTVCallback.onPlay(mSelectChannel, playbill);

			}

		}

		@Override
		public void reminder(PlayBill playbill, boolean isDelete) {
			PlayBillBoxing playBillBoxing = new PlayBillBoxing(playbill);
			if (isDelete) {
				// Deleting shows the progress bar here, while adding passes the bar to the boxing
				// helper to manage.
				ViewUtils.setInvisible(progressBar, false);
				playBillBoxing.deleteReminder(getActivity(),
						TabletChannelListFragment.this);
			} else {
				playBillBoxing.addReminder(getActivity(),
						TabletChannelListFragment.this, progressBar);
			}

		}
	};

	@Override
	public void checkNoData(boolean isEmpty) {
		if (channelListView != null) {
			// An empty state hides the whole channel list rather than showing the no-data view.
			channelListView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
		}
	}

	AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			scrollToPos = firstVisibleItem;

		}
	};
}

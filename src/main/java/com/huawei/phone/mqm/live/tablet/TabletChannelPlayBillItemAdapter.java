/*
 * Drives one channel's horizontal program strip inside a row of the tablet channel guide. addData
 * binds the adapter to a channel and a time window. If the shared map has no list for that channel
 * and loading is allowed, it asks the playbill controller for one. The success callback removes
 * entries with id "-1" and finished non-TVOD programs, stores the list and the current program in
 * the shared maps, and redraws only if the adapter is still bound to that channel and window.
 * getView colours each program by whether it is past, current or future, and shows a progress bar
 * on the one playing now. addData must come before getCount, getItem or notifyDataSetChanged,
 * since all three read mChannel.
 */
package com.huawei.phone.mqm.live.tablet;

import com.huawei.phone.mqm.recommended.ui.util.HorizontalListView;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.controller.tv.PadPlayBillBoxing;
import com.huawei.ott.controller.tv.PlayBillTime;
import com.huawei.ott.controller.tv.PlaybillController;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.live.controllers.TvCallBacks;
import com.huawei.phone.mqm.live.controllers.TvControllerMaker;
import com.huawei.phone.mqm.live.controllers.TvControllerType;
import com.huawei.phone.mqm.player.view.HProgressSeekBar;
import com.huawei.phone.mqm.utils.DealSecondClickUtil;
import com.huawei.phone.mqm.utils.GuestUserUtil;
import com.cylara.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Playbill row of a single channel
 * 
 */
public class TabletChannelPlayBillItemAdapter extends BaseAdapter {
	public static final String TAG = "TabletChannelPlayBillItemAdapter";

	private Context context;
	private TabletChannelFragment.ILiveTVCallback tvCallback;
	private LayoutInflater inflater;
	private PlaybillController playbillController;
	private HorizontalListView listView;
	private Channel mChannel;
	/**
	 * This is the same map instance held by the outer adapter and by every other strip, so a list
	 * stored here is visible to all rows.
	 */
	private Map<String, List<PlayBill>> mChannelPlaybillMap = null;
	private String beginTime;
	private View noDataLayout;
	/**
	 * Maps a channel id to its current program, which sets the selected index and the progress
	 * bar.
	 */
	private Map<String, PlayBillTime> mNowPlayBill;

	public TabletChannelPlayBillItemAdapter(final Context context,HorizontalListView listView,
			Map<String, List<PlayBill>> mChannelPlaybillMap,Map<String, PlayBillTime> mNowPlayBill,
			TabletChannelFragment.ILiveTVCallback callback) {
		super();
		this.context = context;
		this.listView = listView;
		this.mChannelPlaybillMap = mChannelPlaybillMap;
		this.tvCallback = callback;
		this.inflater = LayoutInflater.from(context);
		playbillController = (PlaybillController) TvControllerMaker.makeController(TvControllerType.CONTROLLER_PLAYBILL,
				this.context, playBillCallBack);
		this.listView.setOnItemClickListener(onItemClickListener);
		this.mNowPlayBill = mNowPlayBill;
	}
	
	public void setNoDataTextView(View noDataLayout){
		this.noDataLayout = noDataLayout;
	}
	@Override
	public int getCount() {
		List<PlayBill> playBillList = mChannelPlaybillMap.get(mChannel.getId());
		// Returns 0 while no list is stored, so a strip whose request is still pending shows no
		// items.
		return playBillList == null ? 0 : playBillList.size();
	}

	@Override
	public Object getItem(int position) {
		Object object = null;
		List<PlayBill> playBillList = mChannelPlaybillMap.get(mChannel.getId());
		if (playBillList != null) {
			int count = playBillList.size();
			// An out-of-range position yields null, and getView then returns the convertView
			// untouched.
			if (position < count) {
				object = playBillList.get(position);
			}
		}
		return object;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	public void addData(Channel channel, String beginTime, String endTime, boolean isNeedNotify, boolean isLoad) {
		this.mChannel = channel;
		this.beginTime = beginTime;
		// The cache of boxed programs is cleared because a recycled adapter may now be bound to a
		// different channel.
		sparseArray.clear();
		List<PlayBill> playBillList = mChannelPlaybillMap.get(mChannel.getId());
		if (playBillList == null) {
			// A missing list means the request is still pending. The strip stays INVISIBLE,
			// keeping its layout space, and the no-program text stays hidden until a result
			// arrives.
			listView.setVisibility(View.INVISIBLE);
			if (noDataLayout != null) {
				noDataLayout.setVisibility(View.GONE);
			}
			if (isLoad) {
				DebugLog.debug(TAG, "getPlayBill() -->0 channelID:" + channel.getId()+",isLoad:"+isLoad);
				getPlayBill(beginTime, endTime);
			}
		} else {
			// An empty list means the request returned nothing usable, so the no-program text is
			// shown instead.
			if (playBillList.isEmpty()) {
				listView.setVisibility(View.INVISIBLE);
				if (noDataLayout != null) {
					noDataLayout.setVisibility(View.VISIBLE);
				}
			} else {
				if (isNeedNotify) {
					listView.reset();
				}
				if (noDataLayout != null) {
					noDataLayout.setVisibility(View.GONE);
				}
				listView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void notifyDataSetChanged() {
		DebugLog.debug(TAG , "Time_KPI getPlayBill() --> 0 UI channelID=" + mChannel.getId());
		List<PlayBill> playBillList = mChannelPlaybillMap.get(mChannel.getId());
		if (playBillList == null || playBillList.isEmpty()) {
			if (playBillList != null && playBillList.isEmpty()) {
				if (noDataLayout != null) {
					noDataLayout.setVisibility(View.VISIBLE);
				}
			}
			listView.setVisibility(View.INVISIBLE);
		} else {
			if (noDataLayout != null) {
				noDataLayout.setVisibility(View.GONE);
			}
			listView.setVisibility(View.VISIBLE);
			// Sets the selection before super, so the redraw already uses the current program
			// index.
			setLiveViewSelect();
			super.notifyDataSetChanged();
		}
		DebugLog.debug(TAG , "Time_KPI getPlayBill() --> 1 UI channelID=" + mChannel.getId());
	}
	
	/**
	 * Selects the index of the current program, or 0 when none is known for this channel. It does
	 * nothing while the list is missing or empty.
	 */
	public void setLiveViewSelect() {
		List<PlayBill> playBillList = mChannelPlaybillMap.get(mChannel.getId());
		if (playBillList != null && !playBillList.isEmpty()) {
			PlayBillTime nowPlayBillTime = mNowPlayBill.get(mChannel.getId());
			if (nowPlayBillTime != null) {
				int index = nowPlayBillTime.getPosition();
				listView.setChildCount(playBillList.size());
				listView.setSelectedNum(index);
			} else {
				listView.setChildCount(playBillList.size());
				listView.setSelectedNum(0);
			}
		}
	}
	
	private void getPlayBill(String beginTime, String endTime) {

		if (mChannel != null && mChannel.isIstTod()) {
			// 2、请求时移节目列表
			playbillController.queryPlaybillListPad(mChannel.getId(), null,
					beginTime, endTime, 2, 0);
		} else if (mChannel != null && !mChannel.isIstTod()) {
			// 0、默认请求节目列表
			playbillController.queryPlaybillListPad(mChannel.getId(), null,
					beginTime, endTime, 0, 0);
		}
	}

	/**
	 * Only the four-argument success method does any work. A failure is only logged and stores
	 * nothing, so the row tries again only after the outer adapter clears its load marks.
	 */
	private TvCallBacks.PlayBillCallBack playBillCallBack = new TvCallBacks.PlayBillCallBack() {

		@Override
		public void onQueryPlaybillListSuccess(List<PlayBill> playbillList) {
		}

		@Override
		public void onQueryPlaybillListSuccess(List<PlayBill> playbillList,
				PlayBillTime nowPlayBill, String beginTime, String channelId) {
			onQueryPlaybillListSuccess_new(playbillList, nowPlayBill, beginTime, channelId);
		}

		@Override
		public void onQueryCurrentPlaybillListSuccess(
				List<PlayBill> playbillList) {
		}

		@Override
		public void onQueryPlayBillContext(
				Map<String, List<PlayBill>> playbillList) {
		}

		@Override
		public void onException(int exceptionId) {
			DebugLog.debug(TAG, "Time_KPI getPlayBill() --> -1 channelID="
					+ mChannel.getId());
		}
	};

	private void onQueryPlaybillListSuccess_old(List<PlayBill> playbillList,
			PlayBillTime nowPlayBill, String beginTime, String channelId) {
		DebugLog.debug(TAG,
				"Time_KPI[onQueryPlaybillListSuccess_old] getPlayBill() --> 1 channelID="
						+ channelId);

		if (!(beginTime.equals(this.beginTime) && channelId.equals(mChannel.getId()))) {
			return;
		}
		List<PlayBill> playBillList = new ArrayList<PlayBill>();
		if (playbillList != null) {
			for (PlayBill bill : playbillList) {
				PadPlayBillBoxing playBillBoxing = new PadPlayBillBoxing(bill);
				playBillBoxing.setCurrentTime(NtpTimeService.queryNtpTime());
				if ("-1".equals(bill.getId())) {
					continue;
				}
				// 过滤掉过期的
				if (!bill.isPlayBillTvod()
						&& -1 == playBillBoxing.compareToNow()) {
					continue;
				}
				playBillList.add(bill);
			}
		}
		mChannelPlaybillMap.put(channelId, playBillList);
		if (nowPlayBill != null) {
			mNowPlayBill.put(channelId, nowPlayBill);
		}
		notifyDataSetChanged();
	}

	private void onQueryPlaybillListSuccess_new(List<PlayBill> playbillList,
			PlayBillTime nowPlayBill, String beginTime, String channelId){
		DebugLog.debug(TAG, "Time_KPI[onQueryPlaybillListSuccess_new] getPlayBill() --> 1 channelID="
					+ channelId);
		
		// 这个放在外面的，为了保存所有拉取过的数据，无论是否equal
		if (beginTime.equals(this.beginTime)) {
			List<PlayBill> playBillList = new ArrayList<PlayBill>();
			if (playbillList != null) {
				for (PlayBill bill : playbillList) {
					PadPlayBillBoxing playBillBoxing = new PadPlayBillBoxing(bill);
					playBillBoxing.setCurrentTime(NtpTimeService.queryNtpTime());
					// Entries with id "-1" are never shown.
					if ("-1".equals(bill.getId())) {
						continue;
					}
					// 过滤掉过期的
					if (!bill.isPlayBillTvod() && -1 == playBillBoxing.compareToNow()) {
						continue;
					}
					playBillList.add(bill);
				}
			}
			mChannelPlaybillMap.put(channelId, playBillList);
			if (nowPlayBill != null) {//当前有节目 
				mNowPlayBill.put(channelId, nowPlayBill);
			}
		}
		// Redraws only when the answer matches both the current window and the channel now bound.
		if (!(beginTime.equals(this.beginTime) && channelId.equals(mChannel.getId()))) { 
			return;
		}
		notifyDataSetChanged(); 
		
	}

	/**
	 * These four drawables are applied to every new progress bar in getView.
	 */
	private int[] resids = { R.drawable.bg_nomal_line, R.drawable.bg_nomal_line,
			R.drawable.bg_nomal_line, R.drawable.bg_gradient_line };
	private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Ignores a second tap that arrives within 800 ms, and guest users get the guest
			// dialog instead of the callback.
			if (DealSecondClickUtil.isFastDoubleClick(800)) {
				return;
			}
			
			if (SessionService.getInstance().getSession().isGuestUser()) {
				GuestUserUtil.showGuestUserDialog(context);
				return;
			}

			if (tvCallback != null) {
				tvCallback.onItemPlayBill(mChannel, (PlayBill)getItem(position));
			}
		}
	};

	static class ViewHolder {
		HProgressSeekBar progressBar;
		TextView playbillName;
		TextView playbillTime;
		View rightLine;

		RelativeLayout playbillContent;
		View ivNew;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A null item is possible when the position is past the stored list.
		Object object = getItem(position);
		
		if (object == null) {
			return convertView;
		}

		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_item_playbill_tablet, parent, false);
			holder.playbillName = (TextView) convertView.findViewById(R.id.playbill_name);
			holder.playbillTime = (TextView) convertView.findViewById(R.id.playbill_time);
			holder.progressBar = (HProgressSeekBar) convertView.findViewById(R.id.playbill_progressbar);

			holder.progressBar.setProgressDrawableResources(resids);
			holder.progressBar.setThumbResource(R.drawable.bt_slider_player);
			holder.progressBar.setThumbViewGone();
			holder.progressBar.setTouchEnable(false);

			holder.rightLine = convertView.findViewById(R.id.playbill_rightline);
			holder.playbillContent = (RelativeLayout) convertView.findViewById(R.id.playbill_content);

			holder.ivNew = convertView.findViewById(R.id.iv_new);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			// Recycled holders start with the bar hidden and set to 0, so the bar only appears on
			// the current program.
			holder.progressBar.setVisibility(View.GONE);
			holder.progressBar.setProgress(0);
		}

		PlayBill playBill = (PlayBill) object;
		holder.playbillName.setText((playBill).getName());
		holder.playbillTime.setText(timeFieldMaker((playBill).getStartTimeAsCalendar(), true));
		holder.ivNew.setVisibility(PadPlayBillBoxing.isShowNewIocn(playBill) ? View.VISIBLE : View.GONE);
		PlayBillTime nowPlayBillTime = mNowPlayBill.get(mChannel.getId());
		// Programs are matched to the current one by id. The bar's max comes from getMinutes() and
		// its progress from getMinutesNow(), both cast to int, so 90 and 30 fill one third of the
		// bar.
		if (nowPlayBillTime != null && nowPlayBillTime.getPlayBill().getId().equals(playBill.getId())) {
			holder.progressBar.setVisibility(View.VISIBLE);
			holder.playbillName.setTextColor(context.getResources().getColor(R.color.amber));
			holder.progressBar.setMax((int) nowPlayBillTime.getMinutes());
			holder.progressBar.setProgress((int) nowPlayBillTime.getMinutesNow());

			DebugLog.debug(TAG, "setMax:" + (int) nowPlayBillTime.getMinutes());
			DebugLog.debug(TAG, "setProgress:" + (int) nowPlayBillTime.getMinutesNow());
		} else {
			holder.progressBar.setVisibility(View.GONE);
			// Boxed programs are cached by the hash of the program id for the current binding.
			// Their time is refreshed from the callback's NTP service on every draw.
			PadPlayBillBoxing playBillBoxing = sparseArray.get(((PlayBill) object).getId().hashCode());
			if (playBillBoxing == null) {
				playBillBoxing = new PadPlayBillBoxing((PlayBill) object);
				sparseArray.put(((PlayBill) object).getId().hashCode(), playBillBoxing);
			}
			playBillBoxing.setCurrentTime(tvCallback.getNtpTimeService());
			int id = playBillBoxing.compareToNow();
			// A result of -1 gets the expired colour, 1 gets the future colour, and anything else,
			// such as 0, gets amber.
			switch (id) {
			case -1:
				holder.playbillName.setTextColor(context.getResources().getColor(R.color.tv_live_playbill_expired));
				break;

			case 1:
				holder.playbillName.setTextColor(context.getResources().getColor(R.color.tv_live_playbill_Future));
				break;

			default:
				holder.playbillName.setTextColor(context.getResources().getColor(R.color.amber));
				break;
			}
		}

		return convertView;
	}
	private SparseArray<PadPlayBillBoxing> sparseArray = new SparseArray<PadPlayBillBoxing>();

	/**
	 * Formats with "HH:mm" when the flag is true and "dd.MM" otherwise. getView always passes
	 * true, so 20:15 shows as "20:15".
	 */
	private String timeFieldMaker(Calendar c, boolean ishhmmformat) {
		SimpleDateFormat formatter;
		if (ishhmmformat) {
			formatter = DateCalendarUtils.getSimpleFormat("HH:mm");
		} else {
			formatter = DateCalendarUtils.getSimpleFormat("dd.MM");
		}
		return formatter.format(c.getTime());
	}
}

/*
 * Backs a tablet channel guide in which each row shows one channel's logo, name, number and flag
 * icons beside a horizontal strip of that channel's programs. Each recycled row view receives its
 * own TabletChannelPlayBillItemAdapter. That adapter is built once, registered in `array`, and
 * handed the same playbill maps passed to setChannelPlayBill, so notifyPlayBill and notifySelect
 * can reach every strip. initDate and setChannelPlayBill must run before the list is drawn,
 * because getCount and getView read mChannelList and the maps directly. setTime picks the time
 * window and clears `loadPlayBill`, so each row asks for programs again the next time it is drawn.
 */
package com.huawei.phone.mqm.live.tablet;

import com.huawei.phone.mqm.recommended.ui.util.HorizontalListView;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.ott.controller.tv.PlayBillTime;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.image.UrlImageViewHelper;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.phone.mqm.utils.ChannelNumberUtil;
import com.huawei.phone.mqm.utils.DealSecondClickUtil;
import com.huawei.phone.mqm.utils.GuestUserUtil;
import com.cylara.R;

import java.util.List;
import java.util.Map;

/**
 * channel+playbill
 * 
 */
public class TabletChannelPlayBillGAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	private Map<String, List<PlayBill>> mapPlayBill;
	private TabletChannelFragment.ILiveTVCallback tvCallback;
	private List<Channel> mLockList;
	private List<Channel> mFavorList;
	private Context context;
	private List<Channel> mChannelList;
	private int screenWidth;
	
	private Map<String, PlayBillTime> mNowPlayBillArray;
	
	private String beginTime;
	private String endTime;
	private boolean isNeedNotify = true;
	/**
	 * Holds one item adapter per row view that owns a strip, keyed by the adapter's hashCode.
	 * Entries are added only when a recycled strip has no adapter yet, so the count follows the
	 * number of inflated row views rather than the number of channels.
	 */
	SparseArray<BaseAdapter> array = new SparseArray<BaseAdapter>();
	public TabletChannelPlayBillGAdapter(Context context,TabletChannelFragment.ILiveTVCallback callback, int screenWidth){
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.tvCallback = callback;
		this.screenWidth = screenWidth;
	}
	public static final int MSG_CLICK_ITEM = 2;
	
	/**
	 * Redraws every registered strip, for example after the shared playbill map has been filled or
	 * changed.
	 */
	public void notifyPlayBill() {
		int size = array.size();
		for (int i = 0; i < size; i++) {
			BaseAdapter adapter = array.valueAt(i);
			adapter.notifyDataSetChanged();
		}
	}
	public void notifySelect() {
		int size = array.size();
		for (int i = 0; i < size; i++) {
			// The cast holds because showPlaybillList only ever appends
			// TabletChannelPlayBillItemAdapter instances.
			TabletChannelPlayBillItemAdapter adapter = (TabletChannelPlayBillItemAdapter)array.valueAt(i);
			adapter.setLiveViewSelect();
		}
	}
	
	/**
	 * This flag is handed to addData, where true makes a strip with data call reset() on its list.
	 */
	public void setNeedNotify(boolean isNeedNotify) {
		this.isNeedNotify = isNeedNotify;
	}
	/**
	 * setChannelData
	 * 
	 * @param mChannelList
	 * @param mLockList
	 * @param mFavorList
	 */
	public void initDate(List<Channel> mChannelList, List<Channel> mFavorList,List<Channel> mLockList) {
		this.mChannelList = mChannelList;
		this.mLockList = mLockList;
		this.mFavorList = mFavorList;
	}
	
	/**
	 * setChannelData
	 * 
	 * @param mapPlayBill
	 * @param nowPlayBilArray 
	 */
	public void setChannelPlayBill(Map<String, List<PlayBill>> mapPlayBill, Map<String, PlayBillTime> nowPlayBilArray) {
		this.mapPlayBill = mapPlayBill;
		this.mNowPlayBillArray = nowPlayBilArray;
	}
	
	public void setTime(String beginTime,String endTime){
		this.beginTime = beginTime;
		this.endTime = endTime;
		// Without this clear, rows already marked as loaded would keep the previous window's state
		// and never request the new window.
		loadPlayBill.clear();
	}
	
	public void setMapPlayBill(Map<String, List<PlayBill>> mapPlayBill) {
		this.mapPlayBill = mapPlayBill;
	}
	
	public void clearMapPlayBill() {
		// Every item adapter holds this same map instance, so all strips lose their data. A row
		// fetches again only if its position is missing from loadPlayBill, so without
		// clearLoadPlayBill or setTime a cleared row stays empty.
		mapPlayBill.clear();
		notifyDataSetChanged();
	}
	
	public void clearLoadPlayBill() {
		loadPlayBill.clear();
	}

	@Override
	public int getCount() {
		return mChannelList.size();
	}

	@Override
	public Object getItem(int position) {
		return mChannelList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	/**
	 * Maps a row position to whether a playbill request has already been issued for the current
	 * time window.
	 */
	private SparseArray<Boolean> loadPlayBill = new SparseArray<Boolean>();
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_playbill_g_tablet, parent, false);
			
			holder.tvIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.tvStationName = (TextView) convertView.findViewById(R.id.tv_station_name);
			holder.tvStationNum = (TextView) convertView.findViewById(R.id.tv_station_num);
			holder.ivShowTime = (ImageView) convertView.findViewById(R.id.iv_show_time);
			holder.ivShowFavor = (ImageView) convertView.findViewById(R.id.iv_show_favor);
			holder.ivShowLock = (ImageView) convertView.findViewById(R.id.iv_show_lock);
			holder.ryPlay = convertView.findViewById(R.id.ry_play);
			holder.horizontalListView = (HorizontalListView)convertView.findViewById(R.id.listview);
			holder.noProgramTextView = (TextView)convertView.findViewById(R.id.noprogram);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Sizes the strip to the space beside the channel column, for example a 1280 screen minus
		// a 200 column gives 1080.
		holder.horizontalListView.setListViewWidth(screenWidth - (int)context.getResources().getDimension(R.dimen.live_channel_list_width));
		
		// Recycled rows are reset to the defaults first, so a channel with no name, number or logo
		// never shows the previous channel's values.
		holder.tvStationName.setText(R.string.unknow);
		holder.tvStationNum.setText(R.string.unknow);
		holder.tvIcon.setImageResource(R.drawable.channel_default);
		// Both click targets carry the row position, which onClickPlayLiveTv reads back to find
		// the channel.
		holder.tvIcon.setTag(position);
		holder.ryPlay.setTag(position);
		holder.ryPlay.setOnClickListener(onClickPlayLiveTv);
		holder.tvIcon.setOnClickListener(onClickPlayLiveTv);
		holder.noProgramTextView.setVisibility(View.GONE);
		Channel channel = mChannelList.get(position);
		String channelId = channel.getId();
		
		holder.ivShowTime.setVisibility(channel.isIstTod() ? View.VISIBLE: View.GONE);
		holder.ivShowFavor.setVisibility(isFavor(channelId) ? View.VISIBLE: View.GONE);
		holder.ivShowLock.setVisibility(isLock(channelId) ? View.VISIBLE : View.GONE);
		if (channel.getName() != null && !channel.getName().isEmpty()) {
			holder.tvStationName.setText(channel.getName());
		}
		if (channel.getChannelNumber() != null && !channel.getChannelNumber().isEmpty()) {
			
			holder.tvStationNum.setText(ChannelNumberUtil.dealChannelNum(channel.getChannelNumber()));
		}
		String getmLogoUrl = channel.getLogo().getUrl();
		if (getmLogoUrl != null) {
			UrlImageViewHelper.setUrlDrawable(holder.tvIcon, getmLogoUrl,
							R.drawable.channel_default);
		}
		// Even positions use bglistf and odd positions use bglistt, which alternates the row
		// backgrounds.
		convertView.setBackgroundResource( (position % 2 == 0) ? R.drawable.bglistf : R.drawable.bglistt);
		showPlaybillList(holder, position);
		return convertView;
		
	}
	/**
	 * Runs a linear scan by channel id, and stops at the first match.
	 */
	private boolean isFavor(String channelId) {
		boolean isFavor = false;
		for (Channel cnel : mFavorList) {
			if (cnel.getId().equals(channelId)) {
				isFavor = true;
				break;
			}
		}
		return isFavor;
	}

	private boolean isLock(String channelId) {
		boolean isLock = false;
		for (Channel cnel : mLockList) {
			if (cnel.getId().equals(channelId)) {
				isLock = true;
				break;
			}
		}
		return isLock;
	}
	
	private void showPlaybillList(final ViewHolder holder, final int position) {
	
		// A recycled row view already carries the adapter bound to its strip, so a new one is
		// created only on the first draw of that view.
		TabletChannelPlayBillItemAdapter adapter = (TabletChannelPlayBillItemAdapter) holder.horizontalListView.getAdapter();
		if (adapter == null) {
			adapter = new TabletChannelPlayBillItemAdapter(context,holder.horizontalListView,mapPlayBill, mNowPlayBillArray, tvCallback);
			adapter.setNoDataTextView(holder.noProgramTextView);
			holder.horizontalListView.setAdapter(adapter);
			array.append(adapter.hashCode(), adapter);
		} 
		boolean loadAgin ;
		Boolean isLoad = loadPlayBill.get(position);
		// The first draw of a position since the last setTime or clearLoadPlayBill gets loadAgin
		// true and marks the position. Later redraws pass false, so they do not send duplicate
		// requests.
		if (isLoad == null || !isLoad) {
			loadAgin = true;
			loadPlayBill.put(position, true);
		}else {
			loadAgin = false;
		}
		// When the shared map already holds a list for this channel, addData only switches
		// visibility. A request is sent only when no list exists and loadAgin is true.
		adapter.addData(mChannelList.get(position),beginTime,endTime,isNeedNotify,loadAgin); // 传入beginTime和endTime后会获取playbilllist，notifyData时才能刷新
	}
	
	private View.OnClickListener onClickPlayLiveTv = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Ignores a second tap that arrives within 800 ms.
			if (DealSecondClickUtil.isFastDoubleClick(800)) {
				return;
			}
			
			// A guest user sees the guest dialog and playback does not start.
			if (SessionService.getInstance().getSession().isGuestUser()) { 
				GuestUserUtil.showGuestUserDialog(context);
				return;
			}
			
			if (tvCallback != null) {
				// The tag is the Integer set in getView, and it is read back through its string
				// form.
				int position = Integer.parseInt(String.valueOf(v.getTag()));
				tvCallback.onPlayLiveTV(mChannelList.get(position));
			}
			
		}
	};
	
	@Override
	public boolean isEmpty() {
		// Unlike getCount, this method also accepts a null channel list.
		return mChannelList == null || mChannelList.isEmpty();
	}

	static class ViewHolder {
		private ImageView tvIcon;
		private TextView tvStationName,tvStationNum;
		private ImageView ivShowTime,ivShowFavor,ivShowLock;
		private View ryPlay ;
		private HorizontalListView horizontalListView;
		private TextView noProgramTextView;
	}
	public void setLockList(List<Channel> mLockList) {
		// Turns isNeedNotify off so that the redraw refreshing the icons does not reset() any
		// strip. The flag stays off until setNeedNotify(true) is called.
		isNeedNotify = false;
		notifyDataSetChanged();
	}
	public void setFavorList(List<Channel> mFavorList) {
		isNeedNotify = false;
		notifyDataSetChanged();
	}
}

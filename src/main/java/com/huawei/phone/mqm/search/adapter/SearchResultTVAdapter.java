/*
 * Renders search results for TV programmes as grid rows, each showing a programme's name, its
 * channel's name and number, a date, a time range and a poster, and acting on the row when tapped.
 * The PlayBill does not carry its channel data. Each channel lookup goes through the shared
 * channelMap, keyed by the playbill's channel id, so rows whose id is missing from the map show
 * empty channel fields and do nothing on tap beyond the guest prompt. getView sends the last
 * position to the base adapter and builds every other row in buildTvView. The category field, read
 * at tap time, decides what a tap does.
 */
package com.huawei.phone.mqm.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.ott.controller.base.SettingLanguageUtil;
import com.huawei.ott.controller.util.PersianCalendar;
import com.huawei.ott.controller.util.PersianDate;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.image.UrlImageViewHelper;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.Picture;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.commom.GridViewAdapter;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.live.detail.DialogItemDetailActivity;
import com.huawei.phone.mqm.live.tablet.TabletItemDetailActivity;
import com.huawei.phone.mqm.player.MainPlayer;
import com.huawei.phone.mqm.search.TVSearchedData;
import com.huawei.phone.mqm.utils.ChannelNumberUtil;
import com.huawei.phone.mqm.utils.GuestUserUtil;
import com.huawei.phone.mqm.utils.PersianCalendarUtil;
import com.cylara.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Tv programme search result adapter
 *   
 */

public class SearchResultTVAdapter extends GridViewAdapter<PlayBill> {

    /**
     * Maps a playbill's channel id to its Channel; when it is null, every channel lookup in this
     * adapter yields null.
     */
    private Map<String, Channel> channelMap;

    private Context context;

    /**
     * Chooses the tap action. It is 0 until setCategory is called, and any value other than 1 or 2
     * makes taps do nothing past the guest check.
     */
    private int category;

    /**
     * The playbill list and the channel map are both taken from the same TVSearchedData, so they
     * start out describing one search.
     */
    public SearchResultTVAdapter(Context context, TVSearchedData data,
			AbsListView mGridView, int mColumnCount) {
		super(context, data.getPlaybillResultList(), mGridView, mColumnCount);
		this.context = context;
		this.channelMap = data.getChannelMap();
	}

    /**
     * set channel map
     */
    public void setChannelMap(Map<String, Channel> channelMap) {
        // Replacing the map alone would not refresh rows already on screen; the notify call
        // rebinds them so names, numbers, HD badges and tap targets come from the new map.
        this.channelMap = channelMap;
        super.notifyDataSetChanged();
    }

	/**
	 * Placeholder entry whose id is the literal string "null"; buildTvView checks for that id and
	 * leaves such a row invisible.
	 */
	@Override
	protected PlayBill getFakedData() {
		PlayBill playBill = new PlayBill();
		playBill.setId("null");
		return playBill;
	}

    public int getCategory() {
		return category;
	}

    /**
     * set category
     */
	public void setCategory(int category) {
		// Affects rows already bound too, because the click listener reads the field when tapped
		// rather than when bound.
		this.category = category;
	}

	@Override public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// The last position is rendered by the base adapter; every other position gets a programme
		// row.
		if (list != null && position == getCount() - 1) {
			view = super.getView(position, view, parent);
		} else {
			view = buildTvView(view, position);
		}

		return view;
	}

	/**
	 * build tv view
	 */
	private View buildTvView(View convertView, int position) {
		ViewHolder holder;
		// Reuses the view and its cached ViewHolder when the base class allows it; otherwise it
		// inflates a new row and stores its child views in the tag.
		if (isNeedResetConvertView(convertView)) {
			convertView = LayoutInflater.from(context).inflate(R.layout.search_result_program_list_item, null);
			holder = new ViewHolder();
			holder.programNameTextView = (TextView)convertView.findViewById(R.id.playbill_name);
			holder.chanelNameTextView = (TextView)convertView.findViewById(R.id.channel_name);
			holder.dateTextView = (TextView)convertView.findViewById(R.id.date);
			holder.timeTextView = (TextView)convertView.findViewById(R.id.time);
			holder.channelId = (TextView)convertView.findViewById(R.id.channel_id);
			holder.poster = (ImageView)convertView.findViewById(R.id.poster);
			// The HD badge is looked up only on tablets, and setHd touches it only on tablets, so
			// the two checks must stay in step.
			if(Settings.isTablet()) {
				holder.hdImg = (ImageView)convertView.findViewById(R.id.program_hd_image);
			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
	
		if(list==null||list.isEmpty()){
			convertView.setVisibility(View.INVISIBLE);
		}else{
			PlayBill playbill = list.get(position);
			// Null entries and "null"-id placeholders are hidden rather than bound.
			if (playbill == null || "null".equals(playbill.getId())) {
				convertView.setVisibility(View.INVISIBLE);
			}else{
				convertView.setVisibility(View.VISIBLE);
				String channelName = getChannelName(playbill);
				String programName = playbill.getName();
				// Channel number text is "" when the channel or its number is unknown; it then
				// goes through ChannelNumberUtil for display.
				String channelId = ChannelNumberUtil.dealChannelNum(getChannelNo(playbill));
				Calendar startDate = playbill.getStartTimeAsCalendar();
				// The date column is built from the programme's end time, not its start time.
				Calendar cal = playbill.getEndTimeAsCalendar();
				String date;
				if (cal == null) {
					date = "";
				} else if (SettingLanguageUtil.getLanguage().equalsIgnoreCase("en")) {
					SimpleDateFormat format = frormatDatewithEnd(cal);
					date = format.format(cal.getTime());
				} else {
					PersianDate pDate = PersianCalendar.gregorianToJalali(cal
							.getTime());
					date = PersianCalendarUtil
							.getProgrammeStandartStringDate(pDate);
				}

				String time = formatTime(playbill);
				// set channel name and program name and widescreen image
				holder.chanelNameTextView.setText(channelName);
				holder.programNameTextView.setText(programName);
				setHd(playbill, holder);
				
				// The suffix depends on the start time, so a programme starting inside daylight
				// saving time reads like "20:00-21:00 DST".
				if (DateCalendarUtils.isInDST(DateCalendarUtils
						.parseStandard(playbill.getStartTime()))) {
					holder.timeTextView.setText(time + " DST");
				}else{
					holder.timeTextView.setText(time);
				}
				holder.dateTextView.setText(date);
				holder.channelId.setText(channelId);
				// add channel icon
				getPoster(holder.poster, playbill);
				// Rebinding the listener on every pass ties a recycled row to the playbill it now
				// shows.
				setItemClickListener(convertView, playbill);
				convertView.setVisibility(View.VISIBLE);
				}
			
		}
		return convertView;
	}

/**
 * Returns "" rather than null when the channel or its number is missing.
 */
private String getChannelNo(PlayBill playbill) {
        String channelNo ="";
		Channel channel = getChannel(playbill);
		if (channel != null && channel.getChannelNumber()!=null) {
			channelNo = channel.getChannelNumber();
		}

		return channelNo;
	}
	
	/**
     * format date in 04 Sep 2014
     */
	private String formatDate(PlayBill playbill) {
		String format;
		if (playbill.getStartTimeAsCalendar() == null) {
			format = "";
		} else {
			Calendar c = playbill.getStartTimeAsCalendar();

			SimpleDateFormat simpleDateFormat = frormatDatewithEnd(c);
			format = simpleDateFormat.format(c.getTime());
		}

		return format;
	}

	/**
	 * As a side effect this sets the passed calendar's own zone to the configured one, then
	 * returns an English-locale "dd MMM yyyy" formatter that uses the same zone.
	 */
	private SimpleDateFormat frormatDatewithEnd(Calendar c) {
		c.setTimeZone(TimeZone.getTimeZone(DateCalendarUtils.getTimeZone()));
		String k = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
		simpleDateFormat.setTimeZone(c.getTimeZone());
		return simpleDateFormat;
	}

    /**
     * format time in 12:35-12:38
     */
	private String formatTime(PlayBill playbill) {
		String formatTime;
		// for tablet, format should be like 09:00~10:00
		String separator = "-";
		// If either time is missing, the result is an empty string rather than a partial range.
		if (playbill.getStartTimeAsCalendar() == null
				|| playbill.getEndTimeAsCalendar() == null) {
			formatTime = "";
		} else {
			Calendar start = playbill.getStartTimeAsCalendar();
			Calendar end = playbill.getEndTimeAsCalendar();
			if (Settings.isTablet()) {
				separator = "~";
			}
			// Each end is rendered as 24-hour HH:mm, so a phone shows e.g. "09:00-10:00".
			formatTime = format(start) + separator + format(end);
		}
		return formatTime;
	}

	private String format(Calendar c) {
		return DateCalendarUtils.getFormatString("HH:mm", c.getTime());
	}
	
	private void setItemClickListener(View convertView, final PlayBill playbill) {
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Guest users only get the guest dialog; no channel lookup or navigation happens.
				if (SessionService.getInstance().getSession().isGuestUser()) {
					GuestUserUtil.showGuestUserDialog(view.getContext());
					return;
				}
				Channel channel = getChannel(playbill);
				// category 2 plays the programme, category 1 opens its detail
				if(channel != null && category == 2) {
					MainPlayer mp = new MainPlayer();
					mp.startTvodPlayer(context, channel, playbill);
				} else if (channel != null && category == 1) {
					// Phones open DialogItemDetailActivity with channel and playbill as Parcelable
					// extras plus a from_search flag; tablets hand the same pair to
					// TabletItemDetailActivity.gotoUI.
					if (!Settings.isTablet()) {
						Intent intent = new Intent(context, DialogItemDetailActivity.class);
						intent.putExtra("channel", (Parcelable) channel);
						intent.putExtra("playBill", (Parcelable) playbill);
						intent.putExtra("from_search", true);
						context.startActivity(intent);
					} else {
						TabletItemDetailActivity.gotoUI(context,playbill, channel);
						
					}
				}
			}

		});
	}
	
	/**
	 * get tv programme poster
	 * @param imageView
	 * @param playbill
	 */
	private void getPoster(ImageView imageView, PlayBill playbill) {
		String posterUrl = "";
		Picture picture = playbill.getPicture();
		if (picture != null) {
			posterUrl = picture.getPosterOfSize(Picture.PictureSize.S);
		}
		// With no picture or an empty URL the helper shows bg_vod_poster, so a recycled row
		// does not keep an earlier programme's poster.
		UrlImageViewHelper.setUrlDrawable(imageView, posterUrl,
				R.drawable.bg_vod_poster);
	}

	/**
	 * get channel
	 * 
	 * @param playbill
	 * @return Channel
	 */
	private Channel getChannel(PlayBill playbill) {
		Channel channel = null;
		String channelId = playbill.getChannelId();
		// A null map and an unknown id both give null, which each caller treats as having no
		// channel.
		if (channelMap != null && channelMap.containsKey(channelId)) {
			channel = channelMap.get(channelId);
		}

		return channel;
	}

	private boolean isFuturePlayBill(PlayBill playBill) {
		boolean result = true;
		
		
		DebugLog.debug("is future", "current:" + System.currentTimeMillis() + "--playbill:" + playBill.getStartTimeAsCalendar().getTimeInMillis());
		if(playBill.getStartTimeAsCalendar().getTimeInMillis() < System.currentTimeMillis()) {
			result = false;
		}
		
		return result;
	}
	
	/**
	 * programme channel name
	 * 
	 * @param playbill
	 * @return
	 */
	private String getChannelName(PlayBill playbill) {
		String channelName = "";
		Channel channel = getChannel(playbill);
		if (channel != null) {
			channelName = channel.getName();
		}
		return channelName;
	}

	/**
	 * set hd tag to program
	 * 
	 * @param playbill
	 * @param holder
	 */
	private void setHd(PlayBill playbill, ViewHolder holder) {
		// Only tablets carry the HD badge. Definition 1 shows it and any other value removes it
		// with GONE; with an unknown channel the badge keeps whatever visibility the reused row
		// had.
		if (Settings.isTablet()) {
			Channel channel = getChannel(playbill);
			if(channel != null) {
				if (channel.getDefinition() == 1) {
					holder.hdImg.setVisibility(View.VISIBLE);
				} else {
					holder.hdImg.setVisibility(View.GONE);
				}
			}
			
		}
	}

	/**
	 * Caches a row's child views in its tag so findViewById runs only when a row is inflated;
	 * hdImg stays null on phones.
	 */
	class ViewHolder {
		TextView programNameTextView;
		TextView chanelNameTextView;
		TextView dateTextView;
		TextView timeTextView;
		TextView channelId;
		ImageView hdImg;//high definition image
		ImageView poster;
	}
	
	

}

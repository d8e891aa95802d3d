/*
 * Fills a player info panel with details of either an on-demand title or a channel and its current
 * programme, writing into text views found under the root view given at construction. Each setData
 * overload stores its model objects, rebinds the views through initView, then runs the matching
 * populate path. Missing models or empty fields fall back to the unknown-string resource. The VOD
 * path hides the channel name and the channel path hides the data line.
 */
package com.huawei.phone.mqm.player.bean;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.model.mem.node.VodMediaFile;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.utils.TimeFormatUtil;
import com.cylara.R;

import java.text.SimpleDateFormat;

public class PlayerTabInfo
{
	private RelativeLayout infoRelative;

	private RelativeLayout infoLoading;

	private final Context mContext;

	private Vod mVod;

	private Channel mChannel;

	private PlayBill mPlayBill;

	private TextView nameInfo;

	private TextView channelName;

	private TextView timeInfo;

	private TextView durInfo;

	private TextView dataInfo;

	private TextView summaryInfo;

	/**
	 * Root of the panel layout; every view field is looked up inside it, so it must hold all the
	 * ids used in initView.
	 */
	private View view = null;

	public PlayerTabInfo(Context context, View view)
	{
		this.mContext = context;
		this.view = view;
	}

	/**
	 * 设置点播信息
	 */
	public void setData(Vod vod)
	{
		mVod = vod;
		// Views are rebound first because the populate methods write straight to the view fields,
		// which stay null until initView runs.
		initView();
		initVodData();
	}

	/**
	 * 设置直播、回看信息
	 */
	public void setData(Channel channel, PlayBill playBill)
	{
		mChannel = channel;
		mPlayBill = playBill;
		initView();
		initChannelData();
	}

	private void initVodData()
	{
		// A null VOD sets the unknown string on every text field but leaves channelName as it was.
		if (mVod == null)
		{
			setInfoUnknown();
			return;
		}

		setVodName();
		setVodTotalTime();
		channelName.setVisibility(View.GONE);
		setVodIntroduce();
	}

	private void setInfoUnknown()
	{
		nameInfo.setText(mContext.getResources().getString(R.string.unknown_string));
		timeInfo.setText(mContext.getResources().getString(R.string.unknown_string));
		durInfo.setText(mContext.getResources().getString(R.string.unknown_string));
		dataInfo.setText(mContext.getResources().getString(R.string.unknown_string));
		summaryInfo.setText(mContext.getResources().getString(R.string.unknown_string));
	}

	private void setVodName()
	{
		if (!TextUtils.isEmpty(mVod.getName()))
		{
			nameInfo.setText(mVod.getName());
		}
		else
		{
			nameInfo.setText(mContext.getResources().getString(R.string.unknown_string));
		}
	}

	private void setVodTotalTime()
	{
		// Only the first media file's elapse time is used; an absent or empty list, or a
		// non-positive time, shows the unknown string.
		if (mVod.getMediaFiles() != null && !mVod.getMediaFiles().isEmpty())
		{
			int totalTime = ((VodMediaFile)mVod.getMediaFiles().get(0)).getElapsetime();
			if (totalTime > 0)
			{
				// When the converted value is at most 1, the time is forced to 60 seconds and
				// converted again, and the singular minute label replaces the plural one.
				if (TimeFormatUtil.converSecondToMunitue(totalTime) <= 1)
				{
					totalTime = 60;
					timeInfo.setText(TimeFormatUtil.converSecondToMunitue(totalTime) + " " + mContext.getString(R.string.time_minute));
				}
				else
				{
					timeInfo.setText(TimeFormatUtil.converSecondToMunitue(totalTime) + " " + mContext.getString(R.string.time_minutes));
				}
			}
			else
			{
				timeInfo.setText(mContext.getString(R.string.unknown_string));
			}
		}
		else
		{
			timeInfo.setText(mContext.getString(R.string.unknown_string));
		}

	}

	private void setVodIntroduce()
	{
		if (!TextUtils.isEmpty(mVod.getIntroduce()))
		{
			summaryInfo.setText(mContext.getResources().getString(R.string.summary) + mVod.getIntroduce());
		}
		else
		{
			// With no introduction only the summary label is shown, whereas the channel path
			// appends the unknown string.
			summaryInfo.setText(mContext.getResources().getString(R.string.summary));
		}
	}

	private void initChannelData()
	{
		// The data line is hidden on this path whether or not a programme is present.
		dataInfo.setVisibility(View.GONE);
		if (mPlayBill != null)
		{
			if (!TextUtils.isEmpty(mPlayBill.getName()))
			{
				nameInfo.setText(mPlayBill.getName());
			}
			else
			{
				nameInfo.setText(mContext.getResources().getString(R.string.unknown_string));
			}
			String playBillStartTime = mPlayBill.getStartTime();
			String playBillEndTime = mPlayBill.getEndTime();
			SimpleDateFormat formatTime = DateCalendarUtils.getSimpleFormat("yyyyMMddHHmmss");
			timeInfo.setText(TimeFormatUtil.formatShowTimeDay(playBillStartTime));

			long durTime = 0;
			try
			{
				// Both times are parsed with the yyyyMMddHHmmss pattern and subtracted to give
				// milliseconds; a parse failure is logged and leaves durTime at 0.
				durTime = (formatTime.parse(playBillEndTime)).getTime() - (formatTime.parse(playBillStartTime)).getTime();
			}
			catch (Exception e)
			{
				DebugLog.printException(e);
			}
			// Integer division by 60000 gives whole minutes and only 2 or more take the plural
			// label: 5,400,000 ms shows 90, while anything under 120,000 ms, including a failed
			// parse, shows 1 with the singular label.
			if (durTime / 60000 > 1)
			{
				durInfo.setText(durTime / 60000 + mContext.getResources().getString(R.string.time_minutes));
			}
			else
			{
				durInfo.setText("1" + mContext.getResources().getString(R.string.time_minute));
			}

			if ((mPlayBill.getIntroduce() != null) && !"".equals(mPlayBill.getIntroduce()))
			{
				summaryInfo.setText(mContext.getResources().getString(R.string.summary) + mPlayBill.getIntroduce());
			}
			else
			{
				summaryInfo.setText(mContext.getResources().getString(R.string.summary) + mContext.getResources().getString(R.string.unknown_string));
			}

			channelName.setVisibility(View.VISIBLE);
			if (mChannel != null && !TextUtils.isEmpty(mChannel.getName()))
			{
				channelName.setText(mChannel.getName());
			}
			else
			{
				channelName.setText(mContext.getResources().getString(R.string.unknown_string));
			}
		}
		else
		{
			showBillIsNull();
		}
	}

	/**
	 * With no programme the name shows the no-info message, but the channel name is still shown
	 * when one is known.
	 */
	private void showBillIsNull()
	{
		nameInfo.setText(mContext.getResources().getString(R.string.playbill_no_info));
		channelName.setVisibility(View.VISIBLE);
		if (mChannel != null && !TextUtils.isEmpty(mChannel.getName()))
		{
			channelName.setText(mChannel.getName());
		}
		else
		{
			channelName.setText(mContext.getResources().getString(R.string.unknown_string));
		}
		timeInfo.setText(mContext.getResources().getString(R.string.unknown_string));
		durInfo.setText(mContext.getResources().getString(R.string.unknown_string));
		summaryInfo.setText(mContext.getResources().getString(R.string.unknown_string));
	}

	/**
	 * Public so the views can be bound without data; getInfoLoading and getInfoRelative return
	 * null until it has run.
	 */
	public void initView()
	{
		nameInfo = (TextView)view.findViewById(R.id.movie_name);
		channelName = (TextView)view.findViewById(R.id.channel_name);
		timeInfo = (TextView)view.findViewById(R.id.time_info);
		dataInfo = (TextView)view.findViewById(R.id.data_info);
		durInfo = (TextView)view.findViewById(R.id.minute_info);
		summaryInfo = (TextView)view.findViewById(R.id.summary_info);
		this.infoLoading = (RelativeLayout)view.findViewById(R.id.loading_info);// loading
		this.infoRelative = (RelativeLayout)view.findViewById(R.id.relative);
	}

	public RelativeLayout getInfoLoading()
	{
		return infoLoading;
	}

	public RelativeLayout getInfoRelative()
	{
		return infoRelative;
	}
}

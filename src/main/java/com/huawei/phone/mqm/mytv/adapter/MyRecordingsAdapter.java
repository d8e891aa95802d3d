/*
 * Renders each recording task in a list row, as either a single recording or a periodic/series
 * recording, choosing poster, channel text, time text, status icon and progress bar. getView
 * inflates or reuses a ViewHolder, then calls viewPvrTask or viewPeriodPvrTask, which write the
 * inherited fields status, channel, beginTime, endTime and pvrName; getView and setViewPvrTask
 * then read them. Channel and playbill lists arrive through the TvCallBacks methods, which store
 * them and redraw, so rows drawn earlier have no channel text or programme poster. Stop and delete
 * clicks are passed to the delete listener with the row position taken from the view tag.
 */
package com.huawei.phone.mqm.mytv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.controller.tv.PlayBillTime;
import com.huawei.ott.model.image.UrlImageViewHelper;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PeriodPvrTask;
import com.huawei.ott.model.mem.node.Picture;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.PvrTask;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.commom.SlideDeleteListView;
import com.huawei.phone.mqm.live.controllers.TvCallBacks;
import com.huawei.phone.mqm.npvr.RecordUtil;
import com.huawei.phone.mqm.player.view.HProgressSeekBar;
import com.huawei.phone.mqm.utils.ChannelNumberUtil;
import com.huawei.phone.mqm.utils.LayoutUtil;
import com.huawei.phone.mqm.utils.LocalizationUtil;
import com.huawei.phone.mqm.utils.TimeFormatUtil;
import com.cylara.R;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Acts as adapter, click listener for the stop and delete views, and receiver of channel and
 * playbill query results.
 */
public class MyRecordingsAdapter extends BaseRecordAdapter implements TvCallBacks.ChannelCallBack, View.OnClickListener, TvCallBacks.PlayBillCallBack
{
    /**
     * Scratch values written while binding a row; they hold only the values from the last row
     * bound.
     */
    String channelNumber;
    
    String channelName;
    
    String channelTime;
    
    /**
     * Holds the string "null" until set, which matches neither "RECORDED" nor "SCHEDULED", so
     * notifyDataSetChanged(boolean) skips the refresh and viewPeriodPvrTask sets no poster.
     */
    private String clickType = "null";
    
    /**
     * Four drawables handed to each row's progress bar through setProgressDrawableResources.
     */
    private int[] resids = {R.drawable.bg_nomal_line, R.drawable.bg_nomal_line, R.drawable.bg_nomal_line,
        R.drawable.bg_gradient_line};
    
    /**
     * Caches a row's child views once per inflated view so getView skips findViewById on reuse;
     * phones fill itemRightLayout, tablets fill shadowImg and deleteCheck, and the other stays
     * null.
     */
    class ViewHolder
    {
        ImageView recordPosterIv;
        
        TextView recordNameTxt;
        
        TextView recordTimeTxt;
        
        ImageView failedIconImg;
        
        TextView deleteTxt;
        
        TextView statusTxt;
        
        TextView chennelNumberTxt;
        
        TextView chennelNameTxt;
        
        TextView channelNumberText;
        
        TextView recordTimeText;
        
        Button stopBtn;
        
        RelativeLayout itemRightLayout;
        
        CheckBox deleteCheck;
        
        ImageView shadowImg;
        
        HProgressSeekBar bar;
        
        LinearLayout barLayout;
    }
    
    /**
     * 构造函数
     * @param context 上下文
     * @param tasks 录制任务数据源
     * @param listView 回放列表view
     * @param deletePvRListener 删除监听
     * @param deleteList 要删除的数据
     */
    public MyRecordingsAdapter(Context context, List<NpvrTask> tasks, SlideDeleteListView listView,
        DeletePvRListener deletePvRListener, List<NpvrTask> deleteList)
    {
        // The task list, list view, delete listener and delete selection are all held by the base
        // class.
        super(context, tasks, listView, deletePvRListener, deleteList);
    }
    
    /**
     * Row whose stop button stays hidden even while its task is recording.
     */
    public void setStopPosition(int stopPosition)
    {
        this.stopPosition = stopPosition;
    }
    
    /**
     * Expected values are "RECORDED" or "SCHEDULED"; they choose the period-task poster fallback
     * and allow refreshes.
     */
    public void setClickType(String strClickType)
    {
        this.clickType = strClickType;
    }
    
    @Override
    public int getCount()
    {
        return npvrTasks.size();
    }
    
    @Override
    public Object getItem(int position)
    {
        return npvrTasks.get(position);
    }
    
    @Override
    public long getItemId(int position)
    {
        // Row ids are positions, so ids move when tasks are added or removed.
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        
        NpvrTask npvrTask;
        ViewHolder holder;
        // Only a new view is inflated and wired; a reused view already carries its holder as the
        // tag.
        if (convertView == null)
        {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.my_recordings_items, parent, false);
            holder.recordPosterIv = (ImageView)convertView.findViewById(R.id.record_posterIv);
            holder.chennelNameTxt = (TextView)convertView.findViewById(R.id.record_channelname_txt);
            holder.chennelNumberTxt = (TextView)convertView.findViewById(R.id.record_channelnumber_txt);
            holder.recordNameTxt = (TextView)convertView.findViewById(R.id.record_name_txt);
            holder.channelNumberText = (TextView)convertView.findViewById(R.id.record_channel_number);
            holder.recordTimeText = (TextView)convertView.findViewById(R.id.record_time);
            holder.recordTimeTxt = (TextView)convertView.findViewById(R.id.record_time_txt);
            holder.deleteTxt = (TextView)convertView.findViewById(R.id.item_right_txt);
            holder.failedIconImg = (ImageView)convertView.findViewById(R.id.record_failed_icon);
            holder.statusTxt = (TextView)convertView.findViewById(R.id.record_status_txt);
            holder.bar = (HProgressSeekBar)convertView.findViewById(R.id.records_progressbar);
            // The bar is display-only: the thumb is hidden and touch is off, so only
            // adjustBarMargin sets its values.
            holder.bar.setThumbResource(R.drawable.bt_slider_player);
            holder.bar.setThumbViewGone();
            holder.bar.setTouchEnable(false);
            holder.bar.setProgressDrawableResources(resids);
            holder.barLayout = (LinearLayout)convertView.findViewById(R.id.record_bar_layout);
            // Phones use a slide-out delete area, tablets a checkbox with a shadow overlay; only
            // the matching views are looked up.
            if (!Settings.isTablet())
            {
                holder.itemRightLayout = (RelativeLayout)convertView.findViewById(R.id.item_right);
            }
            else
            {
                holder.shadowImg = (ImageView)convertView.findViewById(R.id.shadow_image);
                holder.deleteCheck = (CheckBox)convertView.findViewById(R.id.record_delete_checkbox);
            }
            holder.stopBtn = (Button)convertView.findViewById(R.id.record_stop_btn);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)convertView.getTag();
        }
        // Binding must go through viewPvrTask or viewPeriodPvrTask first, because the channel and
        // status checks below read the fields they set.
        npvrTask = npvrTasks.get(position);
        if (npvrTasks.get(position).getTask() instanceof PvrTask)
        {
            viewPvrTask((PvrTask)npvrTask.getTask(), holder);
        }
        else if (npvrTasks.get(position).getTask() instanceof PeriodPvrTask)
        {
            viewPeriodPvrTask((PeriodPvrTask)npvrTask.getTask(), holder);
        }
        // showPvrName was just set by the view method to this task's name.
        npvrTask.setShowPvrName(showPvrName);
        
        // In right-to-left layouts the separating space goes before the number, otherwise after
        // it, so the gap falls between number and name either way.
        if (LayoutUtil.isRTL())
        {
            holder.chennelNumberTxt.setText(channel == null ? "" : " "
                + ChannelNumberUtil.dealChannelNum(channel.getChannelNumber()));
            holder.chennelNameTxt.setText(channel == null ? "" : channel.getName());
        }
        else
        {
            holder.chennelNumberTxt.setText(channel == null ? "" : ChannelNumberUtil.dealChannelNum(channel
                .getChannelNumber()) + " ");
            holder.chennelNameTxt.setText(channel == null ? "" : channel.getName());
        }
        
        // Positions are stored as tags because onClick casts the tag to Integer to know which task
        // was tapped.
        holder.deleteTxt.setTag(position);
        holder.stopBtn.setTag(position);
        // The stop button appears only for tasks in status 1 (recording), except the row given to
        // setStopPosition.
        if (status == 1 && stopPosition != position)
        {
            holder.stopBtn.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.stopBtn.setVisibility(View.GONE);
        }
        // On phones the slide-out area handles deletion; on tablets the delete text is hidden but
        // still gets the click listener.
        if (!Settings.isTablet())
        {
            holder.itemRightLayout.setTag(position);
            holder.itemRightLayout.setOnClickListener(this);
        }
        else
        {
            holder.deleteTxt.setVisibility(View.GONE);
            holder.deleteTxt.setOnClickListener(this);
        }
        
        holder.stopBtn.setOnClickListener(this);
        
        if (Settings.isTablet())
        {
            if (isShowDeleteIcon)
            {
                holder.deleteCheck.setVisibility(View.VISIBLE);
                holder.shadowImg.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.deleteCheck.setVisibility(View.INVISIBLE);
                holder.shadowImg.setVisibility(View.INVISIBLE);
            }
            
            // A fresh listener is set before setChecked below, so re-checking a reused row updates
            // this row's task and not the one previously shown there.
            holder.deleteCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                {
                    if (isChecked)
                    {
                        // The contains check keeps a task from being added twice to the delete
                        // list when the box is set checked again on redraw.
                        if (!deleteList.contains(npvrTask))
                        {
                            deleteList.add(npvrTask);
                        }
                        npvrTask.setPvrSelected(true);
                    }
                    else
                    {
                        deleteList.remove(npvrTask);
                        npvrTask.setPvrSelected(false);
                    }
                    
                }
            });
            
            // The checkbox state is restored from the task's own selected flag, since recycled
            // views would otherwise show another row's state.
            if (npvrTask.isPvrSelected())
            {
                holder.deleteCheck.setChecked(true);
            }
            else
            {
                holder.deleteCheck.setChecked(false);
            }
        }
        
        return convertView;
    }
    
    /**
     * Redraws all rows so tablet checkboxes and shadows become visible; dismissDeleteIcon below
     * hides them the same way.
     */
    public void showDeleteIcon()
    {
        isShowDeleteIcon = true;
        notifyDataSetChanged();
    }
    
    public void dismissDeleteIcon()
    {
        isShowDeleteIcon = false;
        notifyDataSetChanged();
    }
    
    /**
     * 底层返回状态转换为UI显示 ，按正在录制，录制成功，录制失败，不可录制四种处理
     * 
     * @param status 状态
     * @param holder holder
     */
    private void setViewPvrTask(int status, ViewHolder holder)
    {
        // Only the four values -1, 0, 1 and 2 change the views; any other status, such as -100
        // used for period tasks, leaves them as they were.
        if (status == -1)
        {
            // 底层没有返回状态
            holder.failedIconImg.setVisibility(View.GONE);
            holder.statusTxt.setVisibility(View.GONE);
            holder.failedIconImg.setVisibility(View.GONE);
            holder.bar.setVisibility(View.GONE);
            holder.recordPosterIv.setImageResource(R.drawable.record_no_playbill);
        }
        else if (status == 0)
        {
            // 录制成功
            holder.failedIconImg.setVisibility(View.VISIBLE);
            holder.failedIconImg.setImageResource(R.drawable.bofang_icon);
            
            // Duration comes from beginTime and endTime, set earlier by viewPvrTask.
            holder.statusTxt.setText(context.getString(R.string.status_success) + "   "
                + context.getString(R.string.duration) + " "
                + TimeFormatUtil.formatTime2Hms(beginTime, endTime));
            holder.statusTxt.setVisibility(View.VISIBLE);
            holder.bar.setVisibility(View.GONE);
        }
        else if (status == 1)
        {
            // 录制中
            holder.failedIconImg.setVisibility(View.VISIBLE);
            holder.failedIconImg.setImageResource(R.drawable.rec_rec);
            holder.statusTxt.setVisibility(View.GONE);
            // The progress bar is shown and filled only for recordings in progress.
            adjustBarMargin(holder.bar, holder.barLayout);
        }
        else if (status == 2)
        {
            // 失败
            holder.failedIconImg.setVisibility(View.VISIBLE);
            holder.failedIconImg.setImageResource(R.drawable.record_fail_icon);
            holder.statusTxt.setText(context.getString(R.string.status_failed));
            holder.statusTxt.setVisibility(View.VISIBLE);
            holder.bar.setVisibility(View.GONE);
        }
    }
    
    /**
     * 普通录制节目展示
     * 
     * @param pvrTask PvrTask
     * @param holder holder
     */
    private void viewPvrTask(PvrTask pvrTask, ViewHolder holder)
    {
        // Shared fields are overwritten per row; getView reads status and channel right after this
        // returns.
        status = RecordUtil.getPvrStatus(pvrTask);
        channel = getChannel(pvrTask.getPvrChannelId(), null);
        pvrName = pvrTask.getPvrName();
        Date beginGregorianTime = DateCalendarUtils.converUtcToLocalDate(pvrTask.getBeginTime());
        this.beginTime = beginGregorianTime;
        Date endGregorianTime = DateCalendarUtils.converUtcToLocalDate(pvrTask.getEndTime());
        this.endTime = endGregorianTime;
        
        // 直接录制展示格式： 频道号，节目名称，录制时间
        if (pvrTask.getProgramId() != null && "-1".equals(pvrTask.getProgramId()))
        {
            // Program id "-1" selects the channel-number, channel-name and start-time layout; the
            // RTL branch only reverses the date pattern order.
            channelNumber = channel == null ? "" : ChannelNumberUtil.dealChannelNum(channel.getChannelNumber());
            channelName = channel == null ? "" : channel.getName();
            
            if (LayoutUtil.isRTL())
            {
                holder.channelNumberText.setText(channelNumber);
                holder.recordNameTxt.setText(" " + channelName + " ");
                holder.recordTimeText.setText(LocalizationUtil.convertDateByAppLanguage("HH:mm:ss yyyy-MM-dd",
                    beginGregorianTime));
            }
            else
            {
                holder.channelNumberText.setText(channelNumber);
                holder.recordNameTxt.setText(" " + channelName + " ");
                holder.recordTimeText.setText(LocalizationUtil.convertDateByAppLanguage("yyyy-MM-dd HH:mm:ss",
                    beginGregorianTime));
            }
        }
        else
        {
            // Tasks tied to a programme show the recording name in the number field and clear the
            // other two fields.
            holder.channelNumberText.setText(pvrName);
            holder.recordNameTxt.setText("");
            holder.recordTimeText.setText("");
        }
        
        String formatDate;
        // Right-to-left uses full month names (MMMM), others abbreviated ones (MMM); phones put a
        // comma after the month, tablets a period; the end time is appended after a hyphen with
        // only hours and minutes.
        if (LayoutUtil.isRTL())
        {
            if (!Settings.isTablet())
            {
                formatDate =
                    LocalizationUtil.convertDateByAppLanguage("dd MMMM,yyyy HH:mm", beginGregorianTime) + "-"
                        + LocalizationUtil.convertDateByAppLanguage("HH:mm", endGregorianTime);
            }
            else
            {
                formatDate =
                    LocalizationUtil.convertDateByAppLanguage("dd MMMM.yyyy HH:mm", beginGregorianTime) + "-"
                        + LocalizationUtil.convertDateByAppLanguage("HH:mm", endGregorianTime);
            }
        }
        else
        {
            if (!Settings.isTablet())
            {
                formatDate =
                    LocalizationUtil.convertDateByAppLanguage("dd MMM,yyyy HH:mm", beginGregorianTime) + "-"
                        + LocalizationUtil.convertDateByAppLanguage("HH:mm", endGregorianTime);
            }
            else
            {
                formatDate =
                    LocalizationUtil.convertDateByAppLanguage("dd MMM.yyyy HH:mm", beginGregorianTime) + "-"
                        + LocalizationUtil.convertDateByAppLanguage("HH:mm", endGregorianTime);
            }
        }
        // Stored so getView can copy the name onto the task with setShowPvrName.
        showPvrName = pvrName;
        holder.recordTimeTxt.setText(formatDate);
        
        // Runs before the poster is loaded below, so the no-playbill image set for status -1 is
        // replaced once a poster or logo URL is found.
        setViewPvrTask(status, holder);
        
        String url;
        // A poster lookup needs a real programme id and a loaded playbill list; otherwise the
        // channel logo path below is used.
        if (pvrTask.getProgramId() != null && !"-1".equals(pvrTask.getProgramId()) && playBills != null
            && !playBills.isEmpty())
        {
            for (PlayBill playBill : playBills)
            {
                if (playBill.getId().equals(pvrTask.getProgramId()))
                {
                    // Starts empty so a playbill without a picture still loads the placeholder.
                    url = "";
                    if (playBill.getPicture() != null)
                    {
                        if (Settings.isTablet())
                        {
                            url = playBill.getPicture().getPosterOfSize(Picture.PictureSize.M);
                        }
                        else
                        {
                            url = playBill.getPicture().getPosterOfSize(Picture.PictureSize.S);
                        }
                        
                        // 海报为空取频道LOGO
                        if (url == null || url.isEmpty())
                        {
                            // Both id and number are passed, but getChannel matches by number only
                            // when the id is null.
                            Channel tempChannel = getChannel(pvrTask.getPvrChannelId(), pvrTask.getPvrChannelNo());
                            if (tempChannel != null && tempChannel.getLogo() != null)
                            {
                                url = tempChannel.getLogo().getUrl();
                            }
                        }
                    }
                    
                    // Runs for every playbill whose id equals the programme id.
                    UrlImageViewHelper.setUrlDrawable(holder.recordPosterIv, url, R.drawable.record_no_playbill);
                }
            }
        }
        else
        {
            // 如果没有节目ID,或者获取不到节目单，取频道LOGO
            Channel tempChannel = getChannel(pvrTask.getPvrChannelId(), pvrTask.getPvrChannelNo());
            // Channel logo when present, otherwise an empty URL with the no-playbill placeholder.
            if (tempChannel != null && tempChannel.getLogo() != null)
            {
                url = tempChannel.getLogo().getUrl();
                UrlImageViewHelper.setUrlDrawable(holder.recordPosterIv, url, R.drawable.record_no_playbill);
            }
            else
            {
                UrlImageViewHelper.setUrlDrawable(holder.recordPosterIv, "", R.drawable.record_no_playbill);
            }
        }
    }
    
    /**
     * 周期录制节目展示
     * 
     * @param periodTask PeriodPvrTask
     * @param holder holder
     */
    private void viewPeriodPvrTask(PeriodPvrTask periodTask, ViewHolder holder)
    {
        // Period tasks carry only a channel number, so getChannel matches on channel numbers.
        channel = getChannel(null, periodTask.getPvrChannelNo());
        pvrName = periodTask.getPeriodPVRTaskName();
        // -100 is none of the values setViewPvrTask handles, and getView shows the stop button
        // only for 1, so period rows never get one.
        status = -100;
        
        holder.failedIconImg.setVisibility(View.GONE);
        holder.recordNameTxt.setText("");
        holder.recordTimeText.setText("");
        
        // Series type "0" shows channel number, name and creation time with the period label; "1"
        // and "2" show the task name with the series label; any other type shows only the name.
        if ("0".equals(periodTask.getSeriesType()))
        {
            Date createGregorianTime = DateCalendarUtils.converUtcToLocalDate(periodTask.getCreateTime());
            channelNumber = channel == null ? "" : ChannelNumberUtil.dealChannelNum(channel.getChannelNumber());
            channelName = channel == null ? "" : channel.getName();
            if (LayoutUtil.isRTL())
            {
                holder.channelNumberText.setText(channelNumber);
                holder.recordNameTxt.setText(" " + channelName + " ");
                holder.recordTimeText.setText(LocalizationUtil.convertDateByAppLanguage("HH:mm:ss yyyy-MM-dd",
                    createGregorianTime));
            }
            else
            {
                holder.channelNumberText.setText(channelNumber);
                holder.recordNameTxt.setText(" " + channelName + " ");
                holder.recordTimeText.setText(LocalizationUtil.convertDateByAppLanguage("yyyy-MM-dd HH:mm:ss",
                    createGregorianTime));
            }
            holder.recordTimeTxt.setText(context.getString(R.string.period_recordings));
        }
        else if ("1".equals(periodTask.getSeriesType()) || "2".equals(periodTask.getSeriesType()))
        {
            // recordNameTxt and recordTimeText stay empty here because they were cleared above.
            holder.channelNumberText.setText(pvrName);
            holder.recordTimeTxt.setText(context.getString(R.string.series_recordings));
        }
        else
        {
            // recordTimeTxt is not set on this path, so a reused view keeps its earlier text.
            holder.channelNumberText.setText(pvrName);
        }
        
        // Poster is chosen only for series types "0", "1" and "2"; the fallback image depends on
        // whether the list shows recorded or scheduled items.
        if ("0".equals(periodTask.getSeriesType()) || "1".equals(periodTask.getSeriesType())
            || "2".equals(periodTask.getSeriesType()))
        {
            // Recorded lists load the channel logo with the record_period fallback, or show that
            // drawable when channel or logo is missing.
            if (clickType.equals("RECORDED"))
            {
                if (channel != null)
                {
                    if (channel.getLogo() != null)
                    {
                        UrlImageViewHelper.setUrlDrawable(holder.recordPosterIv, channel.getLogo().getUrl(),
                            R.drawable.record_period);
                    }
                    else
                    {
                        holder.recordPosterIv.setImageResource(R.drawable.record_period);
                    }
                }
                else
                {
                    holder.recordPosterIv.setImageResource(R.drawable.record_period);
                }
            }
            else if (clickType.equals("SCHEDULED"))
            {
                // Scheduled lists do the same with the schedule_peroid drawable.
                if (channel != null)
                {
                    if (channel.getLogo() != null)
                    {
                        UrlImageViewHelper.setUrlDrawable(holder.recordPosterIv, channel.getLogo().getUrl(),
                            R.drawable.schedule_peroid);
                    }
                    else
                    {
                        holder.recordPosterIv.setImageResource(R.drawable.schedule_peroid);
                    }
                }
                else
                {
                    holder.recordPosterIv.setImageResource(R.drawable.schedule_peroid);
                }
            }
        }
        else
        {
            holder.channelNumberText.setText(pvrName);
        }
        
        // Status text and progress bar are hidden because period tasks never go through
        // setViewPvrTask.
        showPvrName = pvrName;
        holder.statusTxt.setVisibility(View.GONE);
        holder.bar.setVisibility(View.GONE);
    }
    
    /**
     * Adjust bar margin top and set the recording progress.
     */
    private void adjustBarMargin(HProgressSeekBar bar, LinearLayout barLayout)
    {
        // The layout params are rebuilt on each call, setting only the top margin from
        // R.dimen.mytv_subar.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.mytv_subar), 0, 0);
        barLayout.setLayoutParams(lp);
        bar.setVisibility(View.VISIBLE);
        // Total and elapsed lengths use the server-synchronised clock and are set in whole
        // seconds; for a one-hour recording 15 minutes in, max is 3600 and progress is 900.
        long mTime = endTime.getTime() - beginTime.getTime();
        long mLastTime = NtpTimeService.queryNtpTime() - beginTime.getTime();
        // Casting seconds to int keeps values small enough; millisecond values over about 24 days
        // would overflow an int.
        bar.setMax((int)(mTime / 1000));
        bar.setProgress((int)(mLastTime / 1000));
    }
    
    /**
     * 通过channelid或者同名标签（channelNo）获得channel
     * 
     * @param channelId 频道ID
     * @param channelNo channelNo
     * @return Channel
     */
    public Channel getChannel(String channelId, String channelNo)
    {
        // Returns null while the channel list is not loaded, when neither key is given, or when
        // nothing matches.
        Channel matchedChannel = null;
        if (channelList == null)
        {
            return matchedChannel;
        }
        for (int i = 0; i < channelList.size(); i++)
        {
            String tempChannelId = channelList.get(i).getId();
            String curChannelId = channelId;
            // A null channelId switches both sides of the comparison to channel number, e.g.
            // getChannel(null, "105") returns the first channel whose number equals "105".
            if (channelId == null)
            {
                tempChannelId = channelList.get(i).getChannelNumber();
                curChannelId = channelNo;
            }
            // Skips every entry when the chosen key is null, so the loop ends returning null.
            if (curChannelId == null)
            {
                continue;
            }
            // Returns the first match in list order, so duplicate ids or numbers resolve to the
            // earliest channel.
            if (curChannelId.equals(tempChannelId))
            {
                matchedChannel = channelList.get(i);
                return matchedChannel;
            }
        }
        return null;
    }
    
    /**
     * Only the full channel list is used; the other channel callbacks are left empty.
     */
    @Override
    public void onQueryChannelListByIdSuccess(int counttotal, List<Channel> channelList)
    {
        
    }
    
    @Override
    public void onQueryChannelListSuccess(int counttotal, List<Channel> channelList)
    {
        // After this, getChannel can resolve channels and rows redraw with channel names, numbers
        // and logos.
        this.channelList = channelList;
        DebugLog.info("onQueryChannelListSuccess", "MyRecordingsAdapter channelList");
        // Passes false so the task list is kept and only redrawn.
        notifyDataSetChanged(false);
    }
    
    @Override
    public void onChannelException(int errorId)
    {
        
    }
    
    @Override
    public void onQueryChannelByIdSuccess(Channel channel)
    {
    }
    
    @Override
    public void onClick(View view)
    {
        // Every view given this listener has had its row position set as an Integer tag in
        // getView.
        final int position = (Integer)view.getTag();
        
        switch (view.getId())
        {
            case R.id.record_stop_btn:
                // Closes any open slide-out row before stopping the task.
                if (listView != null)
                {
                    listView.hiddenRight(listView.getmPreItemView());
                }
                if (deletePvRListener != null)
                {
                    deletePvRListener.stop(position);
                }
                break;
            case R.id.item_right:
                // listView is used without a null check here, unlike the stop case.
                listView.hiddenRight(listView.getmPreItemView());
                if (deletePvRListener != null)
                {
                    deletePvRListener.delete(position);
                }
                break;
            
            // The tablet delete text deletes directly with no slide-out row to close.
            case R.id.item_right_txt:
                
                if (deletePvRListener != null)
                {
                    deletePvRListener.delete(position);
                }
                break;
            default:
                break;
        }
    }
    
    /**
     * Synchronized so a clear and a refresh are not interleaved by two callers on this adapter.
     */
    public synchronized void notifyDataSetChanged(boolean isClear)
    {
        // Clearing removes the tasks from the shared list, so the redraw shows an empty list until
        // new tasks are added.
        if (isClear)
        {
            npvrTasks.clear();
        }
        // The refresh happens only when clickType is "RECORDED" or "SCHEDULED"; with the default
        // value the list is not redrawn, even after a clear.
        if (clickType.equals("RECORDED"))
        {
            setClickType("RECORDED");
            notifyDataSetChanged();
        }
        else if (clickType.equals("SCHEDULED"))
        {
            setClickType("SCHEDULED");
            notifyDataSetChanged();
        }
    }
    
    @Override
    public void onQueryPlaybillListSuccess(List<PlayBill> playbillList)
    {
        // Stored for viewPvrTask, which searches it by programme id for posters.
        playBills = playbillList;
        DebugLog.info("onQueryPlaybillListSuccess", " MyRecordingsAdapter playbillList");
        notifyDataSetChanged(false);
    }
    
    /**
     * Only the single-list playbill result is used; this overload and the remaining playbill
     * callbacks are left empty.
     */
    @Override
    public void onQueryPlaybillListSuccess(List<PlayBill> playbillList, PlayBillTime playBillTime, String beginTime,
        String channelId)
    {
        
    }
    
    /**
     * Query errors are not shown; rows keep whatever was drawn before.
     */
    @Override
    public void onException(int errorId)
    {
        
    }
    
    /**
     * Current playbills are not used by this adapter.
     */
    @Override
    public void onQueryCurrentPlaybillListSuccess(List<PlayBill> playbillList)
    {
        
    }
    
    /**
     * Playbill maps keyed by string are not used by this adapter.
     */
    @Override
    public void onQueryPlayBillContext(Map<String, List<PlayBill>> map)
    {
        
    }
}

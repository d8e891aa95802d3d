/*
 * Binds a list of recording entries to the rows of a slide-to-delete list, showing each entry's
 * time range, status icon and text, a progress bar while recording, a poster or channel logo, and
 * stop and delete controls. getView inflates or reuses a row and then calls viewPvrTask, which
 * stores the entry's status, channel, name and start and end times in fields that the rest of
 * getView and adjustBarMargin read for that same row. Channel and playbill lists arrive through
 * the TvCallBacks callbacks, and each stores its list and redraws so logos, posters and channel
 * names can resolve. Taps on the stop and delete controls carry the row position in the view tag
 * and are passed on to the delete listener. Phones use a slide-out right panel for delete, while
 * tablets use an inline delete text whose margins adapt to the stop button.
 */
package com.huawei.phone.mqm.mytv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.controller.tv.PlayBillTime;
import com.huawei.ott.model.image.UrlImageViewHelper;
import com.huawei.ott.model.mem.node.Channel;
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

public class MyRecordingsSubAdapter extends BaseRecordAdapter implements TvCallBacks.ChannelCallBack, View.OnClickListener, TvCallBacks.PlayBillCallBack {
    /**
     * Only the value "0" makes rows show the channel number, channel name and start time. Any
     * other value, including the default "-1", puts the recording name in the channel number field
     * instead.
     */
    private String fatherType = "-1";
    
    /**
     * Passed to every row's progress bar as its progress drawables: three plain line drawables
     * followed by one gradient line.
     */
    private int[] resids = new int[] {R.drawable.bg_nomal_line, R.drawable.bg_nomal_line,
    		R.drawable.bg_nomal_line, R.drawable.bg_gradient_line};
    
    public void setFatherType(String fatherType) {
        this.fatherType = fatherType;
    }
    
    /**
     * The row at this position keeps its stop button hidden even while its task is recording,
     * because getView compares it against each row's position.
     */
    public void setStopPosition(int stopPosition) {
        this.stopPosition = stopPosition;
    }
    
    public MyRecordingsSubAdapter(Context context, List<NpvrTask> pvrObjectList, SlideDeleteListView listView, BaseRecordAdapter.DeletePvRListener deletePvRListener, List<NpvrTask> deleteList) {
        super(context, pvrObjectList, listView, deletePvRListener, deleteList);
    }
    
    @Override
    public int getCount() {
        return npvrTasks.size();
    }
    
    @Override
    public Object getItem(int position) {
        return npvrTasks.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row looks up its views once and keeps them in the holder via setTag. A recycled
        // row reads the holder back instead of searching again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.my_recordings_sub_items, parent, false);
            holder.recordPosterIv = (ImageView) convertView.findViewById(R.id.record_posterIv);
            holder.chennelNameTxt = (TextView) convertView.findViewById(R.id.record_channelname_txt);
            holder.recordNameTxt = (TextView) convertView.findViewById(R.id.record_name_txt);
            holder.channelNumberText =(TextView) convertView.findViewById(R.id.record_channel_number) ;
            holder.recordTimeText = (TextView) convertView.findViewById(R.id.record_time);
            holder.recordTimeTxt = (TextView) convertView.findViewById(R.id.record_time_txt);
            holder.deleteTxt = (TextView) convertView.findViewById(R.id.item_right_txt);
            holder.failedIconImg = (ImageView) convertView.findViewById(R.id.record_failed_icon);
            holder.statusTxt = (TextView) convertView.findViewById(R.id.record_status_txt);
            
            // The bar is display-only: its thumb is hidden and touch is disabled, so it shows
            // recording progress but cannot be dragged.
            holder.bar = (HProgressSeekBar) convertView.findViewById(R.id.records_progressbar);
            holder.bar.setThumbResource(R.drawable.bt_slider_player);
            holder.bar.setThumbViewGone();
            holder.bar.setTouchEnable(false);
            holder.bar.setProgressDrawableResources(resids);
            // Every row gets full width and the same fixed height, mRightHeight.
            android.widget.AbsListView.LayoutParams rowParams = new android.widget.AbsListView.LayoutParams(
                    android.widget.AbsListView.LayoutParams.MATCH_PARENT, mRightHeight);
            holder.barLayout = (LinearLayout) convertView.findViewById(R.id.record_bar_layout);
            convertView.setLayoutParams(rowParams);
            // Phones look up only the slide-out right panel and tablets only the two button
            // containers. The holder field for the other device type stays null and must not be
            // used there.
            if (!Settings.isTablet()) {
                holder.itemRightLayout = (RelativeLayout) convertView.findViewById(R.id.item_right);
            } else {
                holder.stopbtnLayout = (RelativeLayout) convertView.findViewById(R.id.stopbtn_layout);
                holder.deletetxtLayout = (RelativeLayout) convertView.findViewById(R.id.deletetxt_layout);
            }
            holder.stopBtn = (Button)convertView.findViewById(R.id.record_stop_btn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        
        // Only tablets show the inline delete text; showDeleteIcon and dismissDeleteIcon toggle
        // the flag.
        if (Settings.isTablet()) {
            holder.deleteTxt.setVisibility(isShowDeleteIcon ? View.VISIBLE : View.GONE);
        }
        
        // Entries whose task is not a PvrTask skip binding, so status, channel, name and times
        // keep whatever the previously bound row left in them.
        if (npvrTasks.get(position).getTask() instanceof PvrTask) {
            viewPvrTask((PvrTask) npvrTasks.get(position).getTask(), holder);
        }
        
        // onClick reads these position tags back to tell the delete listener which row was tapped.
        holder.deleteTxt.setTag(position);
        holder.stopBtn.setTag(position);
        // status 1: recording in progress
        if(status == 1 && stopPosition != position){
            holder.stopBtn.setVisibility(View.VISIBLE);
        }else{
            holder.stopBtn.setVisibility(View.GONE);
        }
        // Must follow the visibility settings above, because adjustMagin chooses margins based on
        // whether the stop button and delete text are currently visible.
        if(Settings.isTablet() && npvrTasks.get(position).getTask() instanceof PvrTask){
            adjustMagin(holder.stopbtnLayout,holder.deletetxtLayout,holder.stopBtn,holder.deleteTxt);
        }
        if(fatherType.equals("0")){
            // When no channel matched the task's channel id, both the number and the name fall
            // back to empty strings.
            String channelNumber = channel == null ? "" : ChannelNumberUtil.dealChannelNum(channel.getChannelNumber());
            String channelName =  channel == null ? "" : channel.getName();
            // Both branches set the same texts. Only the date pattern differs, putting the time
            // before the date for right-to-left layouts.
            if(LayoutUtil.isRTL()) {
                    holder.channelNumberText.setText( channelNumber);
                    holder.recordNameTxt.setText( " " + channelName + " ");
                    holder.recordTimeText.setText(LocalizationUtil.convertDateByAppLanguage("HH:mm:ss yyyy-MM-dd", beginTime));
            } else {
                    holder.channelNumberText.setText(channelNumber);
                    holder.recordNameTxt.setText(" " + channelName + " ");
                    holder.recordTimeText.setText(LocalizationUtil.convertDateByAppLanguage("yyyy-MM-dd HH:mm:ss", beginTime));
            }
        } else {
            // pvrName comes from the task bound in viewPvrTask.
            holder.channelNumberText.setText(pvrName);
        }
        // Phones handle delete through the tagged right panel; tablets use the delete text tagged
        // above.
        if (!Settings.isTablet()) {
            holder.itemRightLayout.setTag(position);
            holder.itemRightLayout.setOnClickListener(this);
        } else {
            holder.deleteTxt.setOnClickListener(this);
        }
        holder.stopBtn.setOnClickListener(this);
        return convertView;
    }
    
    /**
     * Redraws all rows so getView applies the new delete-text visibility on tablets.
     */
    public void showDeleteIcon() {
        isShowDeleteIcon = true;
        notifyDataSetChanged();
    }
    
    public void dismissDeleteIcon() {
        isShowDeleteIcon = false;
        notifyDataSetChanged();
    }
    /**
     * Fills the row's time, status and poster views, and stores status, channel, pvrName,
     * beginTime and endTime for getView and adjustBarMargin to read for the same row. Begin and
     * end are converted from UTC to local dates before formatting.
     */
    private void viewPvrTask(PvrTask pvrTask, ViewHolder holder) {
        status = RecordUtil.getPvrStatus(pvrTask);
        // Looks up the channel by id alone. With a null id, getChannel compares channel numbers
        // against a null number, so nothing matches.
        channel = getChannel(pvrTask.getPvrChannelId(), null);
        pvrName = pvrTask.getPvrName();
        Date beginGregorianTime = DateCalendarUtils.converUtcToLocalDate(pvrTask.getBeginTime());
        beginTime = beginGregorianTime;
        Date endGregorianTime = DateCalendarUtils.converUtcToLocalDate(pvrTask.getEndTime());
        endTime = endGregorianTime;
        String formatDate = "";
        // The text reads as start date and hour, a dash, then the end hour alone. Right-to-left
        // layouts use the full month name instead of the abbreviated one.
        if(LayoutUtil.isRTL()){
            formatDate = LocalizationUtil.convertDateByAppLanguage("MMMM dd, yyyy HH:mm", beginGregorianTime) + " - "+ LocalizationUtil.convertDateByAppLanguage("HH:mm", endGregorianTime);
        } else {
            formatDate = LocalizationUtil.convertDateByAppLanguage("MMM dd, yyyy HH:mm", beginGregorianTime) + " - "+ LocalizationUtil.convertDateByAppLanguage("HH:mm", endGregorianTime);
        }
        holder.recordTimeTxt.setText(formatDate);
        // -1: planned, 0: succeeded, 1: recording, 2: failed
        switch (status) {
                case -1:
                    holder.failedIconImg.setVisibility(View.GONE);
                    holder.statusTxt.setVisibility(View.GONE);
                    holder.bar.setVisibility(View.GONE);
                    holder.recordPosterIv.setImageResource(R.drawable.record_no_playbill);
                    break;
                case 0:
                    holder.failedIconImg.setVisibility(View.VISIBLE);
                    holder.failedIconImg.setImageResource(R.drawable.bofang_icon);
                    // The duration is computed from the same begin and end times shown in the time
                    // text.
                    holder.statusTxt.setText(context.getString(R.string.status_success) + "   " + context.getString(R.string.duration) + " "+ TimeFormatUtil.formatTime2Hms(beginTime, endTime));
                    holder.statusTxt.setVisibility(View.VISIBLE);
                    holder.bar.setVisibility(View.GONE);
                    holder.recordPosterIv.setImageResource(R.drawable.record_no_playbill);
                    break;
                case 1:
                    holder.failedIconImg.setVisibility(View.VISIBLE);
                    holder.failedIconImg.setImageResource(R.drawable.rec_rec);
                    holder.statusTxt.setVisibility(View.GONE);
                    // Only in-progress recordings show the bar; every other listed status hides
                    // it.
                    adjustBarMargin(holder.bar,holder.barLayout);
                    holder.recordPosterIv.setImageResource(R.drawable.record_no_playbill);
                    break;
                case 2:
                    holder.failedIconImg.setVisibility(View.VISIBLE);
                    holder.failedIconImg.setImageResource(R.drawable.record_fail_icon);
                    holder.statusTxt.setText(context.getString(R.string.status_failed));
                    holder.statusTxt.setVisibility(View.VISIBLE);
                    holder.bar.setVisibility(View.GONE);
                    holder.recordPosterIv.setImageResource(R.drawable.record_no_playbill);
                    break;
                default:
                    break;
            }
        String url = null;
        // With no program id, a "-1" program id, or no playbill list loaded, the poster comes from
        // the channel logo. The channel is matched by id, or by channel number when the id is
        // null; with no matching channel, the placeholder stays.
        if(pvrTask.getProgramId() == null || "-1".equals(pvrTask.getProgramId()) || playBills == null || playBills.isEmpty()){
        	Channel tempChannel = getChannel(pvrTask.getPvrChannelId(), pvrTask.getPvrChannelNo());
            if (tempChannel != null) {
            	url = tempChannel.getLogo().getUrl();
            	UrlImageViewHelper.setUrlDrawable(holder.recordPosterIv, url, R.drawable.record_no_playbill);
            }
        } else {
            // Each playbill whose id equals the program id sets the image, so with duplicates the
            // last one wins. With no match, the placeholder set in the switch remains.
            for (PlayBill item : playBills) {
                if(item.getId().equals(pvrTask.getProgramId())){
                    // A playbill without a picture leaves url empty, and setUrlDrawable is still
                    // called with it and the placeholder resource.
                    url = "";
                    if (item.getPicture() != null) {
                        // Tablets request the medium poster and phones the small one; an empty
                        // result falls back to the channel logo.
                        if (Settings.isTablet()) {
                            url = item.getPicture().getPosterOfSize(Picture.PictureSize.M);
                        } else {
                        	url = item.getPicture().getPosterOfSize(Picture.PictureSize.S);
                        }
                        if(url == null || url.isEmpty()){
                            Channel tempChannel = getChannel(pvrTask.getPvrChannelId(), pvrTask.getPvrChannelNo());
                            if (tempChannel != null) {
                            	url = tempChannel.getLogo().getUrl();
                            }
                        }
                    }
                    UrlImageViewHelper.setUrlDrawable(holder.recordPosterIv, url, R.drawable.record_no_playbill);
                }
            }
        }
        // The channel name view is hidden on every PvrTask row.
        holder.chennelNameTxt.setVisibility(View.GONE);
    }
    
    /**
     * Reads beginTime and endTime, so it must run after viewPvrTask has set them. Max is the
     * recording length in seconds and progress is the seconds elapsed since start, using NTP time:
     * a 60-minute recording checked 15 minutes in gives max 3600 and progress 900.
     */
    private void adjustBarMargin(HProgressSeekBar bar, LinearLayout barLayout) {
        android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
				android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.mytv_subar), 0, 0);
		barLayout.setLayoutParams(lp);
        bar.setVisibility(View.VISIBLE);
        long mTime =  endTime.getTime() - beginTime.getTime();
        long mLastTime =  NtpTimeService.queryNtpTime() - beginTime.getTime();
        bar.setMax((int) (mTime / 1000));
        bar.setProgress((int) (mLastTime / 1000));
    }
    
    
    /**
     * When both controls are visible, the stop button gets the mytv_stop top margin and the delete
     * text gets mytv_del plus mytv_micr. Otherwise both get mytv_stop_del. Fresh layout params
     * replace the old ones, dropping any other rules they held.
     */
    private void adjustMagin(RelativeLayout stopBtnLayout, RelativeLayout deleteTxtLayout, Button stopBtn, TextView deleteTx) {
        RelativeLayout.LayoutParams stopBtnLpsNew = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams deleteTxtLpsNew = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        int stopmargin = context.getResources().getDimensionPixelSize(R.dimen.mytv_stop);
        int delmargin =  context.getResources().getDimensionPixelSize(R.dimen.mytv_del);
        int stopdelmargin =  context.getResources().getDimensionPixelSize(R.dimen.mytv_stop_del);
        int micr =  context.getResources().getDimensionPixelSize(R.dimen.mytv_micr);
        if(stopBtn.getVisibility() == View.VISIBLE && deleteTx.getVisibility() == View.VISIBLE){
            stopBtnLpsNew.setMargins(0, stopmargin, 0, 0);
            deleteTxtLpsNew.setMargins(0, delmargin + micr, 0, 0);
            stopBtnLayout.setLayoutParams(stopBtnLpsNew);
            deleteTxtLayout.setLayoutParams(deleteTxtLpsNew);
        }else{
            stopBtnLpsNew.setMargins(0, stopdelmargin, 0, 0);
            deleteTxtLpsNew.setMargins(0, stopdelmargin, 0, 0);
            stopBtnLayout.setLayoutParams(stopBtnLpsNew);
            deleteTxtLayout.setLayoutParams(deleteTxtLpsNew);
        }
    }
    
    /**
     * Scans the loaded channel list in order and returns the first match, or null if none matches
     * or the list has not arrived yet. The id is compared against channel ids; only when the id is
     * null is the number compared against channel numbers instead. A null value on the side being
     * compared never matches.
     */
    public Channel getChannel(String ChannelId, String ChannelNo) {
        Channel channe = null;
        if (channelList != null) {
            for (int i = 0; i < channelList.size(); i++) {
                String tempChannelId = channelList.get(i).getId();
                String curChannelId = ChannelId;
                if (ChannelId == null) {
                    tempChannelId = channelList.get(i).getChannelNumber();
                    curChannelId = ChannelNo;
                }
                if (curChannelId != null && curChannelId.equals(tempChannelId)) {
                    channe = channelList.get(i);
                    break;
                }
            }
        }
        return channe;
    }
    
    @Override
    public void onQueryChannelListSuccess(int counttotal, List<Channel> channelList) {
        this.channelList = channelList;
        DebugLog.info("onQueryChannelListSuccess", " MyRecordingsSubAdapter channelList");
        notifyDataSetChanged();
    }
    
    @Override
    public void onQueryChannelByIdSuccess(Channel channel) {
    }
    
    @Override
    public void onQueryChannelListByIdSuccess(int counttotal, List<Channel> channelList) {
    }
    
    @Override
    public void onChannelException(int errorId) {
    }
    
    
    @Override
    public void onClick(View v) {
        // Every view registered with this listener carries its row position as an Integer tag, set
        // in getView.
        int position = (Integer)v.getTag();
        switch (v.getId()) {
            // The stop button first closes any slid-open row, then passes the position to the
            // listener's stop.
            case R.id.record_stop_btn:
                if(listView != null){
                    listView.hiddenRight(listView.getmPreItemView());
                }
                if(deletePvRListener != null){
                    deletePvRListener.stop(position);
                }
                break;
            // The phone right panel also closes the open row before asking for delete; the tablet
            // delete text below asks for delete directly.
            case R.id.item_right:
                listView.hiddenRight(listView.getmPreItemView());
                if(deletePvRListener != null){
                    deletePvRListener.delete(position);
                }
                break;
            case R.id.item_right_txt:
                if(deletePvRListener != null){
                    deletePvRListener.delete(position);
                }
                break;
            default:
                break;
        }
    }
    
    /**
     * Caches one row's views. On phones stopbtnLayout and deletetxtLayout stay null; on tablets
     * itemRightLayout stays null.
     */
    static class ViewHolder {
        ImageView recordPosterIv;
        TextView chennelNameTxt;
        TextView recordTimeTxt;
        TextView deleteTxt;
        ImageView failedIconImg;
        TextView statusTxt;
        HProgressSeekBar bar;
        LinearLayout barLayout;
        RelativeLayout itemRightLayout;
        Button stopBtn;
        RelativeLayout  stopbtnLayout;
        RelativeLayout  deletetxtLayout;
        TextView recordTimeText;
        TextView channelNumberText;
        TextView recordNameTxt;
        
    }
    
    @Override
    public void onQueryPlaybillListSuccess(List<PlayBill> playbillList) {
        // Stores the list for the poster lookup in viewPvrTask and redraws so matching playbill
        // posters can be shown.
        playBills = playbillList;
        DebugLog.info("onQueryPlaybillListSuccess",
                "MyRecordingsSubAdapter playbillList");
        this.notifyDataSetChanged();
    }

    @Override
    public void onQueryPlaybillListSuccess(List<PlayBill> playbillList,
            PlayBillTime playBillTime, String beginTime, String channelId) {
    }

    @Override
    public void onQueryCurrentPlaybillListSuccess(List<PlayBill> playbillList) {
    }

    @Override
    public void onQueryPlayBillContext(Map<String, List<PlayBill>> map) {
    }

    @Override
    public void onException(int errorId) {
    } 
    
}

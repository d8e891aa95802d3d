/*
 * Binds a channel's programme schedule to list rows, colouring each row as past, airing or
 * upcoming and showing a play, TVOD or reminder icon to match. getView inflates or recycles a row,
 * then buildPlayBillView resets its state and setPlaybillView picks a branch from the boxing's
 * compareToNow result. Binding an airing programme starts a one-minute handler loop that removes
 * past non-TVOD programmes from the list and redraws; destory stops it. Row clicks reach
 * IItemCallback through a position tag, and the list given to setReminders decides which upcoming
 * rows show the active reminder icon.
 */
package com.huawei.phone.mqm.live.detail;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.ott.controller.more.reminder.ComboReminder;
import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.controller.tv.PadPlayBillBoxing;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.ReminderContent;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.ViewHandler;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.live.boxing.PlayBillBoxing;
import com.huawei.phone.mqm.player.view.HProgressSeekBar;
import com.huawei.phone.mqm.utils.DealSecondClickUtil;
import com.cylara.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PlayBillAdapter extends BaseAdapter {

    private static final String TAG = "PlayBillAdapter";

    private static final int MSG_REFRESH_PLAYBILLS_LOOPER = 1;

    /**
     * Guards the refresh loop so only one delayed message is pending; set when an airing row is
     * bound, cleared by stopAutoRefreshLooper.
     */
    private boolean isAutoRefreshing = false;

    private Context mContext;

    private LayoutInflater inflater;

    private IItemCallback itemCallback;

    /**
     * Handed to every progress bar when its row is first inflated, so recycled rows keep the same
     * drawables.
     */
    private int[] resids = {R.drawable.bg_nomal_line,
            R.drawable.bg_nomal_line,
            R.drawable.bg_nomal_line, R.drawable.bg_gradient_line};

    /**
     * Held by reference, not copied, so updatePlayBillList and the refresh loop change the
     * caller's list as well.
     */
    private List<PlayBill> playBillList;

    private String mSearchProgramId = null;

    /**
     * Owned by the adapter; setReminders refills it rather than keeping the caller's list.
     */
    private List<ComboReminder> mReminders = new ArrayList<ComboReminder>();

    private ViewHandler refreshHandler = new ViewHandler() {

        @Override
        public void handleMessage(Message msg) {
            // A null list stops the loop first, which clears isAutoRefreshing, so the refresh
            // branch below is skipped instead of iterating null.
            if (msg.what == MSG_REFRESH_PLAYBILLS_LOOPER) {
                DebugLog.info(TAG, "autoRefresh is running!");
                if (null == playBillList) {
                    stopAutoRefreshLooper();
                }

                if (isAutoRefreshing) {
                    DebugLog.info(TAG, "playbill is nowing real refresh!");

                    // Past programmes are gathered first and removed in a second pass, because
                    // removing inside the for-each would throw ConcurrentModificationException.
                    List<PlayBill> bills = new ArrayList<PlayBill>();
                    for (PlayBill playbill : playBillList) {
                        PadPlayBillBoxing boxing = new PadPlayBillBoxing(playbill);
                        boxing.setCurrentTime(NtpTimeService.queryNtpTime());
                        // compareToNow returns -1 for a programme already over; TVOD programmes
                        // stay because they can still be played after airing.
                        if (-1 == boxing.compareToNow() && !playbill.isPlayBillTvod()) {
                            bills.add(playbill);
                        }
                    }

                    for (PlayBill playbill : bills) {
                        playBillList.remove(playbill);
                    }

                    notifyDataSetChanged();

                    // Reschedules itself only while the flag is still set, so
                    // stopAutoRefreshLooper ends the cycle after the current pass.
                    sendEmptyMessageDelayed(MSG_REFRESH_PLAYBILLS_LOOPER, 60000L);
                }

            }
        }

    };

    public PlayBillAdapter(Activity context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(this.mContext);
    }

    public PlayBillAdapter(Activity context, List<PlayBill> list, IItemCallback itemCallback) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(this.mContext);
        this.playBillList = list;
        this.itemCallback = itemCallback;
    }

    public void destory() {
        stopAutoRefreshLooper();
        // Dropping the handler means the adapter must not be bound again afterwards, since
        // startAutoRefreshLooperDelayed uses it.
        refreshHandler = null;
    }

    public void updatePlayBillList(List<PlayBill> list) {
        // Clears in place instead of replacing the reference; a null argument leaves the list
        // empty, and the redraw then shows no rows.
        this.playBillList.clear();
        if (null != list) {
            this.playBillList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return playBillList.size();
    }

    @Override
    public PlayBill getItem(int position) {
        return playBillList.get(position);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Standard holder pattern: views are looked up once per inflated row and reused through
        // the tag on recycled rows.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.tv_playbill_item, parent, false);
            viewHolder.tvPlaybillName = (TextView) convertView.findViewById(R.id.playbill_name);
            viewHolder.tvPlaybillTime = (TextView) convertView.findViewById(R.id.playbill_time);
            viewHolder.ivPlaybillLayout = convertView.findViewById(R.id.playbill_layout);
            viewHolder.ivPlaybillIcon = (ImageView) convertView.findViewById(R.id.playbill_icon);
            viewHolder.playbillProgress = (HProgressSeekBar) convertView
                    .findViewById(R.id.playbill_progressbar);
            if (null != viewHolder.playbillProgress) {
                viewHolder.playbillProgress.setThumbViewGone();
                viewHolder.playbillProgress.setTouchEnable(false);
                viewHolder.playbillProgress.setProgressDrawableResources(resids);
            }
            viewHolder.linearLayout = (LinearLayout) convertView
                    .findViewById(R.id.tv_program_layout);
            // Captured before any highlight is applied, so buildPlayBillView can restore the row's
            // own background after recycling.
            viewHolder.defaultBackground = viewHolder.linearLayout.getBackground();
            viewHolder.ivNew = convertView.findViewById(R.id.iv_new);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        buildPlayBillView(position, viewHolder, convertView);
        return convertView;
    }

    /**
     * Rows without the icon container are left as they were, because every branch below writes to
     * it.
     */
    private void buildPlayBillView(int position, ViewHolder viewHolder, View convertView) {
        PlayBill bill = playBillList.get(position);
        if (bill != null && viewHolder.ivPlaybillLayout != null) {
            PadPlayBillBoxing playbillBoxing = new PadPlayBillBoxing(bill);
            playbillBoxing.setCurrentTime(NtpTimeService.queryNtpTime());

            viewHolder.tvPlaybillName.setText(bill.getName());
            if (bill!=null) {
                viewHolder.tvPlaybillTime.setText(timeFieldMaker(bill.getStartTimeAsCalendar(),
                        true));
            }

            if (null != viewHolder.ivPlaybillLayout) {
                // Icon, progress bar and selection are reset first because a recycled row may
                // still carry the state of an airing or upcoming programme.
                viewHolder.ivPlaybillLayout.setVisibility(View.INVISIBLE);
                // The position stored here is what mListener parses to find the clicked programme.
                viewHolder.ivPlaybillLayout.setTag(position);
                viewHolder.ivPlaybillLayout.setOnClickListener(mListener);
            }

            if (null != viewHolder.playbillProgress) {
                viewHolder.playbillProgress.setVisibility(View.GONE);
            }

            viewHolder.tvPlaybillTime.setSelected(false);
            viewHolder.tvPlaybillName.setSelected(false);

            viewHolder.ivNew.setVisibility(
                    PadPlayBillBoxing.isShowNewIocn(bill) ? View.VISIBLE : View.GONE);

            setPlaybillView(viewHolder, playbillBoxing, bill);

            // Sets the highlight when the ids match and restores the row's own background otherwise.
            if (null != mSearchProgramId && null != bill) {
                if (mSearchProgramId.equals(bill.getId())) {
                    if (Settings.isTablet()) {
                        viewHolder.linearLayout.setBackgroundResource(R.drawable.item_bg_pad_selector);
                    } else {
                        viewHolder.linearLayout.setBackgroundResource(R.drawable.item_bg_phone_selector);
                    }
                } else {
                    viewHolder.linearLayout.setBackgroundDrawable(viewHolder.defaultBackground);
                }
            }
        }
    }

    private void setPlaybillView(ViewHolder viewHolder, PadPlayBillBoxing padPlayBillBoxing,
                                 PlayBill bill) {
        // Expects -1, 0 or 1 for past, airing or upcoming; any other value leaves the row in the
        // reset state.
        int time = padPlayBillBoxing.compareToNow();
        switch (time) {
            case -1:
                expired(viewHolder, bill);
                break;
            case 0:
                nowing(viewHolder, padPlayBillBoxing);
                break;
            case 1:
                future(viewHolder, bill);
                break;
            default:
                break;
        }
    }

    private void nowing(ViewHolder viewHolder, PadPlayBillBoxing playbillBoxing) {
        // Binding any airing row starts the refresh loop, so a list that shows the current
        // programme prunes itself each minute.
        startAutoRefreshLooperDelayed();

        viewHolder.ivPlaybillLayout.setVisibility(View.VISIBLE);
        viewHolder.ivPlaybillIcon.setImageResource(R.drawable.livetv_bofang_icon);
        viewHolder.tvPlaybillName.setTextColor(
                mContext.getResources().getColor(R.color.amber));
        viewHolder.playbillProgress.setVisibility(View.VISIBLE);
        playbillBoxing.setProgress();
        // The bar's maximum comes from getMinutes and its position from getMinutesNow, both read
        // after setProgress on the same boxing object.
        viewHolder.playbillProgress.setMax(playbillBoxing.getMinutes());
        viewHolder.playbillProgress.setProgress(playbillBoxing.getMinutesNow());
    }

    private void expired(ViewHolder viewHolder, PlayBill bill) {
        // Past programmes get the TVOD icon only if they can still be watched; otherwise the icon
        // area stays hidden.
        if (!bill.isPlayBillTvod()) {
            viewHolder.ivPlaybillLayout.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ivPlaybillIcon.setImageResource(R.drawable.tvod_icon);
            viewHolder.ivPlaybillLayout.setVisibility(View.VISIBLE);
        }
        viewHolder.tvPlaybillName.setTextColor(mContext.getResources()
                .getColor(R.color.tv_live_playbill_expired));
    }

    private void future(ViewHolder viewHolder, PlayBill bill) {
        viewHolder.tvPlaybillName.setTextColor(mContext.getResources()
                .getColor(R.color.tv_live_playbill_Future));
        viewHolder.ivPlaybillLayout.setVisibility(View.VISIBLE);

        // The reminder icon is chosen fresh on every bind, so setReminders followed by its redraw
        // updates the icons.
        boolean isReminder = isReminder(bill.getId());

        viewHolder.ivPlaybillIcon.setImageResource(isReminder ? R.drawable.icreminderfocus
                : R.drawable.icremindergray);
    }

    private View.OnClickListener mListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // Clicks within 600 ms of the last one, or with no callback set, are ignored.
            if (DealSecondClickUtil.isFastDoubleClick(600L) || null == itemCallback) {
                return;
            }

            // The tag is an Integer set in buildPlayBillView; going through String.valueOf parses
            // it back to the row position.
            int position = Integer.parseInt(String.valueOf(v.getTag()));
            PlayBill bill = getItem(position);
            PlayBillBoxing playbillBoxing = new PlayBillBoxing(bill);

            // Airing opens live play, past opens catch-up, and anything else is treated as
            // upcoming and toggles a reminder.
            if (playbillBoxing.isNowing()) {
                itemCallback.gotoPlayLiveTV(bill);
            } else if (playbillBoxing.isExpired()) {
                itemCallback.gotoPlayCatchUpTV(bill);
            } else {
                boolean isReminder = isReminder(bill.getId());
                // The current reminder state is passed so the callback can tell whether to add or
                // cancel.
                itemCallback.reminder(bill, isReminder);
            }
        }
    };

    /**
     * Holds one row's views plus the background it was inflated with.
     */
    class ViewHolder {
        TextView tvPlaybillName;
        TextView tvPlaybillTime;
        View ivPlaybillLayout;
        ImageView ivPlaybillIcon;
        HProgressSeekBar playbillProgress;
        LinearLayout linearLayout;
        Drawable defaultBackground;
        View ivNew;
    }

    /**
     * true formats a start time of 20:30 as "20:30"; false gives day and month, e.g. 5 March as
     * "05.03". This adapter only passes true.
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

    /**
     * Linear scan over the stored reminders; the first whose content id equals the programme id
     * returns true, and an empty list gives false.
     */
    private boolean isReminder(String playbillId) {
        boolean isReminder = false;
        for (ComboReminder reminder : mReminders) {
            ReminderContent content = reminder.getReminder();
            if (content.getContentId().equals(playbillId)) {
                isReminder = true;
                break;
            }
        }
        return isReminder;
    }

    /**
     * Receives row clicks from mListener; which method is called depends on the programme's
     * timing.
     */
    public interface IItemCallback {

        // 直播
        void gotoPlayLiveTV(PlayBill bill);

        // 回看
        void gotoPlayCatchUpTV(PlayBill bill);

        // 设置预约
        void reminder(PlayBill bill, boolean isReminder);

    }

    private void startAutoRefreshLooperDelayed() {
        if (!isAutoRefreshing) {
            DebugLog.info(TAG, "startAutoRefreshLooperDelayed!");
            isAutoRefreshing = true;
            // Any queued message is removed before scheduling, so only one tick is ever pending.
            refreshHandler.removeMessages(MSG_REFRESH_PLAYBILLS_LOOPER);
            refreshHandler.sendEmptyMessageDelayed(MSG_REFRESH_PLAYBILLS_LOOPER, 60000L);
        }
    }

    private void stopAutoRefreshLooper() {
        DebugLog.info(TAG, "stopAutoRefreshLooper!");
        isAutoRefreshing = false;
        // Clearing the flag also lets the next airing row start the loop again.
        refreshHandler.removeMessages(MSG_REFRESH_PLAYBILLS_LOOPER);
    }

    public void setSearchProgramId(String id) {
        // Does not redraw; the highlight appears on the next bind, and a null id leaves row
        // backgrounds unchanged.
        this.mSearchProgramId = id;
    }

    public String getSearchProgramId() {
        return this.mSearchProgramId;
    }

    public void setReminders(List<ComboReminder> reminders) {
        // A null argument leaves no reminders; the redraw then switches every upcoming row to the
        // grey icon.
        mReminders.clear();
        if (null != reminders) {
            mReminders.addAll(reminders);
        }
        notifyDataSetChanged();
    }

    public boolean isListEmpty() {
        // Reads the list shared with the caller, so rows the refresh loop has removed are counted
        // too.
        return playBillList.isEmpty();
    }
}

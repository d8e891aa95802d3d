/*
 * Backs a tablet list of one channel's programmes. Each row is styled by how its programme's times
 * compare with the NTP clock: past, airing or upcoming. updatePlayBillList and setReminders
 * replace the backing lists and redraw. getView picks the expired, nowing or future styling for
 * each row. Drawing an airing row starts a handler loop that redraws the list every 60 seconds so
 * its progress bar advances. Tapping a row's icon asks the callback to toggle a reminder for an
 * upcoming programme, or to play any other programme.
 */
package com.huawei.phone.mqm.live.tablet;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.ott.controller.more.reminder.ComboReminder;
import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.controller.tv.PadPlayBillBoxing;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.ReminderContent;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.ViewHandler;
import com.huawei.phone.mqm.live.boxing.PlayBillBoxing;
import com.huawei.phone.mqm.player.view.HProgressSeekBar;
import com.huawei.phone.mqm.utils.DealSecondClickUtil;
import com.huawei.phone.mqm.utils.GuestUserUtil;
import com.cylara.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TabletChannelPlayBillLAdapter extends BaseAdapter
{
    private static final String TAG = "TabletChannelPlayBillLAdapter";

    /**
     * What code refreshHandler posts and removes, so removeMessages clears only the refresh ticks.
     */
    private static final int MSG_REFRESH_PLAYBILLS_LOOPER = 1;

    private Context context;

    private LayoutInflater inflater;

    private List<PlayBill> data;

    private Channel mChannel;

    private IItemCallback itemCallback;

    /**
     * Set when the first airing row is drawn and cleared only by stopAutoRefreshLooper. While it
     * is true, later airing rows queue no extra tick.
     */
    private boolean isAutoRefreshing = false;

    /**
     * Handed to each row's progress bar once, when the row view is first inflated.
     */
    private int[] resids = {R.drawable.bg_nomal_line, R.drawable.bg_nomal_line, R.drawable.bg_nomal_line,
        R.drawable.bg_gradient_line };

    /**
     * Filled from setReminders. isReminder scans it to choose a future row's icon and to tell the
     * callback whether a reminder exists.
     */
    private List<ComboReminder> mReminders = new ArrayList<ComboReminder>();

    private ViewHandler refreshHandler = new ViewHandler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            if (msg.what == MSG_REFRESH_PLAYBILLS_LOOPER)
            {
                DebugLog.info(TAG, "autoRefresh is running!");
                // After the null check, the loop goes on only while the flag is set. Each tick
                // redraws and then posts the next tick 60 000 ms later. The redraw reaches
                // nowing() again, but the flag is already true, so no second tick is queued.
                if (data == null)
                {
                    stopAutoRefreshLooper();
                }
                if (isAutoRefreshing)
                {
                    DebugLog.info(TAG, "playbill is nowing real refresh!");
                    TabletChannelPlayBillLAdapter.this.notifyDataSetChanged();
                    sendEmptyMessageDelayed(MSG_REFRESH_PLAYBILLS_LOOPER, 60 * 1000);
                }
            }
        }
    };

    public TabletChannelPlayBillLAdapter(Context context, IItemCallback itemCallback)
    {
        this.context = context;
        data = new ArrayList<PlayBill>();
        inflater = LayoutInflater.from(context);
        this.itemCallback = itemCallback;
    }

    @Override
    public int getCount()
    {
        return data.size();
    }

    @Override
    public PlayBill getItem(int position)
    {
        return data.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    /**
     * Refills the existing list rather than swapping it, so a null list shows as empty. The
     * channel is kept for expired()'s replay-icon check.
     */
    public void updatePlayBillList(List<PlayBill> list, Channel channel)
    {
        data.clear();
        if (list != null)
        {
            data.addAll(list);
        }

        mChannel = channel;
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        // The holder and the progress bar setup are created only when a row is inflated. Recycled
        // rows reuse both through the view tag.
        if (convertView == null)
        {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_playbill_l_tablet, parent, false);
            holder.playbillName = (TextView) convertView.findViewById(R.id.playbill_name);
            holder.playbillTime = (TextView) convertView.findViewById(R.id.playbill_time);
            holder.playbillIcon = (ImageView) convertView.findViewById(R.id.playbill_icon);
            holder.playbillProgress = (HProgressSeekBar) convertView.findViewById(R.id.playbill_progressbar);
            holder.playbillProgress.setProgressDrawableResources(resids);
            holder.playbillProgress.setThumbResource(R.drawable.bt_slider_player);
            holder.playbillProgress.setThumbViewGone();
            holder.playbillProgress.setTouchEnable(false);
            holder.ivNew = convertView.findViewById(R.id.iv_new);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        PlayBill bill = data.get(position);
        PadPlayBillBoxing playbillBoxing = new PadPlayBillBoxing(bill);

        holder.playbillName.setText(bill.getName());
        holder.playbillTime.setText(timeFieldMaker(bill.getStartTimeAsCalendar(), true) + "-"
                + timeFieldMaker(bill.getEndTimeAsCalendar(), true));

        convertView.setBackgroundResource(position % 2 == 0 ? R.drawable.bglistf : R.drawable.bglistt);

        // Resets the icon, progress bar and selection because a recycled row still shows its
        // previous programme's state. Each status branch then sets only what it needs.
        holder.playbillIcon.setVisibility(View.INVISIBLE);
        holder.playbillProgress.setVisibility(View.GONE);
        holder.playbillName.setSelected(false);
        // The row position rides on the icon's tag so the shared click listener can look up the
        // programme.
        holder.playbillIcon.setTag(position);
        holder.playbillIcon.setOnClickListener(mListener);
        holder.ivNew.setVisibility(PadPlayBillBoxing.isShowNewIocn(bill) ? View.VISIBLE : View.GONE);

        // Only -1, 0 and 1 get styling. Any other result leaves the reset defaults with the text
        // colour of the row's last use.
        playbillBoxing.setCurrentTime(NtpTimeService.queryNtpTime());
        int time = playbillBoxing.compareToNow();

        DebugLog.debug(TAG, "time:" + time);
        switch (time)
        {
            case -1:
                expired(holder, bill);
                break;
            case 0:
                nowing(holder, playbillBoxing);
                break;
            case 1:
                future(holder, bill);
                break;

            default:
                break;
        }
        return convertView;
    }

    /**
     * The bar is scaled in whatever units getMinutes and getMinutesNow return. For example, 60 and
     * 15 show the bar a quarter full.
     */
    private void nowing(ViewHolder holder, PadPlayBillBoxing playbillBoxing)
    {
        DebugLog.debug(TAG, "nowing");
        // Arms the one-minute redraw so this bar keeps moving without new data.
        startAutoRefreshLooperDelayed();
        holder.playbillIcon.setVisibility(View.VISIBLE);
        holder.playbillIcon.setImageResource(R.drawable.icon_play_pad_focus);
        holder.playbillName.setTextColor(context.getResources().getColor(R.color.amber));
        holder.playbillProgress.setVisibility(View.VISIBLE);

        DebugLog.debug(TAG, "playbillProgress.setVisibility");
        playbillBoxing.setProgress();
        holder.playbillProgress.setMax(playbillBoxing.getMinutes());
        holder.playbillProgress.setProgress(playbillBoxing.getMinutesNow());

        DebugLog.debug(TAG, "nowing   progress:" + holder.playbillProgress.getProgress());
    }

    private void expired(ViewHolder holder, PlayBill bill)
    {
        holder.playbillProgress.setVisibility(View.GONE);

        // The replay icon shows only when a channel was supplied, that channel reports isIstTod,
        // and the programme is TVOD. Otherwise the icon is INVISIBLE, so it still keeps its layout
        // space.
        if (mChannel != null && mChannel.isIstTod() && bill.isPlayBillTvod())
        {
            holder.playbillIcon.setVisibility(View.VISIBLE);
            holder.playbillIcon.setImageResource(R.drawable.icon_replay_pad_focus);
        }
        else
        {
            holder.playbillIcon.setVisibility(View.INVISIBLE);
        }

        holder.playbillName.setTextColor(context.getResources().getColor(R.color.tv_live_playbill_expired));
    }

    private void future(ViewHolder holder, PlayBill bill)
    {
        holder.playbillIcon.setVisibility(View.VISIBLE);
        holder.playbillName.setTextColor(context.getResources().getColor(R.color.tv_live_playbill_Future));
        // Highlighted icon when a stored reminder matches this programme's id, normal icon
        // otherwise.
        boolean isReminder = isReminder(bill.getId());
        holder.playbillIcon.setImageResource(isReminder ? R.drawable.icon_reminder_pad_focus
                : R.drawable.icon_reminder_normal);
    }

    /**
     * getView always passes true, so rows show ranges like "20:00-21:30". The dd.MM branch is
     * never reached from this adapter.
     */
    private String timeFieldMaker(Calendar c, boolean ishhmmformat)
    {
        SimpleDateFormat formatter = null;
        if (ishhmmformat)
            formatter = DateCalendarUtils.getSimpleFormat("HH:mm");
        else
            formatter = DateCalendarUtils.getSimpleFormat("dd.MM");

        return formatter.format(c.getTime());
    }

    private View.OnClickListener mListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // Taps that isFastDoubleClick(400) flags are dropped. Taps are also ignored entirely
            // when no callback was given.
            if (!DealSecondClickUtil.isFastDoubleClick(400))
            {
                if (itemCallback != null)
                {
                    if (SessionService.getInstance().getSession().isGuestUser())
                    {
                        GuestUserUtil.showGuestUserDialog(context);
                    }
                    else
                    {
                        // Recovers the position stored by getView, converting the tag through its
                        // string form.
                        int position = Integer.parseInt(String.valueOf(v.getTag()));
                        PlayBill bill = getItem(position);
                        PlayBillBoxing playbillBoxing = new PlayBillBoxing(bill);
                        // Decided by PlayBillBoxing.isFuture at tap time, not by the row's drawn
                        // state. Both past and airing programmes therefore go to gotoPlay.
                        if (playbillBoxing.isFuture())
                        {
                            boolean isReminder = TabletChannelPlayBillLAdapter.this.isReminder(bill.getId());
                            itemCallback.reminder(bill, isReminder);
                        }
                        else
                        {
                            itemCallback.gotoPlay(bill);
                        }
                    }
                }
            }
        }
    };

    /**
     * Implemented by the host to act on icon taps. reminder also receives whether a reminder
     * already exists, so the host can add or remove one.
     */
    public interface IItemCallback
    {
        public void reminder(PlayBill bill, boolean isReminder);

        public void gotoPlay(PlayBill bill);
    }

    /**
     * Linear scan that stops at the first reminder whose content id equals the programme id. An
     * empty list gives false.
     */
    private boolean isReminder(String playbillId)
    {
        boolean isReminder = false;
        for (ComboReminder reminder : mReminders)
        {
            ReminderContent content = reminder.getReminder();

            if (content.getContentId().equals(playbillId))
            {
                isReminder = true;
                break;
            }
        }
        return isReminder;
    }

    private class ViewHolder
    {
        private TextView playbillName;

        private ImageView playbillIcon;

        private HProgressSeekBar playbillProgress;

        private TextView playbillTime;

        private View ivNew;
    }

    /**
     * Clears any pending tick before posting, so at most one refresh tick is queued at a time.
     */
    private void startAutoRefreshLooperDelayed()
    {
        if (!isAutoRefreshing)
        {
            DebugLog.info(TAG, "startAutoRefreshLooperDelayed!");
            isAutoRefreshing = true;
            refreshHandler.removeMessages(MSG_REFRESH_PLAYBILLS_LOOPER);
            refreshHandler.sendEmptyMessageDelayed(MSG_REFRESH_PLAYBILLS_LOOPER, 60 * 1000);
        }
    }

    /**
     * Clears the flag and the pending tick. The next airing row drawn starts the loop again.
     */
    private void stopAutoRefreshLooper()
    {
        DebugLog.info(TAG, "stopAutoRefreshLooper!");
        isAutoRefreshing = false;
        refreshHandler.removeMessages(MSG_REFRESH_PLAYBILLS_LOOPER);
    }

    /**
     * Copies the reminders into the adapter's own list, treating null as none. It then redraws so
     * the future rows' icons reflect the new set.
     */
    public void setReminders(List<ComboReminder> reminders)
    {
        mReminders.clear();
        if (reminders != null)
        {
            mReminders.addAll(reminders);
        }
        this.notifyDataSetChanged();
    }
}

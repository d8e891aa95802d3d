/*
 * Binds a list of combined reminders to list rows, showing channel, program and a start-to-end
 * time, with a delete control on each row. The caller supplies rows through setReminderList, plus
 * a shared deleteList and a listener. A delete click appends the row's reminder to that list and
 * hands the whole list to the listener. Layout and behaviour split on Settings.isTablet: phone
 * rows use a slide-out right area inside a SlideDeleteListView, and tablet rows use a cancel
 * button and a fixed row height. A few helpers cut day, year and time strings out of formatted
 * dates.
 */
package com.huawei.phone.mqm.mytv.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.controller.base.SettingLanguageUtil;
import com.huawei.ott.controller.more.reminder.ComboReminder;
import com.huawei.ott.model.mem.node.ReminderContent;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.commom.SlideDeleteListView;
import com.huawei.phone.mqm.mytv.ReminderFragment;
import com.huawei.phone.mqm.utils.ChannelNumberUtil;
import com.huawei.phone.mqm.utils.LocalizationUtil;
import com.cylara.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class ReminderAdapter extends BaseAdapter {

    private Context mContext;

    private List<ComboReminder> reminderList;

    /**
     * Shared with the caller. Rows append to it on delete and pass it on whole, so it gathers each
     * reminder chosen until its owner clears it.
     */
    private List<ComboReminder> deleteList;

    private ReminderFragment.DeleteReminderListener deleteReminderListener;

    /**
     * Used only on phones, to close the open slide-out row before a delete. Only the four-argument
     * constructor sets it.
     */
    private SlideDeleteListView listView;

    /**
     * Pixel height for tablet rows, read from the phone or tablet dimension in the four-argument
     * constructor. The other constructors leave it at 0.
     */
    private int mRightHeight;

    public ReminderAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public ReminderAdapter(Context mContext, List<ComboReminder> deleteList,
            ReminderFragment.DeleteReminderListener deleteReminderListener, SlideDeleteListView listView) {
        this.mContext = mContext;
        this.deleteList = deleteList;
        this.deleteReminderListener = deleteReminderListener;
        this.listView = listView;
        if (!Settings.isTablet()) {
            this.mRightHeight = mContext.getResources().getDimensionPixelSize(R.dimen.mytvgo_reminder_item_height);
        } else {
            this.mRightHeight = mContext.getResources().getDimensionPixelSize(R.dimen.mytvgo_gridview_item_height);
        }

    }

    public ReminderAdapter(Context mContext, List<ComboReminder> deleteList,
            ReminderFragment.DeleteReminderListener deleteReminderListener) {
        this.mContext = mContext;
        this.deleteList = deleteList;
        this.deleteReminderListener = deleteReminderListener;

    }

    public List<ComboReminder> getReminderList() {
        return reminderList;
    }

    public void setReminderList(List<ComboReminder> reminderList) {
        this.reminderList = reminderList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before setReminderList is
        // called.
        return reminderList == null ? 0 : reminderList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // Only a freshly inflated row looks up its views. A recycled row reuses the holder stored
        // in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.mytvgo_reminder_item, parent, false);
            holder.channelName = (TextView) convertView.findViewById(R.id.mytvgo_reminder_channel_name);
            holder.programName = (TextView) convertView.findViewById(R.id.mytvgo_reminder_program_name);
            holder.channelNumber = (TextView) convertView.findViewById(R.id.mytvgo_reminder_channel_number);
            // The phone and tablet layouts have different delete controls, so the holder fills
            // only one of deleteTxt and delbtn and leaves the other null.
            if (!Settings.isTablet()) {
                holder.deleteTxt = (TextView) convertView.findViewById(R.id.mytvgo_reminder_item_right_txt);
            } else {
                holder.delbtn = (Button) convertView.findViewById(R.id.mytv_reminder_cancel);
            }

            holder.date = (TextView) convertView.findViewById(R.id.mytvgo_reminder_date);
            if (!Settings.isTablet()) {
                holder.itemRightLayout = (RelativeLayout) convertView.findViewById(R.id.mytvgo_reminder_item_right);
            } else {
                // Tablet rows get full width and a height of mRightHeight, applied once when the
                // row is inflated.
                AbsListView.LayoutParams rowParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                        mRightHeight);
                convertView.setLayoutParams(rowParams);
            }

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ComboReminder comboReminder = reminderList.get(position);
        ReminderContent reminderContent = comboReminder.getReminder();
        holder.channelName.setText(comboReminder.getChannelName());
        if (Settings.isTablet()) {
            holder.channelName.setText(comboReminder.getChannelName());
            holder.channelNumber.setText(
                    ChannelNumberUtil.dealChannelNum(comboReminder.getChannel().getChannelNumber()));
        }

        holder.programName.setText(reminderContent.getName());
        Date startDate = null;
        Date endDate = null;
        // Both times are tried in the standard format first. Any exception falls back to the
        // compact format for start and end together, so a failed start parse also re-parses the
        // end.
        try {
            startDate = DateCalendarUtils.parseStandard(comboReminder.getPlayBillStartTime());
            endDate = DateCalendarUtils.parseStandard(comboReminder.getPlayBillEndTime());
        } catch (Exception e1) {
            startDate = DateCalendarUtils.parseCompact(comboReminder.getPlayBillStartTime());
            endDate = DateCalendarUtils.parseCompact(comboReminder.getPlayBillEndTime());
            DebugLog.printException(e1);
        }

        if (!Settings.isTablet()) {

            // On phones the line reads weekday, month name, day, year and start time, then the end
            // time, e.g. ending "20:00 - 21:30". The "fa" language setting puts the day before the
            // month name.
            String date = "EEEE,MMMM dd, yyyy HH:mm";
            if (SettingLanguageUtil.getLanguage().equals("fa")) {
                date = "EEEE,dd MMMM, yyyy HH:mm";
            }

            holder.date.setText(LocalizationUtil.convertDateByAppLanguage(date, startDate) + " - "
                    + LocalizationUtil.convertDateByAppLanguage("HH:mm", endDate));
        } else {
            holder.date.setText(LocalizationUtil.convertDateByAppLanguage("dd MMMM.yyyy     HH:mm", startDate) + " - "
                    + LocalizationUtil.convertDateByAppLanguage("HH:mm", endDate));
        }
        // Listeners are set again on every bind because the row may be recycled from another
        // position. Each listener captures this position's comboReminder.
        if (!Settings.isTablet()) {
            holder.itemRightLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the right-hand area of the item view the list tracks as previously
                    // opened, before this reminder is queued for deletion.
                    listView.hiddenRight(listView.getmPreItemView());
                    deleteList.add(comboReminder);
                    deleteReminderListener.deleteReminder(deleteList);
                }
            });
        } else {
            holder.delbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteList.add(comboReminder);
                    deleteReminderListener.deleteReminder(deleteList);
                }
            });
        }

        return convertView;
    }

    public class ViewHolder {
        TextView channelName;

        TextView programName;

        TextView channelNumber;

        Button delbtn;

        TextView date;

        TextView deleteTxt;

        RelativeLayout itemRightLayout;
    }

    /**
     * Returns the day of the month without a leading zero. Characters 6..7 of the yyyyMMdd string
     * give e.g. "07", which becomes "7", while "12" stays as it is.
     */
    @SuppressLint("SimpleDateFormat")
    public String getDdOfDate(Date date) {
        String dd = getFormatDate(date).substring(6, 8);
        if ("0".equals(dd.substring(0, 1))) {
            dd = dd.substring(1, 2);
        }
        return dd;
    }

    /**
     * Returns the first four characters of the yyyyMMdd string, which is the four-digit year.
     */
    @SuppressLint("SimpleDateFormat")
    public String getYyOfDate(Date date) {
        return getFormatDate(date).substring(0, 4);
    }

    /**
     * Formats as yyyyMMddHH:mm and keeps characters 8..12, the HH:mm part, e.g. "09:45".
     */
    @SuppressLint("SimpleDateFormat")
    public String getTimeOfDate(Date date) {
        SimpleDateFormat timeFormat = DateCalendarUtils.getSimpleFormat("yyyyMMddHH:mm", null);
        return timeFormat.format(date).substring(8, 13);
    }

    /**
     * Shared by the day and year helpers. Both depend on the fixed eight-character yyyyMMdd layout
     * for their offsets.
     */
    private String getFormatDate(Date date) {
        SimpleDateFormat ddFormat = DateCalendarUtils.getSimpleFormat("yyyyMMdd", null);
        return ddFormat.format(date);
    }

    /*
     * change date to custom format
     */
    private Date getCustomFormatDate(Date date, String format) {
        Date returnDate = null;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.setTimeZone(TimeZone.getTimeZone(DateCalendarUtils.getTimeZone()));
        cal.getTime();
        SimpleDateFormat formatter = DateCalendarUtils.getSimpleFormat(format, null);
        returnDate = DateCalendarUtils.getParseDate(format, formatter.format(date));
        return returnDate;
    }
}

/*
 * Shows a list of dates, each a millisecond timestamp, as grid cells labelled with a localised
 * weekday and month/day, or with the "today" string. The constructor selects the first entry whose
 * month-day matches the current NTP time, and getView paints that position amber. setSelectPos
 * only stores a position, and the highlight moves when cells are next drawn. The isIstTvod flag,
 * true by default, decides whether unselected positions 0 to 6 are drawn in the unclickable
 * colour. Two static helpers turn a timestamp or a compact time string into "MM.dd" text.
 */
package com.huawei.phone.mqm.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.phone.mqm.utils.LayoutUtil;
import com.huawei.phone.mqm.utils.LocalizationUtil;
import com.cylara.R;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class TvDateAdapter extends BaseAdapter {

    private Context mContext;

    private LayoutInflater inflater;

    private List<Long> dateStringList;

    /**
     * Stays 0 when no date matches today in the constructor, so the first cell is highlighted in
     * that case.
     */
    private int mSelectPos;

    /**
     * Read once when the adapter is built, and isToday compares against this value, so an adapter
     * kept alive past midnight still marks the day it was created on.
     */
    private long nowTime = NtpTimeService.queryNtpTime();

    private boolean isIstTvod = true;

    public TvDateAdapter(Context context, List<Long> dateList) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        dateStringList = dateList;
        // The loop stops at the first match, so when days repeat the earliest index is selected.
        for (int i = 0; i < dateStringList.size(); i++) {
            String nowMonthDay = DateCalendarUtils.formatDateMD(NtpTimeService.queryNtpTime());
            String monthDay = DateCalendarUtils.formatDateMD(dateStringList.get(i));
            if (nowMonthDay.equals(monthDay)) {
                mSelectPos = i;
                break;
            }
        }
    }

    @Override
    public int getCount() {
        return dateStringList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public String getItem(int position) {
        return "" + String.valueOf(dateStringList.get(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.live_detail_date_grid_item, parent, false);
            mViewHolder.mDateTextView = (TextView) convertView.findViewById(R.id.tv_genre_item);
            mViewHolder.ivLine = (ImageView) convertView.findViewById(R.id.iv_line);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // The first cell hides its divider line, so lines appear only between cells.
        mViewHolder.ivLine.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        String mDateText = "";

        long time = dateStringList.get(position);

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);

        // Right-to-left layouts get the full weekday name, and other layouts get the short form.
        if (LayoutUtil.isRTL()) {
            mDateText = LocalizationUtil.convertDateByAppLanguage("EEEE(M/d)", cal.getTime());
        } else {
            mDateText = LocalizationUtil.convertDateByAppLanguage("EEE(M/d)", cal.getTime());
        }

        // Drops one leading zero, so "05(...)" becomes "5(...)". substring throws if the formatted
        // text is empty.
        if ("0".equals(mDateText.substring(0, 1))) {
            mDateText = mDateText.replaceFirst("0", "");
        }

        // Removes a zero that directly follows a slash, so "/05" becomes "/5".
        mDateText = mDateText.replace("/0", "/");

        // Today's cell shows only the today string in place of the formatted date.
        if (isToday(time)) {
            mDateText = today();
        }

        mViewHolder.mDateTextView.setText(mDateText);
        // The reset is needed because a recycled view may still carry the selected state from
        // another position.
        mViewHolder.mDateTextView.setSelected(false);

        if (mSelectPos == position) {
            mViewHolder.mDateTextView.setTextColor(mContext.getResources().getColor(R.color.amber));
            mViewHolder.mDateTextView.setSelected(true);
        } else {
            // With isIstTvod set, every unselected cell is white. Otherwise positions 0 to 6 are
            // grey and later ones white, so with ten dates indexes 0–6 are grey and 7–9 are white.
            if (isIstTvod) {
                mViewHolder.mDateTextView
                        .setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                if (position <= 6) {
                    mViewHolder.mDateTextView.setTextColor(mContext.getResources().getColor(
                            R.color.tv_channel_date_unclickable));
                } else {
                    mViewHolder.mDateTextView.setTextColor(mContext.getResources().getColor(
                            R.color.white));
                }
            }
            mViewHolder.mDateTextView.setSelected(false);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView mDateTextView;

        ImageView ivGenreItem;
        ImageView ivLine;
    }

    public void setIstTvod(boolean istTvod) {
        isIstTvod = istTvod;
    }

    public boolean getIstTvod() {
        return isIstTvod;
    }

    /**
     * Only the day-month text of nowTime and of the given time is compared, as produced by
     * formatDateDM.
     */
    private boolean isToday(long today) {

        String nowDayMonth = DateCalendarUtils.formatDateDM(nowTime);
        String dayMonth = DateCalendarUtils.formatDateDM(today);

        return nowDayMonth.equals(dayMonth);
    }

    private String today() {
        return mContext.getString(R.string.today_only);
    }

    public int getmSelectPos() {
        return mSelectPos;
    }

    public void setSelectPos(int pos) {
        this.mSelectPos = pos;
    }

    /**
     * Parses the string as epoch milliseconds, adds one to the zero-based month and zero-pads both
     * parts, so month index 2 and day 1 give "03.01". Non-numeric input throws
     * NumberFormatException.
     */
    public static String formatDateMD(String timeStr) {
        Calendar mCalendar = new GregorianCalendar();

        long time = Long.parseLong(timeStr);

        mCalendar.setTimeInMillis(time);

        int iMonth = mCalendar.get(Calendar.MONTH) + 1;
        int iDay = mCalendar.get(Calendar.DATE);

        String month = iMonth < 10 ? String.format("0%s", iMonth) : String.valueOf(iMonth);
        String day = iDay < 10 ? String.format("0%s", iDay) : String.valueOf(iDay);
        return String.format("%s.%s", month, day);
    }

    /**
     * Takes characters 4–5 as the month and 6–7 as the day of a compact time string and joins them
     * with a dot, so "0315" at positions 4–7 gives "03.15". Null input returns null, and a string
     * under eight characters throws StringIndexOutOfBoundsException.
     */
    public static String timeToTvDateFormate(String time) {
        String date = null;
        if (time != null) {
            String month = time.substring(4, 6);
            String day = time.substring(6, 8);
            date = String.format("%s.%s", month, day);
        }
        return date;
    }

}

/*
 * Feeds a grid of date cells, one per millisecond timestamp in the given list, and marks one cell
 * as selected. The constructor preselects the entry whose month-day string matches the current NTP
 * time. getView formats each timestamp into a short weekday-and-date label, swaps in the localized
 * today text when it matches, and highlights the selected position. Callers move the highlight
 * with setSelectPos and must then refresh the grid themselves, while setIstTvod refreshes on its
 * own.
 */
package com.huawei.phone.mqm.live.tablet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.utils.LayoutUtil;
import com.huawei.phone.mqm.utils.LocalizationUtil;
import com.cylara.R;

import java.util.Calendar;
import java.util.List;

public class TabletChannelDateAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context mContext;
    private List<Long> dateStringList;
    private int mSelectPos;

    /**
     * Captured once when the adapter is built, so isToday compares against this fixed instant for
     * the adapter's whole lifetime.
     */
    private long nowTime = NtpTimeService.queryNtpTime();
    private boolean isIstTvod = true;

    public TabletChannelDateAdapter(Context context, List<Long> list) {
        super();
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        dateStringList = list;
        // If no timestamp shares today's month and day, or the list is empty, mSelectPos keeps its
        // default 0, so the first cell is highlighted.
        for (int i = 0; i < dateStringList.size(); i++) {
            if (DateCalendarUtils.formatDateMD(NtpTimeService.queryNtpTime()).equals(DateCalendarUtils.formatDateMD(dateStringList.get(i)))) {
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
        // Returns the timestamp as decimal text, e.g. 1000L becomes "1000".
        return "" + String.valueOf(dateStringList.get(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.tablet_channel_date_grid_item, parent, false);
            mViewHolder.mDateTextView = (TextView) convertView.findViewById(R.id.tv_genre_item);
            mViewHolder.ivLine = (ImageView) convertView.findViewById(R.id.iv_line);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // Width and height are reapplied from dimension resources on every call, so recycled views
        // always get the same centered size.
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                (int) mContext.getResources().getDimension(R.dimen.pad_live_date_text_width),
                (int) mContext.getResources().getDimension(R.dimen.pad_live_date_text_height));
        param.addRule(RelativeLayout.CENTER_IN_PARENT);
        mViewHolder.mDateTextView.setLayoutParams(param);
        // INVISIBLE rather than GONE keeps the line image's space, so the first cell lines up with
        // the others while showing no line.
        mViewHolder.ivLine.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);

        long time = dateStringList.get(position);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        String mDateText;

        if (LayoutUtil.isRTL()) {
            mDateText = LocalizationUtil.convertDateByAppLanguage("EEEE(M/d)", cal.getTime());
        } else {
            mDateText = LocalizationUtil.convertDateByAppLanguage("EEE(M/d)", cal.getTime());
        }
        // Drops a single leading zero from the label, and the next step removes every zero that
        // follows a slash, so a label such as "Mon(3/05)" becomes "Mon(3/5)".
        if ("0".equals(mDateText.substring(0, 1))) {
            mDateText = mDateText.replaceFirst("0", "");
        }

        mDateText = mDateText.replace("/0", "/");
        DebugLog.info("Test", "mDateText=====" + mDateText);
        // The cell whose day and month match the captured nowTime shows the localized today text
        // instead of the date.
        if (isToday(time)) {
            mDateText = today();
        }

        mViewHolder.mDateTextView.setText(mDateText);
        // The selected cell gets the selected state, dark text and the button background; other
        // cells are reset explicitly because a recycled view may still carry the highlight.
        if (mSelectPos == position) {
            mViewHolder.mDateTextView.setSelected(true);
            mViewHolder.mDateTextView.setTextColor(mContext.getResources().getColor(R.color.background_very_dark_gray));
            mViewHolder.mDateTextView.setBackgroundResource(R.drawable.btn_btn);
        } else {
            if (!isIstTvod && position <= 6) {
                mViewHolder.mDateTextView.setTextColor(mContext.getResources().getColor(R.color.mytv_bb));
            } else {
                mViewHolder.mDateTextView.setTextColor(mContext.getResources().getColor(R.color.mytv_bb));
            }
            mViewHolder.mDateTextView.setSelected(false);
            mViewHolder.mDateTextView.setBackgroundResource(R.color.transparent);
        }
        return convertView;
    }

    private boolean isToday(long today) {
        String nowDayMonth = DateCalendarUtils.formatDateDM(nowTime);
        String dayMonth = DateCalendarUtils.formatDateDM(today);
        return nowDayMonth.equals(dayMonth);
    }

    private String today() {

        return mContext.getString(R.string.today_only);
    }

    /**
     * Only stores the position; the caller must call notifyDataSetChanged for the highlight to
     * move.
     */
    public void setSelectPos(int pos) {
        this.mSelectPos = pos;
    }

    public int getSelectPos() {
        return mSelectPos;
    }

    public boolean isIstTvod() {
        return isIstTvod;
    }

    public void setIstTvod(boolean isIstTvod) {
        this.isIstTvod = isIstTvod;
        this.notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView mDateTextView;
        ImageView ivLine;
    }

}

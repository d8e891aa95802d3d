/*
 * Backs one column of a time picker, either hours (loop 24) or minutes (loop 60), as a ListView
 * adapter. Its list holds repeated blocks of the values 0 to loop-1, so the column seems to scroll
 * without end. The constructor builds three blocks and selects the start value in the middle
 * block. onScroll records the first visible row and appends a block when the end comes into view.
 * onScrollStateChanged prepends a block near the top and, when scrolling stops, selects the row
 * three below the first visible one and snaps it into place.
 */
package com.huawei.phone.mqm.npvr;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.ott.utils.DebugLog;
import com.cylara.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimeHourMinuteAdapter extends BaseAdapter
        implements AbsListView.OnScrollListener {

    private LayoutInflater mInflater;

    /**
     * Highlighted list position rather than the value itself; the shown value is mSelect % loop,
     * so callers of getSelect must reduce it the same way.
     */
    private int mSelect;

    /**
     * Block length and wrap-around modulus; 24 also right-aligns the text, and any other value
     * left-aligns it.
     */
    private int loop = 24;

    /**
     * Latest first visible row reported by onScroll, used as the base for the selection after a
     * touch scroll.
     */
    private int timeFirstVisibleItem = 0;

    private ListView lvTime;

    /**
     * Set once the user starts a touch scroll; only after that does an idle state move the
     * selection.
     */
    boolean isTouch = false;

    private Context mContext;

    private List<Integer> list = new ArrayList<Integer>();

    /**
     * Pixel distance from the list top at which the selected row is placed when snapping.
     */
    private int offset = 0;

    public TimeHourMinuteAdapter(Context context, int loop, ListView lv,
            Calendar mSeleCalendar, int offset) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.loop = loop;
        this.lvTime = lv;
        this.offset = offset;
        // Three blocks give 3 × loop rows, so a start value in the middle block has a full block
        // above and below it.
        addFirst();
        addFirst();
        addFirst();

        if (loop == 24) {
            // Put the selection in the middle block: hour 14 gives position 24 + 14 = 38, which
            // getView shows as 38 % 24 = 14.
            mSelect = mSeleCalendar.get(Calendar.HOUR_OF_DAY) + loop;
            DebugLog.error("ATG", "HOUR=" + mSeleCalendar.get(Calendar.HOUR_OF_DAY));
        } else {
            mSelect = mSeleCalendar.get(Calendar.MINUTE) + loop;
            DebugLog.error("ATG", "MINUTE=" + mSeleCalendar.get(Calendar.MINUTE));
        }
        timeFirstVisibleItem = mSelect;
        lv.setOnScrollListener(this);
    }

    public int getSelect() {
        return mSelect;
    }

    public void updataSelect(int select) {
        mSelect = select;
        notifyDataSetChanged();
    }

    public void addLast() {
        for (int i = 0; i < loop; i++) {
            list.add(i);
        }
    }

    /**
     * Prepending shifts every existing position up by loop, so any stored position must be reset
     * afterwards, as onScrollStateChanged does.
     */
    public void addFirst() {
        List<Integer> data = new ArrayList<Integer>();
        for (int i = 0; i < loop; i++) {
            data.add(i);
        }
        data.addAll(list);
        list.clear();
        list.addAll(data);
        data.clear();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Integer getItem(int pos) {
        return pos;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView,
            ViewGroup parent) {
        ViewHolder mViewHolder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.time_dialog_hour_item,
                    parent, false);
            mViewHolder = new ViewHolder();
            mViewHolder.tvContent = (TextView) convertView
                    .findViewById(R.id.tvContent);
            convertView.setTag(mViewHolder);
        } else
            mViewHolder = (ViewHolder) convertView.getTag();

        if (mSelect == position)
            mViewHolder.tvContent.setTextColor(
                    mContext.getResources().getColor(R.color.tv_channel_record_time_fous));
        else
            mViewHolder.tvContent.setTextColor(
                    mContext.getResources().getColor(R.color.tv_channel_record_time));

        if (loop == 24)
            mViewHolder.tvContent.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        else
            mViewHolder.tvContent.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        // Set time
        int time = position % loop;
        // Values under ten get a leading zero, so position 29 with loop 24 shows "05".
        mViewHolder.tvContent
                .setText(time < 10 ? "0" + time : "" + time);
        return convertView;
    }

    class ViewHolder {
        private TextView tvContent;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            if (isTouch) {
                // Pick the row three below the first visible one, e.g. first visible 35 selects
                // 38.
                updataSelect(timeFirstVisibleItem + 3);
            }

            // Snap the selected row to offset pixels from the top, also when no drag preceded the
            // idle state.
            lvTime.setSelectionFromTop(getSelect(), offset);
            return;
        } else if (1 == scrollState) {
            isTouch = true;
            // State 1 is SCROLL_STATE_TOUCH_SCROLL; a drag starting within the first three rows
            // adds a block on top and jumps one block down, so there are rows left to scroll up
            // into.
            if (timeFirstVisibleItem == 2 || timeFirstVisibleItem == 0
                    || timeFirstVisibleItem == 1) {
                timeFirstVisibleItem = loop;
                addFirst();
                updataSelect(timeFirstVisibleItem + 3);
                lvTime.setSelectionFromTop(timeFirstVisibleItem, 0);
            }
            return;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {

        timeFirstVisibleItem = firstVisibleItem;

        // The last row is in view: append another block and notify so the list picks up the larger
        // count.
        if (firstVisibleItem + visibleItemCount == totalItemCount) {
            addLast();
            notifyDataSetChanged();
        }
    }
}

/*
 * Backs the history popup's list, reporting allSize rows (9 unless setAllSize changes it) whatever
 * the size of bookmarkList. The first bookmarkList.size() rows show a bookmark's title and
 * progress, and the remaining rows stay blank. Each row has a ShaderAnimLayout delete panel.
 * anim(position) records one deletePosition and sets slideFlag, and on the next redraw showDelete
 * animates only that row's panel while every other panel goes invisible, until clear() resets
 * both. Tapping a row's delete button appends its bookmark to the caller's deleteBookmarkList and
 * passes it to the DeleteBookListener.
 */
package com.huawei.phone.mqm.main;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.ott.controller.more.history.ComboBookmark;
import com.huawei.phone.mqm.mytv.widget.ShaderAnimLayout;
import com.huawei.phone.mqm.utils.TimeFormatUtil;
import com.huawei.phone.mqm.utils.VodUtil;
import com.cylara.R;

import java.util.List;

public class PopupHistoryAdapter extends BaseAdapter implements View.OnClickListener {

    private Activity context;

    private List<ComboBookmark> bookmarkList;

    /**
     * Owned by the caller. onClick only appends to it and never removes entries.
     */
    private List<ComboBookmark> deleteBookmarkList;

    /**
     * Pixel height read once from a dimension resource and given to every inflated row as its
     * fixed height.
     */
    private int mRightHeight;

    /**
     * -1 matches no row, since list positions start at 0, so no delete panel is shown.
     */
    private int deletePosition = -1;

    /**
     * Once true, anim ignores further calls, so only one row at a time can open its panel.
     */
    private boolean slideFlag = false;

    /**
     * Number of rows the list shows. It is independent of bookmarkList, so trailing rows can have
     * no bookmark.
     */
    private int allSize = 9;

    private HistoryPopupWindow.DeleteBookListener deleteBookListener;

    public PopupHistoryAdapter(Activity context, HistoryPopupWindow.DeleteBookListener deleteBookListener,
            List<ComboBookmark> bookmarkList, List<ComboBookmark> deleteBookmarkList) {
        this.context = context;
        this.deleteBookListener = deleteBookListener;
        this.bookmarkList = bookmarkList;
        this.deleteBookmarkList = deleteBookmarkList;
        mRightHeight = context.getResources().getDimensionPixelSize(R.dimen.mytv_go_list_item);
    }

    public List<ComboBookmark> getBookmarkList() {
        return bookmarkList;
    }

    @Override
    public int getCount() {
        return allSize;
    }

    @Override
    public Object getItem(int position) {
        // Valid only for positions below bookmarkList.size(), while getCount may report more.
        return bookmarkList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.main_history_item, parent, false);
            mViewHolder.nameTextView = (TextView) convertView.findViewById(R.id.name);
            mViewHolder.timeTextView = (TextView) convertView.findViewById(R.id.history_pop_time_txt);
            mViewHolder.deleteLayout = (ShaderAnimLayout) convertView.findViewById(R.id.deleteLayout);
            mViewHolder.delButton = (Button) convertView.findViewById(R.id.pop_delBtn);
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    mRightHeight);
            convertView.setLayoutParams(layoutParams);
            // One listener, the adapter itself, serves every delete button. The row's position
            // travels in the button's tag instead.
            mViewHolder.delButton.setOnClickListener(this);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // recycled rows must point the delete button at their current position
        mViewHolder.delButton.setTag(Integer.valueOf(position));
        // Cleared first so a recycled row that lands past the list end, or on a bookmark without
        // an inner bookmark, shows no stale text.
        mViewHolder.nameTextView.setText(null);
        mViewHolder.timeTextView.setText(null);
        if (position < bookmarkList.size()) {
            ComboBookmark bookmark = bookmarkList.get(position);
            if (bookmark.getBookmark() != null) {
                // With no parent the item stands alone, showing its name and its time in seconds
                // formatted as minutes. With a parent it shows the series name and episode number.
                if (bookmark.getParent() == null) {
                    mViewHolder.nameTextView.setText(bookmark.getBookmark().getName());
                    String timeText = null;
                    if (VodUtil.isAudioVod(bookmark.getMyself())) {
                        timeText = TimeFormatUtil.secToMinuteTime(bookmark.getBookmark().getTime())
                                + " "
                                + context.getString(R.string.listened);
                    } else {
                        timeText = TimeFormatUtil.secToMinuteTime(bookmark.getBookmark().getTime())
                                + " "
                                + context.getString(R.string.watched);
                    }
                    mViewHolder.timeTextView.setText(timeText);
                } else {
                    String name = bookmark.getParent().getName();
                    // Shown as the episode number when getMyself() is null.
                    String number = "0";
                    if (bookmark.getMyself() != null) {
                        number = String.valueOf(bookmark.getMyself().getSitcomNumber());
                    }
                    mViewHolder.nameTextView.setText(name);

                    String timeText = null;
                    if (VodUtil.isAudioVod(bookmark.getMyself())) {
                        timeText = context.getString(R.string.music) + " " + number + " "
                                + context.getString(R.string.listened);
                    } else {
                        timeText = context.getString(R.string.epsiode) + " " + number + " "
                                + context.getString(R.string.watched);
                    }
                    mViewHolder.timeTextView.setText(timeText);
                }
            }
        }
        // Runs for blank rows too, so their panels are hidden as well.
        showDelete(mViewHolder.deleteLayout, position);
        return convertView;
    }

    protected void showDelete(ShaderAnimLayout view, int position) {
        // For the chosen row, show(true) or show(false) follows slideFlag. After
        // setSlideFlag(false) without clear(), that row therefore gets show(false) while
        // deletePosition is kept.
        if (deletePosition == position) {
            if (slideFlag) {
                view.show(true);
            } else {
                view.show(false);
            }
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public void anim(int position) {
        if (!slideFlag) {
            deletePosition = position;
            slideFlag = true;
            notifyDataSetChanged();
        }
    }

    public boolean isSlideFlag() {
        return slideFlag;
    }

    public void setSlideFlag(boolean slideFlag) {
        this.slideFlag = slideFlag;
    }

    public void clear() {
        slideFlag = false;
        deletePosition = -1;
        this.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Reads the position stored in getView. For example, a tap on row 2's button deletes
        // bookmarkList.get(2).
        int pos = (Integer) v.getTag();
        ComboBookmark deleteBookmark = bookmarkList.get(pos);
        deleteBookmarkList.add(deleteBookmark);
        // A null entry is still added to deleteBookmarkList but is not passed to the listener.
        if (null != deleteBookListener && deleteBookmark != null) {
            deleteBookListener.delete(deleteBookmark);
        }
    }

    public int getAllSize() {
        return allSize;
    }

    public void setAllSize(int allSize) {
        this.allSize = allSize;
    }

    class ViewHolder {
        private TextView nameTextView;

        private TextView timeTextView;

        private ShaderAnimLayout deleteLayout;

        private Button delButton;
    }
}

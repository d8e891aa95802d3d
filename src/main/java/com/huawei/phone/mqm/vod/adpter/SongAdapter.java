/*
 * Lists the songs of a video as numbered rows and highlights the current one. A row is highlighted
 * when its position equals the bookmark set with setBookMark or its id matches the video set with
 * setSelectVod. Highlighted rows get the amber background; in light style the other rows switch
 * their text to the white colour. getSelectedVodPosition gives the caller the selected song's row.
 */
package com.huawei.phone.mqm.vod.adpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.ott.model.mem.node.Vod;
import com.cylara.R;

import java.util.List;

@SuppressLint({"ResourceAsColor", "NewApi" })
public class SongAdapter extends BaseAdapter {
    // Bookmarked row position; -1 marks no row.
    private int bookMarkId = -1;
    private int focusTextColor = 0;
    private int defaultTextColor = 0;

    private boolean lightStyle = true;
    private Context context;
    private List<Vod> vodList;
    private Vod selectVod;

    // lightStyle is unboxed into a boolean, so it must not be null.
    public SongAdapter(Context context, List<Vod> vodList, Boolean lightStyle) {
        this.context = context;
        this.vodList = vodList;
        this.focusTextColor = ContextCompat.getColor(context, R.color.panel_content_color);
        this.defaultTextColor = ContextCompat.getColor(context, R.color.white);
        this.lightStyle = lightStyle;
    }
    
    public void setBookMark(int id) {
        this.bookMarkId = id;
    }

    public int getSelectedVodPosition() {
        int mSelectIndex = 0;
        if (vodList != null && selectVod != null) {
            // indexOf compares with equals, while getView compares ids; a video that is not found
            // gives -1, which the max below turns into 0.
            mSelectIndex = vodList.indexOf(selectVod);
        }
        return Math.max(mSelectIndex, 0);
    }

    @Override
    public int getCount() {
        return vodList == null ? 0 : vodList.size();
    }

    @Override
    public Object getItem(int position) {
        return vodList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.vod_song_item, parent, false);
            holder.number = (TextView) convertView.findViewById(R.id.song_num);
            holder.name = (TextView) convertView.findViewById(R.id.song_name);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Both colours are reset on every bind, since recycled rows may still carry the other
        // style.
        holder.number.setTextColor(focusTextColor);
        holder.name.setTextColor(focusTextColor);

        // Either test alone highlights the row; with bookmark 2 and the selected song at row 4,
        // both rows are amber.
        if (bookMarkId == position || (selectVod != null && selectVod.getId().equals(vodList.get(position).getId()))) {
            convertView.setBackgroundResource(R.color.amber);
        } else {
            convertView.setBackgroundResource(R.color.transparent);
            if (lightStyle) {
                holder.number.setTextColor(defaultTextColor);
                holder.name.setTextColor(defaultTextColor);
            }
        }
        // The number is the one-based position, so the third row shows 3.
        holder.number.setText(position + 1 + "");
        holder.name.setText(vodList.get(position).getName());
        return convertView;
    }

    // Takes effect on the next redraw, since no notify is sent here.
    public void setSelectVod(Vod vod) {
        selectVod = vod;
    }

    class Holder {
        TextView number;
        TextView name;
    }
}

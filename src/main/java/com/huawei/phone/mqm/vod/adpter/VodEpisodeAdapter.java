/*
 * Lists the episodes of a series as rows showing episode number and name, with the current episode
 * highlighted. A row is highlighted when its position equals the bookmark from setBookMark or its
 * id matches the video from setSelectVod; it then gets the amber background. In light style, rows
 * that are not highlighted use the white colour for text. getSelectedVodPosition gives the caller
 * the selected episode's row.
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
public class VodEpisodeAdapter extends BaseAdapter {
    // Bookmarked row position; -1 marks no row.
    private int bookMarkId = -1;
    private int focusTextColor = 0;
    private int defaultTextColor = 0;

    private boolean lightStyle = true;
    private Context context;
    private List<Vod> vodList;
    private Vod selectVod;

    public VodEpisodeAdapter(Context context, List<Vod> vodList, Boolean lightStyle) {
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
            // The result is 0 when nothing is selected or the selected video is not in the list,
            // because indexOf's -1 is raised to 0 below.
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
        // Returns the position itself rather than the episode.
        return position;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.vod_episode_item, parent, false);
            holder.number = (TextView) convertView.findViewById(R.id.episode_num);
            holder.name = (TextView) convertView.findViewById(R.id.episode_name);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Colours are reset on each bind because recycled rows may carry the previous style.
        holder.number.setTextColor(focusTextColor);
        holder.name.setTextColor(focusTextColor);

        // The bookmark matches by position and the selection by id, so a row lights up if either
        // holds.
        if (bookMarkId == position || (selectVod != null && selectVod.getId().equals(vodList.get(position).getId()))) {
            convertView.setBackgroundResource(R.color.amber);
        } else {
            convertView.setBackgroundResource(R.color.transparent);
            if (lightStyle) {
                holder.number.setTextColor(defaultTextColor);
                holder.name.setTextColor(defaultTextColor);
            }
        }
        // The number comes from the episode's own sitcom number, not its position, so a list with
        // gaps still shows the real episode numbers.
        holder.number.setText(vodList.get(position).getSitcomNumber() + "");
        holder.name.setText(vodList.get(position).getName());
        return convertView;
    }

    public void setSelectVod(Vod vod) {
        selectVod = vod;
    }

    class Holder {
        TextView name;
        TextView number;
    }
}

/*
 * Shows one numbered button per episode of a series and tracks which one is selected. The caller
 * supplies episodes with setData and can move the selection with setmSelectPos, which redraws the
 * grid. A tap on an enabled button records the selection here, updates PadEpisodeSitView through
 * its static methods, redraws, and passes the episode to the SeriesOnItemClickListener. An episode
 * whose id is "-1" is drawn grayed out and takes no clicks.
 */
package com.huawei.phone.mqm.vod.adpter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.ott.model.mem.node.Sitcom;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.phone.mqm.vod.view.PadEpisodeSitView;
import com.cylara.R;

import java.util.List;

public class SeriesEpisodeAdapter extends BaseAdapter{
    private final LayoutInflater mLayoutInflater;
    private List<Vod> vodList;
    /**
     * Selected position; -1 means none, so no button is highlighted until one is chosen.
     */
    private int mSelectPos = -1;
    private SeriesOnItemClickListener seriesOnItemClickListener;

    public SeriesEpisodeAdapter(Context mContext, SeriesOnItemClickListener onItemClickListener) {
        mLayoutInflater = LayoutInflater.from(mContext);
        seriesOnItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the list without notifying the grid, so the caller has to trigger the redraw.
     */
    public void setData(List<Vod> mChildList) {
        vodList = mChildList;
    }

    @Override
    public int getCount() {
        return vodList != null ? vodList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return vodList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    public int getmSelectPos(){
        return mSelectPos;
    }
    
    public void setmSelectPos(int pos){
        mSelectPos = pos;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.vod_movies_info_episode_adapter_item, parent, false);
            holder = new ViewHolder();
            holder.btn = (TextView) convertView.findViewById(R.id.movies_series_info_episode);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Vod mvod = vodList.get(position);
        if (mvod != null) {
            if(position == 0){
                holder.btn.setBackgroundResource(R.drawable.btepisode01focus);
            }
            // The label is the episode number of the first parent entry, cast to Sitcom, so each
            // episode needs at least one parent and that parent must be a Sitcom.
            int sitcom = ((Sitcom) mvod.getFatherVodList().get(0)).getSitcomnum();
            holder.btn.setText(sitcom+"");
            
            if (mSelectPos == position) {
                holder.btn.setBackgroundResource(R.drawable.btepisode01focus);
            } else {
            	holder.btn.setBackgroundResource(R.drawable.btepisode01normal);

            }
            // An id of "-1" marks an entry that cannot be chosen; its button is disabled and
            // grayed.
            if(!"-1".equals(mvod.getId())){
                holder.btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The selection is stored before the redraw so the tapped button is drawn
                        // highlighted.
                        mSelectPos = position;
                        PadEpisodeSitView.setSelectEpisodeBt();
                        PadEpisodeSitView.setselectSeriesEpisode(position);
                        notifyDataSetChanged();
                        seriesOnItemClickListener.onSeriesItemClick(mvod);
                    }
                });
            }else{
                holder.btn.setClickable(false);
                holder.btn.setEnabled(false);
                holder.btn.setTextColor(Color.GRAY);
            }
        }
        return convertView;
    }

    class ViewHolder {
        TextView btn;
    }

    /**
     * Callbacks to the host; this adapter calls only onSeriesItemClick.
     */
    public interface SeriesOnItemClickListener {

        void onSeriesItemClick(Vod vod);

        void onMoviesEpisodeButtonItemClick(Vod vod);
    }
}

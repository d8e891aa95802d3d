/*
 * Supplies range-labelled buttons for a grid that splits a long episode list into pages of
 * pageCount episodes each. The caller sets the number of buttons with setButtonCount and the size
 * of the last page with setModNum before the grid draws. setBg marks one button as selected and
 * redraws. Each label gives the first and last episode it covers, counting from 1.
 */
package com.huawei.phone.mqm.vod.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cylara.R;

public class MoviesEpisodeButtonAdapter extends BaseAdapter{    
    /**
     * Number of page buttons shown.
     */
    private int count;
    private LayoutInflater mLayoutInflater;
    private int pageCount;
    /**
     * Episodes on the last page; used as the end of the last button's range.
     */
    private int modNum;
    /**
     * Position of the selected button; it starts at 0, so the first button is highlighted until
     * setBg is called.
     */
    private int location;
  
    
    public MoviesEpisodeButtonAdapter(Context mContext, int pageCount) {
        mLayoutInflater = LayoutInflater.from(mContext); 
        this.pageCount = pageCount;
    }
    
    public void setModNum(int modNum){
        this.modNum = modNum;
    }
    
    public void setButtonCount(int count) {
        this.count = count;
    }

    
    public void setBg(int location){
        this.location = location;
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView btn;
        String buff;
        if(convertView == null){   
            convertView = mLayoutInflater.inflate(R.layout.vod_movies_info_episode_btnadapter_item,parent, false);
            btn = (TextView) convertView.findViewById(R.id.movies_series_info_episode_bt);
           
        }else{
            btn = (TextView) convertView.findViewById(R.id.movies_series_info_episode_bt);
        }
        
        if( position == 0 ) {
        	btn.setBackgroundResource(R.drawable.btepisodeselect);
        }
        
        // The button takes neither focus nor clicks, which leaves touches to the grid's own item
        // handling.
        btn.setFocusable(false);
        btn.setFocusableInTouchMode(false);
        btn.setClickable(false);
        if( count > 1) {
            if( position != count - 1 ) {
                // Full pages end at (position + 1) * pageCount; with pageCount 20, position 1
                // reads 21-40.
                buff = pageCount * position +1 + "-" + (position + 1 ) * pageCount;
            } else {
                // The last page ends modNum past its start; with pageCount 20, three buttons and
                // modNum 5, position 2 reads 41-45.
                buff = pageCount * position + 1 + "-" + (pageCount * position + modNum);
            }
        } else {
            if(modNum == 0) {
                buff = pageCount * position + 1 + "-+pageCount+";
            }
            // With a single button the label runs from 1 to modNum, for example 1-7.
            buff = pageCount * position + 1 + "-" + modNum;
        }
        // The selected button gets the select drawable and every other button the normal one,
        // which also resets recycled views.
        if( location == position ) {
        	btn.setBackgroundResource(R.drawable.btepisodeselect);
        }
        else{
        	btn.setBackgroundResource(R.drawable.btepisodenormal);
        }
        btn.setText(buff);
        return convertView;
    }

}

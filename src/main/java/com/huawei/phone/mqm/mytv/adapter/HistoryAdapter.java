/*
 * Adapter that feeds viewing-history entries (ComboBookmark) to a list, binding each row's title,
 * poster, HD badge, progress bar and, on phones, a watched/listened caption. Phone rows have a
 * right-hand area revealed by sliding. Tapping it closes the slid row, appends the entry to the
 * caller's shared deleteList and posts a delayed message whose handler passes the Bookmark to the
 * delete listener. Tablet rows use a checkbox that adds or removes the entry in the same
 * deleteList, shown or hidden by showDeleteIcon and dismissDeleteIcon. setBookmarkList must supply
 * data before rows bind.
 */
package com.huawei.phone.mqm.mytv.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.controller.more.history.ComboBookmark;
import com.huawei.ott.model.image.UrlImageViewHelper;
import com.huawei.ott.model.mem.node.Bookmark;
import com.huawei.ott.model.mem.node.Picture;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.model.mem.node.VodMediaFile;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.commom.SlideDeleteListView;
import com.huawei.phone.mqm.mytv.HistoryFragment;
import com.huawei.phone.mqm.player.view.HProgressSeekBar;
import com.huawei.phone.mqm.utils.TimeFormatUtil;
import com.huawei.phone.mqm.utils.VodUtil;
import com.cylara.R;

import java.util.List;

public class HistoryAdapter extends BaseAdapter
{
    /**
     * Only used as the DebugLog tag in getTimeString.
     */
    private final String tag = "HistoryAdapter";

    private Context mContext;

    /**
     * Null is read as an empty list by getCount; setBookmarkList replaces it without calling
     * notifyDataSetChanged.
     */
    private List<ComboBookmark> bookmarkList;

    /**
     * Owned by the caller and shared with it; this adapter only adds to it (phone) or adds and
     * removes (tablet), never clears it.
     */
    private List<ComboBookmark> deleteList;

    private HistoryFragment.DeleteBookmarkListener deleteBookmarkListener;
    
    /**
     * Fixed height applied to every phone row; stays 0 when the one-argument constructor is used.
     */
    private int mRightHeight;
    
    /**
     * Read only in the tablet branch of getView.
     */
    private boolean isShowDeleteIcon = false;

    private SlideDeleteListView listView;
    
    /**
     * Leaves deleteList, the listener and listView null, which the phone click handler and tablet
     * checkbox listener dereference.
     */
    public HistoryAdapter(Context context)
    {
        this.mContext = context;
    }

    public HistoryAdapter(Context context, List<ComboBookmark> deleteList,
            HistoryFragment.DeleteBookmarkListener deleteBookmarkListener, SlideDeleteListView listView)
    {
        this.mContext = context;
        this.deleteList = deleteList;
        this.deleteBookmarkListener = deleteBookmarkListener;
        this.listView = listView;
        mRightHeight = context.getResources().getDimensionPixelSize(R.dimen.mytv_go_list_item);
    }

    public List<ComboBookmark> getBookmarkList()
    {
        return bookmarkList;
    }

    public void setBookmarkList(List<ComboBookmark> bookmarkList)
    {
        this.bookmarkList = bookmarkList;
    }

    @Override
    public int getCount()
    {
        return bookmarkList == null ? 0 : bookmarkList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return bookmarkList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Ids are positions, so they shift when entries are removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder;
        if (null == convertView)
        {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.vod_history_item, parent, false);

            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.history_image);
            viewHolder.hdIcon = (ImageView) convertView.findViewById(R.id.history_hd);
            viewHolder.bar = (HProgressSeekBar) convertView.findViewById(R.id.historys_progressbar);
            // Four layer drawables from resids; the thumb is hidden and touch disabled, so the bar
            // only displays progress.
            viewHolder.bar.setProgressDrawableResources(resids);
            viewHolder.bar.setThumbResource(R.drawable.bt_slider_player);
            viewHolder.bar.setThumbViewGone();
            viewHolder.bar.setTouchEnable(false);
            viewHolder.name = (TextView) convertView.findViewById(R.id.history_name);
            // Phone and tablet layouts expose different views, so the holder fields of the other
            // form stay null and every later use must branch on Settings.isTablet() the same way.
            if(!Settings.isTablet()){
                viewHolder.itemLeftLayout = (RelativeLayout) convertView.findViewById(R.id.item_left_layout);
                viewHolder.itemRightLayout = (RelativeLayout) convertView
                    .findViewById(R.id.item_right_layout);
                viewHolder.time = (TextView) convertView.findViewById(R.id.history_time);
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, mRightHeight);
                convertView.setLayoutParams(layoutParams);
            }else{
                viewHolder.deleteCheck = (CheckBox) convertView.findViewById(R.id.history_delete_checkbox);
                viewHolder.shadowImg = (ImageView) convertView.findViewById(R.id.shadow_image);
            }
            
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final ComboBookmark comboBookmark = bookmarkList.get(position);
        final Bookmark bookmark = comboBookmark.getBookmark();
        getVodName(comboBookmark, viewHolder.name);
        String time = getTimeString(comboBookmark);
        Vod vod = comboBookmark.getMyself();
        Vod fatherVod = comboBookmark.getParent();

        if (vod != null)
        {
            // Max is the VOD's elapsed-seconds value and progress the bookmark time, so 600 of
            // 2400 fills a quarter of the bar.
            viewHolder.bar.setMax(vod.getElpseSeconds());
            viewHolder.bar.setProgress(bookmark.getTime());
            getPicture(vod, fatherVod, viewHolder.imageView);
            getHD(vod, viewHolder.hdIcon);
        }
        else
        {
            // Without VOD details the recycled row's progress, poster and HD badge are reset so no
            // stale values from another entry remain.
            viewHolder.bar.setProgress(0);
            UrlImageViewHelper.setUrlDrawable(viewHolder.imageView, "", R.drawable.bg_vod_poster);
            viewHolder.hdIcon.setVisibility(View.INVISIBLE);
        }
        
        if(!Settings.isTablet()){
            // Rebuilt on every bind so the listener captures this row's position and bookmark, not
            // those of the row the view was recycled from.
            viewHolder.itemRightLayout.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    
                    // The slid-open row is closed before the delete is queued.
                    listView.hiddenRight(listView.getmPreItemView());
                    deleteList.add(comboBookmark);
                    if (myHandler != null) 
                    {
                        Message msg = myHandler.obtainMessage();
                        msg.arg1 = 0;
                        msg.arg2 = position;
                        msg.obj = bookmark;
                        // The 600 ms delay defers the delete callback; the handler reads only
                        // msg.obj, so arg1 and arg2 are informational.
                        myHandler.sendMessageDelayed(msg, 600);
                    }
                }
            });
            viewHolder.time.setText(time);
        }else{
            
            // In delete mode the box is reset before the listener is replaced. If a recycled box
            // was checked, the reset removes the previous row's bookmark.
            if(isShowDeleteIcon){
                viewHolder.deleteCheck.setChecked(false);
            }
            // Removal depends on ComboBookmark equality, so an entry added twice needs two
            // unchecks to leave the list.
            viewHolder.deleteCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
               
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                   
                    if (isChecked) {
                        deleteList.add(comboBookmark);
                    } else {
                        deleteList.remove(comboBookmark);
                    }
                }
            });
            
            if(isShowDeleteIcon){
                viewHolder.deleteCheck.setVisibility(View.VISIBLE);
                viewHolder.shadowImg.setVisibility(View.VISIBLE);
                // This reset runs after the new listener is attached, so every bind in delete mode
                // starts the row unchecked and drops its entry from deleteList if the box was
                // checked.
                viewHolder.deleteCheck.setChecked(false);
            }else{
                viewHolder.deleteCheck.setVisibility(View.INVISIBLE);
                viewHolder.shadowImg.setVisibility(View.INVISIBLE);
            }
        }
        
        return convertView;
    }

    /**
     * When handled this message, deleting history.
     */
    Handler myHandler = new Handler()
    {
        public void handleMessage(android.os.Message msg)
        {
            Bookmark bookmark = (Bookmark) msg.obj;
            deleteBookmarkListener.delete(bookmark);
        };
    };

    /**
     * Falls back to the bookmark's own name when there is no parent VOD.
     */
    private void getVodName(ComboBookmark comboBookmark, TextView textview)
    {
        if (comboBookmark.getParent() == null)
        {
            textview.setText(comboBookmark.getBookmark().getName());
        }
        else
        {
            // 若是电视剧，显示电视剧名称，而不是集名称
            String fatherVodName = comboBookmark.getParent().getName();
            textview.setText(fatherVodName);
        }
    }

    /**
     * Uses the parent's poster when a parent exists, medium size on tablets and small on phones;
     * with no picture or poster the empty URL is passed along with the placeholder resource.
     */
    private void getPicture(Vod vod, Vod fatherVod, ImageView imageView)
    {
        String mUrl = "";
        Vod tempVod = vod;
        if (fatherVod != null)
        {
            tempVod = fatherVod;
        }
        if ((tempVod.getPicture() != null) && (null != tempVod.getPicture().getPoster()))
        {
            if (Settings.isTablet())
            {
                mUrl = tempVod.getPicture().getPosterOfSize(Picture.PictureSize.M);
            }
            else
            {
                mUrl = tempVod.getPicture().getPosterOfSize(Picture.PictureSize.S);
            }
        }

        UrlImageViewHelper.setUrlDrawable(imageView, mUrl, R.drawable.bg_vod_poster);
    }

    /**
     * Only the first media file is checked: a definition of 1 shows the badge, any other value or
     * no files (hd stays -1) hides it.
     */
    private void getHD(Vod vod, ImageView imageView)
    {
        List<VodMediaFile> media = vod.getMediaFiles();
        int hd = -1;
        if ((null != media) && (!media.isEmpty()))
        {
            hd = vod.getMediaFiles().get(0).getDefinition();
        }

        if (hd == 1)
        {
            imageView.setVisibility(View.VISIBLE);
        }
        else
        {
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A standalone entry gives the formatted bookmark time plus the watched or listened string. An
     * entry with a parent gives the episode or music label, the sitcom number and the same suffix,
     * e.g. episode label + " 3 " + watched. A missing episode VOD yields "0". A null entry yields
     * an empty string.
     */
    private String getTimeString(ComboBookmark comboBookmark)
    {

        String timeString = "";
        if (null == comboBookmark)
        {
            DebugLog.debug(tag, "getTimeString() null == comboBookmark");
        }
        else
        {
            if (comboBookmark.getParent() == null)
            {
                Bookmark bookmark = comboBookmark.getBookmark();
                String time = "";
                if (null != bookmark)
                {
                    time = TimeFormatUtil.secToMinuteTime(bookmark.getTime());
                }
                if (VodUtil.isAudioVod(comboBookmark.getMyself()))
                {
                    timeString = time + " " + mContext.getString(R.string.listened);
                }
                else
                {
                    timeString = time + " " + mContext.getString(R.string.watched);
                }
            }
            else
            {
                String epsoide = "0";
                if (null != comboBookmark.getMyself())
                {
                    epsoide = "" + comboBookmark.getMyself().getSitcomNumber();
                }
                if (VodUtil.isAudioVod(comboBookmark.getMyself()))
                {
                    timeString = mContext.getString(R.string.music) + " " + epsoide + " "
                        + mContext.getString(R.string.listened);
                }
                else
                {
                    timeString = mContext.getString(R.string.epsiode) + " " + epsoide + " "
                        + mContext.getString(R.string.watched);
                }
            }
        }
        return timeString;
    }

    /**
     * Cached in the row view's tag so recycled views skip findViewById.
     */
    public class ViewHolder
    {
        TextView name;

        HProgressSeekBar bar;

        ImageView imageView;

        ImageView hdIcon;

        TextView time;

        RelativeLayout itemLeftLayout;

        RelativeLayout itemRightLayout;
        
        CheckBox deleteCheck;
        
        ImageView shadowImg;
    }
    
    /**
     * Passed to every progress bar at inflation: three normal line layers and one gradient layer.
     */
    private int[] resids = new int[] { R.drawable.bg_nomal_line, R.drawable.bg_nomal_line,
            R.drawable.bg_nomal_line, R.drawable.bg_gradient_line, };
    
    /**
     * notifyDataSetChanged rebinds visible rows, which shows the checkboxes and unchecks them.
     */
    public void showDeleteIcon(){
        isShowDeleteIcon = true;
        notifyDataSetChanged();
    }
    
    /**
     * Rebinding hides the checkboxes and shadows but leaves deleteList as it is.
     */
    public void dismissDeleteIcon(){
        isShowDeleteIcon = false;
        notifyDataSetChanged();
    }
    
}

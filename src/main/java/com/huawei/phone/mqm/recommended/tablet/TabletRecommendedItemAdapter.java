/*
 * Binds a list of Vod items to grid cells, each showing the name, the formatted average score, a
 * medium poster or a placeholder, and an HD badge. The owner hands in the list with setData and
 * registers an ItemListener. getView reuses recycled cells through a ViewHolder kept as the view's
 * tag, and gives each cell a click listener that passes the Vod and its position on. The list is
 * held by reference, so a caller that appends to the list from getData() and then calls
 * notifyDataSetChanged sees the new items drawn.
 */
package com.huawei.phone.mqm.recommended.tablet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.ott.model.image.UrlImageViewHelper;
import com.huawei.ott.model.mem.node.Picture;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.model.mem.node.VodMediaFile;
import com.huawei.phone.mqm.utils.DealSecondClickUtil;
import com.huawei.phone.mqm.utils.ScoreUtil;
import com.cylara.R;

import java.util.List;

/**
 * 
 * Description: TabletRecommendedItemAdapter.<br/>
 * 
 * 
 */

class TabletRecommendedItemAdapter extends BaseAdapter
{
    private Context mContext;
    
    /**
     * Stored as passed, without a copy; getCount and getItem treat null as an empty list.
     */
    private List<Vod> mData;
    
    private ItemListener mItemListener;
    
    private class ViewHolder
    {
        private ImageView vodIcon;
        
        private TextView vodName;
        
        private TextView vodScore;
        
        private View vodLayout;
        
        private ImageView hdPoster;
    }
    
    /**
     * 
     * Description: ItemListener.<br/>
     * 
     *
     */
    interface ItemListener
    {
        void onItemClick(Vod vod, int position);
    }
    
    /**
     * 
     * Description: Constructor.<br/>
     * 
     * 
     * @param context
     *            Context.
     */
    public TabletRecommendedItemAdapter(Context context)
    {
        this.mContext = context;
    }
    
    /**
     * 
     * Description: setItemListener.<br/>
     * 
     * 
     * @param itemListener
     *            ItemListener.
     */
    public void setItemListener(ItemListener itemListener)
    {
        this.mItemListener = itemListener;
    }
    
    /**
     * 
     * Description: setData.<br/>
     * 
     * 
     * @param data
     *            Vod data list.
     */
    public void setData(List<Vod> data)
    {
        this.mData = data;
    }
    
    public List<Vod> getData()
    {
        return mData;
    }
    
    @Override
    public int getCount()
    {
        return mData == null ? 0 : mData.size();
    }
    
    @Override
    public Object getItem(int position)
    {
        return mData == null ? null : mData.get(position);
    }
    
    @Override
    public long getItemId(int position)
    {
        // Every item reports id 0, so item ids cannot tell items apart.
        return 0;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = null;
        
        // With no recycled cell, a new one is inflated and its child views are looked up once and
        // cached in the holder tag; a recycled cell reads them back from its tag instead.
        if (convertView == null)
        {
            holder = new ViewHolder();
            convertView =
                LayoutInflater.from(mContext).inflate(R.layout.list_item_tablet_recommended, null);
            
            holder.vodLayout = convertView.findViewById(R.id.vod_layout);
            holder.vodIcon = (ImageView)convertView.findViewById(R.id.vodicon);
            holder.vodName = (TextView)convertView.findViewById(R.id.vodname);
            holder.hdPoster = (ImageView)convertView.findViewById(R.id.hd_poster);
            holder.vodScore = (TextView)convertView.findViewById(R.id.vod_score_text);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)convertView.getTag();
        }
        
        Vod vod = mData.get(position);
        
        getHd(vod, holder);
        holder.vodName.setText(vod.getName());
        String averageStore = ScoreUtil.scoreFormat(vod.getAverageScore());
        holder.vodScore.setText(averageStore);
        // With no poster, the placeholder is still set with a null URL, so a recycled cell shows
        // the placeholder instead of the previous item's image.
        if (null != vod.getPicture() && null != vod.getPicture().getPoster())
        {
            // medium size
            String mUrl = vod.getPicture().getPosterOfSize(Picture.PictureSize.M);
            UrlImageViewHelper.setUrlDrawable(holder.vodIcon,
                mUrl,
                R.drawable.bg_vod_poster
                );
        }
        else
        {
            UrlImageViewHelper.setUrlDrawable(holder.vodIcon, null, R.drawable.bg_vod_poster);
        }
        
        // The click listener is set again on every bind, so a recycled cell reports the Vod and
        // position it now shows, not the ones it was first created for.
        setLayoutClick(vod, holder.vodLayout, position);
        
        return convertView;
    }
    
    /**
     * 
     * Description: get HD.<br/>
     * 
     * 
     * @param vod
     *            Vod
     * @param holder
     *            ViewHolder
     */
    private void getHd(Vod vod, ViewHolder holder)
    {
        List<VodMediaFile> media = vod.getMediaFiles();
        // Only the first media file's definition counts; hd stays -1 when there are no media
        // files, so the badge is hidden.
        int hd = -1;
        if (null != media && !media.isEmpty())
            hd = vod.getMediaFiles().get(0).getDefinition();
        
        // Definition 1 shows the badge; any other value makes it INVISIBLE, which keeps its space
        // in the layout.
        if (1 == hd)
        {
            holder.hdPoster.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.hdPoster.setVisibility(View.INVISIBLE);
        }
    }
    
    /**
     * 
     * Description: set layout click listener.<br/>
     * 
     * 
     * @param vod
     *            Vod
     * @param layout
     *            layout
     * @param position
     *            position
     */
    private void setLayoutClick( final Vod vod, View layout, final int position)
    {
        layout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // ignore clicks within 800 ms of the previous one
                if (!DealSecondClickUtil.isFastDoubleClick(800L))
                {
                    // The listener is optional; clicks that arrive before setItemListener is
                    // called do nothing.
                    if (null != mItemListener)
                    {
                        mItemListener.onItemClick(vod, position);
                    }
                }
            }
        });
    }
    
}

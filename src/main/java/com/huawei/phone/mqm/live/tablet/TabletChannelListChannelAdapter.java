/*
 * Turns a channel list into tablet rows showing each channel's logo, name and number, with
 * favourite, lock and time-shift markers, and marks the selected row by hiding its right divider.
 * initData supplies references to the three lists; getCount and getView read mChannelList
 * directly, so initData must run before the list is first laid out. Tapping a logo passes that
 * row's channel to the live TV callback, and fast repeat taps are filtered out.
 */
package com.huawei.phone.mqm.live.tablet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.ott.model.image.UrlImageViewHelper;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.phone.mqm.utils.ChannelNumberUtil;
import com.huawei.phone.mqm.utils.DealSecondClickUtil;
import com.cylara.R;

import java.util.List;

public class TabletChannelListChannelAdapter extends BaseAdapter
{
    
    private LayoutInflater inflater;
    private List<Channel> mChannelList;
    private List<Channel> mFavorList; // 收藏的频道
    private List<Channel> mLockList; // 锁定的频道
    private TabletChannelFragment.ILiveTVCallback tvCallback;
    
    /**
     * getSelectChannel reads the list at this index, so the value must stay below the list size.
     */
    private int mCurrentPosition = 0;
    
    public TabletChannelListChannelAdapter(Context context,
        TabletChannelFragment.ILiveTVCallback liveTVCallback)
    {
        super();
        this.inflater = LayoutInflater.from(context);
        this.tvCallback = liveTVCallback;
    }
    
    public void initData(List<Channel> channelList, List<Channel> favlist, List<Channel> locklist)
    {
        this.mChannelList = channelList;
        this.mLockList = locklist;
        this.mFavorList = favlist;
    }
    
    public void setCurrentPosition(int index)
    {
        mCurrentPosition = index;
        // The redraw moves the hidden divider to the newly selected row.
        notifyDataSetChanged();
    }
    
    public int getCurrentPosition()
    {
        return mCurrentPosition;
    }
    
    // 获取当前选择的频道
    public Channel getSelectChannel()
    {
        // Returns null when the list is null or empty.
        if (null != mChannelList && !mChannelList.isEmpty())
        {
            return mChannelList.get(mCurrentPosition);
        }
        return null;
    }
    
    @Override
    public int getCount()
    {
        return mChannelList.size();
    }
    
    @Override
    public Object getItem(int position)
    {
        return mChannelList.get(position);
    }
    
    @Override
    public long getItemId(int position)
    {
        // Item IDs are just positions, so they change when the list is reordered.
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, final ViewGroup parent)
    {
        ViewHolder holder;
        if (null == convertView)
        {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_list_channel_tablet, parent, false);
            holder.tvIcon = (ImageView)convertView.findViewById(R.id.iv_icon);
            holder.tvStationName = (TextView)convertView.findViewById(R.id.tv_station_name);
            holder.tvStationNum = (TextView)convertView.findViewById(R.id.tv_station_num);
            holder.ivShowTime = (ImageView)convertView.findViewById(R.id.iv_show_time);
            holder.ivShowFavor = (ImageView)convertView.findViewById(R.id.iv_show_favor);
            holder.ivShowLock = (ImageView)convertView.findViewById(R.id.iv_show_lock);
            holder.rightLine = convertView.findViewById(R.id.right_line);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)convertView.getTag();
        }
        
        // A recycled row may still show the previous channel's markers, text or logo, so
        // everything is reset here, and showChannelIcon only ever turns markers on.
        holder.ivShowTime.setVisibility(View.GONE);
        holder.ivShowFavor.setVisibility(View.GONE);
        holder.ivShowLock.setVisibility(View.GONE);
        holder.tvStationName.setText(R.string.unknow);
        holder.tvStationNum.setText(R.string.unknow);
        holder.tvIcon.setImageResource(R.drawable.channel_default);
        // The position is kept in the tag because the listener is shared by rows; onClick reads it
        // back with parseInt on String.valueOf.
        holder.tvIcon.setTag(Integer.valueOf(position));
        holder.tvIcon.setOnClickListener(new View.OnClickListener()
        {
            
            @Override
            public void onClick(View v)
            {
                // The tap is passed on only when isFastDoubleClick(800L) returns false and a
                // callback exists.
                if (!DealSecondClickUtil.isFastDoubleClick(800L) && (null != tvCallback))
                {
                    int pos = Integer.parseInt(String.valueOf(v.getTag()));
                    tvCallback.onPlayLiveTV(mChannelList.get(pos));
                }
                
            }
        });
        // Only the selected row hides its right divider.
        holder.rightLine.setVisibility(mCurrentPosition == position ? View.INVISIBLE
            : View.VISIBLE);
        Channel channel = mChannelList.get(position);
        
        // When the logo URL is null, the default channel image set above stays in place.
        String getmLogoUrl = channel.getLogo().getUrl();
        if (null != getmLogoUrl)
        {
            // 设置频道icon
            UrlImageViewHelper.setUrlDrawable(holder.tvIcon,
                getmLogoUrl,
                R.drawable.channel_default);
        }
        // 单双行设置不同的背景色
        int bgRsc = (position % 2 == 0 ? R.drawable.bglistf : R.drawable.bglistt);
        // Rows 0, 2 and 4 get bglistf and rows 1, 3 and 5 get bglistt; the background is set on
        // every call because views are recycled across positions.
        convertView.setBackgroundResource(bgRsc);
        
        String channelId = channel.getId();
        
        showChannelIcon(channelId, channel, holder);
        
        return convertView;
    }
    
    /**
     * Scans the favourite and lock lists by ID for each row it draws. A null or empty name or
     * number leaves the placeholder text set in getView.
     */
    private void showChannelIcon(String channeId, Channel channel, ViewHolder holder)
    {
        String channelId = channeId;
        // 是否收藏，是：显示收藏图标
        if (mFavorList != null && !mFavorList.isEmpty())
        {
            for (Channel cnel : mFavorList)
            {
                if (cnel.getId().equals(channelId))
                {
                    holder.ivShowFavor.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
        
        // 是否加锁，是：显示加锁图标
        if (mLockList != null && !mLockList.isEmpty())
        {
            for (Channel cnel : mLockList)
            {
                if (cnel.getId().equals(channelId))
                {
                    holder.ivShowLock.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
        // 是否是时移频道，是：显示时移图标
        if (channel.isChannelPltv())
        {
            
            holder.ivShowTime.setVisibility(View.VISIBLE);
        }
        // 更新频道名称
        if (null != channel.getName() && !channel.getName().isEmpty())
        {
            holder.tvStationName.setText(channel.getName());
        }
        
        if (null != channel.getChannelNumber() && !channel.getChannelNumber().isEmpty())
        {
            // The channel number is shown as formatted by ChannelNumberUtil, not as the raw
            // string.
            holder.tvStationNum.setText(ChannelNumberUtil.dealChannelNum(channel.getChannelNumber()));
        }
        
    }
    
    @Override
    public boolean isEmpty()
    {
        // Treats a null list as empty.
        return null == mChannelList || mChannelList.isEmpty();
    }
    
    public void setLockList(List<Channel> listChannel)
    {
        // Only triggers a redraw; the lock markers come from the list held since initData.
        notifyDataSetChanged();
    }
    
    public void setFavorList(List<Channel> channelList)
    {
        // Only triggers a redraw; the favourite markers come from the list held since initData.
        notifyDataSetChanged();
    }
    
    /**
     * Caches each row's child views once at inflation, so recycled rows skip findViewById.
     */
    static class ViewHolder
    {
        private ImageView tvIcon;
        private TextView tvStationName;
        private TextView tvStationNum;
        private ImageView ivShowTime;
        private ImageView ivShowFavor;
        private ImageView ivShowLock;
        private View rightLine;
    }
}

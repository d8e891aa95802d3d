/*
 * Builds the rows of a channel drawer list from DrawerTvChannelInfo items. The caller supplies the
 * row data, the favorite and locked channel lists, and the focused position through setters.
 * getView reads all of them each time a row is drawn. Each row shows a possibly shortened
 * "number-name" label and the channel logo. It also shows badges for time-shift, favorite and
 * lock, and the focused row is drawn with a distinct background, text color and icon set. Changes
 * made through the setters appear only when the list redraws its rows.
 */
package com.huawei.phone.mqm.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.ott.model.image.UrlImageViewHelper;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.phone.mqm.player.bean.DrawerTvChannelInfo;
import com.huawei.phone.mqm.utils.ChannelNumberUtil;
import com.cylara.R;

import java.util.List;

public class SlidingDrawerAdapter extends BaseAdapter
{
    private final Context mContext;

    private final LayoutInflater mInflater;

    /**
     * Only stored and returned by its accessors; building rows does not read it.
     */
    private boolean footerViewEnable = false;

    private SlidingDrawerViewHolder holder;

    /**
     * Loaded once in the constructor from resources and used as the row text when the built label
     * is null or empty.
     */
    private final String mUnknownString;

    private List<DrawerTvChannelInfo> mDataList;

    private List<Channel> lockChannelList;

    private List<Channel> favoriteChannelList;

    /**
     * The row at this position gets the focused look. It defaults to 0, so the first row is
     * focused until this is set.
     */
    private int currentIndex;

    public SlidingDrawerAdapter(Context context)
    {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mUnknownString = context.getResources().getString(R.string.unknown_string);
    }

    public boolean isFooterViewEnable()
    {
        return footerViewEnable;
    }

    public void setFooterViewEnable(boolean enable)
    {
        footerViewEnable = enable;
    }

    @Override
    public int getCount()
    {
        // A null data list yields zero rows, so getView is not asked for any position.
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public Object getItem(int pos)
    {
        // Returns the position boxed as an Integer, not the channel info at that position.
        return pos;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @SuppressWarnings ("boxing")
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        holder = new SlidingDrawerViewHolder();
        if (convertView == null)
        {
            convertView = mInflater.inflate(R.layout.live_cc_list_item, parent, false);
            holder.channelName = (TextView) convertView.findViewById(R.id.channel_name_text);
            holder.channnelLogo = (ImageView) convertView.findViewById(R.id.channel_logo);
            holder.tstvLogo = (ImageView) convertView.findViewById(R.id.channel_tstv_image);
            holder.favoriteLogo = (ImageView) convertView.findViewById(R.id.channel_favorite_image);
            holder.lockLogo = (ImageView) convertView.findViewById(R.id.channel_lock_image);
            convertView.setTag(holder);
        }
        else
        {
            holder = (SlidingDrawerViewHolder) convertView.getTag();
        }

        // Relies on setDataList having supplied a list, which a non-zero getCount implies.
        DrawerTvChannelInfo tempObj = mDataList.get(position);

        // The label is dealChannelNum's result for the number, a dash, then the channel name.
        String channelName = ChannelNumberUtil.dealChannelNum(tempObj.getChannelNum()) + "-" + tempObj.getChannelName();
        // A label over 25 characters keeps its first 24 and gains "...", so a 30-character label
        // becomes 27 characters.
        if (channelName != null && channelName.length() > 25)
        {
            channelName = channelName.substring(0, 24) + "...";
        }

        if (channelName == null || "".equals(channelName))
        {
            channelName = mUnknownString;
        }
        holder.channelName.setText(channelName);

        Channel channel = tempObj.getChannel();
        String logUrl = null;
        // logUrl stays null when the channel has no logo. The helper still receives the
        // channel_default drawable as its fallback.
        if (channel != null && channel.getLogo() != null)
        {
            logUrl = channel.getLogo().getUrl();
        }
        // Logo, badge and highlight updates happen only for rows that carry a Channel.
        if (channel != null)
        {
            UrlImageViewHelper.setUrlDrawable(holder.channnelLogo, logUrl, R.drawable.channel_default);

            // Each badge is shown or removed on every draw because views are recycled. Favorite
            // and lock state come from linear id searches of the two lists.
            holder.tstvLogo.setVisibility(channel.isIstTod() ? View.VISIBLE : View.GONE);
            holder.favoriteLogo.setVisibility(isFavor(channel.getId()) ? View.VISIBLE : View.GONE);
            holder.lockLogo.setVisibility(isLock(channel.getId()) ? View.VISIBLE : View.GONE);
            // The focused row gets the gradient background, dark text and the focus icon variants.
            // Every other row resets to a transparent background (color 0), white text and normal
            // icons, which undoes any earlier focus on a recycled view.
            if (currentIndex == position)
            {
                convertView.setBackgroundResource(R.drawable.bg_gradient_btn);
                holder.channelName.setTextColor(mContext.getResources().getColor(R.color.background_very_dark_gray));
                holder.tstvLogo.setImageResource(R.drawable.ic_play_tstv_focus);
                holder.favoriteLogo.setImageResource(R.drawable.ic_play_fav_focus);
                holder.lockLogo.setImageResource(R.drawable.ic_play_lock_focus);
            }
            else
            {
                convertView.setBackgroundColor(0);
                holder.channelName.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.tstvLogo.setImageResource(R.drawable.ic_play_tstv_normal);
                holder.favoriteLogo.setImageResource(R.drawable.ic_play_fav_normal);
                holder.lockLogo.setImageResource(R.drawable.ic_play_lock_normal);
            }
        }

        return convertView;
    }

    @SuppressWarnings ("boxing")
    private boolean isFavor(String channelId)
    {
        boolean isFavor = false;
        if (favoriteChannelList != null && !favoriteChannelList.isEmpty())
        {
            for (Channel favoriteChannel : favoriteChannelList)
            {
                if (favoriteChannel.getId().equals(channelId))
                {
                    isFavor = true;
                    break;
                }
            }
        }
        return isFavor;
    }

    @SuppressWarnings ("boxing")
    private boolean isLock(String channelId)
    {
        boolean isLock = false;
        if (lockChannelList != null && !lockChannelList.isEmpty())
        {
            for (Channel lockChannel : lockChannelList)
            {
                if (lockChannel.getId().equals(channelId))
                {
                    isLock = true;
                    break;
                }
            }
        }
        return isLock;
    }

    class SlidingDrawerViewHolder
    {
        TextView channelName;

        ImageView channnelLogo;

        ImageView tstvLogo;

        ImageView favoriteLogo;

        ImageView lockLogo;

        ImageView catchUpTvLogo;
    }

    /**
     * The list is kept by reference and read during each getView, so changes show only when the
     * list view redraws.
     */
    public void setDataList(List<DrawerTvChannelInfo> list)
    {
        mDataList = list;
    }

    public void setLockChannelList(List<Channel> lockChannelList)
    {
        this.lockChannelList = lockChannelList;
    }

    public void setFavoriteChannelList(List<Channel> favoriteChannelList)
    {
        this.favoriteChannelList = favoriteChannelList;
    }

    public int getCurrentIndex()
    {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex)
    {
        this.currentIndex = currentIndex;
    }

}

package com.huawei.phone.mqm.live.favourite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.model.image.UrlImageViewHelper;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.phone.mqm.commom.GridViewAdapter;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.utils.ChannelNumberUtil;
import com.cylara.R;

import java.util.List;

/**
 * This class is a adapte which describe all the channels data in your device
 * extends GridViewAdapter<Channel>.
 */
public class FavouriteGridAdapter extends GridViewAdapter<Channel>
{
    private LayoutInflater mInflater;

    private Channel mChannel;

    // If the device screen is a pad
    private boolean isTablet = false;

    // TvChannelFavouriteActivity will implements this interface.
    private FavouriteListener mFavouriteListener;

    /**
     * Constructor used by the activity. No list is passed here; the data arrives later through
     * clearAndSetList. Item clicks call the listener without a null check, so a listener must be
     * given.
     */
    public FavouriteGridAdapter(final Context context,
        final AbsListView absListView, final int columnNum,
        final FavouriteListener favouriteListener)
    {
        super(context, absListView, columnNum);
        mInflater = LayoutInflater.from(context);
        mFavouriteListener = favouriteListener;
        getIsTablet();
    }

    /**
     * This constructor leaves mFavouriteListener unset, so item clicks need the other constructor.
     */
    public FavouriteGridAdapter(final Context context, List<Channel> list,
        final AbsListView absListView, final int columnNum)
    {
        super(context, list, absListView, columnNum);
        mInflater = LayoutInflater.from(context);
        getIsTablet();
    }

    /**
     * Create a placeholder channel
     * 
     * @return channel with the id "null"
     */
    @Override
    protected Channel getFakedData()
    {
        // The id "null" marks a placeholder; doLoadView draws such items INVISIBLE so they keep
        // their grid cell without showing content.
        Channel channel = new Channel();
        channel.setId("null");
        return channel;
    }

    /**
     * Get parameter of isTablet
     */
    private void getIsTablet()
    {
        isTablet = Settings.isTablet();
    }

    /**
     * Get the view of a grid item.
     * 
     * @param position
     *            the position of the list.
     * @param convertView
     *            convert view
     * @param parent
     *            for the GridAdapter
     * @return the view of the grids
     * 
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // When a list is set, only the last position goes to the base class. Every other position,
        // and every position when the list is null, is drawn by doLoadView.
        if (list == null || position != (getCount() - 1))
        {
            return doLoadView(position, convertView, parent);

        }
        return super.getView(position, convertView, parent);
    }

    /**
     * doLoadView
     * 
     * @param position
     *            the position of the list.
     * @param convertView
     *            convert view
     * @param parent
     *            for the GridAdapter
     * @return the view of the grids
     */
    private View doLoadView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;

        // A newly inflated view stores its holder as the tag, so a reused view can be cast
        // straight back to ViewHolder.
        if (isNeedResetConvertView(convertView))
        {

            holder = new ViewHolder();
            /**
             * reset this convertView and its holder.
             */
            convertView = mInflater.inflate(
                R.layout.item_favourite_all_channel, parent, false);

            holder.channelLayout = (RelativeLayout) convertView
                .findViewById(R.id.favourite_all_channel_layout);
            holder.channelIcon = (ImageView) convertView
                .findViewById(R.id.channel_icon);
            holder.channelName = (TextView) convertView
                .findViewById(R.id.channel_name);

            convertView.setTag(holder);
        }
        else
        {
            /**
             * else can use the convertView .
             */
            holder = (ViewHolder) convertView.getTag();
        }

        /**
         * no data, hide the view
         */
        if (list == null || list.isEmpty())
        {
            // GONE removes the cell from layout entirely when there is no data at all.
            convertView.setVisibility(View.GONE);
            return convertView;
        }

        Channel channel = list.get(position);

        // Null entries and placeholders become INVISIBLE rather than GONE, so the grid columns
        // stay aligned.
        if (channel == null || "null".equals(channel.getId()))
        {
            convertView.setVisibility(View.INVISIBLE);
            return convertView;
        }

        // Reset explicitly, because a recycled view may have been hidden while showing a
        // placeholder.
        convertView.setVisibility(View.VISIBLE);
        // Tablets label the cell with the formatted channel number; phones use the name.
        if (isTablet)
        {

            holder.channelName.setText(ChannelNumberUtil.dealChannelNum(channel
                .getChannelNumber()));

        }
        else
        {
            holder.channelName.setText(channel.getName());
        }
        /**
         * set image
         */
        if (null != channel.getLogo() && null != channel.getLogo().getUrl())
        {
            String mUrl = channel.getLogo().getUrl();
            UrlImageViewHelper.setUrlDrawable(holder.channelIcon, mUrl,
                R.drawable.channel_default);
        }
        else
        {
            holder.channelIcon.setImageResource(R.drawable.channel_default);
        }
        // Re-bound on every bind, so a recycled view reports its current position and not the one
        // it was created for.
        setLayoutClick(holder.channelLayout, position);
        return convertView;
    }

    /**
     * setLayoutClick
     * 
     * @param layout
     *            RelativeLayout
     * @param position
     *            int
     */
    private void setLayoutClick(View layout, final int position)
    {
        layout.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // The list is read at click time, so the channel reported is whatever sits at this
                // index when the click happens.
                mChannel = list.get(position);

                mFavouriteListener.onItemClick(mChannel, position);

            }
        });
    }

    /**
     * ViewHolder
     */
    class ViewHolder
    {
        /**
         * relativeLayout
         */
        private RelativeLayout channelLayout;

        /**
         * channel icon
         */
        private ImageView channelIcon;

        /**
         * channel name
         */
        private TextView channelName;

    }

}

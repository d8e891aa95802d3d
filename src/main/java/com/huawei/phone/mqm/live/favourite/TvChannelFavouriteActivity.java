/*
 * Shows a grid of channels that are not yet favourites above a strip of favourite channels;
 * tapping a grid item adds that channel as a favourite and tapping a strip item deletes it.
 * onCreate starts two queries, one for all channels and one for favourites, and whichever result
 * arrives, filterChannel rebuilds allNoFavChannels so the grid shows all channels minus the
 * favourites. The channel field holds the one channel whose add or delete is pending, and
 * isFastClick blocks a second operation until a result callback clears both. Each success callback
 * updates the local lists directly instead of querying again.
 */
package com.huawei.phone.mqm.live.favourite;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.tv.ChannelController;
import com.huawei.ott.controller.tv.FavoriteController;
import com.huawei.ott.model.image.UrlImageViewHelper;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseActivity;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.live.controllers.TvCallBacks;
import com.huawei.phone.mqm.live.controllers.TvControllerMaker;
import com.huawei.phone.mqm.live.controllers.TvControllerType;
import com.huawei.phone.mqm.utils.ChannelNumberUtil;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.cylara.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * This class is in charge of TV the favourite channel of the device
 * extends BaseActivity implements OnScrollListener, ChannelCallBack, FavoriteCallBack, FavouriteListener.
 */
public class TvChannelFavouriteActivity extends BaseActivity implements
        AbsListView.OnScrollListener, TvCallBacks.ChannelCallBack,
        TvCallBacks.FavoriteCallBack, FavouriteListener
{

    /**
     * top left back botton
     */
    @InjectView(R.id.top_backBtn)
    private ImageButton backBtn;
    
    /**
     * top right ok botton
     */
    @InjectView(R.id.top_okBtn)
    private TextView okBtn;
    
    /**
     * gridView to show all channel
     */
    @InjectView(R.id.all_channels)
    private AbsListView allChannelView;
    
    /**
     * layout to show favourite channels
     */
    @InjectView(R.id.selected_layout)
    private LinearLayout selectedLayout;
    
    /**
     * return no channel or no favourite data
     */
    @InjectView(R.id.no_result_textview)
    private TextView noData;
    
    /**
     * loading when add or delete favourite
     */
    @InjectView(R.id.loading)
    private ProgressBar loading;
    
    /**
     * loading when get all channels
     */
    @InjectView(R.id.all_loading)
    private ProgressBar allLoading;
    
    /**
     * loading when get all favourite
     */
    @InjectView(R.id.favourite_loading)
    private ProgressBar favouriteLoading;

    /**
     * the first channel index need to loading frombackground
     */
    private int offset = 0;
    
    /**
     * the numbers of channel need to query from background each time
     */
    private int count = -1;
    
    /**
     * flag when loading more data
     */
    private boolean isLoadingMore = false;
    
    /**
     * the favourite channels of the current device
     */
    private List<Channel> favouriteChannels = new ArrayList<Channel>();
    
    /**
     * all channels with favourite flag
     */
    private List<FavouriteChannel> allChannels = new ArrayList<FavouriteChannel>();
    
    /**
     * all channels without favourite
     */
    private List<Channel> allNoFavChannels = new ArrayList<Channel>();
    
    /**
     * current channel
     */
    private Channel channel;

    /**
     * This is a controller in charge of the channel of the all channels query
     * from background
     */
    private ChannelController channelController;
    
    /**
     * This is a controller in charge of the favourite channel of operation like
     * query, delete, and add.
     */
    private FavoriteController favoriteController;
    
    /**
     * This is a park for one new task to query favourite channel
     */
    private int favouriteTaskId;

    /**
     * This is a park for all channels query from background
     */
    private FavouriteGridAdapter mGridAdapter;

    // Prevent 2 consecutive click events
    private boolean isFastClick = false;

    /**
     * The onCreate lifecycle method .
     * 
     * @param savedInstanceState
     *            The state of the instance
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // initView
        setContentView(R.layout.activity_favourite);
        // Controllers must exist before the two queries below, which call them; initView runs
        // before initListen so the grid has its adapter when the scroll listener is attached.
        makeControllers();
        initView();
        initListen();
        queryAllChannelList();
        queryFavouriteList();
    }

    private void makeControllers()
    {
        // The cast depends on the factory returning a ChannelController for CONTROLLER_CHANNEL;
        // any other type would throw ClassCastException here.
        channelController = (ChannelController) TvControllerMaker
            .makeController(TvControllerType.CONTROLLER_CHANNEL, this, this);

        favoriteController = (FavoriteController) TvControllerMaker
            .makeController(TvControllerType.CONTROLLER_FAVORITE, this, this);
    }

    /**
     * initView
     */
    private void initView()
    {
        // Both spinners stay up until their query reports back: favouriteLoading is hidden in
        // onQueryFavoriteSuccess or onFavoriteException, and allLoading in
        // onQueryChannelListSuccess or onChannelException.
        favouriteLoading.setVisibility(View.VISIBLE);
        allLoading.setVisibility(View.VISIBLE);
        // This first call creates the adapter with this activity as its FavouriteListener, so grid
        // taps reach onItemClick.
        allChannelView.setAdapter(getFavouriteItemAdapter());
    }

    /**
     * initListen
     */
    private void initListen()
    {
        allChannelView.setOnScrollListener(this);

        backBtn.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        // OK only closes the screen like back does, because each add or delete is issued as soon
        // as it is tapped and there is nothing left to commit.
        okBtn.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

    }
    
    /**
     * This method return a FavouriteGridAdapter
     * @return mGridAdapter 
     */
    private FavouriteGridAdapter getFavouriteItemAdapter()
    {
        if (mGridAdapter == null)
        {
            // A phone shows 4 columns and a tablet 10.
            int columnNum = !Settings.isTablet() ? 4 : 10;
            mGridAdapter = new FavouriteGridAdapter(this, allChannelView,
                columnNum, this);
        }
        return mGridAdapter;
    }

    /**
     * queryAllChannelList
     */
    private void queryAllChannelList()
    {
        // count and offset are never reassigned in this class, so every call asks for the same
        // range.
        channelController.queryChannelList(count, offset);
    }
    
    /**
     * queryFavouriteList
     */
    private void queryFavouriteList()
    {
        if (favoriteController != null)
        {
            // Cancelling the stored id first means only the newest favourite query stays running;
            // on the first call the field still holds its default of 0.
            favoriteController.cancelTask(favouriteTaskId);
        
            favouriteTaskId = favoriteController.queryFavoriteChannel();
        }
    }

    /**
     * This is to add the favourite channel
     * @param channel channel
     */
    private void addFavourite(Channel channel)
    {
        // The channel is remembered so onAddFavoriteSuccess knows what to append; isFastClick
        // keeps a second request from overwriting it while this one is pending.
        this.channel = channel;
        favoriteController.addFavorite(channel.getId(),
            channel.getChannelContentType(), 1);
    }
    
    /**
     * This is to delete the favourite channel
     * @param channel channel
     */
    private void deleteFavourite(Channel channel)
    {
        this.channel = channel;
        favoriteController.deleteFavorite(channel.getId(),
            channel.getChannelContentType());
    }

    private void addChannelToFavourite(Channel channel)
    {
        addFavourite(channel);
    }

    /**
     * showDataVisiable
     * @param channelList
     */
    private void showDataVisiable(List<Channel> channelList)
    {
        // A null or empty list hides the grid and shows the no-data text in its place.
        if (channelList != null && !channelList.isEmpty())
        {
            DebugLog.info("BaseActivity",
                "channelList.size" + channelList.size());
            noData.setVisibility(View.GONE);
            allChannelView.setVisibility(View.VISIBLE);
        }
        else
        {
            noData.setVisibility(View.VISIBLE);
            allChannelView.setVisibility(View.GONE);
        }
    }

    /**
     * onScrollStateChanged
     * @param view AbsListView
     * @param scrollState int
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {

    }
    
    /**
     * onScroll
     * @param view AbsListView
     * @param firstVisibleItem int
     * @param visibleItemCount int
     * @param totalItemCount int
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
        int visibleItemCount, int totalItemCount)
    {

    }

    /**
     * onQueryChannelListSuccess
     * @param counttotal total
     * @param channelList List<Channel>
     */
    @Override
    public void onQueryChannelListSuccess(int counttotal,
        List<Channel> channelList)
    {
        DebugLog.info("BaseActivity",
                "onQueryChannelListSuccess" + " total:" + counttotal);
        // Clearing first makes a repeated query replace the list instead of appending to it; every
        // entry starts as not favourite and filterChannel sets the real flags.
        allChannels.clear();

        if (channelList != null && !channelList.isEmpty())
        {
            for (Channel channel : channelList)
            {
                FavouriteChannel favChannel = new FavouriteChannel();
                favChannel.setChannel(channel);
                favChannel.setFavourite(false);
                allChannels.add(favChannel);
            }
        }

        allLoading.setVisibility(View.GONE);
        // Once data has arrived the loading footer is removed, and notifyDataSetChanged redraws
        // the grid without it.
        if (getFavouriteItemAdapter().isFooterViewEnable())
        {
            getFavouriteItemAdapter().setFooterViewEnable(false);
            getFavouriteItemAdapter().notifyDataSetChanged();
        }

        filterChannel(false);

        // When a load-more was in progress only the flag is reset; otherwise the grid or no-data
        // text is shown for the new list.
        if (isLoadingMore)
        {
            isLoadingMore = false;
        }
        else
        {
            showDataVisiable(allNoFavChannels);
        }

    }
    
    /**
     * onQueryChannelByIdSuccess method
     * @param channel channel
     */
    @Override
    public void onQueryChannelByIdSuccess(Channel channel)
    {
        DebugLog.info("BaseActivity",
                "onQueryChannelByIdSuccess");
    }
    
    /**
     * onQueryChannelListByIdSuccess method
     * @param counttotal counttotal
     * @param channelList List<Channel>
     */
    @Override
    public void onQueryChannelListByIdSuccess(int counttotal,
        List<Channel> channelList)
    {
        DebugLog.info("BaseActivity",
                "onQueryChannelListByIdSuccess");
    }
    
    /**
     * onChannelException method
     * @param errorId errorId
     */
    @Override
    public void onChannelException(int errorId)
    {
        // On a channel error the grid keeps whatever it already showed; only the footer and the
        // spinner are cleared.
        if (isLoadingMore)
        {
            isLoadingMore = false;
            getFavouriteItemAdapter().setFooterViewEnable(false);
            getFavouriteItemAdapter().notifyDataSetChanged();
        }
        allLoading.setVisibility(View.GONE);
    }
    
    /**
     * Callback of the favourite channel query
     * 
     * @param channelList The successful return ChannelList
     */
    @Override
    public void onQueryFavoriteSuccess(List<Channel> channelList)
    {
        DebugLog.info("BaseActivity",
                "onQueryFavoriteSuccess");
        favouriteLoading.setVisibility(View.GONE);
        // The favourite list is replaced outright, and a null result counts as no favourites. If
        // all channels have not arrived yet, filterChannel leaves the grid as it is and the later
        // channel callback filters it.
        favouriteChannels.clear();
        if (null != channelList)
        {
            favouriteChannels.addAll(channelList);
        }
        filterChannel(true);
        addView(favouriteChannels);
    }
    
    /**
     * onCheckFavoriteSuccess
     * @param isFavorite boolean
     */
    @Override
    public void onCheckFavoriteSuccess(boolean isFavorite)
    {
    }
    
    /**
     * onAddFavoriteSuccess
     */
    @Override
    public void onAddFavoriteSuccess()
    {
        // The guard is released first so the user can tap again even when no channel was pending.
        isFastClick = false;
        if (loading.getVisibility() == View.VISIBLE)
        {
            loading.setVisibility(View.GONE);
        }
        if (null != channel)
        {
            // The pending channel is appended locally, then the grid drops it and the strip is
            // rebuilt and re-sorted.
            favouriteChannels.add(channel);
            filterChannel(true);
            addView(favouriteChannels);
        }
        channel = null;
    }
    
    /**
     * onAddFavoriteFailed
     * @param errorNode ErrorStringNode
     */
    @Override
    public void onAddFavoriteFailed(ErrorStringNode errorNode)
    {
        // After a failure neither list changes; the dialog reports the error and the pending
        // channel is discarded.
        DialogUtil.showErrorDialog(this, errorNode);
        if (loading.getVisibility() == View.VISIBLE)
        {
            loading.setVisibility(View.GONE);
        }
        isFastClick = false;
        channel = null;
    }
    
    /**
     * onDeleteFavoriteSuccess
     */
    @Override
    public void onDeleteFavoriteSuccess()
    {
        isFastClick = false;
        if (loading.getVisibility() == View.VISIBLE)
        {
            loading.setVisibility(View.GONE);
        }
        if (null != channel)
        {
            // removedChannel in addView is taken from favouriteChannels itself, so this removes
            // that same object even if Channel compares only by identity.
            favouriteChannels.remove(channel);
            filterChannel(true);
            addView(favouriteChannels);
        }
        channel = null;
    }

    /**
     * onDeleteFavoriteFailed
     * @param errorNode ErrorStringNode
     */
    @Override
    public void onDeleteFavoriteFailed(ErrorStringNode errorNode)
    {
        isFastClick = false;
        if (loading.getVisibility() == View.VISIBLE)
        {
            loading.setVisibility(View.GONE);
        }
        channel = null;
        DialogUtil.showErrorDialog(this, errorNode);
    }

    /**
     * onFavoriteException
     * @param errorId errorId
     */
    @Override
    public void onFavoriteException(int errorId)
    {
        // This callback is not tied to one request, so it hides the initial favourite spinner as
        // well as the operation spinner.
        isFastClick = false;
        favouriteLoading.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
        channel = null;
    }

    /**
     * onItemClick
     * @param mChannel Channel
     * @param position int
     */
    @Override
    public void onItemClick(Channel mChannel, int position)
    {
        // isFastClick drops further item clicks until an add or delete callback or
        // onFavoriteException clears it.
        if (!isFastClick)
        {
            // A grid tap always means add, since the grid holds only non-favourite channels.
            isFastClick = true;
            if (loading.getVisibility() == View.GONE)
            {
                loading.setVisibility(View.VISIBLE);
            }
            addChannelToFavourite(mChannel);
        }
    }

    /**
     * onPlayClick
     * @param mChannel Channel
     */
    @Override
    public void onPlayClick(Channel mChannel)
    {
        
    }

    /**
     * filterChannel
     * @param isFromQueryChannel whether to skip updating the data visibility
     */
    private void filterChannel(boolean isFromQueryChannel)
    {
        // Three cases: both lists filled, so favourites are subtracted (all A, B, C with favourite
        // B gives A, C); no favourites, so every channel is copied; no channels, so the list stays
        // empty and the adapter is not updated, leaving the grid as it was.
        allNoFavChannels.clear();

        if (null != allChannels && !allChannels.isEmpty()
            && null != favouriteChannels && !favouriteChannels.isEmpty())
        {
            findNoFavChannels();
            getFavouriteItemAdapter().clearAndSetList(allNoFavChannels);
        }
        else if (null != allChannels && !allChannels.isEmpty()
            && (favouriteChannels == null || favouriteChannels.isEmpty()))
        {
            for (int i = 0; i < allChannels.size(); i++)
            {
                allNoFavChannels.add(allChannels.get(i).getChannel());
            }
            getFavouriteItemAdapter().clearAndSetList(allNoFavChannels);
        }

        // True skips the visibility update and false applies it.
        if (!isFromQueryChannel)
        {
            showDataVisiable(allNoFavChannels);
        }
    }

    /**
     * findNoFavChannels
     */
    private void findNoFavChannels()
    {
        // For each channel the inner loop sets the flag false on every mismatch and true on the
        // first id match, then stops. Channel A against favourites B, A: j=0 gives false, j=1
        // gives true and breaks, so A is left out. With no match the last write is false and the
        // channel is kept.
        int allCSize = allChannels.size();
        int favCSize = favouriteChannels.size();
        for (int i = 0; i < allCSize; i++)
        {
            for (int j = 0; j < favCSize; j++)
            {
                if ((allChannels.get(i).getChannel().getId())
                    .equals(favouriteChannels.get(j).getId()))
                {
                    allChannels.get(i).setFavourite(true);
                    break;
                }
                else
                {
                    allChannels.get(i).setFavourite(false);
                }
            }
            if (!allChannels.get(i).isFavourite())
            {
                allNoFavChannels.add(allChannels.get(i).getChannel());
            }
        }
    }

    /**
     * addView
     * @param channelList List<Channel>
     */
    @SuppressLint("InflateParams")
    private void addView(List<Channel> channelList)
    {
        // The strip is rebuilt from scratch on every change, so old click listeners and views are
        // all dropped.
        selectedLayout.removeAllViews();
        
        if (null != channelList && !channelList.isEmpty())
        {
            // Callers pass favouriteChannels, so this sorts the field itself in place by channel
            // number.
            Collections.sort(channelList, comparator);
            
            for (final Channel channel : channelList)
            {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
                // Only the left margin is set, which spaces items along the horizontal strip.
                params.setMargins(
                    (int) getResources().getDimension(R.dimen.favourite_selected_top),
                    0, 0, 0);
                // The view is inflated without a parent, so the layout params must be set by hand
                // before it is added.
                View convertView = LayoutInflater.from(this).inflate(R.layout.item_favourite_all_channel, null);
                convertView.setLayoutParams(params);
                
                ImageView channelIcon = (ImageView) convertView.findViewById(R.id.channel_icon);
                TextView channelName = (TextView) convertView.findViewById(R.id.channel_name);
                
                // As in the grid adapter, a phone shows the channel name and a tablet shows the
                // formatted channel number.
                if (!Settings.isTablet())
                {
                    channelName.setText(channel.getName());
                }
                else
                {
                    channelName.setText(
                        ChannelNumberUtil.dealChannelNum(channel.getChannelNumber()));
                }
                
                // With no logo or no logo URL the default channel image is used; with a URL the
                // same image is kept until the download finishes.
                if (null != channel.getLogo() && null != channel.getLogo().getUrl())
                {
                    String mUrl = channel.getLogo().getUrl();
                    UrlImageViewHelper.setUrlDrawable(channelIcon, mUrl, R.drawable.channel_default);
                }
                else
                {
                	channelIcon.setImageResource(R.drawable.channel_default);
                }
                
                final Channel removedChannel = channel;
                // Tapping a favourite deletes it. This path also checks and sets isFastClick.
                convertView.setOnClickListener(new View.OnClickListener()
                {
                    
                    @Override
                    public void onClick(View v)
                    {
                        // This guard is shared with onItemClick, so an add and a delete can never
                        // run at once and overwrite the pending channel field.
                        if (isFastClick)
                        {
                            return;
                        }
                        isFastClick = true;
                        if (loading.getVisibility() == View.GONE)
                        {
                            loading.setVisibility(View.VISIBLE);
                        }
                        deleteFavourite(removedChannel);
                    }
                });
                
                selectedLayout.addView(convertView);
            }
        }
    }

    /**
     * Orders channels by numeric value, not text: "7" and "12" give 7 < 12, so -1, and 7 comes
     * first, where a string comparison would put "12" first.
     */
    Comparator<Channel> comparator = new Comparator<Channel>()
    {

        @Override
        public int compare(Channel lhs, Channel rhs)
        {
            int compare = 0;
            int lhsNumber = toSortNumber(lhs.getChannelNumber());
            int rhsNumber = toSortNumber(rhs.getChannelNumber());
            // A three-way test is used instead of subtracting, since subtracting a negative number
            // from Integer.MAX_VALUE would overflow and flip the sign.
            compare = lhsNumber > rhsNumber ? 1 : (lhsNumber < rhsNumber ? -1 : 0);
            return compare;
        }
    };

    private int toSortNumber(String channelNumber)
    {
        try
        {
            // parseInt accepts a leading sign and leading zeros, so "007" sorts as 7; null also
            // throws NumberFormatException and is caught below.
            return Integer.parseInt(channelNumber);
        }
        catch (NumberFormatException e)
        {
            // A number that is not an integer sorts after all integer numbers.
            DebugLog.error("BaseActivity", "not Integer");
            // Every non-integer gets the same key and so compares equal to the others;
            // Collections.sort is stable, so these channels keep their list order at the end.
            return Integer.MAX_VALUE;
        }
    }

    /**
     * Left empty: nothing on this screen uses profile or subscriber lists.
     */
    @Override
    public void getAllProfile(List<MultiProfile> profileList)
    {
        
    }

    @Override
    public void getAllSubscriber(List<VivacomSubscriber> subscriberList)
    {
        
    }

}

/*
 * Shows a scrolling grid of channels and their programme schedules through a playbill adapter fed
 * with the lists, maps and callbacks handed over in initDate. initDate must be called before
 * onViewCreated, because initChannelsView reads the channel list size and builds the adapter from
 * those fields. A runnable posted on the shared handler once a minute drops finished non-TVOD
 * programmes from each channel's list, then either advances or recomputes that channel's
 * current-programme entry, and finally asks the handler to redraw. Scroll callbacks cancel pending
 * redraws: a fling suspends them, and coming to rest on a new first row forces one behind a
 * progress dialog. Scroll position is shared with TabletChannelFragment through its static gridPos
 * and pos fields.
 */
package com.huawei.phone.mqm.live.tablet;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.controller.tv.PadPlayBillBoxing;
import com.huawei.ott.controller.tv.PlayBillTime;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.ViewHandler;
import com.huawei.phone.mqm.live.AutoListView;
import com.huawei.phone.mqm.utils.BlockedProgressDialog;
import com.huawei.phone.mqm.utils.DisplayUtil;
import com.cylara.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import roboguice.inject.InjectView;

public class TabletChannelGridFragment extends TableFragment
{
    private static final String TAG = "TabletChannelGridFragment";
    
    public static final int MSG_NOW_UPDATED = 257;
    
    public static final int MSG_END_BLOCKPROGRESS = 259;
    
    public static final int UPDATED = 260;
    
    /**
     * initChannelsView uses this for the first delay, and mNowUpdatePlayBill uses it for every
     * repost, so the refresh runs 60000 ms apart.
     */
    private static int clockCycle = 60 * 1000; //ntp时间1分钟刷新一次
    
    @InjectView(R.id.channel_list)
    private AutoListView channelListView;
    
    private List<Channel> mChannelList;
    
    /**
     * Maps a channel ID to the programme airing now and its index in that channel's list; the
     * refresh runnable and getPlayBillTime change it in place.
     */
    private Map<String, PlayBillTime> mNowPlayBilArray;
    
    private TabletChannelPlayBillGAdapter playbillsAdapter;
    
    /**
     * Maps a channel ID to its programme list; getPlayBillTime binary-searches these lists, so
     * each must be in start-time order.
     */
    private Map<String, List<PlayBill>> mPlayBillListMap;
    
    /**
     * False while the list is flinging, so a MSG_NOW_UPDATED redraw is skipped; set back to true
     * when scrolling goes idle.
     */
    private boolean isNeedUpdate = true;
    
    private List<Channel> mFavChannelList;
    
    private List<Channel> mLockChannelList;
    
    private AutoListView.OnLoadListener mOnLoadListener;
    
    private TabletChannelFragment.ILiveTVCallback mLiveTVCallback;
    
    private String mBeginTime;
    
    private String mEndTime;
    
    /**
     * The refresh runnable works and reposts itself only while this equals 7, which is also its
     * default; any other value ends the cycle at its next run.
     */
    private int mCurrentPosition = 7;
    
    /**
     * The first visible row at which scrolling last came to rest; an idle scroll triggers a redraw
     * only when the row differs from this.
     */
    private int mFirstVisibleItem = 0;
    
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.tablet_channel_grid_fragment, container, false);
    }
    
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        initChannelsView();
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        // Restores the row saved in gridPos by selecting one past it; a value of zero, which
        // onStop writes, skips the restore.
        if (null != channelListView
        && TabletChannelFragment.gridPos != 0)
        {
            channelListView.setSelection(TabletChannelFragment.gridPos + 1);
        }
    }
    
    @Override
    public void setCurrentPosition(int position)
    {
        mCurrentPosition = position;
    }
    
    @Override
    public void initDate(TableLiveData liveData)
    {
        // Only references are stored here; initChannelsView consumes them when the view is
        // created.
        mChannelList = liveData.getChannelList();
        mFavChannelList = liveData.getFavChannelList();
        mLockChannelList = liveData.getLockChannelList();
        
        mPlayBillListMap = liveData.getPlayBillListMap();
        mNowPlayBilArray = liveData.getNowPlayBilArray();
        mOnLoadListener = liveData.getOnLoadListener();
        mLiveTVCallback = liveData.getLiveTVCallback();
        DebugLog.debug(TAG, "changeView------ initDate mChannelList:" + mChannelList);
    }
    
    private void initChannelsView()
    {
        DebugLog.debug(TAG, "changeView------ChannelTabletFragment initChannelsView "
            + playbillsAdapter);
        // Read before the adapter is built, so that only a non-empty list schedules the delayed
        // UPDATED redraw.
        int size = mChannelList.size();
        channelListView.onLoadComplete();
        channelListView.setOnLoadListener(loadListener);
        
        playbillsAdapter = new TabletChannelPlayBillGAdapter(getActivity(),
            mLiveTVCallback,
            new DisplayUtil(getActivity()).getScreenWidth());
        
        playbillsAdapter.initDate(mChannelList, mFavChannelList, mLockChannelList);
        playbillsAdapter.setChannelPlayBill(mPlayBillListMap, mNowPlayBilArray);
        playbillsAdapter.setTime(mBeginTime, mEndTime);
        channelListView.setAdapter(playbillsAdapter);
        // Starts the once-a-minute refresh one cycle after the view is created; onDestroyView
        // removes this callback again.
        mHandler.postDelayed(mNowUpdatePlayBill, clockCycle);
        // Drops dismiss and redraw messages left pending from an earlier view, so only the UPDATED
        // message posted below fires.
        mHandler.removeMessages(MSG_END_BLOCKPROGRESS);
        // 更新频道信息，设置频道logo，频道名称等
        mHandler.removeMessages(UPDATED);
        
        // 延迟更新
        if (size > 0)
        {
            // With at least one channel, the rows are redrawn 1000 ms later; an empty list gets no
            // delayed redraw.
            mHandler.sendEmptyMessageDelayed(UPDATED, 1 * 1000);
        }
    }
    
    @Override
    public void selectTime(String beginTime, String endTime)
    {
        // The range is stored so that initChannelsView can apply it if the adapter does not exist
        // yet; otherwise it is applied and redrawn at once.
        mBeginTime = beginTime;
        mEndTime = endTime;
        if (null != playbillsAdapter)
        {
            playbillsAdapter.setTime(beginTime, endTime);
            playbillsAdapter.notifyDataSetChanged();
        }
    }
    
    /**
     * 所有电视频道返回
     */
    @Override
    public void onQueryAllChannelSucessUI(int pageSize, boolean isAdd, List<Channel> channelList)
    {
        // A result with isAdd false is a fresh load rather than an appended page, so the adapter's
        // loaded playbills are cleared before the redraw.
        channelListView.onLoadComplete();
        if (!isAdd)
        {
            playbillsAdapter.clearLoadPlayBill();
        }
        playbillsAdapter.notifyDataSetChanged();
        DebugLog.debug(TAG, "Time_KPI getAllChannels() UI --> 1");
    }
    
    @Override
    public void onQueryFavoriteChannelsSuccessUI(List<Channel> channelList)
    {
        DebugLog.debug(TAG,
            "changeView---TabletChannelGridFragment---onQueryFavoriteChannelsSuccessUI-----------");
        playbillsAdapter.setFavorList(channelList);
    }
    
    @Override
    public void onQueryLockChannelsSucceedUI(List<Channel> listChannel)
    {
        DebugLog.debug(TAG,
            "changeView---TabletChannelGridFragment---onQueryLockChannelsSucceedUI-----------");
        playbillsAdapter.setLockList(listChannel);
    }
    
    @Override
    public void resetUI()
    {
        if (null != channelListView)
        {
            channelListView.onLoadComplete();
        }
        if (null != playbillsAdapter)
        {
            playbillsAdapter.notifyDataSetChanged();
        }
    }
    
    @Override
    public void onStop()
    {
        super.onStop();
        // Resetting gridPos means a later onResume skips the selection restore unless gridPos is
        // set again in the meantime.
        TabletChannelFragment.gridPos = 0;
    }
    
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        if (mHandler != null)
        {
            // Stops the minute refresh, so it no longer touches the list or the adapter after the
            // view is gone.
            mHandler.removeCallbacks(mNowUpdatePlayBill);
        }
    }
    
    /**
     * Runs three kinds of message on the main thread: the minute redraw, the delayed progress
     * dismissal and the one-off redraw after setup.
     */
    private ViewHandler mHandler = new ViewHandler()
    {
        
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case MSG_NOW_UPDATED:
                    // The redraw is skipped during a fling; otherwise needNotify is set to false
                    // before notifyPlayBill, as in the idle-scroll path.
                    if (isNeedUpdate && playbillsAdapter != null)
                    {
                        DebugLog.info(TAG, "MSG_NOW_UPDATED");
                        playbillsAdapter.setNeedNotify(false);
                        playbillsAdapter.notifyPlayBill();
                    }
                    break;
                
                case MSG_END_BLOCKPROGRESS:
                    // Arrives 1500 ms after an idle-scroll redraw showed the dialog.
                    BlockedProgressDialog.dismissProgress();
                    break;
                
                case UPDATED:
                    if (playbillsAdapter != null)
                    {
                        // Unlike MSG_NOW_UPDATED, this redraw ignores isNeedUpdate.
                        playbillsAdapter.notifyPlayBill();
                    }
                    break;
                
                default:
                    break;
            }
        }
    };
    
    private Runnable mNowUpdatePlayBill = new Runnable()
    {
        @Override
        public void run()
        {
            if (mLiveTVCallback != null)
            {
                // Pushes a freshly queried NTP time to the callback on every run.
                mLiveTVCallback.setNtpTimeService(NtpTimeService.queryNtpTime());
            }
            
            // When the position is not 7, the runnable returns without reposting, so no refresh
            // happens until initChannelsView posts it again.
            if (mCurrentPosition == 7)
            {
                // Iterates over a copy, so that changes to mChannelList during the loop do not
                // disturb it.
                List<Channel> tmpChannelList = new ArrayList<Channel>(mChannelList);
                for (Channel channel : tmpChannelList)
                {
                    PlayBillTime billTime = mNowPlayBilArray.get(channel.getId());
                    List<PlayBill> playBills = mPlayBillListMap.get(channel.getId());
                    // 获取指定频道的所有节目
                    if (null != playBills && !playBills.isEmpty())
                    {
                        // Finished programmes are collected first and removed afterwards, because
                        // removing from playBills inside its own for-each would throw
                        // ConcurrentModificationException.
                        List<PlayBill> bills = new ArrayList<PlayBill>();
                        
                        // 所有节目删除超过当前时间的节目
                        for (PlayBill playbill : playBills)
                        {
                            PadPlayBillBoxing boxing = new PadPlayBillBoxing(playbill);
                            // Each boxing gets a freshly queried NTP time before it is compared.
                            boxing.setCurrentTime(NtpTimeService.queryNtpTime());
                            // A result of -1 marks the programme as earlier than now; TVOD
                            // programmes are kept even then.
                            if (-1 == boxing.compareToNow() && !playbill.isPlayBillTvod())
                            {
                                bills.add(playbill);
                            }
                        }
                        for (PlayBill playbill : bills)
                        {
                            playBills.remove(playbill);
                        }
                        
                        // billTime为20:00-22:00，play为22:00-24:00
                        // 当前时间为22:10，比较billTime的结束时间与当前时间，返回-1，需要重新定位
                        if (null != billTime && isNowing(billTime.getPlayBill()))
                        {
                            // 更新20:00-22:00节目的进度
                            billTime.updateTimeProgress();
                        }
                        else
                        {
                            //  删除频道指定的节目时间
                            mNowPlayBilArray.remove(channel.getId());
                            // 重新设置频道指定的节目时间
                            getPlayBillTime(channel.getId(), playBills);
                        }
                    }
                }
                
                // The redraw is requested once, after all channels are processed, and the runnable
                // then reschedules itself one cycle later.
                mHandler.sendEmptyMessage(MSG_NOW_UPDATED);
                mHandler.postDelayed(this, clockCycle);
            }
        }
    };
    
    @Override
    public void checkNoData(boolean isHasNoData)
    {
        if (channelListView != null)
        {
            channelListView.setVisibility(isHasNoData ? View.GONE : View.VISIBLE);
        }
    }
    
    /**
     * Both bounds are inclusive: a programme ending at exactly the current millisecond still
     * counts as airing; a null programme never does.
     */
    private boolean isNowing(PlayBill playBill)
    {
        
        if (null == playBill)
        {
            return false;
        }
        
        long currentTime = NtpTimeService.queryNtpTime();
        long startTime = playBill.getStartTimeAsCalendar().getTime().getTime();
        long endTime = playBill.getEndTimeAsCalendar().getTime().getTime();
        DebugLog.debug(TAG, "startTime=" + startTime);
        DebugLog.debug(TAG, "endTime=" + endTime);
        if (currentTime >= startTime && currentTime <= endTime)
        {
            return true;
        }
        return false;
        
    }
    
    /**
     * Forwards load requests and the completion check to the listener from initDate; with no
     * listener, isAllLoadComplete reports false.
     */
    private AutoListView.OnLoadListener loadListener = new AutoListView.OnLoadListener()
    {
        
        @Override
        public void onLoad()
        {
            if (mOnLoadListener != null)
            {
                mOnLoadListener.onLoad();
            }
            
        }
        
        @Override
        public boolean isAllLoadComplete()
        {
            boolean isLoad = false;
            if (mOnLoadListener != null)
            {
                isLoad = mOnLoadListener.isAllLoadComplete();
            }
            return isLoad;
        }
        
        @Override
        public void onScrollStateChanged(int scrollState, int firstVisibleItem)
        {
            // Every scroll-state change writes the first visible row to the shared pos field and
            // cancels any pending minute redraw.
            TabletChannelFragment.pos = firstVisibleItem;
            mHandler.removeMessages(MSG_NOW_UPDATED);
            switch (scrollState)
            {
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    isNeedUpdate = true;
                    // The redraw runs only when the list rests on a different first row. For
                    // example, a scroll from row 0 to row 12 shows the dialog, stores 12 and
                    // redraws, with a dismissal 1500 ms later; a later rest at row 12 again does
                    // nothing.
                    if (mFirstVisibleItem != firstVisibleItem)
                    {
                        BlockedProgressDialog.showProgress(getActivity());
                        mFirstVisibleItem = firstVisibleItem;
                        playbillsAdapter.setNeedNotify(false);
                        playbillsAdapter.notifyPlayBill();
                        mHandler.sendEmptyMessageDelayed(MSG_END_BLOCKPROGRESS, 1500);
                    }
                    break;
                
                case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                    // Only the first fling state after an idle changes the flags; repeated fling
                    // states skip this.
                    if (isNeedUpdate)
                    {
                        isNeedUpdate = false;
                        playbillsAdapter.setNeedNotify(true);
                    }
                    break;
                
                default:
                    break;
            }
            
        }
        
    };
    
    /**
     * Logs each scroll state and copies the first visible row into TabletChannelFragment.pos on
     * every scroll event.
     */
    AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener()
    {
        @Override
        public void onScrollStateChanged(AbsListView arg0, int scrollState)
        {
            DebugLog.info(TAG, "arg1" + scrollState);
        }
        
        @Override
        public void onScroll(AbsListView arg0, int firstVisibleItem, int visibleItemCount,
            int totalItemCount)
        {
            DebugLog.info(TAG, "firstVisibleItem" + firstVisibleItem + "visibleItemCount"
            + visibleItemCount + "totalItemCount" + totalItemCount);
            TabletChannelFragment.pos = firstVisibleItem;
            
        }
    };
    
    /**
     * Binary search for the programme covering the current NTP time, requeried on each probe. For
     * example, with [18-20, 20-22, 22-24] and now at 22:10, middle 1 ends before now, so start
     * becomes 2; middle 2 matches and is stored with index 2. An empty list gives end -1 and skips
     * the loop, and no match stores nothing.
     */
    private void getPlayBillTime(String channelID, List<PlayBill> playBills)
    {
        int start = 0;
        int end = playBills.size() - 1;
        while (start <= end)
        {
            // Halves the sum of the bounds to get the midpoint.
            int middle = (start + end) >> 1;
            PlayBill nowBill = playBills.get(middle);
            long nowTime = NtpTimeService.queryNtpTime();
            long startTime = nowBill.getStartTimeAsCalendar().getTime().getTime();
            long endTime = nowBill.getEndTimeAsCalendar().getTime().getTime();
            if (startTime <= nowTime && nowTime <= endTime)
            {
                PlayBillTime nowBillTime = new PlayBillTime(nowBill, middle);
                nowBillTime.setTime(startTime, endTime, nowTime);
                mNowPlayBilArray.put(channelID, nowBillTime);
                break;
            }
            else if (nowTime < startTime)
            {
                end = middle - 1;
            }
            else
            {
                start = middle + 1;
            }
        }
    }
}

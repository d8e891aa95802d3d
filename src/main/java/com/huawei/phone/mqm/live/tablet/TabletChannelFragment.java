/*
 * Hosts the tablet live-TV screen: a strip of fifteen day cells centred on today, a title that
 * opens a category pop-up, and a child fragment that shows channels either as a grid or as a list.
 * Channel, favourite, lock and playbill data live in lists and maps owned here and are handed to
 * the child through a TableLiveData built by getTableLiveData. Query results arrive through the
 * inherited *UI callbacks; each updates the local collections and then forwards the same data to
 * the current child. The child calls back through ILiveTVCallback and the load-more listener.
 * Picking a day or a category clears cached state and pushes a new time range or a new query.
 */
package com.huawei.phone.mqm.live.tablet;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.controller.tv.PlayBillTime;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.Category;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.App;
import com.huawei.phone.mqm.live.AListTVFragment;
import com.huawei.phone.mqm.live.AutoListView;
import com.huawei.phone.mqm.live.CategoryPopupWindow;
import com.huawei.phone.mqm.live.ChannelCategoryType;
import com.huawei.phone.mqm.live.favourite.TableTvChannelFavouriteActivity;
import com.huawei.phone.mqm.utils.AnalyticsUtil;
import com.huawei.phone.mqm.utils.DealSecondClickUtil;
import com.huawei.phone.mqm.utils.DisplayUtil;
import com.huawei.phone.mqm.utils.GuestUserUtil;
import com.huawei.phone.mqm.utils.LayoutUtil;
import com.huawei.phone.mqm.utils.ViewUtils;
import com.cylara.R;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import roboguice.inject.InjectView;

public class TabletChannelFragment extends AListTVFragment implements View.OnClickListener {
    
    private static final String TAG = "ChannelTabletFragment";
    
    public static final String FRAGMENT_VIEW = "fragment_view";
    
    @InjectView(R.id.date_gridview)
    private GridView dateGridView;
    
    @InjectView(R.id.scrollview)
    private HorizontalScrollView scrollView;
    
    /**
     * Fifteen midnight-aligned timestamps, one per date cell; index 7 is today, 0 to 6 are past
     * days and 8 to 14 are future days.
     */
    private List<Long> mDatelist;
    
    /**
     * Start and end strings of the selected day, taken from the "start" and "end" keys of
     * DateCalendarUtils.formatProgramReqDate.
     */
    private String mBeginTime;
    
    private String mEndTime;
    
    private TabletChannelDateAdapter mTvDateAdapter;
    
    @InjectView(R.id.pb_channel_loading)
    private ProgressBar channelProgressBar;
    
    @InjectView(R.id.tv_nodata)
    private LinearLayout noDataTextView;
    
    @InjectView(R.id.nodata_txt)
    private TextView nodataTxt;
    
    private TextView titleText;
    
    public static int gridPos = 0;
    
    public static int pos = 0;
    
    private CategoryPopupWindow mCategoryPopupWindow;
    
    private ImageView viewChangeBtn;
    
    /**
     * The child currently placed in R.id.playbill_grid_layout; it is either a grid or a list
     * fragment, and it receives every forwarded query result.
     */
    private TableFragment tableFragment;
    
    private Button editFavBtn;
    
    private List<Channel> mChannelList;
    
    private List<Channel> mFavChannelList;
    
    private List<Channel> mLockChannelList;
    
    /**
     * Current programme per channel id, read by onPlayLiveTV; cleared whenever the day or the data
     * set changes.
     */
    private Map<String, PlayBillTime> mNowPlayBilArray;
    
    private Map<String, List<PlayBill>> mPlayBillListMap;
    
    private int screenWidth;
    
    /**
     * Width of one date cell in pixels, used both to size the date grid and to compute the scroll
     * offset.
     */
    private float englishWidth;

    /**
     * A time value taken once when the fragment is constructed; children read and replace it
     * through getNtpTimeService and setNtpTimeService.
     */
    private long mNtpTimeService = NtpTimeService.queryNtpTime();

    /**
     * Index of the selected date cell; it starts at 7 so that today is selected before any click.
     */
    private int mCurrentPosition = 7;
    
    /**
     * Entry point through which the child fragments ask this fragment to play, open details or
     * react to a channel choice.
     */
    private ILiveTVCallback mLiveTVCallback = new ILiveTVCallback() {
        
        @Override
        public void onPlay(Channel channel, PlayBill playBill) {
            fullScreenPlay(channel, playBill);
        }
        
        @Override
        public void onItemPlayBill(Channel channel, PlayBill playBill) {
            
            TabletItemDetailActivity.gotoUI(getActivity(), playBill, channel);
        }
        
        @Override
        public void onPlayLiveTV(Channel channel) {
            // The lookup is keyed by channel id; if no current programme is cached, playback
            // starts with a null playbill.
            PlayBillTime nowPlayBillTime = mNowPlayBilArray.get(channel.getId());
            
            PlayBill nowPlayBill = null;
            
            if (null != nowPlayBillTime) {
                nowPlayBill = nowPlayBillTime.getPlayBill();
            }
            
            fullScreenPlay(channel, nowPlayBill);
        }
        
        @Override
        public void selectChannel(Channel channel) {
            // A channel whose isIstTod() is false cannot stay on a past day (selected index 0 to
            // 6), so the strip jumps to today (index 7) first.
            if (null != channel && !channel.isIstTod() && mTvDateAdapter.getSelectPos() <= 6) {
                selectDate(7);
            }
            
            if (channel != null) {
                mTvDateAdapter.setIstTvod(channel.isIstTod());
            } else {
                mTvDateAdapter.setIstTvod(true);
            }
        }
        
        @Override
        public long getNtpTimeService() {
            return mNtpTimeService;
        }
        
        @Override
        public void setNtpTimeService(long timeService) {
            mNtpTimeService = timeService;
        }
    };
    
    private AutoListView.OnLoadListener mOnLoadListener = new AutoListView.OnLoadListener() {
        
        @Override
        public void onScrollStateChanged(int scrollState, int firstVisibleItem) {
            
        }
        
        @Override
        public void onLoad() {
            // offset, pageCount and fragmentType are inherited; more pages are fetched only while
            // offset is below pageCount, and only for the ALL and CATEGORY_ID types.
            if (offset < pageCount) {
                
                if (fragmentType == ChannelCategoryType.ALL || fragmentType == ChannelCategoryType.CATEGORY_ID) {
                    getAllChannels();
                }
                DebugLog.debug(TAG, "loadMoreData------>");
            }
        }
        
        @Override
        public boolean isAllLoadComplete() {
            // Loading counts as complete only when the number of accumulated channels equals the
            // inherited totalSize; for example, 40 loaded out of a total of 60 returns false.
            boolean isAllLoaded = false;
            if (null != mChannelList) {
                if (mChannelList.size() == totalSize) {
                    isAllLoaded = true;
                } else {
                    isAllLoaded = false;
                }
            }
            
            return isAllLoaded;
        }
        
    };
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tablet_channel_fragment, container, false);
        
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Order matters: init sets englishWidth and the collections that initDates and
        // getTableLiveData use, and initDates sets mBeginTime, mEndTime and mTvDateAdapter before
        // initChannelsView builds the child. The query runs last so that its callbacks find
        // tableFragment already set.
        super.onViewCreated(view, savedInstanceState);
        init();
        initDates();
        initPopuptWindow();
        
        makeControllers();
        
        initChannelsView();
        
        initTitle();
        
        ViewUtils.setGone(noDataTextView, true);
        ViewUtils.setGone(channelProgressBar, false);
        queryAndRefreshAllChannel();
        
    }
    
    private void init() {
        DisplayUtil displayUtil = new DisplayUtil(getActivity());
        screenWidth = displayUtil.getScreenWidth();
        Resources resources = getActivity().getResources();
        englishWidth = resources.getDimension(R.dimen.pad_live_date_width);
        mChannelList = new ArrayList<Channel>();
        mFavChannelList = new ArrayList<Channel>();
        mLockChannelList = new ArrayList<Channel>();
        // These collections are emptied with clear() and never reassigned, so the objects passed
        // to children through getTableLiveData stay the ones this fragment updates.
        mPlayBillListMap = new HashMap<String, List<PlayBill>>();
        mNowPlayBilArray = new HashMap<String, PlayBillTime>();
    }
    
    private void initPopuptWindow() {
        
        mCategoryPopupWindow = new CategoryPopupWindow(getActivity(), new CategoryPopupWindow.ICategory() {
            
            @Override
            public void onSelected(Category category, ChannelCategoryType type) {
                
                // Records the choice as "[LIVETV]" with the category id and name joined by an
                // underscore.
                AnalyticsUtil.updateAnalytics(getActivity(), "[LIVETV]",
                        category.getCategoryId() + "_" + category.getName());
                
                if (type == ChannelCategoryType.CATEGORY_ID) {
                    mChannelCategoryID = category.getCategoryId();
                } else {
                    // Only the CATEGORY_ID type carries an id; every other type clears it to an
                    // empty string.
                    mChannelCategoryID = "";
                }
                mSelectCategory = category;
                App.getContext().setSelectCategory(category);
                fragmentType = type;
                
                titleText.setText(category.getName());
                // Pending tasks are cancelled before the new query so that results for the
                // previous category are not delivered after the switch.
                cancelTasks();
                ViewUtils.setGone(noDataTextView, true);
                ViewUtils.setGone(channelProgressBar, false);
                queryAndRefreshAllChannel();
            }
            
            @Override
            public void onCategoryCallback(List<Category> categoryList) {
                App.getContext().setCategorieList(categoryList);
            }
        });
    }
    
    private void initTitle() {
        // The title and both buttons are looked up in the activity's layout rather than in this
        // fragment's view.
        titleText = (TextView) getActivity().findViewById(R.id.main_top_title);
        titleText.setText(getActivity().getString(R.string.live_all_channels));
        titleText.setVisibility(View.VISIBLE);
        titleText.setOnClickListener(this);
        viewChangeBtn = (ImageView) getActivity().findViewById(R.id.live_view_change_btn);
        
        editFavBtn = (Button) getActivity().findViewById(R.id.live_edit_fav_btn);
        viewChangeBtn.setBackgroundResource(R.drawable.bt_live_grid);
        viewChangeBtn.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // The view switch runs only when DealSecondClickUtil.isFastDoubleClick(800L)
                // returns false.
                if (!DealSecondClickUtil.isFastDoubleClick(800L)) {
                    changeView();
                }
                
            }
        });
        editFavBtn.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View view) {
                if (!DealSecondClickUtil.isFastDoubleClick(800L)) {
                    // Guest sessions get a dialog instead of the favourites editor.
                    if (SessionService.getInstance().getSession().isGuestUser()) {
                        GuestUserUtil.showGuestUserDialog(getContext());
                    } else {
                        Intent intent = new Intent(getActivity(), TableTvChannelFavouriteActivity.class);
                        getActivity().startActivity(intent);
                    }
                }
            }
        });
        
    }
    
    private void changeView() {
        
        // Toggles between the two children. Going to the grid passes true to setIstTvod; going to
        // the list follows the first loaded channel and first jumps to today when that channel's
        // isIstTod() is false and a past day is selected.
        if (tableFragment instanceof TabletChannelListFragment) {
            mTvDateAdapter.setIstTvod(true);
            tableFragment = getTabletChannelGridFragment();
            viewChangeBtn.setBackgroundResource(R.drawable.bt_live_grid);
            DebugLog.debug(TAG, "changeView------TabletChannelListFragment");
        } else {
            DebugLog.debug(TAG, "changeView------getTabletChannelListFragment");
            if (null != mChannelList && !mChannelList.isEmpty()) {
                
                if (!mChannelList.get(0).isIstTod() && mTvDateAdapter.getSelectPos() <= 6) {
                    selectDate(7);
                }
                mTvDateAdapter.setIstTvod(mChannelList.get(0).isIstTod());
            }
            
            tableFragment = getTabletChannelListFragment();
            viewChangeBtn.setBackgroundResource(R.drawable.bt_live_list);
        }
        
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Replacing under the FRAGMENT_VIEW tag lets initChannelsView find the child again after
        // the view is recreated; commitAllowingStateLoss lets the commit go through even after the
        // activity has saved its state.
        transaction.replace(R.id.playbill_grid_layout, tableFragment, FRAGMENT_VIEW);
        transaction.commitAllowingStateLoss();
    }
    
    private void initDates() {
        // The default category uses the "all channels" string as both its id and its name.
        mSelectCategory = new Category();
        mSelectCategory.setCategoryId(getString(R.string.live_all_channels));
        mSelectCategory.setName(getString(R.string.live_all_channels));
        App.getContext().setSelectCategory(mSelectCategory);
        mDatelist = new ArrayList<Long>();
        GregorianCalendar calendar = new GregorianCalendar();
        long servertime = NtpTimeService.queryNtpTime();
        calendar.setTimeInMillis(servertime);
        TimeZone timezone = TimeZone.getTimeZone(DateCalendarUtils.getTimeZone());
        calendar.setTimeZone(timezone);
        
        // there have 15 days
        calendar.add(GregorianCalendar.DATE, -8);
        for (int i = 0; i < 15; i++) {
            calendar.add(GregorianCalendar.DATE, 1);
            mDatelist.add(calendar.getTimeInMillis());
        }
        
        mTvDateAdapter = new TabletChannelDateAdapter(getActivity(), mDatelist);
        
        int defaltWidth = (int) englishWidth;
        // One fixed-width cell per day; for example, with englishWidth at 200 px the grid is 3000
        // px wide, which the horizontal scroll view can then scroll across.
        int gridViewWidth = defaltWidth * 15;
        
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(gridViewWidth,
                LinearLayout.LayoutParams.MATCH_PARENT);
        dateGridView.setLayoutParams(linearParams);
        
        dateGridView.setSelection(7);
        dateGridView.setAdapter(mTvDateAdapter);
        
        // The first time range is today's, matching the initial mCurrentPosition of 7.
        Map<String, String> timeParam = DateCalendarUtils.formatProgramReqDate(mDatelist.get(7));
        mBeginTime = timeParam.get("start");
        mEndTime = timeParam.get("end");
        
        dateGridViewShow();
        
        dateGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                if (!DealSecondClickUtil.isFastDoubleClick(800L)) {
                    // A click on the day that is already selected does nothing.
                    if (mCurrentPosition == position) {
                        return;
                    }
                    // While the list view has a selected channel whose isIstTod() is false, clicks
                    // on past days (0 to 6) are ignored.
                    if (tableFragment instanceof TabletChannelListFragment
                            && ((TabletChannelListFragment) tableFragment).getSelectedChannel() != null
                            && !((TabletChannelListFragment) tableFragment).getSelectedChannel().isIstTod()
                            && position <= 6) {
                        return;
                    }
                    
                    selectDate(position);
                }
            }
        });
        
    }
    
    private void selectDate(int position) {
        // The delayed scroll reads mCurrentPosition only when it runs, 300 ms later, so it uses
        // the value assigned a few lines below.
        dateGridViewShow();
        
        if (dateGridView.getFirstVisiblePosition() != position) {
            dateGridView.smoothScrollToPosition(dateGridView.getFirstVisiblePosition());
        }
        
        mCurrentPosition = position;
        dateGridView.setSelection(mCurrentPosition);
        mTvDateAdapter.setSelectPos(position);
        mTvDateAdapter.notifyDataSetChanged();
        Map<String, String> timeParam = DateCalendarUtils.formatProgramReqDate(mDatelist.get(position));
        mBeginTime = timeParam.get("start");
        mEndTime = timeParam.get("end");
        
        // Playbill caches belong to the previous day, so they are emptied before the child is told
        // the new range.
        mPlayBillListMap.clear();
        mNowPlayBilArray.clear();
        
        tableFragment.setCurrentPosition(mCurrentPosition);
        tableFragment.selectTime(mBeginTime, mEndTime);
    }
    
    private void dateGridViewShow() {
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Scrolls so the selected cell is centred. For example, with a 1200 px screen and
                // 200 px cells, leftPadding is 500 and index 7 scrolls to 7*200-500+1 = 901, so
                // the viewport spans 901 to 2101 around the cell's centre at 1500.
                float leftPadding = (screenWidth - englishWidth) / 2;
                int gridViewItemWidth = (int) englishWidth;
                if (LayoutUtil.isRTL()) {
                    // In right-to-left layouts the 15 cells are mirrored, so index i is found at
                    // cell 14-i from the left.
                    scrollView.smoothScrollTo((14 - mCurrentPosition) * gridViewItemWidth - (int) leftPadding + 1, 0);
                } else {
                    scrollView.smoothScrollTo(mCurrentPosition * gridViewItemWidth - (int) leftPadding + 1, 0);
                }
            }
        }, 300);
    }
    
    private void initChannelsView() {
        FragmentManager manager = getChildFragmentManager();
        Fragment fragment = manager.findFragmentByTag(FRAGMENT_VIEW);
        
        // With no child registered under the tag, a fresh grid child is built. Otherwise the child
        // kept by the child FragmentManager is reused and given current data, the time range and
        // the position again.
        if (null == fragment) {
            
            tableFragment = getTabletChannelGridFragment();
            
        } else {
            
            tableFragment = (TableFragment) fragment;
            
            tableFragment.initDate(getTableLiveData());
            tableFragment.selectTime(mBeginTime, mEndTime);
            tableFragment.setCurrentPosition(mCurrentPosition);
            
        }
        
        FragmentTransaction transaction = manager.beginTransaction();
        
        transaction.replace(R.id.playbill_grid_layout, tableFragment, FRAGMENT_VIEW);
        transaction.commitAllowingStateLoss();
    }
    
    private TableFragment getTabletChannelGridFragment() {
        DebugLog.debug(TAG, "changeView------getTabletChannelGridFragment mTabletChannelGridFragment is null");
        TabletChannelGridFragment mTabletChannelGridFragment;
        mTabletChannelGridFragment = new TabletChannelGridFragment();
        // Each call builds a new child from a new TableLiveData together with the current time
        // range and position.
        mTabletChannelGridFragment.initDate(getTableLiveData());
        mTabletChannelGridFragment.selectTime(mBeginTime, mEndTime);
        mTabletChannelGridFragment.setCurrentPosition(mCurrentPosition);
        return mTabletChannelGridFragment;
    }
    
    private TableFragment getTabletChannelListFragment() {
        DebugLog.debug(TAG, "changeView------getTabletChannelListFragment mTabletChannelListFragment is null");
        TabletChannelListFragment mTabletChannelListFragment = new TabletChannelListFragment();
        mTabletChannelListFragment.initDate(getTableLiveData());
        mTabletChannelListFragment.selectTime(mBeginTime, mEndTime);
        // The list child gets the data and time range here; its position is set later by
        // selectDate.
        return mTabletChannelListFragment;
    }
    
    private TableLiveData getTableLiveData() {
        // Passes this fragment's own collections and listeners, not new ones, so the child works
        // on the same channel and playbill objects this fragment updates.
        TableLiveData mTableLiveData = new TableLiveData();
        mTableLiveData.setChannelList(mChannelList);
        mTableLiveData.setFavChannelList(mFavChannelList);
        mTableLiveData.setLockChannelList(mLockChannelList);
        mTableLiveData.setNowPlayBilArray(mNowPlayBilArray);
        mTableLiveData.setPlayBillListMap(mPlayBillListMap);
        mTableLiveData.setOnLoadListener(mOnLoadListener);
        mTableLiveData.setLiveTVCallback(mLiveTVCallback);
        return mTableLiveData;
    }
    
    @Override
    public void onDestroyView() {
        ViewUtils.setGone(channelProgressBar, true);
        // The title view and buttons belong to the activity and outlive this fragment's view.
        // Their click listeners are removed so they no longer call back into this fragment.
        titleText.setOnClickListener(null);
        viewChangeBtn.setOnClickListener(null);
        editFavBtn.setOnClickListener(null);
        super.onDestroyView();
    }
    
    private void checkNoData(boolean isEmpty) {
        // Returns early when either injected no-data view is missing; otherwise it toggles the
        // local message and then lets the child apply the same state.
        if (null == noDataTextView || null == nodataTxt) {
            return;
        }
        if (isEmpty) {
            noDataTextView.setVisibility(View.VISIBLE);
            nodataTxt.setText(getActivity().getString(R.string.no_data_found));
        } else {
            noDataTextView.setVisibility(View.GONE);
        }
        
        if (null != tableFragment) {
            tableFragment.checkNoData(isEmpty);
        }
        
    }
    
    public void setTitleListen() {
        // The listener is removed and then set again, and the label is chosen by type: ALL shows
        // "all channels", and any other type shows the favourites label.
        if (titleText != null) {
            titleText.setOnClickListener(null);
            titleText.setOnClickListener(this);
            if (fragmentType == ChannelCategoryType.ALL) {
                titleText.setText(R.string.live_all_channels);
            } else {
                titleText.setText(R.string.live_Favorites);
            }
        }
    }
    
    @Override
    public void onClick(View view) {
        if (!DealSecondClickUtil.isFastDoubleClick(800L)) {
            // A title tap toggles the category pop-up, shown as a drop-down under the title.
            if (mCategoryPopupWindow.isShowing()) {
                mCategoryPopupWindow.dismiss();
            } else {
                mCategoryPopupWindow.showAsDropDown(titleText);
            }
        }
        
    }
    
    @Override
    public void onQueryAllChannelSucessUI(int size, boolean isLoadMore, List<Channel> channelList) {
        // A first page replaces the accumulated channels, while a load-more page is appended; for
        // example, 20 channels and then a 20-channel load-more give 40.
        if (!isLoadMore) {
            mChannelList.clear();
        }
        if (channelList != null) {
            DebugLog.debug(TAG, "changeView------getTabletChannelListFragment channelList=" + channelList.size());
            mChannelList.addAll(channelList);
        }
        
        DebugLog.debug(TAG, "changeView------getTabletChannelListFragment mChannelList=" + mChannelList.size());
        
        checkNoData(mChannelList.isEmpty());
        
        // The child receives only the new page, not the accumulated list.
        tableFragment.onQueryAllChannelSucessUI(size, isLoadMore, channelList);
        
        ViewUtils.setGone(channelProgressBar, true);
        
    }
    
    @Override
    public void onExceptionUI(int errorId) {
        ViewUtils.setGone(channelProgressBar, true);
        // The no-data message appears only when nothing has been loaded, so pages already shown
        // stay visible after a failed load-more.
        checkNoData(mChannelList.isEmpty());
    }
    
    @Override
    public void onQueryFavoriteChannelsSuccessUI(List<Channel> channelList) {
        mFavChannelList.clear();
        if (channelList != null) {
            mFavChannelList.addAll(channelList);
        }
        
        tableFragment.onQueryFavoriteChannelsSuccessUI(channelList);
    }
    
    @Override
    public void onQueryLockChannelsSucceedUI(List<Channel> listChannel) {
        mLockChannelList.clear();
        if (listChannel != null) {
            mLockChannelList.addAll(listChannel);
        }
        tableFragment.onQueryLockChannelsSucceedUI(listChannel);
    }
    
    @Override
    public void onQueryPlayBillContextUI(Map<String, List<PlayBill>> allPlayBillList) {
        
    }
    
    @Override
    public void resetUI() {
        // Clears the shared caches and channels in place and then has the child reset its own
        // view.
        mPlayBillListMap.clear();
        mNowPlayBilArray.clear();
        mChannelList.clear();
        tableFragment.resetUI();
    }
    
    /**
     * Implemented by the anonymous mLiveTVCallback and handed to children through TableLiveData.
     */
    public interface ILiveTVCallback {
        void onPlay(Channel channel, PlayBill playBill);
        
        void onPlayLiveTV(Channel channel);
        
        void onItemPlayBill(Channel channel, PlayBill playBill);
        
        void selectChannel(Channel channel);
        
        long getNtpTimeService();
        
        void setNtpTimeService(long ntpTimeService);
    }
    
    @Override
    public void changeCategoryUI(Category mCategory) {
        // Unlike the pop-up path, the type is derived here from isBaseCategory, and the pop-up is
        // told about the new category so its selection matches.
        mSelectCategory = mCategory;
        
        fragmentType = isBaseCategory(mCategory);
        
        if (fragmentType == ChannelCategoryType.CATEGORY_ID) {
            mChannelCategoryID = mCategory.getCategoryId();
        } else {
            mChannelCategoryID = "";
        }
        titleText.setText(mCategory.getName());
        cancelTasks();
        ViewUtils.setGone(noDataTextView, true);
        ViewUtils.setGone(channelProgressBar, false);
        if (null != mCategoryPopupWindow) {
            mCategoryPopupWindow.changeCateGory(mCategory);
        }
        queryAndRefreshAllChannel();
    }

}

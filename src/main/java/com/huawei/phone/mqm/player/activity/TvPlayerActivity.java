/*
 * Runs full-screen playback of live and time-shifted TV channels on top of PlayerActivity.
 * Creation reads the channel and program from the playable, sets the title and seek-bar style, and
 * posts a delayed message that runs fetchChannelData. That method starts async queries for all,
 * favorite, locked and category channels and for the program guide; the channel callbacks build
 * drawer rows and rebind the sliding panel when their tab is showing. The guide drives parental
 * control: the program covering the play time (NTP time minus the distance behind live) is
 * checked, the screen is blacked out or restored, and a count-down timer kept on the App context
 * is armed for the next program boundary. A tap in the drawer starts a new channel through
 * MainPlayer, and reLaunchCorePlayer then resets program state, fetches the guide again, reports
 * the change and broadcasts the new channel.
 */
package com.huawei.phone.mqm.player.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.controller.right.parentcontrol.ParentController;
import com.huawei.ott.controller.tv.CacheCallbackInterface;
import com.huawei.ott.controller.tv.CacheChannelController;
import com.huawei.ott.controller.tv.ChannelCallbackInterface;
import com.huawei.ott.controller.tv.ChannelController;
import com.huawei.ott.controller.tv.FavoriteController;
import com.huawei.ott.controller.tv.LockController;
import com.huawei.ott.controller.tv.PlayBillTime;
import com.huawei.ott.controller.tv.PlaybillCallbackInterface;
import com.huawei.ott.controller.tv.PlaybillController;
import com.huawei.ott.model.mem.node.Category;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.ViewHandler;
import com.huawei.phone.mqm.App;
import com.huawei.phone.mqm.live.controllers.TvCallBacks;
import com.huawei.phone.mqm.live.controllers.TvControllerMaker;
import com.huawei.phone.mqm.live.controllers.TvControllerType;
import com.huawei.phone.mqm.npvr.RecordPopUP;
import com.huawei.phone.mqm.npvr.RecordUtil;
import com.huawei.phone.mqm.player.MainPlayer;
import com.huawei.phone.mqm.player.PlayCheckStatus;
import com.huawei.phone.mqm.player.adapter.CategroyFilterAdapter;
import com.huawei.phone.mqm.player.adapter.SlidingDrawerAdapter;
import com.huawei.phone.mqm.player.bean.DrawerTvChannelInfo;
import com.huawei.phone.mqm.player.bean.Playable;
import com.huawei.phone.mqm.player.constant.VideoEnum;
import com.huawei.phone.mqm.player.core.PlayerCore;
import com.huawei.phone.mqm.player.util.CheckParentControlCountDownTimer;
import com.huawei.phone.mqm.player.util.CommonUtil;
import com.huawei.phone.mqm.player.util.SharedPreferenceUtil;
import com.huawei.phone.mqm.player.view.MediaInfoWindow;
import com.huawei.phone.mqm.player.view.Panel;
import com.huawei.phone.mqm.right.activity.ParentControlDialog;
import com.huawei.phone.mqm.right.subtask.CheckPasswordTask;
import com.huawei.phone.mqm.right.subtask.CheckPasswordTaskCallback;
import com.huawei.phone.mqm.right.util.PinSessionCountDownTimer;
import com.huawei.phone.mqm.utils.ChannelNumberUtil;
import com.huawei.phone.mqm.utils.DealSecondClickUtil;
import com.huawei.phone.mqm.utils.PlaybillUtil;
import com.cylara.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Activity for TV playback that also receives the callbacks of the channel, favorite, lock,
 * playbill and password controllers it creates, plus the drawer's click, touch and scroll events.
 */
public class TvPlayerActivity extends PlayerActivity implements ChannelCallbackInterface,
    AdapterView.OnItemClickListener, Panel.OnPanelListener, Panel.OnDrawerScrollListener, PlaybillCallbackInterface,
    TvCallBacks.LockCallback, TvCallBacks.FavoriteCallBack, View.OnClickListener, CheckPasswordTaskCallback {
    /**
     * Channel being played; reLaunchCorePlayer replaces it with the drawer entry whose id matches
     * the new playable's channel.
     */
    protected Channel channel = null;

    /**
     * Program shown in the title, info window and radio slideshow; setCurrentPlayBill replaces it
     * whenever the covering program changes, and a relaunch clears it.
     */
    protected PlayBill playBill = null;

    /**
     * Program found for the latest play time; parental-control checks and the boundary timer read
     * it.
     */
    protected PlayBill currentPlayBill;

    /**
     * First program starting after the play time; setNextPlayBill only overwrites it when it finds
     * one, so an older value stays until reLaunchCorePlayer clears it.
     */
    protected PlayBill nextPlayBill = null;

    /**
     * 是否是时移频道
     */
    protected boolean ispltv = false;

    /**
     * True until the drawer adapter exists; setListener registers its drawer listeners and picks
     * the starting tab only while it is true.
     */
    protected boolean isFirstInitChannelDrawer = true;

    /**
     * Read and reset in returnLive, where a true value makes it send the live-return record.
     */
    protected boolean isSeekState = false;

    /**
     * Set by reLaunchCorePlayer so the guide callback runs its parental check even when
     * PlayerCore.isSmallToFull is set.
     */
    protected boolean isReLaunchCorePlayer = false;

    /**
     * Set once a guide answer arrives; with an empty guide, checkPlayBillControl then lifts any
     * block.
     */
    protected boolean queryPlayBiellSuc = false;

    private static final String TAG = "TvPlayerActivity";

    /**
     * Message code for mHandler that makes it run fetchChannelData.
     */
    private static final int GET_PRO_CONTEXT = 10086;

    /**
     * Message code for mHandler that only redraws the drawer adapter.
     */
    private static final int DELAY_REFRESH_PANEL_DATA = 1394;

    private String channelName;

    /**
     * Every channel from the unfiltered channel query, the source for channelDrawerList.
     */
    private List<Channel> mChannelList;

    /**
     * Favorite channels, used for the favorites tab and handed to the adapter to mark rows.
     */
    private List<Channel> favoriteChannelList;

    /**
     * Locked channels, handed to the adapter to mark rows.
     */
    private List<Channel> lockChannelList;

    /**
     * Channels of the category chosen under the "more" tab.
     */
    private List<Channel> moreChannelList;

    /**
     * Drawer rows for the all-channels tab, in mChannelList order.
     */
    protected List<DrawerTvChannelInfo> channelDrawerList;

    /**
     * Drawer rows for the favorites tab.
     */
    protected List<DrawerTvChannelInfo> favChannelDrawerList;

    /**
     * Drawer rows for the "more" tab's chosen category.
     */
    protected List<DrawerTvChannelInfo> moreDrawerList;

    private ChannelController channelController;

    private FavoriteController favoriteController;

    private PlaybillController playbillcontroller;

    protected CacheChannelController cacheChannelController;

    private LockController lockController;

    /**
     * Program guide for the playing channel; an empty answer keeps the old list, and a relaunch
     * clears it before fetching again.
     */
    protected List<PlayBill> playBillList = new ArrayList<PlayBill>();

    protected SlidingDrawerAdapter sliderAdapter;

    /**
     * Position of the playing channel in the drawer list that is bound, or -1 when that list does
     * not contain it.
     */
    private int switchPanelIndex;

    private static final int OLD_VISIBLE_POSITION = 0;

    /**
     * Compared with OLD_VISIBLE_POSITION in onBeingReadyPanelOpening to allow the delayed panel
     * refresh.
     */
    private int firstVisiblePosition = OLD_VISIBLE_POSITION;

    /**
     * Time of the last delayed drawer refresh, used to hold such refreshes to one per 50 seconds.
     */
    private long lastOpenPanneTime = 0;

    /**
     * Under the "more" tab, true when the drawer lists categories and false when it lists the
     * chosen category's channels.
     */
    private boolean isShowCategory;

    /**
     * View id of the selected tab; getCurrentChannelList and onItemClick treat any id other than
     * all or favorites as the "more" tab.
     */
    private int selectedId;

    private static final int SEEKBAR_ENABLED = 1;

    private static final int SEEKBAR_DISABLED = 0;

    protected SharedPreferenceUtil sharedPreferenceUtil;

    /**
     * NTP time captured on returning to live, then used as the play time for the program lookup.
     */
    protected long tstvPlayTime;

    private CategroyFilterAdapter categoryFilterAdapter;

    /**
     * Category for the selected tab, written back to the App so the next setListener opens the
     * same tab.
     */
    private Category selectedCategory;

    /**
     * Last category chosen under "more", restored when that tab is selected again.
     */
    private Category tempCategory;

    private boolean hasQueryAllChannel = false;

    private boolean hasQueryFavChannel = false;

    /**
     * Starts true so the "more" tab shows neither a spinner nor a no-data view until a category
     * query is actually issued.
     */
    private boolean hasQueryMoreChannel = true;

    /**
     * Categories offered under "more": the App's list without its first two entries.
     */
    private List<Category> categoryList = new ArrayList<Category>();

    /**
     * Position of the last channel tap; only logged.
     */
    private int tempPosition = 0;

    /**
     * Set in onStop and read in onResume to learn that the activity is coming back from the
     * background.
     */
    private boolean isOnStoped = false;

    /**
     * After a return from the background, makes the next changePlayTime with an unchanged program
     * run the parental check instead of only lifting the blackout.
     */
    private boolean isNeedCheckControl = false;

    /**
     * 频道列表触摸时暂停自动隐藏计时，松开后重新计时
     */
    private View.OnTouchListener panelContentTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning false leaves the event to the list, so scrolling and clicks still work
            // while the auto-hide timer is held.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isPanelContentTouchMoveing = true;
                    stopTimer();
                    break;
                case MotionEvent.ACTION_UP:
                    isPanelContentTouchMoveing = false;
                    startTimer();
                    break;
                case MotionEvent.ACTION_MOVE:
                    isPanelContentTouchMoveing = true;
                    stopTimer();
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    /**
     * Handles the delayed fetch and the delayed drawer refresh on the main thread.
     */
    private final ViewHandler mHandler = new ViewHandler() {

        @Override
        public void handleMessage(Message msg) {
            DebugLog.info(TAG, "BaseHandler.handleMessage->msg.what:" + msg.what);
            switch (msg.what) {
                case DELAY_REFRESH_PANEL_DATA:
                    // The adapter is null once onDestroy has run, so a refresh still pending then
                    // is dropped.
                    if (sliderAdapter != null) {
                        sliderAdapter.notifyDataSetChanged();
                    }
                    break;
                case GET_PRO_CONTEXT:
                    fetchChannelData();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Order matters: the playbill controller must exist before the delayed fetch uses it, and
     * channel and playBill are read before setTVType and setTitle use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        DebugLog.info(TAG, "TvPlayerActivity -> onCreate() !!!");
        super.onCreate(savedInstanceState);
        playbillcontroller = new PlaybillController(this, this);
        initCurChannel();
        initPlayBill();
        setTVType();
        setTitle();
        // showStyle runs setListener first, so selectedId and selectedCategory are set before the
        // posted fetch reads them.
        showStyle();
        sharedPreferenceUtil = SharedPreferenceUtil.getInstance();
        initChannelPlayVoice();
        //电视播放隐藏充电电视
        mplayerCtrlBar.getmSeriesNumBtn().setVisibility(View.GONE);

        // A fresh start sends the login record; on a switch from small to full screen an already
        // blocked player shows its lock layout again.
        if (!PlayerCore.isSmallToFull) {
            upLoginRecord();
        } else if (mHAPlayer.isBlock()) {
            mSurface.getTvBlockLayout().setVisibility(View.VISIBLE);
        }

    }

    private void initCurChannel() {
        // Leaves channel null when there is no playable; most later steps then skip or fail.
        if (playable != null) {
            channel = playable.getChannel();
        }
    }

    private void initPlayBill() {
        if (playable != null) {
            // Shows or hides the radio slideshow from the channel before playBill is taken from
            // the playable.
            setRadioChannelSlideShow();
            playBill = playable.getPlaybill();
        }

    }

    /**
     * Builds the title as the formatted channel number, a space and the channel name, for example
     * "5 News".
     */
    protected void setTitle() {
        String playBillName = null;
        if (channel != null) {
            channelName = ChannelNumberUtil.dealChannelNum(channel.getChannelNumber()) + " " + channel.getName();
            // A program's name is used only when its channel id matches the playing channel;
            // otherwise the "no program info" string shows.
            if (playBill != null && playBill.getChannelId().equals(channel.getId())) {
                playBillName = playBill.getName();
            }
            if (!TextUtils.isEmpty(playBillName)) {
                mplayerTitle.setTvMediaName(channelName, playBillName);
                DebugLog.debug(TAG, "playBillName=" + playBillName + "channelName=" + channelName);
                mplayerTitle.showNewIcon(playBill);
            } else {
                mplayerTitle.setTvMediaName(channelName, getResources().getString(R.string.playbill_no_info));
            }

        }
    }

    /**
     * Registers listeners, schedules the channel fetch and switches the controls to live style, in
     * that order.
     */
    protected void showStyle () {
        DebugLog.info(TAG, "showStyle() ->");
        setListener();
        initChannelDrawer();
        initTvPlayerDisplayStyle();
    }

    /**
     * 初始化slider 内容
     * void
     */
    protected void initChannelDrawer() {
        // Keeps an existing adapter so a second call does not lose its rows, and records whether
        // this is the first setup.
        DebugLog.info(TAG, "initChannelDrawer() ==>sliderAdapter: " + sliderAdapter);
        if (sliderAdapter != null) {
            isFirstInitChannelDrawer = false;
        } else {
            sliderAdapter = new SlidingDrawerAdapter(this);
            isFirstInitChannelDrawer = true;
        }
        // Dropping a pending fetch before posting a new one means rapid repeat calls lead to one
        // fetch 20 ms after the last call.
        if (mHandler.hasMessages(GET_PRO_CONTEXT)) {
            mHandler.removeMessages(GET_PRO_CONTEXT);
        }
        mHandler.sendEmptyMessageDelayed(GET_PRO_CONTEXT, 20);
    }

    /**
     * Binds the selected tab's rows to the drawer and highlights the playing channel; a null tab
     * list binds an empty list.
     */
    @SuppressWarnings("unchecked")
    private void setChannelDrawer() {
        // Reset so a list without the playing channel binds with no highlight.
        switchPanelIndex = -1;
        List<DrawerTvChannelInfo> drawerList = new ArrayList<DrawerTvChannelInfo>();
        if (getCurrentChannelList() != null) {
            drawerList.addAll(getCurrentChannelList());
        }
        
        DebugLog.info(TAG, "setChannelDrawer() ==>");
        // Copying the rows keeps later changes to the tab list out of the adapter. If ids repeat,
        // the last match decides the highlight.
        if (sliderAdapter != null) {

            //需要判断下Drawer当前的列表里，是否存在当前播放的频道
            for (int i = 0; i < drawerList.size(); i++) {
                DrawerTvChannelInfo drawerTvChannelInfo = drawerList.get(i);
                String drawerChannelId = drawerTvChannelInfo.getChannelId();
                if (channel != null && !TextUtils.isEmpty(channel.getId()) && !TextUtils.isEmpty(drawerChannelId)
                    && channel.getId().equals(drawerChannelId)) {
                    switchPanelIndex = i;
                }
            }
            setAdapter(drawerList);
        }
    }

    /**
     * Rebinding the adapter and selecting the highlighted row scrolls the drawer to the playing
     * channel; -1 is passed on when it is absent.
     */
    private void setAdapter(List<DrawerTvChannelInfo> channelDrawerList) {
        sliderAdapter.setDataList(channelDrawerList);
        sliderAdapter.setFavoriteChannelList(favoriteChannelList);
        sliderAdapter.setLockChannelList(lockChannelList);
        sliderAdapter.setCurrentIndex(switchPanelIndex);
        mSurface.getListViewDrawer().setAdapter(sliderAdapter);
        mSurface.getListViewDrawer().setSelection(switchPanelIndex);
        sliderAdapter.notifyDataSetChanged();

    }

    /**
     * A new category adapter replaces the channel adapter on the same ListView, so onItemClick
     * must tell the two modes apart by selectedId and isShowCategory.
     */
    private void setCategoryAdapter() {
        categoryFilterAdapter = new CategroyFilterAdapter(this, categoryList);
        mSurface.getListViewDrawer().setAdapter(categoryFilterAdapter);
        categoryFilterAdapter.notifyDataSetChanged();
    }

    /**
     * 设置 listener
     * void
     */
    protected void setListener () {
        // Also runs on later calls, but only the block-button listener is registered again then.
        DebugLog.info(TAG, "setListener() ->" + isFirstInitChannelDrawer);
        if (isFirstInitChannelDrawer) {
            mSurface.getListViewDrawer().setOnItemClickListener(this);
            mSurface.getChannelPanel().setOnPanelListener(this);
            mSurface.getChannelPanel().setScrollListener(this);
            mSurface.getListViewDrawer().setOnTouchListener(panelContentTouchListener);
            mSurface.getRelativePanelContent().setOnTouchListener(panelContentTouchListener);
            mSurface.getFavChannelBtn().setOnClickListener(this);
            mSurface.getAllChannelBtn().setOnClickListener(this);
            mSurface.getMoreChannelBtn().setOnClickListener(this);

            mSurface.getFavChannelBtn().setSelected(false);
            mSurface.getAllChannelBtn().setSelected(false);
            mSurface.getMoreChannelBtn().setSelected(false);
            // The App's saved category picks the starting tab: its id is compared with the
            // all-channels and favorites strings, and any other category opens "more" with that
            // category's channels, marked not yet loaded so the spinner shows.
            Category category = App.getContext().getSelectCategory();

            if (category.getCategoryId().equals(getResources().getString(R.string.live_all_channels))) {
                isShowCategory = true;
                mSurface.getAllChannelBtn().setSelected(true);
                selectedId = R.id.all_channel_btn;
            } else if (category.getCategoryId().equals(getResources().getString(R.string.live_Favorites))) {
                isShowCategory = true;
                mSurface.getFavChannelBtn().setSelected(true);
                selectedId = R.id.fav_channel_btn;
            } else {
                isShowCategory = false;
                mSurface.getMoreChannelBtn().setSelected(true);
                mSurface.getMoreChannelTextview().setText(category.getName());
                selectedId = R.id.more_channel_btn;
                hasQueryMoreChannel = false;
                tempCategory = category;
            }
            selectedCategory = category;
        }
        // The block button opens the parental-control dialog with this activity as its password
        // callback.
        mSurface.getTvBlockBtn().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new ParentControlDialog(TvPlayerActivity.this, TvPlayerActivity.this).show();
            }

        });
    }

    /**
     * Live style: time labels and series button hidden, live icon and channel panel shown, control
     * bar disabled; also called after each relaunch.
     */
    protected void initTvPlayerDisplayStyle () {
        DebugLog.info(TAG, "initTvPlayerDisplayStyle()");

        mplayerCtrlBar.getBtnPlayPause().setBackgroundResource(R.drawable.vod_play_pause_fouc);
        mplayerCtrlBar.setPlayPause(false);
        mplayerCtrlBar.getTextBeginTime().setVisibility(View.GONE);
        mplayerCtrlBar.getTextEndTime().setVisibility(View.GONE);
        mplayerCtrlBar.getTextFlid().setVisibility(View.GONE);
        mplayerCtrlBar.getLiveIcontxt().setVisibility(View.VISIBLE);
        mSurface.getChannelPanel().setVisibility(View.VISIBLE);
        //电视播放隐藏充电电视
        mplayerCtrlBar.getmSeriesNumBtn().setVisibility(View.GONE);
        mSurface.getMiniEPGHandleText().setBackgroundResource(R.drawable.btlistplay);

        mplayerCtrlBar.disable();
    }

    /**
     * 频道信息
     */
    private void initInfoWindowComponent() {
        // Builds a new info window each call from the current channel and program.
        infoWindow = new MediaInfoWindow(this, channel, playBill, mplayerTitle.getInfoLayout());
    }

    /**
     * 设置频道声 音大小 int
     * String
     */
    private String initChannelPlayVoice() {
        // Takes the adjusted volume from the audio service, applies it without a system UI and
        // sets the bar; Integer.parseInt throws if the string is not a whole number.
        voice = String.valueOf(audioService.getAjusetVoice());
        audioService.setStreamVolumeNoUi(voice);
        DebugLog.info(TAG, "initChannelPlayVoice: " + voice);
        mplayerCtrlBar.setVolume(Integer.parseInt(voice));
        return voice;
    }

    /**
     * After the parent lowers the volume, stores it per channel id.
     */
    @Override
    public void lowVoice() {
        super.lowVoice();
        sharedPreferenceUtil.saveVoiceSharedPre(channel.getId(), voice);
    }

    /**
     * After the parent raises the volume, stores it per channel id.
     */
    @Override
    public void upVoice() {
        super.upVoice();
        sharedPreferenceUtil.saveVoiceSharedPre(channel.getId(), voice);
    }

    @Override
    protected void onResume() {
        super.onResume();
        DebugLog.info(TAG, "onResume>>>>>>>>");
        // Turns a stop into a one-time request for a parental recheck at the next play-time
        // change.
        if (isOnStoped) {
            isOnStoped = false;
            isNeedCheckControl = true;
        }
        // When not paused, shows the channel panel again and refreshes the radio slideshow.
        if (!mPlayerPause) {
            if (mSurface.getChannelPanel().getVisibility() != View.VISIBLE) {
                mSurface.getChannelPanel().setVisibility(View.VISIBLE);
            }
            setRadioChannelSlideShow();
        }
    }

    @Override
    protected void onPause() {
        DebugLog.debug(TAG, "onPause()");
        // Cancels the shared boundary timer so no program-boundary check fires while paused; it is
        // armed again on the next recompute.
        CheckParentControlCountDownTimer countDownTimer = App.getContext().getParentControlCountDownTimer();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            App.getContext().setParentControlCountDownTimer(null);
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        DebugLog.debug(TAG, "onStop()");
        super.onStop();

        isOnStoped = true;
    }

    /**
     * Sends the logout record only for a fresh start, matching the login record sent in onCreate.
     */
    @Override
    public void onBackPressed() {
        if (!PlayerCore.isSmallToFull) {
            upLoginOutRecord();
        }
        super.onBackPressed();
    }

    @Override
    public void onScrollStarted() {
        DebugLog.info(TAG, "event: onScrollStarted");
        // Only the start of a scroll stops the auto-hide timer; a touch-up on the list restarts
        // it.
        stopTimer();
    }

    @Override
    public void onScrollEnded() {
        DebugLog.info(TAG, "event: onScrollEnded");
    }

    @Override
    public void onPanelOpened(Panel panel) {

    }

    /**
     * Runs as the panel begins to open: hides the other overlays, binds categories or channels for
     * the selected tab and starts the auto-hide timer.
     */
    @Override
    public void onBeingReadyPanelOpening(Panel panel) {
        DebugLog.info(TAG, "onPanelOpened");
        mplayerTitle.hide();
        mplayerCtrlBar.hide();
        hideBitRate();
        hideAudio();
        hideSubtitle();
        hideControlView();
        setChannelPanelBackground();
        mSurface.getListViewDrawer().setVisibility(View.VISIBLE);
        if (selectedId == R.id.more_channel_btn) {
            if (isShowCategory) {
                setCategoryAdapter();

            } else {
                setChannelDrawer();
            }
        } else {
            setChannelDrawer();
        }

        showNoResult();
        showLoadView();
        // The delayed redraw is posted at most once per 50,000 ms; lastOpenPanneTime starts at 0,
        // so the first opening posts it, and a second opening 30 s later does not.
        if (firstVisiblePosition == OLD_VISIBLE_POSITION
            && System.currentTimeMillis() - lastOpenPanneTime > 50000) {

            lastOpenPanneTime = System.currentTimeMillis();
            mHandler.sendEmptyMessageDelayed(DELAY_REFRESH_PANEL_DATA, 1000);
        }
        startTimer();

    }

    @Override
    public void onPanelClosed(Panel panel) {
        setChannelPanelBackground();
    }

    /**
     * In category mode a tap loads that category; otherwise it plays the tapped channel.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (selectedId == R.id.more_channel_btn && isShowCategory) {
            selectedCategory = categoryList.get(position);
            tempCategory = selectedCategory;
            isShowCategory = false;
            // The lists are emptied and marked not loaded, so the drawer shows empty with a
            // spinner instead of a no-data view until the answer arrives.
            moreChannelList = new ArrayList<Channel>();
            moreDrawerList = new ArrayList<DrawerTvChannelInfo>();
            hasQueryMoreChannel = false;
            mSurface.getMiniEpgLoading().setVisibility(View.VISIBLE);
            // The catch-up and subscribed entries go to the cache controller, with true for
            // catch-up and false for subscribed; any other category is queried by id with the same
            // -1, 0 arguments as fetchChannelData.
            if (selectedCategory.getCategoryId().equals(getResources().getString(R.string.catch_up))) {
                cacheChannelController.queryChannelListCatchUpOrSubscribed(true);
            } else if (selectedCategory.getCategoryId().equals(getResources().getString(R.string.subscribed))) {
                cacheChannelController.queryChannelListCatchUpOrSubscribed(false);
            } else {
                channelController.queryChannelListById(selectedCategory.getCategoryId(), -1, 0);
            }

            setChannelDrawer();

            mSurface.getMoreChannelTextview().setText(categoryList.get(position).getName());
            if (selectedCategory != null) {
                App.getContext().setSelectCategory(selectedCategory);
            }

        } else {
            DebugLog.info(TAG, "onItemClick ==> position=" + position);
            DebugLog.info(TAG, "itemPosition:" + tempPosition + "  switchPanelIndex:" + switchPanelIndex);
            // A tap on the highlighted, playing row does nothing, and taps within 500 ms of the
            // last are dropped.
            if (sliderAdapter.getCurrentIndex() != position) {
                if (DealSecondClickUtil.isFastDoubleClick(500))
                    return;
                DrawerTvChannelInfo info;
                // The row is read from the same tab list that setChannelDrawer bound, so positions
                // line up.
                if (selectedId == R.id.all_channel_btn) {
                    info = channelDrawerList.get(position);
                } else if (selectedId == R.id.fav_channel_btn) {
                    info = favChannelDrawerList.get(position);
                } else {
                    info = moreDrawerList.get(position);
                }
                mSurface.getChannelPanel().setVisibility(View.INVISIBLE);

                tempPosition = position;
                // Each switch gets a fresh PlayCheckStatus so results of earlier checks do not
                // carry over to the new channel.
                if (instance == null) {
                    PlayCheckStatus checkStaus = new PlayCheckStatus();
                    instance = new MainPlayer(checkStaus);
                } else {
                    instance.setPlayCheckStatus(new PlayCheckStatus());
                }
                mSurface.hideBufferIcon();
                // The panel is closed before playback starts; reLaunchCorePlayer later fixes the
                // highlight and title.
                mSurface.getChannelPanel().setVisibility(View.GONE);
                mSurface.getChannelPanel().setOpen(false, false);
                instance.startTvPlayer(this, info.getChannel(), null);
            } else {
                return;
            }
        }
        // After a category pick or a channel switch the adapter is left with empty rows and
        // favorites; the real rows are bound again by setChannelDrawer.
        sliderAdapter.setDataList(new ArrayList<DrawerTvChannelInfo>());
        sliderAdapter.setFavoriteChannelList(new ArrayList<Channel>());
        sliderAdapter.setLockChannelList(lockChannelList);
        sliderAdapter.setCurrentIndex(switchPanelIndex);
        mSurface.getListViewDrawer().setAdapter(sliderAdapter);
        mSurface.getListViewDrawer().setSelection(switchPanelIndex);
        sliderAdapter.notifyDataSetChanged();
    }

    private void refreshTVData () {
        // Brings the highlight, seek-bar style, title and info window in line with channel and
        // playBill after a switch.
        DebugLog.info(TAG, switchPanelIndex + " |refreshTVData| " + playBill);
        if (sliderAdapter != null) {
            sliderAdapter.setCurrentIndex(switchPanelIndex);
        }
        setTVType();
        setTitle();
        initInfoWindowComponent();

    }

    /**
     * 更新完当前频道后，发送广播 void
     */
    private void sendRefreshChannelBroadcast (PlayCheckStatus playCheckStatus) {
        // Tells other components the new channel and the check status it was started with.
        Intent intent = new Intent();
        intent.setAction("com.huawei.phone.mqm.REFRESH_CHANNEL");
        intent.putExtra("Channel", (Parcelable) channel);
        intent.putExtra("CheckStatus", playCheckStatus);
        sendBroadcast(intent);
    }

    /**
     *获取数据 
     * void
     */
    @SuppressWarnings("unchecked")
    private void fetchChannelData () {
        // Works on a copy so the App's category list is not changed.
        List <Category> list = new ArrayList<Category>();

        list.addAll(App.getContext().getCategorieList());

        // When there are at least two categories the first two are dropped; for example four
        // categories A, B, C, D leave C and D, while a single category stays.
        if (list.size() > 1) {

            list.remove(1);
            list.remove(0);
        }
        categoryList.addAll(list);
        DebugLog.info(TAG, "fetchChannelData()");
        // The controllers are created here, so their callbacks, and the task cancels in onDestroy,
        // only apply after this has run.
        channelController = new ChannelController(this, this);
        favoriteController = (FavoriteController) TvControllerMaker.makeController(
            TvControllerType.CONTROLLER_FAVORITE, this, this);
        lockController = (LockController) TvControllerMaker.makeController(
            TvControllerType.CONTROLLER_LOCK, this, this);
        cacheChannelController = new CacheChannelController(this, cacheCallbackInterface);
        favoriteController.queryFavoriteChannel();
        lockController.queryLockChannels();
        channelController.queryChannelList(-1, 0);
        // When the "more" tab is selected, its category is loaded as well, routed the same way as
        // in onItemClick.
        if (selectedId == R.id.more_channel_btn) {
            if (selectedCategory.getCategoryId().equals(getResources().getString(R.string.catch_up))) {
                cacheChannelController.queryChannelListCatchUpOrSubscribed(true);
            } else if (selectedCategory.getCategoryId().equals(getResources().getString(R.string.subscribed))) {
                cacheChannelController.queryChannelListCatchUpOrSubscribed(false);
            } else {
                channelController.queryChannelListById(selectedCategory.getCategoryId(), -1, 0);
            }

        }
        // The guide answer arrives in onQueryPlaybillListSuccess.
        PlaybillUtil.fetchPlaybillForPlayer(playbillcontroller, channel);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onQueryChannelListSuccess(int counttotal, List<Channel> channelList) {

        // A null answer becomes an empty list so the row building below still runs.
        if (channelList != null) {
            mChannelList = new ArrayList<Channel>(channelList.size());
            mChannelList.addAll(channelList);
            DebugLog.info(TAG, "onQueryChannelListSuccess==>size: " + channelList.size());
        } else {
            mChannelList = new ArrayList<Channel>();
        }

        // Builds the all-channels rows; reads channel, so it needs a playing channel.
        getCurrentMiniChannelList(channel.getId());
    }

    /**
     * Stores the guide, finds the current and next programs, updates the record icon, runs the
     * parental check and arms the boundary timer.
     */
    @Override
    public void onQueryPlaybillListSuccess (List<PlayBill> playBillList) {
        queryPlayBiellSuc = true;
        // An empty or null answer keeps the list already held.
        if (playBillList != null && !playBillList.isEmpty()) {
            DebugLog.info(TAG, "onQueryPlaybillListSuccess==>size: " + playBillList.size());
            this.playBillList = new ArrayList<PlayBill>();
            this.playBillList.addAll(playBillList);
        } else {
            DebugLog.info(TAG, "onQueryPlaybillListSuccess==>size: null");
        }
        // offset is how far playback lags the live edge, subtracted directly from NTP time: with
        // now 1,000,000, duration 500 and current time 400, offset is 100 and the play time
        // 999,900.
        int offset = videoDuration - currentTime;
        long nowTime = NtpTimeService.queryNtpTime();
        long playTime = nowTime - offset;
        DebugLog.info(TAG, "[onQueryPlaybillListSuccess] offset =  " + offset + "--nowTime = " + nowTime);
        currentPlayBill = this.setCurrentPlayBill(playTime);
        DebugLog.info(TAG, "[onQueryPlaybillListSuccess] currentPlayBill =  " + currentPlayBill);
        setNextPlayBill(playTime);
        recordIcon(channel);

        // Checked on a fresh start or after a relaunch; it blacks out only when the program fails
        // parental control, no password was entered for this play, and the App requires a PIN;
        // otherwise the block is lifted.
        if (!PlayerCore.isSmallToFull || isReLaunchCorePlayer) {
            ParentController parentController = new ParentController();
            if (!parentController.parentControlPlayBill(currentPlayBill)
                && !playCheckStatus.isHasCheckPassword() && App.getContext().isNeedInputPinCode()) {
                DebugLog.debug("parent", "TvPlayerActivity onQueryPlaybillListSuccess:" + "tvblackOut");
                tvblackOut();
            } else {
                DebugLog.debug("parent", "TvPlayerActivity onQueryPlaybillListSuccess:" + "tvResumeBlackOut");
                tvResumeBlackOut();
            }
        }

        // Any running boundary timer is replaced so only one is counting.
        CheckParentControlCountDownTimer countDownTimer = App.getContext().getParentControlCountDownTimer();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            App.getContext().setParentControlCountDownTimer(null);
        }
        // The timer counts to the next program's start: a start of 10,000,000 and a play time of
        // 9,400,000 give 600,000 ms, ticking each 1,000 ms; no next program means no timer.
        if (nextPlayBill != null) {
            long milliseconds =
                nextPlayBill.getStartTimeAsCalendar().getTime().getTime() - playTime;
            App.getContext().setParentControlCountDownTimer(
                new CheckParentControlCountDownTimer(milliseconds, 1000));

            App.getContext().getParentControlCountDownTimer().start();
        }

    }

    @Override
    public void onQueryCurrentPlaybillListSuccess(List<PlayBill> playBillList) {
        // Only logs; the parameter hides the field of the same name.
        DebugLog.warn(TAG, "onQueryCURRENTplaybillListSuccess==>Size: " + playBillList.size());
    }

    /**
     * Turns mChannelList into drawer rows; the argument is not used.
     */
    private void getCurrentMiniChannelList(String curChannelId) {
        DebugLog.info(TAG, "getCurrentMiniChannelList==>");
        if (mChannelList.isEmpty()) {
            DebugLog.error(TAG, "  ==>mChannelList is empty!");
        }
        channelDrawerList = new ArrayList<DrawerTvChannelInfo>(mChannelList.size());
        for (int i = 0; i < mChannelList.size(); i++) {
            Channel channelTemp = mChannelList.get(i);
            DrawerTvChannelInfo infoTemp = new DrawerTvChannelInfo();
            infoTemp.setChannel(channelTemp);
            infoTemp.setChannelId(channelTemp.getId());
            infoTemp.setChannelName(channelTemp.getName());
            infoTemp.setPicture(channelTemp.getPicture());
            // A missing channel number becomes an empty display number; others go through the
            // display formatter.
            if (channelTemp.getChannelNumber() != null) {
                infoTemp.setChannelNum(CommonUtil.getInstance().getDisplayChannelNO(channelTemp.getChannelNumber()));
            } else {
                infoTemp.setChannelNum("");
            }
            channelDrawerList.add(infoTemp);
        }
        DebugLog.info(TAG, "  ==>channelDrawerList.size:" + channelDrawerList.size());
        // Marks the all tab as loaded so showLoadView hides its spinner.
        hasQueryAllChannel = true;

        // Only rebinds when the all tab is showing, so a late answer does not replace another
        // tab's rows.
        if (selectedId == R.id.all_channel_btn) {
            mSurface.getMiniEpgLoading().setVisibility(View.GONE);
            setChannelDrawer();
        }
    }

    /**
     * Sends the logout record after the parent ends playback.
     */
    @Override
    public void endPlay() {
        super.endPlay();
        upLoginOutRecord();
    }

    /**
     * Called when a new channel starts in this activity: resets program state, finds the channel's
     * drawer row, updates the UI, reports the change and fetches the new guide.
     */
    @Override
    public void reLaunchCorePlayer (Playable p, PlayCheckStatus playCheckStatus) {
        DebugLog.info(TAG, "reLaunchCorePlayer ==> ");
        super.reLaunchCorePlayer(p, playCheckStatus);
        // The guide flag is cleared so an empty old guide cannot lift a block on the new channel
        // before its answer comes.
        queryPlayBiellSuc = false;
        startPlay = false;
        isReLaunchCorePlayer = true;
        // updateSeekbar reads this flag once to recompute programs for the new stream.
        if (mHAPlayer != null) {
            mHAPlayer.setBackToFront(true);
        }
        // The old number is kept before channel changes, for the channel-change record.
        String curChannelNumber = channel.getChannelNumber();
        List <DrawerTvChannelInfo> tempList = getCurrentChannelList();
        if (null != tempList) {
            // The index is looked up by the playing channel's id. If several entries match, the
            // last one wins; -1 means the list lacks the channel.
            int index = -1;
            for (int i = 0; i < tempList.size(); i++) {
                if (playable.getChannel().getId().equals(tempList.get(i).getChannelId())) {
                    index = i;
                }
            }
            switchPanelIndex = index;
            // The drawer row's channel object is preferred; without a match the playable's channel
            // is used, and with no tab list at all channel is left as it was.
            if (switchPanelIndex >= 0) {
                DrawerTvChannelInfo info = tempList.get(switchPanelIndex);
                channel = info.getChannel();
            } else {
                channel = playable.getChannel();
            }
        }

        // playBill still holds the old program here, but setTitle shows it only when its channel
        // id matches, so the new channel gets the "no info" text.
        refreshTVData();
        upChannelChangeRecord(curChannelNumber, channel.getChannelNumber());
        mPlayerPause = false;
        // Program state is reset so the new channel's guide is read from scratch.
        playBill = null;
        nextPlayBill = null;
        if (playBillList != null) {
            playBillList.clear();
        }
        PlaybillUtil.fetchPlaybillForPlayer(playbillcontroller, channel);
        initTvPlayerDisplayStyle();
        sendRefreshChannelBroadcast(playCheckStatus);
        //切换直播频道，同时移走，点击返回播放时有黑屏，直接暂停暂停图片
        if (playable != null
            && (VideoEnum.TV == playable.getPlayType() || VideoEnum.TSTV == playable.getPlayType())) {
            mSurface.hidePauseImgView();
        }
    }

    /**
     * Only adds logging to the parent seek.
     */
    @Override
    public void seek(int tempTime) {
        super.seek(tempTime);
        DebugLog.info(TAG, "[seek] isSeekState=" + isSeekState);
    }

    /**
     * On each seek-bar update derives the play time; after a relaunch it recomputes programs once,
     * then lets checkPlayBillControl act if the boundary flag is set.
     */
    @Override
    public void updateSeekbar () {
        super.updateSeekbar();
        int offset = videoDuration - currentTime;
        if (mHAPlayer != null && mHAPlayer.isBackToFront()) {
            mHAPlayer.setBackToFront(false);
            long nowTime = NtpTimeService.queryNtpTime();
            long playTime = nowTime - offset;
            changePlayTime(playTime);
        }
        long nowTime = NtpTimeService.queryNtpTime();
        long playTime = nowTime - offset;
        checkPlayBillControl(playTime);
    }

    /**
     * Blacks out, jumps to live, then recomputes programs for the current NTP time; that recompute
     * runs the parental check or lifts the blackout.
     */
    @Override
    public void returnLive() {
        DebugLog.info(TAG, "[returnLive]");
        mHAPlayer.blackOut(true);
        tstvPlayTime = NtpTimeService.queryNtpTime();
        super.returnLive();
        DebugLog.info(TAG, "[returnLive] isSeekState=" + isSeekState);
        // The return-to-live record is sent only when a seek had been flagged.
        if (isSeekState) {
            isSeekState = false;
            upLiveRecord();
        }

        DebugLog.debug(TAG, "seek to playTime == " + DateCalendarUtils.getFormatString("HH:mm:ss", tstvPlayTime));
        changePlayTime(tstvPlayTime);
    }

    /**
     * Sends the login play record with the playable's channel number; skipped without a reporter,
     * playable or channel.
     */
    protected void upLoginRecord() {
        DebugLog.info(TAG, "[upLoginOutRecord]  upReport=" + upReport + "--playable=" + playable
            + "--playable.getChannel()=" + playable.getChannel());
        if (upReport != null && playable != null && playable.getChannel() != null) {
            DebugLog.info(TAG, "[upLoginRecord]  playRecord");
            upReport.playRecord("0", playable.getChannel().getChannelNumber(), "1", null);
        }
    }

    /**
     * Sends the change record only when both the old and new channel numbers are known.
     */
    protected void upChannelChangeRecord(String curChannelNum, String newChannelNum) {
        DebugLog.info(TAG, "[upChannelChangeRecord]  curChannelNum=" + curChannelNum + "---newChannelNum="
            + newChannelNum);
        if (curChannelNum != null && newChannelNum != null) {
            DebugLog.info(TAG, "upChannelChangeRecord--playRecord");
            upReport.playRecord("3", curChannelNum, "1", newChannelNum);
        }
    }

    /**
     * Sends the seek play record with the playable's channel number, under the same guard as the
     * login record.
     */
    protected void upSeekRecord() {
        DebugLog.info(TAG, "[upLoginOutRecord]  upReport=" + upReport + "--playable=" + playable
            + "--playable.getChannel()=" + playable.getChannel());
        if (upReport != null && playable != null && playable.getChannel() != null) {
            DebugLog.info(TAG, "[upSeekRecord]  playRecord");
            upReport.playRecord("2", playable.getChannel().getChannelNumber(), "2", null);
        }
    }

    /**
     * Sends the return-to-live play record under the same guard.
     */
    protected void upLiveRecord() {
        if (upReport != null && playable != null && playable.getChannel() != null) {
            DebugLog.info(TAG, "[upLoginOutRecord]  upReport=" + upReport + "--playable=" + playable
                + "--playable.getChannel()=" + playable.getChannel());
            upReport.playRecord("2", playable.getChannel().getChannelNumber(), "1", null);
        }
    }

    /**
     * Sends the logout play record under the same guard.
     */
    protected void upLoginOutRecord() {
        if (upReport != null && playable != null && playable.getChannel() != null) {
            DebugLog.info(TAG, "[upLoginOutRecord]  upReport=" + upReport + "--playable=" + playable
                + "--playable.getChannel()=" + playable.getChannel());
            upReport.playRecord("1", playable.getChannel().getChannelNumber(), "1", null);
        }
    }

    /**
     * Makes the channel panel clickable and shows the normal buttons; the message is not read.
     */
    public void startPlay (Message msg) {
        mSurface.getChannelPanel().setClickable(true);
        showNormalButtons();
    }

    /**
     * Only hides the spinner; the tab is not marked loaded, so showLoadView can show the spinner
     * again later.
     */
    @Override
    public void onChannelException(int errorId) {
        mSurface.getMiniEpgLoading().setVisibility(View.GONE);
    }

    @Override
    public void onException(int errorId) {

    }

    @Override
    public void onQueryChannelByIdSuccess(Channel queriedChannel) {

    }

    /**
     * Stops the boundary timer and the controllers' tasks, drops the adapter so a pending redraw
     * does nothing, and destroys the record popup.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        DebugLog.info(TAG, "onDestroy>>>>>>>>");
        if (App.getContext().getParentControlCountDownTimer() != null) {
            App.getContext().getParentControlCountDownTimer().cancel();
            App.getContext().setParentControlCountDownTimer(null);
        }
        if (channelController != null) {
            channelController.cancelAllTask();
        }
        if (playbillcontroller != null) {
            playbillcontroller.cancelAllTask();
        }

        if (sliderAdapter != null) {
            sliderAdapter = null;
        }
        if (mRecordPopUP != null) {
            mRecordPopUP.destory();
            mRecordPopUP = null;
        }
    }

    /**
     * Category answers from the channel controller and from the cache callback share one path.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onQueryChannelListByIdSuccess(int counttotal, List<Channel> channelList) {
        queryMoreChannelListSuccess(channelList);
    }

    /**
     * Builds the "more" rows from a category answer and rebinds when that tab shows channels.
     */
    private void queryMoreChannelListSuccess(List<Channel> channelList) {
        hasQueryMoreChannel = true;
        // A null answer becomes an empty list, which later shows the no-data view.
        if (channelList != null) {
            moreChannelList = new ArrayList<Channel>(channelList.size());
            moreChannelList.addAll(channelList);
            DebugLog.info(TAG, "onQueryChannelListByIdSuccess==>size: " + channelList.size());
        } else {
            moreChannelList = new ArrayList<Channel>();
        }
        moreDrawerList = new ArrayList<DrawerTvChannelInfo>();
        // The no-data view is hidden here for a non-empty answer; showNoResult then decides it
        // again from the selected tab.
        if (moreChannelList != null && !moreChannelList.isEmpty()) {
            mSurface.getFavChannelNoData().setVisibility(View.GONE);
            for (int i = 0; i < moreChannelList.size(); i++) {
                Channel channelTemp = moreChannelList.get(i);
                DrawerTvChannelInfo infoTemp = new DrawerTvChannelInfo();
                infoTemp.setChannel(channelTemp);
                infoTemp.setChannelId(channelTemp.getId());
                infoTemp.setChannelName(channelTemp.getName());
                infoTemp.setPicture(channelTemp.getPicture());
                if (channelTemp.getChannelNumber() != null) {
                    infoTemp.setChannelNum(CommonUtil.getInstance().getDisplayChannelNO(channelTemp.getChannelNumber()));
                } else {
                    infoTemp.setChannelNum("");
                }
                moreDrawerList.add(infoTemp);
            }
        }
        showNoResult();
        // Only rebinds while the "more" tab lists channels, not categories.
        if (selectedId == R.id.more_channel_btn && !isShowCategory) {
            mSurface.getMiniEpgLoading().setVisibility(View.GONE);
            setChannelDrawer();
        }

    }

    @Override
    public void onQueryPlayBillContext(Map<String, List<PlayBill>> map) {

    }

    /**
     * TSTV gets the enabled seek-bar style and slider thumb, TV the disabled style and grey thumb;
     * other play types leave both untouched.
     */
    protected void setTVType() {
        if (playable != null) {
            if (playBill == null) {
                DebugLog.error(TAG, "playBill = " + playBill);
            }
            DebugLog.error(TAG, "setTVType = " + playable.getPlayType().name());
            if (VideoEnum.TSTV == playable.getPlayType()) {
                ispltv = true;
                mplayerCtrlBar.setSeekBarBackgroundStyle(SEEKBAR_ENABLED);
                mplayerCtrlBar.getSeekBarTime().setThumb(getResources().getDrawable(R.drawable.bt_slider_player));
            } else if (VideoEnum.TV == playable.getPlayType()) {
                ispltv = false;
                mplayerCtrlBar.setSeekBarBackgroundStyle(SEEKBAR_DISABLED);
                mplayerCtrlBar.getSeekBarTime().setThumb(getResources().getDrawable(R.drawable.play_ic_handle_gray));

            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void queryLockChannelsSucceed(List<Channel> listChannel) {
        lockChannelList = new ArrayList<Channel>();
        //setting those channel has locked
        lockChannelList.addAll(listChannel);
        if (sliderAdapter != null) {
            sliderAdapter.setLockChannelList(lockChannelList);
            sliderAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onAddLockSuccess() {

    }

    @Override
    public void onAddLockFailed(ErrorStringNode errorNode) {

    }

    @Override
    public void onCheckLockSuccess(boolean islock) {

    }

    @Override
    public void onDeleteLockSuccess() {

    }

    @Override
    public void onDeleteLockFailed(ErrorStringNode errorNode) {

    }

    @Override
    public void onCheckPasswordSuccess() {

    }

    @SuppressWarnings("unchecked")
    @Override
    public void onQueryFavoriteSuccess(List<Channel> channelList) {
        hasQueryFavChannel = true;
        favoriteChannelList = new ArrayList<Channel>();
        // On a null answer no rows are built, so favChannelDrawerList keeps its old value; only
        // the spinner and no-data view are updated.
        if (channelList != null) {
            favoriteChannelList.addAll(channelList);
            if (sliderAdapter != null) {
                sliderAdapter.setFavoriteChannelList(favoriteChannelList);
                sliderAdapter.notifyDataSetChanged();
            }
            favChannelDrawerList = new ArrayList<DrawerTvChannelInfo>();
            if (favoriteChannelList != null && !favoriteChannelList.isEmpty()) {
                mSurface.getFavChannelNoData().setVisibility(View.GONE);
                for (int i = 0; i < favoriteChannelList.size(); i++) {
                    Channel channelTemp = favoriteChannelList.get(i);
                    DrawerTvChannelInfo infoTemp = new DrawerTvChannelInfo();
                    infoTemp.setChannel(channelTemp);
                    infoTemp.setChannelId(channelTemp.getId());
                    infoTemp.setChannelName(channelTemp.getName());
                    infoTemp.setPicture(channelTemp.getPicture());
                    if (channelTemp.getChannelNumber() != null) {
                        infoTemp.setChannelNum(CommonUtil.getInstance().getDisplayChannelNO(
                            channelTemp.getChannelNumber()));
                    } else {
                        infoTemp.setChannelNum("");
                    }
                    favChannelDrawerList.add(infoTemp);
                }
            }
            showNoResult();
            if (selectedId == R.id.fav_channel_btn) {
                mSurface.getMiniEpgLoading().setVisibility(View.GONE);
                setChannelDrawer();
            }

        } else {
            mSurface.getMiniEpgLoading().setVisibility(View.GONE);
            showNoResult();
        }

    }

    @Override
    public void onCheckFavoriteSuccess(boolean isFavorite) {

    }

    @Override
    public void onAddFavoriteSuccess() {
    }

    @Override
    public void onAddFavoriteFailed(ErrorStringNode errorNode) {

    }

    @Override
    public void onDeleteFavoriteSuccess() {

    }

    @Override
    public void onDeleteFavoriteFailed(ErrorStringNode errorNode) {

    }

    @Override
    public void onFavoriteException(int errorId) {

    }

    /**
     * Switches tabs, saves the matching category to the App and updates the spinner and no-data
     * view; each click restarts the auto-hide timer.
     */
    @Override
    public void onClick(View view) {
        startTimer();
        switch (view.getId()) {
            case R.id.all_channel_btn:
                selectedId = view.getId();
                mSurface.getAllChannelBtn().setSelected(true);
                mSurface.getFavChannelBtn().setSelected(false);
                mSurface.getMoreChannelBtn().setSelected(false);
                // A category is made from the all-channels string for both id and name, so
                // setListener picks this tab when it reopens.
                selectedCategory = new Category();
                selectedCategory.setCategoryId(getString(R.string.live_all_channels));
                selectedCategory.setName(getString(R.string.live_all_channels));

                mSurface.getFavChannelNoData().setVisibility(View.GONE);
                setChannelDrawer();
                break;

            case R.id.fav_channel_btn:
                selectedId = view.getId();
                mSurface.getAllChannelBtn().setSelected(false);
                mSurface.getFavChannelBtn().setSelected(true);
                mSurface.getMoreChannelBtn().setSelected(false);
                selectedCategory = new Category();
                selectedCategory.setCategoryId(getString(R.string.live_Favorites));
                selectedCategory.setName(getString(R.string.live_Favorites));
                setChannelDrawer();
                break;

            case R.id.more_channel_btn:
                // May be null when no category was chosen yet, in which case the App's saved
                // category is left as it was.
                selectedCategory = tempCategory;
                mSurface.getAllChannelBtn().setSelected(false);
                mSurface.getFavChannelBtn().setSelected(false);
                mSurface.getMoreChannelBtn().setSelected(true);
                // A repeated tap on "more" toggles between the category list and the last chosen
                // category's channels; coming from another tab shows whichever of the two was last
                // active.
                if (selectedId == R.id.more_channel_btn) {
                    selectedId = view.getId();
                    if (isShowCategory) {
                        isShowCategory = false;
                        if (tempCategory != null) {
                            mSurface.getMoreChannelTextview().setText(tempCategory.getName());
                        }
                        setChannelDrawer();

                    } else {
                        isShowCategory = true;
                        mSurface.getMoreChannelTextview().setText(getString(R.string.phone_recommended_more));
                        setCategoryAdapter();
                    }

                } else {
                    selectedId = view.getId();
                    if (isShowCategory) {
                        mSurface.getMoreChannelTextview().setText(getString(R.string.phone_recommended_more));
                        setCategoryAdapter();
                    } else {
                        if (tempCategory != null) {
                            mSurface.getMoreChannelTextview().setText(tempCategory.getName());
                        }
                        setChannelDrawer();
                    }
                }
            // The "more" case continues into default, which only breaks.
            default:
                break;
        }
        if (selectedCategory != null) {
            App.getContext().setSelectCategory(selectedCategory);
        }

        showNoResult();
        showLoadView();

    }

    /**
     * Returns the selected tab's row list, which is null until that tab's query has answered.
     */
    private List<DrawerTvChannelInfo> getCurrentChannelList() {
        List<DrawerTvChannelInfo> currentList = null;
        if (selectedId == R.id.all_channel_btn) {
            currentList = channelDrawerList;
        } else if (selectedId == R.id.fav_channel_btn) {
            currentList = favChannelDrawerList;
        } else {
            currentList = moreDrawerList;
        }
        return currentList;
    }

    @Override
    protected void showPlayerUI () {
        // Refreshes the current program from the play time before the parent shows the controls.
        setCurrentPlayBill(NtpTimeService.queryNtpTime() - (videoDuration - currentTime));
        super.showPlayerUI();
    }

    /**
     * Returns the program covering the play time and, when it differs from playBill, makes it the
     * shown program.
     */
    public PlayBill setCurrentPlayBill(long currentPlayTime) {
        PlayBill tempBill = null;
        if (playBillList != null) {
            for (PlayBill playbill : playBillList) {
                long startTime = playbill.getStartTimeAsCalendar().getTime().getTime();
                long endTime = playbill.getEndTimeAsCalendar().getTime().getTime();

                DebugLog.debug(TAG, "[setCurrentPlayBill] startTime=" + startTime + "endTime" + endTime
                    + "currentPlayTime" + currentPlayTime);
                // Both ends count, so at an instant where one program ends and the next starts
                // both match and the one later in the list wins, for example B over A at 11:00 for
                // A 10:00–11:00 and B 11:00–12:00.
                if (currentPlayTime >= startTime && currentPlayTime <= endTime) {
                    DebugLog.debug(TAG, "[setCurrentPlayBill] startTime=" + startTime + "endTime" + endTime
                        + "currentPlayTime" + currentPlayTime + "true");

                    tempBill = playbill;
                }

            }

            if (playBill == null) {
                DebugLog.debug(TAG, "playBill==null");
            } else {
                DebugLog.debug(TAG, "playBillId==" + playBill.getId());
            }
            if (tempBill == null) {
                DebugLog.debug(TAG, "tempBill==null");
            } else {
                DebugLog.debug(TAG, "tempBillId==" + tempBill.getId());
            }
            // The title and slideshow are redone only when the covering program changed: appeared,
            // disappeared or has another id.
            if (getBoolean(playBill, tempBill)) {
                playBill = tempBill;

                setRadioChannelSlideShow();
                setTitle();

            }
        }
        // The player gets the found program even when it is null.
        if (mHAPlayer != null) {
            mHAPlayer.setCurrentPlayBill(tempBill);
        }
        return tempBill;
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        setRadioChannelSlideShow();
    }

    private void setRadioChannelSlideShow() {
        // Audio channels show a slideshow for the channel and program; other channels hide it and
        // stop sliding.
        if (channel != null && channel.getChannelContentType() == ContentType.AUDIO_CHANNEL) {
            radioChannelSlideShow.setVisibility(View.VISIBLE);
            radioChannelSlideShow.setData(channel, playBill);
        } else {
            radioChannelSlideShow.setVisibility(View.GONE);
            radioChannelSlideShow.stopSliding();
        }
    }

    /**
     * Uses NTP now, not the play time, so while time-shifted the record popup gets the live
     * program; the first match in list order is returned.
     */
    private PlayBill getRecordPlayBill() {
        long startTime;
        long endTime;
        if (playBillList != null) {
            for (PlayBill playbill : playBillList) {
                startTime = playbill.getStartTimeAsCalendar().getTime().getTime();
                endTime = playbill.getEndTimeAsCalendar().getTime().getTime();
                long currentTime = NtpTimeService.queryNtpTime();
                DebugLog.debug(TAG, "startTime=" + startTime + "endTime" + endTime + "currentPlayTime" + currentTime);
                if (currentTime >= startTime && currentTime <= endTime) {
                    DebugLog.debug(TAG, "startTime=" + startTime + "endTime" + endTime + "currentPlayTime" + currentTime
                        + "true");

                    return playbill;
                }

            }

        }
        return null;

    }

    /**
     * && binds tighter than ||, so this is true for different ids, a new program where there was
     * none, or no program where there was one; the only call passes the playBill field, so all
     * three terms compare the same program.
     */
    private boolean getBoolean(PlayBill bill, PlayBill tempBill) {
        return tempBill != null && bill != null && !tempBill.getId().equals(bill.getId())
            || playBill == null && tempBill != null || playBill != null && tempBill == null;

    }

    /**
     * Returns the first program in list order that starts strictly after the play time: at 11:00
     * with A 10–11, B 11–12 and C 12–13 it picks C.
     */
    public PlayBill setNextPlayBill(long currentPlayTime) {
        if (playBillList != null) {
            for (PlayBill playbill : playBillList) {
                long startTime = playbill.getStartTimeAsCalendar().getTime().getTime();
                long endTime = playbill.getEndTimeAsCalendar().getTime().getTime();

                DebugLog.debug(TAG, "[setNextPlayBill] startTime=" + startTime + "endTime" + endTime + "currentPlayTime" + currentPlayTime);
                if (startTime > currentPlayTime) {
                    DebugLog.debug(TAG, "[setNextPlayBill] startTime=" + startTime + "endTime" + endTime
                        + "currentPlayTime" + currentPlayTime + "true");

                    nextPlayBill = playbill;
                    return nextPlayBill;
                }

            }
        }

        return null;

    }

    /**
     * Lets RecordUtil decide whether recording is offered for the channel, wires the record button
     * to the popup and keeps one popup while recording is offered.
     */
    protected void recordIcon(final Channel channel) {
        boolean isRecord = RecordUtil.showRecordIcon(channel, mplayerCtrlBar.getMediaRecordControlLayout(),
            new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opening the popup pins the controls open and hides the audio, bit-rate and
                // volume bars.
                if (mRecordPopUP != null) {
                    PlayBill tvPlaybill = getRecordPlayBill();
                    mRecordPopUP.setInfo(channel, tvPlaybill);
                    mRecordPopUP.showAsPullUp(v);
                    setCancelAutoDismiss(true);
                    mplayerCtrlBar.getRadioAudioLayout().setVisibility(View.GONE);
                    mplayerCtrlBar.getRadioBitRateLayout().setVisibility(View.GONE);
                    mplayerCtrlBar.getVoiceCtrlBar().setVisibility(View.GONE);
                }
            }
        });
        mplayerCtrlBar.getRlRecordControl().setVisibility(View.VISIBLE);
        if (isRecord) {
            // The popup is made once and reused; dismissing it restores auto-hide and restarts the
            // timer.
            if (null == mRecordPopUP) {
                mRecordPopUP =
                    new RecordPopUP(this, new RecordPopUP.IRecodeCallback() {

                        @Override
                        public void setRecoedRunTime(String time) {
                            mplayerCtrlBar.getTvRecordTime().setText(time);
                        }
                    }, mplayerCtrlBar.getMediaRecordControl());
                mRecordPopUP.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss () {
                        setCancelAutoDismiss(false);
                        startTimer();
                    }
                });

            }
            PlayBill tvPlaybill = getRecordPlayBill();
            mRecordPopUP.setInfo(channel, tvPlaybill);
            mRecordPopUP.showRecords();
        } else {
            if (null != mRecordPopUP) {
                mRecordPopUP.destory();
                mRecordPopUP = null;
            }
        }
    }

    @Override
    public void getAllProfile(List<MultiProfile> profileList) {
    }

    @Override
    public void getAllSubscriber(List<VivacomSubscriber> subscriberList) {
    }

    @Override
    public void onQueryPlaybillListSuccess(List<PlayBill> playbillList, PlayBillTime playBillTime, String beginTime,
        String channelId) {

    }

    /**
     * Catch-up and subscribed channel lists come back through the same path as category queries.
     */
    private CacheCallbackInterface cacheCallbackInterface = new CacheCallbackInterface() {

        @Override
        public void onChannelException(int errorCode) {
            mSurface.getMiniEpgLoading().setVisibility(View.GONE);
        }

        @Override
        public void cacheSuccess(List<Channel> channels) {
            queryMoreChannelListSuccess(channels);

        }
    };

    /**
     * Record popup shared by recordIcon, its click listener and onDestroy.
     */
    RecordPopUP mRecordPopUP = null;

    /**
     * 显示没有节目单界面
     */
    private void showNoResult() {
        // One no-data view serves favorites and "more"; it shows only after the tab's query
        // answered empty, so it does not flash while loading.
        if (selectedId == R.id.fav_channel_btn && (favoriteChannelList == null || favoriteChannelList.isEmpty())
            && hasQueryFavChannel) {
            mSurface.getFavChannelNoData().setVisibility(View.VISIBLE);
        } else if (selectedId == R.id.more_channel_btn && !isShowCategory
            && (moreChannelList == null || moreChannelList.isEmpty()) && hasQueryMoreChannel) {
            mSurface.getFavChannelNoData().setVisibility(View.VISIBLE);
        } else {
            mSurface.getFavChannelNoData().setVisibility(View.GONE);
        }
    }

    /**
     * Shows the spinner while the selected tab's data is still pending; the category list never
     * waits.
     */
    private void showLoadView() {
        if (selectedId == R.id.fav_channel_btn) {
            if (hasQueryFavChannel) {
                mSurface.getMiniEpgLoading().setVisibility(View.GONE);
            } else {
                mSurface.getMiniEpgLoading().setVisibility(View.VISIBLE);
            }
        }
        if (selectedId == R.id.all_channel_btn) {
            if (hasQueryAllChannel) {
                mSurface.getMiniEpgLoading().setVisibility(View.GONE);
            } else {
                mSurface.getMiniEpgLoading().setVisibility(View.VISIBLE);
            }
        }
        if (selectedId == R.id.more_channel_btn) {
            if (isShowCategory) {
                mSurface.getMiniEpgLoading().setVisibility(View.GONE);
            } else if (hasQueryMoreChannel && !isShowCategory) {
                mSurface.getMiniEpgLoading().setVisibility(View.GONE);

            } else {
                mSurface.getMiniEpgLoading().setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * 父母控制
     */
    ViewHandler parentControlHandler = new ViewHandler() {
        // A message with what 7000 lifts the block; other messages are ignored.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 7000: {
                    tvResumeBlackOut();
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onCheckPasswordFailed(ErrorStringNode node) {
        //判断为节目锁且密码不正确锁屏界面需要显示
        if (mHAPlayer.isBlock()) {
            mSurface.getTvBlockLayout().setVisibility(View.VISIBLE);
        }

    }

    //父母控制，查询父母控制
    public void doCheckPasswordTVTask(PlayBill playbill) {
        // Runs a parental-control password check for the given program and reports through
        // parentControlHandler.
        DebugLog.info(TAG, "TvPlayerActivity->doCheckPasswordTVTask()");
        CheckPasswordTask checkPasswordTask =
            new CheckPasswordTask(this, parentControlHandler, CheckPasswordTask.TaskType.PARENT_CONTROL, true);
        checkPasswordTask.doCheckPassword(playbill);
    }

    /**
     * 拉起鉴权错误码黑屏
     */
    protected void tvblackOut() {
        // Blacks out the picture, marks the player blocked and shows the lock layout; the block
        // flag is read later by changePlayTime and the password-failure callbacks.
        DebugLog.info(TAG, "[tvblackOut]");
        mHAPlayer.blackOut(true);
        mHAPlayer.setBlock(true);
        mSurface.getTvBlockLayout().setVisibility(View.VISIBLE);
        endBuffering();
    }

    /**
     * Reverses tvblackOut and ends buffering; a paused player shows its pause image again.
     */
    protected void tvResumeBlackOut() {
        unBlackOut();
        mHAPlayer.setBlock(false);
        mSurface.getTvBlockLayout().setVisibility(View.GONE);
        //查询节目单鉴权成功时如果正好处于暂停一直，恢复节目显示暂停图片
        if (mPlayerPause) {
            mSurface.showPauseImgView();
        }
        endBuffering();
    }

    /**
     * 查询父母控制成功,先隐藏父母控制锁屏提示，恢复之前的黑屏状态
     */
    @Override
    public void onCheckPasswordSuccss() {
        // On a correct PIN the block is lifted and the PIN session timer started again from the
        // App's session value in minutes.
        tvResumeBlackOut();
        PinSessionCountDownTimer countDownTimer = App.getContext().getPinSessionCountDownTimer();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            App.getContext().setPinSessionCountDownTimer(null);
        }
        String pinSession = App.getContext().getPinSession();
        DebugLog.debug("CheckPasswordTask", "pinSession:" + pinSession);
        if (!TextUtils.isEmpty(pinSession)) {
            DebugLog.debug("CheckPasswordTask", "cutDownTime start:" + System.currentTimeMillis());
            // "30" gives 30 * 60 * 1000 = 1,800,000 ms; "0" starts no timer and requires the PIN
            // again; a non-numeric value makes parseInt throw.
            int perTime =
                Integer.parseInt(pinSession);
            if (perTime != 0) {
                App.getContext().setPinSessionCountDownTimer(
                    new PinSessionCountDownTimer(perTime * 60 * 1000L, 1000));

                App.getContext().getPinSessionCountDownTimer().start();
            } else {
                App.getContext().setNeedInputPinCode(true);
            }
        }

    }

    @Override
    public void onCheckPasswordFailed() {
        //判断为节目锁且密码不正确锁屏界面需要显示
        if (mHAPlayer.isBlock()) {
            mSurface.getTvBlockLayout().setVisibility(View.VISIBLE);
        }

    }

    protected void checkPlayBillControl(long playTime) {
        // Acts only when the App's boundary flag is set, and clears it first so each raised flag
        // leads to one recompute and one check.
        if (App.getContext().isNextPlayBill()) {
            App.getContext().setNextPlayBill(false);
            currentPlayBill = setCurrentPlayBill(playTime);
            setNextPlayBill(playTime);
            startNextPlayBillTimer(playTime, nextPlayBill);
            checkPlayBillControl();
        }
    }

    /**
     * Recomputes the current and next programs for a new play time, then rearms the boundary timer
     * and rechecks or lifts the blackout.
     */
    protected void changePlayTime(long playTime) {
        DebugLog.info(TAG, "[changePlayTime]");
        PlayBill bill = currentPlayBill;
        currentPlayBill = setCurrentPlayBill(playTime);
        setNextPlayBill(playTime);
        if (bill != null && currentPlayBill != null) {
            // With the same program the timer is rearmed, and the parental check runs only on a
            // return from the background; otherwise the blackout is lifted unless the player is
            // blocked.
            if (bill.getId().equals(currentPlayBill.getId())) {
                startNextPlayBillTimer(playTime, nextPlayBill);
                if (isNeedCheckControl) {
                    checkPlayBillControl();
                    isNeedCheckControl = false;
                } else {
                    if (!mHAPlayer.isBlock()) {
                        DebugLog.info(TAG, "[changePlayTime]");
                        mHAPlayer.blackOut(false);
                    }
                }

            } else {
                // A changed or unknown program always gets a parental check before the timer is
                // armed.
                checkPlayBillControl();
                startNextPlayBillTimer(playTime, nextPlayBill);
            }
        } else {
            checkPlayBillControl();
            startNextPlayBillTimer(playTime, nextPlayBill);
        }
    }

    /**
     * Counts to the end of the current program, or to the start of the next when no program covers
     * the play time; with neither no timer runs. An end of 12:00:00 and a play time of 11:45:00
     * give 900,000 ms.
     */
    private void startNextPlayBillTimer(long playTime, PlayBill nextPlayBill) {
        CheckParentControlCountDownTimer countDownTimer = App.getContext().getParentControlCountDownTimer();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            App.getContext().setParentControlCountDownTimer(null);
        }
        if (currentPlayBill != null) {
            DebugLog.debug(TAG,
                "==== currentPlayBill name = " + currentPlayBill.getName() + "currentPlayBill starttime = "
                    + currentPlayBill.getStartTime());
            App.getContext().setParentControlCountDownTimer(
                new CheckParentControlCountDownTimer(currentPlayBill.getEndTimeAsCalendar().getTime().getTime()
                    - playTime, 1000));
            App.getContext().getParentControlCountDownTimer().start();
        } else {
            if (nextPlayBill != null) {
                DebugLog.debug(TAG, "==== nextPlayBill name = " + nextPlayBill.getName() + "nextPlayBill starttime = "
                    + nextPlayBill.getStartTime());
                App.getContext().setParentControlCountDownTimer(
                    new CheckParentControlCountDownTimer(nextPlayBill.getStartTimeAsCalendar().getTime().getTime()
                        - playTime, 1000));
                App.getContext().getParentControlCountDownTimer().start();
            }
        }

    }

    /**
     * 检查父母控制
     */
    private void checkPlayBillControl() {
        // Unlike the guide callback, this check ignores whether a password was entered for this
        // play.
        ParentController parentController = new ParentController();
        if (!parentController.parentControlPlayBill(currentPlayBill) && App.getContext().isNeedInputPinCode()) {
            DebugLog.debug(TAG, "tsTvPlayerActivity seek:" + "tvblackOut");
            tvblackOut();
        } else {
            DebugLog.debug(TAG, "tsTvPlayerActivity seek:" + "tvResumeBlackOut");
            tvResumeBlackOut();
        }
        // Once the guide has answered empty there is no program to check, so any block is lifted.
        if (playBillList.isEmpty() && queryPlayBiellSuc) {
            //没有节目信息
            tvResumeBlackOut();
        }
    }

    private void unBlackOut() {
        DebugLog.debug(TAG, "[unBlackOut] ");
        // Turns off the blackout without touching the block flag or lock layout.
        if (mHAPlayer != null) {
            mHAPlayer.blackOut(false);
        }
    }
}

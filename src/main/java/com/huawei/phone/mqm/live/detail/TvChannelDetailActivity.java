/*
 * Shows one channel's detail screen: a small inline player, a row of date tabs paging through
 * program-list fragments, and favorite and lock toggles. Player events reach the activity through
 * a message handler. Once playback is prepared, live mode runs a once-a-second timer that maps the
 * playback position to a program and blacks out the picture when parental control requires a PIN.
 * Catch-up mode instead drives a seek bar from a scheduled executor. onCreate must run init before
 * initDates and initDates before initPlayBillView, because each step reads fields the one before
 * it sets, such as dateCount and mDatelist.
 */
package com.huawei.phone.mqm.live.detail;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.os.Parcelable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.controller.base.SettingLanguageUtil;
import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.controller.right.authorization.AuthorizationCallbackInterface;
import com.huawei.ott.controller.right.parentcontrol.ParentController;
import com.huawei.ott.controller.tv.PlayBillTime;
import com.huawei.ott.controller.tv.PlaybillCallbackInterface;
import com.huawei.ott.controller.tv.PlaybillController;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.Product;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseActivity;
import com.huawei.phone.base.ViewHandler;
import com.huawei.phone.mqm.App;
import com.huawei.phone.mqm.commom.ChannelLockControl;
import com.huawei.phone.mqm.commom.PINDialog;
import com.huawei.phone.mqm.commom.RadioChannelSlideShow;
import com.huawei.phone.mqm.live.TvDateAdapter;
import com.huawei.phone.mqm.live.boxing.ChannelBoxing;
import com.huawei.phone.mqm.live.controllers.TvCallBacks;
import com.huawei.phone.mqm.player.MainPlayer;
import com.huawei.phone.mqm.player.PlayCheckStatus;
import com.huawei.phone.mqm.player.activity.TstvPlayerActivity;
import com.huawei.phone.mqm.player.activity.TvodPlayerActivity;
import com.huawei.phone.mqm.player.bean.Playable;
import com.huawei.phone.mqm.player.core.PlayerCore;
import com.huawei.phone.mqm.player.view.HProgressSeekBar;
import com.huawei.phone.mqm.right.activity.ParentControlDialog;
import com.huawei.phone.mqm.right.subtask.CheckPasswordTaskCallback;
import com.huawei.phone.mqm.right.util.PinSessionCountDownTimer;
import com.huawei.phone.mqm.utils.CustomViewPager;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.huawei.phone.mqm.utils.GuideConstant;
import com.huawei.phone.mqm.utils.PlaybillUtil;
import com.cylara.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import roboguice.inject.InjectView;

/**
 * Acts as the listener for its own buttons, for the favorite and lock services, for the
 * program-list pages and for the playbill controller, so most of these callbacks land back on this
 * one object.
 */
public class TvChannelDetailActivity extends BaseActivity implements View.OnClickListener,
        TvCallBacks.FavoriteCallBack, TvCallBacks.LockCallback, AuthorizationCallbackInterface,
        TVChannelPageAdapter.ITVChannelInterface,
        CheckPasswordTaskCallback, PlaybillCallbackInterface {
    private static final String TAG = "TvChannelDetailActivity";
    public static final String RECEIVER_REFRESH_CHANNEL = "com.huawei.phone.mqm.REFRESH_CHANNEL";
    public static final String EXTRA_NAME = "Channel";
    public static final String EXTRA_CHECK_STATUS = "CheckStatus";
    public static final String IS_FROM_SEARCH = "is_from_search";
    public static final String PLAY_BILL = "play_bill";

    // Index of today's date tab
    private static int POSITION_IN_MIDDLE = 7;

    /**
     * Set when the full-screen player is launched and cleared in onResume, so that coming back
     * from full screen does not force a new parental-control check.
     */
    private boolean gotoFullScreen = false;
    /**
     * Read by the timer tick: when it is true and the current program has not changed, the PIN
     * flag is reset and control is checked again, so a PIN entered before the screen was stopped
     * does not carry over.
     */
    private boolean isNeedCheckControl = false;
    /**
     * Set in onStop and consumed by the next onResume to decide whether isNeedCheckControl must be
     * raised.
     */
    private boolean isOnStoped = false;
    /**
     * True once a catch-up stream is within 900 of its end or has completed; playPause then seeks
     * back to 0 instead of toggling.
     */
    private boolean isComplete;

    /**
     * Comes from the launching intent and can be replaced in backToSmall when the app-wide current
     * channel has changed; onResume compares the two by id.
     */
    private Channel channel;

    // 播放器
    private PlayerCore mHAPlayer;

    /**
     * Stays null until onQueryPlaybillListSuccess copies the fetched list; the timer ignores ticks
     * until then.
     */
    private List<PlayBill> playBillList;
    /**
     * The program the timer last matched to the live position; a change in its id is what triggers
     * a new parental-control check.
     */
    private PlayBill currentBill;
    /**
     * NTP time taken when live play starts or resumes; checkPlayBillControl compares currentBill
     * against this snapshot, not against the time of the tick.
     */
    private long currentNtpTime;
    /**
     * Only when this is true does onResume look for the date tab of searchPlaybill.
     */
    private boolean isFromSearch = false;
    private PlayBill searchPlaybill;
    /**
     * Login occasion from the session; the value "1" makes isOpenOccasion true and turns the
     * favorite and lock buttons into a prompt dialog.
     */
    private String occasion;

    // 底部节目单View
    private TVChannelPageAdapter mChannelPage;

    /**
     * Becomes true in onPrepared and false on handler messages 1 and 500; full screen, the timer
     * restart in onResume and the early returns of the two play callbacks all depend on it.
     */
    private boolean isCanPlay = false;
    // 是否黑屏
    private boolean isBlock = true;

    /**
     * True for live play started by smallPlay, false for catch-up play started by smallTvodPlay;
     * it selects the timer or the seek-bar path and the target of full screen.
     */
    private boolean isNowPlayBill = true;
    /**
     * Created lazily in startSeekProgressMonitor and shut down only in onDestroy, so one thread
     * serves every catch-up program.
     */
    private ScheduledExecutorService mExecutorService;
    private ScheduledFuture<?> mScheduledSeekProgress;
    /**
     * Last seek-bar value dragged by the user, applied through seekTo when the drag ends.
     */
    private int timeProgress = 0;
    private PlaybillController playbillcontroller;
    private TvDateAdapter mTvDateAdapter;
    /**
     * Fifteen day timestamps, from seven days before today to seven days after, filled once by
     * initDates and shared with both the date adapter and the page adapter.
     */
    private List<Long> mDatelist;

    /**
     * The pager holding one program-list page per date; its current item is kept in step with
     * mCurrentPosition.
     */
    @InjectView(R.id.vp_detail)
    private CustomViewPager vpDetail;

    @InjectView(R.id.tab_layout)
    private TabLayout dateTabLayout;
    /**
     * 15 when the channel supports catch-up and 8 otherwise; initDates and backToSmall turn it
     * into the adapter's TVOD flag.
     */
    private int dateCount = 15;

    /**
     * Never assigned here, so it keeps its default of 0, and onResume then compares the search
     * program's end time.
     */
    private int selectPosition;
    /**
     * Index of the date page to show, starting at 7 for today; it changes on swipes and through
     * the search lookup in onResume.
     */
    private int mCurrentPosition = 7;

    /**
     * Tick interval, in milliseconds, of the playback control timer.
     */
    private int timerOffset = 1000;// 1s
    /**
     * Remembers the catch-up program now playing, so that tapping the same program again is
     * ignored while it can play.
     */
    private PlayBill currentTvodBill = null;

    @InjectView(R.id.pb_loading)
    private ProgressBar progressBar;

    @InjectView(R.id.small_player_surfaceview)
    private SmallVideoView smallVideoView;

    @InjectView(R.id.live_channel_detail_favour_layout)
    private FrameLayout favourImageLayout;

    @InjectView(R.id.live_channel_detail_favour)
    private ImageView favourImage;

    // 锁台
    @InjectView(R.id.live_channel_detail_lock_layout)
    private FrameLayout lockImageLayout;

    @InjectView(R.id.live_channel_detail_lock)
    private ImageView lockImage;

    // 隐私管理
    @InjectView(R.id.btn_block)
    private Button btnBlock;

    // 全屏
    @InjectView(R.id.small_player_fullscreenbtn_layout)
    private FrameLayout fullScreenBtnLayout;

    @InjectView(R.id.small_player_fullscreenbtn)
    private ImageView fullScreenBtn;

    // 进度条
    @InjectView(R.id.small_player_seekbar)
    private HProgressSeekBar playerProgressBar;

    // 顶部标题栏
    @InjectView(R.id.top_title)
    private TextView topTitle;

    @InjectView(R.id.play_top_backBtn)
    private FrameLayout topBack;

    // 播放暂停按钮
    @InjectView(R.id.small_player_playbtn_layout)
    private FrameLayout playBtnLayout;

    @InjectView(R.id.small_player_playbtn)
    private ImageView playBtn;

    // 隐私管理layout
    @InjectView(R.id.small_player_block)
    private RelativeLayout rlBlock;

    /**
     * Countdown used only as an endless repeating ticker: its length is Integer.MAX_VALUE
     * milliseconds and it ticks every timerOffset.
     */
    private CountDownTimer playBillControlTimer;
    /**
     * Set when onStop released the surface, so onRestart knows the surface must be rebuilt.
     */
    private boolean stopSur;
    /**
     * Gate for the timer: ticks do nothing until a playbill list has arrived, and the flag is
     * reset whenever a new fetch is started.
     */
    private boolean isQueryCurrentPlaybillList;// 是否请求过节目单

    @InjectView(R.id.radio_channel_slide_show)
    private RadioChannelSlideShow radioChannelSlideShow;  // 电台频道轮播

    /**
     * Receives the player status messages from smallVideoView; each case only updates UI state or
     * fields, on the main thread.
     */
    private ViewHandler handler = new ViewHandler() {
        @Override
        public void handleMessage(Message msg) {
            // The codes are those the small video view sends: 0 prepared, 1 and 500 unplayable, 3
            // completed, 4 play state in msg.obj, 5 player ready, 6 refresh the button.
            int what = msg.what;
            DebugLog.info(TAG, "[handleMessage] what = " + what);
            switch (what) {
                case 0:
                    onPrepared();
                    break;
                case 1:
                case 500:
                    isCanPlay = false;
                    //全屏,播放按钮置灰,不可点击
                    setPlayButtonEnable(false);
                    setFullScreenEnable(false);
                    break;
                case 3:
                    isComplete = true;
                    playBtn.setBackgroundResource(R.drawable.vod_play_play);
                    break;
                case 4:
                    onPlay(msg);
                    break;
                case 5:
                    // This is the only place mHAPlayer is assigned, so the methods that use the
                    // player depend on this message having arrived first.
                    mHAPlayer = PlayerCore.getInstance();
                    break;
                case 6:
                    // Passes the overlay's visibility as the block state, so the play button stays
                    // grey while the parental-control overlay is shown.
                    updatePlayButtonImageOnPlay(rlBlock.getVisibility() == View.VISIBLE);
                    break;
                default:

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with MainPlayer's list of small-player activities; onDestroy removes the entry
        // again.
        setContentView(R.layout.live_channel_detail);
        MainPlayer.samllVideoPlayActivitys.add(this);

        // The order of the calls below matters: init reads the intent and sets dateCount,
        // initDates builds mDatelist and the date adapter from it, and initPlayBillView needs both
        // of these.
        isQueryCurrentPlaybillList = false;
        playbillcontroller = new PlaybillController(this, this);
        initView();
        init();
        initDates();
        initPlayBillView();
        populateChannelInfo();
        setGuideMessage(GuideConstant.HELP_REMIND, 1000L);
        // Starts live play at once; the timer only begins after the prepared message reaches
        // onPrepared.
        smallPlay();
        setUnlocked();
        // Index 7 is today in the fifteen-entry date list, so the screen opens on today's
        // programs.
        vpDetail.setCurrentItem(POSITION_IN_MIDDLE);
        vpDetail.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The swipe limit is updated during scrolling rather than on selection, so a
                // non-TVOD channel is held back before it reaches a past date.
                selectDate(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * Binds the page adapter and mirrors its pages as tabs, giving each tab a custom view whose
     * divider is hidden on the first tab.
     */
    private void setViewPagerAdapter() {

        vpDetail.setAdapter(mChannelPage);
        dateTabLayout.setupWithViewPager(vpDetail);

        for (int i = 0; i < dateTabLayout.getTabCount(); i++) {

            TabLayout.Tab tab = dateTabLayout.getTabAt(i);
            RelativeLayout linearLayout = (RelativeLayout) LayoutInflater.from(this).inflate(
                    R.layout.live_detail_date_grid_item, dateTabLayout, false);

            TextView tabTextView = (TextView) linearLayout.findViewById(R.id.tv_genre_item);
            tabTextView.setText(tab.getText());

            ImageView ivLine = (ImageView) linearLayout.findViewById(R.id.iv_line);
            ivLine.setVisibility(i == 0 ? View.INVISIBLE : View.VISIBLE);

            tab.setCustomView(linearLayout);

            // Block touches on past-date tabs when the channel has no TVOD
            LinearLayout tabStrip = (LinearLayout) dateTabLayout.getChildAt(0);
            for (int j = 0; j < POSITION_IN_MIDDLE; j++) {
                if (!mTvDateAdapter.getIstTvod()) {
                    tabStrip.getChildAt(j).setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return true;
                        }
                    });
                }
            }
            // Greys out the text of the same seven past-date tabs so that they look disabled.
            if (!mTvDateAdapter.getIstTvod() && i < POSITION_IN_MIDDLE) {
                tabTextView.setTextColor(getResources().getColor(
                        R.color.tv_channel_date_unclickable));
            }
        }
    }

    /**
     * Restarts the once-a-second control loop; stopTimer first cancels any running instance, so
     * calling this twice never leaves two timers ticking.
     */
    private void startTimer() {

        stopTimer();
        playBillControlTimer = new CountDownTimer(Integer.MAX_VALUE, timerOffset) {
            @Override
            public void onTick(long millisUntilFinished) {
                DebugLog.debug(TAG, "[onTick]");
                if (mHAPlayer != null && playBillList != null && isQueryCurrentPlaybillList) {
                    if (!playBillList.isEmpty()) {
                        DebugLog.debug(TAG, "[onTick] playBillList.size() = " + playBillList.size());
                        // Estimates the wall-clock time of the frame on screen by subtracting the
                        // distance to the live edge from NTP time. For example, NTP 1,000,000 with
                        // duration 500 and position 300 gives 999,800.
                        long currentPlayTime = NtpTimeService.queryNtpTime()
                                - (mHAPlayer.getHADuration() - mHAPlayer
                                .getCurrentPlayingPosition());
                        PlayBill tempBill = getCurrentPlayBill(currentPlayTime, playBillList);

                        // Same program as the last tick: only a pending recheck after resume or a
                        // stale blackout is handled. A new or null program is stored and checked
                        // in full.
                        if (currentBill != null && tempBill != null
                                && currentBill.getId().equals(tempBill.getId())) {
                            if (isNeedCheckControl) {
                                smallVideoView.getPlayCheckStatus().setHasCheckPassword(false);
                                checkPlayBillControl();
                                isNeedCheckControl = false;
                            } else if (!mHAPlayer.isBlock() && mHAPlayer.isBlockOut()) {
                                DebugLog.debug(TAG, "[onTick] unBlackOut ");
                                unBlackOut();
                            }
                        } else {
                            currentBill = tempBill;
                            setRadioChannelSlideShow();
                            DebugLog.debug(TAG, "[onTick] checkPlayBillControl");
                            checkPlayBillControl();

                        }
                    } else {
                        DebugLog.debug(TAG, "[onTick] playBillList.isEmpty() ");
                        // Without any playbill data there is nothing to check, so only a blackout
                        // left behind without a block is cleared.
                        if (!mHAPlayer.isBlock() && mHAPlayer.isBlockOut()) {
                            DebugLog.debug(TAG, "[onTick] unBlackOut ");
                            unBlackOut();
                        }
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        };

        playBillControlTimer.start();
    }

    private void stopTimer() {

        if (playBillControlTimer != null) {
            playBillControlTimer.cancel();
            playBillControlTimer = null;
        }
    }

    /**
     * The slide show is shown only for audio channels that can play, and it is fed the current
     * program. For any other channel it is hidden and stopped.
     */
    private void setRadioChannelSlideShow() {
        if (channel != null && channel.getChannelContentType() == ContentType.AUDIO_CHANNEL) {
            if (isCanPlay) {
                radioChannelSlideShow.setVisibility(View.VISIBLE);
                radioChannelSlideShow.setData(channel, currentBill);
            }
        } else {
            radioChannelSlideShow.setVisibility(View.GONE);
            radioChannelSlideShow.stopSliding();
        }
    }

    /**
     * Linear scan for the first bill whose start and end, both inclusive, contain the time. A time
     * equal to one bill's end and the next bill's start therefore matches the earlier bill in list
     * order. Returns null when none matches or the list is empty.
     */
    private PlayBill getCurrentPlayBill(long currentPlayTime, List<PlayBill> playBillList) {
        PlayBill playbill = null;
        DebugLog.debug(TAG, "[getCurrentPlayBill] currentPlayTime=" + currentPlayTime);
        for (PlayBill bill : playBillList) {
            long startTime = bill.getStartTimeAsCalendar().getTime().getTime();
            long endTime = bill.getEndTimeAsCalendar().getTime().getTime();

            DebugLog.debug(TAG, "[getCurrentPlayBill] startTime = " + startTime + "--endTime = "
                    + endTime);
            if (currentPlayTime >= startTime && currentPlayTime <= endTime) {
                playbill = bill;
                DebugLog.debug(TAG, "[getCurrentPlayBill] playbill=" + playbill);
                return playbill;
            }
        }
        DebugLog.debug(TAG, "[getCurrentPlayBill] playbill=" + playbill);
        return playbill;
    }

    /**
     * Three outcomes: a program outside the currentNtpTime snapshot goes through isBlackOut; a
     * program that fails parental control with no PIN entered yet, while a PIN is required, is
     * blocked and its controls disabled; otherwise a block set earlier is lifted.
     */
    private void checkPlayBillControl() {
        DebugLog.debug(TAG, "[checkPlayBillControl] ");
        ParentController parentController = new ParentController();

        // Uses currentNtpTime, the time when play started or resumed, so a program the timer
        // matched from a later tick can count as out of range here.
        if (currentBill != null
                && (currentBill.getStartTimeAsCalendar().getTime().getTime() > currentNtpTime || currentBill
                .getEndTimeAsCalendar().getTime().getTime() < currentNtpTime)) {
            DebugLog.debug(TAG, "[checkPlayBillControl] isBlackOut");
            isBlackOut();
        } else if (!parentController.parentControlPlayBill(currentBill)
                && !smallVideoView.getPlayCheckStatus().isHasCheckPassword()
                && App.getContext().isNeedInputPinCode()) {
            mHAPlayer.blackOut(true);
            mHAPlayer.setBlock(true);
            isBlock = true;
            rlBlock.setVisibility(View.VISIBLE);
            setPlayButtonEnable(false);
            setFullScreenEnable(false);

        } else {
            DebugLog.debug(TAG, "[checkPlayBillControl] unBlackOut");
            // The guard keeps player and overlay calls to real transitions; isBlock starts true,
            // so the first passing check always clears them.
            if (isBlock) {
                mHAPlayer.blackOut(false);
                mHAPlayer.setBlock(false);
                rlBlock.setVisibility(View.GONE);
                isBlock = false;
            }
        }
    }

    /**
     * Removes only the picture blackout, and only while the player is not blocked, so a parental
     * block is never undone here.
     */
    private void unBlackOut() {
        if (mHAPlayer != null && !mHAPlayer.isBlock()) {
            DebugLog.info(TAG, "[unBlackOut]");
            mHAPlayer.blackOut(false);
        }
    }

    /**
     * Same parental-control test as checkPlayBillControl, but without the PIN-entered check and
     * without disabling the buttons.
     */
    private void isBlackOut() {
        DebugLog.debug(TAG, "[isBlackOut] currentBill = " + currentBill);
        ParentController parentController = new ParentController();

        if (!parentController.parentControlPlayBill(currentBill) && App.getContext().isNeedInputPinCode()) {
            mHAPlayer.blackOut(true);// 黑屏
            mHAPlayer.setBlock(true);
            rlBlock.setVisibility(View.VISIBLE);
            isBlock = true;

        } else {
            DebugLog.debug(TAG, "[isBlackOut] unBlackOut ");
            unBlackOut();

            if (isBlock) {
                mHAPlayer.blackOut(false);
                mHAPlayer.setBlock(false);
                rlBlock.setVisibility(View.GONE);
                isBlock = false;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The control timer runs only while the screen is in the foreground; onResume restarts it
        // for live play that can play.
        stopTimer();
        DebugLog.info(TAG, "TvChannelDetailActivity-->onPause");
    }

    protected void setUnlocked() {
        // Keeps the display on while this screen is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onRestart() {
        DebugLog.info(TAG, "onRestart");
        if (stopSur) {
            smallVideoView.restartSurface();
            stopSur = false;
        }

        // Takes the block state from the player, which may have changed on another screen such as
        // full screen, and matches the overlay and isBlock to it.
        if (mHAPlayer != null && mHAPlayer.isBlock()) {
            rlBlock.setVisibility(View.VISIBLE);
            isBlock = true;
        } else {
            isBlock = false;
            rlBlock.setVisibility(View.GONE);
        }

        // Adopts the program the player reports, so the next timer tick does not treat it as a
        // change.
        if (mHAPlayer != null && mHAPlayer.getCurrentPlaybill() != null) {
            currentBill = mHAPlayer.getCurrentPlaybill();
        }
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        DebugLog.info(TAG, "onStop");
        // When moving to full screen the surface is left running for the full-screen player;
        // otherwise it is stopped and marked for restart.
        if (!PlayerCore.isSmallToFull) {
            smallVideoView.stopSurface();
            stopSur = true;
        }
        isOnStoped = true;

    }

    /**
     * Catch-up play shows and resets a seek bar scaled to the stream duration and starts the
     * one-second monitor; live play hides the bar and starts the control timer instead.
     */
    private void onPrepared() {
        isCanPlay = true;
        if (!isNowPlayBill) {
            startSeekProgressMonitor();
            playerProgressBar.setVisibility(View.VISIBLE);
            playerProgressBar.setEnabled(true);
            playerProgressBar.setClickable(true);
            playerProgressBar.setProgress(0);
            playerProgressBar.setMax(mHAPlayer.getHADuration());
        } else {
            stopTrackSeekProgress();
            playerProgressBar.setVisibility(View.INVISIBLE);
            startTimer();
        }
        updatePlayButtonImageOnPlay(false);
        setFullScreenEnable(true);
        setRadioChannelSlideShow();
    }

    /**
     * Live play on a channel that is not PLTV shows a disabled pause image, because such a stream
     * cannot be paused. PLTV channels and catch-up play get an active pause button wired to
     * onClick.
     */
    private void updatePlayButtonImageOnPlay(boolean isBlock) {
        if (isBlock) {
            setPlayButtonEnable(false);
        } else {
            if ((isNowPlayBill && (channel == null || !channel.isChannelPltv()))) {
                playBtn.setBackgroundResource(R.drawable.vod_play_pause_fouc);
                playBtnLayout.setEnabled(false);
                playBtnLayout.setClickable(false);
            } else {
                playBtn.setBackgroundResource(R.drawable.vod_play_pause);
                playBtnLayout.setEnabled(true);
                playBtnLayout.setClickable(true);
                playBtnLayout.setOnClickListener(this);
            }
        }

    }

    /**
     * Posts message 100 to the UI handler every second, starting at once; any earlier schedule is
     * cancelled first so only one runs.
     */
    private void startSeekProgressMonitor() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newSingleThreadScheduledExecutor();
        }
        stopTrackSeekProgress();
        mScheduledSeekProgress = mExecutorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                seekbarUpdateHandler
                        .sendEmptyMessage(100);
            }
        }, 0L, 1 * 1000, TimeUnit.MILLISECONDS);

    }

    private void stopTrackSeekProgress() {
        if (mScheduledSeekProgress != null) {
            mScheduledSeekProgress.cancel(true);
        }
    }

    /**
     * Brings the seek-bar updates from the executor thread back to the main thread before any view
     * is touched.
     */
    private ViewHandler seekbarUpdateHandler = new ViewHandler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                updataProgress();
            }
        }
    };

    private void updataProgress() {
        if (mHAPlayer != null) {
            int currentPlayingPosition = mHAPlayer.getCurrentPlayingPosition();
            int videoDuration = mHAPlayer.getHADuration();
            // Skips ticks before playback reports a position and a duration, so the bar does not
            // jump to zero or divide by an empty range.
            if (currentPlayingPosition < 1 || videoDuration < 1) {
                return;
            }
            if (!isNowPlayBill) {

                // Counts as complete within 900 of the end; for example, duration 60000 and
                // position 59200 leave 800, so the bar is pinned to 60000.
                isComplete = videoDuration - currentPlayingPosition <= 900 ? true : false;
                if (currentPlayingPosition > videoDuration || isComplete) {
                    currentPlayingPosition = videoDuration;
                }
            }
            DebugLog.info(TAG, "currentPlayingPosition=" + currentPlayingPosition
                    + "   videoDuration=" + videoDuration);
            playerProgressBar.setMax(videoDuration);
            playerProgressBar.setProgress(currentPlayingPosition);
        }
    }

    private void onPlay(Message msg) {
        if (isCanPlay) {
            // msg.obj holds the Boolean play state; a PLTV channel shows the active pause image
            // and any other channel the focused one.
            boolean isPlay = (Boolean) msg.obj;
            if (isPlay) {
                if(channel.isChannelPltv()){
                    playBtn.setBackgroundResource(R.drawable.vod_play_pause);
                }else {
                    playBtn.setBackgroundResource(R.drawable.vod_play_pause_fouc);
                }
            } else {
                playBtn.setBackgroundResource(R.drawable.vod_play_play);
            }
        }
    }

    private void smallPlay() {
        // Saves the NTP start time that checkPlayBillControl compares against, and marks the app
        // as on air.
        currentNtpTime = NtpTimeService.queryNtpTime();
        isNowPlayBill = true;
        App.getContext().setOnAir(true);
        smallVideoView.init(channel, true);
        smallVideoView.setHandler(handler);
        smallVideoView.startSmallPlayer(smallVideoView.getPlayCheckStatus());

    }

    /**
     * Starts a catch-up program with a new PlayCheckStatus, so a PIN entered for live play does
     * not carry over.
     */
    private void smallTvodPlay(PlayBill playBill) {
        isNowPlayBill = false;
        App.getContext().setOnAir(false);
        smallVideoView.init(channel, playBill, true);
        smallVideoView.setHandler(handler);
        smallVideoView.setFuturePlayBill(false);
        smallVideoView.startSmallPlayer(new PlayCheckStatus());

    }

    private void playPause() {
        // A finished catch-up stream restarts from 0 rather than toggling; in every other case the
        // icon is flipped to match the new state before the view toggles playback.
        if (!isNowPlayBill && isComplete) {
            mHAPlayer.seekTo(0);
            playBtn.setBackgroundResource(R.drawable.vod_play_pause);
        } else {
            if (smallVideoView.isPlay()) {
                playBtn.setBackgroundResource(R.drawable.vod_play_play);
            } else {
                playBtn.setBackgroundResource(R.drawable.vod_play_pause);
            }
            smallVideoView.playPause();
        }

    }

    private void initView() {
        setPlayerProgressBarStyle();
        playerProgressBar.setVisibility(View.INVISIBLE);
        // The bar only records the dragged value while it moves; the seek happens once, when the
        // finger lifts, and clears the completion flag.
        playerProgressBar.setOnSeekBarChangeListener(new HProgressSeekBar.OnProgressSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(HProgressSeekBar seekBar) {
                if (mHAPlayer != null) {
                    mHAPlayer.seekTo(timeProgress);
                    isComplete = false;
                }
            }

            @Override
            public void onStartTrackingTouch(HProgressSeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(HProgressSeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    timeProgress = progress;
                    seekBar.setProgress((int) progress);
                }
            }
        });

        fullScreenBtnLayout.setOnClickListener(this);
        lockImageLayout.setOnClickListener(this);
        topBack.setOnClickListener(this);
        btnBlock.setOnClickListener(this);

    }

    /**
     * 设置进度条的样式
     */
    private void setPlayerProgressBarStyle() {
        // Four drawables for the seek-bar's layers and a thumb image; the maximum of 100 is
        // replaced by the stream duration once it is prepared.
        playerProgressBar.setProgressDrawableResources(new int[] {
                R.drawable.bg_nomal_line, R.drawable.bg_nomal_line, R.drawable.bg_nomal_line,
                R.drawable.bg_gradient_btn });
        playerProgressBar.setThumbResource(R.drawable.bt_slider_player);
        playerProgressBar.setMax(100);
    }

    /**
     * Reads the channel, the search flags and the login occasion, and stores the channel app-wide;
     * a missing channel extra would fail at getName.
     */
    private void init() {

        occasion = SessionService.getInstance().getSession().getLoginOccasion();
        channel = (Channel) getIntent().getParcelableExtra(EXTRA_NAME);

        isFromSearch = getIntent().getBooleanExtra(IS_FROM_SEARCH, false);
        if (isFromSearch) {
            searchPlaybill = (PlayBill) getIntent().getParcelableExtra(PLAY_BILL);
        }

        mDatelist = new ArrayList<Long>();
        App.getContext().setCurrentChannel(channel);
        topTitle.setText(channel.getName());

        // Catch-up channels get 15 dates, seven past, today and seven future; other channels get
        // 8.
        if (channel.isIstTod()) {
            dateCount = 15;
        } else {
            dateCount = 8;
        }
    }

    /**
     * Starts the playbill fetch, then builds the date list. The calendar steps back 8 days and
     * adds one day before each of 15 entries, giving offsets -7 to +7, so index 7 is today.
     */
    private void initDates() {
        PlaybillUtil.fetchPlaybillForPlayer(playbillcontroller, channel);

        GregorianCalendar calendar = new GregorianCalendar();
        long queryNtpTime = NtpTimeService.queryNtpTime();
        calendar.setTimeInMillis(queryNtpTime);
        // The time zone is applied after the millis are set, so the instant stays the same and
        // only the field values used by add follow the configured zone.
        calendar.setTimeZone(TimeZone.getTimeZone(DateCalendarUtils
                .getTimeZone()));
        mCurrentPosition = 7;
        calendar.add(Calendar.DAY_OF_MONTH, -8);
        for (int i = 0; i < 15; i++) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            mDatelist.add(calendar.getTimeInMillis());
        }
        mTvDateAdapter = new TvDateAdapter(getBaseContext(), mDatelist);
        if (dateCount == 15) {
            mTvDateAdapter.setIstTvod(true);
        } else {
            mTvDateAdapter.setIstTvod(false);
        }
        vpDetail.setCurrentItem(mCurrentPosition);

    }
    /**
     * Builds a new page adapter over the shared date list and rebinds the tabs; onResume calls
     * this on every resume.
     */
    private void initPlayBillView() {
        if (mChannelPage != null) {
            mChannelPage = null;
        }
        mChannelPage = new TVChannelPageAdapter(this,
                getSupportFragmentManager(), channel, mDatelist, this);
        setViewPagerAdapter();
    }

    /**
     * At or before today on a non-TVOD channel only swiping right is allowed, which keeps the
     * pager off the past dates.
     */
    private void selectDate(int position) {

        if (!mTvDateAdapter.getIstTvod() && position <= POSITION_IN_MIDDLE) {
            vpDetail.setAllowedSwipeDirection(CustomViewPager.SwipeDirection.RIGHT);
        } else {
            vpDetail.setAllowedSwipeDirection(CustomViewPager.SwipeDirection.ALL);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        DebugLog.info(TAG, "[onResume]  ");
        // After a stop, a recheck of parental control is queued unless the stop came from opening
        // full screen.
        if (isOnStoped) {
            if (gotoFullScreen) {
                isNeedCheckControl = false;
                gotoFullScreen = false;
            } else {
                isNeedCheckControl = true;
            }

            isOnStoped = false;
        }
        if (isNowPlayBill) {
            currentNtpTime = NtpTimeService.queryNtpTime();
            if (isCanPlay) {
                startTimer();
            }
        }

        // Shows the player's stored error when resuming over a failed stream, with full screen
        // disabled.
        if (mHAPlayer != null && mHAPlayer.isError()) {
            setFullScreenEnable(false);
            smallVideoView.showPlayFailedInfo(mHAPlayer.getErrorStringNode());
        }
        String curLang = SettingLanguageUtil.getLanguage();
        if (!TextUtils.isEmpty(curLang)) {
            DebugLog.info(TAG, "curLang = " + curLang);
            SettingLanguageUtil.setAppLanguage(curLang);
        }

        // Finds the first date tab whose formatted date equals the search program's date, and
        // pages there below.
        if (isFromSearch) {
            String compareTime;
            if (selectPosition == 0) {
                compareTime = TvDateAdapter.timeToTvDateFormate(searchPlaybill.getEndTime());
            } else {
                compareTime = TvDateAdapter.timeToTvDateFormate(searchPlaybill.getStartTime());
            }
            int size = mTvDateAdapter.getCount();
            for (int i = 0; i < size; i++) {
                String dateTime = TvDateAdapter.formatDateMD(mTvDateAdapter.getItem(i));
                if (compareTime.equals(dateTime)) {
                    mCurrentPosition = i;
                    break;
                }
            }
        }
        // The app-wide channel can change while another screen is on top; when its id differs from
        // this one, the screen switches to it and fetches its playbill again.
        if (App.getContext().getCurrentChannel() != null
                && !(channel.getId().equals(App.getContext().getCurrentChannel().getId()))) {
            backToSmall();
            isQueryCurrentPlaybillList = false;
            PlaybillUtil.fetchPlaybillForPlayer(playbillcontroller, channel);
        }
        // Hands the shared player back to this view and restores its handler after another screen
        // has used it.
        smallVideoView.setMainPlayer();
        smallVideoView.setHandler();

        setRadioChannelSlideShow();

        initPlayBillView();
        vpDetail.setCurrentItem(mCurrentPosition);
    }

    /**
     * Reloads title, date mode, favorite and lock state, and pages for the channel now current
     * app-wide.
     */
    private void backToSmall() {
        occasion = SessionService.getInstance().getSession().getLoginOccasion();

        channel = App.getContext().getCurrentChannel();
        topTitle.setText(channel.getName());
        if (channel.isIstTod()) {
            dateCount = 15;
        } else {
            dateCount = 8;
        }
        if (dateCount == 15) {
            mTvDateAdapter.setIstTvod(true);
        } else {
            mTvDateAdapter.setIstTvod(false);
        }
        populateChannelInfo();
        initPlayBillView();
    }
    /**
     * Two asynchronous queries; their results arrive in onCheckFavoriteSuccess and
     * onCheckLockSuccess.
     */
    private void populateChannelInfo() {
        ChannelBoxing channelBoxing = new ChannelBoxing(channel);
        // 查询当前频道是否收藏
        channelBoxing.checkFavo(this, this);
        // 查询当前频道是否锁过台
        channelBoxing.checkLock(this, this);
    }

    /**
     * 查询收藏回调
     */
    @Override
    public void onQueryFavoriteSuccess(List<Channel> channels) {
        // nothing

    }

    @Override
    public void onCheckFavoriteSuccess(boolean isCollect) {
        onFavoSucess(isCollect);

    }

    /**
     * Rebinds the click listener with the current state captured, so the next tap removes a
     * favorite that is set and adds one that is not.
     */
    private void onFavoSucess(final boolean isCollect) {
        // 是否标记收藏
        favourImage.setSelected(isCollect);

        favourImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOpenOccasion()) {
                    DialogUtil
                            .createPromptDialog(
                                    TvChannelDetailActivity.this,
                                    ErrorCode.getCallNumberStr(getResources().getString(
                                            R.string.open_occasion))).show();
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    ChannelBoxing channelBoxing = new ChannelBoxing(channel);
                    if (isCollect) {
                        // 取消收藏
                        channelBoxing.removeFavo(TvChannelDetailActivity.this,
                                TvChannelDetailActivity.this);
                    } else {
                        // 收藏
                        channelBoxing.addFavo(TvChannelDetailActivity.this,
                                TvChannelDetailActivity.this);
                    }
                }
            }
        });
    }

    /**
     * 标记收藏回调
     */
    @Override
    public void onAddFavoriteSuccess() {
        // Rebinding with true makes the next tap remove the favorite.
        onFavoSucess(true);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onAddFavoriteFailed(ErrorStringNode error) {
        progressBar.setVisibility(View.GONE);
        DialogUtil.showErrorDialog(this, error);
    }

    /**
     * 取消收藏回调
     */
    @Override
    public void onDeleteFavoriteSuccess() {
        // Rebinding with false makes the next tap add the favorite again.
        onFavoSucess(false);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDeleteFavoriteFailed(ErrorStringNode error) {
        progressBar.setVisibility(View.GONE);
        DialogUtil.showErrorDialog(this, error);
    }

    @Override
    public void onFavoriteException(int errorCode) {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * 标记锁台回调
     */
    @Override
    public void onAddLockSuccess() {
        onLockSucess(true);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * 锁台处理
     */
    private void onLockSucess(final boolean isLock) {
        // 是否标记锁台
        lockImage.setSelected(isLock);

        // Profiles that are not super get the grey lock icons.
        if (SessionService.getProfile() != null && !SessionService.getProfile().isSuper()) {
            if (isLock) {
                lockImage.setBackgroundResource(R.drawable.icunlockbtbfocus_phone_grey);
            } else {
                lockImage.setBackgroundResource(R.drawable.icunlockbtb_phone_grey);
            }
        }
        // The tag carries the lock state to liveChannelDetailLock, which decides there whether to
        // lock or unlock.
        lockImageLayout.setTag(isLock);
    }

    @Override
    public void queryLockChannelsSucceed(List<Channel> channels) {

    }

    /**
     * 输入锁台密码Dialog回调
     */
    protected void showPwdDialog(final boolean isLock) {

        // The action runs only after the PIN check succeeds; a failed check leaves the lock state
        // as it is.
        ChannelLockControl channelLockControl = new ChannelLockControl(this, channel,
                new CheckPasswordTaskCallback() {
                    @Override
                    public void onCheckPasswordSuccss() {
                        handleLockAfterCheckPwd(isLock);
                    }

                    @Override
                    public void onCheckPasswordFailed() {

                    }
                });
        // 是否已经锁定台
        PINDialog.Type dialogType;
        // A locked channel opens the unlock dialog, an unlocked one the lock dialog.
        if (isLock) {
            dialogType = PINDialog.Type.UNLOCK;
        } else {
            dialogType = PINDialog.Type.LOCK;
        }
        channelLockControl.showDialog(this, dialogType);
    }

    /**
     * isLock is the current state, so true removes the lock and false adds it.
     */
    protected void handleLockAfterCheckPwd(final boolean isLock) {

        progressBar.setVisibility(View.VISIBLE);
        ChannelBoxing channelBoxing = new ChannelBoxing(channel);
        // 锁台
        if (isLock) {
            channelBoxing.removeLock(this, this);

        } else {
            channelBoxing.addLock(this, this);
        }
    }

    /**
     * 锁台回调
     */
    @Override
    public void onAddLockFailed(ErrorStringNode error) {

        progressBar.setVisibility(View.GONE);
        DialogUtil.showErrorDialog(this, error);
    }

    // 查询是否锁台回调
    @Override
    public void onCheckLockSuccess(boolean isLock) {
        onLockSucess(isLock);
    }

    @Override
    public void onDeleteLockSuccess() {
        onLockSucess(false);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDeleteLockFailed(ErrorStringNode error) {
        progressBar.setVisibility(View.GONE);
        DialogUtil.showErrorDialog(this, error);
    }

    /**
     * 判断是否是营业厅上台
     */
    public boolean isOpenOccasion() {
        // The value "1" of the login occasion is what disables the favorite and lock actions.
        return "1".equals(occasion);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.small_player_playbtn_layout:// 直播播放暂停按钮
            playPause();
            break;
        case R.id.small_player_fullscreenbtn_layout:// 全屏
            fullScreenPlay();
            break;
        case R.id.live_channel_detail_lock_layout:// 锁台
            liveChannelDetailLock(v);
            break;
        case R.id.btn_block:// 隐私管理
            ParentControlDialog dialog = new ParentControlDialog(this, this);
            dialog.show();
            break;
        case R.id.play_top_backBtn:// 返回
            onBackPressed();
            break;
        default:
            break;
        }

    }

    private void liveChannelDetailLock(View v) {
        if (isOpenOccasion()) {
            DialogUtil.createPromptDialog(
                            TvChannelDetailActivity.this,
                            ErrorCode.getCallNumberStr(getResources().getString(
                                            R.string.open_occasion))).show();
        } else {
            // Only profiles of type 0 can change the lock; other profiles get no response.
            if (SessionService.getProfile() != null
                    && SessionService.getProfile().getProfileType() == 0) {
                // String.valueOf turns a missing tag into "null", which parses as false, so the
                // lock dialog is offered.
                boolean isSelect = Boolean.parseBoolean(String.valueOf(v.getTag()));
                // check pin code
                showPwdDialog(isSelect);
            }
        }
    }

    private void fullScreenPlay() {

        // Needs a resolved playable and a prepared stream; live play opens the TSTV player,
        // catch-up play the TVOD player.
        if (smallVideoView.isGetPlayableSuc() && isCanPlay) {
            Intent intent;
            if (isNowPlayBill) {
                intent = new Intent(TvChannelDetailActivity.this, TstvPlayerActivity.class);
            } else {
                intent = new Intent(TvChannelDetailActivity.this, TvodPlayerActivity.class);
            }

            Playable playable = mHAPlayer.getPlayable();
            intent.putExtra("isComplete", isComplete);
            intent.putExtra("playable", playable);
            intent.putExtra("playcheckstatus", smallVideoView.getPlayCheckStatus());

            intent.putExtra("isSmallToFull", true);
            // These static flags tell onStop and onDestroy to keep the shared player and surface
            // alive for the full-screen screen.
            PlayerCore.isSmallToFull = true;
            PlayerCore.isScreenChange = true;
            startActivity(intent);
            gotoFullScreen = true;
        }

    }

    @Override
    public void onAuthorizationSuccess() {

    }

    @Override
    public void onAuthorizationFailed(int ptype, ErrorStringNode error) {
        // nothing
    }

    @Override
    public void onAuthorizationWithProduct(ErrorStringNode error, List<Product> purchasedMonthly,
            List<Product> purchasedTimely) {
        // nothing
    }

    /*
     * 播放回看列表
     */
    @Override
    public void playCatchUpTV(Channel selectChannel, PlayBill bill) {
        // The same catch-up program, already playing and playable, is ignored so the stream does
        // not restart.
        if (bill == null) {
            return;
        } else if (currentTvodBill != null && !isNowPlayBill
                && currentTvodBill.getId().equals(bill.getId()) && isCanPlay) {
                return;
        }
        // Stops the live control timer and clears the overlay, because catch-up play is not
        // checked by the per-second loop.
        stopTimer();
        currentBill = bill;
        currentTvodBill = bill;
        playerProgressBar.setVisibility(View.GONE);
        topTitle.setText(bill.getName());
        smallVideoView.stopSurface();
        rlBlock.setVisibility(View.GONE);
        smallTvodPlay(bill);
    }

    /*
     * 播放直播
     */
    @Override
    public void gotoPlayLiveTV(Channel selectChannel, PlayBill bill) {
        // Ignores the request while live play is already running and playable.
        if (isNowPlayBill && isCanPlay) {
            return;
        }
        stopTimer();
        playerProgressBar.setVisibility(View.GONE);
        topTitle.setText(selectChannel.getName());
        smallVideoView.stopSurface();
        rlBlock.setVisibility(View.GONE);
        smallPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MainPlayer.samllVideoPlayActivitys.remove(this);
        // Cancels the app-wide parental-control countdown whenever this screen is destroyed.
        if (App.getContext().getParentControlCountDownTimer() != null) {
            App.getContext().getParentControlCountDownTimer().cancel();
            App.getContext().setParentControlCountDownTimer(null);
        }
        stopTimer();

        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService = null;
        }

        if (playbillcontroller != null) {
            playbillcontroller.cancelAllTask();
        }
        // When full screen has taken over the player it is not released here; otherwise the player
        // is freed and on-air is cleared.
        if (!PlayerCore.isSmallToFull) {
            smallVideoView.release();
            mHAPlayer = null;
            App.getContext().setOnAir(false);
        }
        isQueryCurrentPlaybillList = false;
        // Clears the app-wide channel so a later screen does not take this one for the current
        // channel.
        App.getContext().setCurrentChannel(null);
        DebugLog.info(TAG, "onDestroy");
    }

    @Override
    public void releaseSmallVideoView() {
        if (smallVideoView != null)
            smallVideoView.release();

        App.getContext().setOnAir(false);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The view's type 400 triggers a bookmark update before the player is released.
        if (smallVideoView.getType() == 400) {
            smallVideoView.addRemoveBookMark();
        }
        progressBar.setVisibility(View.GONE);
        smallVideoView.release();
        smallVideoView.setFinishPlayer();
        DebugLog.info(TAG, "onBackPressed");
    }

    /*
     * 跳转到详情界面
     */
    @Override
    public void gotoItemDetailUI(Channel channel, PlayBill bill, int type, String stime,
            String etime) {
        Intent intent = new Intent(this, DialogItemDetailActivity.class);
        intent.putExtra("channel", (Parcelable) channel);
        intent.putExtra("playBill", (Parcelable) bill);
        startActivity(intent);
    }

    /**
     * A correct PIN lifts block and blackout, marks the check status as passed so the timer does
     * not block again, and starts the PIN session window.
     */
    @Override
    public void onCheckPasswordSuccss() {

        DebugLog.info(TAG, "onCheckPasswordSuccss");
        mHAPlayer.blackOut(false);// 不黑屏
        mHAPlayer.setBlock(false);
        rlBlock.setVisibility(View.GONE);
        smallVideoView.getPlayCheckStatus().setHasCheckPassword(true);
        unBlackOut();
        openPinSession();
        setFullScreenEnable(true);
        updatePlayButtonImageOnPlay(false);

    }

    @Override
    public void onCheckPasswordFailed() {
        DebugLog.info(TAG, "onCheckPasswordFailed");
        rlBlock.setVisibility(View.VISIBLE);
        setFullScreenEnable(false);
    }

    /**
     * Replaces any running session countdown; a session value of 0 minutes means a PIN is asked
     * every time, and any other value, such as 5, starts a 300000 ms countdown. A value that is
     * not numeric makes parseInt throw NumberFormatException.
     */
    private void openPinSession() {
        PinSessionCountDownTimer countDownTimer = App.getContext().getPinSessionCountDownTimer();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            App.getContext().setPinSessionCountDownTimer(null);
        }

        String pinSession = App.getContext().getPinSession();
        DebugLog.debug("CheckPasswordTask", "pinSession:" + pinSession);
        if (!TextUtils.isEmpty(pinSession)) {
            DebugLog.debug("CheckPasswordTask",
                    "cutDownTime start:" + System.currentTimeMillis());
            int perTime = Integer.parseInt(pinSession);
            if (perTime == 0) {
                App.getContext().setNeedInputPinCode(true);
            } else {
                App.getContext().setPinSessionCountDownTimer(
                        new PinSessionCountDownTimer(perTime * 60 * 1000L, 1000L));
                App.getContext().getPinSessionCountDownTimer().start();
            }
        }
    }

    /**
     * Always shows the grey icon, even when enabling; updatePlayButtonImageOnPlay sets the real
     * image afterwards.
     */
    private void setPlayButtonEnable(boolean enable) {
        playBtn.setBackgroundResource(R.drawable.play_gray);
        playBtnLayout.setEnabled(enable);
        playBtnLayout.setClickable(enable);
    }

    private void setFullScreenEnable(boolean enable) {
        fullScreenBtnLayout.setEnabled(enable);
        fullScreenBtnLayout.setClickable(enable);
        fullScreenBtn.setEnabled(enable);

    }

    @Override
    public void onQueryPlaybillListSuccess(List<PlayBill> mlist) {
        DebugLog.info(TAG, "[onQueryPlaybillListSuccess] playbillList.size() = " + mlist.size());
        // Copies the result into a new list and opens the timer gate; later fetches replace the
        // list rather than add to it.
        playBillList = new ArrayList<PlayBill>();
        playBillList.addAll(mlist);
        isQueryCurrentPlaybillList = true;
    }

    @Override
    public void onException(int errorCode) {
        DebugLog.info(TAG, "onException errorId=" + errorCode);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onCheckPasswordSuccess() {

    }

    @Override
    public void getAllProfile(List<MultiProfile> mList) {
        // nothing

    }

    @Override
    public void getAllSubscriber(List<VivacomSubscriber> mList) {
        // nothing

    }

    @Override
    public void onCheckPasswordFailed(ErrorStringNode errorStringNode) {
        // nothing
    }

    @Override
    public void onQueryPlaybillListSuccess(List<PlayBill> playbillList, PlayBillTime playBillTime, String startTime, String endTime) {
        //nothing
    }

    @Override
    public void onQueryCurrentPlaybillListSuccess(List<PlayBill> playBills) {
        //nothing
    }

    @Override
    public void onQueryPlayBillContext(Map<String, List<PlayBill>> playBillMap) {
        //nothing
    }
}

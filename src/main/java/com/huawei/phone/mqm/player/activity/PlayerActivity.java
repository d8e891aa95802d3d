/*
 * Runs full-screen playback on top of a PlayerCore, wiring it to a surface view and to the
 * PlayerTitle, PlayerSurface and PlayerControlBar components, then driving those components from
 * player callbacks and user events. onCreate finishes the first instance in the static
 * playActivitys list and then follows one of two start paths. When PlayerCore.isSmallToFull is
 * set, it takes over the shared PlayerCore singleton, which is already playing. Otherwise it
 * builds a new PlayerCore. PlayerCore reports back through proxyHandler messages and the
 * PlayerCtrlable methods this class implements. Two CountDownTimers keep the UI current: one hides
 * the controls after idle ticks, and the other refreshes the seek bar every second through
 * processUpdate and updateSeekbar. Touch gestures map vertical swipes to volume and horizontal
 * swipes to a seek that is committed on finger lift, while the ad hooks are empty protected
 * methods for subclasses.
 */
package com.huawei.phone.mqm.player.activity;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.controller.base.SettingLanguageUtil;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseActivity;
import com.huawei.phone.base.ViewHandler;
import com.huawei.phone.mqm.App;
import com.huawei.phone.mqm.commom.RadioChannelSlideShow;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.player.MainPlayer;
import com.huawei.phone.mqm.player.PlayCheckStatus;
import com.huawei.phone.mqm.player.bean.Adv;
import com.huawei.phone.mqm.player.bean.Playable;
import com.huawei.phone.mqm.player.bean.UserEvent;
import com.huawei.phone.mqm.player.constant.VideoEnum;
import com.huawei.phone.mqm.player.core.PlayerCore;
import com.huawei.phone.mqm.player.interaction.PlayerReport;
import com.huawei.phone.mqm.player.monitor.IHAPlayerEventListener;
import com.huawei.phone.mqm.player.monitor.PlayAdState;
import com.huawei.phone.mqm.player.monitor.PlayerCtrlable;
import com.huawei.phone.mqm.player.monitor.PlayerListener;
import com.huawei.phone.mqm.player.monitor.component.PlayerControlBar;
import com.huawei.phone.mqm.player.monitor.component.PlayerSurface;
import com.huawei.phone.mqm.player.monitor.component.PlayerTitle;
import com.huawei.phone.mqm.player.state.EnumPlayerState;
import com.huawei.phone.mqm.player.systembar.SystemUiHider;
import com.huawei.phone.mqm.player.util.AudioService;
import com.huawei.phone.mqm.player.util.CommonUtil;
import com.huawei.phone.mqm.player.util.SharedPreferenceUtil;
import com.huawei.phone.mqm.player.view.MediaInfoWindow;
import com.huawei.phone.mqm.player.view.PlayerShowDialog;
import com.huawei.phone.mqm.utils.BlockedProgressDialog;
import com.huawei.phone.mqm.utils.GuideConstant;
import com.huawei.phone.mqm.utils.GuidePopupWindow;
import com.huawei.phone.mqm.utils.GuideSharedPreferenceUtil;
import com.huawei.playerinterface.DmpPlayer;
import com.huawei.playerinterface.parameter.HAGetParam;
import com.huawei.playerinterface.parameter.HASetParam;
import com.cylara.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import roboguice.inject.InjectView;

/**
 * Player Activity.
 */
public abstract class PlayerActivity extends BaseActivity implements PlayerCtrlable, SurfaceHolder.Callback, View.OnTouchListener {
    /**
     * Save playerActivity.
     */
    public static List<PlayerActivity> playActivitys = new ArrayList<PlayerActivity>();
    private static final String TAG = "PlayerActivity";
    /**
     * Sent as the subtitle track when the user picks the localized no-subtitle entry in
     * setSubtitleTrackInfo.
     */
    private static final String DEFAULT_SUBTITLE_TRACK = "";
    /**
     * Position at which showChangeSubtitle inserts the no-subtitle label, ahead of the real track
     * names.
     */
    private static final int FIRST_SUBTITLE_INDEX = 0;
    private static final int SCREEN_UNLOCK_EVENT = 100;
    /**
     * Message code that seekBarTimer posts to seekbarUpdateHandler on every tick; that handler
     * reacts to no other code.
     */
    public static final int PLAYING_WHAT = -1006;
    /**
     * Posted by the idle timer and handled by baseHandle, which hides the controls unless the
     * channel panel is being dragged.
     */
    public static final int HIDE_PLAYER_CONTROL_EVENT = -1000;
    /**
     * Posted one second after a bitrate change, so the bitrate list closes shortly after the user
     * picks an entry.
     */
    public static final int HIDE_PLAYER_BITRATE_EVENT = -999;
    public static final int PLAY_AFTER_AUTHENTICATION = -998;
    private static final int HIDE_PLAY_VIEW = 10000;
    private static final int HIDER_FLAGS = 6;
    protected SurfaceView mSurfaceView;
    protected PlayerSurface mSurface;
    /**
     * Playback position shown on the seek bar, in milliseconds. The TSTV branches pass it straight
     * into NTP-time Date arithmetic, and the gesture code steps it by 1000 per second.
     */
    protected int currentTime;
    protected long bufferTime;
    protected EnumPlayerState playerState;
    /**
     * Set by startBuffering and cleared by endBuffering. While it is true, the time-shift branch
     * of updateSeekbar leaves the begin-time label unchanged.
     */
    protected boolean isbuffering;
    /**
     * back(true) leaves an ad only when this is true. Every six-argument reLaunchCorePlayer call
     * resets it to false.
     */
    protected boolean isFrontAdvPlayed;
    protected boolean isPreOrNextChange;
    boolean isTvodMiniEpgChange;
    /**
     * The surface holder passed into the PlayerCore constructor in initHAPlayer; it is taken from
     * mSurfaceView in initViews.
     */
    protected SurfaceHolder holder;
    /**
     * Shared PlayerListener instance. initHAPlayer hands it to each new core, and surfaceCreated
     * hands it to the core again.
     */
    protected IHAPlayerEventListener mHAEventListener;
    protected PlayerControlBar mplayerCtrlBar;
    @InjectView(R.id.radio_channel_slide_show)
    protected RadioChannelSlideShow radioChannelSlideShow;
    /**
     * Player core.
     */
    protected PlayerCore mHAPlayer;
    /**
     * Current play file.
     */
    protected Playable playable;
    /**
     * 快进移动时间.
     */
    protected int timeProgress;
    /**
     * Set while the user is seeking.
     */
    protected boolean bIgnoreUpdateTimeFromPlayer = false;
    /**
     * 是否手动点击返回键 true:点击返回键 false:直接切换到小屏模式.
     */
    protected boolean isBackPress = false;
    /**
     * 判断播放器处于暂停状态.
     */
    protected boolean mPlayerPause = false;
    /**
     * When set, prePlay and nextPlay flip mPlayerPause once and then clear this flag.
     */
    protected boolean isPauseChange = false;
    protected boolean hasPauseActivity = false;
    /**
     * Read from the "isComplete" extra. While true, processUpdate pins the position to the
     * duration, and the play/pause toggle restarts from zero instead of resuming.
     */
    protected boolean isCompletion = false;
    /**
     * While true, neither the hide-controls message nor hidePlayerUI hides anything.
     * onSeekComplete clears it.
     */
    protected boolean isPanelContentTouchMoveing = false;
    /**
     * Becomes true once the player is prepared. Before that, doPlay changes nothing and horizontal
     * swipes do not seek.
     */
    protected boolean startPlay = false;
    /**
     * Last known duration. It keeps its previous value whenever the player reports -1.
     */
    protected int videoDuration = 0;
    /**
     * Current volume as a decimal string. setVoice keeps it within 0..100, and lowVoice, upVoice
     * and setDefaultVoice parse it back with Integer.parseInt.
     */
    protected String voice = null;
    protected PlayerTitle mplayerTitle = null;
    protected boolean isSmallPlayerPlaying;
    /**
     * Media info window.
     */
    protected MediaInfoWindow infoWindow = null;
    /**
     * Read from the "firstVodCurrentProgress" extra. On the small-to-full relaunch path it becomes
     * the bookmark of the main content that follows a front ad.
     */
    protected int firstVodCurrentProgress;
    protected boolean isFirstVodDisplaying;
    /**
     * 前贴广告.
     */
    protected Playable frontAdvPlayable;
    /**
     * 点播正片.
     */
    protected Playable playableBeforeAdv;
    /**
     * 后贴广告.
     */
    protected Playable rearAdvPlayable;
    protected long remainingAdvCountDown;
    protected boolean isMiniEpgChange = false;
    protected PlayerReport upReport = null;
    /**
     * audioManager.
     */
    protected AudioManager audioManager;
    /**
     * Player监听信息.
     */
    ViewHandler proxyHandler = new ViewHandler() {
        @Override
        public void handleMessage(Message msg) {
            // Handles the codes PlayerCore sends to the handler set with setCallbackHandler. Code
            // 0 clears the core's start position and runs onPrepared. Code 5 shows buffering and
            // restarts the seek-bar refresh. Codes 1 and 500 grey out and disable the play/pause
            // button. Code 4 passes a Boolean to doPlay. Any other code is ignored.
            int what = msg.what;
            switch (what) {
                case 0:
                    mHAPlayer.setPlayStart(0);
                    onPrepared();
                    break;
                case 5:
                    startBuffering();
                    startSeekProgressMonitor();
                    break;
                case 1:
                    mplayerCtrlBar.getBtnPlayPause().setBackgroundResource(
                            R.drawable.play_gray);
                    mplayerCtrlBar.getBtnPlayPause().setEnabled(false);
                    mplayerCtrlBar.getBtnPlayPause().setClickable(false);
                    break;
                case 4:
                    // The message object must be a Boolean, because unboxing a null obj would
                    // throw a NullPointerException here.
                    doPlay((Boolean)msg.obj);
                    break;
                case 500:
                    mplayerCtrlBar.getBtnPlayPause().setBackgroundResource(
                            R.drawable.play_gray);
                    mplayerCtrlBar.getBtnPlayPause().setEnabled(false);
                    mplayerCtrlBar.getBtnPlayPause().setClickable(false);
                    break;
                default:
                    break;

            }
        }
    };

    /**
     * Set by onScroll so that the ACTION_UP ending a swipe does not also toggle the controls the
     * way a plain tap does.
     */
    private boolean isScrolled;
    /**
     * Set by a horizontal swipe. endGesture then seeks to startPoint and clears it.
     */
    private boolean isTimeMove;
    /**
     * Together with isVoiceImageShow, this locks a gesture to one axis. Once a swipe has started
     * as a seek, it cannot turn into a volume change, and the reverse also holds, until endGesture
     * clears both flags.
     */
    private boolean isTimeMoveShow;
    private boolean isVoiceImageShow;
    private GestureDetector mGestureDetector;
    /**
     * Volume captured at the start of a vertical swipe, with -1 meaning it has not been captured
     * yet. Every slide step is computed from this base, so steps do not pile up.
     */
    private int curVolume = -1;
    /**
     * Seek target computed by onVideoSpeed and applied in endGesture.
     */
    private int startPoint;
    /**
     * Net count of horizontal scroll events in the current swipe, worth one second each. A
     * leftward event subtracts one and a rightward event adds one.
     */
    private int curvideoSpeed;

    /**
     * Applies only after playback has started. If asked to play and the user has not paused, it
     * hides the pause image and shows the pause-style button; otherwise it shows the play button
     * and the pause image.
     */
    private void doPlay(boolean isPlay) {
        if (startPlay) {
            if (isPlay && !mPlayerPause) {
                mSurface.hidePauseImgView();
                updatePlayButtonOnPlay();
            } else {
                mplayerCtrlBar.getBtnPlayPause()
                    .setBackgroundResource(R.drawable.vod_play_play);
                mSurface.showPauseImgView();
            }
        }
    }

    private ScheduledExecutorService mExecutorService;
    private ScheduledFuture<?> mScheduledFuture;

    /**
     * Set by onBackPressed. onPause reads it on the small-to-full path to raise
     * PlayerCore.isFullToSmall.
     */
    private boolean isBack = false;
    /**
     * Set by onBackPressed so that a later pause() does not bring up the pause image while the
     * activity is closing.
     */
    private boolean isfinish = false;

    protected AudioService audioService;
    protected boolean isChangeBitRate = false;
    /**
     * Records that onStop hid the surface view, so onRestart makes it visible again only in that
     * case.
     */
    private boolean stopSur;

    /**
     * When true, the idle timer's ticks neither arm nor hide. Showing, hiding, seeking and the
     * pause toggle all reset it to false.
     */
    private boolean isCancelAutoDismiss;
    /**
     * Map taken from the app context in onCreate and handed to the audio and subtitle radio-button
     * builders.
     */
    private Map<String, String> tempMap = null;
    private SystemUiHider systemUiHider;
    /**
     * Set by playError. Once set, onPause no longer raises PlayerCore.isFullToSmall.
     */
    private boolean isMediaError = false;
    private PlayAdState.PlayAdType playAdType = PlayAdState.PlayAdType.PLAYING_VODORTVOD;

    /**
     * Set through setProgressClick and cleared in onSeekComplete. While true, the idle timer does
     * not hide the controls and processUpdate leaves the seek bar alone.
     */
    private boolean isProgressClick = false;
    /**
     * Original background of the audio button, captured in initViews. setAudioSelectVisible
     * restores it whenever two or more tracks exist.
     */
    private Drawable audioSelectBackground;
    /**
     * Arming flag for the idle timer. The first eligible tick only sets it, and later ticks send
     * the hide message; stopTimer and onFinish clear it.
     */
    private boolean start = false;
    private PlayerShowDialog showDialog;
    /**
     * Duration passed to startAdvTimer. It starts at 5000, and startPlaying sets it to 6000 for
     * skippable ads or to the ad's own duration otherwise.
     */
    protected int videoAdvSkipDuration = 5000;
    /**
     * Idle-hide timer ticking every 10 seconds for Integer.MAX_VALUE milliseconds, about 24.8
     * days, so in practice it never finishes. Android's CountDownTimer delivers its first tick
     * right after start(), and that tick only arms the flag. The hide message therefore goes out
     * about 10 seconds later and repeats every 10 seconds until the timer is restarted.
     */
    private CountDownTimer timer = new CountDownTimer(0x7FFFFFFF, 10000) {
        @Override
        public void onFinish() {
            start = false;
            timer.cancel();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // A cancelled auto-dismiss or a held seek bar skips the tick without arming, so hiding
            // waits for a full armed cycle after the condition clears.
            if (isCancelAutoDismiss || isProgressClick) {
                return;
            } else {
                if (start) {
                    baseHandle.sendEmptyMessage(HIDE_PLAYER_CONTROL_EVENT);
                } else {
                    start = true;
                }
            }
        }
    };

    /**
     * Initialises the skip-ad handling.
     * @param isAdEnabled isAdEnabled
     */
    protected void initSkipAd(boolean isAdEnabled) {
    }

    /**
     * Seek-bar refresh timer: one tick per second for an effectively unlimited time, each tick
     * posting PLAYING_WHAT so processUpdate runs on the main thread. seek(int) cancels it, and
     * startSeekProgressMonitor starts it again.
     */
    private CountDownTimer seekBarTimer = new CountDownTimer(0x7FFFFFFF, 1000) {
        @Override
        public void onFinish() {
            seekBarTimer.cancel();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            seekbarUpdateHandler.sendEmptyMessage(PLAYING_WHAT);

        }
    };

    /**
     * Starts the advertisement timer.
     * @param newDuration advSkipDuration
     */
    protected void startAdvTimer(int newDuration) {
    }

    /**
     * pause.
     */
    protected void pauseAdvTimer() {
    }

    /**
     * resume.
     */
    protected void resumeAdvTimer() {
    }

    /**
     * onAdvTimerFinished.
     */
    protected void onAdvTimerFinished() {
    }

    /**
     * showAdvPicture.
     */
    protected void showAdvPicture() {
    }

    /**
     * hideAdvPicture.
     */
    protected void hideAdvPicture() {
    }

    /**
     * Advertisement picture info.
     */
    protected Adv advPicture;

    /**
     * Listener that finishes the activity when any button of the dialog it is attached to is
     * pressed.
     */
    protected DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            DebugLog.info(TAG, "PlayerActivity.onClickListener:player error,leave off player");
            finish();
        }
    };

    private final ViewHandler seekbarUpdateHandler = new ViewHandler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == PlayerActivity.PLAYING_WHAT) {
                processUpdate();
            }
        }
    };

    /**
     * Handles the hide-controls and hide-bitrate messages. The control hide is skipped while the
     * channel panel is being dragged.
     */
    ViewHandler baseHandle = new ViewHandler() {
        @Override
        public void handleMessage(Message msg) {
            DebugLog.info(TAG, "BaseHandler.handleMessage msg.what:" + msg.what
                    + "--isPanelContentTouchMoveing = " + isPanelContentTouchMoveing);
            int msgId = msg.what;
            switch (msgId) {
                case HIDE_PLAYER_CONTROL_EVENT:
                    if (!isPanelContentTouchMoveing) {
                        hidePlayerUI();
                        mSurface.getChannelPanel().setVisibility(View.INVISIBLE);
                    }
                    break;
                case HIDE_PLAYER_BITRATE_EVENT:
                    hideBitRate();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Hides the volume and seek overlays. It is posted with a 500 ms delay, and each post first
     * removes any pending one, so the overlays vanish half a second after the last change.
     */
    private Handler voiceDismissHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mSurface.getVoiceLayout().setVisibility(View.GONE);
            mSurface.getVodSpeedLayout().setVisibility(View.GONE);
        }
    };

    /**
     * UTC time stamp, built from NTP time, recorded when an ad starts playing. startPlaying sets
     * it only while it is empty, and clearAdvDisplayTime empties it on each relaunch.
     */
    protected String advDisplayTime;

    /**
     * onCreate.
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        DebugLog.info(TAG, "PlayerActivity->onCreate()");
        // requestWindowFeature must run before any content view exists; setContentView is called
        // later inside initWindowParam.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Finishes the first player activity in the list so a new full-screen player replaces it.
        // Clearing isSmallToFull makes the check further down build a fresh PlayerCore rather than
        // take over the shared one.
        int size = playActivitys.size();
        DebugLog.info(TAG, "playActivitys.size=" + size);
        if (size > 0) {
            PlayerActivity activity = playActivitys.get(0);
            if (PlayerCore.isSmallToFull) {
                PlayerCore.isSmallToFull = false;
            }
            activity.finish();
            DebugLog.info(TAG,
                    "activity=" + activity.getClass().getSimpleName());
        }

        // A launch from a reminder also finishes every small-player activity. Further down, it
        // clears the reminder flag and builds a new player even when isSmallToFull is set.
        if (App.getContext().isFromReminding()) {
            for (BaseActivity samllVideoPlay : MainPlayer.samllVideoPlayActivitys) {
                samllVideoPlay.finish();
            }
        }
        playActivitys.add(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        processCurLanguage();
        // The playable and check status come from the "playable" and "playcheckstatus" extras; the
        // ad playables and the picture ad follow from their own extras.
        initPlayableData((Playable) getIntent().getParcelableExtra("playable"),
                (PlayCheckStatus) getIntent().getParcelableExtra("playcheckstatus"));
        firstVodCurrentProgress = getIntent().getIntExtra("firstVodCurrentProgress", 0);
        isSmallPlayerPlaying = getIntent().getBooleanExtra("isPlayerPlaying", true);
        isCompletion = getIntent().getBooleanExtra("isComplete", false);
        frontAdvPlayable = (Playable) getIntent().getParcelableExtra("frontAdvPlayable");
        rearAdvPlayable = (Playable) getIntent().getParcelableExtra("rearAdvPlayable");
        advPicture = (Adv) getIntent().getParcelableExtra("pictureAdv");

        // The order of these calls matters. initViews needs the content view set in
        // initWindowParam. setDefaultVoice needs both audioService from initAudioManager and the
        // control bar from initViews.
        initAudioManager();
        initHAPlayerEventListener();
        setUnlocked();
        initWindowParam();
        initViews();
        initPlayerReport();
        tempMap = App.getContext().getTempMap();
        bindViewControl();
        startTimer();
        setDefaultVoice();

        // Small-to-full path: reuse the running singleton core and copy its position, keeping the
        // old value when it reports -1. Its state decides the pause look, and onPrepared is then
        // run directly to set up the controls for the player that is already running.
        if (PlayerCore.isSmallToFull
                && !App.getContext().isFromReminding()) {
            mSurfaceView.getHolder().addCallback(this);
            mHAPlayer = PlayerCore.getInstance();
            int curTime = mHAPlayer.getCurrentPlayingPosition();
            if (curTime != -1) {
                currentTime = curTime;
            }
            playerState = (mHAPlayer == null) ? EnumPlayerState.PLAYING_PLAYERSTATE
                    : mHAPlayer.getPlayerState();
            if (EnumPlayerState.PAUSEING_PLAYERSTATE == playerState
                    || isCompletion) {
                mPlayerPause = true;
            }
            startPlay = true;
            onPrepared();
        } else {
            if (App.getContext().isFromReminding()) {
                App.getContext().setFromReminding(false);
            }

            // Fresh-player path: the full-screen button is hidden and the buffering spinner stays
            // up until onPrepared hides it.
            mplayerCtrlBar.getBtnFullScreenLayout()
                    .setVisibility(View.INVISIBLE);
            mSurface.showBufferIcon();
            initHAPlayer();
        }

        mGestureDetector = new GestureDetector(this, new MyGestureListener());
        showGuidePop();
        // Must run after mHAPlayer exists, because it reads and may replace the core's playable.
        initAdvertisementData();
        // When the core now holds an ad, it pauses and, 500 ms later, relaunches the core on that
        // same playable in full mode.
        if (mHAPlayer.getPlayable().isAdv()) {
            mHAPlayer.pause(false);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    reLaunchCorePlayer(mHAPlayer.getPlayable(), null, true);
                }
            }, 500);
        }
    }

    /**
     * Does its work only in a VodPlayerActivity playing ContentType.VIDEO_VOD content. It stores
     * the main content as playableBeforeAdv and ties ads to it by VOD id. For example, a front ad
     * with id "A" while the main id is "A" becomes the core's playable and starts skip handling,
     * while a front ad with id "B" is dropped. The rear ad is dropped the same way when its id
     * differs.
     */
    private void initAdvertisementData() {
        if (!(this instanceof VodPlayerActivity)
                || !playable.getVod().getTypeAsContentType().equals(ContentType.VIDEO_VOD)) {
            return;
        }
        playableBeforeAdv = mHAPlayer.getPlayable();
        if (null != frontAdvPlayable && frontAdvPlayable.getVod().getId()
                .equals(mHAPlayer.getPlayable().getVod().getId())) {
            mHAPlayer.setPlayable(frontAdvPlayable);
            initSkipAd(true);
        } else {
            frontAdvPlayable = null;
        }
        if (null != rearAdvPlayable && !rearAdvPlayable.getVod().getId()
                .equals(mHAPlayer.getPlayable().getVod().getId())) {
            rearAdvPlayable = null;
        }

    }

    /**
     * 初始化新手引导界面.
     */
    private void showGuidePop() {
        // VOD and catch-up content show the VOD progress guide. For live content, the record guide
        // is shown once the preference stored under the progress guide's layout key is true;
        // otherwise the progress guide is shown.
        if (isVod()) {
            setGuideMessage(GuideConstant.HELP_PLAY_PROGRESS_VOD, 1000);
        } else {
            GuideSharedPreferenceUtil guideSharedPreferenceUtil = GuideSharedPreferenceUtil
                .getInstance();
            if (guideSharedPreferenceUtil
                .getGuideSharedPre(String.valueOf(GuidePopupWindow.getGuideLayout(GuideConstant.HELP_PLAY_PROGRESS)))) {
                setGuideMessage(GuideConstant.HELP_PLAY_RECORD, 1000);
            } else {
                setGuideMessage(
                    GuideConstant.HELP_PLAY_PROGRESS,
                    1000);
            }
        }
    }

    /**
     * 判断视频类型.
     *
     * @return true：点播或回看 false:直播
     */
    private boolean isVod() {
        // Treats TV and TSTV as live and any other play type as on-demand.
        VideoEnum videoEnum = playable.getPlayType();
        if (VideoEnum.TV == videoEnum || VideoEnum.TSTV == videoEnum) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 设置语言.
     */
    private void processCurLanguage() {
        // Reapplies the stored app language when one is set. onDestroy calls it too.
        String curLang = SettingLanguageUtil.getLanguage();
        if (!TextUtils.isEmpty(curLang)) {
            DebugLog.info(TAG, "curLang = " + curLang);
            SettingLanguageUtil.setAppLanguage(curLang);
        }
    }

    private void initWindowParam() {
        // Full-screen and no-limits flags are set before setContentView inflates the layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.media_player);
    }

    private void initPlayerReport() {
        upReport = new PlayerReport(this);
    }

    private void initHAPlayerEventListener() {
        DebugLog.info(TAG, "PlayerActivity->initHAPlayerEventListener().");
        mHAEventListener = PlayerListener.getInstance();
    }

    /**
     * Get data from intent.
     *
     * @param newPlayable       newPlayable
     * @param playCheckStatus playCheckStatus
     */
    protected void initPlayableData(Playable newPlayable, PlayCheckStatus playCheckStatus) {
        DebugLog.info(TAG, "PlayerActivity->initPlayableData().");
        // Protected so subclasses can extend it. Each relaunch calls it again, so playable and
        // playCheckStatus always follow the content being played.
        this.playable = newPlayable;
        this.playCheckStatus = playCheckStatus;
    }

    /**
     * If auto count.
     * @param isCancelAutoDismiss true:will not hide cion;false:hide icon after
     *        timeout.
     */
    public void setCancelAutoDismiss(boolean isCancelAutoDismiss) {
        this.isCancelAutoDismiss = isCancelAutoDismiss;
    }

    protected PlayCheckStatus playCheckStatus;

    /**
     * Creates and initialises the player core.
     */
    protected void initHAPlayer() {
        // The start position from "playStart" is applied only when "isPlayFromPush" is true. The
        // listener and proxyHandler are attached before initHAPlayer is called on the new core.
        boolean isPlayFromPush = getIntent().getBooleanExtra("isPlayFromPush",
            false);
        int playStart = getIntent().getIntExtra("playStart", 0);
        mHAPlayer = new PlayerCore(this, playable, mSurfaceView, holder);
        DebugLog.info(TAG, "CreatPlayerCore()--" + this);
        if (isPlayFromPush) {
            mHAPlayer.setPlayStart(playStart);
        }
        mHAPlayer.setEventListener(mHAEventListener);
        mHAPlayer.setCallbackHandler(proxyHandler);
        mHAPlayer.initHAPlayer();

    }

    private void initAudioManager() {
        DebugLog.info(TAG, "PlayerActivity->initAudioManager().");
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // 1) 在播放视频时, 需要获取音频焦点.
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN);
        audioService = new AudioService(audioManager);
    }

    public void bindViewControl() {
        DebugLog.info(TAG, "bindViewControl>>>>>>>>>>>>>>>");
        // Registers this activity as the controllable target of the PlayerListener singleton.
        // onDestroy releases it only when no player activity is left in the list.
        PlayerListener.getInstance().generatePlayerCtrlable(this);
    }

    @Override
    protected void onDestroy() {
        DebugLog.info(TAG, "PlayerActivity ->onDestroy");
        super.onDestroy();
        // Removing itself first lets the empty-list check below tell whether another player
        // activity is still alive.
        playActivitys.remove(this);
        if (audioManager != null) {
            audioManager.abandonAudioFocus(null);
            audioManager = null;
        }
        if (audioService != null) {
            audioService = null;
        }
        processCurLanguage();
        stopMonitor();
        stopTrackSeekProgress();
        stopTimer();
        // On the small-to-full path the core is left running and the flag is cleared. Otherwise
        // the current channel and on-air state are reset and the core is released.
        if (PlayerCore.isSmallToFull) {
            PlayerCore.isSmallToFull = false;
        } else {
            App.getContext().setCurrentChannel(null);
            App.getContext().setOnAir(false);
            releaseHAPlayer();
        }
        // A newer instance registers itself in its own onCreate, before this older one is
        // destroyed, so the release runs only when the list is empty and that binding stays
        // intact.
        if(playActivitys.size() ==0){
            PlayerListener.getInstance().releaseCtrlable();
        }
        DebugLog.info(TAG,"releaseCtrlable>>>>>>>>");
    }

    @Override
    public void onPrepared() {
        // Prepares the controls for playback. It sets the seek bar's maximum and end time, fills
        // the bitrate list, hides the spinner, sets the audio and subtitle buttons, restarts the
        // seek-bar refresh and clears the pause state. Live TV gets the focused pause icon and a
        // seek bar without time.
        DebugLog.info(TAG, "onPrepared");
        setMaxAndEndTime();
        mplayerCtrlBar.setEnable(true);
        mplayerCtrlBar.getCurrentBitrate(getVideoBitrate());
        mSurface.hideBufferIcon();
        startPlay = true;
        setAudioSelectVisible();
        setSubtitleSelectVisible();
        mplayerCtrlBar.setSubtitleNameView();
        startSeekProgressMonitor();
        mPlayerPause = false;
        mSurface.hidePauseImgView();

        if (playable != null && playable.getPlayType() == VideoEnum.TV) {
            mplayerCtrlBar.getBtnPlayPause().setBackgroundResource(R.drawable.vod_play_pause_fouc);
            mplayerCtrlBar.setSeekBarTime(false);
        } else {
            mplayerCtrlBar.getBtnPlayPause().setBackgroundResource(R.drawable.vod_play_pause);
            mplayerCtrlBar.setSeekBarTime(true);
        }
    }

    private void setMaxAndEndTime() {
        // The duration keeps its old value when the core reports -1. When videoPlayType is 1, the
        // seek bar and end label are left untouched.
        int duration = mHAPlayer.getHADuration();
        if (duration != -1) {
            videoDuration = duration;

        }
        if (mHAPlayer.videoPlayType != 1) {
            mplayerCtrlBar.getSeekBarTime().setMax(videoDuration);
            DebugLog.info(TAG, "videoDuration: " + videoDuration);
            mplayerCtrlBar.getTextEndTime().setText(
                CommonUtil.getInstance().parseSec(videoDuration));
        }

    }
    
    private void setTimeSeekBarEnability() {
        // The seek bar is not clickable, enabled or touchable while the core plays an ad.
        mplayerCtrlBar.getSeekBarTime().setClickable(!mHAPlayer.getPlayable().isAdv());
        mplayerCtrlBar.getSeekBarTime().setEnabled(!mHAPlayer.getPlayable().isAdv());
        mplayerCtrlBar.getSeekBarTime().setTouchEnable(!mHAPlayer.getPlayable().isAdv());
    }

    /**
     * startSeekProgressMonitor.
     */
    public void startSeekProgressMonitor() {
        DebugLog.info(TAG, "[startSeekTimer]");
        // Cancelling first keeps a single tick chain running, even if the monitor is started again
        // while already running.
        stopTrackSeekProgress();
        seekBarTimer.start();
    }

    /**
     * stopTrackSeekProgress.
     */
    public void stopTrackSeekProgress() {
        DebugLog.info(TAG, "[stopSeekTimer]");
        seekBarTimer.cancel();
    }


    /**
     * stopMonitor.
     */
    private void stopMonitor() {
        // Shuts down and drops the executor and cancels the scheduled task, each only if it is
        // present.
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService = null;
        }
        if (mScheduledFuture != null) {
            mScheduledFuture.cancel(true);
            mScheduledFuture = null;
        }
    }

    /**
     * releaseHAPlayer.
     */
    public void releaseHAPlayer() {
        // The subtitle track is reset before release. Nulling the field makes later null-checked
        // calls skip the player.
        if (mHAPlayer != null) {
            DebugLog.info(TAG, "PlayerActivity->releaseHAPlayer");
            mHAPlayer.resetSubtitleTrack();
            mHAPlayer.release();
            mHAPlayer = null;
        }
    }

    /**
     *
     * onPause.
     *
     */
    @Override
    protected void onPause() {
        DebugLog.info(TAG, "PlayerActivity->onPause");
        super.onPause();
        // A pending reminder flag is consumed here. Otherwise, on the small-to-full path with no
        // media error, a back press raises PlayerCore.isFullToSmall.
        if (App.getContext().isReminding()) {
            App.getContext().setReminding(false);
        } else {
            if (PlayerCore.isSmallToFull && !isMediaError) {
                if (isBack) {
                    PlayerCore.isFullToSmall = true;
                }
            }
        }
    }

    /**
     *
     * onStop.
     *
     */
    @Override
    protected void onStop() {
        DebugLog.info(TAG, "PlayerActivity->onStop");
        super.onStop();
        // The surface view is hidden while stopped, and stopSur records it so onRestart undoes
        // only this change.
        if (mSurfaceView != null) {
            mSurfaceView.setVisibility(View.GONE);
            stopSur = true;
        }
    }

    /**
     *
     * onRestart.
     *
     */
    @Override
    protected void onRestart() {
        if (mSurfaceView != null && stopSur) {
            mSurfaceView.setVisibility(View.VISIBLE);
            stopSur = false;
        }
        super.onRestart();
    }

    /**
     *
     * onResume.
     *
     */
    @Override
    protected void onResume() {
        DebugLog.info(TAG, "PlayerActivity->onResume");
        super.onResume();
        // Resyncs the volume bar with the system volume, which may have changed while the activity
        // was in the background. The keyguard state is only logged.
        updateVoice();
        KeyguardManager km =
                (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        boolean locked = km.inKeyguardRestrictedInputMode();
        DebugLog.info(TAG, "  inKeyguardRestrictedInputMode:" + locked);

    }

    /**
     *
     * onBackPressed.
     *
     */
    @Override
    public void onBackPressed() {
        DebugLog.info(TAG, "PlayerActivity->onBackPressed");
        // On the small-to-full path, isScreenChange makes the following surfaceDestroyed reset the
        // flag instead of suspending the player.
        if (PlayerCore.isSmallToFull) {
            PlayerCore.isScreenChange = true;
        }
        isBack = true;
        isfinish = true;
        super.onBackPressed();
    }

    /**
     * setUnlocked.
     *
     */
    protected void setUnlocked() {
        // Keeps the screen on while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * initViews.
     */
    protected void initViews() {
        // Components are created in this order and read mSurface's views right away. On the
        // small-to-full path, the holder callback is added here and the bitrate list is filled
        // from the running core, while a completed video shows the play icon and pause image. Live
        // TV gets a disabled seek bar and a hidden begin-time label.
        mplayerTitle = new PlayerTitle(this);
        mSurface = new PlayerSurface(this);
        mplayerCtrlBar = new PlayerControlBar(this);
        audioSelectBackground = mplayerCtrlBar.getTextAudioSelect().getBackground();
        showDialog = new PlayerShowDialog(this);

        mSurfaceView = mSurface.getSurfaceView();

        holder = mSurfaceView.getHolder();
        if (PlayerCore.isSmallToFull) {
            holder.addCallback(this);
            mplayerCtrlBar.getCurrentBitrate(getVideoBitrate());
            if (isCompletion) {
                mplayerCtrlBar.getBtnPlayPause().setBackgroundResource(
                        R.drawable.vod_play_play);
                mSurface.showPauseImgView();
            }
        } else {
            mplayerCtrlBar.getCurrentBitrate(null);
        }
        if (playable.getPlayType() == VideoEnum.TV) {
            mplayerCtrlBar.getSeekBarTime().setEnabled(false);
            mplayerCtrlBar.getTextBeginTime().setVisibility(View.INVISIBLE);
        }
        // The channel panel starts hidden; showPlayerUI makes it visible for series, TV and TSTV
        // content.
        mSurface.getChannelPanel().setVisibility(View.GONE);
        setupSystemUiHider();
    }

    /**
     * Sets up the system UI hider for the playback background.
     */
    private void setupSystemUiHider() {
        // The hider is attached to the play background view; hideControlView uses it on tablets.
        systemUiHider = SystemUiHider.getInstance(this,
            mSurface.getPlayBackground(), HIDER_FLAGS);
        systemUiHider.setup();
    }

    /**
     * Show normal buttons.
     */
    protected void showNormalButtons() {
        setChannelPanelBackground();
        mSurface.hideBufferIcon();
    }

    @Override
    public void updateBufferingPercent(float loadedPercent) {
        // nop
    }

    @Override
    public void startBuffering() {
        DebugLog.info(TAG, "startBuffering>>>>>>>>>>");
        // Disables the control bar and title while loading. The spinner is shown only when the
        // core is not blocked.
        isbuffering = true;
        mplayerCtrlBar.disable();
        if (playable != null && VideoEnum.TV == playable.getPlayType()) {
            mSurface.hidePauseImgView();
        }
        setChannelPanelBackground();
        mplayerTitle.disableForLoad();
        if (mHAPlayer != null && !mHAPlayer.isBlock()) {
            mSurface.showBufferIcon();
        }
    }

    @Override
    public void endBuffering() {
        DebugLog.info(TAG, "endBuffering>>>>>>>>>>>>>>>>>>>>");
        isbuffering = false;
        setChannelPanelBackground();
        mSurface.hideBufferIcon();
    }

    /**
     *
     * playError.
     *
     */
    @Override
    public void playError(ErrorStringNode errorCode) {
        // Marks the media error, greys the play button and shows dialog -1498 with the error
        // message under "ERROR_MSG". The dialog is skipped once the activity is finishing.
        DebugLog.info(TAG, "PlayerActivityplayError() error: "
                + errorCode);
        mSurface.hideBufferIcon();
        setChannelPanelBackground();
        mplayerCtrlBar.getBtnPlayPause().setBackgroundResource(
                R.drawable.play_gray);
        Bundle bundle = new Bundle();
        isMediaError = true;
        String msg;
        if (107000 == errorCode.getErrorCode()) {

            msg = errorCode.getErrorMessage();

        } else {
            msg = errorCode.getErrorMessage();
        }
        bundle.putString("ERROR_MSG", msg);
        if (!this.isFinishing()) {
            showDialog.show(-1498, bundle);
        }
    }

    @Override
    public void endPlay() {
        // Playback ended, so back(true) applies the ad rule for end-of-playback.
        back(true);
    }

    /**
     *
     * back.
     *
     */
    @Override
    public void back() {
        back(false);
    }

    /**
     * back.
     * @param isEndPlay true when called because playback ended
     */
    public void back(boolean isEndPlay) {
        try {
            // Live TV on the small-to-full path raises PlayerCore.isFullToSmall before leaving.
            if (VideoEnum.TV == playable.getPlayType()
                    && PlayerCore.isSmallToFull) {
                PlayerCore.isFullToSmall = true;
            }
            // While an ad is playing, the back key does nothing. At the end of playback, the
            // activity exits only after the front ad has played. The cases are: an ad with
            // isEndPlay false returns; true with isFrontAdvPlayed false returns; true with
            // isFrontAdvPlayed true exits.
            if (mHAPlayer.getPlayable().isAdv() && (!isFrontAdvPlayed || !isEndPlay)) {
                return;
            }
            onBackPressed();
            finish();
        } catch (Exception e) {
            DebugLog.error(TAG, "PlayerActivity->back->IllegalStateException");
            DebugLog.printException(e);
        }
    }

    @Override
    public void pause(UserEvent event) {
        // Play/pause toggle with three cases. A completed video seeks back to zero. A paused one
        // restarts, resumes the ad timer for ads or hides the picture ad otherwise. A playing one
        // pauses, pauses the ad timer for ads or shows the picture ad otherwise. The idle timer
        // restarts first in every case.
        DebugLog.info(TAG, "PlayerActivity pause(event)>>> mPlayerPause="
                + mPlayerPause);
        isCancelAutoDismiss = false;
        startTimer();
        if (isCompletion) {
            if (mHAPlayer != null) {
                mHAPlayer.seekTo(0);
                mSurface.hidePauseImgView();
                isCompletion = false;
            }
        } else if (mPlayerPause) {
            mPlayerPause = false;

            if (playable != null && playable.getPlayType() == VideoEnum.TV) {
                mplayerCtrlBar.getBtnPlayPause().setBackgroundResource(R.drawable.vod_play_pause_fouc);
            } else {
                mplayerCtrlBar.getBtnPlayPause().setBackgroundResource(
                        R.drawable.vod_play_pause);
            }
            startPlay();
            if (playable.isAdv()) {
                resumeAdvTimer();
            } else {
                hideAdvPicture();
            }
        } else {
            mPlayerPause = true;
            mplayerCtrlBar.getBtnPlayPause().setBackgroundResource(
                    R.drawable.vod_play_play);
            pause();
            if (playable.isAdv()) {
                pauseAdvTimer();
            } else {
                showAdvPicture();
            }
        }

    }

    /**
     * pause.
     */
    public void pause() {
        DebugLog.info(TAG, "PlayerActivity pause()>>>");
        // The pause image is skipped while the activity is finishing or the core is blocked.
        // setPauseClick(true) marks this pause as user-initiated.
        mplayerCtrlBar.disable();
        if (!isfinish && mHAPlayer != null && !mHAPlayer.isBlock()) {
            mSurface.showPauseImgView();
        }
        mSurface.hideBufferIcon();
        if (mHAPlayer != null) {
            DebugLog.info(TAG, "HAPlayer -> pause");
            mHAPlayer.setPauseClick(true);
            mHAPlayer.pause();
            mPlayerPause = true;
        }
    }

    @Override
    public void startPlaying() {
        // For an ad, the skip delay is 6000 ms when the ad is skippable and the ad's own duration
        // otherwise. The display time is stamped once and the controls are hidden. startAdvTimer
        // is called for every kind of content, and subclasses decide what it does.
        if (mHAPlayer.getPlayable().isAdv()) {
            if (mHAPlayer.getPlayable().isAdvSkippable()) {
                videoAdvSkipDuration = 6000;
            } else {
                videoAdvSkipDuration = mHAPlayer.getPlayable().getAdvDuration();
            }
            if (TextUtils.isEmpty(advDisplayTime)) {
                setAdvDisplayTime();
            }
            hidePlayerCtrl();
        }
        startAdvTimer(videoAdvSkipDuration);
        updatePlayButtonOnPlay();
        mSurface.hidePauseImgView();
    }

    protected void setAdvDisplayTime() {
        // Stamps the current NTP time as an ISO-8601 UTC string, for example
        // "2020-01-01T12:00:00Z".
        advDisplayTime = DateCalendarUtils.getUTCTime(NtpTimeService.queryNtpTime(),
                "yyyy-MM-dd'T'HH:mm:ss'Z'");
    }
    protected void clearAdvDisplayTime() {
        advDisplayTime = "";
    }

    /**
     * startPlay.
     */
    protected void startPlay() {
        DebugLog.info(TAG, "PlayerActivity -> startPlay()");
        // start() is used after a user pause. resumePlay calls resume() instead and is used by
        // surfaceCreated when the core was suspended.
        mplayerCtrlBar.setBitrateSelect(true);
        mSurface.hidePauseImgView();
        if (mHAPlayer != null) {
            mHAPlayer.start();
            mHAPlayer.setPauseClick(false);
        }
    }

    /**
     * success to player form pause.
     */
    protected void resumePlay() {
        DebugLog.info(TAG, "PlayerActivity -> resumePlay()");
        mplayerCtrlBar.setBitrateSelect(true);
        mSurface.hidePauseImgView();
        if (mHAPlayer != null) {
            mHAPlayer.resume();
            mHAPlayer.setPauseClick(false);
        }
    }

    @Override
    public void seek(UserEvent event) {
        hideAdvPicture();
        // While the user drags, only the labels follow the thumb. The real seek happens when the
        // drag stops, and the ignore flag is then cleared. A seek position that is not numeric
        // throws a NumberFormatException.
        bIgnoreUpdateTimeFromPlayer = true;
        timeProgress = Integer.parseInt(event.getSeekPosition());
        currentTime = timeProgress;
        showSeekTime();
        if (event.isTrackStop()) {
            mSurface.hidePauseImgView();
            DebugLog.info(TAG, "PlayerActivity -> seek");
            seek(currentTime);
            bIgnoreUpdateTimeFromPlayer = false;
        }
    }

    /**
     * showSeekTime.
     */
    protected void showSeekTime() {
        DebugLog.info(TAG, "showSeekTime>>>>>>>>>>");
        // Updates labels only while the core is playing. For TSTV, the offset from the live edge
        // is the duration minus the current position, shown as wall-clock times. For example, a
        // duration of 3,600,000 and a position of 3,000,000 give an offset of 600,000, so the
        // begin label reads ten minutes before now. Offsets under one second leave the labels
        // unchanged.
        playerState = (mHAPlayer == null) ? EnumPlayerState.PLAYING_PLAYERSTATE
                : mHAPlayer.getPlayerState();
        if (EnumPlayerState.PLAYING_PLAYERSTATE == playerState) {
            if (VideoEnum.TSTV == playable.getPlayType()) {
                // Recalculates the time.
                int offset = videoDuration - currentTime;
                long nowTime = NtpTimeService.queryNtpTime();
                long playTime = nowTime - offset;
                DebugLog.info(TAG,
                        "[showSeekTime]  videoDuration:" + videoDuration
                                + " currentTime: " + currentTime);
                if (offset >= 1000) {
                    Date nowDate = new Date(nowTime);
                    Date playDate = new Date(playTime);
                    mplayerCtrlBar.getTextBeginTime().setVisibility(View.VISIBLE);
                    mplayerCtrlBar.getLiveIcontxt().setVisibility(View.GONE);
                    mplayerCtrlBar.getTextEndTime().setVisibility(View.VISIBLE);
                    mplayerCtrlBar.getTextFlid().setVisibility(View.VISIBLE);
                    mplayerCtrlBar.getTextBeginTime().setText(DateCalendarUtils.getFormatString("HH:mm:ss", playDate));
                    mplayerCtrlBar.getTextEndTime().setText(DateCalendarUtils.getFormatString("HH:mm:ss", nowDate));
                }
            } else {
                mplayerCtrlBar.getTextBeginTime().setVisibility(View.VISIBLE);
                mplayerCtrlBar.getLiveIcontxt().setVisibility(View.INVISIBLE);
                mplayerCtrlBar.getTextEndTime().setVisibility(View.VISIBLE);
                mplayerCtrlBar.getTextFlid().setVisibility(View.VISIBLE);
                mplayerCtrlBar.getTextBeginTime().setText(
                    CommonUtil.getInstance().parseSec(currentTime));
                mplayerCtrlBar.getTextEndTime().setText(
                    CommonUtil.getInstance().parseSec(videoDuration));
            }
        }
    }

    /**
     * processUpdate.
     */
    public void processUpdate() {
        // Refreshes the duration and then picks the position. A completed video is pinned to the
        // end. A held seek bar returns early and keeps the dragged value. Otherwise the player's
        // position is used, keeping the old value on -1 and clamping it to the duration.
        if (mHAPlayer != null) {
            int duration = mHAPlayer.getHADuration();
            if (duration != -1) {
                videoDuration = duration;
            }
        }
        if (isCompletion) {
            this.currentTime = videoDuration;
        } else {
            if (isProgressClick) {
                return;
            }
            int time = getCurrentPlayingPosition();
            if (time != -1) {
              this.currentTime = time;
            }
            if (currentTime > videoDuration) {
                currentTime = videoDuration;
            }
        }
        updateSeekbar();
    }

    /**
     * setProgressClick.
     *
     * @param state
     *            state
     */
    public void setProgressClick(boolean state) {
        isProgressClick = state;
    }

    /**
     * getCurrentPlayingPosition.
     *
     * @return int int
     */
    public int getCurrentPlayingPosition() {
        // Returns -1 when no core exists; callers treat -1 as "keep the last value".
        return (mHAPlayer != null) ? mHAPlayer.getCurrentPlayingPosition() : -1;
    }

    /**
     * updateSeekbar.
     */
    public void updateSeekbar() {
        // On-demand content, meaning anything except TV and TSTV, snaps to the end within the last
        // second. For example, a duration of 120,000 and a position of 119,500 show as 120,000.
        if (playable != null) {
            VideoEnum type = playable.getPlayType();
            if (type != VideoEnum.TSTV && type != VideoEnum.TV) {
                DebugLog.info(TAG,
                        "playable.getPlayType()=" + playable.getPlayType()
                                + "  currentTime=" + currentTime
                                + "  videoDuration=" + videoDuration);
                if (videoDuration - currentTime < 1000) {
                    currentTime = videoDuration;
                }
                mplayerCtrlBar.getTstvIconImg().setVisibility(View.GONE);
                mplayerCtrlBar.getLiveIcontxt().setVisibility(View.GONE);
                mplayerCtrlBar.getSeekBarTime().setProgress(currentTime);
                mplayerCtrlBar.getTextBeginTime().setText(
                    CommonUtil.getInstance().parseSec(currentTime));
                mplayerCtrlBar.getTextEndTime().setText(
                    CommonUtil.getInstance().parseSec(videoDuration));
            } else {
                // Live and time-shift content treat an offset under 1000 ms as being at the live
                // edge. The time labels are hidden and the live label is shown. TV pins the bar at
                // 10000 of 10000, while TSTV keeps its real range and progress. A larger offset
                // shows wall-clock begin and end times and the time-shift icon.
                int offset = videoDuration - currentTime;
                long nowTime = NtpTimeService.queryNtpTime();
                long playTime = nowTime - offset;
                DebugLog.info(
                        TAG,
                        "TSTV: " + videoDuration + " currentTime: "
                                + currentTime + " offset:" + offset
                                + " nowTime:" + nowTime + " isbuffering:"
                                + isbuffering + " playTime:" + playTime
                                + " bufferTime:" + bufferTime);
                Date nowDate = new Date(nowTime);
                Date playDate = new Date(playTime);
                if (offset < 1000) {
                    DebugLog.info(TAG, "LIVE");
                    mplayerCtrlBar.getTextBeginTime().setVisibility(View.GONE);
                    mplayerCtrlBar.getTextEndTime().setVisibility(View.GONE);
                    mplayerCtrlBar.getTextFlid().setVisibility(View.GONE);
                    mplayerCtrlBar.getTstvIconImg().setVisibility(View.GONE);
                    mplayerCtrlBar.getLiveIcontxt().setVisibility(View.VISIBLE);
                    if (type == VideoEnum.TV) {
                        DebugLog.info(TAG, "LIVE-TV");
                        mplayerCtrlBar.getSeekBarTime().setMax(10000);
                        mplayerCtrlBar.getSeekBarTime().setProgress(10000);
                        mplayerCtrlBar.setPlayPause(false);
                        mplayerCtrlBar.getBtnPlayPause().setBackgroundResource(R.drawable.vod_play_pause_fouc);
                    } else {
                        DebugLog.info(TAG, "LIVE-TSTV");
                        mplayerCtrlBar.getSeekBarTime().setMax(videoDuration);
                        mplayerCtrlBar.getSeekBarTime().setProgress(currentTime);
                        mplayerCtrlBar.setPlayPause(true);
                    }
                    App.getContext().setLiving(true);
                } else {
                    mplayerCtrlBar.getLiveIcontxt().setVisibility(View.GONE);
                    mplayerCtrlBar.getTextBeginTime().setVisibility(View.VISIBLE);
                    mplayerCtrlBar.getTextEndTime().setVisibility(View.VISIBLE);
                    mplayerCtrlBar.getTextFlid().setVisibility(View.VISIBLE);
                    if (!isbuffering) {
                        mplayerCtrlBar.getTextBeginTime().setText(DateCalendarUtils.getFormatString("HH:mm:ss", playDate));
                    }
                    mplayerCtrlBar.getTextEndTime().setText(DateCalendarUtils.getFormatString("HH:mm:ss", nowDate));
                    mplayerCtrlBar.getSeekBarTime().setProgress(currentTime);
                    mplayerCtrlBar.getTstvIconImg().setVisibility(View.VISIBLE);
                    App.getContext().setLiving(false);
                }
            }
        }
    }

    /**
     * seek.
     *
     * @param tempTime
     *            int
     */
    public void seek(int tempTime) {
        DebugLog.info(TAG, "PlayerActivity seek(int): seektime = " + tempTime);
        // The seek-bar refresh stops until onSeekComplete restarts it, so stale player positions
        // do not pull the thumb back mid-seek. The living flag is cleared, and returnLive sets it
        // again after its own seek.
        isCancelAutoDismiss = false;
        currentTime = tempTime;
        isCompletion = false;
        mPlayerPause = !mHAPlayer.isPlay();
        mSurface.hidePauseImgView();
        setChannelPanelBackground();
        mplayerTitle.disableForLoad();
        if (mHAPlayer != null) {
            mHAPlayer.seekTo(tempTime);
            stopTrackSeekProgress();
            App.getContext().setLiving(false);
        }
    }

    /**
     * setChannelPanelBackground.
     */
    protected void setChannelPanelBackground() {
        // With the channel panel open, the series number button and the handle background are
        // removed. When closed, series content gets the episode handle image and other content
        // gets the list image.
        if (mSurface.getChannelPanel().isOpen()) {
            mplayerCtrlBar.getmSeriesNumBtn().setVisibility(View.GONE);
            mSurface.getMiniEPGHandleText().setBackgroundResource(0);
        } else {
            if (playable.getPlayType() == VideoEnum.SERIES) {
                mSurface.getMiniEPGHandleText().setBackgroundResource(
                        R.drawable.btepisodeplayer02);
            } else {
                mSurface.getMiniEPGHandleText().setBackgroundResource(
                        R.drawable.btlistplay);
            }
        }
    }

    @Override
    public void playChapter(UserEvent event) {
        finish();
    }

    @Override
    public void showChangeBitrate(UserEvent event) {
        // Copies the bitrates into a fresh list and marks the app's current bitrate as selected.
        List<Integer> bitrateArraylist = new ArrayList<>();
        bitrateArraylist.addAll(getVideoBitrate());
        mplayerCtrlBar.productBitrateRadioButton(bitrateArraylist,
            App.getContext().getCurBitrate());
    }

    /**
     * getVideoBitrate.
     *
     * @return List
     */
    public List<Integer> getVideoBitrate() {
        // Builds the bitrate menu entries. The list starts with 0, then keeps rates strictly
        // between 200000 and the stored maximum, read from "bitrateVod" when videoPlayType is 0
        // and "bitrateTv" otherwise. For example, [150000, 800000, 3000000] with a maximum of
        // 2000000 gives [0, 800000]. With no core the list is empty, and with no rates it is [0].
        List<Integer> bitratesList = new ArrayList<>();
        if (mHAPlayer != null) {
            int maxBitrate;
            SharedPreferenceUtil sharedPreferenceUtil = SharedPreferenceUtil
                .getInstance();
            if (mHAPlayer.videoPlayType == 0) {
                maxBitrate = sharedPreferenceUtil.getMaxBitrate("bitrateVod");
            } else {
                maxBitrate = sharedPreferenceUtil.getMaxBitrate("bitrateTv");

            }
            int[] bitrates = (int[]) mHAPlayer
                    .getProperties(HAGetParam.MEDIA_BITRATES);
            DebugLog.info(TAG, "PlayerActivity->getVideoBitrate():"
                    + Arrays.toString(bitrates) + "   maxBitrate=" + maxBitrate);
            if (bitrates != null && bitrates.length >= 1) {
                bitratesList.add(0);
                for (int i = 0; i < bitrates.length; i++) {
                    DebugLog.info(TAG, "[getVideoBitrate] bitrates[" + i
                            + "i] = " + bitrates[i]);
                    if (bitrates[i] > 200000 && bitrates[i] < maxBitrate) {
                        bitratesList.add(bitrates[i]);
                    }
                }
            } else {
                bitratesList.add(0);
            }
        }
        return bitratesList;
    }

    @Override
    public void changeBitrate(UserEvent event) {
        DebugLog.info(TAG, "changeBitrate");
        int newBitrate = event.getBitrate();
        // Applies the bitrate, then closes the bitrate list one second later.
        setBitrate(newBitrate);
        baseHandle.sendEmptyMessageDelayed(HIDE_PLAYER_BITRATE_EVENT, 1000);
    }

    /**
     * setBitrate.
     *
     * @param bitrate
     *            bitrate
     */
    public void setBitrate(int bitrate) {
        // Applies the bitrate to the core, records it in the app context for the next menu and
        // updates the adapter's selection, all only when a core exists.
        if (mHAPlayer != null) {
            DebugLog.info(TAG, "bitrate = " + bitrate);
            mHAPlayer.setProperties(HASetParam.DESIGNATED_BITRATE, bitrate);
            App.getContext().setCurBitrate(bitrate);
            if (mplayerCtrlBar.getAutoAdapter() != null) {
                mplayerCtrlBar.getAutoAdapter().setSelectBitrate(bitrate);
                mplayerCtrlBar.getAutoAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showChangeAudio(UserEvent event) {
        // The menu opens only when the app context holds audio track info, and it marks the
        // current track name as selected.
        if (App.getContext().getCurAudioTrackInfo() != null) {
            DebugLog.info(
                    TAG,
                    "showChangeLanguage"
                            + App.getContext().getCurAudioTrackInfo() + ":"
                            + App.getContext().getCurAudioName());
            List<String> audioTracklist = new ArrayList<>();
            audioTracklist.addAll(App.getContext().getCurAudioTrackInfo());
            mplayerCtrlBar.productLangugaeRadioButton(audioTracklist, tempMap,
                    App.getContext().getCurAudioName());
        }
    }

    @Override
    public void changeAudio(UserEvent event) {
        DebugLog.info(TAG, "changeAudio");
        String audioName = event.getAudioName();
        setAudioTrackInfo(audioName);
    }

    @Override
    public void showChangeSubtitle(UserEvent event) {
        // The localized no-subtitle entry is inserted first, so it always heads the subtitle menu.
        if (App.getContext().getCurSubtitleTrackInfo() != null) {
            DebugLog.info(
                    TAG,
                    "showChangeSubtitle"
                            + App.getContext().getCurSubtitleTrackInfo() + ":"
                            + App.getContext().getCurSubtitleName());
            List<String> subtitleTrackList = new ArrayList<>();
            subtitleTrackList.add(FIRST_SUBTITLE_INDEX,
                    getString(R.string.no_sub_value));
            subtitleTrackList.addAll(App.getContext().getCurSubtitleTrackInfo());
            mplayerCtrlBar.productSubtitleRadioButton(subtitleTrackList,
                    tempMap, App.getContext().getCurSubtitleName());
        }
    }

    @Override
    public void changeSubtitle(UserEvent event) {
        DebugLog.info(TAG, "changeSubtitle");
        String subtitleName = event.getSubtitleName();
        setSubtitleTrackInfo(subtitleName);
    }

    /**
     * onKeyDown.
     *
     * @param keyCode
     *            int
     * @param event
     *            KeyEvent
     * @return boolean boolean
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys step the in-app volume, and back goes through back(), so ads block it. These
        // keys return true and the system does not handle them; every other key goes to the
        // superclass.
        DebugLog.info(TAG, "[onKeyDown]");
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) { // Volume decreases
            DebugLog.info(TAG, "onKeyDown -> volume down");
            lowVoice();
        } else if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) {// Volume increase
            DebugLog.info(TAG, "onKeyDown -> volume up");
            upVoice();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {// Return
            back();
        } else {
            DebugLog.info(TAG, "onKeyDown -> do Activity.onKeyDown");
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;

    }

    /**
     * lowVoice.
     */
    public void lowVoice() {
        // Lowers the volume by 10, or by 2 for values from 1 to 9, and floors the result at 0.
        // Worked values: 100 gives 90, 8 gives 6, 1 gives -1 clamped to 0, and 10 takes the
        // ten-step branch to give 0.
        if (voice == null) {
            voice = "0";
        }
        int CurrentVoice = 0;

        if (Integer.parseInt(voice) < 0) {
            CurrentVoice = 0;
        } else if ((Integer.parseInt(voice) < 10)
                && (Integer.parseInt(voice) > 0)) {
            CurrentVoice = Integer.parseInt(voice) - 2;
        } else {
            CurrentVoice = Integer.parseInt(voice) - 10;
        }
        if (CurrentVoice < 0) {
            CurrentVoice = 0;
        }
        setVoice(CurrentVoice);
    }

    /**
     * upVoice.
     */
    public void upVoice() {
        if (voice == null) {
            voice = "0";
        }
        // Raises the volume by 10 and caps it at 100. For example, 95 becomes 100.
        int CurrentVoice = Integer.parseInt(voice) + 10;

        if (CurrentVoice > 100) {
            CurrentVoice = 100;
        }
        setVoice(CurrentVoice);
    }

    private void setVoice(int currentVoice) {
        // Applies a 0..100 volume everywhere: the voice string, the system stream, the control-bar
        // level, a mute icon when the value is 0 or less, and the on-screen volume overlay.
        DebugLog.info(TAG, "[setVoice] currentVoice = " + currentVoice);
        voice = "" + currentVoice;
        if (audioService != null) {
            audioService.setStreamVolume(voice);
        }
        if (mplayerCtrlBar != null) {
            mplayerCtrlBar.setVolume(currentVoice);
            mplayerCtrlBar.getBarCtrl().changeVoicePic(
                currentVoice <= 0);
        }
        updateVoiceImage(currentVoice);
    }

    public void reLaunchCorePlayer(Playable newPlayable, PlayCheckStatus playCheckStatus,
            Playable firstAdvPlayable, Playable secondAdvPlayable, Adv advPicture, boolean isFull) {
        // Replaces the ad set and puts the new content on the core before initAdvertisementData,
        // so the new content is recorded as playableBeforeAdv. The core then relaunches on the
        // front ad if one was swapped in, or on the content otherwise, and the ad flags, picture
        // and time stamp are reset.
        BlockedProgressDialog.dismissProgress();
        if (null != mSurfaceView) {
            mSurfaceView.setVisibility(View.VISIBLE);
        }

        this.frontAdvPlayable = firstAdvPlayable;
        this.rearAdvPlayable = secondAdvPlayable;
        this.advPicture = advPicture;
        mHAPlayer.setPlayable(newPlayable);
        initAdvertisementData();
        if (null != frontAdvPlayable) {
            initSkipAd(true);
        }
        reLaunchCorePlayer(mHAPlayer.getPlayable().isAdv() ? frontAdvPlayable : newPlayable,
                playCheckStatus, isFull);
        isFirstVodDisplaying = false;
        isFrontAdvPlayed = false;
        hideAdvPicture();
        clearAdvDisplayTime();

    }
    /**
     * Expose interface.
     * @param newPlayable newPlayable
     * @param playCheckStatus playCheckStatus
     */
    public void reLaunchCorePlayer(Playable newPlayable, PlayCheckStatus playCheckStatus) {
        // Short form that always relaunches in full mode.
        reLaunchCorePlayer(newPlayable, playCheckStatus, true);
    }

    /**
     * reLaunchCorePlayer.
     *
     * @param newPlayable
     *            newPlayable
     * @param playCheckStatus
     *            playCheckStatus
     */

    public void reLaunchCorePlayer(Playable newPlayable, PlayCheckStatus playCheckStatus, boolean isFull) {
        // On the small-to-full path the existing core is reused: it is re-released, rebound to the
        // surface and reinitialised with the new content. Main content that follows a front ad
        // resumes from the saved progress.
        if (PlayerCore.isSmallToFull) {
            DebugLog.info(TAG, "reLaunchCorePlayer --isSmallToFull");
            if (mHAPlayer != null) {
                mHAPlayer.setBlock(false);
                mSurface.getTvBlockLayout().setVisibility(View.GONE);
                initPlayableData(newPlayable, playCheckStatus);
                mHAPlayer.changeRelease();
                mHAPlayer.initSurfaceImpl(mSurfaceView);
                mHAPlayer.setPlayable(newPlayable);
                mHAPlayer.initPlayerParaData(newPlayable);
                mHAPlayer.setmHasSurfaceCreated(true);
                if (isFirstVodDisplaying && frontAdvPlayable != null
                        && !playable.isAdv()) {
                    playable.setBookmark(firstVodCurrentProgress);
                }
                mHAPlayer.initHAPlayer();
                mHAPlayer.startHAPlayer(isFull);
                showPlayerUI();
            }
        } else {
            // Otherwise the surface is hidden, the old core is stopped and released, and a new one
            // is built. The audio and subtitle menus are relaunched and the surface is shown
            // again.
            DebugLog.info(TAG, "reLaunchCorePlayer !!!");
            mHAPlayer.setBlock(false);
            mSurface.getTvBlockLayout().setVisibility(View.GONE);
            mSurfaceView.setVisibility(View.GONE);
            if (mHAPlayer != null) {
                mHAPlayer.stop();
                mHAPlayer.release();
            }
            mHAPlayer = null;
            initPlayableData(newPlayable, playCheckStatus);
            initHAPlayer();

            mplayerCtrlBar.relaunchAudio(true);
            mplayerCtrlBar.reLaunhSubtitle(true);
            mSurfaceView.setVisibility(View.VISIBLE);
            showPlayerUI();
        }
        // Runs on both paths so the seek bar follows whether the new playable is an ad.
        updateUIForAdv();
    }

    public void reLaunchCorePlayerWithoutStart(Playable newPlayable, PlayCheckStatus playCheckStatus, boolean isFull) {
        // Rebinds the existing core to new content after first seeking to zero, then calls
        // startHAPlayer with false as its second argument. Main content that follows a played
        // front ad starts at bookmark 0. It does nothing when no core exists.
        if (mHAPlayer != null) {
            mHAPlayer.seekTo(0);
            mHAPlayer.setBlock(false);
            mSurface.getTvBlockLayout().setVisibility(View.GONE);
            initPlayableData(newPlayable, playCheckStatus);
            mHAPlayer.changeRelease();
            mHAPlayer.initSurfaceImpl(mSurfaceView);
            mHAPlayer.setPlayable(newPlayable);
            mHAPlayer.initPlayerParaData(newPlayable);
            mHAPlayer.setmHasSurfaceCreated(true);
            if (isFirstVodDisplaying && isFrontAdvPlayed && !playable.isAdv()) {
                playable.setBookmark(0);
            }
            mHAPlayer.initHAPlayer();
            mHAPlayer.startHAPlayer(isFull, false);
            hideAdvPicture();
            updateUIForAdv();
        }
    }

    private void updateUIForAdv() {
        setTimeSeekBarEnability();
        clearAdvDisplayTime();
    }

    protected void updateVoice() {
        DebugLog.info(TAG, "audioService: " + audioService
                + "mplayerCtrlBar: " + mplayerCtrlBar);
        // Copies the audio service's volume onto the control bar; it is skipped until both exist.
        if (audioService != null && mplayerCtrlBar != null) {
            mplayerCtrlBar.setVolume(audioService.getAjusetVoice());
        }
    }

    /**
     * startTimer.
     */
    public void startTimer() {
        DebugLog.info(TAG, "[startTimer]");
        // Stopping first clears the arming flag, so every restart gives a full idle period before
        // the controls hide.
        stopTimer();
        this.timer.start();
    }

    /**
     * stopTimer.
     */
    public void stopTimer() {
        DebugLog.info(TAG, "[stopTimer]");
        start = false;
        timer.cancel();
    }

    @Override
    public void resetTimer() {
    }

    /**
     * showPlayerCtrl.
     */
    @Override
    public void showPlayerCtrl() {
        DebugLog.info("TAG", "[showPlayerCtrl]");
        isCancelAutoDismiss = false;

        // Toggles the controls: it hides them if the bar is shown or the channel panel is open,
        // and shows them otherwise.
        if (mplayerCtrlBar.getPlayerCtrlBar().isShown() || mSurface.getChannelPanel().isOpen()) {
            hidePlayerUI();
        } else {
            showPlayerUI();
        }
    }

    /**
     * showPlayerUI.
     */
    protected void showPlayerUI() {
        DebugLog.info(TAG, "[showPlayerUI]");
        isCancelAutoDismiss = false;
        // Does nothing if the play button is already visible. Series, TV and TSTV content also get
        // the channel panel, and series content gets the episode number button.
        if (!mplayerCtrlBar.getBtnPlayPause().isShown()) {
            mplayerTitle.show();
            mplayerCtrlBar.show();
            if (playable.getPlayType() == VideoEnum.SERIES
                    || playable.getPlayType() == VideoEnum.TV
                    || playable.getPlayType() == VideoEnum.TSTV) {
                mSurface.getChannelPanel().setVisibility(View.VISIBLE);
            }
            if (playable.getPlayType() == VideoEnum.SERIES) {
                mplayerCtrlBar.getmSeriesNumBtn().setVisibility(View.VISIBLE);
                setChannelPanelBackground();
            }
        }
    }

    /**
     * hidePlayerUI.
     */
    public void hidePlayerUI() {
        isCancelAutoDismiss = false;
        // Skipped entirely while the channel panel is being dragged. Otherwise it closes every
        // overlay and the panel.
        if (!isPanelContentTouchMoveing) {
            hidePlayerCtrl();
            hideEpisodeInfo();
            hideBitRate();
            hideAudio();
            hideSubtitle();
            hideControlView();
            mSurface.getChannelPanel().setVisibility(View.GONE);
            mSurface.getChannelPanel().setOpen(false, false);
        }
    }

    /**
     * hides SystemBars.
     */
    protected void hideControlView() {
        // only tablets without a permanent menu key hide the system bars
        if (!Settings.isTablet()) {
            return;
        }

        // On a tablet, the system bars are hidden only when there is no permanent menu key.
        if (!Settings.isHasPermamenMenuKey()) {
            systemUiHider.hide();
        }
    }

    /**
     * hidePlayerCtrl.
     */
    @Override
    public void hidePlayerCtrl() {
        // Hides the title, control bar and info panel, and leaves the channel panel invisible but
        // still laid out.
        mplayerTitle.hide();
        mplayerCtrlBar.hide();
        hideInfo();
        mSurface.getChannelPanel().setVisibility(View.INVISIBLE);
    }

    /**
     * showInfo.
     */
    @Override
    public void showInfo() {
        DebugLog.info(TAG, "showInfo");
        RelativeLayout infoLayout = mplayerTitle.getInfoLayout();
        // Toggles the info panel; opening it closes the episode list.
        if (infoLayout.getVisibility() == View.VISIBLE) {
            hideInfo();
        } else {
            infoLayout.setVisibility(View.VISIBLE);
            hideEpisodeInfo();
        }
    }

    /**
     * hideBitRate.
     */
    @Override
    public void hideBitRate() {
        mplayerCtrlBar.getRadioBitRateLayout().setVisibility(View.GONE);
        // Hiding the bitrate list also hides the voice control bar.
        mplayerCtrlBar.getVoiceCtrlBar().setVisibility(View.GONE);
    }

    /**
     * hideAudio.
     */
    @Override
    public void hideAudio() {
        mplayerCtrlBar.getRadioAudioLayout().setVisibility(View.GONE);
    }

    /**
     * hideSubtitle.
     */
    @Override
    public void hideSubtitle() {
        mplayerCtrlBar.getSubtitleLayout().setVisibility(View.GONE);
    }

    /**
     * hideEpisodeInfo.
     */
    @Override
    public void hideEpisodeInfo() {
        mplayerTitle.getRelativeEpisodeLayout().setVisibility(View.GONE);
    }

    /**
     * setDefaultVoice.
     */
    public void setDefaultVoice() {
        // Needs audioService, so onCreate calls it after initAudioManager.
        voice = getDefaultVoice();
        DebugLog.info(TAG, "setDefaultVoice: " + voice);
        mplayerCtrlBar.setVolume(Integer.parseInt(voice));
    }

    /**
     * getDefaultVoice.
     *
     * @return String string
     */
    public String getDefaultVoice() {
        return String.valueOf(audioService.getAjusetVoice());
    }

    /**
     * updateSystemVolume.
     *
     * @param event
     *            event
     */
    @Override
    public void updateSystemVolume(UserEvent event) {
        // set the system volume
        voice = event.getVoice();
        // The new volume string is passed straight to the stream volume.
        audioService.setStreamVolume(voice);

    }

    /**
     * hideInfo.
     */
    @Override
    public void hideInfo() {
        DebugLog.info(TAG, "hideInfo");
        mplayerTitle.getInfoLayout().setVisibility(View.GONE);
    }

    private void setAudioSelectVisible() {
        TextView audioSelect = mplayerCtrlBar.getTextAudioSelect();
        DebugLog.info(TAG, "audioSelect: " + audioSelect.getText());
        List<String> tmpAudioTrackInfo;
        // The app context's cached track list wins when it is non-empty, and the core's list is
        // used otherwise. The button is active only with two or more tracks, since a single track
        // leaves nothing to switch to.
        if (App.getContext().getCurAudioTrackInfo() != null
                && !App.getContext().getCurAudioTrackInfo().isEmpty()) {
            tmpAudioTrackInfo = App.getContext().getCurAudioTrackInfo();
        } else {
            tmpAudioTrackInfo = mHAPlayer.getAudioTrackInfo();
        }
        if (tmpAudioTrackInfo == null || tmpAudioTrackInfo.isEmpty()
                || tmpAudioTrackInfo.size() < 2) {
            audioSelect.setBackgroundResource(R.drawable.multi_audio_disable);
            audioSelect.setSoundEffectsEnabled(false);
            audioSelect.setClickable(false);
        } else {
            audioSelect.setBackgroundDrawable(audioSelectBackground);
            audioSelect.setSoundEffectsEnabled(true);
            audioSelect.setClickable(true);
        }
    }

    private void setSubtitleSelectVisible() {
        TextView subtitleSelect = mplayerCtrlBar.getTextSubtitleSelect();
        List<String> tmpSubtitleTrackInfo;
        // Same source order as for audio, but a single subtitle track is enough to enable the
        // button.
        if (App.getContext().getCurSubtitleTrackInfo() != null
                && !App.getContext().getCurSubtitleTrackInfo().isEmpty()) {
            tmpSubtitleTrackInfo = App.getContext().getCurSubtitleTrackInfo();
        } else {
            tmpSubtitleTrackInfo = mHAPlayer.getSubtitleTrackInfo();
        }
        if (tmpSubtitleTrackInfo == null || tmpSubtitleTrackInfo.isEmpty()) {
            subtitleSelect
                    .setBackgroundResource(R.drawable.subtitle_disable_icon);
            subtitleSelect.setClickable(false);
            subtitleSelect.setEnabled(false);
        } else {
            subtitleSelect
                    .setBackgroundResource(R.drawable.subtitle_enable_icon);
            subtitleSelect.setClickable(true);
            subtitleSelect.setEnabled(true);
        }
    }

    /**
     * Set audio track.
     *
     * @param audioTrack
     *            audioTrack
     */
    public void setAudioTrackInfo(String audioTrack) {
        DebugLog.info(TAG, "PlayerActivity->setBitrate(), audioTrack = "
                + audioTrack);
        // Switches the core's audio track, then stores the name in the app context so the next
        // menu shows it as selected.
        mHAPlayer.setProperties(HASetParam.SWITCH_AUDIO_TRACK, audioTrack);
        App.getContext().setCurAudioName(audioTrack);
        if (mplayerCtrlBar.getLanguageAdapter() != null) {
            mplayerCtrlBar.getLanguageAdapter().setSelectAudioName(audioTrack);
            mplayerCtrlBar.getLanguageAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Set Subtitle track.
     *
     * @param subtitleTrack
     *            subtitleTrack
     */
    public void setSubtitleTrackInfo(String subtitleTrack) {
        DebugLog.info(TAG, "PlayerActivity->setSubtitle(), subtitleTrack = "
                + subtitleTrack);
        // The no-subtitle label maps to DEFAULT_SUBTITLE_TRACK, and any other name is passed
        // through as is. The chosen name is stored in the app context either way.
        if (subtitleTrack.equals(getResources().getString(
                R.string.no_sub_value))) {
            this.mHAPlayer.setProperties(HASetParam.SWITCH_SUBTITLES_TRACK,
                    DEFAULT_SUBTITLE_TRACK);
        } else {
            this.mHAPlayer.setProperties(HASetParam.SWITCH_SUBTITLES_TRACK,
                    subtitleTrack);
        }

        App.getContext().setCurSubtitleName(subtitleTrack);
        if (mplayerCtrlBar.getLanguageAdapter() != null) {
            mplayerCtrlBar.getLanguageAdapter().setSelectedSubtitleName(
                    subtitleTrack);
            mplayerCtrlBar.getLanguageAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void syncPlay(boolean syncNum) {
        // On the small-to-full path it raises isScreenChange before finishing, as onBackPressed
        // does.
        if (PlayerCore.isSmallToFull) {
            PlayerCore.isScreenChange = true;
        }
        finish();
    }

    @Override
    public void returnLive() {
        // Seeking to the duration jumps to the live edge. setLiving(true) comes after the seek
        // because seek clears it.
        startTimer();
        DebugLog.info(TAG, "[returnLive]");
        mPlayerPause = false;
        mplayerCtrlBar.getBtnPlayPause().setBackgroundResource(
                R.drawable.vod_play_pause);
        mplayerCtrlBar.getTstvIconImg().setVisibility(View.GONE);
        seek(videoDuration);
        App.getContext().setLiving(true);
    }

    @Override
    public void updateMediaVoice() {
        startTimer();
        DebugLog.info(TAG, "updateMediaVoice...");
    }

    /**
     * prePlay.
     */
    @Override
    public void prePlay() {
        // Flips the pause state once when a pause change is pending, then clears the pending flag.
        if (isPauseChange) {
            isPauseChange = false;
            mPlayerPause = !mPlayerPause ? true : false;
        }
    }

    /**
     * Next play.
     */
    @Override
    public void nextPlay() {
        if (isPauseChange) {
            isPauseChange = false;
            mPlayerPause = !mPlayerPause ? true : false;
        }
    }

    @Override
    public void showChapterGallery() {
        startTimer();
    }

    /**
     * Forwards a buffering update to the player core.
     *
     * @param dmpPlayer
     *            dmpPlayer
     * @param percent
     *            percent
     */
    public void onBufferingUpdate(DmpPlayer dmpPlayer, int percent) {
        DebugLog.info(TAG, "PlayerActivity->onBufferingUpdate()->arg1= "
                + percent);
        // Forwards the buffering percentage to the core; it must be non-null when this is called.
        this.mHAPlayer.onBufferingUpdate(dmpPlayer, percent);
    }

    /**
     * SeekCompleteLisenter.
     *
     * @param dmpPlayer
     *            dmpPlayer
     */
    public void onSeekComplete(DmpPlayer dmpPlayer) {
        DebugLog.info(TAG, "PlayerActivity->onSeekComplete(DmpPlayer)");
        // Clears the drag flags, restarts the seek-bar refresh, forwards to the core, then shows
        // the playing state.
        isProgressClick = false;
        startSeekProgressMonitor();
        isPanelContentTouchMoveing = false;
        mPlayerPause = false;
        this.mHAPlayer.onSeekComplete(dmpPlayer);
        mplayerCtrlBar.setBitrateSelect(true);
        mSurface.hidePauseImgView();
        mplayerCtrlBar.getBtnPlayPause().setBackgroundResource(
                R.drawable.vod_play_pause);
    }

    @Override
    public void hideLanguage() {
        // Closes the audio list together with the voice control bar.
        mplayerCtrlBar.getRadioAudioLayout().setVisibility(View.GONE);
        mplayerCtrlBar.getVoiceCtrlBar().setVisibility(View.GONE);
    }

    @Override
    public void onSeekComplete() {
        // Restarts only the seek-bar refresh that seek(int) stopped.
        DebugLog.info(TAG, "PlayerActivity->onSeekComplete()");
        startSeekProgressMonitor();
    }

    public PlayAdState.PlayAdType getPlayAdType() {
        return this.playAdType;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        DebugLog.info(TAG, "[onTouch] event.getAction()=" + event.getAction());
        // Returns false so the touched view keeps its normal handling.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the gesture detector first. A finger down stops the idle timer so
        // the controls stay up while touching. A finger up restarts it, ends the gesture, and
        // toggles the controls only for a tap, not after a scroll.
        mGestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN: {
            stopTimer();
            break;
        }
        case MotionEvent.ACTION_UP: {
            startTimer();
            endGesture();
            if (isScrolled) {
                isScrolled = false;
            } else {
                showPlayerCtrl();
            }
            break;
        }
        default:
            break;
        }
        return super.onTouchEvent(event);

    }

    /**
     * 结束一次手势监听后的操作.
     */
    private void endGesture() {
        // 将音量标记还原成初始状态
        curVolume = -1;
        // A pending horizontal swipe is committed as a seek here. The overlays then hide 500 ms
        // later.
        curvideoSpeed = 0;
        if (isTimeMove) {
            currentTime = startPoint;
            seek(startPoint);
            isTimeMove = false;
        }
        startPoint = 0;
        isVoiceImageShow = false;
        isTimeMoveShow = false;
        voiceDismissHandler.removeMessages(0);
        voiceDismissHandler.sendEmptyMessageDelayed(0, 500);
    }

    private void onVideoSpeed(float distanceX) {
        // Each scroll event moves the target by one second: leftward finger movement gives a
        // positive distanceX and steps back, rightward movement steps forward. For example, at
        // position 60,000, three rightward events give 63,000 and show "+ 00:00:03". The target is
        // clamped to the video: with a duration of 100,000, a position of 99,000 and a step of
        // 3000, it stops at 100,000 and shows the remaining 1000.
        if (!startPlay) {
            return;
        }
        int videoTotalLength = 0;
        int speedOffset;
        videoTotalLength = (int) mHAPlayer.getHADuration();
        int mVideoStartLength = 0;
        StringBuilder builder = new StringBuilder();
        if (distanceX > 0) {
            curvideoSpeed--;
        } else if (distanceX < 0) {
            curvideoSpeed++;
        }
        if (curvideoSpeed >= 0) {
            builder.append("+ ");
        } else {
            builder.append("- ");
        }
        speedOffset = curvideoSpeed * 1000;
        mVideoStartLength = (int) mHAPlayer.getCurrentPlayingPosition()
            + speedOffset;
        if (mVideoStartLength >= videoTotalLength) {
            mVideoStartLength = (int) videoTotalLength;
            speedOffset = (int) videoTotalLength - mHAPlayer.getCurrentPlayingPosition();
        } else if (mVideoStartLength <= 0) {
            mVideoStartLength = 0;
            speedOffset = (int) mHAPlayer.getCurrentPlayingPosition();
        }
        startPoint = mVideoStartLength;
        isTimeMove = true;

        mSurface.getVodSpeedLayout().setVisibility(View.VISIBLE);
        mSurface.getVodSpeedText().setText(builder.append(lengthTotime(Math.abs(speedOffset))));
    }

    private String lengthTotime(long length) {
        // Converts milliseconds to HH:MM:SS without wrapping the hours. For example, 3,725,000
        // becomes 3725 seconds, which reads "01:02:05".
        long count = length / 1000;
        String strriget = "";
        long minute = count / 60;
        long hour = minute / 60;
        long second = count % 60;
        strriget = "" + String.format(Locale.US, "%02d", hour) + ":"
            + String.format(Locale.US, "%02d", (minute % 60)) + ":"
            + String.format(Locale.US, "%02d", second);
        return strriget;
    }

    /**
     * 滑动改变声音大小.
     *
     * @param percent
     *            percent
     */
    private void onVolumeSlide(float percent) {
        // The volume is the base captured at the start of the swipe plus the fraction of screen
        // height moved upward times 100, clamped to 0..100. For example, a base of 40 and an
        // upward move of a quarter of the height give 65.
        if (curVolume == -1) {
            curVolume = audioService.getAjusetVoice() > 0 ? audioService.getAjusetVoice() : 0;
        }
        DebugLog.info(TAG, "[onVolumeSlide] curVolume =" + curVolume + "--percent=" + percent);
        // 变更声音
        int index = (int) (percent * 100) + curVolume;
        DebugLog.info(TAG, "[onVolumeSlide] index = " + index);
        if (index > 100) {
            index = 100;
        } else if (index < 0) {
            index = 0;
        }
        // 变更进度条
        setVoice(index);
    }

    /**
     * updateVoiceImage.
     *
     * @param index
     *            index
     */
    private void updateVoiceImage(int index) {
        // The overlay stays hidden while the control bar's voice bar is visible. Its own dismissal
        // is scheduled only outside a volume swipe, as with key presses; during a swipe,
        // endGesture schedules it.
        if (mplayerCtrlBar.getVoiceCtrlBar().isShown()) {
            mSurface.getVoiceLayout().setVisibility(View.GONE);
        } else {
            mSurface.getVoiceLayout().setVisibility(View.VISIBLE);
        }
        mSurface.updateVoiceImage(index);
        if (!isVoiceImageShow) {
            voiceDismissHandler.removeMessages(0);
            voiceDismissHandler.sendEmptyMessageDelayed(0, 500);
        }
    }

    /**
     * Sorts each scroll by its dominant axis into a volume change or a seek, honouring the
     * one-axis lock flags.
     */
    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
        	isScrolled = true;
            float mOldX = e1.getX(), mOldY = e1.getY();
            int y = (int) e2.getRawY();
            Display disp = getWindowManager().getDefaultDisplay();
            int windowWidth = disp.getWidth();
            int windowHeight = disp.getHeight();

            DebugLog.debug("gesture_dev", "oldx:" + mOldX + "right:" + windowWidth
                * 4.0 / 5.0);
            // vertical scrolling changes the volume, horizontal scrolling seeks
            if ((Math.abs(distanceY) > Math.abs(distanceX)) && !isTimeMoveShow) {
                isVoiceImageShow = true;
                // Vertical movement is measured from the gesture's first touch, so it is positive
                // when the finger has moved up.
                onVolumeSlide((mOldY - y) / windowHeight);
            } else if ((Math.abs(distanceX) > Math.abs(distanceY)) && !isVoiceImageShow && !playable.isAdv()) {
                isTimeMoveShow = true;
                if (playable.getPlayType() != VideoEnum.TV){
                    onVideoSpeed(distanceX);
                }
                DebugLog.debug("gesture_dev", "diatance X"
                    + distanceX + "distanceY" + distanceY);
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

    }

    /**
     * surfaceCreated.
     * @param holder holder
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Rebinds the core to the new surface with the listener and proxyHandler, then restores
        // the seek bar and its refresh. A paused or completed core gets the play look, with the
        // pause image unless the core is blocked. A suspended core is resumed.
        DebugLog.info(TAG, "[surfaceCreated] playerState=" + playerState);
        playerState = (mHAPlayer == null) ? EnumPlayerState.PLAYING_PLAYERSTATE
                : mHAPlayer.getPlayerState();
        mHAPlayer.setEventListener(mHAEventListener);
        mHAPlayer.setCallbackHandler(proxyHandler);
        mHAPlayer.setSurfaceView(mSurfaceView);
        mHAPlayer.setSurfaceViewGone(false);
        setMaxAndEndTime();
        startSeekProgressMonitor();
        if (EnumPlayerState.PAUSEING_PLAYERSTATE == playerState || isCompletion) {
            mplayerCtrlBar.getBtnPlayPause().setBackgroundResource(
                R.drawable.vod_play_play);
            if (!mHAPlayer.isBlock()) {
                mSurface.showPauseImgView();
            }
        } else {
            mSurface.hidePauseImgView();
            updatePlayButtonOnPlay();
        }

        if (EnumPlayerState.SUSPEND_PLAYERSTATE == playerState) {
            resumePlay();
        }
    }

    private void updatePlayButtonOnPlay() {
        if (VideoEnum.TV == playable.getPlayType()) {
            mplayerCtrlBar.getBtnPlayPause().setBackgroundResource(R.drawable.vod_play_pause_fouc);
        } else {
            mplayerCtrlBar.getBtnPlayPause().setBackgroundResource(R.drawable.vod_play_pause);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        DebugLog.info(TAG, "surfaceChanged");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        DebugLog.info(TAG,
            "[surfaceDestroyed] PlayerCore.isScreenChange="
                + PlayerCore.isScreenChange);
        // With no core, the state defaults to paused, so nothing happens. Unless a screen change
        // is in progress, a core that is not paused is suspended and told its surface is gone. A
        // pending screen change is consumed instead.
        playerState = (mHAPlayer == null) ? EnumPlayerState.PAUSEING_PLAYERSTATE
                : mHAPlayer.getPlayerState();
        if (!PlayerCore.isScreenChange && EnumPlayerState.PAUSEING_PLAYERSTATE != playerState) {
            if (null != mHAPlayer) {
                mHAPlayer.suspend();
                mHAPlayer.setSurfaceViewGone(true);
            }
        } else {
            PlayerCore.isScreenChange = false;
        }
    }

}

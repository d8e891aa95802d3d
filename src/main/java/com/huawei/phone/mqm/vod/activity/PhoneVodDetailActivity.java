/*
 * Shows one video-on-demand item or a whole series: it loads details through the IVodDetail
 * controller, builds a tabbed ViewPager (introduction, optional episode list, recommendations) and
 * plays the item in an embedded small player with a play button, seek bar and full-screen switch.
 * Data starts at the launching Intent (a serialized Vod or a VOD_ID string) and goes to
 * getVodDetail. showVodDetail then either plays at once or, for vodType 1, fetches the episode
 * list and bookmark, which end in sitcomIsInBookmark. Player events arrive as numbered messages
 * that enable or reset the controls, and a one-second task refreshes the seek bar. Three broadcast
 * receivers are registered in onCreate and unregistered in onDestroy.
 */
package com.huawei.phone.mqm.vod.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.util.ContentUtil;
import com.huawei.ott.controller.vod.controller.IVodDetail;
import com.huawei.ott.controller.vod.controller.IVodDetail.VodFavorOP;
import com.huawei.ott.controller.vod.controller.VodControllerFactory;
import com.huawei.ott.controller.vod.view.IVodDetailView;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.Sitcom;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseActivity;
import com.huawei.phone.base.ViewHandler;
import com.huawei.phone.mqm.commom.RadioChannelSlideShow;
import com.huawei.phone.mqm.live.detail.SmallVideoView;
import com.huawei.phone.mqm.player.CheckStatusResult;
import com.huawei.phone.mqm.player.MainPlayer;
import com.huawei.phone.mqm.player.PlayCheckStatus;
import com.huawei.phone.mqm.player.activity.VodPlayerActivity;
import com.huawei.phone.mqm.player.bean.Adv;
import com.huawei.phone.mqm.player.bean.Playable;
import com.huawei.phone.mqm.player.core.PlayerCore;
import com.huawei.phone.mqm.player.interaction.PlayerReport;
import com.huawei.phone.mqm.player.view.HProgressSeekBar;
import com.huawei.phone.mqm.player.view.HProgressSeekBar.OnProgressSeekBarChangeListener;
import com.huawei.phone.mqm.utils.BlockedProgressDialog;
import com.huawei.phone.mqm.utils.CancelProgressDialog;
import com.huawei.phone.mqm.utils.ConstantUtil;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.huawei.phone.mqm.utils.GuestUserUtil;
import com.huawei.phone.mqm.utils.GuideConstant;
import com.huawei.phone.mqm.utils.VodUtil;
import com.huawei.phone.mqm.vod.adpter.VodDetailFragmentPagerAdapter;
import com.huawei.phone.mqm.vod.service.PhoneVodFragmentCallBack;
import com.huawei.phone.mqm.vod.service.TrailerVodCallBack;
import com.cylara.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import roboguice.inject.InjectView;

/**
 * Serves as the controller's view and as the callback target of its fragments, so detail,
 * episode-list, bookmark and favourite results, episode picks and trailer requests all come back
 * through the overridden methods below.
 */
public class PhoneVodDetailActivity extends BaseActivity implements OnClickListener, IVodDetailView,
    PhoneVodFragmentCallBack, TrailerVodCallBack
{
    
    /**
     * 日志标志符
     */
    private static final String TAG = "PhoneVodDetailActivity";
    
    /**
     * Intent extra key for a serialized Vod; when it is absent, getIntentFromActivity reads a
     * "VOD_ID" string extra instead.
     */
    public static final String EXTRA_NAME = "mvod";
    
    /**
     * Minimum gap in milliseconds between two accepted subscribe() calls; a second tap within 1000
     * ms of the last one is ignored.
     */
    private static final long CLICK_TIME = 1000;
    
    @InjectView(R.id.play_top_backBtn)
    private FrameLayout backBtn;
    
    /**
     * menu group
     */
    @InjectView(R.id.epispdes_menu_layout)
    private RelativeLayout episodeLayout;
    
    /**
     * True when the pager holds three tabs (detail, episodes, recommendations); onPageSelected
     * then maps page 1 to the episode tab instead of recommendations.
     */
    private boolean isEpisode;
    
    /**
     * Set by handler code 600 and cleared by code 500; gates the seek-bar polling, and in
     * playPause it decides whether a tap controls playback or goes to subscribe().
     */
    private boolean isGetPlayableSuc;
    
    private boolean isPlayerPlaying;
    
    /** 点播控制器 */
    private IVodDetail mIVodDetail;
    
    /**
     * Handle of the repeating progress task; it is cancelled before each reschedule and on pause,
     * so only one poller runs.
     */
    private ScheduledFuture<?> mScheduledSeekProgress;
    
    /**
     * Created lazily by startSeekProgressMonitor, then shut down and set to null in onDestroy.
     */
    private ScheduledExecutorService mExecutorService;
    
    /**
     * Records that onStop stopped the surface, so onRestart restarts it only in that case.
     */
    private boolean stopSur;
    
    /**
     * Pages given to the pager adapter, rebuilt by setMenuFrament; their order matches the indices
     * passed to getMenuClickListener.
     */
    private List<Fragment> mFragments;
    
    /**
     * 简介fragment
     */
    private VodIntroduceFragment detailFragment;
    
    /**
     * 推荐fragment
     */
    private Fragment recomFragment;
    
    /**
     * 分集剧集fragment
     */
    private VodEpisodeFragment episodeFragment;
    
    /**
     * vodpager
     */
    private ViewPager viewPager;
    
    /**
     * 剧集vod
     */
    private Vod fatherVod;
    
    /**
     * Title text, set to the Vod name in initData.
     */
    @InjectView(R.id.top_title)
    private TextView reallyView;
    
    @InjectView(R.id.detail_menu_layout)
    private ViewGroup detailMenu;
    
    /**
     * recommendMenu
     */
    @InjectView(R.id.recommend_menu_layout)
    private ViewGroup recommendMenu;
    
    /**
     * epidodesMenu menu
     */
    @InjectView(R.id.epispdes_menu_layout)
    private ViewGroup episodeMenu;
    
    /**
     * Touch area of the small player's play button; it stays disabled until doPrepared runs or a
     * guest is offered the play icon.
     */
    @InjectView(R.id.small_player_playbtn_layout)
    private FrameLayout playBtnLayout;
    
    @InjectView(R.id.small_player_playbtn)
    private ImageView btnPlay;
    
    /**
     * Index into mSitcomList of the episode being played; it is moved on completion, set from the
     * bookmark, by an episode tap, or by the exit-series broadcast.
     */
    private int mSeriesPlayPosition = 0;
    
    /**
     * Episode list from showSitcomList; stays null for single items.
     */
    private List<Vod> mSitcomList = null;
    
    /**
     * True when the next showVodDetail result is an episode inside an already loaded series, so
     * the existing pages are refreshed instead of rebuilt.
     */
    private boolean isSeries;
    
    /**
     * Set by ScreenChangeReceiver; when true, onResume restarts the surface that was stopped on
     * screen-off.
     */
    private boolean isScreenOn = false;
    
    /**
     * Time of the last accepted subscribe(); starting at -1 means the first call always passes the
     * CLICK_TIME check.
     */
    long preTimeStamp = -1;
    
    /**
     * upRePort
     */
    protected PlayerReport upReport = null;
    
    /**
     * Item now shown and played: the single Vod or, for a series, the selected episode.
     */
    private Vod detailVod;
    
    /**
     * True when playback has reached the end, or is within 900 of it according to updataProgress;
     * playPause then seeks to 0 instead of toggling.
     */
    private boolean isComplete;
    
    /**
     * favImg
     */
    @InjectView(R.id.vod_detail_bottom_fav)
    private ImageView favImg;
    
    @InjectView(R.id.vod_detail_bottom_fav_layout)
    private FrameLayout favImgLayout;
    
    @InjectView(R.id.vod_detail_bottom_buy)
    private ImageView buyImg;
    
    /*
     * 开户场景
     */
    private String occasion;
    
    /** 观看全屏播放 */
    @InjectView(R.id.small_player_fullscreenbtn)
    private ImageView fullScreenBtn;
    
    /**
     * Episode tab label; showVodDetail replaces it with the songs label when the series is audio.
     */
    @InjectView(R.id.vod_episode_menu)
    private TextView vodEpisodeMenu;
    
    /** 全屏 */
    @InjectView(R.id.small_player_fullscreenbtn_layout)
    private FrameLayout fullScreenBtnLayout;
    
    /**
     * Shared player obtained from PlayerCore.getInstance() in doPrepared; null until playback is
     * first prepared.
     */
    private PlayerCore mHAPlayer;
    
    /** 记录点击的TAB view */
    private View currentSeletedItem;
    
    @InjectView(R.id.small_player_seekbar)
    private HProgressSeekBar playerProgressBar;
    
    private ScreenChangeReceiver screenChangeReceiver;
    
    /**
     * Status handed to startSmallPlayer and later to the full-screen player; a fresh one is made
     * for each new small playback.
     */
    private PlayCheckStatus mPlayCheckStatus;
    
    /**
     * Vods reported through sendUpateVod; their ids and average scores go back to the caller on
     * leaving.
     */
    private List<Vod> updateVodList = new ArrayList<Vod>();
    
    @InjectView(R.id.small_player_surfaceview)
    private SmallVideoView smallVideoView;
    
    @InjectView(R.id.radio_channel_slide_show)
    private RadioChannelSlideShow radioChannelSlideShow;
    
    /**
     * Vod this screen was opened for, taken from the Intent or from
     * onSelectedVodDetailSuccess/refreshVodData; the pager fragments are built from it.
     */
    private Vod receivedVod;
    
    private CancelProgressDialog progressDialog;
    
    /**
     * True after code 0 (doPrepared) and false after code 1; it is required for toggling, for
     * polling in onResume, and for code 800 to enable full screen.
     */
    private boolean isCanPlay;
    
    /**
     * True while a trailer plays in the small player; onResume then skips the unsubscribed-episode
     * check.
     */
    private boolean isTrailer = false;
    
    /**
     * Sets up the layout, the controller and the seek bar, reads the Intent (which may start a
     * detail request at once) and registers the receivers. The play and full-screen controls start
     * disabled until the player reports that it is prepared.
     */
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.vod_phone_vod_detail_layout);
        MainPlayer.samllVideoPlayActivitys.add(this);
        
        this.progressDialog = new CancelProgressDialog(this);
        this.occasion = SessionService.getInstance().getSession().getLoginOccasion();
        mIVodDetail = VodControllerFactory.newVodDetailController(this, this);
        
        setplayerProgressBarStyle();
        playerProgressBar.setOnSeekBarChangeListener(new OnProgressSeekBarChangeListener()
        {
            // Last value the user dragged to; programmatic setProgress calls have fromUser false
            // and never change it.
            private int progress = 0;
            
            @Override
            public void onStopTrackingTouch(HProgressSeekBar seekBar)
            {
                // Before any playback is prepared mHAPlayer is null and the drag is ignored;
                // otherwise the seek happens only when the thumb is released.
                if (mHAPlayer != null)
                {
                    mHAPlayer.seekTo(progress);
                    // Any seek clears the end flag, so the next tap toggles playback instead of
                    // restarting from 0.
                    isComplete = false;
                }
            }
            
            @Override
            public void onStartTrackingTouch(HProgressSeekBar seekBar)
            {
                
            }
            
            @Override
            public void onProgressChanged(HProgressSeekBar seekBar, int progress, boolean fromUser)
            {
                if (fromUser)
                {
                    this.progress = progress;
                    seekBar.setProgress(progress);
                }
                
            }
        });
        // Lets the first subscribed item show the screen guide once; setDetailDataAndPlay clears
        // it.
        isFirstEnter = true;
        // Must be looked up before setListener, which attaches the page-change listener to it.
        viewPager = (ViewPager)findViewById(R.id.vod_view_pager);
        // Needs mIVodDetail from above, because this can reach loadContent and call getVodDetail
        // at once.
        getIntentFromActivity();
        setListener();
        initPlayerReport();
        registerReceiver();
        
        // Controls stay inert until handler code 0 runs doPrepared.
        playBtnLayout.setEnabled(false);
        playBtnLayout.setClickable(false);
        fullScreenBtnLayout.setEnabled(false);
        fullScreenBtnLayout.setClickable(false);
        fullScreenBtn.setEnabled(false);
        
        registerScreenChangeReceiver();
        registerBuySuccess();
        setUnlocked();
    }
    
    /**
     * 播放进度条的样式设定
     */
    private void setplayerProgressBarStyle()
    {
        playerProgressBar.setThumbResource(R.drawable.bt_slider_player);
        playerProgressBar.setProgressDrawableResources(new int[] {R.drawable.bg_nomal_line, R.drawable.bg_nomal_line,
            R.drawable.bg_nomal_line, R.drawable.bg_gradient_btn});
        // The maximum starts at 100 and is replaced by the media duration once playback is
        // prepared.
        playerProgressBar.setMax(100);
        
    }
    
    protected void onRestart()
    {
        DebugLog.info(TAG, "onRestart");
        // Restarts the surface only if onStop stopped it, then clears the flag so the next restart
        // does not repeat it.
        if (stopSur)
        {
            smallVideoView.restartSurface();
            stopSur = false;
        }
        super.onRestart();
    }
    
    protected void onStop()
    {
        DebugLog.info(TAG, "onStop");
        dismissProgressDialog();
        // While switching to the full-screen player (PlayerCore.isSmallToFull) the surface is left
        // alone; otherwise it is stopped and stopSur makes onRestart bring it back.
        if (!PlayerCore.isSmallToFull)
        {
            smallVideoView.stopSurface();
            stopSur = true;
        }
        super.onStop();
    }
    
    /**
     * 保持屏幕常亮
     */
    protected void setUnlocked()
    {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        
        DebugLog.info(TAG, "onResume");
        setAudioSlideShow();
        // An unsubscribed current episode gets the buy image, greyed controls and the
        // buy/favourite layout; trailers skip this check. The episode list is resynced to
        // mSeriesPlayPosition whenever a list exists.
        if (!isTrailer && null != mSitcomList && !mSitcomList.isEmpty())
        {
            
            if (!mSitcomList.get(mSeriesPlayPosition).isSubscribed())
            {
                smallVideoView.showBuyImage();
                setPlayBtn();
                setVodSubscribedImgshow(mSitcomList.get(mSeriesPlayPosition));
                hideAudioSlideShow();
            }
            episodeFragment.setCurrentSeriesPlayPosition(mSeriesPlayPosition);
        }
        
        // A player error is shown with its error text, and the controls are greyed.
        if (null != mHAPlayer && mHAPlayer.isError())
        {
            setPlayBtn();
            smallVideoView.showPlayFailedInfo(mHAPlayer.getErrorStringNode());
            hideAudioSlideShow();
        }
        
        // Only after a screen-on broadcast; the surface was stopped by the screen-off broadcast.
        if (isScreenOn)
        {
            smallVideoView.restartSurface();
        }
        
        smallVideoView.setHandler();
        smallVideoView.setMainPlayer();
        
        // Both steps need prepared playback; onPause cancelled the polling task, so it is started
        // again here.
        if (isCanPlay)
        {
            updatePlayButtonImage(smallVideoView.isPlay());
        }
        
        if (isCanPlay)
        {
            startSeekProgressMonitor();
        }
    }
    
    private Playable firstAdvPlayable;
    
    private Playable secondAdvPlayable;
    
    private Adv pictureAdv;
    
    /**
     * Keeps the ad playables and the picture ad so fullScreenPlay can pass them to the full-screen
     * player.
     */
    public void onAdvCollected(Playable firstAdv, Playable secondAdv, Adv picture)
    {
        firstAdvPlayable = firstAdv;
        secondAdvPlayable = secondAdv;
        pictureAdv = picture;
        
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
        
        // Stops progress polling while the screen is not in front; onResume restarts it when
        // playback is prepared.
        stopTrackSeekProgress();
    }
    
    /**
     * 
     * 功能描述: 注册监听屏幕开关事件
     */
    private void registerScreenChangeReceiver()
    {
        DebugLog.info(TAG, "PhoneVodDetailActivity->registerScreenChangeReceiver().");
        // Screen-on, screen-off and user-present all go to ScreenChangeReceiver, which acts only
        // on the first two.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        screenChangeReceiver = new ScreenChangeReceiver();
        registerReceiver(screenChangeReceiver, filter);
    }
    
    /**
     * Receives numbered player events from smallVideoView; all of them are dropped while the
     * full-screen player is active, so they do not touch the small-player controls.
     */
    ViewHandler handler = new ViewHandler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            int what = msg.what;
            DebugLog.info(TAG, "ViewHandler - handleMessage  what=" + what);
            if (PlayerCore.isSmallToFull)
            {
                return;
            }
            handlerViewMsg(msg, what);
            
        }
    };
    
    /**
     * Maps each code to control changes: 0 prepares and enables, 1 greys and clears playability, 3
     * marks the end and advances, 4 sets the icon from msg.obj, 6 shows pause, 500 stops the
     * surface and resets the bar, 600 marks the playable fetched, 800 enables full screen when
     * playable. Other codes are ignored.
     */
    private void handlerViewMsg(Message msg, int what)
    {
        switch (what)
        {
            case 0:
                doPrepared();
                updatePlayButtonImage(smallVideoView.isPlay());
                break;
            
            case 1:
                isCanPlay = false;
                isTrailer = false;
                setPlayBtn();
                break;
            
            case 3:
                isComplete = true;
                onReallyEndPlay();
                break;
            
            case 4:
            {
                // Code 4 requires msg.obj to be a Boolean; a null would throw when it is unboxed.
                boolean isPlay = (Boolean)msg.obj;
                DebugLog.info(TAG, "ViewHandler - handleMessage  isPlay=" + isPlay);
                updatePlayButtonImage(isPlay);
            }
                break;
            case 6:
                updatePlayButtonImage(true);
                break;
            case 500:
                isGetPlayableSuc = false;
                smallVideoView.stopSurface();
                playerProgressBar.setProgress(0);
                playerProgressBar.setEnabled(false);
                playerProgressBar.setClickable(false);
                hideAudioSlideShow();
                isTrailer = false;
                // If playback was never prepared every control is greyed; otherwise only the icon
                // is refreshed and the enabled controls stay usable.
                if (!isCanPlay)
                {
                    setPlayBtn();
                }
                else
                {
                    updatePlayButtonImage(smallVideoView.isPlay());
                }
                break;
            case 600:
                isGetPlayableSuc = true;
                break;
            case 800:
                if (isCanPlay)
                {
                    fullScreenBtnLayout.setEnabled(true);
                    fullScreenBtnLayout.setClickable(true);
                    fullScreenBtn.setEnabled(true);
                    isTrailer = false;
                }
                break;
            default:
                break;
        }
    }
    
    /**
     * The parameter, not the field of the same name, decides: playing shows the pause icon,
     * stopped shows the play icon.
     */
    private void updatePlayButtonImage(boolean isPlayerPlaying)
    {
        
        if (isPlayerPlaying)
        {
            btnPlay.setBackgroundResource(R.drawable.vod_play_pause);
        }
        else
        {
            btnPlay.setBackgroundResource(R.drawable.vod_play_play);
        }
    }
    
    /**
     * Enables every control, binds to the shared PlayerCore, sizes the seek bar to its duration
     * and starts polling; the direct updataProgress call fills the bar without waiting for the
     * first tick.
     */
    private void doPrepared()
    {
        isComplete = false;
        isCanPlay = true;
        playBtnLayout.setEnabled(true);
        playBtnLayout.setClickable(true);
        fullScreenBtnLayout.setEnabled(true);
        fullScreenBtnLayout.setClickable(true);
        fullScreenBtn.setEnabled(true);
        mHAPlayer = PlayerCore.getInstance();
        mHAPlayer.setPlayStart(0);
        btnPlay.setBackgroundResource(R.drawable.vod_play_pause);
        playBtnLayout.setOnClickListener(this);
        playerProgressBar.setEnabled(true);
        playerProgressBar.setClickable(true);
        playerProgressBar.setMax(mHAPlayer.getHADuration());
        startSeekProgressMonitor();
        updataProgress();
        setAudioSlideShow();
    }
    
    /**
     * Greys the button, disables the button, seek bar and full-screen controls, and resets
     * progress to 0; used whenever the current item cannot play.
     */
    private void setPlayBtn()
    {
        btnPlay.setBackgroundResource(R.drawable.play_gray);
        playBtnLayout.setEnabled(false);
        playBtnLayout.setClickable(false);
        playerProgressBar.setProgress(0);
        playerProgressBar.setEnabled(false);
        playerProgressBar.setClickable(false);
        fullScreenBtnLayout.setEnabled(false);
        fullScreenBtnLayout.setClickable(false);
        fullScreenBtn.setEnabled(false);
    }
    
    private void setAudioSlideShow()
    {
        // The slide show appears only for audio items; any other type, or a null detailVod, hides
        // it and stops sliding.
        if (null != detailVod && detailVod.getTypeAsContentType() == ContentType.AUDIO_VOD)
        {
            radioChannelSlideShow.setVisibility(View.VISIBLE);
            radioChannelSlideShow.setData(detailVod);
        }
        else
        {
            hideAudioSlideShow();
        }
    }
    
    /**
     * 
     * 功能描述:隐藏音频图片轮播
     */
    private void hideAudioSlideShow()
    {
        radioChannelSlideShow.setVisibility(View.GONE);
        radioChannelSlideShow.stopSliding();
    }
    
    private void initPlayerReport()
    {
        // Creates a new PlayerReport tied to this activity.
        this.upReport = new PlayerReport(this);
        
    }
    
    /**
     * 
     * 功能描述: 处理播放器当前视频播放完毕后的操作
     */
    private void onReallyEndPlay()
    {
        // For a series (the received Vod or its parent has vodType 1) completion moves to the next
        // episode and requests its detail with isSeries set, so showVodDetail plays it. Example: 5
        // episodes at position 3 move to 4 and load it; from 4 the position becomes 5, equal to
        // the size, and play just ends.
        if (receivedVod.getVodType() == 1 || (null != fatherVod && fatherVod.getVodType() == 1))
        {
            mSeriesPlayPosition = mSeriesPlayPosition + 1;
            if (null != mSitcomList)
            {
                if (mSitcomList.size() == mSeriesPlayPosition)
                {
                    endPlay();
                }
                else
                {
                    if (mSitcomList.get(mSeriesPlayPosition) != null)
                    {
                        isSeries = true;
                        mIVodDetail.getVodDetail(mSitcomList.get(mSeriesPlayPosition).getId());
                    }
                    // The episode list is given the new position even when the entry was null and
                    // no detail was requested.
                    episodeFragment.setCurrentSeriesPlayPosition(mSeriesPlayPosition);
                }
            }
        }
        else
        {
            endPlay();
        }
    }
    
    private void endPlay()
    {
        // Only swaps the icon; isComplete stays set, so a later tap with a fetched playable seeks
        // back to 0.
        btnPlay.setBackgroundResource(R.drawable.vod_play_play);
    }
    
    /*
     * 开始定时获取进度条的curPostion
     */
    private void startSeekProgressMonitor()
    {
        // The scheduler is created once and reused by later calls.
        if (mExecutorService == null)
        {
            mExecutorService = Executors.newSingleThreadScheduledExecutor();
        }
        // Cancels any earlier task, so a restart never leaves two pollers sending updates.
        stopTrackSeekProgress();
        // Runs every 1000 ms from time 0 on the scheduler thread and only posts code 100, letting
        // seekbarUpdateHandler do the view work; nothing is posted until the playable is fetched.
        mScheduledSeekProgress = mExecutorService.scheduleAtFixedRate(new Runnable()
        {
            @Override
            public void run()
            {
                if (isGetPlayableSuc)
                {
                    seekbarUpdateHandler.sendEmptyMessage(100);
                }
            }
        }, 0, 1000, TimeUnit.MILLISECONDS);
    }
    
    /**
     * Handles only code 100 from the polling task and ignores everything else.
     */
    private final ViewHandler seekbarUpdateHandler = new ViewHandler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            if (msg.what == 100)
            {
                updataProgress();
            }
        }
    };
    
    private void updataProgress()
    {
        // Reads the live position and duration from the shared player and draws them on the bar;
        // it does nothing before doPrepared sets mHAPlayer.
        if (mHAPlayer != null)
        {
            int currentPlayingPosition = mHAPlayer.getCurrentPlayingPosition();
            int videoDuration = mHAPlayer.getHADuration();
            
            // The bar is left unchanged until both position and duration are at least 1.
            if (currentPlayingPosition < 1 || videoDuration < 1)
            {
                return;
            }
            else
            {
                // Anything within 900 of the end counts as complete. Example: duration 60000 and
                // position 59500 leave 500, so isComplete becomes true and the bar is drawn full
                // at 60000; position 30000 leaves 30000 and isComplete is false.
                if ((videoDuration - currentPlayingPosition) > 900)
                {
                    isComplete = false;
                    
                }
                else
                {
                    isComplete = true;
                }
                // Overshoot is clamped as well: a position past the duration is drawn as the
                // duration.
                if (currentPlayingPosition > videoDuration || isComplete)
                {
                    currentPlayingPosition = videoDuration;
                }
                DebugLog.info(TAG, "currentPlayingPosition=" + currentPlayingPosition + "   videoDuration="
                    + videoDuration);
                // The maximum is set on every tick, so a changed duration is picked up.
                playerProgressBar.setMax(videoDuration);
                playerProgressBar.setProgress(currentPlayingPosition);
            }
        }
    }
    
    private void stopTrackSeekProgress()
    {
        // Cancels with interruption; the scheduler itself stays alive so startSeekProgressMonitor
        // can reuse it.
        if (mScheduledSeekProgress != null)
        {
            mScheduledSeekProgress.cancel(true);
        }
    }
    
    private void buySuccessTosmallPlay(Vod vod, PlayCheckStatus mPlayCheckStatus)
    {
        // Restarts small playback after a purchase with the status from the broadcast, without the
        // guest check or control resets of smallPlay. The parameter shadows the field, so
        // mPlayCheckStatus keeps its earlier value. A null fatherVod means a single item;
        // otherwise the series and its episode list are passed too.
        DebugLog.info(TAG, "smallPlay:");
        if (fatherVod == null)
        {
            DebugLog.info(TAG, "vod");
            smallVideoView.init(vod);
            mPlayCheckStatus.setAutoJumpToBuy(false);
            smallVideoView.setHandler(handler);
            smallVideoView.startSmallPlayer(mPlayCheckStatus);
        }
        else
        {
            DebugLog.info(TAG, "series");
            smallVideoView.init(fatherVod, mSitcomList, vod);
            mPlayCheckStatus.setAutoJumpToBuy(false);
            smallVideoView.setHandler(handler);
            smallVideoView.startSmallPlayer(mPlayCheckStatus);
        }
    }
    
    private void smallPlay(Vod vod)
    {
        DebugLog.info(TAG, "smallPlay:");
        // Guests get a stopped player and an enabled play button that leads to the guest dialog.
        // Others get a fresh PlayCheckStatus, with full screen disabled until code 800, and the
        // small player started for the item or the series episode.
        if (SessionService.getInstance().getSession().isGuestUser())
        {
            stopSmallPlayerForGuestUser();
        }
        else
        {
            mPlayCheckStatus = new PlayCheckStatus();
            fullScreenBtnLayout.setEnabled(false);
            fullScreenBtnLayout.setClickable(false);
            fullScreenBtn.setEnabled(false);
            isTrailer = false;
            if (fatherVod == null)
            {
                DebugLog.info(TAG, "vod");
                smallVideoView.init(vod);
                // Automatic jump to the purchase flow stays off in the small player; getMainPlayer
                // turns it on before full playback.
                mPlayCheckStatus.setAutoJumpToBuy(false);
                smallVideoView.setHandler(handler);
                smallVideoView.startSmallPlayer(mPlayCheckStatus);
            }
            else
            {
                DebugLog.info(TAG, "series");
                smallVideoView.init(fatherVod, mSitcomList, vod);
                mPlayCheckStatus.setAutoJumpToBuy(false);
                smallVideoView.setHandler(handler);
                smallVideoView.startSmallPlayer(mPlayCheckStatus);
            }
        }
        
    }
    
    /**
     * The play button stays active with the play icon, so a guest's tap reaches playPause and its
     * guest dialog; the seek bar stays disabled.
     */
    private void stopSmallPlayerForGuestUser()
    {
        smallVideoView.hideLoadingView();
        smallVideoView.stopSurface();
        playBtnLayout.setEnabled(true);
        playBtnLayout.setClickable(true);
        btnPlay.setBackgroundResource(R.drawable.vod_play_play);
        playBtnLayout.setOnClickListener(this);
        playerProgressBar.setEnabled(false);
        playerProgressBar.setClickable(false);
    }
    
    private void trailerSmallPlay(Vod trailer, int position)
    {
        // Plays the trailer at the given position for this item; isTrailer stays true until code
        // 1, 500 or 800, smallPlay, or isSonVodDate clears it.
        mPlayCheckStatus = new PlayCheckStatus();
        smallVideoView.init(trailer, position);
        fullScreenBtnLayout.setEnabled(false);
        fullScreenBtnLayout.setClickable(false);
        fullScreenBtn.setEnabled(false);
        mPlayCheckStatus.setAutoJumpToBuy(false);
        smallVideoView.setHandler(handler);
        smallVideoView.startSmallPlayer(mPlayCheckStatus);
        isTrailer = true;
    }
    
    /**
     * Cached by getMainPlayer; isSonVodDate and onDestroy set it back to null so it is rebuilt.
     */
    private MainPlayer mainPlayer = null;
    
    private MainPlayer getMainPlayer()
    {
        // Builds the MainPlayer once from the small view's status, with the category lock marked
        // as passed. Each call turns on auto-jump to purchase on mPlayCheckStatus, even when the
        // cached player is reused.
        if (mainPlayer == null)
        {
            // 根据家长控制权限是否播放成人内容设置相关参数。
            PlayCheckStatus playCheck = smallVideoView.getPlayCheckStatus();
            playCheck.setCheckCategoryLock(CheckStatusResult.SUCCESS);
            mainPlayer = new MainPlayer(playCheck);
        }
        mPlayCheckStatus.setAutoJumpToBuy(true);
        return mainPlayer;
    }
    
    private void initViewPager()
    {
        viewPager.setAdapter(new VodDetailFragmentPagerAdapter(getSupportFragmentManager(), mFragments));
        // Keeps up to three pages on each side alive, so every tab (at most three) survives
        // switching; the detail tab is always shown first.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
    }
    
    /**
     * 初始化数据
     */
    private void initData(Vod vod)
    {
        // Sets the title and the favourite icon. For a series (vodType 1) it only records
        // fatherVod, because its pages are built later in sitcomIsInBookmark once the episode list
        // is known; other items get the button layout and a two-tab pager at once.
        reallyView.setText(vod.getName());
        if (vod.isVodFavorited())
        {
            favImg.setImageDrawable(getResources().getDrawable(R.drawable.icfavbtbfocus_phone));
        }
        else
        {
            favImg.setImageDrawable(getResources().getDrawable(R.drawable.icfavbtb_phone));
        }
        if (vod.getVodType() == 1)
        {
            fatherVod = vod;
        }
        else
        {
            setVodSubscribedImgshow(vod);
            fatherVod = null;
            episodeLayout.setVisibility(View.GONE);
            setMenuFrament(vod.getVodType());
            initViewPager();
        }
    }
    
    private void setVodSubscribedImgshow(Vod vod)
    {
        // Logged-in users without a subscription see the buy button on the left and the favourite
        // button on the right; guests and subscribers see only the favourite button, centred.
        // Padding is in raw pixels, while sizes and margins come from dimension resources.
        RelativeLayout.LayoutParams favParams =
            new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams buyParams =
            new RelativeLayout.LayoutParams((int)getResources().getDimension(R.dimen.vod_detail_bottom_buy_size),
                (int)getResources().getDimension(R.dimen.vod_detail_bottom_buy_size));
        if (!SessionService.getInstance().getSession().isGuestUser() && !vod.isVodsubscribed())
        { // 没订购
            buyImg.setVisibility(View.VISIBLE);
            favImgLayout.setVisibility(View.VISIBLE);
            favParams.addRule(RelativeLayout.CENTER_VERTICAL);
            favParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            favParams.setMargins(0, 0, (int)getResources().getDimension(R.dimen.vod_detail_bottom_buy_margins), 0);
            favImgLayout.setLayoutParams(favParams);
            favImgLayout.setPadding(10, 10, 10, 10);
            buyParams.addRule(RelativeLayout.CENTER_VERTICAL);
            buyParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            buyParams.setMargins((int)getResources().getDimension(R.dimen.vod_detail_bottom_buy_margins), 0, 0, 0);
            buyImg.setLayoutParams(buyParams);
        }
        else
        {
            buyImg.setVisibility(View.GONE);
            // 店头用户、订购情况下，显示居中为收藏按钮。
            favImgLayout.setVisibility(View.VISIBLE);
            favParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            favImgLayout.setLayoutParams(favParams);
            favImgLayout.setPadding(10, 10, 10, 10);
        }
    }
    
    private void setDetailDataAndPlay(Vod detailVod)
    {
        
        // Stores the item as detailVod and starts it in the small player; only the first
        // subscribed item requests the screen guide, with a 1000 ms argument.
        this.detailVod = detailVod;
        smallPlay(detailVod);
        if (detailVod.isVodsubscribed() && isFirstEnter)
        {
            setGuideMessage(GuideConstant.HELP_VOD_SCREEN, 1000L);
            isFirstEnter = false;
        }
    }
    
    /**
     * 设置监听
     */
    public void setListener()
    {
        
        backBtn.setOnClickListener(this);
        favImgLayout.setOnClickListener(onFavBtnClickListener);
        // The buy image shares onPlayBtnClickListener, which sends non-guests straight to
        // subscribe().
        buyImg.setOnClickListener(onPlayBtnClickListener);
        viewPager.setOnPageChangeListener(onViewPageChangeListener);
        fullScreenBtnLayout.setOnClickListener(this);
        
    }
    
    private void setMenuFrament(int id)
    {
        // Rebuilds the fragments for a vod type: type 1 gets detail, episodes and recommendations
        // at 0–2, and any other type gets detail and recommendations at 0–1, with the detail tab
        // selected. For a series, mSitcomList and mSeriesPlayPosition must be set first, because
        // the episode fragment takes them.
        selectTopMenuItem(findViewById(R.id.detail_menu_layout));
        if (id == 1)
        {
            episodeLayout.setVisibility(View.VISIBLE);
            isEpisode = true;
            detailMenu.setOnClickListener(getMenuClickListener(0));
            episodeMenu.setOnClickListener(getMenuClickListener(1));
            recommendMenu.setOnClickListener(getMenuClickListener(2));
            episodeFragment = new VodEpisodeFragment(mSitcomList, this, mSeriesPlayPosition);
            recomFragment = new VodRecommendationsFragment(receivedVod, this);
            detailFragment = new VodIntroduceFragment(receivedVod, this);
            
            mFragments = new ArrayList<Fragment>();
            mFragments.add(detailFragment);
            mFragments.add(episodeFragment);
            mFragments.add(recomFragment);
        }
        else
        {
            episodeLayout.setVisibility(View.GONE);
            isEpisode = false;
            detailMenu.setOnClickListener(getMenuClickListener(0));
            recommendMenu.setOnClickListener(getMenuClickListener(1));
            
            mFragments = new ArrayList<Fragment>();
            recomFragment = new VodRecommendationsFragment(receivedVod, this);
            detailFragment = new VodIntroduceFragment(receivedVod, this);
            
            mFragments.add(detailFragment);
            mFragments.add(recomFragment);
        }
    }
    
    @Override
    public void onClick(View v)
    {
        // Back leaves through onBackPressed; the play and full-screen areas act only while their
        // layouts are enabled and clickable.
        switch (v.getId())
        {
            case R.id.play_top_backBtn:
                onBackPressed();
                break;
            case R.id.small_player_playbtn_layout:
                
                playPause();
                break;
            case R.id.small_player_fullscreenbtn_layout:
                
                fullScreenPlay();
                break;
            default:
                break;
        }
        
    }
    
    /**
     * 
     * 功能描述:获取传递过来的信息
     */
    private void getIntentFromActivity()
    {
        // A serialized Vod in the extras is used directly; otherwise the VOD_ID extra is requested
        // through getVodDetail(vodId, true). With no Intent only the two-tab menu listeners are
        // set.
        Intent intent = getIntent();
        if (null != intent)
        {
            Bundle bundle = intent.getExtras();
            this.receivedVod = (Vod)bundle.getSerializable(EXTRA_NAME);
            if (this.receivedVod != null)
            {
                onGetReceivedVodSuccess();
            }
            else
            {
                String vodId = (String)bundle.getSerializable("VOD_ID");
                getSelectedVodDetail(vodId);
            }
        }
        else
        {
            
            detailMenu.setOnClickListener(getMenuClickListener(0));
            recommendMenu.setOnClickListener(getMenuClickListener(1));
        }
    }
    
    /**
     * 
     * 功能描述:根据VOD类型设置菜单点击监听
     */
    private void setMenuListener(Vod vod)
    {
        // Uses the same index mapping as setMenuFrament without building fragments, so tab taps
        // are wired before the pages exist.
        if (vod.getVodType() == 1)
        {
            isEpisode = true;
            detailMenu.setOnClickListener(getMenuClickListener(0));
            episodeMenu.setOnClickListener(getMenuClickListener(1));
            recommendMenu.setOnClickListener(getMenuClickListener(2));
        }
        else
        {
            detailMenu.setOnClickListener(getMenuClickListener(0));
            recommendMenu.setOnClickListener(getMenuClickListener(1));
        }
    }
    
    private void getSelectedVodDetail(String vodId)
    {
        // A null or empty id requests nothing, and the screen stays without content.
        if (!TextUtils.isEmpty(vodId))
        {
            mIVodDetail.getVodDetail(vodId, true);
        }
        
    }
    
    /**
     * 
     * 功能描述:加载内容
     */
    private void loadContent(Vod mvod)
    {
        // A Vod that belongs to a series requests the detail of its first parent (which must be a
        // Sitcom), so the whole series loads and getIndexOfSeries later selects this episode;
        // otherwise its own detail is requested. Clearing isSeries makes showVodDetail build the
        // screen from scratch.
        if (null != mvod)
        {
            isSeries = false;
            DebugLog.info(TAG, "mVodID:" + mvod.getId());
            if (null != mvod.getFatherVodList() && mvod.getFatherVodList().size() > 0)
            {
                mIVodDetail.getVodDetail(((Sitcom)mvod.getFatherVodList().get(0)).getVodid());
            }
            else
            {
                mIVodDetail.getVodDetail(mvod.getId());
            }
            
        }
    }
    
    private void showProgressDialog()
    {
        // Shows the dialog only if it is not already showing, so repeated calls leave a single
        // dialog.
        if (null != progressDialog)
        {
            if (!progressDialog.isShowing())
            {
                progressDialog.show();
            }
        }
    }
    
    private void dismissProgressDialog()
    {
        // Does nothing after onDestroy has set the dialog to null.
        if (null != progressDialog)
        {
            if (progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }
        }
    }
    
    /** 顶部快速播放图片的播放控制 */
    private void playPause()
    {
        // Guests get the guest dialog. With a fetched playable, a finished item seeks to 0 and a
        // prepared one toggles, with the icon updated from the state before the toggle. Without a
        // playable, the tap goes to the MainPlayer path in subscribe().
        if (SessionService.getInstance().getSession().isGuestUser())
        {
            showGuestUserDialog();
        }
        else
        {
            if (isGetPlayableSuc)
            {
                if (isComplete)
                {
                    if (mHAPlayer != null)
                    {
                        mHAPlayer.seekTo(0);
                    }
                    isComplete = false;
                }
                else if (isCanPlay)
                {
                    updatePlayButtonImage(!smallVideoView.isPlay());
                    smallVideoView.playPause();
                }
            }
            else
            {
                subscribe();
            }
        }
    }
    
    /** 全屏 */
    private void fullScreenPlay()
    {
        // Runs only when the small view holds a playable. It passes the playable, check status,
        // ads, end flag, position and play state to VodPlayerActivity, and sets the PlayerCore
        // flags before starting it so that onStop, onDestroy, the handler and the buy receiver
        // leave the shared player alone.
        if (smallVideoView.isGetPlayableSuc())
        {
            
            Intent intent = new Intent(this, VodPlayerActivity.class);
            intent.putExtra("playable", mHAPlayer.getPlayable());
            intent.putExtra("playcheckstatus", mPlayCheckStatus);
            intent.putExtra("isSmallToFull", true);
            intent.putExtra("isComplete", isComplete);
            intent.putExtra("pictureAdv", pictureAdv);
            intent.putExtra("frontAdvPlayable", firstAdvPlayable);
            intent.putExtra("rearAdvPlayable", secondAdvPlayable);
            intent.putExtra("firstVodCurrentProgress", mHAPlayer.getCurrentPlayingPosition());
            intent.putExtra("isPlayerPlaying", smallVideoView.isPlay());
            PlayerCore.isSmallToFull = true;
            PlayerCore.isScreenChange = true;
            startActivity(intent);
        }
        
    }
    
    /**
     * 播放前增加弹框提示游客用户
     */
    private void showGuestUserDialog()
    {
        GuestUserUtil.showGuestUserDialog(PhoneVodDetailActivity.this);
    }
    
    private void subscribe()
    {
        // Example: taps at 5000 ms and 5600 ms give a gap of 600, below 1000, so the second
        // returns; a tap at 6100 passes. The time is stored before the checks below, so a rejected
        // attempt still starts a new window.
        if (System.currentTimeMillis() - preTimeStamp < CLICK_TIME)
        {
            return;
        }
        preTimeStamp = System.currentTimeMillis();
        // A series needs a non-empty episode list and is started from detailVod; a single item
        // needs detailVod. Either one is handed to the cached MainPlayer.
        if (fatherVod != null)
        {
            if (mSitcomList == null || mSitcomList.isEmpty())
            {
                return;
            }
            DebugLog.debug(TAG, "######onPlayBtnClickListener");
            getMainPlayer().startSeriesPlayer(this, fatherVod, mSitcomList, detailVod);
        }
        else
        {
            if (detailVod == null)
            {
                return;
            }
            getMainPlayer().startVodPlayer(this, detailVod);
        }
    }
    
    /**
     * Each tab view needs a child tagged "bottom_line". The previous tab's line is hidden before
     * the new one is shown, so only one tab is marked at a time.
     */
    private void selectTopMenuItem(View view)
    {
        // 恢复之前的TAB样式
        if (currentSeletedItem != null)
        {
            currentSeletedItem.findViewWithTag("bottom_line").setVisibility(View.GONE);
            currentSeletedItem.setSelected(false);
        }
        
        // 设置当前选定的TAB样式
        view.findViewWithTag("bottom_line").setVisibility(View.VISIBLE);
        view.setSelected(true);
        currentSeletedItem = view;
    }
    
    /**
     * 获得顶部菜单的点击监听事件。
     * 
     * @return OnClickListener
     */
    private OnClickListener getMenuClickListener(final int index)
    {
        // The index must match the page order set in setMenuFrament; the tap highlights the tab
        // and moves the pager, and the pager callback then highlights it again without harm.
        return new OnClickListener()
        {
            
            @Override
            public void onClick(View v)
            {
                selectTopMenuItem(v);
                viewPager.setCurrentItem(index);
            }
        };
    }
    
    /**
     * Favourites act on the series (fatherVod) when there is one, otherwise on the current item.
     * Guests and the open-occasion state get a dialog instead. The progress dialog stays open
     * until manageFarvorResult or onException closes it.
     */
    private OnClickListener onFavBtnClickListener = new OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (SessionService.getInstance().getSession().isGuestUser())
            {
                showGuestUserDialog();
            }
            else if (isOpenOccasion())
            {
                DialogUtil.createPromptDialog(PhoneVodDetailActivity.this,
                    ErrorCode.getCallNumberStr(getResources().getString(R.string.open_occasion))).show();
            }
            else
            {
                Vod vod = null;
                if (fatherVod != null)
                {
                    vod = fatherVod;
                }
                else
                {
                    vod = detailVod;
                }
                if (vod != null)
                {
                    showProgressDialog();
                    if (vod.isVodFavorited())
                    {
                        mIVodDetail.manageVodFavor(vod.getId(), vod.getTypeAsContentType(),
                            VodFavorOP.CANCEL_FAVOR);
                    }
                    else
                    {
                        mIVodDetail.manageVodFavor(vod.getId(), vod.getTypeAsContentType(), VodFavorOP.ADD_FAVOR);
                    }
                }
            }
        }
    };
    
    /**
     * Guests see the guest dialog; everyone else goes to the debounced subscribe().
     */
    private OnClickListener onPlayBtnClickListener = new OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            
            if (SessionService.getInstance().getSession().isGuestUser())
            {
                showGuestUserDialog();
            }
            else
            {
                subscribe();
            }
        }
        
    };
    
    /**
     * Keeps the highlighted tab in step with swipes, mapping page indices back to menu views
     * according to isEpisode; a position outside the range leaves the selection unchanged.
     */
    private OnPageChangeListener onViewPageChangeListener = new OnPageChangeListener()
    {
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2)
        {
            
        }
        
        @Override
        public void onPageSelected(int position)
        {
            View view = null;
            if (isEpisode)
            {
                if (0 == position)
                {
                    view = findViewById(R.id.detail_menu_layout);
                }
                if (1 == position)
                {
                    view = findViewById(R.id.epispdes_menu_layout);
                }
                if (2 == position)
                {
                    view = findViewById(R.id.recommend_menu_layout);
                }
            }
            else
            {
                if (0 == position)
                {
                    view = findViewById(R.id.detail_menu_layout);
                }
                if (1 == position)
                {
                    view = findViewById(R.id.recommend_menu_layout);
                }
            }
            if (view != null)
            {
                selectTopMenuItem(view);
            }
        }
        
        @Override
        public void onPageScrollStateChanged(int arg0)
        {
            
        }
    };
    
    private int getIndexOfSeries(String vodId)
    {
        // When the screen was opened for a specific episode (fatherVod differs from receivedVod),
        // that episode overrides the bookmark. Returns 0 when the id is null or not found. For a
        // logged-in user an unsubscribed match also shows the buy button. Example: ids A, B, C
        // with bookmark B, opened on the series: returns 1. mSitcomList must be non-null.
        if (fatherVod != null && !fatherVod.getId().equals(receivedVod.getId()))
        {
            vodId = receivedVod.getId();
        }
        int index = 0;
        if (null != vodId)
        {
            int sitcomSize = mSitcomList.size();
            for (int i = 0; i < sitcomSize; i++)
            {
                Vod mvod = mSitcomList.get(i);
                if (vodId.equals(mvod.getId()))
                {
                    index = i;
                    if (!SessionService.getInstance().getSession().isGuestUser())
                    {
                        if (mvod.isVodsubscribed())
                        {
                            index = i;
                        }
                        else
                        {
                            buyImg.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
            }
        }
        return index;
    }
    
    /**
     * 
     * 功能描述:判断是不是在开户
     */
    public boolean isOpenOccasion()
    {
        // Compares with the string "1" from the session's login occasion; a null occasion gives
        // false.
        return "1".equals(occasion);
    }
    
    /**
     * Cleared once the first subscribed item asks for the guide, so the guide is requested at most
     * once per screen.
     */
    private boolean isFirstEnter;
    
    /**
     * Subscription success marks the series (or the current item) as subscribed and redoes the
     * button layout. Exit-series carries the episode index reached in full screen; when it
     * differs, detailVod, the small player's playable and the episode list follow it without
     * reloading details.
     */
    private BroadcastReceiver detailBroadCastReceiver = new BroadcastReceiver()
    {
        
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            DebugLog.info(TAG, "action" + action);
            if (action.equals("com.huawei.ott.subscribeSuccess"))
            {
                if (fatherVod != null)
                {
                    fatherVod.setVodsubscribed(true);
                    setVodSubscribedImgshow(fatherVod);
                }
                else if (detailVod != null)
                {
                    detailVod.setVodsubscribed(true);
                    setVodSubscribedImgshow(detailVod);
                }
            }
            else if (action.equals("com.turkcell.tv.exitseries"))
            {
                int curIndex = intent.getIntExtra("currentVodIndex", 0);
                DebugLog.info(TAG, "curIndex:" + curIndex + "mSeriesPlayPosition:" + mSeriesPlayPosition);
                if (fatherVod != null)
                {
                    if (mSeriesPlayPosition != curIndex)
                    {
                        mSeriesPlayPosition = curIndex;
                        DebugLog.info(TAG, "mSeriesPlayPosition:" + mSeriesPlayPosition);
                        // The broadcast index is used unchecked, so it must lie within
                        // mSitcomList.
                        Vod mVod = mSitcomList.get(mSeriesPlayPosition);
                        detailVod = mVod;
                        smallVideoView.getPlayable().setVod(mVod);
                        episodeFragment.setCurrentSeriesPlayPosition(mSeriesPlayPosition);
                    }
                    
                }
            }
        }
    };
    
    /**
     * Ignored while the full-screen player is active. On success the status carried in the
     * broadcast is marked authorised and small playback restarts for detailVod; on failure only
     * the blocking progress is dismissed.
     */
    private BroadcastReceiver buyBroadCastReceiver = new BroadcastReceiver()
    {
        
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            DebugLog.info(TAG, "action:" + action);
            if (!PlayerCore.isSmallToFull)
            {
                if (action.equals("com.bulgaria.authorization.buysuccess"))
                {
                    BlockedProgressDialog.dismissProgress();
                    PlayCheckStatus playCheckStatus =
                        (PlayCheckStatus)intent.getParcelableExtra("playrightcheckstatus");
                    playCheckStatus.setCheckAuthorization(CheckStatusResult.SUCCESS);
                    buySuccessTosmallPlay(detailVod, playCheckStatus);
                }
                else if (action.equals("com.bulgaria.authorization.buyfail"))
                {
                    BlockedProgressDialog.dismissProgress();
                }
            }
        }
    };
    
    private void registerReceiver()
    {
        // Covers the subscription-success and exit-series actions that detailBroadCastReceiver
        // tells apart.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.huawei.ott.subscribeSuccess");
        intentFilter.addAction("com.turkcell.tv.exitseries");
        registerReceiver(detailBroadCastReceiver, intentFilter);
    }
    
    /**
     * 
     * 功能描述: 注册监听购买事件
     */
    private void registerBuySuccess()
    {
        // The purchase success and failure actions go to a separate receiver so they can be
        // ignored while full screen is active.
        DebugLog.info(TAG, "PhoneVodDetailActivity->registerBuySuccess().");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.bulgaria.authorization.buysuccess");
        intentFilter.addAction("com.bulgaria.authorization.buyfail");
        registerReceiver(buyBroadCastReceiver, intentFilter);
    }
    
    protected void onDestroy()
    {
        DebugLog.info(TAG, "onDestroy");
        // Removes this screen from the shared list that onCreate added it to.
        MainPlayer.samllVideoPlayActivitys.remove(this);
        
        if (mExecutorService != null)
        {
            mExecutorService.shutdown();
            mExecutorService = null;
        }
        
        mIVodDetail.cancelAllTask();
        progressDialog = null;
        fatherVod = null;
        detailVod = null;
        mainPlayer = null;
        
        unregisterReceiver(detailBroadCastReceiver);
        
        // The small player is released only when no full-screen handover is under way; otherwise
        // the full-screen player still uses the shared PlayerCore state.
        if (!PlayerCore.isSmallToFull)
        {
            smallVideoView.release();
            mHAPlayer = null;
        }
        
        stopTrackSeekProgress();
        
        if (screenChangeReceiver != null)
        {
            unregisterReceiver(screenChangeReceiver);
            screenChangeReceiver = null;
        }
        
        if (buyBroadCastReceiver != null)
        {
            unregisterReceiver(buyBroadCastReceiver);
        }
        
        super.onDestroy();
    }
    
    /**
     * 
     * 功能描述: 释放smallVideoView
     */
    @Override
    public void releaseSmallVideoView()
    {
        // Releases the player only while the injected view exists.
        if (smallVideoView != null)
        {
            smallVideoView.release();
        }
    }
    
    public void onBackPressed()
    {
        // Cancels pending requests, lets the small view add or remove its bookmark and finish its
        // player, then sets the result before the activity finishes.
        DebugLog.info(TAG, "onBackPressed");
        mIVodDetail.cancelAllTask();
        dismissProgressDialog();
        smallVideoView.addRemoveBookMark();
        smallVideoView.setFinishPlayer();
        destroyCurrentActivity();
        super.onBackPressed();
    }
    
    /**
     * 
     * 功能描述:点返回返回传值
     */
    private void destroyCurrentActivity()
    {
        // Returns two parallel lists, VOD_ID and VOD_SCORE, with one entry per reported Vod in
        // report order; duplicates are kept. Example: reports of A with score 7 and then B with
        // score 9 give [A, B] and [7, 9].
        Intent intent = new Intent();
        List<String> updateVodIdList = new ArrayList<String>();
        List<Integer> updateVodScoreList = new ArrayList<Integer>();
        for (int i = 0; i < updateVodList.size(); i++)
        {
            updateVodIdList.add(updateVodList.get(i).getId());
            updateVodScoreList.add(Integer.valueOf(updateVodList.get(i).getAverageScore()));
        }
        intent.putIntegerArrayListExtra("VOD_SCORE", (ArrayList<Integer>)updateVodScoreList);
        intent.putStringArrayListExtra("VOD_ID", (ArrayList<String>)updateVodIdList);
        setResult(ConstantUtil.RESULT_CODE, intent);
        finish();
    }
    
    /**
     * A Vod fetched for a VOD_ID launch takes the place of the Intent Vod and follows the same
     * path.
     */
    @Override
    public void onSelectedVodDetailSuccess(Vod vod)
    {
        receivedVod = vod;
        onGetReceivedVodSuccess();
    }
    
    private void onGetReceivedVodSuccess()
    {
        // Applies the language setting to the Vod before requesting its detail, then wires the tab
        // listeners for its type.
        ContentUtil.setLanguage(receivedVod);
        loadContent(receivedVod);
        setMenuListener(receivedVod);
    }
    
    @Override
    public void showVodDetail(Vod comResult)
    {
        // A result with a null or empty id shows a not-found dialog that closes the screen. A
        // series (vodType 1) stores fatherVod and requests its whole episode list with start 0 and
        // count -1; any other item plays at once. With isSeries set, an episode is refreshed in
        // place; otherwise initData sets up the screen.
        dismissProgressDialog();
        if (comResult != null)
        {
            DebugLog.info(TAG, "showVodDetail:" + comResult.getName());
            if (comResult.getId() == null || "".equals(comResult.getId()))
            {
                DialogUtil.createPromptDialog(PhoneVodDetailActivity.this,
                    ErrorCode.getCallNumberStr(getString(R.string.content_detail_not_exist)),
                    new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1)
                        {
                            finish();
                        }
                    }).show();
                return;
            }
            if (comResult.getVodType() == 1)
            {
                fatherVod = comResult;
                mIVodDetail.getSitcomlist(fatherVod.getId(), 0, -1);
                if (VodUtil.isAudioVod(fatherVod))
                {
                    vodEpisodeMenu.setText(getString(R.string.songs_menu));
                }
            }
            else
            {
                setDetailDataAndPlay(comResult);
            }
            if (isSeries)
            {
                setVodSubscribedImgshow(comResult);
                setDetailDataAndPlay(comResult);
                detailFragment.setDetailData(comResult);
            }
            else
            {
                initData(comResult);
            }
            
        }
    }
    
    @Override
    public void showSitcomList(List<Vod> resultList)
    {
        // Stores a non-empty list and, for a series, asks for its bookmark, which continues in
        // sitcomIsInBookmark; an empty or null list leaves the series without episodes or pages.
        dismissProgressDialog();
        if (resultList != null && !resultList.isEmpty())
        {
            mSitcomList = resultList;
            if (fatherVod != null)
            {
                mIVodDetail.querySitcomInBookmark(fatherVod.getId());
            }
        }
        else
        {
            DebugLog.info(TAG, "sitcomList == null");
        }
        
    }
    
    @Override
    public void showRecmVod(List<Vod> recmVodlist)
    {
        
    }
    
    @Override
    public void manageFarvorResult(VodFavorOP favorOp, boolean isSuc, ErrorStringNode error)
    {
        // On success the flag is set on the series or the current item and the icon is swapped; on
        // failure the error node is shown in a dialog.
        dismissProgressDialog();
        if (isSuc)
        {
            Drawable temp = null;
            if (favorOp == VodFavorOP.ADD_FAVOR)
            {
                if (fatherVod != null)
                {
                    fatherVod.setFavorited(true);
                }
                else if (detailVod != null)
                {
                    detailVod.setFavorited(true);
                }
                
                temp = getResources().getDrawable(R.drawable.icfavbtbfocus);
            }
            else if (favorOp == VodFavorOP.CANCEL_FAVOR)
            {
                if (fatherVod != null)
                {
                    fatherVod.setFavorited(false);
                }
                else if (detailVod != null)
                {
                    detailVod.setFavorited(false);
                }
                temp = getResources().getDrawable(R.drawable.icfavbtb_phone);
            }
            if (null != temp)
            {
                favImg.setImageDrawable(temp);
            }
        }
        else
        {
            DialogUtil.showErrorDialog(PhoneVodDetailActivity.this, error);
            
        }
    }
    
    @Override
    public void sitcomIsInBookmark(String vodId)
    {
        // Last step of series loading: picks the starting episode, plays it, lays out the buttons
        // and builds the three-tab pager, which needs mSitcomList and mSeriesPlayPosition set here
        // first.
        if (mSitcomList != null && !mSitcomList.isEmpty())
        {
            
            DebugLog.info(TAG, "vodId:" + vodId);
            mSeriesPlayPosition = getIndexOfSeries(vodId);
            DebugLog.info(TAG, "index:" + mSeriesPlayPosition);
            Vod mVod = mSitcomList.get(mSeriesPlayPosition);
            setDetailDataAndPlay(mVod);
            setVodSubscribedImgshow(mVod);
            setMenuFrament(1);
            initViewPager();
        }
        else
        {
            DebugLog.info(TAG, "sitcomIsInBookmark is isEmpty");
        }
    }
    
    @Override
    public void onException(String msg)
    {
        // Only closes the dialog and logs; the controls stay as they were.
        dismissProgressDialog();
        DebugLog.info(TAG, "onException:" + msg);
    }
    
    @Override
    public void manageVodScore(long retCode, String retDesc)
    {
        
    }
    
    @Override
    public void refreshVodData(Vod vod)
    {
        // Reloads details for a new Vod without resetting language or menu listeners.
        receivedVod = vod;
        loadContent(receivedVod);
    }
    
    @Override
    public void isSonVodDate(Vod son, int position)
    {
        // An episode picked in the list drops the cached MainPlayer so the next full play is built
        // for it, and requests its detail with isSeries set, so showVodDetail refreshes the screen
        // instead of rebuilding it.
        isSeries = true;
        mainPlayer = null;
        mIVodDetail.getVodDetail(son.getId());
        mSeriesPlayPosition = position;
        isTrailer = false;
    }
    
    @Override
    public void manageVodScoreError(ErrorStringNode errorNode)
    {
        
    }
    
    @Override
    public void sendTrailerPosition(int trailerPosition)
    {
        // Trailers are always those of detailVod.
        trailerSmallPlay(detailVod, trailerPosition);
    }
    
    @Override
    public void vodPlay()
    {
        smallPlay(detailVod);
    }
    
    @Override
    public void sendUpateVod(Vod vod)
    {
        // Appends without removing duplicates; destroyCurrentActivity returns the whole list.
        updateVodList.add(vod);
        DebugLog.debug(TAG, "UpdateVodList===>" + updateVodList.size());
    }
    
    @Override
    public void getAllProfile(List<MultiProfile> profileList)
    {
        
    }
    
    @Override
    public void getAllSubscriber(List<VivacomSubscriber> subList)
    {
        
    }
    
    /**
     * 
     * 功能描述:设置全屏按钮是否可以点击
     * 
     * @param enable
     */
    public void setFullScreenEnable(boolean enable)
    {
        // Switches the layout and the button together, as doPrepared and setPlayBtn do.
        fullScreenBtnLayout.setEnabled(enable);
        fullScreenBtnLayout.setClickable(enable);
        fullScreenBtn.setEnabled(enable);
    }
    
    /**
     * 监听屏幕开关，锁屏时停止小屏播放画面。
     */
    public class ScreenChangeReceiver extends BroadcastReceiver
    {
        
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            
            DebugLog.info(TAG, "->ScreenChangeReceiver(): action = " + action);
            
            // Acts only while this activity is on top. Screen-off stops the surface, and screen-on
            // only sets isScreenOn so onResume restarts it; user-present is received but changes
            // nothing.
            if (isTopActivity())
            {
                if (Intent.ACTION_SCREEN_OFF.equals(action))
                {
                    isScreenOn = false;
                    if (smallVideoView != null)
                    {
                        smallVideoView.stopSurface();
                    }
                }
                else if (Intent.ACTION_SCREEN_ON.equals(action))
                {
                    isScreenOn = true;
                }
            }
        }
    }
    
}

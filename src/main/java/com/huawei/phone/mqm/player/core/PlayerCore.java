/*
 * Wraps a single DmpPlayer created by MediaFactory and drives it from three sources: SurfaceHolder
 * callbacks, calls from callers, and the player's own listener callbacks. Each step is reported
 * both as an HAPlayerEvent to the event listener and as a Message to the ViewHandler. initHAPlayer
 * must first create the player from the playable's URL. A surface creation then runs
 * startHAPlayer, which configures and prepares the player, and onPrepared starts playback. Surface
 * loss suspends the player, surface return resumes it, and static flags steer screen switches.
 * addRemoveBookmark turns the current position into a bookmark add or delete through PlayerReport.
 */
package com.huawei.phone.mqm.player.core;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.huawei.ott.controller.base.MemCacheData;
import com.huawei.ott.controller.base.SettingLanguageUtil;
import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.controller.vod.controller.IBookmarkCallback;
import com.huawei.ott.model.mem.node.Bookmark;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.Sitcom;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.model.mem.node.VodMediaFile;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.ViewHandler;
import com.huawei.phone.mqm.App;
import com.huawei.phone.mqm.player.bean.HAPlayerEvent;
import com.huawei.phone.mqm.player.bean.Playable;
import com.huawei.phone.mqm.player.constant.EnumHAPlayerEventId;
import com.huawei.phone.mqm.player.constant.VideoEnum;
import com.huawei.phone.mqm.player.interaction.PlayerReport;
import com.huawei.phone.mqm.player.monitor.IHAPlayerEventListener;
import com.huawei.phone.mqm.player.state.EnumPlayerState;
import com.huawei.phone.mqm.player.util.PlayerCA;
import com.huawei.phone.mqm.player.util.PlayerErrorCode;
import com.huawei.phone.mqm.player.util.SharedPreferenceUtil;
import com.huawei.playerinterface.DmpPlayer;
import com.huawei.playerinterface.MediaFactory;
import com.huawei.playerinterface.entity.DRMInfo;
import com.huawei.playerinterface.parameter.HAGetParam;
import com.huawei.playerinterface.parameter.HASetParam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class PlayerCore implements SurfaceHolder.Callback, DmpPlayer.OnPreparedListener, DmpPlayer.OnCompletionListener,
        DmpPlayer.OnBufferingUpdateListener, DmpPlayer.OnErrorListener, DmpPlayer.OnInfoListener,
        DmpPlayer.OnVideoSizeChangedListener, DmpPlayer.OnSeekListener, IBookmarkCallback
{
    private static final String TAG = "PlayerCore";
    
    /**
     * Static flags shared with other classes. onError clears isFullToSmall while isSmallToFull is
     * set. initSurfaceCreateAttrs reads isFullToSmall on the next surface creation and clears it,
     * rebinding the display to the small surface instead of starting or resuming playback.
     */
    public static boolean isSmallToFull = false; // 定义小屏全屏类型的标志：false无类型、true有类型。
    
    public static boolean isFullToSmall = false; // 定义全屏小屏类型的标志：false无类型、true有类型。

    /**
     * Static; surfaceDestroyed resets it to false when the player is paused at that moment, and no
     * code in this class sets it to true.
     */
    public static boolean isScreenChange = false; // 屏幕切换标志
    
    /**
     * resetSubtitleTrack writes the same literal to the App as the current subtitle name.
     * setDefaultSubtitleTrack also records it there and sends the paired value to the player's
     * SWITCH_SUBTITLES_TRACK property.
     */
    private static final String DEFAULT_SUBTITLE_TRACK_KEY = "-1";// 默认字幕标识
    
    private static final String DEFAULT_SUBTITLE_TRACK_VALUE = "";

    /**
     * Message.what codes posted to callbackHandler. ON_PLAY carries a Boolean in obj telling
     * whether playback is now active, and ON_ERROR carries the ErrorStringNode. The other codes
     * this class sends carry no payload.
     */
    public static final int ON_START = -1;

    public static final int ON_PREPARED = 0;

    public static final int ON_ERROR = 1;

    public static final int ON_RELEASED_OVER = 2;

    public static final int ON_COMPLETION = 3;

    public static final int ON_PLAY = 4;

    public static final int ON_INIT_PLAYSUC = 5;
    
    public static final int ON_START_PLAYING = 6;

    /**
     * Last constructed PlayerCore, assigned in the constructor and replaceable through
     * setInstance; being static, it stays reachable until overwritten.
     */
    public static PlayerCore instance;

    /**
     * Static cache for getCurrentSeriesVodIndex. It is returned unchanged when the current vod
     * cannot be found in the sitcom list, so it carries over from an earlier lookup, even one made
     * by another instance.
     */
    public static int currentVodIndex = 0;

    private Playable playable;

    /**
     * Bookmark start position. initHAPlayerCA overwrites it from playable.getBookmark() and passes
     * it as HISTORY_PLAY_POINT for non-live types. onQuerySuccess resets it to 0 after deleting
     * the queried bookmark.
     */
    private int playStart = 0;

    private boolean playFinished = false;

    private String playUrl;

    private IHAPlayerEventListener mHAEventListener;

    private HAPlayerEvent mHAPlayerEvent;

    private ViewHandler callbackHandler;

    private SurfaceHolder holder;

    private final Context mContext;

    private boolean isPauseClick = false;

    private ErrorStringNode errorStringNode;

    /**
     * Null until the first transition. start, resume and onStartPlaying set PLAYING; pause(true)
     * and onCompletion set PAUSEING; suspend sets SUSPEND; seekTo picks between PLAYING and
     * PAUSEING. surfaceDestroyed and initSurfaceCreateAttrs branch on it.
     */
    protected EnumPlayerState playerState;

    protected boolean surfaceViewGone = false;// 标识是否进入pause，如成立，则在进入前台的时候不自动play

    private PlayerReport report = null;

    protected String[] audioTrackBuffer = null;

    protected String[] subtitleTrackBuffer = null;
    
    private boolean isDefaultAudioTrackSet = false;

    private boolean isDefaultSubtitleTrackSet = false;

    public int videoPlayType = 0;

    /**
     * True initially and after initHAPlayer, until preparePlay or initSurfaceCreateAttrs clears
     * it. While it is true, a new surface triggers a full startHAPlayer instead of only rebinding
     * the display.
     */
    private boolean playerIdleState = true;

    protected int currentPlayingPosition = 0;

    private DmpPlayer mHAPlayer;

    /**
     * Must be true for startHAPlayer to do anything. It is set when a surface is created outside
     * the full-to-small case, or from outside through setmHasSurfaceCreated.
     */
    private boolean mHasSurfaceCreated = false;
    
    private boolean isBlockOut;
    
    private boolean isBlock;
    
    /**
     * Each startHAPlayer call sets it, and onPrepared consumes it once, clearing it whether or not
     * playback started.
     */
    private boolean shouldStartAfterPrepared;
    
    private SurfaceView smallSurfaceView;
    
    private SurfaceView fullSurfaceView;
    
    /**
     * Holds the time-shift buffer length in milliseconds, filled by initPlayerParaData and sent as
     * TSTV_LENGTH.
     */
    private PlayerCorePara playerCorePara = new PlayerCorePara();
    
    /**
     * Set true by resume and otherwise changed only through setBackToFront; in this class only the
     * getter reads it.
     */
    private boolean isBackToFront = true;

    private PlayBill currentPlayBill;
    
    private boolean isError = false;
    
    private App myApplication;

    /**
     * Order matters here. setPlayable stores the playable and URL before initPlayerParaData reads
     * this.playable, and initSurfaceImpl registers this object on the holder so later
     * surfaceCreated calls drive startup. The player itself is not created here: initHAPlayer must
     * run before a surface creation can start playback.
     */
    public PlayerCore(final Context context, final Playable playable, SurfaceView surface, final SurfaceHolder holder)
    {
        DebugLog.info(TAG, "PlayerCore()");
        this.mContext = context;
        this.setPlayable(playable);
        initSurfaceImpl(surface, holder);
        initPlayerParaData(this.playable);
        instance = this;
        myApplication = App.getContext();
    }
    
    public void setPlayStart(int playStart)
    {
        this.playStart = playStart;
    }
    
    public boolean isPauseClick()
    {
        return isPauseClick;
    }

    public void setPauseClick(final boolean isPauseClick)
    {
        this.isPauseClick = isPauseClick;
    }

    public void setSurfaceViewGone(final boolean surfaceViewGone)
    {
        this.surfaceViewGone = surfaceViewGone;
    }
    
    /** 
     * 获取播放器的黑屏状态
     *
     * @return
    */
    public boolean isBlockOut()
    {
        return isBlockOut;
    }
    
    /** 
     * 获取手势引起的黑屏状态
     *
     * @return
    */
    public boolean isBlock()
    {
        return isBlock;
    }

    /** 
     * 设置create标志位,便利重置播放器
     *
     * @param mHasSurfaceCreated
    */
    public void setmHasSurfaceCreated(boolean mHasSurfaceCreated)
    {
        this.mHasSurfaceCreated = mHasSurfaceCreated;
    }

    /**
     * 设置Playable并更新播放地址
     * 
     * @param playable
     */
    public void setPlayable(Playable playable)
    {
        // A null playable still replaces the field but keeps the previous playUrl, so initHAPlayer
        // would go on using the earlier address.
        this.playable = playable;
        if (this.playable != null)
        {
            this.playUrl = this.playable.getPlayUrl();
        }
    }

    public ErrorStringNode getErrorStringNode()
    {
        return errorStringNode;
    }

    public void setErrorStringNode(ErrorStringNode errorStringNode)
    {
        this.errorStringNode = errorStringNode;
    }

    public Playable getPlayable()
    {
        return this.playable;
    }

    public boolean isPlay()
    {
        return mHAPlayer != null && mHAPlayer.isPlaying();
    }
    
    public synchronized static PlayerCore getInstance()
    {
        return instance;
    }
    
    public void setInstance(PlayerCore playerCore){
        instance = playerCore;
    }

    public void setEventListener(IHAPlayerEventListener listener)
    {
        this.mHAEventListener = listener;
    }

    public void setCallbackHandler(ViewHandler proxyHandler)
    {
        this.callbackHandler = proxyHandler;
    }

    public void setSurfaceView(SurfaceView surfaceView)
    {
        // Only redirects an existing player's output and leaves smallSurfaceView and
        // fullSurfaceView unchanged, so surfaceChanged or initSurfaceCreateAttrs may later switch
        // output back to the small view.
        if(mHAPlayer != null){
            mHAPlayer.setDisplay(surfaceView);
        }
    }

    /** 
     * 初始化SurfaceHolder
     *
     * @param smallSurfaceView
     * @param surfaceHolder
    */
    public void initSurfaceImpl(final SurfaceView smallSurfaceView, final SurfaceHolder surfaceHolder)
    {
        this.smallSurfaceView = smallSurfaceView;
        this.holder = surfaceHolder;
        // Removing before adding keeps this object registered only once when the method is called
        // again with the same holder.
        holder.removeCallback(this);
        holder.addCallback(this);
    }

    /** 
     * 初始化SurfaceHolder
     *
     * @param fullSurfaceView
    */
    public void initSurfaceImpl(final SurfaceView fullSurfaceView)
    {
        // Only swaps the stored holder. The full view's holder gets no callback from this method,
        // so surface events still come from the holder registered through the other overload.
        this.fullSurfaceView = fullSurfaceView;
        this.holder = fullSurfaceView.getHolder();
    }

    @Override
    public void onSeekStart(DmpPlayer arg0)
    {
        
    }

    @Override
    public void onSeekComplete(DmpPlayer arg0)
    {
        DebugLog.debug(TAG, "PlayerCore->onSeekComplete()");
        // The ON_PLAY flag sent below is true unless playerState is PAUSEING, so the handler is
        // told playback is active except when the player was left paused.
        mHAPlayerEvent = new HAPlayerEvent(EnumHAPlayerEventId.SEEK_COMPLETE);
        if (null != mHAEventListener)
        {
            this.mHAEventListener.playerEventChanged(mHAPlayerEvent);
        }

        if (null != callbackHandler)
        {
            Message msg = new Message();
            msg.what = ON_PLAY;
            msg.obj = playerState != EnumPlayerState.PAUSEING_PLAYERSTATE ? true : false;
            callbackHandler.sendMessage(msg);

        }
    }

    @Override
    public void onVideoSizeChanged(DmpPlayer arg1, int arg2, int arg3)
    {
        DebugLog.debug(TAG, "PlayerCore->onVideoSizeChanged()->arg1= " + arg2 + ", arg2= " + arg3);
    }

    @Override
    public boolean onInfo(DmpPlayer arg0, int arg1, int arg2, Object obj)
    {
        DebugLog.debug(TAG, "PlayerCore->onInfo()->arg1= " + arg1 + ", arg2= " + arg2);
        return false;
    }

    @Override
    public boolean onError(DmpPlayer mp, int event, int status, Object obj)
    {
        DebugLog.debug(TAG, "PlayerCore->onError()->arg1= " + event + ", arg2= " + status);
        mHAPlayerEvent = new HAPlayerEvent(EnumHAPlayerEventId.PLAY_ERROR_EVENT);

        // 失败的场景，不自动切换到全屏
        if (PlayerCore.isSmallToFull)
        {
            // Only clears isFullToSmall, and only while isSmallToFull is set; isSmallToFull itself
            // is left as it is.
            PlayerCore.isFullToSmall = false;
        }

        // PlayerErrorCode maps the player's event and status pair to an error code, which is
        // looked up under the "HAplayer" group. The resulting node is attached to the event, sent
        // to the handler as ON_ERROR and kept for getErrorStringNode. The player is then released
        // and isError set; initHAPlayer clears isError again.
        errorStringNode = ErrorCode.findError("HAplayer",
                PlayerErrorCode.getInstance().transform(event, status));
        DebugLog.debug(TAG, "onError() ->errorMessage=" + errorStringNode.getErrorMessage());
        mHAPlayerEvent.setPlayerErrorCode(errorStringNode);
        if (null != mHAEventListener)
        {
            this.mHAEventListener.playerEventChanged(mHAPlayerEvent);
        }

        if (null != callbackHandler)
        {
            Message msg = new Message();
            msg.what = ON_ERROR;
            msg.obj = errorStringNode;
            callbackHandler.sendMessage(msg);

        }
        // 出错后释放播放器
        changeRelease();

        // 记录出错状态
        isError = true;
        return false;
    }

    @Override
    public void onBufferingUpdate(DmpPlayer arg0, int percent)
    {
        DebugLog.debug(TAG, "PlayerCore->onBufferingUpdate()->arg1= " + percent);
        mHAPlayerEvent = new HAPlayerEvent(EnumHAPlayerEventId.START_BUFFERING_EVENT);
        // Any percent below 100 reports START_BUFFERING with that percent, and 100 or more reports
        // END_BUFFERING clamped to 100. For example, 45 gives a start event at 45, while 100 gives
        // an end event at 100. Reaching the end also applies the default audio and subtitle
        // tracks, each once per preparation, because onPrepared resets their flags.
        if (percent < 100)
        {
            mHAPlayerEvent = new HAPlayerEvent(EnumHAPlayerEventId.START_BUFFERING_EVENT);
            mHAPlayerEvent.setBufferingPercent(percent);

        }
        else
        {
            mHAPlayerEvent = new HAPlayerEvent(EnumHAPlayerEventId.END_BUFFERING_EVENT);
            mHAPlayerEvent.setBufferingPercent(100);

            // 设置默认音轨
            setDefaultAudioTrack();
            // 设置默认字幕
            setDefaultSubtitleTrack();
        }
        if (null != mHAEventListener)
        {
            this.mHAEventListener.playerEventChanged(mHAPlayerEvent);
        }
    }

    @Override
    public void onStartPlaying(DmpPlayer Player)
    {
        DebugLog.debug(TAG, "onStartPlaying");
        mHAPlayerEvent = new HAPlayerEvent(EnumHAPlayerEventId.START_PLAYING_EVENT);
        if (null != mHAEventListener)
        {
            mHAEventListener.playerEventChanged(mHAPlayerEvent);
        }
        if (null != callbackHandler)
        {
            callbackHandler.sendEmptyMessage(ON_START_PLAYING);
        }
        // Set after the listener call above, which runs synchronously, so the listener still sees
        // the previous playerState if it reads it.
        playerState = EnumPlayerState.PLAYING_PLAYERSTATE;
    }
    
    @Override
    public void onCompletion(DmpPlayer arg0)
    {
        DebugLog.debug(TAG, "PlayerCore->onCompletion()");
        // Completion marks the state PAUSEING rather than a separate finished state. A later
        // surfaceDestroyed therefore takes the paused branch and does not suspend, and
        // onSeekComplete reports not playing; seekTo clears playFinished again.
        playFinished = true;
        playerState = EnumPlayerState.PAUSEING_PLAYERSTATE;
        mHAPlayerEvent = new HAPlayerEvent(EnumHAPlayerEventId.END_PLAY_EVENT);
        if (null != mHAEventListener)
        {
            mHAEventListener.playerEventChanged(mHAPlayerEvent);
        }
        if (null != callbackHandler)
        {
            Message msg = new Message();
            msg.what = ON_COMPLETION;
            callbackHandler.sendMessage(msg);
        }
    }

    @Override
    public void onPrepared(DmpPlayer player)
    {
        DebugLog.debug(TAG, "PlayerCore->onPrepared()  getBookmark:" + playable.getBookmark());
        // 将默认字幕音量设置项重置成false
        isDefaultAudioTrackSet = false;
        // Resetting the track flags lets the first full buffer after this prepare apply the
        // default tracks again. The track lists and a zero bitrate are pushed into the App before
        // the handler and listener hear of the preparation.
        isDefaultSubtitleTrackSet = false;
        myApplication.setCurAudioTrackInfo(getAudioTrackInfo());
        myApplication.setCurSubtitleTrackInfo(getSubtitleTrackInfo());
        myApplication.setCurBitrate(0);
        if (null != callbackHandler)
        {
            callbackHandler.sendEmptyMessage(ON_PREPARED);
        }
        // 发送准备成功事件
        mHAPlayerEvent = new HAPlayerEvent(EnumHAPlayerEventId.PREPARED_PLAY_EVENT);
        if(null != mHAEventListener){
            this.mHAEventListener.playerEventChanged(mHAPlayerEvent);
        }
        
        // Playback starts here only if startHAPlayer asked for it and the surface has not been
        // destroyed in the meantime. Otherwise the player stays prepared until start() is called.
        if (!surfaceViewGone && shouldStartAfterPrepared)
        {
            start();
        }
        shouldStartAfterPrepared = false;
        // Marks the App as live whether or not start() ran above.
        App.getContext().setLiving(true);
    }
    
    private void setDefaultAudioTrack()
    {
        // The flag makes this run once per preparation, even though onBufferingUpdate can reach
        // 100 repeatedly. The preferred language comes from the app language via getCurAudioName
        // and is also recorded in the App.
        if (!isDefaultAudioTrackSet)
        {
            isDefaultAudioTrackSet = true;
            // 按应用语言设置默认音轨
            String appLanguage = getCurAudioName();
            myApplication.setCurAudioName(appLanguage);
            mHAPlayer.setProperties(HASetParam.AUDIO_PREFER_LANG, appLanguage);
        }
    }

    /**
     * 获取当前的音轨语言，应用语言为"en"时返回"eng"
     */
    private String getCurAudioName()
    {
        // Only the exact value "en" is mapped; every other app language code reaches the player
        // unchanged, so "fr" stays "fr".
        String audioName = SettingLanguageUtil.getLanguage();
        if (audioName.equals("en"))
        {
            audioName = "eng";
        }
        return audioName;
    }

    public void resetSubtitleTrack()
    {
        // Only resets the subtitle name stored in the App, to the same key the default track uses;
        // the player's active subtitle track is not switched here.
        myApplication.setCurSubtitleName("-1");
    }

    private void setDefaultSubtitleTrack()
    {
        if (!isDefaultSubtitleTrackSet)
        {
            // Runs once per preparation: it records the default key in the App and switches the
            // player to the default track value. A later user choice is not overridden until the
            // next onPrepared resets the flag.
            isDefaultSubtitleTrackSet = true;
            myApplication.setCurSubtitleName(DEFAULT_SUBTITLE_TRACK_KEY);
            mHAPlayer.setProperties(HASetParam.SWITCH_SUBTITLES_TRACK, DEFAULT_SUBTITLE_TRACK_VALUE);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3)
    {
        // Always rebinds smallSurfaceView, whichever view raised the change; the format and size
        // arguments are only logged.
        if (mHAPlayer != null)
        {
            mHAPlayer.setDisplay(smallSurfaceView);
        }
        DebugLog.debug(TAG, "PlayerCore->surfaceChanged() format= " + arg1 + ", width= " + arg2 + ", height= " + arg3);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        DebugLog.debug(TAG, "PlayerCore->surfaceCreated()->playerIdleState = " + playerIdleState 
            + "bookmark" + playable.getBookmark() + "--PlayerCore=" + this);
        
        // Cleared before initSurfaceCreateAttrs so that a prepare started from here can auto-start
        // in onPrepared.
        this.surfaceViewGone = false;
        initSurfaceCreateAttrs();
    }

    /** 
     * 处理SurfaceView创建时的操作
    */
    private void initSurfaceCreateAttrs()
    {
        DebugLog.info(TAG, "[initSurfaceCreateAttrs] isFullToSmall = " + isFullToSmall);
        // 全屏小屏类型已指定，外部控制播放信息
        if (isFullToSmall)
        {
            // Full-to-small switch: the running player is only moved to the small surface and the
            // one-shot flag consumed. mHasSurfaceCreated and playerState are left as they are.
            if (mHAPlayer != null)
            {
                mHAPlayer.setDisplay(smallSurfaceView);
            }
            isFullToSmall = false;
        }
        else
        {
            // Idle means initHAPlayer created a player that is not yet prepared, so the whole
            // startup runs on the small surface. Otherwise only the display is rebound, and a
            // player that surfaceDestroyed suspended is resumed.
            mHasSurfaceCreated = true;
            DebugLog.info(TAG, "[initSurfaceCreateAttrs] mHasSurfaceCreated = true");
            // 播放器空闲时启动播放，否则只重新设置显示并恢复挂起的播放
            if (playerIdleState)
            {
                startHAPlayer(false);
                playerIdleState = false;
            }
            else
            {
                DebugLog.debug(TAG, "PlayerCore->surfaceCreated()->playFinished = " + playFinished);
                if (mHAPlayer != null)
                {
                    DebugLog.debug(TAG, "PlayerCoresetDisplay....");
                    mHAPlayer.setDisplay(smallSurfaceView);// 设置surfaceView
                }
                if (playerState == EnumPlayerState.SUSPEND_PLAYERSTATE)
                {
                    resume();
                }
            }
        }

        // Sent in every branch, reporting true only when playerState is PLAYING. A fresh
        // startHAPlayer reports the state from before preparation, because start() only runs later
        // in onPrepared.
        if (null != callbackHandler)
        {
            Message msg = new Message();
            msg.what = ON_PLAY;
            msg.obj = playerState == EnumPlayerState.PLAYING_PLAYERSTATE ? true : false;
            DebugLog.info(TAG, "ViewHandler - handleMessage  playerState=" + playerState);
            callbackHandler.sendMessage(msg);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        DebugLog.debug(TAG, "PlayerCore->surfaceDestroyed()");
        // The flag stops onPrepared from auto-starting while no surface exists. A paused player is
        // left paused and only isScreenChange is cleared. Any other state, including null before
        // the first play, is suspended so that initSurfaceCreateAttrs can resume it.
        surfaceViewGone = true;
        DebugLog.debug(TAG, "PlayerCore->surfaceDestroyed()-> suspend player");
        if (EnumPlayerState.PAUSEING_PLAYERSTATE == playerState)
        {
            isScreenChange = false;
        }
        else
        {
            suspend();
        }
    }

    /**
     * 初始化华为播放器
     */
    public void initHAPlayer()
    {
        DebugLog.debug(TAG, "PlayerCore->initHAPlayer...");
        // Any existing player is released first, so calling this again replaces the player.
        // Listeners and properties set on the old one are lost, and startHAPlayer must run again.
        if (null != mHAPlayer)
        {
            changeRelease();
        }

        // With no URL the method returns after the release above, leaving mHAPlayer null and the
        // flags untouched. Later start, startHAPlayer and property calls then do nothing.
        if (null == playUrl || "".equalsIgnoreCase(playUrl))
        {
            return;
        }
        mHAPlayer = MediaFactory.create(mContext, 1, playUrl);
        // Fresh player state: idle, so the next surface creation starts it, with earlier finish,
        // gesture-block and error results cleared.
        playerIdleState = true;
        playFinished = false;
        isBlock = false;
        isError = false;
        errorStringNode = null;
        DebugLog.debug(TAG, "->initHAPlayer()-> initHAPlayer over...");
    }

    /**
     * 启动华为播放器
     * 
     * @param isFull
     *        全屏
     */
    public void startHAPlayer(boolean isFull)
    {
        startHAPlayer(isFull,true);
    }

    /** 
     * 启动播放器
     *
     * @param isFull 是否全屏
     * @param shouldStartAfterPrepared prepare后是否start
    */
    public void startHAPlayer(boolean isFull, boolean shouldStartAfterPrepared)
    {
        // The auto-start choice is stored even when the guard below skips startup, so a later
        // onPrepared still uses it. Nothing happens unless a surface was created and initHAPlayer
        // produced a player. The steps end with preparePlay, so listeners, data source, display,
        // bitrate limits, DRM and bookmark are all set before prepare is requested.
        this.shouldStartAfterPrepared = shouldStartAfterPrepared;
        DebugLog.debug(TAG, "PlayerCore->startHAPlayer() " + playable.getPlayType());
        DebugLog.debug(TAG, "mHasSurfaceCreated = " + mHasSurfaceCreated);
        if (mHasSurfaceCreated && mHAPlayer != null)
        {
            // 设置监听器
            initHAPlayerListener();
            // 设置播放内容
            initHAPlayerVideoPara(isFull);
            // 设置码率控制
            initHAPlayerBitrate();
            // 初始化Player版CA管理
            initHAPlayerCA();

            // 做完相关初始化后，准备一个可以启动的标志位,提供给prepare启动
            if (callbackHandler != null)
            {
                callbackHandler.sendEmptyMessage(PlayerCore.ON_INIT_PLAYSUC);
            }
            
            // 直播和时移先开启黑屏
            if (VideoEnum.TSTV == playable.getPlayType() || VideoEnum.TV == playable.getPlayType())
            {
                // Live and time-shift playback starts blacked out; no code in this class calls
                // blackOut(false), so it has to come from a caller.
                blackOut(true);
                
            }
            preparePlay();
            
        }
    }

    /**
     * 启动播放，prepare
     */
    public void preparePlay()
    {
        if (mHAPlayer != null)
        {
            // Clearing the idle flag here stops a later surfaceCreated from running startHAPlayer
            // a second time on the same player.
            mHAPlayer.prepare();
            playerIdleState = false;
        }
    }

    /**
     * 初始化监听类
     */
    private void initHAPlayerListener()
    {
        DebugLog.debug(TAG, "PlayerCore->initHAPlayerListener().");
        if (null != mHAPlayer)
        {
            mHAPlayer.setOnPreparedListener(this);// 准备响应事件
            mHAPlayer.setOnBufferingUpdateListener(this);// 缓存更新响应事件
            mHAPlayer.setOnCompletionListener(this);// 播放完成响应事件
            mHAPlayer.setOnInfoListener(this);
            mHAPlayer.setOnErrorListener(this);
            mHAPlayer.setOnSeekListener(this);// 设置进度条响应事件
            mHAPlayer.setOnVideoSizeChangedListener(this);// 视频尺寸发生改变事件
        }
    }

    /**
     * 初始化播放文件内容
     */
    private void initHAPlayerVideoPara(boolean isFull)
    {
        DebugLog.debug(TAG, "PlayerCore->initHAPlayerVideoPara().");
        try
        {
            // A failing setDataSource is only logged, and setup continues with the display and
            // properties.
            mHAPlayer.setDataSource(playUrl);

        }
        catch (Exception e)
        {
            DebugLog.printException(e);
        }

        // 设置显示的SurfaceView
        if (isFull)
        {
            // isFull picks which stored view receives output and is made visible. The chosen view
            // must have been supplied through the matching initSurfaceImpl overload.
            mHAPlayer.setDisplay(fullSurfaceView);// 设置surfaceView
            fullSurfaceView.setVisibility(View.VISIBLE);
        }
        else
        {
            mHAPlayer.setDisplay(smallSurfaceView);// 设置surfaceView
            smallSurfaceView.setVisibility(View.VISIBLE);
        }

        mHAPlayer.setProperties(HASetParam.VIDEO_TYPE, videoPlayType);// 视频类型PlayType
        // videoPlayType comes from PlayerCoreTypeTransform in initPlayerParaData; only the value 2
        // gets the buffer length and the clock offset.
        if (videoPlayType == 2)
        {
            mHAPlayer.setProperties(HASetParam.TSTV_LENGTH, playerCorePara.getPltvLength());// 直播缓存
            long utcTime = NtpTimeService.queryNtpTime();// 为最新UTC时间
            Date lDate = new Date(utcTime);

            long deviceTime = System.currentTimeMillis();// 获取系统时间戳
            if (TimeZone.getDefault().inDaylightTime(lDate))
            {
                deviceTime += TimeZone.getDefault().getRawOffset() + TimeZone.getDefault().getDSTSavings();
            }
            else
            {
                deviceTime += TimeZone.getDefault().getRawOffset();
            }
            // The offset is NTP time minus the device clock shifted by the zone's raw offset, plus
            // DST savings when the first NTP reading falls in daylight time, truncated to whole
            // seconds. Example: NTP equal to the device clock, a zone offset of +8 h and no DST
            // give (0 - 28,800,000) / 1000 = -28,800.
            mHAPlayer.setProperties(HASetParam.TIME_DIFF_UTC, (NtpTimeService.queryNtpTime() - deviceTime) / 1000);// 设置时间偏差设置
        }
        mHAPlayer.setProperties(HASetParam.SCALE_MODE, 0);
    }

    /**
     * 初始化播放器内容信息：如playType\PltvLength
     * 
     * @param playable
     */
    public void initPlayerParaData(Playable playable)
    {
        if (null != playable)
        {
            DebugLog.debug(TAG, "PlayerCore->initPlayerParaData()->playType: " + playable.getPlayType());
            // Also called from the constructor. When playable is null, videoPlayType keeps its
            // previous value. For example, a channel reporting 3600 seconds stores 3,600,000 ms;
            // without a channel, the previous length is kept.
            videoPlayType = PlayerCoreTypeTransform.getInstance().transform(playable.getPlayType());
            if (videoPlayType == 2)
            {
                Channel channel = playable.getChannel();

                if (channel != null)
                {
                    // 回看长度，秒转毫秒
                    playerCorePara.setPltvLength(channel.getPltvLength() * 1000);
                }
            }
        }
    }

    /**
     * 初始化码率信息
     */
    private void initHAPlayerBitrate()
    {
        DebugLog.debug(TAG, "PlayerCore->initHAPlayerBitrate().");
        if (mHAPlayer != null)
        {
            // 最小码率设置为32K
            mHAPlayer.setProperties(HASetParam.MIN_BITRATE, 32000);
            // The maximum bitrate comes from shared preferences, keyed "bitrateVod" when
            // videoPlayType is 0 and "bitrateTv" for every other type; MAX_PLAYER_BITRATE is then
            // set to 0.
            int bitrate = 0;
            SharedPreferenceUtil sharedPreferenceUtil = SharedPreferenceUtil.getInstance();
            if (videoPlayType == 0)
            {
                bitrate = sharedPreferenceUtil.getMaxBitrate("bitrateVod");
            }
            else
            {
                bitrate = sharedPreferenceUtil.getMaxBitrate("bitrateTv");
            }
            mHAPlayer.setProperties(HASetParam.MAX_BITRATE, bitrate);
            mHAPlayer.setProperties(HASetParam.MAX_PLAYER_BITRATE, 0);
        }
    }

    /**
     * 获取直播MediaId
     * 
     * @return
     */
    private String getChannelMediaId()
    {
        String mediaId = "";
        if (null != playable && null != playable.getChannel())
        {
            mediaId = playable.getChannel().getMediaId();
        }
        return mediaId;
    }

    /**
     * 获取点播MediaId
     * 
     * @return
     */
    private String getVodMediaId()
    {
        String mediaId = "";
        if (null != playable && null != playable.getVod())
        {
            // Uses only the first media file of the vod. Without a vod or any media file, the
            // empty default is returned and later handed to PlayerCA.
            if (playable.getVod().getMediaFiles().size() > 0)
            {
                mediaId = ((VodMediaFile) playable.getVod().getMediaFiles().get(0)).getId();
            }

        }
        return mediaId;
    }

    /**
     * 初始化播放器CA请求
     */
    private void initHAPlayerCA()
    {
        // Reads playable without a null check, so startHAPlayer needs a playable. playStart is
        // refreshed from the playable's bookmark here, replacing any value given through
        // setPlayStart.
        playStart = playable.getBookmark();
        DebugLog.debug(TAG, "PlayerCore->initHAPlayerCA()." + playStart);

        // 获取MediaId
        String mediaID = "";
        // TVOD, TSTV, TV and NPVR take the channel's media id; every other type takes the id of
        // the vod's first media file.
        if ((VideoEnum.TVOD == playable.getPlayType())
            || (VideoEnum.TSTV == playable.getPlayType())
            || (VideoEnum.TV == playable.getPlayType())||(VideoEnum.NPVR==playable.getPlayType()))
        {
            mediaID = getChannelMediaId();// 获取直播MediaId
        }
        else
        {
            mediaID = getVodMediaId();// 获取点播MediaId
        }

        DebugLog.debug(TAG, "PlayerCore->initHAPlayerCA() sets mediaID = " + mediaID);

        // 获取CA请求对象
        PlayerCA playerCA = new PlayerCA(mContext);
        DRMInfo mDRMConfig = playerCA.getPlayerCA(mediaID);

        DebugLog.debug(TAG, "PlayerCore->initHAPlayerCA() creates DRMInfo object = " + mDRMConfig);

        // 设置CA请求参数
        if (mHAPlayer != null)
        {
            // DRM settings and registration mode are applied only when PlayerCA returned a
            // non-empty NovelServer; otherwise no DRM property is set.
            if ((mDRMConfig.getNovelServer() != null) && !(mDRMConfig.getNovelServer().equals("")))
            {
                mHAPlayer.setProperties(HASetParam.DRM, mDRMConfig);
                // 设置为注册模式
                mHAPlayer.setProperties(HASetParam.SET_REGIST_NOVEL, 1);
            }
            // 书签信息设置，直播不需要传递历史播放书签
            if ((playable.getPlayType() == VideoEnum.TSTV) || (playable.getPlayType() == VideoEnum.TV))
            {
            }
            else
            {
                // Only types other than TSTV and TV resume from the bookmark; the live types get
                // no history point.
                mHAPlayer.setProperties(HASetParam.HISTORY_PLAY_POINT, playStart);
            }
        }
    }

    public int getHADuration()
    {
        // -1 means there is no player; otherwise this is whatever DmpPlayer reports, and
        // isBookmarkAdd treats only exactly 0 as a reason to skip.
        int lDuration = -1;
        if (null != mHAPlayer)
        {
            lDuration = mHAPlayer.getDuration();
            DebugLog.debug(TAG, "PlayerCore->duration=" + lDuration);
        }
        return lDuration;
    }
    
    public Object getProperties(HAGetParam param)
    {
        Object properties = null;
        if (null != mHAPlayer)
        {
            properties = mHAPlayer.getProperties(param);
        }
        return properties;
    }
    
    public void setProperties(HASetParam param, Object InArg)
    {
        if (null != mHAPlayer)
        {
            DebugLog.debug(TAG, "PlayerCore->param = " + param + ",value = " + InArg);
            mHAPlayer.setProperties(param, InArg);
        }
    }

    public void start()
    {
        if (null != mHAPlayer)
        {
            DebugLog.debug(TAG, "PlayerCore->start...");
            // Reports ON_PLAY true and sets PLAYING right after asking the player to start,
            // without waiting for onStartPlaying.
            mHAPlayer.start();
            if (null != callbackHandler)
            {
                Message msg = new Message();
                msg.what = ON_PLAY;
                msg.obj = true;
                callbackHandler.sendMessage(msg);
            }
            playerState = EnumPlayerState.PLAYING_PLAYERSTATE;
        }
    }

    /**
     * 设置播放器黑屏开关
     * 
     * @param b
     *        b为true时开启黑屏，为false时关闭黑屏
     */
    public void blackOut(boolean b)
    {
        DebugLog.info(TAG, "[blackOut] block=" + b);
        // The flag is stored even without a player, so isBlockOut reflects the last request. The
        // switch is sent only to an existing player and is not replayed onto one created later.
        isBlockOut = b;
        if (null != mHAPlayer)
        {
            if (b){
                mHAPlayer.setProperties(HASetParam.SET_BLACK_SWITCH, 1);
            }
            else{
                mHAPlayer.setProperties(HASetParam.SET_BLACK_SWITCH, 0);
            }
        }
    }
    
    /**
     * 设置block参数
     * @param b
     *
     */
    public void setBlock(boolean b)
    {
        this.isBlock = b;
    }

    public void resume()
    {
        if (null != mHAPlayer)
        {
            DebugLog.debug(TAG, "PlayerCore->resume...");
            // TV and TSTV are blacked out again before resuming, as in startHAPlayer, and each
            // resume with a player sets isBackToFront to true.
            playerState = EnumPlayerState.PLAYING_PLAYERSTATE;
            App.getContext().setLiving(true);
            if ((VideoEnum.TV == playable.getPlayType()) || (VideoEnum.TSTV == playable.getPlayType()))
            {
                blackOut(true);
            }
            mHAPlayer.resume(-1);
            if (null != callbackHandler)
            {
                Message msg = new Message();
                msg.what = ON_PLAY;
                msg.obj = true;
                callbackHandler.sendMessage(msg);
            }
            isBackToFront = true;
        }
    }

    public void pause()
    {
        pause(true);
    }

    public void pause(boolean playerStateFlag)
    {
        if (null != mHAPlayer)
        {
            DebugLog.debug(TAG, "PlayerCore->pause...");
            mHAPlayer.pause();
            App.getContext().setLiving(false);
            // pause(false) pauses the player but leaves playerState unchanged. A player that was
            // PLAYING is then suspended by a later surfaceDestroyed and resumed when the surface
            // returns.
            if (playerStateFlag)
            {
                playerState = EnumPlayerState.PAUSEING_PLAYERSTATE;
            }
        }
    }

    public void stop()
    {
        if (null != mHAPlayer)
        {
            DebugLog.debug(TAG, "PlayerCore->stop...");
            // Leaves playerState and the player object in place; only release or changeRelease
            // drop the player.
            mHAPlayer.stop();
            App.getContext().setLiving(false);
        }
    }

    public int getCurrentPlayingPosition()
    {
        // The cached field is reset to -1 first, so it holds -1 whenever no player exists.
        this.currentPlayingPosition = -1;
        if (null != mHAPlayer)
        {
            this.currentPlayingPosition = mHAPlayer.getCurrentPosition();
            DebugLog.debug(TAG, "PlayerCore->getCurrentPlayingPosition..." + currentPlayingPosition);
        }

        return currentPlayingPosition;
    }
    
    /**
     * 获取当前播放程度，秒
     *
     * @return -1，播放器为空
     */
    public int getCurrentPlayingPositionInSecond()
    {
        // Integer division truncates, so 125,400 ms becomes 125.
        return getCurrentPlayingPosition() / 1000;
    }
    
    public void seekTo(int msec)
    {
        if (null != mHAPlayer)
        {
            DebugLog.debug(TAG, "PlayerCore->seekTo, time = " + msec);
            // The playing state is sampled before the seek. A seek during playback keeps PLAYING,
            // while one made when not playing sets PAUSEING.
            boolean playerStateFlag = isPlay();
            mHAPlayer.seekTo(msec, -1);
            playFinished = false;
            playerState = (!playerStateFlag) ? EnumPlayerState.PAUSEING_PLAYERSTATE : EnumPlayerState.PLAYING_PLAYERSTATE;
        }
    }

    public void suspend()
    {
        if (null != mHAPlayer)
        {
            DebugLog.debug(TAG, "PlayerCore->suspend...");
            // SUSPEND is the state initSurfaceCreateAttrs checks to resume automatically when a
            // surface returns.
            mHAPlayer.suspend();
            App.getContext().setLiving(false);
            playerState = EnumPlayerState.SUSPEND_PLAYERSTATE;
        }
    }

    public EnumPlayerState getPlayerState()
    {
        return this.playerState;
    }

    public void release()
    {
        DebugLog.debug(TAG, "PlayerCore->release...");
        // Also detaches this object from the current holder, so surface events no longer drive the
        // player afterwards. changeRelease keeps that registration, which lets onError and
        // initHAPlayer drop the player while surface handling continues.
        holder.removeCallback(this);
        if (null != mHAPlayer)
        {
            mHAPlayer.release();
        }
        mHAPlayer = null;
    }

    public void changeRelease()
    {
        if (null != mHAPlayer)
        {
            DebugLog.debug(TAG, "PlayerCore->changeRelease...");
            mHAPlayer.release();
        }
        mHAPlayer = null;
    }

    public List<String> getAudioTrackInfo()
    {
        if (null == mHAPlayer)
        {
            return null;
        }
        // The raw array is kept in audioTrackBuffer. Null is returned when there is no player or
        // no track info, and empty entries are dropped: {"eng", "", "fra"} gives [eng, fra].
        audioTrackBuffer = (String[]) mHAPlayer.getProperties(HAGetParam.AUDIO_TRACK_INFO);

        DebugLog.info(TAG, "PlayerCore->getAudioTrackInfo():" + Arrays.toString(audioTrackBuffer));
        if (null == audioTrackBuffer)
        {
            return null;
        }
        List<String> audioTrackList = new ArrayList<String>();
        for (String auidioTrack : audioTrackBuffer)
        {
            if (!TextUtils.isEmpty(auidioTrack))
            {
                audioTrackList.add(auidioTrack);
            }
        }
        return audioTrackList;
    }

    public List<String> getSubtitleTrackInfo()
    {
        if (null == mHAPlayer)
        {
            return null;
        }

        // Same null handling and filtering as getAudioTrackInfo, with the raw array kept in
        // subtitleTrackBuffer.
        subtitleTrackBuffer = (String[]) mHAPlayer
                .getProperties(HAGetParam.SUBTITLES_TRACK_INFO);
        DebugLog.info(TAG, "PlayerCore->getAudioTrackInfo():" + Arrays.toString(subtitleTrackBuffer));
        if (null == subtitleTrackBuffer)
        {
            return null;
        }
        List<String> subtitleTrackList = new ArrayList<String>();
        for (String subtitleTrack : subtitleTrackBuffer)
        {
            if (!TextUtils.isEmpty(subtitleTrack))
            {
                subtitleTrackList.add(subtitleTrack);
            }
        }
        return subtitleTrackList;
    }

    public void addRemoveBookmark()
    {
        // Advertisements, and cases that isBookmarkAdd rejects, get no bookmark handling at all.
        if (playable.isAdv())
        {
            return;
        }
        // 不需要处理书签的场景直接返回
        if (isBookmarkAdd())
        {
            return;
        }
        
        String id = "";
        int type = 0;
        // TVOD bookmarks use the playbill id with type 3; every other type uses the vod id with
        // type 0 and is skipped when there is no vod.
        if (playable.getPlayType() == (VideoEnum.TVOD))
        {
            // 处理时移回看播放
            id = playable.getPlaybill().getId();
            type = 3;
        }
        else
        {
            // 处理点播播放
            if (playable.getVod() == null)
            {
                return;
            }
            
            id = playable.getVod().getId();
            type = 0;
        }
        String fId = null;

        // mContext must be an Activity here. The report is kept in the field so that
        // onQuerySuccess can delete through it later.
        report = new PlayerReport((Activity) mContext);
        // 有fatherVod时，以其Id作为书签的fId
        if (playable.getFatherVod() != null)
        {
            // A father vod supplies fId when present. Otherwise the first entry of the vod's
            // father list, read as a Sitcom, supplies it, and a null or empty vodid there abandons
            // the bookmark entirely.
            fId = playable.getFatherVod().getId();
        }
        // fatherVod为空时，从Vod的父节点列表中获取fId
        if (playable.getVod() != null && playable.getFatherVod() == null
            && playable.getVod().getFatherVodList() != null && !playable.getVod().getFatherVodList().isEmpty())
        {
            // 为了使系列剧能生成书签，fatherVodId需要在代码中处理一下
            if ((((Sitcom) playable.getVod().getFatherVodList().get(0)).getVodid() == null)
                || ("").equals(((Sitcom) playable.getVod().getFatherVodList().get(0)).getVodid()))
            {
                return;
            }
            fId = ((Sitcom) playable.getVod().getFatherVodList().get(0)).getVodid();
            type = 0;
        }

        // Position in milliseconds at the time of the call; it drives the add-or-delete decision
        // in addOrDelete.
        int progressTime = getCurrentPlayingPosition();
        DebugLog.info(TAG, "small addRemoveBookmark progressTime:" + progressTime);
        DebugLog.info(TAG, "small addRemoveBookmark Vod id=" + id);
        DebugLog.info(TAG, "small addRemoveBookmark Vod PlayType=" + playable.getPlayType().name());
        DebugLog.info(TAG, "small addRemoveBookmark Vod playStart=" + playStart);
        DebugLog.info(TAG, "book start or end time" + playable.getBookStartTime() + ":"
            + playable.getBookEndTime());
        addOrDelete(progressTime, id, fId, type, report);
    }

    //是否跳过书签处理
    private boolean isBookmarkAdd()
    {
        // True means skip: no playable, a duration of exactly 0, or the CLIPS or NPVR type. A
        // missing player gives a duration of -1 and does not skip.
        return playable == null || getHADuration() == 0 || VideoEnum.CLIPS == playable.getPlayType()
            || playable.getPlayType() == VideoEnum.NPVR;
    }

    private void addOrDelete(int progressTime, String id, String fId, int type, PlayerReport report)
    {
        // 系列剧非最后一集，直接添加书签
        if (VideoEnum.SERIES == playable.getPlayType()
            && getCurrentSeriesVodIndex() < playable.getSitcomList().size() - 1)
        {
            // Every series episode before the last one stores the current position; for example,
            // index 3 of 10 is always added. The last episode falls through to the end check, so
            // finishing a series can clear its bookmark.
            report.addBookmark(id, fId, progressTime, type);
            return;
        }

        // 播放到接近结束位置时删除书签
        int curProgress = progressTime + 1000;
        // curProgress adds one second of slack. Example: duration 3,600,000, bookEndTime 60,000
        // and position 3,545,000 give 3,540,000 <= 3,546,000, so the bookmark is deleted. At
        // 1,000,000 the bookmark is added if that exceeds bookStartTime; at or below bookStartTime
        // nothing happens.
        if (getHADuration() - playable.getBookEndTime() <= curProgress)
        {
            // 系列剧删除自己整部剧的书签
            if (playable.getPlayType() == VideoEnum.SERIES)
            {
                // 获取seriesId并删除
                String seriesId = MemCacheData.getInstance().getSeriesBookmarkId(fId);

                // Series deletion uses the series bookmark id cached under fId and is skipped when
                // none is cached.
                if (!TextUtils.isEmpty(seriesId))
                {
                    // 指定删除书签
                    report.delBookmark(seriesId, fId, type);
                }
            }
            else
            {
                report.delBookmark(id, fId, type);
            }
        }
        else if (progressTime > playable.getBookStartTime())
        {
            report.addBookmark(id, fId, progressTime, type);
        }
    }

    /** 
     * 获取当前系列剧列表索引，未找到时返回上一次记录的索引
     * @return
     * 
    */
    private int getCurrentSeriesVodIndex()
    {
        // Linear search by vod id. The match is saved in the static currentVodIndex, which is
        // returned unchanged when no entry matches.
        if ((null == playable) || (null == playable.getSitcomList()))
        {
            return currentVodIndex;
        }
        for (int i = 0; i < playable.getSitcomList().size(); i++)
        {
            Vod vod = (Vod) playable.getSitcomList().get(i);
            if ((null != vod) && vod.getId().equals(playable.getVod().getId()))
            {
                currentVodIndex = i;
                break;
            }
           
        }
        
        return currentVodIndex;
    }
    
    @Override
    public void onQueryBookmark(int arg0)
    {
        
    }

    @Override
    public void onQuerySuccess(Bookmark bookmark)
    {
        // Acts only after addRemoveBookmark has created a report: it deletes the returned bookmark
        // as type 0 and drops the start position to 0.
        if ((null != bookmark) && (null != report))
        {
            report.delBookmark(bookmark.getBookmarkId(), bookmark.getBookmarkFatherVodId(), 0);
            playStart = 0;
        }
    }

    
    @Override
    public void onQueryBookmarkException(Exception arg0)
    {
        
    }

    /**
     * @return 当前播放的节目
     */
    public PlayBill getCurrentPlaybill()
    {
        return currentPlayBill;
    }

    /** 
     * 设置当前播放的节目
     *
     * @param currentPlayBill
    */
    public void setCurrentPlayBill(PlayBill currentPlayBill)
    {
        this.currentPlayBill = currentPlayBill;
    }
    
    public boolean isError() {
        return isError;
    }

    public void setError(Boolean isError) {
        // Ignored while a player exists, so the flag can change only while no player exists, as
        // after onError or release and before initHAPlayer creates a new one.
        if(mHAPlayer == null)
        {
            this.isError = isError;
        }
    }

    public boolean isBackToFront()
    {
        return isBackToFront;
    }

    public void setBackToFront(boolean isBackToFront)
    {
        this.isBackToFront = isBackToFront;
    }
    
}

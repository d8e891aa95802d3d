/*
 * Turns a request to play VOD, series, trailer, live, timeshift, recording or help content into
 * running playback. Each start method drops repeated taps, stores the context, builds the
 * PlayRight subclass for that content kind with this object as its callback, and asks it to
 * authorize; help content skips that step. The result returns through onPlayRightSuccess or
 * onPlayRightFailed, which forward it to playCheckCallback. On success the playable is either
 * played in a small-window PlayerCore bound to a stored SurfaceView, or sent by callHAPlayer to
 * the full-screen activity for its VideoEnum type, with ad collection through AdManager first in
 * some cases. The status, callbacks and handlers are shared fields, so the init or setter methods
 * have to run before a start method for their values to take effect.
 */
package com.huawei.phone.mqm.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.SurfaceView;
import android.view.View;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.PvrTask;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseActivity;
import com.huawei.phone.base.ViewHandler;
import com.huawei.phone.mqm.App;
import com.huawei.phone.mqm.advertisement.model.AdManager;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.live.reminder.newreminder.ReminderAlarmActivity;
import com.huawei.phone.mqm.player.activity.HelpActivity;
import com.huawei.phone.mqm.player.activity.PlayerActivity;
import com.huawei.phone.mqm.player.activity.TstvPlayerActivity;
import com.huawei.phone.mqm.player.activity.TvPlayerActivity;
import com.huawei.phone.mqm.player.activity.TvodPlayerActivity;
import com.huawei.phone.mqm.player.activity.VodPlayerActivity;
import com.huawei.phone.mqm.player.bean.Playable;
import com.huawei.phone.mqm.player.constant.VideoEnum;
import com.huawei.phone.mqm.player.core.PlayerCore;
import com.huawei.phone.mqm.right.PlayRight;
import com.huawei.phone.mqm.right.PlayRightCallback;
import com.huawei.phone.mqm.right.PlayRightNpvr;
import com.huawei.phone.mqm.right.PlayRightSeries;
import com.huawei.phone.mqm.right.PlayRightTV;
import com.huawei.phone.mqm.right.PlayRightTVod;
import com.huawei.phone.mqm.right.PlayRightTrailer;
import com.huawei.phone.mqm.right.PlayRightVod;
import com.huawei.phone.mqm.right.subtask.SubscribeCallback;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Player playback entry: authorization check, ad check and choice of the player type.
 *
 */
public final class MainPlayer implements PlayRightCallback {

    /**
     * Message sent to fullVideoViewHandler when the right check started by startSeriesPlayer
     * fails.
     */
    public static final int PLAYCHECK_FAILD = 500;

    /**
     * Activities that currently host a small-window player.
     */
    public static List<BaseActivity> samllVideoPlayActivitys = new ArrayList<BaseActivity>();

    private static final String TAG = MainPlayer.class.getName();

    /**
     * Minimum interval between two player starts, in milliseconds.
     */
    private static final int TIME_INTERVAL = 1000;

    /**
     * Small-window player. It is set in callSmallVideoPlayer, reused there when already present,
     * and cleared by releaseSmallVideoResource.
     */
    private PlayerCore myHAPlayer;

    /**
     * Surface of the small-window player; released together with the player.
     */
    private SurfaceView smallSufaceView;

    /**
     * Whether playback currently happens in the small window.
     */
    private boolean isSmallVideoPlay;

    /**
     * Handlers that receive player callbacks for the small window and the full screen.
     */
    private ViewHandler smallVideoViewHandler;
    private ViewHandler fullVideoViewHandler;

    /**
     * Authorization object.
     */
    private PlayRight mPlayRight;

    /**
     * Content to be played
     */
    private Playable playable;

    /**
     * Receives the check result from onPlayRightSuccess and onPlayRightFailed. It is replaced by
     * initSmallVideoViewCallback, initBigVideoViewCallback, setPlayerCheckCallback and
     * startSeriesPlayer.
     */
    private PlayCheckCallback playCheckCallback;

    /**
     * The way to play check program
     */
    private PlayCheckStatus playCheckStatus;

    /**
     * Started from the playback history.
     */
    private boolean isFromHistory = false;

    /**
     * Context
     */
    private Context mContext;

    /**
     * Passed to the VOD player as "isExistAds".
     */
    private boolean isAdsReady = false;

    /**
     * Time of the last player start.
     */
    private long lastStartPlayerTime = 0L;

    /**
     * Passed unchanged to the player activity as the "playStart" extra.
     */
    private int playStart;
    
    /**
     * When true, onPlayRightSuccess returns at once and ignores a late authorization success.
     */
    private boolean isFinishPlayer;

    /**
     * Passed to the player activity as the "isPlayFromPush" extra.
     */
    private boolean isPlayFromPush;
    
    public void setFinishPlayer(boolean isFinishPlayer) {
		this.isFinishPlayer = isFinishPlayer;
	}

    public void setPlayFromPush(boolean isPlayFromPush) {
        this.isPlayFromPush = isPlayFromPush;
    }

    /**
     * Leaves playCheckStatus null. Full-screen TV, TVOD, NPVR and trailer starts then create a
     * plain status, and small-window starts create one with checkNothing set.
     */
    public MainPlayer() {

    }

    /**
     * A status given here is reused by the TV, TVOD, NPVR, trailer and small-window start methods,
     * while startVodPlayer, startSeriesPlayer and startHelpPlayer replace it.
     */
    public MainPlayer(PlayCheckStatus playCheckStatus) {
        this.playCheckStatus = playCheckStatus;
    }

    /**
     * Start VOD playback after authorization.
     */
    public void startVodPlayer(Context mContext, Vod vod) {
        DebugLog.info(TAG, "->startVodPlayer");
        // A start less than or equal to one second after the last accepted one is dropped. The
        // timestamp is updated even when the null check below then rejects the call.
        if (!checkStartPlayerTime()) {
            DebugLog.info(TAG, "->startVodPlayer,click too fast,do nothing");
            return;
        }
        if (mContext == null || vod == null) {
            DebugLog.error(TAG, "->startVodPlayer-> content null element");
            return;
        }
        // Releasing the small player also clears isSmallVideoPlay, so the authorization result is
        // routed to full-screen playback.
        releaseSmallVideoResource();
        this.mContext = mContext;
        // A fresh status is created on every VOD start, so any status preset through the
        // constructor or setters is discarded here.
        playCheckStatus = new PlayCheckStatus();
        mPlayRight = new PlayRightVod(mContext, playCheckStatus, this);
        // setFromHistory must be called on this object before the start so the flag reaches the
        // right object.
        mPlayRight.setFromHistory(isFromHistory);
        // The result comes back through this object's PlayRightCallback methods,
        // onPlayRightSuccess or onPlayRightFailed.
        mPlayRight.authorizationVod(vod);
    }

    /**
     * Start the help video play
     *
     * @param mContext
     * @param url
     */
    public void startHelpPlayer(Context mContext, String url, String name) {
        DebugLog.info(TAG, "->startVodPlayer");
        if (!checkStartPlayerTime()) {
            DebugLog.info(TAG, "->startVodPlayer,click too fast,do nothing");
            return;
        }
        if (mContext == null || url == null) {
            DebugLog.error(TAG, "->startHelpPlayer-> content null element");
            return;
        }
        releaseSmallVideoResource();
        this.mContext = mContext;
        playCheckStatus = new PlayCheckStatus();
        // No PlayRight is created, so the help video skips authorization and playCheckCallback.
        // The Vod only carries the display name.
        playable = new Playable();
        playable.setPlayType(VideoEnum.HELP);
        playable.setPlayUrl(url);
        Vod vod = new Vod();
        vod.setName(name);
        playable.setVod(vod);
        // HELP opens HelpActivity and is excluded from the in-place relaunch in startNextActivity.
        callHAPlayer(VideoEnum.HELP);
    }

    public boolean isFromHistory() {
        return isFromHistory;
    }

    public void setFromHistory(boolean fromHistory) {
        this.isFromHistory = fromHistory;
    }

    /**
     * Start series playback after authorization.
     */
    public void startSeriesPlayer(Context mContext, Vod vod, List<Vod> vods, Vod series) {
        DebugLog.info(TAG, "->startSeriesPlayer");
        if (!checkStartPlayerTime()) {
            DebugLog.info(TAG, "->startSeriesPlayer,click too fast,do nothing");
            return;
        }
        if (mContext == null || vod == null) {
            DebugLog.error(TAG, "->startSeriesPlayer-> content null element1");
            return;
        }
        if (vods == null || vods.isEmpty() || series == null) {
            DebugLog.error(TAG, "->startSeriesPlayer-> content null element2");
            return;
        }
        
        // Replaces any earlier callback with one that only reacts to failure, sending
        // PLAYCHECK_FAILD to fullVideoViewHandler when one has been set through
        // setFullScreenHandler.
        initBigVideoViewCallback(new PlayCheckCallback() {
            /**
             * Right check succeeded
             */
            @Override
            public void onSuccess(Playable playable, PlayerCore player) {
            }
            
            /**
             * Right check failed
             */
            @Override
            public void onFailed(PlayCheckStatus playerCheckStating, ErrorStringNode error) {                
                if (fullVideoViewHandler != null) {
                    fullVideoViewHandler.sendEmptyMessage(PLAYCHECK_FAILD);
                }
            }
            
            /**
             * Right check cancelled
             */
            @Override
            public void onCancel() {

            }
        });
        releaseSmallVideoResource();
        this.mContext = mContext;
        // As in startVodPlayer, a new status replaces any preset one.
        playCheckStatus = new PlayCheckStatus();
        mPlayRight = new PlayRightSeries(mContext, playCheckStatus, this);
        mPlayRight.setFromHistory(isFromHistory);
        // The episode, the episode list and the series all go to one authorization call. The list
        // was checked above to be non-empty.
        mPlayRight.authorizationSeries(vod, vods, series);
    }

    /**
     * Start Promos play
     *
     * @param mContext
     * @param clip
     * @param startPosionByHistory
     */
    public void startTrailerPlayer(Context mContext, Vod clip, int startPosionByHistory) {
        DebugLog.info(TAG, "->startClipsPlayer");
        if (!checkStartPlayerTime()) {
            DebugLog.info(TAG, "->startClipsPlayer,click too fast,do nothing");
            return;
        }
        if (mContext == null || clip == null) {
            DebugLog.error(TAG, "->startClipsPlayer-> content null element");
            return;
        }
        releaseSmallVideoResource();
        this.mContext = mContext;
        // Reuses a status preset through the constructor or setPlayCheckStatus, and creates one
        // only when none exists.
        playCheckStatus = playCheckStatus == null ? new PlayCheckStatus() : playCheckStatus;
        mPlayRight = new PlayRightTrailer(mContext, playCheckStatus, this);
        mPlayRight.authorizationTrailer(clip, startPosionByHistory);
    }

    /**
     * Start playing live broadcasts.
     */
    public void startTvPlayer(Context mContext, Channel channel, PlayBill currentPlayBill) {
        DebugLog.info(TAG, "->startTvPlayer");
        if (!checkStartPlayerTime()) {
            DebugLog.info(TAG, "->startTvPlayer,click too fast,do nothing");
            return;
        }
        if (mContext == null || channel == null) {
            DebugLog.error(TAG, "->startTvPlayer-> content null element");
            return;
        }
        releaseSmallVideoResource();
        this.mContext = mContext;
        playCheckStatus = playCheckStatus == null ? new PlayCheckStatus() : playCheckStatus;
        mPlayRight = new PlayRightTV(mContext, playCheckStatus, this);
        // The full-screen start always passes true where tvSmallVideoView passes its
        // isNeedCallFromDownLoad argument.
        mPlayRight.authorizationTV(channel, currentPlayBill, true);
    }

    /**
     * Start playing event shifting.
     */
    public void startTvodPlayer(Context mContext, Channel channel, PlayBill tvodPlayBill) {
        DebugLog.info(TAG, "->startTvodPlayer");
        if (!checkStartPlayerTime()) {
            DebugLog.info(TAG, "->startTvodPlayer,click too fast,do nothing");
            return;
        }
        // Unlike startTvPlayer, a null playbill is rejected here.
        if (mContext == null || channel == null || tvodPlayBill == null) {
            DebugLog.error(TAG, "->startTvodPlayer-> content null element");
            return;
        }
        releaseSmallVideoResource();
        this.mContext = mContext;
        playCheckStatus = playCheckStatus == null ? new PlayCheckStatus() : playCheckStatus;
        mPlayRight = new PlayRightTVod(mContext, playCheckStatus, this);
        mPlayRight.authorizationTVod(channel, tvodPlayBill);
    }

    /**
     * Npvr playback
     *
     * @param npvr
     * @param channel
     * @param isPeriod
     */
    public void startNpvrPlayer(Context mContext, PvrTask npvr, Channel channel, boolean isPeriod, PlayBill npvrBill) {
        if (!checkStartPlayerTime()) {
            DebugLog.info(TAG, "->startTvodPlayer,click too fast,do nothing");
            return;
        }
        // Only the recording task is required. The channel and npvrBill may be null and are passed
        // on as given.
        if (mContext == null || npvr == null) {
            DebugLog.error(TAG, "->startTvodPlayer-> content null element");
            return;
        }
        releaseSmallVideoResource();
        this.mContext = mContext;
        playCheckStatus = playCheckStatus == null ? new PlayCheckStatus() : playCheckStatus;
        mPlayRight = new PlayRightNpvr(mContext, playCheckStatus, this);
        mPlayRight.authorizationNpvr(npvr, channel, isPeriod, npvrBill);
    }

    /**
     * Play a channel in the small window; the surfaceView is kept so that it can be released later.
     */
    public void tvSmallVideoView(Activity mContext, Channel channel, PlayBill currentPlayBill, SurfaceView surfaceView,
            boolean isNeedCallFromDownLoad) {
        DebugLog.info(TAG, "->launchFromSmallVideoView");
        // These fields are set before the throttle check, so a dropped tap still switches this
        // instance to small-window mode and replaces the stored surface.
        isSmallVideoPlay = true;
        smallSufaceView = surfaceView;
        this.mContext = mContext;
        if (!checkStartPlayerTime()) {
            DebugLog.info(TAG, "->launchFromSmallVideoView,click too fast,do nothing");
            return;
        }
        // Without a preset status the small window plays without any checks
        if (playCheckStatus == null) {
            playCheckStatus = new PlayCheckStatus();
            playCheckStatus.setCheckNothing(true);
        }
        mPlayRight = new PlayRightTV(mContext, playCheckStatus, this, false);
        // isNeedCallFromDownLoad is passed straight to the authorization.
        mPlayRight.authorizationTV(channel, currentPlayBill, isNeedCallFromDownLoad);
    }

    /**
     * Small-window start for a single VOD with the same steps as tvSmallVideoView. On success,
     * callHAPlayerAfterAuthenticate plays it in the surface or collects ads first.
     */
    public void vodSmallVideoView(Activity mContext, Vod vod, SurfaceView surfaceView) {
        DebugLog.info(TAG, "->launchFromSmallVideoView");
        isSmallVideoPlay = true;
        smallSufaceView = surfaceView;
        this.mContext = mContext;
        if (!checkStartPlayerTime()) {
            DebugLog.info(TAG, "->launchFromSmallVideoView,click too fast,do nothing");
            return;
        }
        // Without a preset status the small window plays without any checks
        if (playCheckStatus == null) {
            playCheckStatus = new PlayCheckStatus();
            playCheckStatus.setCheckNothing(true);
        }
        mPlayRight = new PlayRightVod(mContext, playCheckStatus, this);
        mPlayRight.authorizationVod(vod);
    }

    /**
     * Small-window series start. Unlike startSeriesPlayer it neither checks vods and series for
     * null or empty nor replaces a preset status.
     */
    public void vodSeriesSmallVideoView(Activity mContext, Vod vod, List<Vod> vods, Vod series, SurfaceView surfaceView) {
        DebugLog.info(TAG, "->launchFromSmallSeriesView");
        isSmallVideoPlay = true;
        smallSufaceView = surfaceView;
        this.mContext = mContext;
        if (!checkStartPlayerTime()) {
            DebugLog.info(TAG, "->launchFromSmallVideoView,click too fast,do nothing");
            return;
        }
        // Same default as the other small-window starts: without a preset status, the
        // check-nothing status is used.
        if (playCheckStatus == null) {
            playCheckStatus = new PlayCheckStatus();
            playCheckStatus.setCheckNothing(true);
        }
        mPlayRight = new PlayRightSeries(mContext, playCheckStatus, this);
        mPlayRight.authorizationSeries(vod, vods, series);
    }

    /**
     * Small-window timeshift start. The playbill goes to authorizationTVod without a null check.
     */
    public void tvodSmallSeriesView(Activity mContext, Channel channel, PlayBill currentPlayBill, SurfaceView surfaceView) {
        DebugLog.info(TAG, "->launchFromSmallSeriesView");
        isSmallVideoPlay = true;
        smallSufaceView = surfaceView;
        this.mContext = mContext;
        if (!checkStartPlayerTime()) {
            DebugLog.info(TAG, "->launchFromSmallVideoView,click too fast,do nothing");
            return;
        }
        if (playCheckStatus == null) {
            playCheckStatus = new PlayCheckStatus();
            playCheckStatus.setCheckNothing(true);
        }
        mPlayRight = new PlayRightTVod(mContext, playCheckStatus, this);
        mPlayRight.authorizationTVod(channel, currentPlayBill);
    }

    /**
     * Small-window trailer start. It accepts any Context rather than an Activity and passes
     * startPosionByHistory on as startTrailerPlayer does.
     */
    public void tvodSmallTrailerView(Context mContext, Vod clip, int startPosionByHistory, SurfaceView surfaceView) {
        DebugLog.info(TAG, "->launchFromSmallSeriesView");
        isSmallVideoPlay = true;
        smallSufaceView = surfaceView;
        this.mContext = mContext;
        if (!checkStartPlayerTime()) {
            DebugLog.info(TAG, "->launchFromSmallVideoView,click too fast,do nothing");
            return;
        }
        if (playCheckStatus == null) {
            playCheckStatus = new PlayCheckStatus();
            playCheckStatus.setCheckNothing(true);
        }
        mPlayRight = new PlayRightTrailer(mContext, playCheckStatus, this);
        mPlayRight.authorizationTrailer(clip, startPosionByHistory);
    }

    /**
     * Set the small-window callbacks: the check status, the check result callback and the handler
     * that receives the small-window player events.
     */
    public void initSmallVideoViewCallback(PlayCheckStatus status, PlayCheckCallback checkCallback, ViewHandler handler) {
        // Call this before a small-window start. A non-null status here keeps the start method
        // from creating its check-nothing default.
        this.playCheckStatus = status;
        this.playCheckCallback = checkCallback;
        this.smallVideoViewHandler = handler;
    }

    /**
     * Set the check result callback for full-screen playback.
     */
    public void initBigVideoViewCallback(PlayCheckCallback checkCallback) {
        this.playCheckCallback = checkCallback;
    }

    /**
     * Release all small-window players and the running full-screen player.
     * 
     * @param isSmallVideoPlay
     *            Whether to use small window playback
     */
    private void releaseVideoPlayer(boolean isSmallVideoPlay) {
        // Asks every registered host activity to drop its small-window view, then releases the
        // player of the first entry in PlayerActivity.playActivitys.
        if (samllVideoPlayActivitys.size() > 0) {
            for (BaseActivity activity : samllVideoPlayActivitys) {
                activity.releaseSmallVideoView();
            }
        }
        if (PlayerActivity.playActivitys.size() > 0) {
            PlayerActivity playerActivity = PlayerActivity.playActivitys.get(0);
            playerActivity.releaseHAPlayer();
        }
    }

    /**
     * Start playback once authorization has succeeded.
     */
    public void callHAPlayerAfterAuthenticate(Playable playable) {
        DebugLog.info(TAG, "->callHAPlayerAfterAuthenticate()>>>>> playable = " + playable);
        // A null playable is ignored, so nothing plays.
        if (null == playable) {
            return;
        }
        // When playback comes from a reminder, every existing small-window player and the first
        // running player activity are released first.
        if (App.getContext().isFromReminding()) {
            releaseVideoPlayer(isSmallVideoPlay);
        }

        // In small-window mode playback goes to the stored SurfaceView. Otherwise the full-screen
        // activity for the playable's type is opened.
        if (isSmallVideoPlay) {
            // Ads are collected first only for a logged-in user on a phone playing VOD or SERIES.
            // Example: a logged-in phone user on a TV channel goes straight to
            // callSmallVideoPlayer, as do guests and all tablet users. this.playable was already
            // set to the same object by onPlayRightSuccess.
            if (SessionService.getInstance().getSession().isGuestUser() // Not logged in
                    || ((this.playable.getPlayType() != VideoEnum.VOD && this.playable.getPlayType() != VideoEnum.SERIES) || Settings
                    .isTablet()) ) {
                callSmallVideoPlayer();
            } else { // Collect ads before playing
                AdManager.getInstance().onPlayerDataCollected(this, mContext, this.playable, playCheckStatus, true);
            }
        } else {
            callHAPlayer(playable.getPlayType());
        }
    }
    
    /**
     * Continues small-window playback with whatever playable is currently stored.
     */
    public void onAdvCollected() {
        callSmallVideoPlayer();
    }

    /**
     * Create or reuse the small-window player and play the current playable
     */
    private void callSmallVideoPlayer() {
        DebugLog.info(TAG, "call Small VideoPlayer...");
        boolean changePlayer = false;
        // Sends message -1 to the small-window handler before the player is set up.
        if (null != this.smallVideoViewHandler) {
            this.smallVideoViewHandler.sendEmptyMessage(-1);
        }

        // An existing player is reused: it gets the new playable and is marked as having its
        // surface created, so it can start below without a surface callback.
        if (myHAPlayer != null) {
            myHAPlayer.setPlayable(playable);
            myHAPlayer.initPlayerParaData(playable);
            changePlayer = true;
        } else {
            // A new player needs smallSufaceView, otherwise this throws NullPointerException. The
            // small-window start methods store it before authorizing.
            myHAPlayer = new PlayerCore(mContext, this.playable, smallSufaceView, smallSufaceView.getHolder());
        }
        // The event listener is cleared and events go to smallVideoViewHandler instead.
        myHAPlayer.setEventListener(null);
        myHAPlayer.setCallbackHandler(smallVideoViewHandler);
        myHAPlayer.initHAPlayer();
        if (changePlayer) {
            myHAPlayer.setmHasSurfaceCreated(true);
            // Only a reused player is started here, and only while its surface is visible.
            if (smallSufaceView.getVisibility() == View.VISIBLE) {
                myHAPlayer.startHAPlayer(false);
            }
        }
        // The surface is made visible last, after any start attempt above.
        if (smallSufaceView.getVisibility() != View.VISIBLE) {
            smallSufaceView.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Re-attaches the current smallVideoViewHandler, for example after setSmallVideoViewHandler
     * changed it. Does nothing when no small player exists.
     */
    public void setHandler() {
        if (myHAPlayer != null) {
            myHAPlayer.setCallbackHandler(smallVideoViewHandler);
        }
    }

    public void setFullScreenHandler(ViewHandler fullVideoViewHandler) {
        this.fullVideoViewHandler = fullVideoViewHandler;
    }

    /**
     * Toggle between pause and play.
     */
    public void playPause() {
        // Does nothing without a small-window player. setPauseClick is set to true on pause and
        // false on resume, together with the state change.
        if (myHAPlayer != null) {
            if (myHAPlayer.isPlay()) {
                myHAPlayer.pause();
                myHAPlayer.setPauseClick(true);
            } else {
                myHAPlayer.start();
                myHAPlayer.setPauseClick(false);
            }
        }
    }

    public void suspend() {
        if (myHAPlayer != null) {
            myHAPlayer.suspend();
        }
    }

    /**
     * Reports false when no small-window player exists.
     */
    public boolean isPlay() {
        if (myHAPlayer != null) {
            return myHAPlayer.isPlay();
        } else {
            return false;
        }
    }

    /**
     * Open the full-screen player activity that fits the given player type.
     */
	private void callHAPlayer(VideoEnum type) {
        DebugLog.info(TAG, "callHAPlayer type: "+type);

        Intent intent = null;
        boolean classflag = false; // true when the live/timeshift player is used
        // Any type without a case leaves intent null, and nothing is opened.
        switch (type) {
        case TV:
        case TSTV:
            classflag = true;
            intent = new Intent(mContext, TstvPlayerActivity.class);
            break;
        case VOD:
        case SERIES:
            classflag = false;
            intent = new Intent(mContext, VodPlayerActivity.class);
            // Only VOD and SERIES carry isExistAds. CLIPS opens the same activity without it.
            intent.putExtra("isExistAds", isAdsReady);

            break;
        case TVOD:
        case NPVR:
            classflag = false;
            intent = new Intent(mContext, TvodPlayerActivity.class);
            break;
        case CLIPS:
            classflag = false;
            intent = new Intent(mContext, VodPlayerActivity.class);
            break;
        case HELP:
            classflag = false;
            intent = new Intent(mContext, HelpActivity.class);
            break;
        default:
            break;
        }

        if (intent != null) {
            // These extras go through putExtra, so Playable and PlayCheckStatus must be Parcelable
            // or Serializable.
            intent.putExtra("playable", playable);
            intent.putExtra("playcheckstatus", playCheckStatus);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity,
            // such as the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("ishistory", isFromHistory);
            intent.putExtra("isPlayFromPush", isPlayFromPush);
            intent.putExtra("playStart", playStart);

            String intentClass = intent.getComponent().getClassName();
            String contextClass = mContext.getClass().getSimpleName();
            DebugLog.info(TAG, "intentClass=" + intentClass);
            DebugLog.info(TAG, "contextClass=" + contextClass);
            
            DebugLog.info(TAG, "playbill=" + playable.getPlaybill());
            
            // On phones the VOD player, used for VOD, SERIES and CLIPS, is reached through
            // AdManager's ad collection. Tablets and the other players go straight to
            // startNextActivity.
            if (intent.getComponent().getClassName().equals(VodPlayerActivity.class.getName()) && !Settings.isTablet()) {
                // Collect ads before playing
                AdManager.getInstance().onPlayerDataCollected(this, mContext, playable, playCheckStatus, false);
            } else {
                // contextFlag is true when the caller's simple class name contains the live,
                // timeshift or reminder activity name. Example: switching channels from
                // TstvPlayerActivity gives true, and a TV type also gives classflag true.
                startNextActivity(contextClass.contains(TstvPlayerActivity.class.getSimpleName())
                        || contextClass.contains(TvPlayerActivity.class.getSimpleName())
                        || contextClass.contains(ReminderAlarmActivity.class.getSimpleName()), classflag, intent, type);
            }
        }

    }

    /**
     * Relaunch the running player or start a new player activity
     *
     * @param contextFlag true when started from a live, timeshift or reminder screen
     * @param classflag   true when the live/timeshift player is targeted
     * @param intent
     */
    private void startNextActivity(boolean contextFlag, boolean classflag, Intent intent, VideoEnum videoEnum) {
        DebugLog.info(TAG, "contextFlag=" + contextFlag + "---classflag=" + classflag);
        // A running player can be reused only if the caller is a PlayerActivity, the type is not
        // HELP and the launch is not from a reminder.
        if (mContext instanceof PlayerActivity && videoEnum != VideoEnum.HELP && !App.getContext().isFromReminding()) {
            // Reuse the running player when it is of the same kind
            DebugLog.info(TAG, "PlayerActivity");
            // Equal flags relaunch in place. Example: a PlayerActivity caller matching none of the
            // three names has contextFlag false, so a VOD (classflag false) relaunches in place,
            // while TV (classflag true) opens a new activity.
            if (contextFlag == classflag) {
                ((PlayerActivity) mContext).reLaunchCorePlayer(playable, playCheckStatus);
                DebugLog.info(TAG, "reLaunchCorePlayer");
            } else {
                mContext.startActivity(intent);
                DebugLog.info(TAG, "startActivity");
            }
        } else {
            DebugLog.info(TAG, "! PlayerActivity");
            mContext.startActivity(intent);
        }
    }

    public void setPlayStart(int playStart) {
        this.playStart = playStart;
    }

    public SurfaceView getSmallSufaceView() {
        return smallSufaceView;
    }

    public Playable getPlayable() {
        return playable;
    }

    public void setPlayable(Playable playable) {
        this.playable = playable;
    }

    /**
     * Creates a status when none is set, so this never returns null. The created status is then
     * reused by the start methods that keep a preset status.
     */
    public PlayCheckStatus getPlayCheckStatus() {
        if (null == playCheckStatus) {
            playCheckStatus = new PlayCheckStatus();
        }
        return playCheckStatus;
    }

    public void setPlayCheckStatus(PlayCheckStatus playCheckStatus) {
        this.playCheckStatus = playCheckStatus;
    }

    public PlayCheckCallback getPlayerCheckCallback() {
        return playCheckCallback;
    }

    public void setPlayerCheckCallback(PlayCheckCallback mPlayerCheckCallback) {
        this.playCheckCallback = mPlayerCheckCallback;
    }

    /**
     * The current PlayRight is returned as the SubscribeCallback. It is null before any start,
     * after releaseSmallVideoResource, and after startHelpPlayer.
     */
    public SubscribeCallback getSubscribeCallback() {
        return mPlayRight;
    }

    public ViewHandler getSmallVideoViewHandler() {
        return smallVideoViewHandler;
    }

    public void setSmallVideoViewHandler(ViewHandler smallVideoViewHandler) {
        this.smallVideoViewHandler = smallVideoViewHandler;
    }

    /**
     * Release the small-window player and its surface.
     */
	public void releaseSmallVideoResource() {
        // The surface is destroyed before the player is released, and only when a player exists.
        if (myHAPlayer != null) {
            if (smallSufaceView != null) {
                DebugLog.info(TAG, "releaseSmallVideoResource: " + smallSufaceView);
                myHAPlayer.surfaceDestroyed(smallSufaceView.getHolder());
            }
            myHAPlayer.release();
        }
        // These are reset even without a player, so the next authorization result goes to
        // full-screen playback. getSubscribeCallback returns null until the next start.
        isSmallVideoPlay = false;
        myHAPlayer = null;
        smallSufaceView = null;
        mPlayRight = null;
    }

    /**
     * Authentication success callback.
     */
    @Override
    public void onPlayRightSuccess(Playable p) {
        // A late success is dropped without touching playable, the channel or callbacks.
        if (isFinishPlayer) {
            return;
        }
        // Stored before routing because callHAPlayerAfterAuthenticate, callSmallVideoPlayer and
        // callHAPlayer read this.playable.
        this.setPlayable(p);
        // Remember the channel being played
        App.getContext().setCurrentChannel(p.getChannel());
        callHAPlayerAfterAuthenticate(p);
        if (null != this.playCheckCallback) {
            // The callback runs after routing, so for a small-window start it receives the player
            // just set up. For full-screen starts it is null, because they release the small
            // player first.
            this.playCheckCallback.onSuccess(this.playable, this.myHAPlayer);
        }
        // Validation success, error reset
        if (PlayerCore.getInstance() != null) {
            PlayerCore.getInstance().setError(false);
            PlayerCore.getInstance().setErrorStringNode(null);
        }
    }

    /**
     * Authentication failed callback.
     */
    @Override
    public void onPlayRightFailed(PlayCheckStatus status, ErrorStringNode errorStringNode) {

        if (null != this.playCheckCallback) {
            // The callback is told first, then the shared PlayerCore instance, when present,
            // records the error and its node.
            this.playCheckCallback.onFailed(status, errorStringNode);
        }
        // Validation failure, error
        if (PlayerCore.getInstance() != null) {
            PlayerCore.getInstance().setError(true);
            PlayerCore.getInstance().setErrorStringNode(errorStringNode);
        }
    }

    /**
     * Time interval check: returns false if the last start was at most TIME_INTERVAL ms ago, otherwise true.
     */
    private boolean checkStartPlayerTime() {
        // Example: last start at 10,000 ms and now 10,800 gives 800, not above 1000, so false and
        // the timestamp stays. At 11,001 the interval is 1001, so true, and 11,001 becomes the new
        // reference.
        long time = System.currentTimeMillis();
        long intervalTime = time - lastStartPlayerTime;
        DebugLog.info(TAG, "->checkStartPlayerTime:  interval = " + intervalTime);
        if (intervalTime > TIME_INTERVAL) {
            lastStartPlayerTime = time;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Add or remove the bookmark of the small-window playback
     */
    public void smallAddRemoveBookMark() {
        // Acts only with a small-window player and skips TVOD content. playable must be set
        // whenever a player exists.
        if (myHAPlayer != null) {
            if (playable.getPlayType()!= VideoEnum.TVOD) {
                myHAPlayer.addRemoveBookmark();
            }
        }
    }

    public boolean isSmallVideoPlay() {
        return isSmallVideoPlay;
    }

    /**
     * Only changes the routing flag; the stored player and surface stay as they are.
     */
    public void setSmallVideoPlay(boolean isSmallVideoPlay) {
        this.isSmallVideoPlay = isSmallVideoPlay;
    }

}

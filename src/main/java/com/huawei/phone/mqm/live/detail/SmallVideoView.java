/*
 * Shows a small embedded video player for one item at a time: a live channel, a programme, a VOD,
 * a series episode or a trailer. An init overload first stores the content and sets type, then
 * startSmallPlayer registers a play-check callback and msgHandler with the MainPlayer and calls
 * the type-specific start method on the shared SurfaceView. Check results and player messages come
 * back through the callback and msgHandler, which update the info views, the loading bar and
 * start/stop reporting, and forward codes to the outer handler. isGetPlayableSuc, hasStartedRecord
 * and the check status held by the player are shared by these paths, so setHandler(ViewHandler)
 * and an init call must come before startSmallPlayer.
 */
package com.huawei.phone.mqm.live.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.ViewHandler;
import com.huawei.phone.mqm.App;
import com.huawei.phone.mqm.player.CheckStatusResult;
import com.huawei.phone.mqm.player.MainPlayer;
import com.huawei.phone.mqm.player.PlayCheckCallback;
import com.huawei.phone.mqm.player.PlayCheckStatus;
import com.huawei.phone.mqm.player.bean.Playable;
import com.huawei.phone.mqm.player.core.PlayerCore;
import com.huawei.phone.mqm.player.interaction.PlayerReport;
import com.huawei.phone.mqm.player.state.EnumPlayerState;
import com.huawei.phone.mqm.utils.ViewUtils;
import com.cylara.R;

import java.util.List;

/**
 * Small-screen video playback view.
 */
public class SmallVideoView extends FrameLayout {
    /**
     * Content-type codes stored in type. The init overloads set them, and startSmallPlayer,
     * startRecord and stopRecord branch on them to pick the player start method and the report
     * arguments; a value set through setType that matches none of them starts no player and sends
     * no report.
     */
    public static final int TYPE_VOD = 100;

    public static final int TYPE_CHANNEL = 200;

    public static final int TYPE_SERIES = 300;

    public static final int TYPE_TVOD = 400;

    public static final int TYPE_TRAILER = 700;

    /**
     * tag
     */
    private static final String TAG = "SmallVideoView";

    /**
     * play check callback cancel
     */
    public static final String PLAY_CHECK_CALLBACK_CANCEL = "play.check.callback.cancel";

    /**
     * start big player
     */
    public static final String RECEIVER_START_BIG_PLAYER = "com.huawei.phone.mqm.START_BIG_PLAYER";

    /**
     * play core release over
     */
    public static final String PLAY_CORE_RELEASE_OVER = "play.core.release.over";

    /**
     * hide small video
     */
    public static final String HIDE_SMALL_VIDEO_MESSAGE = "play.unshow.message";

    /**
     * Message what codes sent to the outer handler: 600 after a successful play check, 500 after a
     * failed one, and 800 instead of 500 when a trailer authorisation check fails.
     */
    public static final int PLAYCHECK_FAILD = 500;

    public static final int PLAYCHECK_SUCCESS = 600;

    public static final int TRAILERAUTHCANCEL = 800;

    /**
     * Outer handler set through setHandler(ViewHandler); the check callback and msgHandler send to
     * it without a null check, so it must be set before startSmallPlayer.
     */
    private ViewHandler handler;

    /**
     * player core class
     */
    private PlayerCore playerCore;

    /**
     * Playable object
     */
    private Playable playable;

    /**
     * context
     */
    private final Context context;

    /**
     * small video surface
     */
    private SurfaceView smallVideoSurface;

    /**
     * small video info
     */
    private TextView smallVideoInfo;

    /**
     * small video layout
     */
    private RelativeLayout smallVideoLayout;

    /**
     * progress
     */
    private ProgressBar loading;

    /**
     * Player created once in the constructor and never reassigned; it holds the play check status
     * and carries out every playback, pause, suspend and release call.
     */
    private final MainPlayer instance;

    private Vod vod;

    /**
     * Stays 0 until an init overload runs; the two channel overloads read the previous value
     * before overwriting it.
     */
    private int type;

    private Channel channel;

    private PlayerReport report;

    private Vod fatherVod;

    private List<Vod> sitcomList;

    private PlayBill playBill;

    /**
     * When true, startRecord and stopRecord return at once, so no playback report is sent for that
     * content.
     */
    private boolean isFuturePlayBill = false;

    /**
     * Set by startRecord and cleared by stopRecord, so a stop report goes out at most once and
     * only after a start report.
     */
    private boolean hasStartedRecord = false;

    /**
     * Set true by a successful play check and false by a check failure, a play error or a PIN
     * lock; restartSurface shows the surface only while it is true.
     */
    private boolean isGetPlayableSuc = false;

    private boolean isAllChannel = true;

    private int position;

    /**
     * True only after init(Vod, int). The first check failure then sends 800 and clears it, so any
     * later failure takes the normal failure path.
     */
    private boolean trailerAuth;

    public SmallVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflation binds the child views and hides the surface before the player object exists.
        inflateView();
        instance = new MainPlayer();
    }

    public boolean isGetPlayableSuc() {
        return isGetPlayableSuc;
    }

    public void setGetPlayableSuc(boolean isGetPlayableSuc) {
        this.isGetPlayableSuc = isGetPlayableSuc;
    }

    public Playable getPlayable() {
        return playable;
    }

    public void setHandler(ViewHandler handler) {
        this.handler = handler;
    }

    public void setMainPlayer() {
        if (playerCore != null) {
            playerCore.setInstance(playerCore);
        }
    }

    public void playPause() {
        // Acts only while the surface is visible, so a hidden or failed small player is left as it
        // is.
        if (smallVideoSurface.getVisibility() == View.VISIBLE) {
            instance.playPause();
        }
    }

    public boolean isFuturePlayBill() {
        return isFuturePlayBill;
    }

    public void setFuturePlayBill(boolean isFuturePlayBill) {
        this.isFuturePlayBill = isFuturePlayBill;
    }

    public void suspend() {
        if (smallVideoSurface.getVisibility() == View.VISIBLE) {
            instance.suspend();
        }
    }

    public void setFinishPlayer() {
        instance.setFinishPlayer(true);
    }

    public EnumPlayerState getPlayerState() {
        // Until a successful play check supplies a core, this reports the playing state rather
        // than returning null.
        return playerCore == null ? EnumPlayerState.PLAYING_PLAYERSTATE : playerCore.getPlayerState();
    }

    public boolean isPlay() {
        return instance.isPlay();
    }

    /**
     * inflate view
     *
     */
    private void inflateView() {
        LayoutInflater.from(context).inflate(R.layout.tv_small_video, this, true);

        smallVideoSurface = (SurfaceView) findViewById(R.id.small_video_surface);
        smallVideoInfo = (TextView) findViewById(R.id.small_video_info);
        smallVideoLayout = (RelativeLayout) findViewById(R.id.small_video_layout);
        loading = (ProgressBar) findViewById(R.id.small_video_loading);

        // The surface starts gone; restartSurface reveals it only after a playable has been
        // obtained.
        stopSurface();
    }

    public void init(Channel channel, boolean isAllChannel) {
        // Leaving the programme type first hands the bookmark step to the player for the item that
        // was loaded.
        if (type == TYPE_TVOD) {
            addRemoveBookMark();
        }
        if(instance != null) {
            // Only this overload clears the play check status, so the next lock or
            // startSmallPlayer call does not reuse the previous result.
            instance.setPlayCheckStatus(null);
        }
        this.channel = channel;
        this.isAllChannel = isAllChannel;
        type = TYPE_CHANNEL;
        report = new PlayerReport((Activity) context);
    }

    public void init(Channel channel, PlayBill playBill, boolean isAllChannel) {
        if (type == TYPE_TVOD) {
            addRemoveBookMark();
        }
        this.channel = channel;
        this.isAllChannel = isAllChannel;
        type = TYPE_TVOD;
        this.playBill = playBill;
        report = new PlayerReport((Activity) context);
    }

    public void init(Vod vod) {
        // The VOD, trailer and series overloads call the bookmark step every time, whatever the
        // previous type was.
        addRemoveBookMark();
        this.vod = vod;
        this.trailerAuth = false;
        type = TYPE_VOD;

        report = new PlayerReport((Activity) context);
    }

    public void init(Vod trailerVod, int position) {
        addRemoveBookMark();
        this.vod = trailerVod;
        this.trailerAuth = true;
        type = TYPE_TRAILER;
        this.position = position;
        report = new PlayerReport((Activity) context);
    }

    public void init(Vod fatherVod, List<Vod> sitcomList, Vod vod) {
        addRemoveBookMark();
        type = TYPE_SERIES;
        report = new PlayerReport((Activity) context);
        this.fatherVod = fatherVod;
        this.vod = vod;
        this.sitcomList = sitcomList;
    }

    /**
     * stop surface.
     *
     */
    public void stopSurface() {
        DebugLog.debug(TAG, "stopSurface...");

        ViewUtils.setGone(smallVideoSurface, true);
    }

    /**
     * restart surface.
     *
     */
    public void restartSurface() {
        DebugLog.debug(TAG, "restartSurface...");

        if(isGetPlayableSuc) {
            ViewUtils.setGone(smallVideoSurface, false);
        }
    }

    /**
     * report playback start
     *
     */
    private void startRecord() {
        DebugLog.debug(TAG, "[startRecord] isFuturePlayBill=" + isFuturePlayBill);
        if (isFuturePlayBill) {
            return;
        }

        hasStartedRecord = true;
        // Start reports use "0" for channels and "4" for VOD, series and programmes; stopRecord
        // sends "1" or "5" with the same id and third argument. Trailers send no report in either
        // method.
        if (type==TYPE_CHANNEL) {
            report.playRecord("0", channel.getChannelNumber(), "1", null);
        } else if (type==TYPE_VOD || type==TYPE_SERIES){
            report.playRecord("4", vod.getId(), "3", null);
        } else if (type==TYPE_TVOD) {
            report.playRecord("4", playBill.getId(), "4", null);
        }
    }

    /**
     * report playback stop
     *
     */
    private void stopRecord() {
        DebugLog.debug(TAG, "[startRecord] isFuturePlayBill=" + isFuturePlayBill);
        if (isFuturePlayBill) {
            return;
        }

        DebugLog.debug(TAG, "stopRecord hasStartedRecord:" + hasStartedRecord);
        if (!hasStartedRecord) {
            return;
        }

        hasStartedRecord = false;
        if (type==TYPE_CHANNEL) {
            report.playRecord("1", channel.getChannelNumber(), "1", null);
        } else if (type==TYPE_VOD || type==TYPE_SERIES){
            report.playRecord("5", vod.getId(), "3", null);
        } else if (type==TYPE_TVOD) {
            report.playRecord("5", playBill.getId(), "4", null);
        }
    }

    /**
     * apply the channel lock state to the small video
     *
     * @param isLocked
     */
    public void lock(boolean isLocked) {
        // Lock handling works on the status held by the player; locking can only hide playback,
        // and unlocking only marks the check passed.
        PlayCheckStatus mPlayCheckStatus = instance.getPlayCheckStatus();
        if (isLocked) {
            // The lock only takes effect when the app requires a PIN; otherwise the surface and
            // the status are left unchanged.
            if (App.getContext().isNeedInputPinCode()) {
                isGetPlayableSuc = false;
                stopSurface();
                showLockedInfo();
                if (mPlayCheckStatus != null) {
                    mPlayCheckStatus.setCheckChannelLock(CheckStatusResult.FAILED);
                }
            }
        } else {
            // Unlocking records success only while the surface is hidden, and creates a status if
            // the player had none, so a later startSmallPlayer sees the lock check as passed.
            if (smallVideoSurface.getVisibility() != View.VISIBLE) {
                if(mPlayCheckStatus == null) {
                    mPlayCheckStatus = new PlayCheckStatus();
                    instance.setPlayCheckStatus(mPlayCheckStatus);
                }
                mPlayCheckStatus.setCheckChannelLock(CheckStatusResult.SUCCESS);
            }
        }
    }

    public void release() {
        DebugLog.debug(TAG, "release...");
        // The stop report is sent first, while type and the content fields still describe the
        // playing item, and the player frees its resources afterwards.
        stopRecord();
        instance.releaseSmallVideoResource();
    }

    public void startSmallPlayer(PlayCheckStatus playCheckStatus) {
        DebugLog.debug(TAG, "start small player...");

        // The status is given to the player before the callback is registered and before the
        // type-specific call starts the check.
        instance.setPlayCheckStatus(playCheckStatus);
        instance.initSmallVideoViewCallback(playCheckStatus, new PlayCheckCallback() {
            @Override
            public void onSuccess(Playable playable, PlayerCore playerCore) {
                SmallVideoView.this.playable = playable;
                SmallVideoView.this.playerCore = playerCore;
                // The playable and core are stored before 600 is sent, so the receiver can read
                // them through getPlayable.
                handler.sendEmptyMessage(PLAYCHECK_SUCCESS);
                isGetPlayableSuc = true;
            }

            @Override
            public void onFailed(PlayCheckStatus playerCheckStating, ErrorStringNode errorStringNode) {
                // During a trailer authorisation the failure is only passed on as 800; the views
                // are left as they are and no error text is shown.
                if(trailerAuth) {
                    DebugLog.debug(TAG, "[onFailed] trailerAuthCancel");
                    handler.sendEmptyMessage(TRAILERAUTHCANCEL);
                    trailerAuth = false;
                } else {
                    DebugLog.debug(TAG, "play checked failed!");
                    handler.sendEmptyMessage(PLAYCHECK_FAILD);
                    isGetPlayableSuc = false;
                    hideLoadingView();
                    showAuthFailedInfo(errorStringNode);
                }
            }

            @Override
            public void onCancel() {
            }
        }, msgHandler);

        // Only the branch that matches type starts playback. Each one draws on the same surface,
        // and only the channel branch passes isAllChannel.
        if(type == TYPE_CHANNEL) {
            instance.tvSmallVideoView((Activity) context, channel, null, smallVideoSurface, isAllChannel);
        } else if(type == TYPE_VOD){
            instance.vodSmallVideoView((Activity) context, vod, smallVideoSurface);
        } else if(type == TYPE_SERIES){
            instance.vodSeriesSmallVideoView((Activity) context, fatherVod, sitcomList, vod, smallVideoSurface);
        } else if(type == TYPE_TVOD) {
            instance.tvodSmallSeriesView((Activity) context, channel, playBill, smallVideoSurface);
        } else if(type == TYPE_TRAILER) {
            instance.tvodSmallTrailerView(context, vod, position, smallVideoSurface);
        }
    }

    public void setHandler(){
        if(instance != null) {
            instance.setHandler();
        }
    }

    /**
     * show lock
     *
     */
    private void showLockedInfo() {
        ViewUtils.setGone(smallVideoLayout, false);
        ViewUtils.setGone(smallVideoInfo, false);

        smallVideoInfo.setText(R.string.channel_locked);
    }

    /**
     * show auth failed info
     *
     * @param errorStringNode
     */
    private void showAuthFailedInfo(ErrorStringNode errorStringNode) {
        DebugLog.debug(TAG, "[showAuthFailedInfo] errorNode:" + errorStringNode);
        // A null node returns before the info views are shown, so the previous text stays.
        if (errorStringNode == null) {
            return;
        }
        String errorMessage = errorStringNode.getErrorMessage();
        DebugLog.debug(TAG, "show errorMessage:" + errorMessage);

        ViewUtils.setGone(smallVideoLayout, false);
        ViewUtils.setGone(smallVideoInfo, false);
        // A message equal to the not_subscribe string leaves the info area visible but blank; any
        // other message is shown as it is.
        if(errorMessage.equals(context.getString(R.string.not_subscribe))) {
            smallVideoInfo.setText("");
        } else {
            smallVideoInfo.setText(errorMessage);
        }
    }

    /**
     * show buy image
     *
     */
    public void showBuyImage() {
        ViewUtils.setGone(smallVideoLayout, false);
        ViewUtils.setGone(smallVideoInfo, false);

    }

    /**
     * show Info.
     *
     * @param errorStringNode ErrorStringNode.
     */
    public void showPlayFailedInfo(ErrorStringNode errorStringNode) {
        DebugLog.debug(TAG, "[showPlayFailedInfo] show errorNode:" + errorStringNode);
        // A null node leaves the info area untouched, even though msgHandler has already hidden
        // the surface for the play error.
        if (errorStringNode == null) {
            return;
        }
        String errorMessage;
        if (0L == errorStringNode.getErrorCode() || 107000L == errorStringNode.getErrorCode()) {
            errorMessage = errorStringNode.getErrorMessage();
        } else {
            errorMessage = errorStringNode.getErrorMessage();
        }
        DebugLog.debug(TAG, "show errorMessage:" + errorMessage);
        ViewUtils.setGone(smallVideoLayout, false);
        ViewUtils.setGone(smallVideoInfo, false);
        smallVideoInfo.setText(errorMessage);
    }

    /**
     * hide info
     *
     */
    private void hideInfo() {
        ViewUtils.setGone(smallVideoInfo, true);
        ViewUtils.setGone(smallVideoLayout, true);
    }

    /**
     * hide loading view
     *
     */
    public void hideLoadingView() {
        ViewUtils.setGone(loading, true);
    }

    public void addRemoveBookMark() {
        if(instance != null) {
            instance.smallAddRemoveBookMark();
        }
    }

    public boolean isTrailer() {
        return type == TYPE_TRAILER;
    }

    public PlayCheckStatus getPlayCheckStatus() {
        if(instance != null) {
            return instance.getPlayCheckStatus();
        }

        return new PlayCheckStatus();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Receives the player's messages on the handler's thread. Every message is passed on to the
     * outer handler first, then codes 1 and -1 update this view.
     */
    private final ViewHandler msgHandler = new ViewHandler() {

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            DebugLog.debug(TAG, "what = " + what);
            // The incoming message is still being dispatched, so a new Message with the same what
            // and obj is sent instead of resending it.
            Message message = Message.obtain();
            message.what = what;
            message.obj = msg.obj;
            handler.sendMessage(message);

            switch (what) {
                // play error
                case 1:
                    // A play error clears the success flag, sends the stop report if a start
                    // report was sent, hides the surface, and shows the ErrorStringNode carried in
                    // obj.
                    isGetPlayableSuc = false;
                    stopRecord();
                    stopSurface();
                    ErrorStringNode errorCode = (ErrorStringNode)msg.obj;
                    showPlayFailedInfo(errorCode);
                    break;
                // play started
                case -1:
                    // A start of playback removes the loading bar and any error text, then sends
                    // the start report unless the item is a future programme.
                    hideLoadingView();
                    hideInfo();
                    startRecord();
                    break;
                default:
                    break;
            }
        }
    };

}

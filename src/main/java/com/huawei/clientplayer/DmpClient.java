/*
 * Wraps one remote media-player session behind the DmpPlayer interface. The constructor asks the
 * shared ClientBinder to create a player and keeps the returned id, and every playback, query and
 * property call passes that id to the binder's media server; exceptions are logged and swallowed.
 * Player events come back through the DmpListener callbacks, which update SQM notifications and
 * the display controller before handing them to whichever app listener is registered. A
 * DisPlayController, an optional OneKeyPopWindow and an optional HeadTracker attach to the current
 * SurfaceView or TextureView and are torn down in release. The static helpers send process-wide
 * action codes through the same binder without needing a player instance.
 */
package com.huawei.clientplayer;

import android.content.Context;
import android.graphics.Rect;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.huawei.dmpbase.DmpBase;
import com.huawei.dmpbase.DmpLog;
import com.huawei.oneKey.OneKeyPopWindow;
import com.huawei.playerinterface.DmpPlayer;
import com.huawei.playerinterface.entity.CloudLienseInitParam;
import com.huawei.playerinterface.entity.DRMInfo;
import com.huawei.playerinterface.entity.DrmCertReq;
import com.huawei.playerinterface.parameter.HAGetParam;
import com.huawei.playerinterface.parameter.HASetParam;
import com.huawei.playerinterface.version.PlayerVersion;
import com.huawei.remoteplayer.RemoteParameter;
import com.huawei.sqm.SQMManager;
import com.huawei.vr.HeadTracker;
import com.huawei.vr.VRPosition;

public class DmpClient
    implements DmpPlayer, DmpListener, HeadTracker.OnSensorDataUpdatedListener {
    private static final String TAG = "Haplayer_DmpClient";

    /**
     * One-key window display type: -1 when none is set, otherwise 0 or 1 as recorded by
     * setProperties ordinal 60; resetOnekeyPop reuses it when a view changes.
     */
    private int mLangeType = -1;

    /**
     * Id returned by the binder when the remote player is created and passed to every media-server
     * call; stays 0 if creation throws.
     */
    private int playerId = 0;

    /**
     * Binder singleton through which every remote call of this class is made.
     */
    private ClientBinder client = null;

    protected OneKeyPopWindow mOneKeyPop;

    /**
     * When both views are set, getDisplayView and createOneKeyPop prefer this SurfaceView over the
     * TextureView.
     */
    private SurfaceView surfaceView = null;

    private TextureView textureView = null;

    /**
     * Holder of the current SurfaceView, taken in setDisplay and cleared in release.
     */
    private SurfaceHolder holder = null;

    /**
     * Drives the subtitle and finger-print windows; it is null after release or after a failed
     * constructor, so every use checks for null first.
     */
    private DisPlayController controller = null;

    private Context context = null;

    /**
     * True from suspend until the next resume, stop or release; while it is set, sensor updates
     * are not sent to the player.
     */
    private boolean isSuspend = false;

    /**
     * Created by setProperties ordinal 81, started in start, and stopped and dropped in stop and
     * release.
     */
    private HeadTracker headTracker = null;

    /**
     * App callback targets set by the setOn... methods; any of them may be null, in which case the
     * event is only handled internally.
     */
    OnInfoListener infoListener = null;

    OnErrorListener errorListener = null;

    OnVideoSizeChangedListener videoChangeListener = null;

    OnSeekListener seekListener = null;

    OnBufferingUpdateListener bufferListener = null;

    OnCompletionListener completionListener = null;

    OnPreparedListener prepareListener = null;

    onPreparingListener preparingListener = null;

    /**
     * True after start or resume and false after pause or suspend; read by onSQMBufferUpdate and
     * returned by isInPlaying without a remote call.
     */
    boolean isPlayStatus = false;

    /**
     * Set only by onStartPlaying and cleared by prepare, seekTo, pause and suspend, so SQM
     * buffering is reported only once playback has really begun since the last such call.
     */
    private boolean isStartPlay = false;

    /**
     * Constructor
     */
    public DmpClient(Context context, int type, String url) {
        DmpLog.i(TAG, "DmpClient new Instance kpi_ui_create_dmpplayer,upTime=" + DmpBase.getUpTime());
        this.client = ClientBinder.getInstance(context);
        this.context = context;
        try {
            // The remote player is created first; if this throws, playerId stays 0 and controller
            // stays null, and the instance is still returned.
            this.playerId = this.client.createDmpPlayer(this, type, url);
            SQMManager.notifyCreate();
            this.controller = new DisPlayController(this);
            this.controller.start();
            // Only types 0 and 2 start with the subtitle window enabled; any other type disables
            // it.
            if ((type == 0) || (2 == type)) {
                this.controller.enable(WindowType.SUBTITLE, true);
            } else {
                this.controller.enable(WindowType.SUBTITLE, false);
            }
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "DmpClient new Instance:", e);
        }
        DmpLog.iLogcat(TAG, "DmpClient new Instance:" + this.playerId);
    }

    /**
     * Cloud License init
     */
    public static void cloudLicenseInit(String url, String headerData) {
        // Each static helper gets the binder with a null context and sends one action code;
        // failures are logged, not thrown.
        ClientBinder remoteService = ClientBinder.getInstance(null);
        try {
            CloudLienseInitParam p = new CloudLienseInitParam(url, headerData);
            remoteService.dmpExecute(1108, new RemoteParameter(p));
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "ACTION_CLOUD_LICENSE_INIT :", e);
        }
    }

    /**
     * 退出并释放onekey弹窗
     */
    private void exitOneKeyPop() {
        // Notifies, stops and then clears the window, so the next createOneKeyPop builds a fresh
        // one instead of returning this one.
        if (null != this.mOneKeyPop) {
            this.mOneKeyPop.notifyRelease();
            this.mOneKeyPop.stop();
            this.mOneKeyPop = null;
        }
    }

    private View getDisplayView() {
        // Yields the TextureView when no SurfaceView is set, and null when neither view has been
        // set.
        View v = null;
        if (null != this.surfaceView) {
            v = this.surfaceView;
        } else {
            v = this.textureView;
        }
        return v;
    }

    public static String getDmpPlayerVersion() {
        String version = PlayerVersion.getVersion();
        DmpLog.iLogcat(TAG, "dmp player version is " + version);
        return version;
    }

    public static int getPlayerCPU() {
        ClientBinder remoteService = ClientBinder.getInstance(null);
        // The remote result is parsed as a decimal int; a non-numeric result throws
        // NumberFormatException to the caller.
        return Integer.parseInt(remoteService.dmpExecute(1105, null));
    }

    /**
     * 加载Dmp相关库
     */
    public static void loadDmpLibrary() {
        ClientBinder remoteService = ClientBinder.getInstance(null);
        remoteService.dmpExecute(1106, null);
    }

    /**
     * Regist VeriMatrix
     */
    public static void registVeriMatrix(DRMInfo info) {
        ClientBinder remoteService = ClientBinder.getInstance(null);
        try {
            remoteService.dmpExecute(1102, new RemoteParameter(info));
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "registVeriMatrix", e);
        }
    }

    /**
     * 有onekey弹窗时退出，否则按当前类型重新创建onekey弹窗
     */
    private void resetOnekeyPop(View view, View bView) {
        DmpLog.dLogcat(TAG, "resetOnekeyPop 1");
        // Works as a toggle: an existing window is released; otherwise, when type 0 or 1 was
        // recorded, a new window is built on the current views and started if supported.
        if (null != this.mOneKeyPop) {
            exitOneKeyPop();
        } else if ((0 == this.mLangeType) || (1 == this.mLangeType)) {
            OneKeyPopWindow mPop = createOneKeyPop(this.mLangeType);
            // createOneKeyPop has already stored the new window in mOneKeyPop, so the field
            // started here is the same object as mPop.
            if (mPop.isSupport()) {
                this.mOneKeyPop.start();
            }
        }
    }

    /**
     * Set algorithm parameter
     */
    public static void setAlgPara(String algorithmPara) {
        ClientBinder remoteService = ClientBinder.getInstance(null);
        try {
            remoteService.dmpExecute(1110, new RemoteParameter(algorithmPara));
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "ACTION_SET_ALG_PARA :", e);
        }
    }

    public static void setCaCertPath(String certPath) {
        ClientBinder remoteService = ClientBinder.getInstance(null);
        try {
            remoteService.dmpExecute(1107, new RemoteParameter(certPath));
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "ACTION_SET_CERT_PATH :", e);
        }
    }

    public static void setDrmCertReqParam(DrmCertReq param) {
        ClientBinder remoteService = ClientBinder.getInstance(null);
        try {
            remoteService.dmpExecute(1109, new RemoteParameter(param));
        } catch (Exception e) {
            Log.e("Haplayer_DmpClient", "setDrmCertReqParam :", e);
        }
    }

    /**
     * 设置dmp播放过程中，画面是否可见
     */
    private void setMovieVisible(boolean visable) {
        // Only a SurfaceView is affected: opaque black (0xFF000000) covers the video and 0, fully
        // transparent, shows it again; a TextureView is left unchanged.
        View view = getDisplayView();
        if (null != view) {

            if (visable) {
                if (view instanceof SurfaceView) {
                    view.setBackgroundColor(0);
                }
            } else {
                if (view instanceof SurfaceView) {
                    view.setBackgroundColor(0xFF000000);
                }
            }
        }
    }

    /**
     * Start debug agent
     */
    public static int startDebugAgent(String serverPath) {
        ClientBinder remoteService = ClientBinder.getInstance(null);
        // The result is parsed as a decimal int, so a non-numeric reply throws
        // NumberFormatException.
        return Integer.parseInt(remoteService.dmpExecute(1103,
            new RemoteParameter(serverPath)));
    }

    /**
     * Stop debug agent
     */
    public static void stopDebugAgent() {
        ClientBinder remoteService = ClientBinder.getInstance(null);
        remoteService.dmpExecute(1104, null);
    }

    public OneKeyPopWindow createOneKeyPop(int displayType) {
        DmpLog.dLogcat(TAG, "createOneKeyPop 1");
        // An existing window is returned as is, so displayType is ignored until exitOneKeyPop
        // clears the field.
        if (null != this.mOneKeyPop) {
            return this.mOneKeyPop;
        }
        // The window uses the view's own context rather than the one given to the constructor.
        if (null != this.surfaceView) {
            this.mOneKeyPop = new OneKeyPopWindow(this.surfaceView.getContext(), this.surfaceView, this.client,
                this.playerId, displayType);
        } else {
            this.mOneKeyPop = new OneKeyPopWindow(this.textureView.getContext(), this.textureView, this.client,
                this.playerId, displayType);
        }
        return this.mOneKeyPop;
    }

    /**
     * Get current position
     */
    @Override
    public int getCurrentPosition() {
        // Reads the value through the generic getParameter call; a null reply or any exception,
        // including a non-Integer payload, yields 0, which a caller cannot tell apart from a real
        // position of 0.
        int currentPosition = 0;
        try {
            RemoteParameter innerParam =
                this.client.getMediaServer().getParameter(this.playerId,
                    HAGetParam.CURRENT_POSITION.getValue());
            if (innerParam != null) {
                currentPosition = (Integer) innerParam.getInnerData();
                DmpLog.dLogcat(TAG, "getCurrentPosition:" + currentPosition);
                return currentPosition;
            }
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "getCurrentPosition", e);
        }
        return currentPosition;
    }

    /**
     * Get dmp player
     */
    @Override
    public DmpPlayer getDmpPlayer() {
        DmpLog.dLogcat(TAG, "getDmpPlayer:");
        return this;
    }

    /**
     * Get duration
     */
    @Override
    public int getDuration() {
        // Same pattern as getCurrentPosition: 0 means either a zero duration, a null reply or a
        // failed call.
        int duration = 0;
        try {
            RemoteParameter innerParam =
                this.client.getMediaServer().getParameter(this.playerId,
                    HAGetParam.MEDIA_DURATION.getValue());
            if (null != innerParam) {
                duration = (Integer) innerParam.getInnerData();
                DmpLog.dLogcat(TAG, "getDuration:" + duration);
                return duration;
            }
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "getDuration", e);
        }
        return duration;
    }

    @Override
    public long getLastError() {
        // Returns 0 when the remote call throws.
        long error = 0;
        try {
            DmpLog.iLogcat(TAG, "getLastError:");
            error = this.client.getMediaServer().getLastError(this.playerId);
            DmpLog.iLogcat(TAG, "getLastError:" + error);
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "stop", e);
        }
        return error;
    }

    /**
     * get Properties
     */
    @Override
    public Object getProperties(HAGetParam key) {
        // Returns the raw payload for any key, unconverted; null means a null reply or a failed
        // call.
        Object value = null;
        try {
            RemoteParameter innerParam = this.client.getMediaServer().getParameter(this.playerId, key.getValue());
            if (null != innerParam) {
                value = innerParam.getInnerData();
                DmpLog.dLogcat(TAG, "getProperties:" + key + " value:" + value);
                return value;
            }
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "getProperties", e);
        }
        return value;
    }

    /**
     * Get Video height
     */
    @Override
    public int getVideoHeight() {
        // A null reply or any failure gives a height of 0.
        int height = 0;
        try {
            DmpLog.dLogcat(TAG, "getVideoHeight:");
            RemoteParameter innerParam =
                this.client.getMediaServer().getParameter(this.playerId,
                    HAGetParam.MEDIA_HEIGHT.getValue());
            if (null != innerParam) {
                height = (Integer) innerParam.getInnerData();
                return height;
            }
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "getVideoHeight", e);
        }
        return height;
    }

    /**
     * Get Video height by bitrate
     */
    @Override
    public int getVideoHeightByBitrate(int bitRate) {
        int height = 0;
        try {
            DmpLog.dLogcat(TAG, "getVideoHeightByBitrate:");
            // Unlike getVideoHeight this uses a dedicated remote method that takes the bitrate,
            // not getParameter.
            height = this.client.getMediaServer().getVideoHeightByBitrate(this.playerId, bitRate);
            return height;
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "getVideoHeightByBitrate", e);
        }
        return height;
    }

    /**
     * Get Video width
     */
    @Override
    public int getVideoWidth() {
        int width = 0;
        try {
            DmpLog.dLogcat(TAG, "getVideoWidth:");
            RemoteParameter innerParam =
                this.client.getMediaServer().getParameter(this.playerId,
                    HAGetParam.MEDIA_WIDTH.getValue());
            if (null != innerParam) {
                // A null reply or any failure gives a width of 0.
                width = (Integer) innerParam.getInnerData();
                return width;
            }
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "getVideoWidth", e);
        }
        return width;
    }

    /**
     * Get Video width by bitrate
     */
    @Override
    public int getVideoWidthByBitrate(int bitRate) {
        int width = 0;
        try {
            DmpLog.dLogcat(TAG, "getVideoWidthByBitrate:");
            width = this.client.getMediaServer().getVideoWidthByBitrate(this.playerId, bitRate);
            return width;
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "getVideoWidthByBitrate", e);
        }
        return width;
    }

    public boolean isInPlaying() {
        // Local flag only, unlike isPlaying, which asks the remote player.
        return this.isPlayStatus;
    }

    /**
     * judge playing or not
     */
    @Override
    public boolean isPlaying() {
        boolean isPlaying = false;
        try {
            DmpLog.dLogcat(TAG, "isPlaying:");
            // A null reply or a failed call is reported as not playing.
            RemoteParameter innerParam =
                this.client.getMediaServer().getParameter(this.playerId, HAGetParam.IS_PLAYING.getValue());
            if (null != innerParam) {
                isPlaying = (Boolean) innerParam.getInnerData();
                return isPlaying;
            }
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "isPlaying", e);
        }
        return isPlaying;
    }

    /**
     * on buffering update
     */
    @Override
    public void onBufferingUpdate(DmpPlayer mp, int percent) {
        DmpLog.dLogcat(TAG, "_onBufferingUpdate_:" + percent + "  isPlayStatus:" + this.isPlayStatus);
        // Only forwards; SQM buffering events come through onSQMBufferUpdate instead.
        if (null != this.bufferListener) {
            this.bufferListener.onBufferingUpdate(mp, percent);
        }
    }

    /**
     * on completion
     */
    @Override
    public void onCompletion(DmpPlayer mp) {
        DmpLog.dLogcat(TAG, "onCompletion:");
        // SQM is notified and subtitles closed before the app listener runs, so the listener sees
        // that state already updated.
        SQMManager.notifyComplete();
        if (null != this.controller) {
            this.controller.colseSubtile();
        }
        if (null != this.completionListener) {
            this.completionListener.onCompletion(mp);
        }
    }

    /**
     * on Error
     */
    @Override
    public boolean onError(DmpPlayer mp, int what, int extra, Object obj) {
        DmpLog.dLogcat(TAG, "onError:" + what + " extra:" + extra);
        SQMManager.notifyError();
        // Returns the app listener's result, or false when none is set.
        if (null != this.controller) {
            this.controller.colseSubtile();
        }
        if (null != this.errorListener) {
            return this.errorListener.onError(mp, what, extra, obj);
        }
        return false;
    }

    /**
     * onInfo
     */
    @Override
    public boolean onInfo(DmpPlayer mp, int what, int extra, Object obj) {
        DmpLog.iLogcat(TAG, "onInfo what:" + what + " extra:" + extra + " obj:" + obj);
        // Codes 805, 803 and 804 are consumed here and never reach infoListener; 820 and 814 act
        // locally and then forward; every other code is just forwarded. The result is false
        // whenever nothing is forwarded.
        switch (what) {
            case 820: {
                View view = getDisplayView();
                if (null != view) {
                    // Example: extra 1 paints the view opaque black, extra 0 makes the background
                    // transparent; any other extra leaves it as is but is still forwarded.
                    if (extra == 1) {
                        DmpLog.dLogcat(TAG, "handleMessage black out ");
                        view.setBackgroundColor(0xff000000);
                    } else if (extra == 0) {
                        DmpLog.dLogcat(TAG, "handleMessage black in ");
                        view.setBackgroundColor(0x00000000);
                    }
                }
                if (null != this.infoListener) {
                    return this.infoListener.onInfo(mp, what, extra, obj);
                }
                break;
            }
            case 805: {
                if (null != this.controller) {
                    // obj is cast to Parcelable[]; another type throws ClassCastException out of
                    // this callback.
                    this.controller.onSubtitleChange((Parcelable[]) obj);
                }
                break;
            }
            case 803: {
                // 803 hides the picture and 804 shows it again, through the SurfaceView
                // background.
                setMovieVisible(false);
                break;
            }
            case 804: {
                setMovieVisible(true);
                break;
            }
            case 814: {
                if (null != this.controller) {
                    DmpLog.i(TAG, "onInfo  MEDIA_CODEC_SOFT  close subtitle");
                    // 814 turns the subtitle window off before the event is forwarded.
                    this.controller.enable(WindowType.SUBTITLE, false);
                }
                if (null != this.infoListener) {
                    return this.infoListener.onInfo(mp, what, extra, obj);
                }
                break;
            }
            default:
                if (null != this.infoListener) {
                    return this.infoListener.onInfo(mp, what, extra, obj);
                }
                break;
        }
        return false;
    }

    /**
     * on prepared
     */
    @Override
    public void onPrepared(DmpPlayer mp) {
        DmpLog.dLogcat(TAG, "onPrepared:");
        // Only forwards; nothing local changes on prepare completion.
        if (null != this.prepareListener) {
            this.prepareListener.onPrepared(mp);
        }

    }

    @Override
    public void onPreparing(DmpPlayer mp) {

        DmpLog.dLogcat(TAG, "onPreparing");
        if (null != this.preparingListener) {
            this.preparingListener.onPreparing(mp);
        }

    }

    public void onSQMBufferUpdate(int percent) {
        DmpLog.dLogcat(TAG, "onSQMBufferUpdate:" + percent + "  isPlayStatus:" + this.isPlayStatus);

        // Example: 40 while playing and started gives notifyStartBuffer; 100 while playing and
        // started gives notifyBufferFinish then notifyPlay; 100 before onStartPlaying gives only
        // notifyPlay; 40 before onStartPlaying does nothing.
        if ((percent < 100) && (this.isPlayStatus) && this.isStartPlay) {
            SQMManager.notifyStartBuffer();
        } else {
            if (percent >= 100) {
                if (this.isPlayStatus && this.isStartPlay) {
                    SQMManager.notifyBufferFinish();
                }
                SQMManager.notifyPlay();
            }
        }

    }

    /**
     * on seek complete
     */
    @Override
    public void onSeekComplete(DmpPlayer mp) {
        DmpLog.dLogcat(TAG, "onSeekComplete:");
        // Start and completion of a seek go to the same listener, through its two methods.
        if (null != this.seekListener) {
            this.seekListener.onSeekComplete(mp);
        }

    }

    /**
     * on seek start
     */
    @Override
    public void onSeekStart(DmpPlayer mp) {
        DmpLog.dLogcat(TAG, "onSeekStart:");
        if (null != this.seekListener) {
            this.seekListener.onSeekStart(mp);
        }

    }

    /**
     * On sensor data update
     */
    @Override
    public void onSensorDataUpdated(float[] rotation) {
        // Null arrays and updates while suspended are dropped; each other update builds a
        // VRPosition and goes through setProperties like an app call.
        if ((null != rotation) && !this.isSuspend) {
            VRPosition vrp = new VRPosition(rotation);
            setProperties(HASetParam.SET_VR_ROTATE, vrp);
        }
    }

    @Override
    public void onStartPlaying(DmpPlayer mp) {
        DmpLog.dLogcat(TAG, "onStartPlaying:");
        // Marks real playback start, which enables buffering reports in onSQMBufferUpdate.
        this.isStartPlay = true;
        if (null != this.bufferListener) {
            this.bufferListener.onStartPlaying(mp);
        }
    }

    /**
     * on video size change
     */
    @Override
    public void onVideoSizeChanged(DmpPlayer mp, int width, int height) {
        DmpLog.dLogcat(TAG, "onVideoSizeChanged:");
        if (null != this.videoChangeListener) {
            this.videoChangeListener.onVideoSizeChanged(mp, width, height);
        }
    }

    /**
     * DMP pause
     */
    @Override
    public void pause() {
        // Both flags are cleared before the remote call, so SQM buffering reports stop at once.
        this.isPlayStatus = false;
        this.isStartPlay = false;
        if (null != this.controller) {
            this.controller.pause();
        }
        try {
            DmpLog.iLogcat(TAG, "pause:");
            this.client.getMediaServer().pause(this.playerId);
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "pause", e);
        }
    }

    /**
     * Dmp prepare
     */
    @Override
    public void prepare() {
        try {
            DmpLog.iLogcat(TAG, "prepare:kpi_ui_prepare,upTime=" + DmpBase.getUpTime());
            // A new prepare resets the started flag so buffering while preparing is not reported
            // as a playback stall.
            this.isStartPlay = false;
            SQMManager.notifyPrepare();
            this.client.getMediaServer().prepare(this.playerId);
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "prepare", e);
        }
    }

    /**
     * DMP release
     */
    @Override
    public void release() {
        // Local parts (holder, controller, head tracker, one-key window) are torn down before the
        // remote player id is released; a failure part-way is logged and skips the remaining
        // steps.
        this.isSuspend = false;
        SQMManager.notifyRelease();
        try {
            DmpLog.iLogcat(TAG, "_release_ begin");
            if (this.holder != null) {
                this.holder = null;
            }
            if (null != this.controller) {
                this.controller.release();
                this.controller = null;
            }
            if (null != this.headTracker) {
                DmpLog.iLogcat(TAG, " stop Tracking 1");
                this.headTracker.stopTracking();
                this.headTracker = null;
            }

            exitOneKeyPop();

            this.client.releaseDmpPlayer(this.playerId);
            DmpLog.iLogcat(TAG, "_release_ end");
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "_release_", e);
        }
    }

    /**
     * DMP resume
     */
    @Override
    public void resume(int delayMs) {
        // Clears suspend so sensor updates flow again, and restarts the controller before the
        // remote resume.
        this.isPlayStatus = true;
        this.isSuspend = false;
        if (null != this.controller) {
            this.controller.start();
        }
        try {
            DmpLog.iLogcat(TAG, "resume:");
            this.client.getMediaServer().resume(this.playerId, delayMs);
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "resume", e);
        }
    }

    /**
     * seek to
     */
    @Override
    public void seekTo(int id, int timeStamp) {
        try {
            if (null != this.controller) {
                // The controller moves to the same timestamp first; isStartPlay is then cleared so
                // buffering caused by the seek is not reported until onStartPlaying fires again.
                this.controller.seek(timeStamp);
            }
            DmpLog.iLogcat(TAG, "seekTo:" + timeStamp);
            this.isStartPlay = false;
            this.client.getMediaServer().seek(this.playerId, id, timeStamp);
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "seekTo", e);
        }
    }

    /**
     * set data source
     */
    @Override
    public void setDataSource(String url) {
        DmpLog.i(TAG, "kpi_ui_setdatasource,upTime=" + DmpBase.getUpTime());
        try {
            // Failures are only logged, so a caller learns of a bad URL through callbacks or
            // getLastError, not here.
            this.client.getMediaServer().setMediaUrl(this.playerId, url);
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "setDataSource", e);
        }
    }

    /**
     * set display
     */
    @Override
    public void setDisplay(SurfaceView view) {
        DmpLog.iLogcat(TAG, "setDisplay:" + view);
        // The field is set before the controller builds its window and before resetOnekeyPop,
        // which reads it; the surface size sent last comes from the holder's current frame.
        this.surfaceView = view;
        if (null != this.controller) {
            this.controller.createWindow(view);
            this.controller.start();
        }
        resetOnekeyPop(this.textureView, this.surfaceView);

        if (view != null) {
            this.holder = view.getHolder();
            setSurfaceSize(this.holder.getSurface(), this.holder.getSurfaceFrame());
        } else {
            throw new RuntimeException("setDisplay  surfaceView is null!!!");
        }
    }

    /**
     * Set multi media data source
     */
    @Override
    public int setMultiMediaDataSource(String source) {
        DmpLog.i(TAG, "kpi_ui_setMultiMediaDataSource,upTime=" + DmpBase.getUpTime());
        try {
            // Returns the remote result, or -1 when the call throws.
            return this.client.getMediaServer().setMultiMediaJsonString(this.playerId, source);
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "setMultiMediaDataSource", e);
            return -1;
        }
    }

    /**
     * set on buffering listener
     */
    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        this.bufferListener = listener;
    }

    /**
     * set on compelete listener
     */
    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        this.completionListener = listener;
    }

    /**
     * set on error listener
     */
    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        this.errorListener = listener;
    }

    /**
     * set on information listener
     */
    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        this.infoListener = listener;
    }

    /**
     * setOnPreparedListener
     */
    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        this.prepareListener = listener;
    }

    /**
     * setOnPreparingListener
     */
    @Override
    public void setOnPreparingListener(onPreparingListener listener) {
        this.preparingListener = listener;
    }

    /**
     * setOnSeekListener
     */
    @Override
    public void setOnSeekListener(OnSeekListener listener) {
        this.seekListener = listener;

    }

    /**
     * seton video size change listener
     */
    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        this.videoChangeListener = listener;
    }

    /**
     * set Properties
     */
    @Override
    public int setProperties(HASetParam key, Object val) {
        // Works in two steps: local effects keyed on the enum ordinal, done only while the
        // controller exists, then forwarding to the media server under key.getValue(). Ordinals 71
        // and 17, and 60 with a non-Integer value, return early and never reach the media server.
        // The result is 0 in every case.
        DmpLog.dLogcat(TAG, "setProperties:" + key + " value:" + val);
        RemoteParameter innerParam = new RemoteParameter(val);
        if (null != this.controller) {
            // Each key is offered to the controller's finger-print handling before the ordinal
            // switch.
            this.controller.setFingerPrintsetProperties(key, val);
            switch (key.ordinal()) {
                case 33: // 设置黑边
                    // Black-out is on only when val equals Integer 1; a Long 1 or the string "1"
                    // counts as off.
                    this.controller.setBlackOut(val.equals(Integer.valueOf(1)));
                    break;
                case 10: { // 设置软字幕
                    // The payload is cast to String; null or empty closes the subtitle, anything
                    // else shows it.
                    String subtitle = (String) innerParam.getInnerData();
                    if (TextUtils.isEmpty(subtitle)) {
                        DmpLog.iLogcat(TAG, "close subtitle when hardware");
                        this.controller.colseSubtile();
                    } else {
                        DmpLog.iLogcat(TAG, "show subtitle when hardware");
                        this.controller.showSubtile();
                    }
                }
                    break;
                case 71: { // 设置是否显示软字幕
                    DmpLog.iLogcat(TAG, "enable subtitle when hardware");
                    // Handled locally only; the remote player never receives this key.
                    this.controller.enable(WindowType.SUBTITLE, val.equals(Integer.valueOf(1)));
                    return 0;
                }
                case 17: {
                    this.controller.enable(WindowType.FINGER_PRINT, val.equals(Integer.valueOf(1)));
                    DmpLog.dLogcat(TAG, "set FingerPrint switch");
                    return 0;
                }
                case 73: {
                    // The parent view change is handled locally and the key is still forwarded
                    // below.
                    this.controller.onParentViewChange();
                }
                    break;
                case 60: {
                    if (val instanceof Integer) {
                        int rotationVal = ((Integer) val).intValue();
                        // Example: 1 records type 1, builds or reuses the window and starts it if
                        // supported; 5 resets the type to -1 and dismisses any window.
                        if ((rotationVal != 0) && (rotationVal != 1)) {
                            this.mLangeType = -1;
                            exitOneKeyPop();
                        } else {
                            this.mLangeType = rotationVal;
                            createOneKeyPop(rotationVal);
                            if ((null != this.mOneKeyPop) && this.mOneKeyPop.isSupport()) {
                                this.mOneKeyPop.start();
                            }
                        }
                    } else {
                        DmpLog.eLogcat(TAG, "value not instance of Integer");
                        return 0;
                    }
                }
                    break;

                case 81: {
                    if (val instanceof Integer) {
                        int healpRotType = ((Integer) val).intValue();
                        // A non-negative type replaces any running tracker with a new one
                        // reporting to this object; it does not track until start is called.
                        // Negative or non-Integer values are ignored.
                        if (healpRotType >= 0) {
                            if (null != this.headTracker) {
                                this.headTracker.stopTracking();
                            }
                            this.headTracker = HeadTracker.createFromContext(this.context, healpRotType);
                            this.headTracker.setOnSensorDataUpdatedListener(this);
                        }
                    }
                }
                    break;

                case 82: {
                    if (val instanceof Integer) {
                        View dispay = getDisplayView();
                        int idx = ((Integer) val).intValue();
                        // Restarts only when both a display view and a tracker exist; otherwise
                        // the value is just forwarded.
                        if ((null != dispay) && (null != this.headTracker)) {
                            this.headTracker.restart(idx);
                        }
                    }
                }
                    break;
                default:
                    break;
            }
        }
        try {
            // The key goes to the media server by its value, not its ordinal.
            this.client.getMediaServer().setParameter(this.playerId, key.getValue(), innerParam);
            if (null != this.controller) {
                switch (key) {
                    // Subtitles are re-shown only after the new surface size has reached the
                    // remote player.
                    case SET_SURFACE_SIZE: {
                        this.controller.showSubtitleAfterParentViewChange();
                    }
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "setProperties", e);
        }
        return 0;
    }

    /**
     * set surface size
     */
    @Override
    public void setSurfaceSize(Surface surface, Rect rect) {
        try {
            DmpLog.iLogcat(TAG, "setSurfaceSize surface:" + surface + " rect:" + rect);
            // The surface and rectangle are passed as given; failures are logged only.
            this.client.getMediaServer().setSurfaceSize(this.playerId, surface, rect);
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "setSurfaceSize", e);
        }
    }

    /**
     * set TextureView
     */
    @Override
    public void setTextureView(TextureView view, Surface surface) {
        DmpLog.iLogcat(TAG, "setTextureView:" + view);
        // Mirrors setDisplay: the field is set before the controller window and the one-key toggle
        // use it.
        this.textureView = view;
        if (null != this.controller) {
            this.controller.createWindow(view);
            this.controller.start();
        }
        resetOnekeyPop(this.surfaceView, this.textureView);
        if ((surface != null) && (view != null)) {
            // The rectangle is the view's current size at origin 0,0, which is 0 by 0 if the view
            // has not been laid out yet.
            setSurfaceSize(surface, new Rect(0, 0, view.getWidth(), view.getHeight()));
        } else {
            throw new RuntimeException("setTextureView  textureView  or surface is null!!!");
        }
    }

    /**
     * Start player
     */
    @Override
    public void start() {
        // Local parts start before the remote start, so the head tracker may already send
        // rotations while the start is in flight.
        this.isPlayStatus = true;
        if (null != this.controller) {
            this.controller.start();
        }
        if (null != this.headTracker) {
            DmpLog.iLogcat(TAG, "start Tracking");
            this.headTracker.startTracking();
        }
        try {
            DmpLog.iLogcat(TAG, "start: kpi_ui_start,upTime=" + DmpBase.getUpTime());
            this.client.getMediaServer().start(this.playerId);
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "start", e);
        }
    }

    /**
     * Stop player
     */
    @Override
    public void stop() {
        // isPlayStatus is left as is here; the tracker is dropped, so a new one must be created
        // through ordinal 81 before tracking can resume.
        this.isSuspend = false;

        if (null != this.controller) {
            this.controller.pause();
        }
        if (null != this.headTracker) {
            DmpLog.iLogcat(TAG, "stop Tracking");
            this.headTracker.stopTracking();
            this.headTracker = null;
        }
        try {
            DmpLog.iLogcat(TAG, "stop:");
            this.client.getMediaServer().stop(this.playerId);
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "stop", e);
        }
    }

    /**
     * Dmp suspend
     */
    @Override
    public void suspend() {
        this.isPlayStatus = false;
        // isSuspend blocks sensor updates until resume, stop or release clears it.
        this.isSuspend = true;
        this.isStartPlay = false;
        if (null != this.controller) {
            this.controller.pause();
        }
        try {
            DmpLog.iLogcat(TAG, "suspend:");
            this.client.getMediaServer().suspend(this.playerId);
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "suspend", e);
        }
    }
}

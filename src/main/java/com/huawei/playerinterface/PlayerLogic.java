/*
 * Abstract player core that turns events from the playback engine, proxy and system receivers into
 * listener notifications on a dedicated logic thread. logicInit starts that thread, whose
 * Looper-bound Handler sends every message through dealLogicMessage. logicStart begins a
 * single-thread tick every 100 ms that refreshes duration, debug checks, trace reports and
 * Bluetooth audio latency. It also arms a 40-second buffering watchdog that becomes an error if
 * buffering never completes. handleErrorMessage reports an error, raises the error count in
 * playPara, and after that dealLogicMessage drops every message except the looper quit.
 * logicRelease clears the flags, stops the tick and receivers, and then posts the quit message
 * that ends the logic thread.
 */
package com.huawei.playerinterface;

import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import com.huawei.PEPlayerInterface.PEBWSwitchInfo;
import com.huawei.PEPlayerInterface.PECdnInfo;
import com.huawei.PEPlayerInterface.PEHttpDownInfo;
import com.huawei.PEPlayerInterface.PESegDownInfo;
import com.huawei.dmpbase.DmpBase;
import com.huawei.dmpbase.DmpLock;
import com.huawei.dmpbase.PlayerLog;
import com.huawei.playerinterface.outputblocking.MediaRouterCallback;
import com.huawei.playerinterface.outputblocking.PowerCheck;
import com.huawei.playerinterface.parameter.HASetParam;
import com.huawei.playerinterface.parameter.LicenseType;
import com.huawei.playerinterface.parameter.PlayerPara;
import com.huawei.so.PlayerProxyListener;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Subclasses supply the engine-facing parts: duration refresh, position, program time, audio
 * latency output, stopping the engine, frame removal and the buffering-timeout error.
 */
public abstract class PlayerLogic extends PlayerBase implements PlayerProxyListener {
    /**
     * Default error strings passed to notifyError; the interruption string replaces the start
     * string once playback has been marked as played.
     */
    protected static final String MEDIA_START_ERROR = "Media Start Error";
    protected static final String MEDIA_INTERRUPTION_ERROR = "Media Interruption";
    /**
     * Also forced into message.obj by both arg1-based send methods whenever arg1 is 107.
     */
    protected static final String DRM_ERROR = "DRM Error";
    public static final int UNKNOWN_DECODE = -1;
    public static final int SOFTWARE_DECODE = 0;
    public static final int HARDWARE_DECODE = 1;
    public static final int AUTO_DECODE = 2;
    /**
     * Only a reference is held here; logicStop drops it.
     */
    private Surface surface;
    protected Rect surfaceRectangel = null;
    protected NetMedia mediaType = NetMedia.HLS;
    protected TimeShiftTimer timer = null;
    protected TimeShiftTimer timerTest = null;
    private static final String TAG = "HAPlayer_PlayerLogic";
    /**
     * Created on the logic thread by logicInit or supplied through setEventHandler;
     * startBufferCheck and endBufferCheck call it without a null check, so the logic thread must
     * have started first.
     */
    private Handler eventHandler = null;
    /**
     * Read and written through playedLock by the accessors; handleErrorMessage reads it to choose
     * between the start and interruption error strings.
     */
    protected boolean mIsPlayed = false;
    private DmpLock playedLock = new DmpLock();
    protected boolean hasStarted = false;
    protected TraceReporter traceReporter = null;
    /**
     * Holds the play URL, the error report count that gates message dispatch, the internal-start
     * flag and the saved play position.
     */
    protected PlayerPara playPara = new PlayerPara();
    /**
     * Random per instance and handed to the TraceReporter so its reports can be told apart.
     */
    protected String uuid = null;
    protected PlayerProxy playProxy = null;
    /**
     * True from construction until logicRelease; while false the tick skips updateDuration and
     * dealLogicMessage dispatches nothing but the quit message.
     */
    protected boolean initialed = false;
    private Context context = null;

    public PlayerLogic() {
        initialed = true;
        uuid = UUID.randomUUID().toString();
        traceReporter = new TraceReporter(this, playPara, uuid);
    }

    /**
     * Default target of message 13, which only logs an error; a subclass that posts message 13 has
     * to override it.
     */
    public void processPEPlayerEvent(int what) {
        ErrorTraceLog.logError(new StringBuilder("InstanceId:"), instanceID, " processPEPlayerEvent: it should not go to here", TAG);
    }

    public boolean ismIsPlayed() {
        synchronized (playedLock) {
            return mIsPlayed;
        }
    }

    public void setmIsPlayed(boolean mIsPlayed) {
        synchronized (playedLock) {
            this.mIsPlayed = mIsPlayed;
        }
    }

    /**
     * Returns 0 while no play URL is set, whatever flag setUseProxy stored.
     */
    public int getUseProxy() {
        if (playPara.getPlayUrl() == null) {
            return 0;
        }
        return useProxy;
    }

    public void setUseProxy(int useProxy) {
        this.useProxy = useProxy;
    }



    /**
     * Period of the scheduled tick in milliseconds; counts such as every 10 ticks or every 100
     * ticks below are measured in this unit.
     */
    private static final int TICK = 100;
    private ScheduledExecutorService mExecutorService = null;

    private NetworkChangeReceiver networkChangeRecv = null;
    protected BluetoothHeadsetChangeReceiver bluetoothHeadsetChangeRecv = null;

    private int useProxy = 0;

    private MediaRouterCallback routerCallback = null;
    private PowerCheck powerCheck = null;
    /**
     * Cleared at the end of handleErrorMessage whether or not an error was reported.
     */
    protected boolean mIsProcessingError = false;

    /**
     * Turned on by subclasses through the setters; logicStop and logicRelease turn them off again.
     */
    private boolean needUpdateDonglePlayer = false;
    private boolean needGetBlackOut = false;
    /**
     * Counts ticks so that buffer and CPU/memory trace reports go out every tenth tick, about once
     * a second.
     */
    private int traceLogTick = 0;
    protected int lastReportBandwidth = 0;

    protected PECdnInfo lastCdnInfo = null;

    /**
     * Numeric error code reported to the trace on each error; handleErrorMessage parses it as an
     * int, so it must fit that range; logicStop resets it to 0.
     */
    private long lastError =0;

    public static int getPlayerSysTick() {
        return TICK;
    }

    /**
     * Only used to give each logic thread a distinct name: LogicThread :0, :1 and so on.
     */
    private static int threadId = 0;

    private static int getThreadId() {
        return threadId++;
    }

    /**
     * A URL containing '|' carries two alternatives split at the first '|'. For "a|b", DASH with
     * videoType 2 and low-latency content yields "b"; every other case yields "a". For "a|b|c" the
     * low-latency case gives "b|c". A URL without '|' is returned unchanged.
     */
    public String GetDealUrlRuleHW(String url_src, int videoType, boolean isLowLatencyContent) {
        String dest_url;
        if (url_src.indexOf('|') != -1) {
            if (NetMedia.DASH == mediaType && 2 == videoType && isLowLatencyContent) {
                dest_url = url_src.substring(url_src.indexOf('|') + 1);
            } else {
                dest_url = url_src.substring(0, url_src.indexOf('|'));
            }
            PlayerLog.i(TAG, "InstanceId:" + instanceID + " deal url_src:" + url_src + " dest_url:" + dest_url);

        } else {
            dest_url = url_src;
        }
        return dest_url;
    }

    public void checkPowerBattery() {
        if (null != powerCheck) {
            powerCheck = new PowerCheck(getContext(), eventHandler);
            powerCheck.checkPowerBattery();
        }

    }

    /**
     * Creates the MediaRouterCallback only once; later calls keep the existing one until logicStop
     * clears the field.
     */
    public void createOutputBlocking(Context context, Handler mHandler) {
        if (null == this.routerCallback) {
            this.routerCallback = new MediaRouterCallback(context, mHandler);
        } else {
            InfoTraceLog.logInfo(new StringBuilder("InstanceId:"), instanceID, " the  MediaRouterCallback dont is null", TAG);
        }

    }

    /**
     * Null becomes an empty string. Only strings containing '|' are changed: they are URL-encoded
     * as UTF-8 and wrapped in '$', so "a|b" becomes "$a%7Cb$". If encoding throws, the raw string
     * is still wrapped in '$'.
     */
    public String encodeStr(String encodeString) {
        if (encodeString == null) {
            encodeString = "";
        }
        if (encodeString.contains("|")) {
            try {
                encodeString = URLEncoder.encode(encodeString, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                PlayerLog.e(TAG, "InstanceId:" + instanceID + " UnsupportedEncodingException : " + e.getMessage());
            }
            encodeString = "$" + encodeString + "$";
        }
        return encodeString;
    }

    /**
     * Removes duplicate entries but keeps each first occurrence in its original order, so
     * {"en","fr","en"} becomes {"en","fr"}. A null array is returned as null, and the result is a
     * String[] typed as Object.
     */
    public Object filterSubtitleList(String[] insubarrays) {
        ArrayList<String> list = new ArrayList<String>();

        list.clear();
        if (null != insubarrays) {
            for (int i = 0; i < insubarrays.length; i++) {
                if (!list.contains(insubarrays[i])) {
                    list.add(insubarrays[i]);
                }
            }
            insubarrays = list.toArray(new String[list.size()]);
        }
        return insubarrays;
    }

    /**
     * Each receiver and the executor is created only when its field is null, so repeated calls do
     * nothing until stopPlayTime clears them. setContext must have been called, because context is
     * used directly.
     */
    public void startPlayTime() {
        InfoTraceLog.logInfo(new StringBuilder("InstanceId:"), instanceID, " player start time tick", TAG);
        if (null == networkChangeRecv) {
            networkChangeRecv = new NetworkChangeReceiver(context, eventHandler);
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(networkChangeRecv, filter);
            InfoTraceLog.logInfo(new StringBuilder("InstanceId:"), instanceID, " register network change receiver. ", TAG);
        }
        if (null == bluetoothHeadsetChangeRecv) {
            bluetoothHeadsetChangeRecv = new BluetoothHeadsetChangeReceiver(context, eventHandler);
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
            context.registerReceiver(bluetoothHeadsetChangeRecv, filter);
            InfoTraceLog.logInfo(new StringBuilder("InstanceId:"), instanceID, " register bluetooth headset change receiver. ", TAG);
        }
        if (null == mExecutorService) {
            PlayerLog.d("PlayerPara", "startPlayTime:" + 0);
            mExecutorService = Executors.newSingleThreadScheduledExecutor();
            // The first run happens 100 ms after scheduling and then every TICK milliseconds, on
            // the executor thread rather than on the logic thread.
            mExecutorService.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    // Catching every exception keeps the schedule alive, because a periodic task
                    // that throws is not run again by ScheduledExecutorService.
                    try {
                        if (initialed) {
                            updateDuration();

                        }
                        if (needUpdateDonglePlayer) {
                            updateDonglePlayer();
                        }
                        if (needGetBlackOut) {
                            updateBlackOutCode();
                        }
                        if(checkDebugMode){
                            updateCheckDebugMode();
                        }
                        traceLogTick++;
                        int buffer = 0;
                        // Ten ticks of 100 ms make the trace reports roughly once per second; both
                        // reports carry the value 0.
                        if (traceLogTick >= 10) {
                            traceLogTick = 0;
                            traceReporter.report(TraceEventType.TRACE_EVENT_TYPE_BUFFER, new Object[]{buffer});
                            traceReporter.report(TraceEventType.TRACE_EVENT_CPU_MEM, new Object[]{buffer});
                        }

                        // A status of 1 counts as a connected headset: latency is recomputed every
                        // tick but passed to setAudioLatency only when it changes. In any other
                        // state it is reset to 0 once and not pushed again.
                        int bluetoothConnect = BluetoothHeadsetChangeReceiver.getBluetoothHeadsetConnectStatus();
                        if(bluetoothConnect == 1) {
                            int latency = getAudioLatency();
                            if (latency != audioLatency) {
                                audioLatency = latency;
                                setAudioLatency(latency);
                            }
                        } else {
                            if (audioLatency != 0) {
                                audioLatency = 0;
                                setAudioLatency(0);
                            }
                        }
                    } catch (Exception e) {
                        PlayerLog.e(TAG, e);
                    }

                }
            }, 100, PlayerLogic.getPlayerSysTick(), TimeUnit.MILLISECONDS);

        }
    }

    public void updateDonglePlayer() {

    }
    /**
     * The count starts at 100, so the first call after start or stop checks at once (101 ≥ 100).
     * After that it checks every 100 ticks, about every 10 seconds.
     */
    private void updateCheckDebugMode() {
        checkDebugModeCount ++;
        if(checkDebugModeCount>= 100) {
            checkDebugModeCount = 0;
            if(DmpBase.isUnderDebug()) {
                // Only encrypted content posts error 100/111; handleErrorMessage counts that error
                // only when the root-check license is on.
                if(playPara.isEncrypted()) {
                    PlayerLog.i(TAG, "InstanceId:" + instanceID + " DmpBase.isUnderDebug():" + DmpBase.isUnderDebug());
                    handleSendMessage(100, 111, 0, null);

                }
            }

        }
    }
    public void checkTraceLog() {

    }
    public abstract void updateDuration();

    /**
     * Base version only logs; it runs each tick while needGetBlackOut is set.
     */
    public void updateBlackOutCode() {
        InfoTraceLog.logInfo(new StringBuilder("InstanceId:"), instanceID, " run int parent", TAG);
    }

    public void setNeedUpdateDonglePlayer(boolean need) {
        needUpdateDonglePlayer = need;
    }

    public void setNeedGetBlackOut(boolean on) {
        PlayerLog.i(TAG, "InstanceId:" + instanceID + " set report black out switch stat is :" + on);
        needGetBlackOut = on;
    }

    /**
     * shutdown stops further tick runs, although a run already in progress may still finish. Both
     * receivers are unregistered and cleared so that startPlayTime can register them again.
     */
    public void stopPlayTime() {
        if (null != mExecutorService) {
            InfoTraceLog.logInfo(new StringBuilder("InstanceId:"), instanceID, " stop time tick", TAG);
            mExecutorService.shutdown();
            mExecutorService = null;
            PlayerLog.d("PlayerPara", "stopPlayTime:" + 0);
        }
        if (null != networkChangeRecv) {
            context.unregisterReceiver(networkChangeRecv);
            networkChangeRecv = null;
            InfoTraceLog.logInfo(new StringBuilder("InstanceId:"), instanceID, " unregister network change receiver. ", TAG);
        }

        if (null != bluetoothHeadsetChangeRecv) {
            context.unregisterReceiver(bluetoothHeadsetChangeRecv);
            bluetoothHeadsetChangeRecv = null;
            InfoTraceLog.logInfo(new StringBuilder("InstanceId:"), instanceID, " unregister bluetooth headset receiver. ", TAG);
        }
    }

    public Surface getSurface() {
        return surface;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setHasStarted(boolean hasStarted) {
        this.hasStarted = hasStarted;
    }

    public void unregPowerReceiver() {
        if (powerCheck != null) {
            powerCheck.unregPowerBroadcastReceiver();

        }

    }

    /**
     * The message is built from what, arg1, arg2 and obj, but any arg1 of 107 replaces obj with
     * DRM_ERROR. With no handler the message is dropped after logging.
     */
    public void handleSendMessage(int what, int arg1, int arg2, Object obj) {
        if (null == eventHandler) {
            ErrorTraceLog.logError(new StringBuilder("InstanceId:"), instanceID, " handleSendMessage fail eventHandler is null", TAG);
            return;
        }
        Message message;
        message = eventHandler.obtainMessage(what, arg1, arg2, obj);
        if (message.arg1 == 107) {
            message.obj = DRM_ERROR;
        }
        eventHandler.sendMessage(message);
    }

    /**
     * Sends with a delay only when no message with the same what is already queued, so repeated
     * calls do not stack. If one is pending, the new message is simply not sent.
     */
    public void sendMessageAtPeriod(int what, int arg1, int arg2, Object obj, int delayMills) {
        if (null == eventHandler) {
            ErrorTraceLog.logError(new StringBuilder("InstanceId:"), instanceID, " sendMessageAtPeriod fail eventHandler is null", TAG);
            return;
        }
        Message message;
        message = eventHandler.obtainMessage(what, arg1, arg2, obj);
        if (message.arg1 == 107) {
            message.obj = DRM_ERROR;
        }
        if (false == eventHandler.hasMessages(what)) {
            eventHandler.sendMessageDelayed(message, delayMills);
        }
    }

    /**
     * Unlike the other overload, arg1 and arg2 stay 0 and no DRM string is substituted.
     */
    public void handleSendMessage(int what, Object obj) {
        if (null == eventHandler) {
            ErrorTraceLog.logError(new StringBuilder("InstanceId:"), instanceID, " handleSendMessage fail eventHandler is null", TAG);
            return;
        }
        Message message = eventHandler.obtainMessage();
        message.what = what;
        message.obj = obj;
        eventHandler.sendMessage(message);
    }

    /**
     * Base version only logs and reports success (0).
     */
    @Override
    public int setProperties(HASetParam param, Object value) {
        PlayerLog.d(TAG, "InstanceId:" + instanceID + " super setProperties() : key = " + param + ",value :" + value);
        return 0;
    }

    public int setPropertiesOnly(HASetParam param, Object value) {
        return 0;
    }

    public void startOnly() {
    }

    /**
     * Any percentage below 100 arms the buffering watchdog, and 100 or above cancels it. The
     * listener is notified either way.
     */
    public void onBufferingUpdate(int percent) {
        if (percent < 100) {
            startBufferCheck(percent);
        } else if (percent >= 100) {
            endBufferCheck();
        }
        super.notifyBufferingUpdate(this, percent);
    }

	/**
	 * Queues message 16 to fire in 40 seconds with the current percent as arg1. If one is already
	 * queued, the earlier deadline stays. When it fires, dealLogicMessage turns it into error
	 * 100/200. For example, buffering stuck at 30% for 40 seconds produces a buffer-timeout error.
	 */
	public void startBufferCheck(int percent) {
        if (!eventHandler.hasMessages(16)) {
            PlayerLog.i(TAG, "InstanceId:" + instanceID + " startBufferCheck has no message send:" + percent);
            eventHandler.sendMessageDelayed(
                    eventHandler.obtainMessage(16, percent, 0), 40 * 1000);
        }
    }

    /**
     * Removes any pending watchdog message, so the 40-second timeout never fires.
     */
    public void endBufferCheck() {
        InfoTraceLog.logInfo(new StringBuilder("InstanceId:"), instanceID, " endBufferCheck", TAG);
        eventHandler.removeMessages(16);
    }

    /**
     * Cancelling before re-arming gives a fresh 40-second window; at 100% the watchdog stays off.
     */
    public void reStartBufferCheck(int percent) {
        endBufferCheck();
        if (percent < 100) {
            startBufferCheck(percent);
        }
    }

    public abstract void getBufferCheckError();

    /**
     * Only the first error is reported: the body runs only while the error count is 0, and most
     * branches set it to 1. The 128 branch sets it only when the proxy is absent or not paused,
     * and the 111 branch only when the root-check license is on. In those uncounted cases later
     * messages keep being dispatched.
     */
    private void handleErrorMessage(Message msg) {

        if (playPara.getErrReportCnt() == 0) {
            String mediaErrString = MEDIA_START_ERROR;
            if (ismIsPlayed()) {
                mediaErrString = MEDIA_INTERRUPTION_ERROR;
            }
            switch (msg.arg1) {
                case 107:
                    playPara.setErrReportCnt(1);
                    mediaErrString = DRM_ERROR;
                    break;
                // A buffering timeout lets the subclass record its own error before the count is
                // raised.
                case 200:
                    getBufferCheckError();
                    playPara.setErrReportCnt(1);
                    break;
                case 110:
                    setLastError(20005000L);
                    PlayerLog.d(TAG, "InstanceId:" + instanceID + " onError:" + msg.arg1);
                    playPara.setErrReportCnt(1);
                    break;
                case 128:
                    if (playProxy == null || !playProxy.isPaused()) {
                        playPara.setErrReportCnt(1);
                    }
                    break;
                case 111:
                    if (DmpBase.getLicenseBool(LicenseType.ROOT_CHECK.getValue(), true)) {
                        setLastError(20001000L);
                        playPara.setErrReportCnt(1);
                    }
                    break;
                default:
                    PlayerLog.d(TAG, "InstanceId:" + instanceID + " onError:" + msg.arg1);
                    playPara.setErrReportCnt(1);
                    break;
            }

            // Every nonzero type except 128 stops the engine and removes the frame. Error 111 does
            // this even when the license check leaves the count at 0.
            if (msg.arg1 != 0
                    && msg.arg1 != 128) {
                PlayerLog.d(TAG, "stopPEPlayer InstanceId:" + instanceID + " onError:" + msg.arg1);
                stopPEPlayer();
                removeFrame();
            }
            // getLastError is turned to text and parsed as an int; a value above the int range
            // would throw here.
            traceReporter.report(TraceEventType.TRACE_EVENT_ON_EERROR,
                    new Object[]{Integer.parseInt(getLastError() + ""), msg.arg2});
            printErrorReason(msg.arg1, msg.arg2, playPara.getErrReportCnt(), mediaErrString);
            // A 128 error is logged but not passed to the listener while the proxy is paused;
            // every other type reaches notifyError.
            if (msg.arg1 == 128) {
                if (playProxy != null && playProxy.isPaused()) {
                    InfoTraceLog.logInfo(new StringBuilder("InstanceId:"), instanceID, " onError: INVALID_STREAM_PLAYLIST_NOT_UPDATE is canceld by TSTV pause", TAG);
                } else {
                    notifyError(this, msg.arg1, msg.arg2, mediaErrString);
                }
            } else {
                notifyError(this, msg.arg1, msg.arg2, mediaErrString);
            }
        }
        mIsProcessingError = false;
    }

    /**
     * Looks up the first ErrorCodeMapping whose code equals errType and falls back to "unsupported
     * error". An empty mapped string only logs "Unknown error". The reason text is returned in
     * every case.
     */
    public static String printErrorReason(int errType, int errCode, int errCnt, Object obj) {
        String errorReport = "Error type is:" + errType + ", error code is:" + errCode + " ,report number is:" + errCnt + " ,The cause of the error is :";
        String reason = "unsupported error";
        for (ErrorCodeMapping errorCodeMapping : ErrorCodeMapping.values()) {
            if (errorCodeMapping.getErrorCode() == errType) {
                reason = errorCodeMapping.getErrorString();
                break;
            }
        }
        if (reason.equals("")) {
            PlayerLog.e(TAG, "Unknown error");
        } else {
            errorReport += reason;
            errorReport += ",error type is :";
            errorReport += obj;
            PlayerLog.e(TAG, errorReport);
        }
        return reason;
    }

    /**
     * Runs on the logic thread. The quit message -100 is handled first so that release still ends
     * the looper. All other messages are dropped once an error has been counted or after release.
     */
    private void dealLogicMessage(Message msg) {
        switch (msg.what) {
            case -100:
                // ends the looper of the logic thread
                Looper.myLooper().quit();
                break;
            default:
                if (playPara != null && playPara.getErrReportCnt() > 0) {
                    PlayerLog.i(TAG, "handleMessage but errcnt > 0 so needn't send msg.what:" + msg.what + " arg1:" + msg.arg1 + "arg2: " + msg.arg2);
                    return;
                }
                if (initialed) {
                    switch (msg.what) {
                        case 0:
                            DebugTraceLog.logDebug(new StringBuilder("InstanceId:"), instanceID, " handleMessage HAInternalMessage.HA_MESSAGE_PREPARING", TAG);
                            notifyPreparing(this);
                            break;
                        case 1:

                            // The prepared notification goes out at most once per play, because
                            // the internal-start flag is set right after it.
                            if (playPara == null || playPara.isInternalStart()) {
                                PlayerLog.d(TAG, "handleMessage HAInternalMessage.HA_MESSAGE_PREPARED but internal state, needn't send msg");
                            } else {
                                DebugTraceLog.logDebug(new StringBuilder("InstanceId:"), instanceID, " handleMessage HAInternalMessage.HA_MESSAGE_PREPARED", TAG);
                                notifyPrepared(this);
                                playPara.setInternalStart(true);
                            }
                            break;
                        case 2:
                            notifyCompletion(this);
                            DebugTraceLog.logDebug(new StringBuilder("InstanceId:"), instanceID, " handleMessage HAInternalMessage.HA_MESSAGE_PLAYBACK_COMPLETE", TAG);
                            break;
                        case 3:
                            PlayerLog.i(TAG, "InstanceId:" + instanceID + " handleMessage HAInternalMessage.HA_MESSAGE_BUFFERING_UPDATE, buffering:" + msg.arg1);
                            onBufferingUpdate(msg.arg1);
                            break;
                        case 4:
                            notifySeekComplete(this);
                            DebugTraceLog.logDebug(new StringBuilder("InstanceId:"), instanceID, " handleMessage seek complete", TAG);
                            break;
                        case 5:
                            PlayerLog.d(TAG, "InstanceId:" + instanceID + " videoSizeChange width = " + msg.arg1 + ", height = " + msg.arg2);
                            notifyVideoSizeChanged(this, msg.arg1, msg.arg2);
                            break;
                        // The buffering watchdog fired, so it is turned into error 100/200 with
                        // the last percent as the code.
                        case 16:
                            handleSendMessage(100, 200, msg.arg2, null);
                            break;
                        case 15:
                            notifyStartPlaying(this);
                            break;
                        case -101:
                            startOnly();
                            break;
                        case -102:
                            setPropertiesOnly(HASetParam.valueOf(msg.arg1), msg.obj);
                            break;
                        // Only positive positions are saved, so a 0 or negative reading keeps the
                        // last stored position.
                        case 6:
                            if (isInitialed()) {
                                int position = getPlayerPosition();
                                if (position > 0) {
                                    playPara.setPlayPosition(position);
                                }
                            }
                            break;
                        case 300:
                                if(traceReporter != null){
                                    traceReporter.report(TraceEventType.TRACE_EVENT_NETWORK_CHANGE,new Object[]{msg.arg1});
                                }
                            break;
                        case 100:
                            handleErrorMessage(msg);
                            break;
                        case 200:
                            PlayerLog.d(TAG, "handleMessage HAInternalMessage.HA_MESSAGE_INFO, InfoType = " + msg.arg1 +", InfoCode = " + msg.arg2);
                            notifyInfo(this, msg.arg1, msg.arg2, msg.obj);
                            break;
                        // Message 14 is passed on as info 805 through another round trip in the
                        // queue.
                        case 14:
                            handleSendMessage(200, 805, 0, msg.obj);
                            break;
                        case 13:
                            processPEPlayerEvent(msg.arg1);
                            break;
                        // Messages 7, 8 and 9 carry engine download and bandwidth-switch records
                        // in obj, forwarded as monitor events 808, 810 and 809.
                        case 7:
                            DebugTraceLog.logDebug(new StringBuilder("InstanceId:"), instanceID, " handleMessage HAInternalMessage.HA_MESSAGE_PLAYBACK_COMPLETE before", TAG);
                            notifyHttpMonitor(this, 808, msg.arg2, (PEHttpDownInfo) msg.obj);
                            DebugTraceLog.logDebug(new StringBuilder("InstanceId:"), instanceID, " handleMessage HAInternalMessage.HA_MESSAGE_PLAYBACK_COMPLETE end", TAG);
                            break;
                        case 9:
                            DebugTraceLog.logDebug(new StringBuilder("InstanceId:"), instanceID, " handleMessage HAInternalMessage.HA_MESSAGE_SEGMENT_DOWN_INFO before", TAG);
                            notifySegMonitor(this, 809, msg.arg2, (PESegDownInfo) msg.obj);
                            DebugTraceLog.logDebug(new StringBuilder("InstanceId:"), instanceID, " handleMessage HAInternalMessage.HA_MESSAGE_SEGMENT_DOWN_INFO end", TAG);
                            break;
                        case 8:
                            DebugTraceLog.logDebug(new StringBuilder("InstanceId:"), instanceID, " handleMessage HAInternalMessage.HA_MESSAGE_BWSWITCH_INFO before", TAG);
                            notifyBWSwitchMonitor(this, 810, msg.arg2, (PEBWSwitchInfo) msg.obj);
                            DebugTraceLog.logDebug(new StringBuilder("InstanceId:"), instanceID, " handleMessage HAInternalMessage.HA_MESSAGE_BWSWITCH_INFO end", TAG);
                            break;
                        default:
                            break;

                    }
                }
        }
    }

    public abstract int getPlayerPosition();
    public abstract void setAudioLatency(int latency);
    public abstract long getPlayProgramTime();

    /**
     * Logs msg and reports false once logicRelease has run, so callers can skip work on a released
     * player.
     */
    public boolean hasPlayer(String tag, String msg) {
        PlayerLog.d(tag, msg);
        if (!initialed) {
            PlayerLog.e(tag, msg + " : PlayerLogic is released");
            return false;
        }
        return true;
    }

    public abstract void removeFrame();

    public abstract void stopPEPlayer();

    /**
     * SQM info 1102 cancels the buffering watchdog and any queued buffering updates (message 3)
     * before the info is forwarded.
     */
    public void notifySQMInfo(int arg1, int arg2, Object obj) {
        if (eventHandler != null && 1102 == arg1) {
            endBufferCheck();
            eventHandler.removeMessages(3);
        }
        handleSendMessage(200, arg1, arg2, obj);
    }

    /**
     * Each connection milestone (DNS, redirect, first data) is reported as info 901, 902 or 903
     * only once, until logicSuspend clears the flags.
     */
    @Override
    public void onProxyCallBack(int cmdType) {
        PlayerLog.d(TAG, "InstanceId:" + instanceID + " onProxyCallBack eventCode:" + cmdType);
        switch (cmdType) {
            case 200: {
                if (!hasDnsOk) {
                    hasDnsOk = true;
                    DebugTraceLog.logDebug(new StringBuilder("InstanceId:"), instanceID, " KPI Info : = CONNECTION_DNS_OK", TAG);
                    handleSendMessage(200, 901, 0, null);
                }
                break;
            }
            case 201: {
                if (!hasRedirectOk) {
                    hasRedirectOk = true;
                    DebugTraceLog.logDebug(new StringBuilder("InstanceId:"), instanceID, " KPI Info : = CONNECTION_REDIRECT_OK", TAG);
                    handleSendMessage(200, 902, 0, null);
                }
                break;
            }
            case 202:
                if (!hasHmsOk) {
                    hasHmsOk = true;
                    DebugTraceLog.logDebug(new StringBuilder("InstanceId:"), instanceID, " KPI Info : = CONNECTION_RECEIVED_HMS_DATA_OK", TAG);
                    handleSendMessage(200, 903, 0, null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The Handler is created after Looper.prepare on the new thread, so every message runs there.
     * Until that happens eventHandler is null and sends are dropped with a log. logicPrepare runs
     * on the new thread once the handler exists, and the thread ends when the -100 message quits
     * the looper.
     */
    public void logicInit() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                eventHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        dealLogicMessage(msg);
                    }
                };
                logicPrepare(getContext());
                Looper.loop();
                InfoTraceLog.logInfo(new StringBuilder("InstanceId:"), instanceID, " logicInit thread to exit", TAG);
            }
        }, "LogicThread :" + getThreadId()).start();
    }

    public void logicPrepare(Context context) {
        createOutputBlocking(context, eventHandler);
    }

    /**
     * Flags are cleared first so that ticks still running skip their work. The quit message is
     * posted last, so messages already queued are handled first; because initialed is false they
     * are dropped.
     */
    public void logicRelease() {
        initialed = false;
        needUpdateDonglePlayer = false;
        needGetBlackOut = false;
        checkDebugMode = false;
        super.release();
        logicStop();
        handleSendMessage(-100, 0, 0, null);
    }

    /**
     * Starts the periodic tick and arms the buffering watchdog with 0%, so a start that never
     * finishes buffering also times out after 40 seconds.
     */
    public void logicStart() {
        startPlayTime();
        startBufferCheck(0);

    }

    /**
     * Clearing the milestone flags lets the next play report DNS, redirect and data info again.
     */
    public void logicSuspend() {
        hasDnsOk = false;
        hasRedirectOk = false;
        hasHmsOk = false;
        endBufferCheck();
    }

    public void logicResume() {

    }

    /**
     * Returns per-play state to its defaults, so a later logicStart begins fresh. The debug
     * counter goes back to 100 so the first tick checks at once, and stopPlayTime ends the tick
     * and unregisters the receivers.
     */
    public void logicStop() {
        surface = null;
        surfaceRectangel = null;
        mediaType = NetMedia.HLS;
        lastReportBandwidth = 0;
        unregPowerReceiver();
        powerCheck = null;
        routerCallback = null;
        mIsPlayed = false;
        checkDebugModeCount = 100;
        needUpdateDonglePlayer = false;
        needGetBlackOut = false;
        traceLogTick = 0;
        lastCdnInfo = null;
        stopPlayTime();
        lastError = 0;
    }

    private boolean hasDnsOk = false;

    private boolean hasRedirectOk = false;

    private boolean hasHmsOk = false;

    /**
     * True until logicRelease; while set, every tick counts toward the debug check.
     */
    private boolean checkDebugMode = true;
    private int checkDebugModeCount = 100;

    public boolean isInitialed() {
        return initialed;
    }

    public boolean isHasStarted() {
        return hasStarted;
    }

    /**
     * Must be called before startPlayTime; it also looks up the AudioManager used by
     * getAudioLatency.
     */
    public void setContext(Context context) {
        this.context = context;
        mAudioLatency = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void setEventHandler(Handler mEventHandler) {
        this.eventHandler = mEventHandler;
    }

    public void setLastError(long errCode){
        PlayerLog.i(TAG, "InstanceId:" + instanceID + " setLastError:" + errCode);
        lastError = errCode;
    }

    @Override
    public long getLastError(){
        PlayerLog.i(TAG, "InstanceId:" + instanceID + " getLastError:" + lastError);
        return lastError;
    }

    /**
     * Without a router callback this reports no output display.
     */
    public boolean hasOutputDisplay() {
        boolean hasOutputDisplayState = false;
        if (null != routerCallback) {
            hasOutputDisplayState = routerCallback.hasOutputDisplay();
        } else {
            PlayerLog.i(TAG, "outputCtrl no routerCallback, nomal play,hasOutputDisplay");
        }
        return hasOutputDisplayState;
    }

    /**
     * getAudioLatency scales the reported latency by this factor and clamps the result between the
     * minimum and an upper bound chosen from these limits.
     */
    private static final float AUDIO_BUFFER_MULTIPLICATION_FACTOR = 3.5f;
    private static final int AUDIO_LATENCY_DURATION_MS = 350;
    private static final int AUDIO_MAX_BUFFER_DURATION_MS = 750;
    private static final int AUDIO_MIDDLE_BUFFER_DURATION_MS = 500;
    private static final int AUDIO_MIN_BUFFER_DURATION_MS = 200;

    private android.media.AudioManager mAudioLatency = null;
    private int audioLatency = 0;

    /**
     * Returns 21 unscaled when there is no AudioManager or the reflective call fails. Otherwise it
     * scales and clamps: 40 gives 140, raised to 200; 100 gives 350, kept; 200 gives 700, capped
     * at 500; 400 gives 1400, capped at 750; 900 gives 3150, capped at 900.
     */
    public int getAudioLatency() {
        int latency = 21;
        if (null != mAudioLatency) {
            int max_buffer_duration;

            try {
                // getOutputLatency is looked up by reflection
                Method m = mAudioLatency.getClass().getMethod("getOutputLatency", int.class);

                // The result is unboxed from Integer, so a null or non-integer return ends in the
                // exception branches below.
                latency = (Integer) m.invoke(mAudioLatency, AudioManager.STREAM_MUSIC);

                PlayerLog.d(TAG, " reported latency is " + latency);
            }
            catch (RuntimeException ex) {
                PlayerLog.i(TAG, " could not determine latency exception1");
                return latency;
            } catch (Exception ex) {
                PlayerLog.i(TAG, " could not determine latency exception2");
                return latency;
            }

            int scaledLatency = (int) (latency * AUDIO_BUFFER_MULTIPLICATION_FACTOR);

            // the upper bound depends on the reported, unscaled latency
            if (latency > AUDIO_LATENCY_DURATION_MS) {
                max_buffer_duration = latency <= AUDIO_MAX_BUFFER_DURATION_MS ? AUDIO_MAX_BUFFER_DURATION_MS : latency;
            } else {
                max_buffer_duration = AUDIO_MIDDLE_BUFFER_DURATION_MS;
            }

            // The minimum is checked first, so any scaled value under 200 becomes 200 whatever the
            // upper bound is.
            if (scaledLatency < AUDIO_MIN_BUFFER_DURATION_MS) {
                latency = AUDIO_MIN_BUFFER_DURATION_MS;
            } else if (scaledLatency > max_buffer_duration) {
                latency = max_buffer_duration;
            } else {
                latency = scaledLatency;
            }
        }
        return latency;
    }

    public Context getContext() {
        return context;
    }

}

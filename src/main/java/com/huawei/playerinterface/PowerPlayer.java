/*
 * Adapts a native playback engine (PEPlayer) and a local streaming proxy (PlayerProxy) to the
 * PlayerLogic interface for content types 0 and 3 (logged as VOD/AD), 1 (TV) and 2 (TSTV),
 * streamed over HLS, HSS or DASH. Public calls such as setDataSource, prepare, start, seekTo,
 * pause, suspend and resume record their state in playPara and drive the engine and the proxy.
 * Engine callbacks arrive on the onPEPlayer* methods and are forwarded as messages, and
 * processPEPlayerEvent dispatches the engine event codes. Playback is gated on buffering: the
 * start paths call play only once the buffered percentage reaches 100 or the engine reports
 * buffering finished, and otherwise onPeBufferUpdate starts playback when that happens. For
 * time-shift content a TimeShiftTimer holds how far behind now the position is, and positions are
 * derived as duration minus that distance. Properties set through setProperties stay in playPara,
 * so restartPlayer can apply them again to a fresh engine session.
 */
package com.huawei.playerinterface;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;

import com.huawei.MCRender.MCRenderInterface;
import com.huawei.PEPlayerInterface.PEAspectRatio;
import com.huawei.PEPlayerInterface.PEBWSwitchInfo;
import com.huawei.PEPlayerInterface.PECCMulLangs;
import com.huawei.PEPlayerInterface.PECdnInfo;
import com.huawei.PEPlayerInterface.PEDataType;
import com.huawei.PEPlayerInterface.PEDisplay;
import com.huawei.PEPlayerInterface.PEError;
import com.huawei.PEPlayerInterface.PEFontStyle;
import com.huawei.PEPlayerInterface.PEHttpDownInfo;
import com.huawei.PEPlayerInterface.PEPlayer;
import com.huawei.PEPlayerInterface.PEPlayerListener;
import com.huawei.PEPlayerInterface.PESegDownInfo;
import com.huawei.PEPlayerInterface.PESubtitle;
import com.huawei.PEPlayerInterface.PEVideoFrame;
import com.huawei.PEPlayerInterface.PEVideoInfo;
import com.huawei.clientplayer.DmpListener;
import com.huawei.dmpbase.DmpBase;
import com.huawei.dmpbase.PlayerLog;
import com.huawei.playerinterface.dteit.DtEit;
import com.huawei.playerinterface.entity.DRMInfo;
import com.huawei.playerinterface.parameter.HAGetParam;
import com.huawei.playerinterface.parameter.HASetParam;
import com.huawei.playerinterface.parameter.PlayerPara;
import com.huawei.util.StringUtil;
import com.huawei.vr.VRPosition;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The instance is handed to pePlayer_Init as the PEPlayerListener and to each new TimeShiftTimer
 * as its handler, so both the engine and the timer call back into this object.
 */
@SuppressLint("NewApi")
public class PowerPlayer extends PlayerLogic
        implements PEPlayerListener, TimeShiftTimer.TimeShiftTimerHandler {
    /**
     * These four values equal the codes that outputCtrlLogic returns and chosePlayThroughConfig
     * switches on: 0 keeps playing, 1 lowers the bitrate, and 3 and 4 stop playback with an error.
     */
    public static final int DEVICE_ERROR_ROOTED = 4;
    public static final int DROP_BITRATE = 1;
    public static final int NORMAL_PLAY = 0;
    public static final int OUTPUT_BLOCKING = 3;
    /**
     * Keys read from the output-control JSON in outputCtrlLogic. Each one must be present, because
     * json.get throws JSONException on a missing key, and chosePlayThroughConfig then logs the
     * exception and takes no action.
     */
    private static final String BEST_EFFPRT_ENABLE = "best_effort_enabled";
    private static final String CIT_DIGITAL_ENABLED = "cit_digital_enabled";
    private static final String HDCP = "hdcp_enabled";
    private static final String TAG = "HAPlayer_PowerPlayer";
    /**
     * Created by initPEPlayer during construction and set to null by release.
     */
    protected PEPlayer playerClient = null;

    /**
     * Once true, onPeBufferUpdate treats the buffered percentage as 100 whatever the engine
     * reports. onPEBufferFinish sets it; a seek, a bitrate switch, an audio track switch and
     * freeData clear it, so buffering progress is reported from the engine again.
     */
    protected boolean isReportUpdateFinish = false;
    /**
     * Holds EIT entries that updateBlackOutCode takes from the proxy. processEitEvent queries it
     * with the current position, and freeData replaces it with a fresh instance.
     */
    DtEit mDtEitHandle = new DtEit();
    /**
     * Kept so that resetPlayerPara_Before can apply the same DRM info to the engine again after a
     * restart.
     */
    private DRMInfo mDRM = null;
    /**
     * Stops prepare from running twice. It is read and written under the instance lock, and stop
     * and freeData clear it so that the next prepare can run.
     */
    private boolean hasPrepared = false;
    /**
     * Maps a subtitle track name to its kind: 1 for names from the first engine list and 2 for
     * names from the second. Rebuilt by each getSubtitleList call.
     */
    private Map<String, Integer> subTitleMap = new LinkedHashMap<String, Integer>();
    /**
     * Last buffered percentage seen by onPeBufferUpdate. The start paths wait while it is below
     * 100, unless buffering has already been reported finished.
     */
    protected int percentager = 0;
    /**
     * Keys whose stored values resetPlayerPara_After applies again once the engine reports
     * prepared. restartPlayer resets the list to the subtitle-track key alone.
     */
    private List<HASetParam> propertiesSetAfterRestart = new ArrayList<HASetParam>();
    /**
     * Surface that wraps the VR renderer's texture. Non-null only while a VR renderer exists, so
     * freeData and stopPEPlayer know they must destroy it.
     */
    private Surface surfaceForVR = null;
    /**
     * Call counter for updateDuration, which refreshes the duration once every 11 calls.
     */
    private int updateLoop = 0;
    /**
     * Blackout state applied through setBlackSwitch. While it is true, setProperties rejects every
     * key except SET_BLACK_SWITCH.
     */
    private boolean mIsBlackout = false;
    /**
     * First duration read for VOD after prepare. getDuration returns it when a later read is zero
     * or negative.
     */
    private int vodDuration = 0;
    /**
     * True from a seek until buffering reaches 100 percent or finishes; at that point the
     * seek-complete message 4 is sent once and the flag is cleared.
     */
    private boolean isSeeking = false;
    /**
     * Last positive program time returned by getPlayProgramTime, used again when the engine
     * reports none.
     */
    private long mLastProgramTime = 0L;
    /**
     * Last percentage sent as a buffering message, or -1 when nothing has been sent since the last
     * play, seek or stop. At -1 the next report also emits a buffer trace event.
     */
    private int last_notify_player_buffer_pct = -1;

    /**
     * Registers one listener for every callback. The decode type is stored twice so freeData can
     * restore the original after a decoder switch changes it. logicInit runs before initPEPlayer,
     * and the proxy's live delay switch is set to 0 only when both the engine and the proxy
     * initialise.
     */
    public PowerPlayer(Context context, int decodeType, DmpListener listener) {
        setOnPreparingListener(listener);
        setOnPreparedListener(listener);
        setOnBufferingUpdateListener(listener);
        setOnCompletionListener(listener);
        setOnErrorListener(listener);
        setOnInfoListener(listener);
        setOnSeekListener(listener);
        setOnVideoSizeChangedListener(listener);
        PlayerLog.i("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " Startup_KPI PowerPlayer init: decodeType = " + decodeType);
        this.playPara.setDecodeType(decodeType);
        this.playPara.setOrigenDecodeType(decodeType);
        setContext(context);
        logicInit();
        int initResult = initPEPlayer();
        if (initResult > 0)
            this.playProxy.setLiveDelaySwitch(0);
    }

    /**
     * Turns the engine's output-control JSON into an action via outputCtrlLogic. Code 4 reports
     * error 111 with last error 20001000, stops the engine and blanks the frame. Code 1 sets one
     * engine parameter to 520000 and keeps playing. Code 0 and any other code do nothing. A JSON
     * parse failure is logged and ignored.
     */
    private void chosePlayThroughConfig(String paramString) {
        try {
            int i = outputCtrlLogic(paramString);
            switch (i) {
                case 4:
                    handleSendMessage(100, 111, 0, null);
                    stopPEPlayer();
                    removeFrame();
                    setLastError(20001000L);
                    return;
                default:
                    return;
                case 1:
                    this.playerClient.pePlayer_SetParam(388900630, Integer.valueOf(520000));
                    return;
                // An empty case: code 3 breaks out of the switch and reaches the steps after the
                // try, which report error 110 with last error 20005000, stop the engine and blank
                // the frame.
                case 3:
            }
        } catch (JSONException localJSONException) {
            PlayerLog.e("HAPlayer_PowerPlayer", localJSONException);
            return;
        }
        handleSendMessage(100, 110, 0, null);
        stopPEPlayer();
        removeFrame();
        setLastError(20005000L);
    }

    /**
     * Builds one ARGB int per pixel from a buffer whose first wide*height bytes are luma. Two
     * chroma planes of frameSize/4 bytes each follow; the first gives u and the second v, one pair
     * for each 2x2 block. yuv must hold at least frameSize*3/2 bytes, since the last v read is at
     * index frameSize*3/2-1. For a 4x2 frame, frameSize is 8, u is read at 8 and 9 and v at 10 and
     * 11, and two passes fill all eight pixels.
     */
    public static int[] convertYUV420_NV21toARGB8888(byte[] yuv, int wide, int height) {
        int frameSize = wide * height;
        int[] argb = new int[frameSize];
        int pos = 0;
        int chromaOffset = 0;
        // Each pass converts a 2x2 block of luma samples that share one chroma pair.
        while (pos < frameSize) {
            // Masking with 0xff turns the signed Java byte into 0..255; without it, luma values
            // above 127 would come out negative.
            int yTopLeft = 0xff & yuv[pos];
            int rightPos = pos + 1;
            int yTopRight = 0xff & yuv[rightPos];
            int belowPos = pos + wide;
            int yBottomLeft = 0xff & yuv[belowPos];
            int belowRightPos = belowPos + 1;
            int yBottomRight = 0xff & yuv[belowRightPos];
            // The chroma index advances by one per block, so block k reads u at frameSize+k and v
            // at frameSize+frameSize/4+k. Both chroma values are re-centred by subtracting 128.
            int uPos = frameSize + chromaOffset;
            int uByte = 0xff & yuv[uPos];
            int v = -128 + (0xff & yuv[(uPos + frameSize / 4)]);
            int u = uByte - 128;
            argb[pos] = convertYUVtoARGB(yTopLeft, u, v);
            argb[rightPos] = convertYUVtoARGB(yTopRight, u, v);
            argb[belowPos] = convertYUVtoARGB(yBottomLeft, u, v);
            argb[belowRightPos] = convertYUVtoARGB(yBottomRight, u, v);
            // When the pair just converted ends a row, pos jumps one extra row, because the 2x2
            // block already covered the row below. For example, with wide = 4, after pos = 2 it
            // becomes 6, and then 8, the start of the third row.
            if ((pos != 0) && ((2 + pos) % wide == 0))
                pos = belowPos;
            pos += 2;
            chromaOffset++;
        }
        return argb;
    }

    /**
     * Collapses the engine's closed-caption list into name to sequence number, keeping the first
     * sequence for a repeated name and the list's order. For names [eng, fra, eng] with sequences
     * [1, 2, 3] the result is {eng=1, fra=2}. The name and sequence arrays must each hold at least
     * getAmount entries.
     */
    private Map<String, Integer> filterCCData(PECCMulLangs langs) {
        LinkedHashMap seqByName = new LinkedHashMap();
        for (int i = 0; i < langs.getAmount(); i++) {
            String name = langs.getName()[i];
            int seq = langs.getSeq()[i];
            if (!seqByName.containsKey(name))
                seqByName.put(name, Integer.valueOf(seq));
        }
        return seqByName;
    }

    /**
     * Resets per-session state after stop or release so that the next setDataSource and prepare
     * start clean.
     */
    private void freeData() {
        mDRM = null;
        isReportUpdateFinish = false;
        synchronized (this) {
            hasPrepared = false;
        }
        percentager = 0;
        if (subTitleMap != null) {
            subTitleMap.clear();
        }
        if (this.propertiesSetAfterRestart != null) {
            this.propertiesSetAfterRestart.clear();
        }
        this.updateLoop = 0;
        this.mIsBlackout = false;
        // The stopped timer is kept in timerTest, so getPlayerPosition can still compute a
        // time-shift position after timer becomes null.
        if (this.timer != null) {
            this.timer.stop();
            this.timerTest = this.timer;
            this.timer = null;
        }
        // The VR renderer exists only when a VR surface was requested and created; it is destroyed
        // here so the next session can create its own.
        if ((this.surfaceForVR != null) && (this.playPara.getUseVRSurface() > -1)) {
            PlayerLog.d("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " MCRenderInterface.destroy");
            MCRenderInterface.destroy();
            this.surfaceForVR = null;
        }
        if (this.mDtEitHandle != null) {
            this.mDtEitHandle.clear();
        }
        // A fresh PlayerPara drops every stored property, but it keeps the original decode type,
        // so a switch to decode type 0 made during playback does not carry into the next session.
        PlayerPara newPara = new PlayerPara();
        newPara.setDecodeType(this.playPara.getOrigenDecodeType());
        newPara.setOrigenDecodeType(this.playPara.getOrigenDecodeType());
        this.playPara = newPara;
        this.mDtEitHandle = new DtEit();
        // The DtEit handle is cleared and then replaced, and event tracing stops so a new session
        // begins a new trace.
        this.traceReporter.stopEventTrace();
    }

    /**
     * Returns the current subtitle name from the first engine info key when it is non-empty, and
     * otherwise the value of the second key, which may be empty or null.
     */
    private String getCurrentSubtitle() {
        String webvttSubtitle = (String) this.playerClient.pePlayer_GetInfo(442120030);
        if (!TextUtils.isEmpty(webvttSubtitle)) {
            PlayerLog.d("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " getCurrentSubtitle webvttSubtitle:" + webvttSubtitle);
            return webvttSubtitle;
        }
        String smpteSubtitle = (String) this.playerClient.pePlayer_GetInfo(292910733);
        PlayerLog.d("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " getCurrentSubtitle smpteSubtitle:" + smpteSubtitle);
        return smpteSubtitle;
    }

    /**
     * Merges the two engine subtitle lists into subTitleMap and returns the names in insertion
     * order. A name found in both lists keeps type 1. For lists [en, fr] and [fr, de] the map is
     * {en=1, fr=1, de=2}, and the result is [en, fr, de]. Either list may be null and is then
     * skipped.
     */
    private String[] getSubtitleList() {
        String[] webvttArray = (String[]) this.playerClient.pePlayer_GetInfo(494716318);
        String[] smpteArray = (String[]) this.playerClient.pePlayer_GetInfo(292910742);
        PlayerLog.d("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " webvttArray:" + StringUtil.objectToString(webvttArray));
        PlayerLog.d("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " smpteArray:" + StringUtil.objectToString(smpteArray));
        this.subTitleMap.clear();
        int i;
        if (webvttArray != null) {
            i = 0;
            while (i < webvttArray.length) {
                if (!this.subTitleMap.containsKey(webvttArray[i]))
                    this.subTitleMap.put(webvttArray[i], Integer.valueOf(1));
                i++;
            }
        }
        if (smpteArray != null) {
            i = 0;
            while (i < smpteArray.length) {
                if (!this.subTitleMap.containsKey(smpteArray[i]))
                    this.subTitleMap.put(smpteArray[i], Integer.valueOf(2));
                i++;
            }
        }
        String[] arrayOfString = new String[this.subTitleMap.size()];
        return (String[]) this.subTitleMap.keySet().toArray(arrayOfString);
    }

    /**
     * Returns the surface the engine should draw on. With VR enabled (useVRSurface above -1), it
     * recreates the renderer on the given surface and returns a new Surface over the renderer's
     * texture. Otherwise it returns the given surface unchanged.
     */
    private Surface getVRSurfaceView(Surface surface) {
        Surface renderSurface;
        if (this.playPara.getUseVRSurface() > -1) {
            // A renderer left from an earlier call is destroyed first, so only one exists at a
            // time.
            if (this.surfaceForVR != null) {
                MCRenderInterface.destroy();
                this.surfaceForVR = null;
            }
            MCRenderInterface.create(surface);
            int vrControlType = 0;
            // Gyroscope control is chosen only when the stored SET_VR_USE_GYROSCOPE value is above
            // -1; a missing value or -1 keeps control type 0.
            Object gyroscope = this.playPara.getObjectProperties(HASetParam.SET_VR_USE_GYROSCOPE);
            if (gyroscope != null) {
                vrControlType = 0;
                if (((Integer) gyroscope).intValue() > -1)
                    vrControlType = 1;
            }
            MCRenderInterface.setRenderType(1);
            MCRenderInterface.setVRControlType(vrControlType);
            // addCallbackAndStart returns the renderer's SurfaceTexture. The Surface built on it
            // is saved so freeData or stopPEPlayer can tear it down later.
            SurfaceTexture surfaceTexture = (SurfaceTexture) MCRenderInterface.addCallbackAndStart();
            renderSurface = new Surface(surfaceTexture);
            this.surfaceForVR = renderSurface;
        } else {
            renderSurface = surface;
        }
        return renderSurface;
    }

    /**
     * Creates the engine and the proxy, registers this object for engine events and monitors, and
     * links the two. It returns 1 on success, -1 when the engine fails to initialise, and -2 when
     * the proxy fails. Each failure also sends a message 100 with code 116 and detail 1 or 2
     * through sendMessageAtPeriod with 50.
     */
    private int initPEPlayer() {
        this.playerClient = new PEPlayer();
        this.playProxy = new PlayerProxy();
        InfoTraceLog.logInfo(new StringBuilder("InstanceId:"), this.instanceID, " Startup_KPI pePlayer_Init ", "HAPlayer_PowerPlayer");
        int result = this.playerClient.pePlayer_Init(this, this);
        if (result < 0) {
            sendMessageAtPeriod(100, 116, 1, null, 50);
            return -1;
        }
        this.playerClient.setPEPlayerSetBWSwitchMonitorListener(this);
        this.playerClient.setPEPlayerSetSegMonitorListener(this);
        InfoTraceLog.logInfo(new StringBuilder("InstanceId:"), this.instanceID, " Startup_KPI initProxy ", "HAPlayer_PowerPlayer");
        if (!this.playProxy.initProxy(this)) {
            sendMessageAtPeriod(100, 116, 2, null, 50);
            return -2;
        }
        // The engine is given the proxy's init id; restartPlayer sets it again before each
        // restart.
        this.playerClient.pePlayer_SetParam(258582178, Long.valueOf(this.playProxy.getInitId()));
        this.playProxy.setSessionId(this.uuid);
        return 1;
    }

    private boolean isDataSourceOK(String url) {
        if ((TextUtils.isEmpty(url)) || (url.length() > 4095))
            setLastError(30001001L);
        else {
            String trimmedUrl = url.trim();
            if ((trimmedUrl.startsWith("offline://")) || (trimmedUrl.startsWith("file://")) || (trimmedUrl.startsWith("https://")) || (trimmedUrl.startsWith("http://")))
                return true;
            setLastError(30001002L);
        }
        return false;
    }

    /**
     * Handles the buffering-finished event. States 4 and 5 are left alone. In state 3 a 100
     * percent buffering message is sent. A pending seek is completed with message 4, and playback
     * starts when the user wants it playing.
     */
    private void onPEBufferFinish() {
        this.isReportUpdateFinish = true;
        int state = this.playerClient.pePlayer_GetState();
        PlayerLog.i("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " PE_EVENT_BUFFER_FINISH statuts:" + state);
        if ((state == 4) || (state == 5)) {
            ;
        } else {
            if (state == 3)
                handleSendMessage(3, 100, 0, null);
            if (isSeeking) {
                isSeeking = false;
                handleSendMessage(4, 0, 0, null);
            }
            if (this.playPara.isInPlayState())
                startPEPlayer();
        }
    }

    /**
     * Handles the buffering-update event and decides both what percentage to report and whether to
     * start playback. States 4 and 9 are ignored. While the timer exists, its time-shift clock is
     * corrected from a positive program date taken from the engine.
     */
    private void onPeBufferUpdate() {
        int playState = this.playerClient.pePlayer_GetState();
        int currentBuffers = (int) this.playerClient.pePlayer_GetInfo(209520535);
        // A negative buffer size is clamped to 0; the value is only logged.
        if (currentBuffers < 0)
            currentBuffers = 0;
        PlayerLog.i("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " pe currentBufferSize is :" + currentBuffers + "  playState:" + playState);
        if ((playState == 4) || (playState == 9)) {
            PlayerLog.i("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " pe event buffer return playState is :" + playState);
            return;
        }
        if (this.timer != null) {
            Long pdt = (Long) this.playerClient.pePlayer_GetInfo(442119822);
            PlayerLog.d("HAPlayer_PowerPlayer", "PE_CONFIG_GET_PLAYING_PROGRAM_DATE:" + pdt);
            if ((pdt != null) && (pdt > 0L))
                this.timer.adjustTSTime(pdt);
        }
        int currentPercent = ((Integer) this.playerClient.pePlayer_GetInfo(209520269)).intValue();
        PlayerLog.d("HAPlayer_PowerPlayer", "PE_CONFIG_GET_BUFFERING_PERCENT origen percentage :" + currentPercent);
        // After buffering was reported finished, or when the user has paused or suspended after
        // starting, the percentage is forced to 100. A stale engine value then cannot hold
        // playback back or send an old percentage.
        if (this.isReportUpdateFinish) {
            currentPercent = 100;
        }
        if ((!this.playPara.isInPlayState()) || (this.playPara.isSuspend())) {
            if (isHasStarted()) {
                PlayerLog.d("HAPlayer_PowerPlayer", "modify  percentage to 100 ");
                currentPercent = 100;
            }
        }
        PlayerLog.i("HAPlayer_PowerPlayer", "PE_EVENT_BUFFERING_UPDATE currentPercent :" + currentPercent + ",last_notify_player_buffer_pct:" + this.last_notify_player_buffer_pct + ",status:" + this.playPara.isInPlayState() + ",isSuspend" + this.playPara.isSuspend() + ",peStatus:" + playState);
        // Messages go out only in states 3, 2 and 5, and only when the value differs from the last
        // one sent. For example, reports of 40, 40 and 70 produce two messages, 40 and 70.
        if ((playState == 3) || (playState == 2) || (playState == 5)) {
            if (this.last_notify_player_buffer_pct == -1)
                this.traceReporter.report(TraceEventType.TRACE_EVENT_TYPE_BUFFER, new Object[]{Integer.valueOf(1)});
            if (this.last_notify_player_buffer_pct != currentPercent) {
                handleSendMessage(3, currentPercent, 0, null);
                this.last_notify_player_buffer_pct = currentPercent;
            }
        }
        this.percentager = currentPercent;
        // At 100 percent a pending seek is completed. Playback starts only if the user is in play
        // state and not suspended; for time-shift content the timer also runs again, and for HLS
        // the proxy resumes.
        if (currentPercent >= 100) {
            if (this.isSeeking) {
                this.isSeeking = false;
                handleSendMessage(4, 0, 0, null);
            }
            if ((this.playPara.isInPlayState()) && (!this.playPara.isSuspend())) {
                InfoTraceLog.logInfo(new StringBuilder("InstanceId:"), this.instanceID, " Startup_KPI startPEPlayer:", "HAPlayer_PowerPlayer");
                if (this.playPara.getContentType() == 2) {
                    if (this.playPara.isInPlayState())
                        this.timer.go(this.mediaType);
                    if (this.mediaType == NetMedia.HLS)
                        this.playProxy.resume();
                }
                startPEPlayer();
            }
        }
    }

    /**
     * Maps the output-control JSON to an action code. An empty string gives 0 and a rooted device
     * gives 4. HDCP disabled gives 0; otherwise the battery is checked, and no output display
     * gives 0. With a display, cit enabled gives 1 and best effort gives 0. Every other case,
     * including an empty object, gives 3. For example, hdcp true, cit false and best effort false
     * on an unrooted device with a display gives 3.
     */
    private int outputCtrlLogic(String jsonVMX) throws JSONException {
        int i = 0;
        PlayerLog.d("HAPlayer_PowerPlayer", "outputCtrl jsonVMX:" + jsonVMX);

        if (TextUtils.isEmpty(jsonVMX)) {
            return i;
        } else {
            JSONObject json = new JSONObject(jsonVMX);
            if (json.length() > 0) {
                // Boolean.valueOf of the string form is true only for "true" in any case, so a
                // missing-looking value such as 1 or "yes" counts as false.
                boolean isHdcpSupport = Boolean.valueOf(String.valueOf(json.get(HDCP))).booleanValue();
                boolean isBestEffort = Boolean.valueOf(String.valueOf(json.get(BEST_EFFPRT_ENABLE))).booleanValue();
                boolean isCitSupport = Boolean.valueOf(String.valueOf(json.get(CIT_DIGITAL_ENABLED))).booleanValue();
                boolean isPlayInRoot = DmpBase.isRooted();
                if (isPlayInRoot) {
                    PlayerLog.i("HAPlayer_PowerPlayer", "outputCtrl device is rooted");
                    i = 4;
                    return i;
                } else if (!isHdcpSupport) {
                    i = 0;
                    return i;
                } else {
                    // checkPowerBattery runs only when HDCP is enabled, just before the
                    // output-display check.
                    super.checkPowerBattery();
                    if (!super.hasOutputDisplay()) {
                        i = 0;
                        return i;
                    } else if (isCitSupport) {
                        PlayerLog.i("HAPlayer_PowerPlayer", "outputCtrl drop bitrate");
                        i = 1;
                        return i;
                    } else if (isBestEffort) {
                        i = 0;
                        return i;
                    }

                }
            }

            PlayerLog.i("HAPlayer_PowerPlayer", "outputCtrl PLAY ERROR");
            i = 3;
            return i;
        }
    }

    /**
     * Runs only while the engine is playing. Time-shift and TV content are looked up by absolute
     * playing time, and types 0 and 3 by player position. When the entry needs processing, the
     * blackout is switched on or off to match it and message 200/820 is sent with 1 for blackout
     * and the entry text.
     */
    private void processEitEvent() {
        if (!isPlaying()) {
            ;
        } else {
            Long pos;
            if ((playPara.getContentType() != 0) && (playPara.getContentType() != 3)) {
                pos = (Long) getProperties(HAGetParam.PLAYING_ABSOLUTE_TIME);
            } else {
                pos = (long) getPlayerPosition();
            }
            DtEit.EitInfo eit = mDtEitHandle.getEitInfo(pos);
            if (eit.mNeedProcess) {
                if (eit.mNeedBlack) {
                    setBlackSwitch(1);
                } else {
                    setBlackSwitch(0);
                }
                handleSendMessage(200, 820, eit.mNeedBlack ? 1 : 0, eit.mEitInfoStr);
                PlayerLog.i("HAPlayer_PowerPlayer", "InstanceId:" + instanceID + " report the EIT info is :" + eit.mEitInfoStr);
                // A non-negative black seek time is in seconds; for example, 30 gives
                // seekTo(30000, -1). The -1 keeps the current play state.
                if (eit.mBlackSeekTime >= 0) {
                    PlayerLog.i("HAPlayer_PowerPlayer", "InstanceId:" + instanceID + " internal seek:" + (eit.mBlackSeekTime * 1000L));
                    seekTo((int) eit.mBlackSeekTime * 1000, -1);
                }
                // update records the processed position in the handle, so the entry is not acted
                // on again.
                mDtEitHandle.update(pos);
            }
        }
    }

    /**
     * Reads the engine's buffered percentage and passes it to the PlayerLogic overload that checks
     * it.
     */
    private void reStartBufferCheck() {
        int percentage = ((Integer) this.playerClient.pePlayer_GetInfo(209520269)).intValue();
        reStartBufferCheck(percentage);
    }

    /**
     * For time-shift DASH content, takes the engine's newest duration into playPara. The update
     * happens only when both the old and the new value are positive and they differ; for example,
     * 7200000 becomes 7260000, while a new value of 0 is ignored.
     */
    private void refreshDuration() {
        if ((this.playPara.getContentType() != 2) || (this.mediaType != NetMedia.DASH))
            return;
        Object object = this.playerClient.pePlayer_GetInfo(243122910);
        if (object == null) {
            ErrorTraceLog.logError(new StringBuilder("InstanceId:"), this.instanceID, " getDuration() object null ", "HAPlayer_PowerPlayer");
            return;
        }
        Integer duration = (Integer) object;
        PlayerLog.d("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " getDuration_1:newDuration = " + duration + " oldDuration:" + this.playPara.getMediaDuration());
        int diration = this.playPara.getMediaDuration();
        if ((diration <= 0) || (duration <= 0) || (diration == duration))
            return;
        this.playPara.setMediaDuration(duration.intValue());
    }

    /**
     * Points the engine at the current surface, wrapped for VR when enabled, then redraws with the
     * last stored rectangle so the display size matches the new surface.
     */
    @SuppressLint("NewApi")
    private void resetPEWindow() {
        Surface surface = getSurface();
        PlayerLog.i("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " set PE Surface: " + surface);
        Surface peSurface = getVRSurfaceView(surface);
        this.playerClient.pePlayer_SetParam(558728097, peSurface);
        InfoTraceLog.logInfo(new StringBuilder("InstanceId:"), this.instanceID, " set surface: ", "HAPlayer_PowerPlayer");
        redrawSurface(this.surfaceRectangel);
    }

    /**
     * Clears suspend and brings playback back. Decode types 1 and 2 always restart the engine,
     * since suspend stopped it for those types.
     */
    private void resumeOnly() {
        DebugTraceLog.logDebug(new StringBuilder("InstanceId:"), this.instanceID, " resumeOnly()", "HAPlayer_PowerPlayer");
        this.playPara.setSuspend(false);
        int type;
        if ((1 != this.playPara.getDecodeType()) && (2 != this.playPara.getDecodeType())) {
            type = this.playPara.getContentType();
            // Software decode: TV restarts. Time-shift runs the timer again and resumes the proxy
            // except for DASH; in play state it calls play when the engine is in state 5 and sends
            // the buffering-update event code as message 13. Types 0 and 3 fall to the steps after
            // the switch.
            switch (type) {
                default:
                    return;
                case 1:
                    DebugTraceLog.logDebug(new StringBuilder("InstanceId:"), this.instanceID, " resumeOnly(): restart in tv", "HAPlayer_PowerPlayer");
                    restartPlayer();
                    return;
                case 2:
                    if (this.playPara.isInPlayState())
                        this.timer.go(this.mediaType);
                    if (this.mediaType != NetMedia.DASH) {
                        this.playProxy.resume();
                    } else {
                        DebugTraceLog.logDebug(new StringBuilder("InstanceId:"), this.instanceID, " resume(): tstv dash do play", "HAPlayer_PowerPlayer");
                    }
                    if (this.playPara.isInPlayState()) {
                        if (this.playerClient.pePlayer_GetState() == 5) {
                            this.playerClient.pePlayer_Play();
                        }
                        handleSendMessage(13, 205649550, 0, null);
                    }
                    return;
                case 0:
                case 3:
            }
            // For types 0 and 3, an engine that is in neither state 5 nor state 3 is restarted at
            // the stored position. Otherwise the engine is kept, and a buffering update is sent
            // when in play state.
            if ((5 != this.playerClient.pePlayer_GetState()) && (3 != this.playerClient.pePlayer_GetState())) {
                PlayerLog.d("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " resumeOnly():restart in vod :" + this.playerClient.pePlayer_GetState());
                restartPlayer();
                return;
            }
            DebugTraceLog.logDebug(new StringBuilder("InstanceId:"), this.instanceID, " resumeOnly(): in vod", "HAPlayer_PowerPlayer");
            if (this.playPara.isInPlayState()) {
                handleSendMessage(13, 205649550, 0, null);
            }
            return;
        }

        PlayerLog.d("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " resumeOnly(): restart in hard decode");
        DebugTraceLog.logDebug(new StringBuilder("InstanceId:"), this.instanceID, " #&#resumeOnly", "HAPlayer_PowerPlayer");
        notifySQMInfo(1102, 0, null);
        if (this.playPara.getContentType() == 2) {
            // When the time-shift timer is further back than the stored duration, it is set to
            // exactly the duration, so the restart begins at the oldest point of the window and
            // not before it.
            if ((this.timer != null) && (this.timer.getTsRelativeTimeFromNow() > this.playPara.getMediaDuration())) {
                this.timer.go(this.mediaType);
                this.timer.setTsRelativeTimeFromNow(this.playPara.getMediaDuration());
            }
        }
        restartPlayer();
    }

    /**
     * Carries out seekTo. TV content cannot seek. The buffering-finished flag is cleared so
     * progress is reported again, and isSeeking stays set until buffering completes.
     */
    private void seekToTime(int timeStamp) {
        PlayerLog.d("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " seekToTime  timeStamp = " + timeStamp);
        int contentType = this.playPara.getContentType();
        if (contentType == 1) {
            InfoTraceLog.logInfo(new StringBuilder("InstanceId:"), this.instanceID, " TV  player not support seek", "HAPlayer_PowerPlayer");
            return;
        }
        DebugTraceLog.logDebug(new StringBuilder("InstanceId:"), this.instanceID, " #&#seekToTime", "HAPlayer_PowerPlayer");
        notifySQMInfo(1102, 0, null);
        this.isReportUpdateFinish = false;
        int seekTime = timeStamp;
        // Targets above 2 ms are moved 1 ms earlier; for example, 5000 becomes 4999, while 2 stays
        // 2.
        if (timeStamp > 2) {
            seekTime = timeStamp - 1;
        }
        PlayerLog.d("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " seekToTime contentType: " + this.playPara.getContentType());
        notifySeekStart(this);
        // VOD takes the engine's current duration and keeps the target at least 1000 ms before its
        // end; note that the test uses the original timestamp. With a duration of 60000, a request
        // of 59500 seeks to 59000.
        if ((0 == contentType) || (3 == contentType)) {
            this.playPara.setMediaDuration(((Integer) this.playerClient.pePlayer_GetInfo(243122910)).intValue());
            if (timeStamp > this.playPara.getMediaDuration() - 1000)
                seekTime = this.playPara.getMediaDuration() - 1000;
            isSeeking = true;
            this.playerClient.pePlayer_SeekTo(seekTime);
            this.playPara.setPlayPosition(seekTime);
            reStartBufferCheck();
            return;
        }
        // Time-shift positions are sent to the engine as distance back from now, duration minus
        // target.
        if (2 != contentType)
            return;
        isSeeking = true;
        switch (mediaType) {
            // DASH raises targets below 100 ms to 100. With a duration of 3600000 and a request of
            // 3000000, the target is 2999999 and the engine seeks to 600001. On success the timer
            // is set to that distance and held. On failure the seek is closed at once with a 100
            // percent buffering report and message 4.
            case DASH:
                if (timeStamp < 100)
                    seekTime = 100;
                if (this.playerClient.pePlayer_SeekTo(playPara.getMediaDuration() - seekTime) == 0) {
                    reStartBufferCheck();
                    this.timer.setTsRelativeTimeFromNow(playPara.getMediaDuration() - seekTime);
                    this.timer.hold();
                    this.playPara.setPlayPosition(seekTime);
                } else {
                    DebugTraceLog.logDebug(new StringBuilder("InstanceId:"), this.instanceID, " seekToTime failed", "HAPlayer_PowerPlayer");
                    isSeeking = false;
                    onBufferingUpdate(100);
                    handleSendMessage(4, 0, 0, null);
                }

                return;
            // HSS offset is engineDuration - storedDuration - 1 + target. With both durations at
            // 3600000 and a request of 1000000, the target is 999999 and the offset is 999998.
            case HSS:
                long newsecond = ((Integer) this.playerClient.pePlayer_GetInfo(243122910)).intValue();
                this.timer.setTsRelativeTimeFromNow(playPara.getMediaDuration() - seekTime);
                this.timer.hold();
                int offset = (int) (newsecond - playPara.getMediaDuration() - 1L + seekTime);
                isSeeking = true;
                this.playerClient.pePlayer_SeekTo(offset);
                reStartBufferCheck();
                break;
            // Other media types keep the target within the duration. The timer is set to the
            // matching distance back from now, the proxy is given the timer's absolute time as its
            // seek time, and the engine seeks to 0.
            default:
                if (seekTime > playPara.getMediaDuration())
                    seekTime = playPara.getMediaDuration();
                PlayerLog.d("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " seekToTime: playPara.getMediaDuration: " + playPara.getMediaDuration() + ",seekTime:" + seekTime);
                this.timer.setTsRelativeTimeFromNow(playPara.getMediaDuration() - seekTime);
                this.timer.hold();
                this.isSeeking = true;
                if (this.playPara.isInPlayState())
                    this.timer.go(this.mediaType);
                PlayerLog.i("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " set pe play seek time:" + this.timer.getTsRelativeTimeFromNow());
                this.playProxy.setSeekTime(this.timer.getTSTime());
                this.playerClient.pePlayer_SeekTo(0);
        }
    }

    /**
     * Wraps the initial-buffer parameter in a JSON object under the live key for content types 1
     * and 2, and under the VOD key otherwise, then passes it to DmpBase.setJsonConfig. The
     * parameter is inserted verbatim between quotes.
     */
    private void setAlgPara(String para) {
        String algPara;
        int contentType = this.playPara.getContentType();
        if ((contentType == 1) || (contentType == 2))
            algPara = "{\"INITIIAL_BUFFER_START_UP_PARA\": { \"INITIIAL_BUFFER_LIVE_TV\":\"" + para + "\"}}";
        else
            algPara = "{\"INITIIAL_BUFFER_START_UP_PARA\": { \"INITIIAL_BUFFER_VOD\":\"" + para + "\"}}";
        if (algPara.length() > 0) {
            PlayerLog.i("HAPlayer_PowerPlayer", "setAlgPara:" + algPara);
            DmpBase.setJsonConfig(algPara);
        }
    }

    /**
     * Applies blackout only when it changes the state: 1 while not blacked out, or 0 while blacked
     * out. It sets two engine parameters to the value, redraws, flips mIsBlackout, sends message
     * 200 with 803 for on or 804 for off, and returns that code. Any other call returns -1; for
     * example, sending 1 twice returns 803 and then -1.
     */
    private int setBlackSwitch(int blackSwitch) {
        int eventCode = -1;
        if (blackSwitch == 1) {
            eventCode = 803;
        } else if (blackSwitch != 0) {
            ;
        } else {
            eventCode = 804;
        }
        if (((!this.mIsBlackout) || (blackSwitch != 0)) && ((this.mIsBlackout) || (blackSwitch != 1)))
            return -1;
        this.playerClient.pePlayer_SetParam(187785933, Integer.valueOf(blackSwitch));
        this.playerClient.pePlayer_SetParam(540107469, Integer.valueOf(blackSwitch));
        this.playerClient.pePlayer_RedrawFrame();
        this.mIsBlackout = (!this.mIsBlackout);
        this.handleSendMessage(200, eventCode, 0, null);
        return eventCode;
    }

    /**
     * Switches closed captions to the named language by looking up its sequence number among the
     * engine's languages and sending it. The name is stored in playPara, so a later caption-data
     * event can apply it again. An empty name does nothing, and a missing language list is only
     * logged.
     */
    private void setCCSubtitle(String strValue) {
        PlayerLog.i("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " setCCSubtitle :" + strValue);
        if (!TextUtils.isEmpty(strValue)) {
            PECCMulLangs ccs = (PECCMulLangs) this.playerClient.pePlayer_GetInfo(288675286);
            if (ccs != null) {
                PlayerLog.i("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " peCCMulLangs:" + ccs);
                Integer idx = filterCCData(ccs).get(strValue);
                this.playerClient.pePlayer_SetParam(490595158, idx);
                this.playPara.setMCC(strValue);
                PlayerLog.i("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " successed to switched cc subtitle :" + idx);
            } else {
                ErrorTraceLog.logError(new StringBuilder("InstanceId:"), this.instanceID, " switched cc subtitle failed,peCCMulLangs is null",
                        "HAPlayer_PowerPlayer");
            }
        }
    }

    /**
     * An empty name turns subtitles off by clearing the first switch and setting the type
     * parameter to 0. Any other name refreshes the track list first, so subTitleMap reflects the
     * engine's current tracks.
     */
    private void setSubtitle(String subtitleName) {
        Integer type;
        if (TextUtils.isEmpty(subtitleName)) {

            this.playerClient.pePlayer_Switch(494716828, "");
            this.playerClient.pePlayer_SetParam(492677017, Integer.valueOf(0));
            return;
        }

        getSubtitleList();
        if (this.subTitleMap.containsKey(subtitleName)) {
            type = this.subTitleMap.get(subtitleName);
            // Type 1 selects the track through the switch call and sets the type parameter to 0.
            // Type 2 sets the type parameter to 1, passes the name as a parameter, and clears the
            // first switch, so only one kind is active. A name in neither list changes nothing.
            if (type.intValue() == 1) {
                PlayerLog.d("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " switch to webvtt:" + subtitleName);
                this.playerClient.pePlayer_Switch(494716828, subtitleName);
                this.playerClient.pePlayer_SetParam(492677017, Integer.valueOf(0));
            } else if (type.intValue() == 2) {
                PlayerLog.d("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " switch to smpte:" + subtitleName);
                this.playerClient.pePlayer_SetParam(492677017, Integer.valueOf(1));
                this.playerClient.pePlayer_SetParam(492677014, subtitleName);
                this.playerClient.pePlayer_Switch(494716828, "");
            }
            this.playPara.setCaptionTrackName(subtitleName);
        }
    }

    /**
     * Sends an aspect-ratio mode with ratios to the engine, redraws so the change shows at once,
     * and returns the engine's result. Modes 0 and 1 come from the scaling mode with zero ratios;
     * mode 2 comes from ASPECT_RATIO_USER with heightRatio 100.
     */
    private int setVideoAspectRatio(int type, int height, int width) {
        PlayerLog.d("HAPlayer_PowerPlayer", "PowerPlayer - > setVideoAspectRatio(): type = " + type + "height==" + height
                + "; width==" + width);
        PEAspectRatio par = new PEAspectRatio();
        par.mode = type;
        par.heightRatio = height;
        par.widthRatio = width;
        int result = (int) this.playerClient.pePlayer_SetParam(192259021, par);
        this.playerClient.pePlayer_RedrawFrame();
        return result;
    }

    /**
     * Only logs an error; no scaling is applied for decode types 1 and 2, which are the types that
     * route here.
     */
    private void setVideoScale(int xNum, int xDen, int yDen) {
        ErrorTraceLog.logError(new StringBuilder("InstanceId:"), this.instanceID, " setVideoScale(): not support VideoScale on HardCode ",
                "HAPlayer_PowerPlayer");
    }

    /**
     * Mode 0 and mode 1 map to aspect mode 0 and 1 on decode types other than 1 and 2, and to
     * setVideoScale on those two types. Other modes are ignored.
     */
    private void setVideoScalingMode(int mode) {
        PlayerLog.d("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " setVideoScalingMode : mode = " + mode);
        switch (mode) {
            default:
                return;
            case 0:
                if ((1 == this.playPara.getDecodeType()) || (2 == this.playPara.getDecodeType())) {
                    setVideoScale(0, 0, 0);
                    return;
                }
                setVideoAspectRatio(0, 0, 0);
                return;
            case 1:
        }
        if ((1 == this.playPara.getDecodeType()) || (2 == this.playPara.getDecodeType())) {
            setVideoScale(1, 0, 0);
            return;
        }
        setVideoAspectRatio(1, 0, 0);
    }

    /**
     * Requires a JSON object whose videoAssets array is non-empty. Every entry needs a bandwidth
     * written only in digits and above 0, and an http or https url of at most 2048 characters. Any
     * parse error or missing field is caught and gives false; for example, a bandwidth of "-5"
     * fails the digits check.
     */
    private boolean validateMultiMediaJsonString(String mediasJsonStr) {
        if (TextUtils.isEmpty(mediasJsonStr))
            return false;
        try {
            JSONObject json = new JSONObject(mediasJsonStr);
            JSONArray videoAssets = json.getJSONArray("videoAssets");
            if (videoAssets == null)
                return false;
            if (videoAssets.length() == 0)
                return false;
            for (int i = 0; i < videoAssets.length(); i++) {
                JSONObject itemJSON = videoAssets.getJSONObject(i);
                String strUrl = itemJSON.getString("url");
                int bandwidth = itemJSON.getInt("bandwidth");
                if ((!TextUtils.isDigitsOnly(itemJSON.getString("bandwidth"))) || (bandwidth <= 0) || (strUrl.length() > 2048)
                        || ((!strUrl.startsWith("http://")) && (!strUrl.startsWith("https://"))))
                    return false;
            }
            return true;
        } catch (Exception e) {
            PlayerLog.e("HAPlayer_PowerPlayer", e);
            return false;
        }
    }

    /**
     * Converts an engine video frame to an ARGB_8888 bitmap of the frame's size through
     * convertYUV420_NV21toARGB8888. The path argument is not read.
     */
    public Bitmap videoFrameToBitmap(String path, PEVideoFrame frame) {
        int[] argb = convertYUV420_NV21toARGB8888(frame.getPixel(), frame.getWidth(), frame.getHeight());
        return Bitmap.createBitmap(argb, frame.getWidth(),
                frame.getHeight(), Bitmap.Config.ARGB_8888);
    }

    /**
     * Sets the last error from the engine's buffering-error info: a positive code is used as is, 0
     * becomes 90004000, and a negative value leaves the last error unchanged.
     */
    @Override
    public void getBufferCheckError() {
        int errorInfo = ((Integer) this.playerClient.pePlayer_GetInfo(288424924)).intValue();
        PlayerLog.i("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " getBufferCheckError():  PE_CONFIG_GET_BUFFERRING_ERROR_INFO:" + errorInfo);
        if (errorInfo > 0) {
            setLastError(errorInfo);
        }
        if (errorInfo == 0) {
            setLastError(90004000L);
        }
    }

    /**
     * Returns 0 without a player, and otherwise the position computed by getPlayerPosition for the
     * current content type.
     */
    @Override
    public int getCurrentPosition() {
        if (!hasPlayer(TAG, "InstanceId:" + this.instanceID + " getCurrentPosition()"))
            return 0;
        int position = getPlayerPosition();
        PlayerLog.d(TAG, "InstanceId:" + this.instanceID + " getCurrentPosition() :" + position);
        return position;
    }

    /**
     * Returns the engine's program time only while it is in state 4, and -1 in every other state.
     */
    @Override
    public long getCurrentProgramTime() {
        Long pdt = -1L;
        if ((this.playerClient != null) && (this.playerClient.pePlayer_GetState() == 4))
            pdt = (Long) this.playerClient.pePlayer_GetInfo(442119822);
        return pdt;
    }

    /**
     * Returns the stored duration, refreshing it first for VOD. TV always reports 0; time-shift
     * returns the duration kept by setProperties, refreshDuration and the time-shift range event.
     */
    @Override
    public int getDuration() {
        if (!hasPlayer(TAG, "InstanceId:" + this.instanceID + " getDuration()"))
            return 0;
        int type = this.playPara.getContentType();
        int duration = this.playPara.getMediaDuration();
        Object object;
        if (0 == type || 3 == type) {

            // In state 7 the engine is not queried and the stored duration is returned. A null
            // engine value leaves the stored duration as it is.
            if (this.playerClient.pePlayer_GetState() != 7) {
                object = this.playerClient.pePlayer_GetInfo(243122910);
                if (object == null) {
                    ErrorTraceLog.logError(new StringBuilder("InstanceId:"), this.instanceID, " getDuration() object null ", TAG);
                    return duration;
                }

                this.playPara.setMediaDuration(((Integer) object).intValue());
                // After a valid duration was seen, a later non-positive read returns the cached
                // value. The new read has still overwritten the stored duration.
                if ((this.vodDuration > 0) && (((Integer) object).intValue() <= 0)) {
                    PlayerLog.d(TAG, "InstanceId:" + this.instanceID + " getDuration() :" + "contentType = "
                            + type + " vodDuration:" + this.vodDuration);
                    return this.vodDuration;
                }
                // Only the first read after prepare is cached, because prepare resets vodDuration
                // to 0.
                if (this.vodDuration == 0) {
                    this.vodDuration = ((Integer) object).intValue();
                }
            }
        } else if (2 != type || (mediaType != NetMedia.DASH)) {
            if (1 == type)
                this.playPara.setMediaDuration(0);
        }
        PlayerLog.d(TAG, "InstanceId:" + this.instanceID + " getDuration() :" + "contentType = "
                + type + " mediaDuration:" + this.playPara.getMediaDuration());
        return this.playPara.getMediaDuration();
    }

    /**
     * Returns the engine's program time when positive and caches it; otherwise it returns the last
     * positive value, or 0 if none was seen. For example, reads of 1000, 0 and 1200 return 1000,
     * 1000 and 1200.
     */
    @Override
    public long getPlayProgramTime() {
        long pdt = 0L;
        if (this.playerClient != null)
            pdt = ((Long) this.playerClient.pePlayer_GetInfo(442119822)).longValue();
        if (pdt > 0L)
            this.mLastProgramTime = pdt;
        else
            pdt = this.mLastProgramTime;
        PlayerLog.d(TAG, "getPlayProgramTime  pdtTime: " + pdt + ", mLastProgramTime: " + this.mLastProgramTime);
        return pdt;
    }

    /**
     * Computes the position by content type. Types 0 and 3 use the engine position, TV uses the
     * stored duration, and time-shift uses duration minus the timer's distance back from now.
     */
    @Override
    public int getPlayerPosition() {
        int position = 0;
        int type = this.playPara.getContentType();
        if (type == 0 || 3 == type) {
            // The engine position is read only in states 4 and 6. A negative read returns the
            // stored position without updating it, and other states return the stored position.
            if ((4 == this.playerClient.pePlayer_GetState()) || (6 == this.playerClient.pePlayer_GetState())) {
                int p = ((Integer) this.playerClient.pePlayer_GetInfo(442120087)).intValue();
                if (p < 0) {
                    int playPosition = this.playPara.getPlayPosition();
                    PlayerLog.d(TAG, "InstanceId:" + this.instanceID + " getPlayerPosition:" + playPosition);
                    return playPosition;
                }
                this.playPara.setPlayPosition(p);
            }
            position = this.playPara.getPlayPosition();
        } else if (type == 1) {
            position = this.playPara.getMediaDuration();
        } else if (type == 2) {
            // After freeData moved the timer into timerTest, that copy is used. With a duration of
            // 3600000 and a distance of 600000, the position is 3000000. A negative result becomes
            // 0, and any exception, such as a null timerTest, gives 0.
            if (this.timer == null) {
                try {
                    PlayerLog.d(TAG, "InstanceId:" + this.instanceID + " getMediaDuration:" + this.playPara.getMediaDuration() + ","
                            + "getTsRelativeTimeFromNow:" + this.timerTest.getTsRelativeTimeFromNow());

                    position = this.playPara.getMediaDuration() - this.timerTest.getTsRelativeTimeFromNow();
                    if (position < 0)
                        position = 0;
                } catch (Exception e) {
                    PlayerLog.d(TAG, "timerTest:" + this.timerTest);
                    position = 0;
                }
            } else {
                try {
                    PlayerLog.d(TAG, "InstanceId:" + this.instanceID + " getMediaDuration:" + this.playPara.getMediaDuration() + ","
                            + "getTsRelativeTimeFromNow:" + this.timer.getTsRelativeTimeFromNow());
                    position = this.playPara.getMediaDuration() - this.timer.getTsRelativeTimeFromNow();
                    if (position < 0)
                        position = 0;
                } catch (Exception e) {
                    PlayerLog.d(TAG, "timer:" + this.timer);
                    position = 0;
                }
            }
        }
        return position;
    }

    /**
     * Answers a property query. Values come from the engine, the proxy or playPara, and unknown
     * keys go to PlayerLogic. Returns null without a player. Each result is logged.
     */
    @Override
    public Object getProperties(HAGetParam key) {
        if (!hasPlayer(TAG, "InstanceId:" + this.instanceID + " getProperties():" + key))
            return null;
        Object value = null;
        switch (key) {
            default:
                value = super.getProperties(key);
                break;
            case MEDIA_PLAYING_STATUS:
                value = Boolean.valueOf(this.playPara.isInPlayState());
                break;
            // These keys are forwarded unchanged through each key's own engine info key.
            case BUFFER_LENTH:
            case PLAY_BITRATE:
            case AUDIO_TRACK_INFO:
            case VIDOE_FPS:
            case I_FRAME_NUM:
            case VIDEO_DROPPED_FRAMES:
            case VIDEO_INFO_FPS:
            case SMPTE_SWITCH_STATUS:
            case CC_PRESENT_CCID:
            case PRESENT_AUDIO:
            case PLAYING_ABSOLUTE_TIME:
            case CC_SWITCH:
            case DOLBY_DAA_END_POINT:
            case DOLBY_DAA_DAP_ONOFF:
            case DOLBY_DAA_DIALOG_ENHANCEMENT:
            case GET_QP_FOR_UVMOS:
            case GET_PLAYING_TIME:
                value = this.playerClient.pePlayer_GetInfo(key.getPeKey());
                break;
            // Returns the index of the current bitrate in the proxy's bandwidth list, or 0 when
            // the bitrate is null or not listed. For the list [500000, 1200000, 2500000] and a
            // current bitrate of 1200000, the result is 1.
            case BITRATE_IDENTIFIER:
                Integer currentBitrate = (Integer) this.playerClient.pePlayer_GetInfo(442118945);
                value = Integer.valueOf(0);
                if (currentBitrate != null) {
                    int[] arrayOfInt = this.playProxy.proxyGetBandwidthArray();
                    int i = 0;
                    while (i < arrayOfInt.length) {
                        if (arrayOfInt[i] == currentBitrate.intValue()) {
                            value = Integer.valueOf(i);
                            break;
                        }
                        i++;
                    }
                }
                break;
            // Returns -1 when the engine has no video info.
            case REAL_TIME_BITRATE:
                PEVideoInfo realTimeBitrateInfo = (PEVideoInfo) this.playerClient.pePlayer_GetInfo(541951001);
                if (null != realTimeBitrateInfo) {
                    value = realTimeBitrateInfo.getBitrate();
                    break;
                }
                value = Integer.valueOf(-1);
                break;
            case MEDIA_CODEC_TYPE:
                PEVideoInfo mediaCodecTypeInfo = (PEVideoInfo) this.playerClient.pePlayer_GetInfo(541951001);
                if (null != mediaCodecTypeInfo) {
                    value = mediaCodecTypeInfo.getVmosCodecType();
                }
                break;
            case DOWNLOAD_SPEED:
                value = Integer.valueOf((int) this.playProxy.getTsDownloadSpeed());
                break;
            case DOWNLOADED_SIZE:
            case PLAYER_RECEIVED_BYTE_NUMBER:
                value = this.playProxy.getDownloadBytes();
                break;
            case PLAYER_VERSION:
                value = PEPlayer.pePlayer_GetVersion();
                break;
            case MEDIA_BITRATES:
                value = this.playProxy.proxyGetBandwidthArray();
                break;
            case PRESENT_STATE:
                value = Integer.valueOf(this.playerClient.pePlayer_GetState());
                break;
            case PRESENT_SUBTITLE:
                value = (getCurrentSubtitle());
                break;
            case SUBTITLES_TRACK_INFO:
                value = (getSubtitleList());
                break;
            // Both SMPTE queries always give empty values.
            case SMPTE_PRESENT_ID:
                value = "";
                break;
            case SMPTE_SUBTITLE_DATA:
                value = new String[0];
                break;
            // Returns the distinct caption names in engine order, or null when the engine has no
            // caption list.
            case CC_SUBTITLE_DATA:
                PECCMulLangs ccLangs = (PECCMulLangs) this.playerClient.pePlayer_GetInfo(288675286);
                if (ccLangs != null) {
                    Map<String, Integer> ccSeqByName = filterCCData(ccLangs);
                    value = new ArrayList<String>(ccSeqByName.keySet());
                }
                break;
            case BITRATE_NUMBER:
                value = this.playProxy.proxyGetBandwidthArray().length;
                break;
            case ORIGINAL_URL:
                value = this.playPara.getPlayUrl();
                break;
            case FINAL_URL:
                value = this.playProxy.getFinlaUrl();
                break;
            case PLAY_TYPE:
                value = this.playPara.getContentType();
                break;
            case PLAYER_CHUNCK_SOURCE_IP:
                value = this.playProxy.getTsHMSAdress();
                break;
            case PLAYER_CHUNCK_SOURCE_PORT:
                value = this.playProxy.getTsHMSPort();
                break;
            case PLAYER_CHUNCK_SOURCE_HOST:
                value = this.playProxy.getLastErrorHost();
                break;
            case LAST_ERROR:
                value = getLastRecordError();
                break;
            case FIRST_PACKAGE_TIME:
                value = this.playProxy.getFirstPackageTime();
                break;
            // A frame is taken only with decode type 0; on other types, or without a frame, the
            // value stays null.
            case GET_VIDEO_FRAM:
                PEVideoFrame peVideoFrame = null;
                if (this.playPara.getDecodeType() == 0) {
                    peVideoFrame = (PEVideoFrame) this.playerClient.pePlayer_GetData(PEDataType.PE_DATA_TYPE_VIDEO_FRAME);
                }
                if (null != peVideoFrame) {
                    value = videoFrameToBitmap("/sdcard/dmp_video.jpg", peVideoFrame);
                }
                break;
            case GET_CURRENT_DECODETYPE:
                value = this.playPara.getDecodeType();
                break;
            case GET_PLAY_SESSIONID:
                value = this.uuid;
                break;
        }
        PlayerLog.d(TAG, "InstanceId:" + this.instanceID + " getProperties:" + key + "  value:" + StringUtil.objectToString(value));
        return value;
    }

    /**
     * Height from the engine's video info, or 0 without a player or without video info.
     */
    @Override
    public int getVideoHeight() {
        if (!hasPlayer(TAG, "InstanceId:" + this.instanceID + " getVideoHeight()"))
            return 0;
        Object object = this.playerClient.pePlayer_GetInfo(541951001);
        if (object == null) {
            ErrorTraceLog.logError(new StringBuilder("InstanceId:"), this.instanceID, " getVideoHeight():failed,videoInfo is null", TAG);
            return 0;
        }
        PEVideoInfo videoInfo = (PEVideoInfo) object;
        return videoInfo.getHeight();
    }

    /**
     * Asks the proxy for the video height of the given bitrate; returns 0 when the proxy is gone.
     */
    @Override
    public int getVideoHeightByBitrate(int bitrate) {
        if (this.playProxy == null) {
            ErrorTraceLog.logError(new StringBuilder("InstanceId:"), this.instanceID, " getVideoHeightByBitrate ,playProxy is null",
                    "HAPlayer_PowerPlayer");
            return 0;
        }
        return this.playProxy.proxyGetVideoHeigth(bitrate);
    }

    /**
     * Width from the engine's video info, or 0 without a player or without video info.
     */
    @Override
    public int getVideoWidth() {
        if (!hasPlayer(TAG, "InstanceId:" + this.instanceID + " getVideoWidth()"))
            return 0;
        Object object = this.playerClient.pePlayer_GetInfo(541951001);
        if (object == null) {
            ErrorTraceLog.logError(new StringBuilder("InstanceId:"), this.instanceID, " getVideoWidth(): failed,videoInfo is null", TAG);
            return 0;
        }
        PEVideoInfo videoInfo = (PEVideoInfo) object;
        return videoInfo.getWidth();
    }

    /**
     * Asks the proxy for the video width of the given bitrate; returns 0 when the proxy is gone.
     */
    @Override
    public int getVideoWidthByBitrate(int bitrate) {
        if (this.playProxy == null) {
            ErrorTraceLog.logError(new StringBuilder("InstanceId:"), this.instanceID, " getVideoWidthByBitrate ,playProxy is null",
                    "HAPlayer_PowerPlayer");
            return 0;
        }
        return this.playProxy.proxyGetVideoWidth(bitrate);
    }

    /**
     * True only while the engine is in state 4.
     */
    @Override
    public boolean isPlaying() {

        if (!hasPlayer(TAG, "InstanceId:" + this.instanceID + " isPlaying()"))
            return false;
        if (4 == this.playerClient.pePlayer_GetState()) {
            DebugTraceLog.logDebug(new StringBuilder("InstanceId:"), this.instanceID, " isPlaying():isplaying = true", "HAPlayer_PowerPlayer");
            return true;
        } else {
            PlayerLog.d("HAPlayer_PowerPlayer", "isPlaying():isplaying = false,playerClient.PEPlayer_GetState() = "
                    + this.playerClient.pePlayer_GetState());
            return false;
        }
    }

    /**
     * Forwards bandwidth-switch monitor data as message 8.
     */
    @Override
    public void onPEPlayerBWSwitchMonitor(PEBWSwitchInfo info) {
        PlayerLog.i("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " onPEPlayerBWSwitchMonitor: PEBWSwitchInfo=" + info);
        handleSendMessage(8, info);
    }

    /**
     * Engine callback that hands each event code on as message 13. Event 443864209, which
     * processPEPlayerEvent handles by marking the player as played, goes through
     * sendMessageAtPeriod with 250; every other event is sent directly.
     */
    @Override
    public void onPEPlayerEvent(int event) {
        if (this.playerClient == null) {
            ErrorTraceLog.logError(new StringBuilder("InstanceId:"), this.instanceID, " OnPEPlayerEvent(): pelayer is null", "HAPlayer_PowerPlayer");
            return;
        }
        PlayerLog.i("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " OnPEPlayerEvent() event:" + event);
        if (443864209 == event) {
            sendMessageAtPeriod(13, event, 0, null, 250);
        } else {
            handleSendMessage(13, event, 0, null);
        }
    }

    /**
     * Forwards HTTP download monitor data as message 7.
     */
    @Override
    public void onPEPlayerHttpMonitor(PEHttpDownInfo info) {
        PlayerLog.i("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " OnPEPlayerHttpMonitor: PEHttpDownInfo=" + info);
        handleSendMessage(7, info);
    }

    /**
     * Forwards segment download monitor data as message 9.
     */
    @Override
    public void onPEPlayerSegMonitor(PESegDownInfo info) {
        handleSendMessage(9, info);
    }

    /**
     * Logs each subtitle without its image and forwards the array as message 14. num is only
     * logged, and the loop runs over the array length.
     */
    @Override
    public void onPEPlayerSubtitle(PESubtitle[] subtitle, int num) {
        int i = 0;
        while (i < subtitle.length) {
            PlayerLog.i("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " onPEPlayerSubtitle: subtitle=" + subtitle[i].toStringNoImage() + ",num:" + num);
            i++;
        }
        handleSendMessage(14, subtitle);
    }

    /**
     * Pauses by content type: TV ignores pause, and VOD clears the play state and pauses the
     * engine.
     */
    @Override
    public void pause() {
        if (!hasPlayer(TAG, "InstanceId:" + this.instanceID + "  pause()"))
            return;
        this.traceReporter.report(TraceEventType.TRACE_EVENT_PAUSE, null);
        int type = this.playPara.getContentType();
        switch (type) {
            default:
                return;
            case 0:
            case 3:
                this.playPara.setInPlayState(false);
                this.playerClient.pePlayer_Pause();
                return;
            case 1:
                return;
            // Time-shift first pins the timer to the engine's program time when it is positive,
            // then holds it, so the timer does not drift while paused. HLS also pauses the proxy.
            // Every branch clears the play state and pauses the engine.
            case 2:
                Object pdtObj = this.playerClient.pePlayer_GetInfo(442119822);
                Long pdt;
                if (pdtObj != null)
                    pdt = (Long) pdtObj;
                else
                    pdt = (long) 0;
                if ((pdt != null) && (pdt > 0))
                    this.timer.setTsAbsoluteTime(pdt);
                this.timer.hold();
                if (this.mediaType == NetMedia.HLS) {
                    this.playProxy.pause();
                    this.playPara.setInPlayState(false);
                    this.playerClient.pePlayer_Pause();
                    return;
                } else {
                    this.playPara.setInPlayState(false);
                    this.playerClient.pePlayer_Pause();
                }
        }

    }

    /**
     * Hands the URL to the engine and starts it buffering, under the instance lock. The play state
     * is cleared, so playback waits for start.
     */
    @Override
    public void prepare() {
        synchronized (this) {
            if (!hasPlayer(TAG, "InstanceId:" + this.instanceID + " prepare()"))
                return;
            if (this.hasPrepared) {
                PlayerLog.e("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " prepare hasPrepared ,just return");
                return;
            }
            this.hasPrepared = true;
            this.traceReporter.report(TraceEventType.TRACE_EVENT_TYPE_BEGIN, null);
            this.playerClient.pePlayer_SetParam(490591438, this.uuid);
            // Time-shift gets a new timer started at the current wall-clock time. prepare must
            // therefore come before any call that uses the timer.
            if (this.playPara.getContentType() == 2) {
                this.timer = new TimeShiftTimer(this.playPara.getContentType(), this);
                this.timer.start(System.currentTimeMillis());
            }
            // In proxy mode the proxy must have loaded, or message 100/116 with detail 2 is sent.
            // The multi-media JSON is passed on when extra mode is 1, and stored connection
            // properties and the low-latency flag are applied before the URL.
            if (getUseProxy() == 1) {
                if (!this.playProxy.isLoadSuccess()) {
                    PlayerLog.e("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " prepare fail playProxy load(false)");
                    this.handleSendMessage(100, 116, 2, null);
                    return;
                }
                this.playProxy.disableProxyAgent();
                if (this.playPara.getExtraMode() == 1) {
                    this.playProxy.setMultiMediaInfo(this.playPara.getMultiMediaJsonString());
                    PlayerLog.i("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " playProxy setMultiMediaInfo" + playPara.getMultiMediaJsonString());
                }
                HASetParam[] persistKeys = new HASetParam[]{
                        HASetParam.SET_HTTP_LONG_CONNECTION,
                        HASetParam.SET_THREE_TCP_THREADS, HASetParam.SET_THREE_TCP_SLICE_SIZE};
                for (int i = 0; i < persistKeys.length; ++i) {
                    if (this.playPara.getObjectProperties(persistKeys[i]) != null)
                        setProperties(persistKeys[i], this.playPara.getObjectProperties(persistKeys[i]));
                }
                if (this.playPara.getObjectProperties(HASetParam.SET_LOW_LATENCY_CONTENT) != null)
                    this.playProxy.setLowLatencyContent((Integer) this.playPara.getObjectProperties(HASetParam.SET_LOW_LATENCY_CONTENT));
                this.playProxy.proxySetPlayType(this.playPara.getContentType());
                PlayerLog.i("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " Startup_KPI  pePlayer_SetUrl" + this.playPara.getPlayUrl());
                int ret = this.playerClient.pePlayer_SetUrl(this.playPara.getPlayUrl());
                PlayerLog.i("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " Startup_KPI  pePlayer_SetUrl result:" + ret);
                // SetUrl result -2 reports code 116 with detail 1, and any other non-zero result
                // reports code 2; both end prepare.
                if (ret == -2) {
                    this.handleSendMessage(100, 116, 1, null);
                    PlayerLog.e("HAPlayer_PowerPlayer", " prepare() -> playerClient.PEPlayer_SetUrl() : failed with type :" + this.playPara.getContentType());
                    return;
                } else if (ret != 0) {
                    this.handleSendMessage(100, 2, 0, null);
                    PlayerLog.e("HAPlayer_PowerPlayer", " prepare() -> playerClient.PEPlayer_SetUrl() : failed with type :" + this.playPara.getContentType());
                    return;
                }
            } else {
                if (TextUtils.isEmpty(this.playPara.getPlayUrl())) {
                    PlayerLog.e("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + "  prepare: url is null");
                    this.handleSendMessage(100, 2, 0, null);
                    return;
                }

                if (this.playerClient.pePlayer_SetUrl(this.playPara.getPlayUrl()) == -2) {
                    this.handleSendMessage(100, 116, 1, null);
                    PlayerLog.e("HAPlayer_PowerPlayer", " prepare() -> playerClient.PEPlayer_SetUrl() : failed with type :" + this.playPara.getContentType());
                    return;
                }

            }
            this.playPara.setInPlayState(false);
            // A history point of 0 or more, on content other than TV, positions the start and is
            // then consumed by setting it to -1.
            if (this.playPara.getHistoryPlayPoint() >= 0 && this.playPara.getContentType() != 1) {
                PlayerLog.i("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + "  prepare() historyPlayPoint:" + playPara.getHistoryPlayPoint());
                if (this.playPara.getContentType() == 2) {
                    // Time-shift DASH converts the point to distance back from now and gives the
                    // engine a breakpoint 100 ms closer to now. With a duration of 3600000 and a
                    // point of 3000000, the timer holds 600000 and the breakpoint is 599900. Other
                    // time-shift media seek through seekToNative.
                    if (mediaType == NetMedia.DASH) {
                        this.timer.setTsRelativeTimeFromNow(this.playPara.getMediaDuration() - this.playPara.getHistoryPlayPoint());
                        this.playerClient.pePlayer_SetParam(208754334, Integer.valueOf(this.timer.getTsRelativeTimeFromNow() - 100));
                        this.playPara.setHistoryPlayPoint(-1);
                    } else {
                        this.timer.setTsRelativeTimeFromNow(this.playPara.getMediaDuration() - this.playPara.getHistoryPlayPoint());
                        seekToNative(this.playPara.getHistoryPlayPoint());
                        this.playPara.setHistoryPlayPoint(-1);
                    }
                } else {
                    // VOD sets a breakpoint only for points above 0. A point of 0 is left stored
                    // and sets nothing.
                    if (this.playPara.getHistoryPlayPoint() > 0) {
                        this.playerClient.pePlayer_SetParam(208754334, Integer.valueOf(this.playPara.getHistoryPlayPoint()));
                        this.playPara.setHistoryPlayPoint(-1);
                    }
                }
            }
            // This engine parameter is set to 1 before every start; restartPlayer does the same.
            this.playerClient.pePlayer_SetParam(490543002, Integer.valueOf(1));
            PlayerLog.i("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " Startup_KPI  prepare-> playerClient.PEPlayer_Start()");
            this.playerClient.pePlayer_Start();
            this.logicStart();
            this.vodDuration = 0;
        }
    }

    /**
     * Dispatches engine event codes forwarded by onPEPlayerEvent. It does nothing once the logic
     * has been released, since initialed is then false.
     */
    @Override
    public void processPEPlayerEvent(int event) {
        if (!this.initialed) {
            ErrorTraceLog.logError(new StringBuilder("InstanceId:"), this.instanceID, " onPEPlayerEvent : PlayerLogic is released", TAG);
            return;
        }
        int retHacode = 0;
        switch (event) {
            case 205649550:
                onPeBufferUpdate();
                break;
            case 205587672:
                onPEBufferFinish();
                break;
            // Prepared event: refreshes and caches the duration, sets one engine parameter, feeds
            // EIT blackout info, sends message 1, then applies the properties queued for after a
            // restart.
            case 443610766:
                InfoTraceLog.logInfo(new StringBuilder("InstanceId:"), this.instanceID, " Startup_KPI OnPEPlayerEvent() prepared message", TAG);
                refreshDuration();
                getDuration();
                this.playerClient.pePlayer_SetParam(543802960, Integer.valueOf(1));
                this.updateBlackOutCode();
                this.setNeedGetBlackOut(true);
                handleSendMessage(1, 0, 0, null);
                this.resetPlayerPara_After();
                break;
            case 443610771:
                InfoTraceLog.logInfo(new StringBuilder("InstanceId:"), this.instanceID, " Startup_KPI OnPEPlayerEvent() preparing message", TAG);
                handleSendMessage(0, 0, 0, null);
                break;
            case 443864209:
                this.setmIsPlayed(true);
                handleSendMessage(6, 0, 0, null);
                break;
            // Seek-finish event: the proxy's quick-seek absolute time is multiplied by 1000, from
            // seconds to milliseconds, before it goes to the timer.
            case 460675022:
                PlayerLog.d(TAG, "getProxyCodeThread rcv code EVENT_SEEK_FINSH , proxyGetNewQuickSeek = " + this.playProxy.proxyGetNewQuickSeek());
                this.timer.setTsAbsoluteTime(this.playProxy.proxyGetQuickSeekAbsoluteTime() * 1000L);
                break;
            // The engine's new time-shift range becomes the stored duration, and later time-shift
            // positions are based on it.
            case 444192730:
                Integer peTimeshiftLength = (Integer) this.playerClient.pePlayer_GetInfo(288745119);
                PlayerLog.i("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " newTSRange:" + peTimeshiftLength);
                this.playPara.setMediaDuration(peTimeshiftLength);
                break;
            case 511009569:
                handleSendMessage(200, 815, 0, 0);
                break;
            // The output-control JSON is read from the engine and acted on by
            // chosePlayThroughConfig.
            case 427349782:
                String peVmxInfo = (String) this.playerClient.pePlayer_GetInfo(422945500);
                chosePlayThroughConfig(peVmxInfo);
                PlayerLog.i("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " PE EVENT OUTPUT CONTROL vmx control info is :" + peVmxInfo);
                break;
            case 221112224:
                handleSendMessage(200, 816, 0, 0);
                break;
            // A bandwidth change is reported as message 200/811, an SQM note and a trace event,
            // but only when it differs from the last reported bandwidth.
            case 210105998:
                Integer currentBandWidth = (Integer) this.playerClient.pePlayer_GetInfo(442118945);
                if ((currentBandWidth != null) && (currentBandWidth.intValue() != this.lastReportBandwidth)) {
                    this.lastReportBandwidth = currentBandWidth;
                    this.handleSendMessage(200, 811, 0, currentBandWidth);
                    this.notifySQMInfo(1101, currentBandWidth, null);
                    this.traceReporter.report(TraceEventType.TRACE_EVENT_BANDWIDTH_CHANGE, new Object[]{currentBandWidth});
                }
                break;
            case 210098257:
                this.handleSendMessage(200, 812, 0, this.playerClient.pePlayer_GetInfo(495264545));
                break;
            // On a rooted device this event reports error 111 with last error 20001000, the same
            // code pair as output-control code 4.
            case 221095705:
                if (DmpBase.isRooted()) {
                    this.handleSendMessage(100, 111, 0, null);
                    this.setLastError(20001000L);
                }
                break;
            // When caption data arrives, the stored caption switch and language are applied again
            // before message 200/807 is sent.
            case 221570014:
                PlayerLog.i("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " report cc data ,switch is " + this.playPara.getObjectProperties(HASetParam.SET_CC_ONOFF));
                setProperties(HASetParam.SET_CC_ONOFF, this.playPara.getObjectProperties(HASetParam.SET_CC_ONOFF));
                setProperties(HASetParam.SET_CC_SUBITITLE, this.playPara.getmCC());
                this.handleSendMessage(200, 807, 0, null);
                break;
            // CDN info is forwarded only when it is non-null and not equal to the last forwarded
            // info.
            case 223183897:
                PECdnInfo cdnInfo = (PECdnInfo) this.playerClient.pePlayer_GetInfo(223183897);
                PlayerLog.d(TAG, " PE_EVENT_CDN_INFO , PECdnInfo:" + cdnInfo);
                if ((cdnInfo != null) && (!cdnInfo.equals(this.lastCdnInfo))) {
                    this.lastCdnInfo = cdnInfo;
                    this.handleSendMessage(200, 1200, 0, cdnInfo);
                } else {
                    PlayerLog.d(TAG, " PE_EVENT_CDN_INFO , redundent CDNInfo !");
                }
                break;
            case 492692446:
                PlayerLog.i("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " report SMPTE ok :" + playPara.getSmpteStatus());
                handleSendMessage(200, 813, 0, null);
                break;
            // Decoder-switch event: moves to decode type 0, sets the renderer to OPENGLES, resets
            // the window on the new path and reports message 200/814 with 0.
            case 259396495:
                InfoTraceLog.logInfo(new StringBuilder("InstanceId:"), this.instanceID, " PE_EVENT_SWITCH_DECODER:1", TAG);
                playPara.setDecodeType(0);
                playerClient.pePlayer_SetParam(540639959, "OPENGLES");
                playerClient.pePlayer_SetParam(494715799, Integer.valueOf(0));
                resetPEWindow();
                handleSendMessage(200, 814, 0, Integer.valueOf(0));
                break;
            case 442041560:
                this.playPara.setHasFinished(true);
                handleSendMessage(2, 0, 0, null);
                break;
            // Error event: only the first error is handled, while mIsProcessingError is set. The
            // engine code and spec are mapped to a player code, sent as message 100, and a
            // positive detail code becomes the last error.
            case 259114588:
                PEError peError = (PEError) this.playerClient.pePlayer_GetLastError();
                if (peError != null) {
                    PlayerLog.e("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " OnPEPlayerEvent(): PEEvent.PE_EVENT_ERROR peError.spec:" + peError.getSpec() + " peErrorCode:" + peError.getCode());
                    if (this.mIsProcessingError)
                        PlayerLog.i("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " OnPEPlayerEvent(): PEEvent.PE_EVENT_ERROR  NOT HANDLE ERROR peError.spec:" + peError.getSpec() + " peErrorCode:" + peError.getCode());
                    else {
                        this.mIsProcessingError = true;
                        retHacode = HSSPlayer.switchPEcode2Hacode(peError.getCode(), peError.getSpec());
                        handleSendMessage(100, retHacode, peError.getSpec(), null);
                        int errorInfo = ((Integer) this.playerClient.pePlayer_GetInfo(288945948)).intValue();
                        PlayerLog.i("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " OnPEPlayerEvent(): PEEvent.PE_EVENT_ERROR PE_CONFIG_GET_DETAIL_ERROR_INFO:" + errorInfo);
                        if (errorInfo > 0)
                            setLastError(errorInfo);
                    }
                } else {
                    ErrorTraceLog.logError(new StringBuilder("InstanceId:"), this.instanceID, " OnPEPlayerEvent(): PEEvent.PE_EVENT_ERROR peError is Null", TAG);
                }
                break;
            // Video-info event: reports width and height as message 5 and traces the codec.
            case 541951001:
                PEVideoInfo videoInfo = (PEVideoInfo) this.playerClient.pePlayer_GetInfo(541951001);
                if (null != videoInfo) {
                    handleSendMessage(5, videoInfo.getWidth(), videoInfo.getHeight(), null);
                    traceReporter.report(TraceEventType.TRACE_EVENT_MEDIA_INFO, new Object[]{videoInfo.getCodec()});
                } else {
                    PlayerLog.w("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " video info is null");
                }
        }
    }

    /**
     * Sends the rectangle's width and height with a fixed pixel format to the engine as the
     * display, then redraws. It needs both a surface and a rectangle and does nothing without
     * either; the rectangle is stored for later resetPEWindow calls.
     */
    public void redrawSurface(Rect rectangel) {
        PlayerLog.d("HAPlayer_PowerPlayer", "InstanceId:" + instanceID + " redrawSurface handle:" + this);
        if (null == getSurface()) {
            ErrorTraceLog.logError(new StringBuilder("InstanceId:"), instanceID, " redrawSurface: surfaceHolder is null", "HAPlayer_PowerPlayer");
            return;
        }
        if (rectangel == null) {
            ErrorTraceLog.logError(new StringBuilder("InstanceId:"), instanceID, " redrawSurface: rect is null", "HAPlayer_PowerPlayer");
            return;
        }
        this.surfaceRectangel = rectangel;
        PEDisplay display = new PEDisplay();
        display.setWidth(rectangel.width());
        display.setHeight(rectangel.height());
        display.setPixFormat(474268352);
        PlayerLog.d("HAPlayer_PowerPlayer", "InstanceId:" + instanceID + " setConfigInfo(): =" + display);
        PlayerLog.d("HAPlayer_PowerPlayer", "setConfigInfo():PESetConfig.PE_CONFIG_SET_VIDEO_DISPLAY, width:" + display.getWidth() + " height:" + display.getHeight());
        this.playerClient.pePlayer_SetParam(239982230, display);
        this.playerClient.pePlayer_RedrawFrame();
    }

    /**
     * Closes tracing, releases the logic, then releases the engine and the proxy in that order and
     * sets each to null before freeData resets the session state. Runs under the instance lock.
     */
    @Override
    public void release() {
        synchronized (this) {
            if (!hasPlayer(TAG, "InstanceId:" + this.instanceID + " _release_" + this))
                return;
            this.traceReporter.report(TraceEventType.TRACE_EVENT_TYPE_BUFFER, new Object[]{Integer.valueOf(1)});
            this.traceReporter.report(TraceEventType.TRACE_EVENT_CPU_MEM, new Object[]{Integer.valueOf(1)});
            this.traceReporter.report(TraceEventType.TRACE_EVENT_TYPE_END, null);
            super.logicRelease();

            if (playerClient != null) {
                PlayerLog.i("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " before release PE");
                this.playerClient.pePlayer_Release();
                PlayerLog.i(TAG, "InstanceId:" + instanceID + " end release PE");
                playerClient = null;
                this.mDRM = null;
            } else {
                PlayerLog.e("HAPlayer_PowerPlayer", "InstanceId:" + instanceID + " release(): failed, peplayer is null");
            }
            if (playProxy != null) {
                PlayerLog.i("HAPlayer_PowerPlayer", "InstanceId:" + instanceID + " before release Proxy");
                playProxy.release();
                playProxy = null;
            } else
                PlayerLog.w("HAPlayer_PowerPlayer", "InstanceId:" + instanceID + " release():  playProxy is null,not close proxy");
            PlayerLog.d(TAG, "InstanceId:" + instanceID + " end release Proxy");
            freeData();
            this.vodDuration = 0;
            this.isSeeking = false;
            PlayerLog.d("HAPlayer_PowerPlayer", "InstanceId:" + instanceID + " HAPlayer release end" + this);
            return;
        }
    }

    /**
     * Blanks the picture by setting the same two engine parameters that setBlackSwitch uses to 1
     * and redrawing. mIsBlackout is not changed, so property calls stay allowed.
     */
    @Override
    public void removeFrame() {
        InfoTraceLog.logInfo(new StringBuilder("InstanceId:"), instanceID, " removeFrame", TAG);
        this.playerClient.pePlayer_SetParam(187785933, Integer.valueOf(1));
        this.playerClient.pePlayer_SetParam(540107469, Integer.valueOf(1));
        this.playerClient.pePlayer_RedrawFrame();
    }

    /**
     * Applies again the stored values of the keys queued in propertiesSetAfterRestart. Keys with
     * no stored value are skipped. The array is only used for its length.
     */
    public void resetPlayerPara_After() {
        HASetParam[] arrayOfHASetParam = new HASetParam[this.propertiesSetAfterRestart.size()];
        for (int i = 0; i < arrayOfHASetParam.length; i++) {
            HASetParam key = (HASetParam) this.propertiesSetAfterRestart.get(i);
            if (this.playPara.getObjectProperties(key) != null) {
                setProperties(key, this.playPara.getObjectProperties(key));
            }
        }
    }

    /**
     * Applies the stored properties again to a restarted engine through setProperties, so type
     * checks and the blackout gate apply as well. Then it restores audio and caption names, DRM,
     * and any designated or smooth bitrate.
     */
    public void resetPlayerPara_Before() {

        HASetParam[] keys = {HASetParam.HLS_LIVE_PLAYLIST_SIZE_LIMIT, HASetParam.SET_BUFFERING_TIME,
                HASetParam.DEFAULT_BITRATE, HASetParam.DEFAULT_BUFFER_SIZE, HASetParam.MAX_PLAYER_BITRATE, HASetParam.MIN_PLAYER_BITRATE,
                HASetParam.MAX_BITRATE, HASetParam.MIN_BITRATE, HASetParam.SET_CC_ONOFF, HASetParam.SUBTITLE_FONT_FILE_PATH,
                HASetParam.SET_PLAY_BUFFER_PARA, HASetParam.SET_SIDXBOX_INIT_SEGEMENT_MERGE_DOWNLOAD, HASetParam.VIDEO_TYPE,
                HASetParam.SET_PLAY_SPEED, HASetParam.SET_LOW_LATENCY_CONTENT};
        for (int i = 0; i < keys.length; i++) {
            HASetParam key = keys[i];
            if (this.playPara.getObjectProperties(key) != null) {
                setProperties(key, this.playPara.getObjectProperties(key));
            }
        }
        this.playerClient.pePlayer_SetParam(238880145, this.playPara.getAudioTrackName());
        this.playerClient.pePlayer_SetParam(238880606, this.playPara.getCaptionTrackName());
        if (this.mDRM != null) {
            this.mDRM.setDRMInfo(this.playerClient);
        }
        // Both bitrate values are written under the engine key of keys[2], DEFAULT_BITRATE,
        // whichever one is stored.
        Object tmpValue = this.playPara.getObjectProperties(HASetParam.DESIGNATED_BITRATE);
        if (tmpValue != null) {
            this.playerClient.pePlayer_SetParam(keys[2].getPeKey(), tmpValue);
        }

        tmpValue = this.playPara.getObjectProperties(HASetParam.SWITCH_BANDWIDTH_SMOOTH);
        if (tmpValue != null) {
            this.playerClient.pePlayer_SetParam(keys[2].getPeKey(), this.playPara.getObjectProperties(HASetParam.SWITCH_BANDWIDTH_SMOOTH));
        }
    }

    /**
     * Restarts the engine on the same URL and surface at the remembered position. The error report
     * count is reset, and the proxy link, URL and window are set again before the start.
     */
    public void restartPlayer() {
        int contentType = this.playPara.getContentType();
        PlayerLog.i("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " restartPlayer content type:" + contentType);
        this.playPara.setErrReportCnt(0);
        this.playerClient.pePlayer_SetParam(258582178, Long.valueOf(this.playProxy.getInitId()));
        this.playerClient.pePlayer_SetUrl(this.playPara.getPlayUrl());
        this.resetPEWindow();
        switch (contentType) {
            // VOD restarts from the stored play position as a breakpoint; TV gets no position.
            case 0:
            case 3:
                this.playerClient.pePlayer_SetParam(208754334, Integer.valueOf(this.playPara.getPlayPosition()));
                PlayerLog.i("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " restartPlayer play position:" + playPara.getPlayPosition());
                break;
            // Time-shift DASH uses the timer's distance back from now as the breakpoint. Other
            // media give the timer's absolute time to both the proxy and the engine.
            case 2:
                if (this.playPara.isInPlayState())
                    this.timer.go(this.mediaType);
                if (this.mediaType == NetMedia.DASH) {
                    PlayerLog.i("HAPlayer_PowerPlayer", "InstanceId:" + instanceID + " getTsRelativeTimeFromNow PE_CONFIG_SET_BREAKPOINT:" + this.timer.getTsRelativeTimeFromNow());
                    this.playerClient.pePlayer_SetParam(208754334, Integer.valueOf(this.timer.getTsRelativeTimeFromNow()));
                } else {
                    this.playProxy.setSeekTime(this.timer.getTSTime());
                    PlayerLog.d("HAPlayer_PowerPlayer", "set pe PE_CONFIG_SET_LIVE_FIRST_SEGMENT_PDT: " + this.timer.getTSTime());
                    this.playerClient.pePlayer_SetParam(373413534, Long.valueOf(this.timer.getTSTime()));
                }
        }

        // Properties are applied again before the start, and the subtitle track is queued to be
        // applied once the engine reports prepared again.
        this.resetPlayerPara_Before();
        this.playerClient.pePlayer_SetParam(490543002, Integer.valueOf(1));
        this.playerClient.pePlayer_Start();
        this.reStartBufferCheck();
        this.propertiesSetAfterRestart.clear();
        this.propertiesSetAfterRestart.add(HASetParam.SWITCH_SUBTITLES_TRACK);
    }

    /**
     * A negative inPlay keeps the current play state, 0 clears it and a positive value sets it;
     * resumeOnly then decides how to bring playback back.
     */
    @Override
    public void resume(int inPlay) {
        if (!hasPlayer(TAG, "InstanceId:" + this.instanceID + " resume():" + inPlay))
            return;
        super.logicResume();
        PlayerLog.i("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " resume play:" + inPlay);
        if (inPlay >= 0)
            this.playPara.setInPlayState(inPlay != 0);
        this.traceReporter.report(TraceEventType.TRACE_EVENT_RESUME, null);
        this.resumeOnly();
    }

    /**
     * Sets the play state as resume does. last_notify_player_buffer_pct is reset to -1 so the next
     * buffering percentage is always reported and traced.
     */
    @Override
    public void seekTo(int msec, int isPlay) {
        if (hasPlayer(TAG, "InstanceId:" + this.instanceID + " seekto play:" + isPlay)) ;
        else
            return;
        if (isPlay >= 0)
            this.playPara.setInPlayState(isPlay != 0);
        this.traceReporter.report(TraceEventType.TRACE_EVENT_SEEK, new Object[]{Integer.valueOf(msec)});
        this.last_notify_player_buffer_pct = -1;
        this.seekToTime(msec);
    }

    /**
     * Converts a position into distance back from now: DASH seeks the engine to duration minus
     * offset, and other media ask the proxy to seek there.
     */
    public void seekToNative(int offset) {
        if (mediaType == NetMedia.DASH) {
            int ret = this.playerClient.pePlayer_SeekTo(this.playPara.getMediaDuration() - offset);
            PlayerLog.d("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " seekToNative dash ret =" + ret);
        } else {
            this.playProxy.proxySeek(this.playPara.getMediaDuration() - offset);
        }
    }

    /**
     * Passes the audio latency to the engine only when it exists.
     */
    @Override
    public void setAudioLatency(int latency) {
        if (this.playerClient != null) {
            this.playerClient.pePlayer_SetParam(188310238, Integer.valueOf(latency));
        }
    }

    /**
     * Clears multi-media mode, checks the URL and the cloud license, picks media type and proxy
     * use from the parsed protocol, then stores the URL. A bad URL reports code 2, and a license
     * failure reports code 200001 with the license result as last error.
     */
    @Override
    public void setDataSource(String path) {
        this.playPara.setExtraMode(0);
        this.playPara.setMultiMediaJsonString(null);
        PlayerLog.d("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + "  setDataSource:" + path);
        if (!isDataSourceOK(path)) {
            PlayerLog.e("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + "  setDataSource() : path is empty:" + path);
            handleSendMessage(100, 2, 0, null);
            return;
        }
        int ret = DmpBase.cloudLicenseGet();
        if (ret != 0) {
            ErrorTraceLog.logError(new StringBuilder("InstanceId:"), this.instanceID, "  setDataSource() : license is INVALID", "HAPlayer_PowerPlayer");
            handleSendMessage(100, 200001, 0, null);
            setLastError(ret);
            return;
        }
        // For offline URLs, the sidx and init-segment merged download is turned off.
        if (path.startsWith("offline://")) {
            InfoTraceLog.logInfo(new StringBuilder("InstanceId:"), instanceID, " ,offline SET_SIDXBOX_INIT_SEGEMENT_MERGE_DOWNLOAD is 0", "HAPlayer_PowerPlayer");
            setProperties(HASetParam.SET_SIDXBOX_INIT_SEGEMENT_MERGE_DOWNLOAD, 0);
        }
        // Protocol 105 is HLS without the proxy, 101 is HSS and 102 is DASH; any other value is
        // HLS through the proxy.
        int protocol = DmpFactory.parserUrl(path);
        switch (protocol) {
            default:
                this.setMediaType(NetMedia.HLS);
                this.setUseProxy(1);
                break;
            case 105:
                this.setMediaType(NetMedia.HLS);
                this.setUseProxy(0);
                break;
            case 101:
                this.setMediaType(NetMedia.HSS);
                this.setUseProxy(1);
                break;
            case 102:
                this.setMediaType(NetMedia.DASH);
                this.setUseProxy(1);
                break;
        }
        // DASH and HSS URLs are rewritten using the content type and low-latency flag, so both
        // must be set before setDataSource.
        switch (mediaType) {
            case DASH:
            case HSS:
                path = GetDealUrlRuleHW(path, playPara.getContentType(), playPara.isLowLatencyContent());
                setDataSourceOnly(path);
                break;
            default:
                setDataSourceOnly(path);
        }
        this.playerClient.setPEPara(this.playPara.getDecodeType());
    }

    /**
     * Stores the trimmed URL and sets the engine plugin directory to the app's data directory plus
     * /lib/. It turns on performance adaptation and has the proxy filter its bitrates. Does
     * nothing without a player.
     */
    public void setDataSourceOnly(String inPath) {
        if (!hasPlayer(TAG, "InstanceId:" + this.instanceID + " setDataSource()"))
            return;
        String path = inPath.trim();
        this.playPara.setInternalStart(false);
        String pluginPath = getContext().getApplicationInfo().dataDir;
        String tmp = pluginPath + "/lib/";
        playerClient.pePlayer_SetParam(442045340, tmp);
        PlayerLog.i("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " setDataSource() plugin path " + tmp + " playrul: " + path);
        this.playPara.setPlayUrl(path);

        this.setProperties(HASetParam.PERFORMANCE_ADAPTIVE, 1);

        this.playProxy.proxySetFilterBitrate();
    }

    /**
     * Only logs an error; the surface reaches the engine through setSurfaceSize instead.
     */
    @Override
    public void setDisplay(SurfaceView sh) {
        ErrorTraceLog.logError(new StringBuilder("InstanceId:"), this.instanceID, " setDisplay(),should not be involk ", TAG);
    }

    /**
     * Chooses the branch used by seek, start, pause and restart for DASH, HSS and HLS.
     */
    public void setMediaType(NetMedia nMediaType) {
        this.mediaType = nMediaType;
    }

    /**
     * Validates the asset JSON, then starts the proxy's multi-media URL through setDataSource.
     * Returns -1 and reports code 2 on invalid JSON.
     */
    @Override
    public int setMultiMediaDataSource(String mediasJsonStr) {
        if (!validateMultiMediaJsonString(mediasJsonStr)) {
            PlayerLog.e("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + "  setMultiMediaDataSource() : mediasJsonStr is INVALID  " + mediasJsonStr);
            this.handleSendMessage(100, 2, 0, null);
            return -1;
        }
        PlayerLog.i("HAPlayer_PowerPlayer", " setMultiMediaDataSource() :" + mediasJsonStr);
        // Extra mode and the JSON are set after setDataSource because setDataSource clears both;
        // prepare then hands the JSON to the proxy.
        setDataSource(this.playProxy.getMultiMediaInfo());
        this.playPara.setExtraMode(1);
        this.playPara.setMultiMediaJsonString(mediasJsonStr);
        return 0;
    }

    /**
     * Public entry for properties. It returns -1 without a player, for a null key, or when the
     * value's class is not exactly the key's value type; for example, an Integer for a Long key
     * fails.
     */
    @Override
    public int setProperties(HASetParam key, Object value) {
        PlayerLog.i("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " setProperties");
        if (!hasPlayer(TAG, "InstanceId:" + this.instanceID + " setProperties():" + key + " value:" + value))
            return -1;
        if (key == null) {
            ErrorTraceLog.logError(new StringBuilder("InstanceId:"), this.instanceID, "  setProperties() : key is null ", TAG);
            return -1;
        }
        // During blackout every key except SET_BLACK_SWITCH is refused with 803.
        if (this.mIsBlackout && key != HASetParam.SET_BLACK_SWITCH) {
            InfoTraceLog.logInfo(new StringBuilder("InstanceId:"), this.instanceID, " setProperties unExcute: status: BlackOut", TAG);
            return 803;
        }
        PlayerLog.d("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + "  setProperties() : " + "key = " + key + ",value is :" + value);
        Class valueType = key.getValueType();
        if ((value == null) || (!value.getClass().equals(valueType))) {
            PlayerLog.e("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + "  setProperties() ->type:" + key + "  value is not " + valueType.getName());
            return -1;
        }
        return this.setPropertiesOnly(key, value);
    }

    /**
     * Stores the value in playPara first, so restartPlayer can apply it again, then applies it to
     * the engine, the proxy or the renderer by key. Unlisted keys go to PlayerLogic. Returns 0,
     * except for the early returns of the aspect-ratio and blackout keys.
     */
    @Override
    public int setPropertiesOnly(HASetParam key, Object value) {
        if (key == null) {
            ErrorTraceLog.logError(new StringBuilder("InstanceId:"), this.instanceID, "  setProperties() : key is null transform error ", TAG);
            return -1;
        }
        PlayerLog.i("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " setPropertiesOnly key:" + key + " value:" + value);
        this.playPara.setObjectProperties(key, value);
        switch (key) {
            default:
                return super.setProperties(key, value);
            // The time difference is narrowed to int; DASH sends it to the engine and other media
            // send it to the proxy.
            case TIME_DIFF_UTC:
                Long dv = (Long) value;
                if (mediaType == NetMedia.DASH) {
                    setUTCTime_Dash(dv.intValue());
                } else {
                    setUTCTime(dv.intValue());
                }
                break;
            case VIDEO_TYPE:
                this.mDtEitHandle.setVideoType((Integer) value);
                if (value instanceof Integer) {
                    Integer tmp = (Integer) value;
                    this.playerClient.pePlayer_SetParam(389592986, tmp);
                }
                break;
            // Sets both the history point used by prepare and the current play position.
            case HISTORY_PLAY_POINT:
                this.playPara.setHistoryPlayPoint((Integer) value);
                this.playPara.setPlayPosition((int) value);
                break;
            // Bitrate 0 sets the switch parameter to 0. Any other value sets it to 1, switches to
            // that bitrate, and clears the buffering-finished flag so progress is reported again.
            // Designated and smooth bitrate exclude each other: each one removes the other's
            // stored value.
            case DESIGNATED_BITRATE:
                DebugTraceLog.logDebug(new StringBuilder("InstanceId:"), this.instanceID, " #&#DESIGNATED_BITRATE", TAG);
                notifySQMInfo(1102, 0, null);
                if (value instanceof Integer) {
                    this.traceReporter.report(TraceEventType.TRACE_EVENT_SWITCH_BANDWIDTH, null);
                    int bitrateTmp = ((Integer) value).intValue();
                    if (bitrateTmp == 0) {
                        playerClient.pePlayer_SetParam(210073166, Integer.valueOf(0));
                        PlayerLog.d(TAG, "InstanceId:" + instanceID + " switch bitrate value is :" + value);
                    } else {
                        isReportUpdateFinish = false;
                        playerClient.pePlayer_SetParam(210073166, Integer.valueOf(1));
                        playerClient.pePlayer_Switch(204309409, value);
                        if ((this.playPara.getContentType() == 2)
                                && (playerClient.pePlayer_GetState() == 5)) {
                            DebugTraceLog.logDebug(new StringBuilder("InstanceId:"), this.instanceID,
                                    " switch bitrate  when pause tstv ,so do not send 0% !!!", TAG);
                        }
                    }
                    this.playPara.removeObjectProperties(HASetParam.SWITCH_BANDWIDTH_SMOOTH);
                }
                break;
            case SWITCH_BANDWIDTH_SMOOTH:
                if (value instanceof Integer) {
                    this.traceReporter.report(TraceEventType.TRACE_EVENT_SMOOTH_SWITCH_BANDWIDTH, new Object[]{value});
                    this.playerClient.pePlayer_Switch(210098066, (Integer) value);
                    playPara.removeObjectProperties(HASetParam.DESIGNATED_BITRATE);
                }
                break;
            case SWITCH_BANDWIDTH_MODE:
                int mode = ((Integer) value).intValue();
                if (mode == 0) {
                    this.traceReporter.report(TraceEventType.TRACE_EVENT_SMOOTH_SWITCH_BANDWIDTH, new Object[]{Integer.valueOf(0)});
                }
                this.playerClient.pePlayer_SetParam(key.getPeKey(), value);
                break;
            // A non-empty track is traced with the current audio, then switched; the flag clear
            // lets buffering progress be reported again.
            case SWITCH_AUDIO_TRACK:
                if (((String) value).length() > 0) {
                    this.traceReporter.report(TraceEventType.TRACE_EVENT_SWITCH_AUDIO,
                            new Object[]{getProperties(HAGetParam.PRESENT_AUDIO), value});
                    this.isReportUpdateFinish = false;

                    switchAudioTrack(value);
                }
                if ((this.playPara.getContentType() == 2)
                        && (playerClient.pePlayer_GetState() == 5)) {
                    DebugTraceLog.logDebug(new StringBuilder("InstanceId:"), this.instanceID,
                            " switch bitrate  when pause tstv ,so do not send 0% !!!", TAG);
                }
                break;
            case SWITCH_SUBTITLES_TRACK:
                this.traceReporter.report(TraceEventType.TRACE_EVENT_SWITCH_SBUTITLE,
                        new Object[]{getProperties(HAGetParam.PRESENT_SUBTITLE), value});
                setSubtitle((String) value);
                break;
            case SWITCH_SMPTE_SUBTITLE:
                break;
            // The trace sends -1 for the bound that is not being set.
            case MAX_BITRATE:
                this.playProxy.setMaxBitrate((Integer) value);
                this.traceReporter.report(TraceEventType.TRACE_EVENT_BITRATE_RANGE, new Object[]{value, Integer.valueOf(-1)});
                break;
            case MIN_BITRATE:
                this.playProxy.setMinBitrate((Integer) value);
                this.traceReporter.report(TraceEventType.TRACE_EVENT_BITRATE_RANGE, new Object[]{Integer.valueOf(-1), value});
                break;
            case TSTV_LENGTH:
                this.playPara.setMediaDuration((Integer) value);
                break;
            case DRM:
                this.mDRM = (DRMInfo) value;
                this.mDRM.setDRMInfo(this.playerClient);
                break;
            case SCALE_MODE:
                setVideoScalingMode((Integer) value);
                break;
            // These keys pass straight to the engine under their own engine key; the player
            // bitrate bounds are also traced.
            case PERFORMANCE_ADAPTIVE:
            case HTTP_MONITOR:
            case SEGMENT_MONITOR:
            case BWSWITCH_MONITOR:
            case NETWORK_SUSPEND:
            case SET_LOCALCACHE:
            case SET_LOCALCACHE_PARAM:
            case SET_LOCALCACHE_THREAD_NUM:
            case SET_AUDIO_FADE_OUT:
            case SET_LOG_OUTPUT_DIR:
            case SET_LOG_LEVEL:
            case SET_VOLUME:
            case SET_VIDEO_SCALING:
            case SET_DOLBY_DAA_END_POINT:
            case SET_DOLBY_DAA_DAP_ONOFF:
            case SET_DOLBY_DAA_DIALOG_ENHANCEMENT:
            case SET_BUFFERING_SIZE_LIMIT:
            case MAX_PLAYER_BITRATE:
            case MIN_PLAYER_BITRATE:
            case SET_QP_FOR_UVMOS_ENABLE:
            case DEFAULT_BITRATE:
                if (key == HASetParam.MAX_PLAYER_BITRATE)
                    this.traceReporter.report(TraceEventType.TRACE_EVENT_BITRATE_RANGE, new Object[]{value, Integer.valueOf(-1)});
                if (key == HASetParam.MIN_PLAYER_BITRATE)
                    this.traceReporter.report(TraceEventType.TRACE_EVENT_BITRATE_RANGE, new Object[]{Integer.valueOf(-1), value});
                this.playerClient.pePlayer_SetParam(key.getPeKey(), value);
                break;
            case PROXY_ON:
                setUseProxy(((Integer) value));
                break;
            // The float ratio is scaled by 100 and truncated; for example, 1.78 gives 178, sent
            // with 100 as the height ratio in mode 2.
            case ASPECT_RATIO_USER:
                float tmpValue = ((Float) value).floatValue();
                int curUserAspectTmp = (int) (tmpValue * 100);
                int result = this.setVideoAspectRatio(2, 100, curUserAspectTmp);
                return result;
            // A negative rate is sent with its absolute value through the second switch key; for
            // example, -2.0 sends 2.0 that way and 2.0 uses the first key.
            case PLAY_RATE:
                Double rate = (Double) value;
                Double playRate = Math.abs(rate);
                if (rate >= 0) {
                    this.playerClient.pePlayer_Switch(510751772, playRate);
                } else {
                    this.playerClient.pePlayer_Switch(510752545, playRate);
                }
                PlayerLog.i("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + "  setProperties() ->SWITCH_TRICK_MODE_REWIND:" + value);
                break;
            case AUDIO_PREFER_LANG:
                String audioTack = (String) value;
                if (audioTack.length() > 0) {
                    this.playerClient.pePlayer_SetParam(238880145, value);
                    this.playPara.setAudioTrackName(audioTack);
                }
                break;
            case TEXT_PREFER_LANG:
                String subTitle = (String) value;
                if (subTitle.length() > 0) {
                    this.playerClient.pePlayer_SetParam(238880606, value);
                    this.playPara.setCaptionTrackName(subTitle);
                }
                break;
            case SET_BLACK_SWITCH:
                return setBlackSwitch(((Integer) value));
            case SET_PLAY_SPEED:
                if (value instanceof Double) {
                    Double speed = (Double) value;
                    PlayerLog.d("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " PE_CONFIG_SET_PLAY_SPEED:" + speed);
                    this.playerClient.pePlayer_SetParam(188848606, speed);
                    this.traceReporter.report(TraceEventType.TRACE_EVENT_PLAY_SPEED, new Object[]{speed});
                }
                break;
            // Any value above 0 marks the content as low latency.
            case SET_LOW_LATENCY_CONTENT:
                if (value instanceof Integer) {
                    Integer lowLatencyValue = (Integer) value;
                    int llt = lowLatencyValue.intValue();
                    PlayerLog.d("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " PE_CONFIG_SET_LLT:" + llt);
                    this.playPara.setLowLatencyContent(llt <= 0 ? false : true);
                    this.playerClient.pePlayer_SetParam(374989645, lowLatencyValue);
                }
                break;
            // Sets the renderer to PEVISUAL, the same parameter the decoder-switch event sets to
            // OPENGLES, then passes the value.
            case SET_VISUALIZATION:
                this.playerClient.pePlayer_SetParam(540639959, "PEVISUAL");
                playerClient.pePlayer_SetParam(541972438, value);
                break;
            case SET_SIDXBOX_INIT_SEGEMENT_MERGE_DOWNLOAD:
                if (value instanceof Integer) {
                    Integer tmpValueInt = (Integer) value;
                    this.playerClient.pePlayer_SetParam(391713686, tmpValueInt);
                }
                break;
            case SET_AAC_MAX_OUT_CHANNEL:
                if (value instanceof Integer) {
                    Integer tmpValueInt = (Integer) value;
                    int aacOutChanel = tmpValueInt.intValue();
                    PlayerLog.d("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " PE_CONFIG_SET_AAC_MAX_OUT_CHANNEL:" + aacOutChanel);
                    this.playerClient.pePlayer_SetParam(190683021, tmpValueInt);
                }
                break;
            case SET_BUFFERING_TIME:
                this.playerClient.pePlayer_SetParam(490595102, value);
                break;
            // The proxy's live delay switch is turned off before the playlist size limit goes to
            // the engine.
            case HLS_LIVE_PLAYLIST_SIZE_LIMIT:
                this.playProxy.setLiveDelaySwitch(0);
                this.playerClient.pePlayer_SetParam(376006110, value);
                break;
            case SET_THREE_TCP_SLICE_SIZE:
                this.playProxy.setSegmentLength((Integer) value);
                break;
            case SET_THREE_TCP_THREADS:
                this.playProxy.setThreadNum((Integer) value);
                break;
            case SET_PLAY_BUFFER_PARA:
                String initBufferPlayTime = (String) value;
                if (initBufferPlayTime.length() > 0) {
                    this.setAlgPara(initBufferPlayTime);
                }
                break;
            case SUBTITLE_FONT_FILE_PATH:
                PEFontStyle fontStyle = this.playPara.getPEFontFromPath((String) value);
                if (fontStyle != null) {
                    this.playerClient.pePlayer_SetParam(490837534, fontStyle);
                }
                break;
            // Turning captions off with 0 also forgets the stored caption language.
            case SET_CC_ONOFF:
                int cc = (Integer) value;
                this.playerClient.pePlayer_SetParam(490595149, cc);
                PlayerLog.i("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " set CC ON:" + cc);
                if (cc == 0)
                    this.playPara.setMCC("");
                break;
            case SET_CC_SUBITITLE:
                setCCSubtitle((String) value);
                break;
            case SET_PE_SELECT:
                this.playerClient.pePlayer_Select((String) value);
                break;
            case SET_SMPTE_LANGUAGE:
            case SET_VR_ASPECT:
                break;
            case SET_HTTP_LONG_CONNECTION:
                this.playProxy.setLongConnetion((Integer) value);
                break;
            // Takes effect at the next resetPEWindow, which decides whether to wrap the surface
            // for VR.
            case USE_VR_SURFACE:
                this.playPara.setUseVRSurface((Integer) value);
                break;
            // A non-empty rotation matrix is used when present; otherwise the x and y increments
            // rotate the view.
            case SET_VR_ROTATE:
                VRPosition vRPosition = (VRPosition) value;
                float[] rotateVectors = vRPosition.getMatrixData();
                if ((rotateVectors != null) && (rotateVectors.length > 0)) {
                    MCRenderInterface.setRotateMatrix(rotateVectors);
                } else {
                    MCRenderInterface.setRotate(vRPosition.getxIncrease(), vRPosition.getyIncrease());
                }
                break;
            case SET_COOKIE:
                String cookie = (String) value;
                this.playProxy.setCookie(cookie);
                break;
            case SET_USER_AGENT:
                String useagent = (String) value;
                this.playProxy.setUserAgent(useagent);
                break;
            case SET_CLOSE_IPV6:
                this.playProxy.closeIPV6((Integer) value);
                break;
            case SET_X_ONLINE:
                String xonlineValue = (String) value;
                this.playProxy.setXOnlineHost(xonlineValue);
                break;
            // Replaces the stored URL and passes it to the engine.
            case NETWORK_RESUME:
                this.playPara.setPlayUrl((String) value);
                this.playerClient.pePlayer_SetParam(406710045, this.playPara.getPlayUrl());
                break;
            case SET_SUBSCRIBE_ID:
            case SET_CONTENT_CODE:
            case SET_CONTENT_NAME:
            case SET_PHYSICAL_DEVICE_ID:
                break;
            case SET_CDN_DISASTER_RECOVERY:
                this.playProxy.setCDNrecovery((Integer) value);
                break;
            case SET_NO_CACHE:
                this.playProxy.setNoCache((Integer) value);
                break;
            case SET_SURFACE_SIZE:
                this.redrawSurface((Rect) value);
                break;
            // Value 1 stops the proxy download, 0 resumes it, and other values do nothing.
            case STOP_REQUEST_STREAM:
                int lastState = (int) value;
                if (lastState == 1) {
                    this.playProxy.stopDownload();
                } else {
                    if (lastState == 0) {
                        this.playProxy.resumeDownload();
                    }
                }
        }
        PlayerLog.d("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " setPropertiesOnly end key:" + key + " value:" + value);
        return 0;
    }

    /**
     * Stores the surface and rectangle, then sends them to the engine through resetPEWindow.
     */
    @Override
    public void setSurfaceSize(Surface surface, Rect rect) {
        ErrorTraceLog.logError(new StringBuilder("InstanceId:"), this.instanceID, " setSurfaceSize()", "HAPlayer_PowerPlayer");
        setSurface(surface);
        this.surfaceRectangel = rect;
        resetPEWindow();
    }

    /**
     * Only logs an error; no texture view is used.
     */
    @Override
    @SuppressLint("NewApi")
    public void setTextureView(TextureView textureView, Surface surface) {
        ErrorTraceLog.logError(new StringBuilder("InstanceId:"), this.instanceID, " setTextureView ,should not be invoke", TAG);
    }

    /**
     * Time zone offset for non-DASH media, handled by the proxy.
     */
    public void setUTCTime(int time) {
        this.playProxy.proxySetTimeZone(time);
    }

    /**
     * Time zone offset for DASH, handled by the engine.
     */
    public void setUTCTime_Dash(int time) {
        PlayerLog.i("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " setPe PE_CONFIG_SET_TIME_ZONE_SECOND:" + time);
        this.playerClient.pePlayer_SetParam(512873421, Integer.valueOf(time));
    }

    /**
     * Posts message -101 and traces play; it does not start the engine here.
     */
    @Override
    public void start() {
        InfoTraceLog.logInfo(new StringBuilder("InstanceId:"), this.instanceID, " start", "HAPlayer_PowerPlayer");
        this.handleSendMessage(-101, 0, 0, null);
        this.traceReporter.report(TraceEventType.TRACE_EVENT_PLAY, null);
    }

    /**
     * Picks the start routine for the media type; HLS and any other type use start_HLS.
     */
    @Override
    public void startOnly() {
        switch (mediaType) {
            case DASH:
                startOnly_Dash();
                break;
            case HSS:
                startOnly_HSS();
                break;
            default:
                start_HLS();
        }
    }

    /**
     * Marks the user as wanting playback. It returns while the engine is in state 4, or while
     * buffering is below 100 percent and not finished; onPeBufferUpdate then starts playback when
     * buffering completes.
     */
    public void startOnly_Dash() {
        PlayerLog.d("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + "  start()");
        if (!hasPlayer(TAG, "InstanceId:" + this.instanceID + " start()"))
            return;
        if (this.playerClient == null) {
            ErrorTraceLog.logError(new StringBuilder("InstanceId:"), this.instanceID, "  start() :failed, pePlayer is null", "HAPlayer_PowerPlayer");
            return;
        }
        this.playPara.setInPlayState(true);
        setHasStarted(true);
        int playerState = this.playerClient.pePlayer_GetState();
        PlayerLog.i("HAPlayer_PowerPlayer", "Startup_KPI start():playerState = " + playerState + " percentage:" + this.percentager + " bufferFinish:" + this.isReportUpdateFinish);
        if ((playerState == 4) || ((this.percentager < 100) && (!this.isReportUpdateFinish)))
            return;
        // In states 3 and 2 a buffering update is run at once, and it starts playback if buffering
        // is complete.
        if ((playerState == 3) || (playerState == 2)) {
            PlayerLog.i("HAPlayer_PowerPlayer", "onPeBufferUpdate in start  ");
            onPeBufferUpdate();
            return;
        }

        playerState = this.playerClient.pePlayer_GetState();
        PlayerLog.i("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " Startup_KPI start():playerState = " + playerState);
        switch (this.playPara.getContentType()) {
            default:
                return;
            case 0:
            case 3:
                DebugTraceLog.logDebug(new StringBuilder("InstanceId:"), this.instanceID, "  start():playerstate is PEState.PE_STATE_PAUSE,call -> startPEPlayer;", TAG);
                startPEPlayer();
                return;
            case 1:
                startPEPlayer();
                return;
            // Time-shift keeps the timer inside the window: a negative distance seeks to 0, and a
            // distance beyond the duration is set to the duration and the engine seeks to duration
            // minus 1. For example, with a duration of 3600000 and a distance of 4000000, the
            // engine seeks to 3599999.
            case 2:
                if (this.playPara.isInPlayState())
                    this.timer.go(this.mediaType);
                if (timer.getTsRelativeTimeFromNow() < 0)
                    playerClient.pePlayer_SeekTo(0);
                else if (timer.getTsRelativeTimeFromNow() > playPara.getMediaDuration()) {
                    this.timer.setTsRelativeTimeFromNow(this.playPara.getMediaDuration());
                    this.playerClient.pePlayer_SeekTo(playPara.getMediaDuration() - 1);
                }

                startPEPlayer();
        }

    }

    /**
     * Same start gate as the DASH path; then types 0, 2 and 3 play, and TV does not.
     */
    public void startOnly_HSS() {
        PlayerLog.d("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + "  start()");
        if (!hasPlayer(TAG, "InstanceId:" + this.instanceID + " start()"))
            return;
        if (this.playerClient == null) {
            ErrorTraceLog.logError(new StringBuilder("InstanceId:"), this.instanceID, "  start() :failed, pePlayer is null", "HAPlayer_PowerPlayer");
            return;
        }
        this.playPara.setInPlayState(true);
        setHasStarted(true);
        int playerState = this.playerClient.pePlayer_GetState();
        PlayerLog.i("HAPlayer_PowerPlayer", "Startup_KPI start():playerState = " + playerState + " percentage:" + this.percentager + " bufferFinish:" + this.isReportUpdateFinish);
        if ((playerState == 4) || ((this.percentager < 100) && (!this.isReportUpdateFinish)))
            return;
        if ((playerState == 3) || (playerState == 2)) {
            PlayerLog.i("HAPlayer_PowerPlayer", "onPeBufferUpdate in start  ");
            onPeBufferUpdate();
            return;
        }

        switch (this.playPara.getContentType()) {
            default:
                return;
            case 0:
            case 2:
            case 3:
                startPEPlayer();
        }

    }

    /**
     * Resets the last reported percentage so the next buffering update is sent. It then plays,
     * runs the timer if present, and sends message 15.
     */
    public void startPEPlayer() {
        PlayerLog.d("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " startPEPlayer pePlayer_Play kpi_sdk_play,upTime=" + DmpBase.getUpTime());
        this.last_notify_player_buffer_pct = -1;
        this.playerClient.pePlayer_Play();
        if (this.timer != null) {
            this.timer.go(this.mediaType);
        }

        handleSendMessage(15, 0, 0, null);
    }

    /**
     * HLS start with the same buffering gate as the DASH path; it needs a player but does not
     * check playerClient separately.
     */
    public void start_HLS() {
        if (!hasPlayer(TAG, "InstanceId:" + this.instanceID + " start()"))
            return;
        this.playPara.setInPlayState(true);
        setHasStarted(true);
        int playerState = this.playerClient.pePlayer_GetState();
        PlayerLog.i("HAPlayer_PowerPlayer", "Startup_KPI start():playerState = " + playerState + " percentage:" + this.percentager + " bufferFinish:" + this.isReportUpdateFinish);

        if ((playerState == 4) || ((this.percentager < 100) && (!this.isReportUpdateFinish)))
            return;
        if ((playerState == 3) || (playerState == 2)) {
            PlayerLog.i("HAPlayer_PowerPlayer", "onPeBufferUpdate in start  ");
            onPeBufferUpdate();
            return;
        }

        playerState = this.playerClient.pePlayer_GetState();
        PlayerLog.i("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " Startup_KPI start():playerState = " + playerState);
        switch (this.playPara.getContentType()) {
            default:
                return;
            case 0:
            case 3:
                DebugTraceLog.logDebug(new StringBuilder("InstanceId:"), this.instanceID, "  start():playerstate is PEState.PE_STATE_PAUSE,call ->startPEPlayer;", TAG);
                startPEPlayer();
                return;
            case 1:
                DebugTraceLog.logDebug(new StringBuilder("InstanceId:"), this.instanceID, "  start():1", TAG);
                startPEPlayer();
                return;
            case 2:
                if (this.playPara.isInPlayState())
                    this.timer.go(this.mediaType);
                // For time-shift, only HLS continues. A timer distance beyond the duration seeks
                // to 0, the oldest point of the window, and plays; otherwise the proxy resumes
                // before the engine plays.
                if (this.mediaType != NetMedia.HLS)
                    return;
                if (timer.getTsRelativeTimeFromNow() > playPara.getMediaDuration()) {
                    this.seekTo(0, 1);
                    return;
                }
                this.playProxy.resume();
                startPEPlayer();
        }

    }

    /**
     * Clears the prepared flag so prepare can run again, stops the logic and the engine, then
     * resets all session state.
     */
    @Override
    public void stop() {
        if (!hasPlayer(TAG, "InstanceId:" + this.instanceID + " stop()"))
            return;
        synchronized (this) {
            this.hasPrepared = false;
        }

        super.logicStop();
        this.stopPEPlayer();
        this.freeData();
    }

    /**
     * Resets the reported percentage and destroys any VR renderer before stopping the engine. It
     * holds the timer and cancels a pending seek.
     */
    @Override
    public void stopPEPlayer() {
        this.percentager = 0;
        this.last_notify_player_buffer_pct = -1;
        if ((this.surfaceForVR != null) && (this.playPara.getUseVRSurface() > -1)) {
            PlayerLog.d("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " MCRenderInterface.destroy");
            MCRenderInterface.destroy();
            this.surfaceForVR = null;
        }
        DebugTraceLog.logDebug(new StringBuilder("InstanceId:"), this.instanceID, " before pePlayer_Stop", "HAPlayer_PowerPlayer");
        this.playerClient.pePlayer_Stop();
        DebugTraceLog.logDebug(new StringBuilder("InstanceId:"), this.instanceID, " end pePlayer_Stop", TAG);
        if (this.timer != null) {
            this.timer.hold();
        }
        this.isSeeking = false;
    }

    /**
     * Sets suspend and, in state 6, resets the stored position to 0.
     */
    @Override
    public void suspend() {
        if (!hasPlayer(TAG, "InstanceId:" + this.instanceID + " suspend()"))
            return;
        this.playPara.setSuspend(true);
        super.logicSuspend();
        this.traceReporter.report(TraceEventType.TRACE_EVENT_SUSPEND, null);
        if (6 == this.playerClient.pePlayer_GetState()) {
            this.playPara.setPlayPosition(0);
        }
        // Decode types 1 and 2 stop the engine completely, which is why resumeOnly restarts for
        // them. Time-shift in play first pins and holds the timer.
        if ((1 == this.playPara.getDecodeType()) || (2 == this.playPara.getDecodeType())) {
            if (this.playPara.getContentType() == 2) {
                if (this.playPara.isInPlayState()) {
                    Object pdtObj = this.playerClient.pePlayer_GetInfo(442119822);
                    Long pdt;
                    if (pdtObj != null)
                        pdt = (Long) pdtObj;
                    else
                        pdt = (long) 0;
                    if ((pdt != null) && (pdt > 0)) {
                        this.timer.setTsAbsoluteTime(pdt);
                    }
                    this.timer.hold();
                    DebugTraceLog.logDebug(new StringBuilder("InstanceId:"), this.instanceID, " suspend():tstv in user play", TAG);
                } else {
                    DebugTraceLog.logDebug(new StringBuilder("InstanceId:"), this.instanceID, " suspend(): do nothing when no in playing of TSTV", TAG);
                }
            }
            this.notifySQMInfo(1102, 0, null);
            this.stopPEPlayer();
            return;
        }

        // Software decode: VOD in play pauses only from state 4, and TV stops. Time-shift falls
        // through to the steps below.
        switch (this.playPara.getContentType()) {
            default:
                return;
            case 0:
            case 3:
                if (this.playPara.isInPlayState()) {
                    if (this.playerClient.pePlayer_GetState() == 4) {
                        DebugTraceLog.logDebug(new StringBuilder("InstanceId:"), this.instanceID, " suspend():PEPlayer_Pause() in VOD/AD", TAG);
                        this.playerClient.pePlayer_Pause();
                    } else {
                        PlayerLog.d("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceID + " suspend():do nothing :" + this.playerClient.pePlayer_GetState());
                    }

                } else {
                    DebugTraceLog.logDebug(new StringBuilder("InstanceId:"), this.instanceID, " suspend():do nothing when no in playing of VOD/AD", TAG);
                }
                return;
            case 1:
                this.stopPEPlayer();
                return;
            case 2:
        }
        // Time-shift in play pins the timer to the program time and holds it, pauses the proxy
        // except for DASH, and pauses the engine from state 4.
        if (this.playPara.isInPlayState()) {
            Object pdtObj = this.playerClient.pePlayer_GetInfo(442119822);
            Long pdt;
            if (pdtObj != null)
                pdt = (Long) pdtObj;
            else
                pdt = (long) 0;
            if ((pdt != null) && (pdt > 0)) {
                this.timer.setTsAbsoluteTime(pdt);
            }
            this.timer.hold();
            if (this.mediaType != NetMedia.DASH) {
                this.playProxy.pause();
            }
            if (this.playerClient.pePlayer_GetState() == 4) {
                DebugTraceLog.logDebug(new StringBuilder("InstanceId:"), this.instanceID, " suspend():PEPlayer_Pause() in TSTV", TAG);
                this.playerClient.pePlayer_Pause();
            }
            DebugTraceLog.logDebug(new StringBuilder("InstanceId:"), this.instanceID, " suspend():tstv in user play", TAG);
        } else {
            DebugTraceLog.logDebug(new StringBuilder("InstanceId:"), this.instanceID, " suspend(): do nothing when no in playing of TSTV", TAG);
        }

    }

    /**
     * Switches audio and stores the name; resetPlayerPara_Before later sends the stored name again
     * after a restart.
     */
    public void switchAudioTrack(Object tmp) {
        playerClient.pePlayer_Switch(192735132, tmp);
        playPara.setAudioTrackName((String) tmp);

    }

    /**
     * Feeds the proxy's EIT text into the handle and acts on it at once. It does nothing when the
     * proxy is gone.
     */
    @Override
    public void updateBlackOutCode() {
        if (this.playProxy != null) {
            String info = this.playProxy.getEitInfo();
            this.mDtEitHandle.addEitInfo(info);
            this.processEitEvent();
        }
    }

    /**
     * Refreshes the duration on every 11th call: the counter runs 0 to 9 over ten calls, the
     * eleventh sees 10, refreshes and resets to 0.
     */
    @Override
    public void updateDuration() {
        if (updateLoop++ >= 10) {
            updateLoop = 0;
            refreshDuration();
        }
    }

    /**
     * Converts one pixel as r = y + 1.772v, g = y - (0.714u + 0.344v) and b = y + 1.402u, each
     * truncated and clamped to 0..255. For y 128 with u and v at 0 the result is 0xFF808080.
     */
    private static int convertYUVtoARGB(int y, int u, int v) {
        float vf = v;
        int r = (int) (1.772F * vf) + y;
        float uf = u;
        int g = y - (int) (0.714F * uf + vf * 0.344F);
        int b = y + (int) (uf * 1.402F);
        if (r > 255) {
            r = 255;
        } else if (r < 0) {
            r = 0;
        }
        if (g > 255) {
            g = 255;
        } else if (g < 0) {
            g = 0;
        }
        if (b > 255) {
            b = 255;
        } else if (b < 0) {
            b = 0;
        }
        // The pixel is packed with opaque alpha in the top byte, then red, green and blue.
        return b | (r << 16 | 0xff000000 | g << 8);
    }

}

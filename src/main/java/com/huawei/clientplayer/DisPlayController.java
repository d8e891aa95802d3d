/*
 * Drives the fingerprint overlay and the subtitle window for a DmpClient player, and reports
 * playback statistics to SQMManager. A single background scheduler ticks every 100 ms from
 * construction, but it acts only once createWindow sets needLoop. Each tick may feed SQM counters
 * and post MSG_LOOP to a main-looper Handler, which refreshes the fingerprint and subtitle views
 * on the UI thread. The flags needShowSubtitle, needUpdateFingerPrint, needLoop and inBlackout are
 * shared by public callers, the timer thread and that handler. Fingerprint settings live in
 * fingerPrintPara and style, so a popup created later starts with them; release stops the timer
 * and both windows.
 */
package com.huawei.clientplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.huawei.PEPlayerInterface.PESubtitle;
import com.huawei.dmpbase.DmpLog;
import com.huawei.dmpbase.PlayerLog;
import com.huawei.playerinterface.DmpFactory;
import com.huawei.playerinterface.PlayerLogic;
import com.huawei.playerinterface.fingerprint.FingerPrintPara;
import com.huawei.playerinterface.fingerprint.HAFingerPrint;
import com.huawei.playerinterface.parameter.HAGetParam;
import com.huawei.playerinterface.parameter.HASetParam;
import com.huawei.playerinterface.popupwindow.HAMessageStyle;
import com.huawei.playerinterface.popupwindow.SubtitleTextview;
import com.huawei.sqm.SQMManager;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DisPlayController {
    private static final String TAG = "DisPlayController";

    /**
     * Threshold mTimerTime must reach before updateSQMPara reports to SQMManager and resets both
     * counters.
     */
    private static final int mSQMParaCycle = 1000;

    private DmpClient client = null;

    private HAFingerPrint fingerPrint = null;

    private SubtitleTextview subtitleWindow;

    /**
     * Read by the timer thread and the handler: when true, each tick refreshes the fingerprint
     * popup.
     */
    private boolean needUpdateFingerPrint = false;

    /**
     * When true, ticks refresh subtitles and subtitle callbacks are accepted; colseSubtile and
     * showSubtile toggle it.
     */
    private boolean needShowSubtitle = false;

    /**
     * While true, the handler hides subtitles instead of updating them.
     */
    private boolean inBlackout = false;

    /**
     * Gate for all timer work: set by createWindow, cleared by release.
     */
    private boolean needLoop = false;

    /**
     * Remembers the subtitle setting across a colseSubtile/showSubtile round trip.
     */
    private boolean lastneedShowSubtitle = false;

    /**
     * Sum of ticks since the last SQM report.
     */
    private int mTimerTime = 0;

    /**
     * Sum of ticks spent in state 3 while playing, since the last SQM report.
     */
    private int mBufferingTime = 0;

    private static final int MSG_LOOP = 4587001;

    private ScheduledExecutorService mExecutorService = null;

    private static final int DISPLAY_INTERVAL = 100;

    private static String DEBUG_VERSION_FINGER_PRINT_CONTENT = "This version is only for debugging!";

    private static int FINGER_PRINT_ENABLE_IN_DEBUG_VERSION = 1;

    private static int FINGER_PRINT_INTERVAL_IN_DEBUG_VERSION = 0;

    private static int FINGER_PRINT_DURATION_IN_DEBUG_VERSION = 5;

    private FingerPrintPara fingerPrintPara;

    private HAMessageStyle style;

    /**
     * Debug or prerelease builds push fingerprint defaults through the client before the timer
     * starts. fingerPrintPara and style are built only if those calls left them null.
     */
    public DisPlayController(DmpClient c) {
        client = c;
        showFingerPrintForDebugVersion();
        startTimer();

        if (fingerPrintPara == null) {
            fingerPrintPara = new FingerPrintPara();
        }

        if (style == null) {
            style = new HAMessageStyle(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * True when the player version string contains "debug" or "prerelease".
     */
    private boolean isTempVersion() {
        String version = DmpFactory.getHAPlayerVersion();

        return (version.contains("debug") || version.contains("prerelease"));
    }

    /**
     * Rejects null and any value whose class is not exactly the type's required class, so
     * subclasses fail too. For example, if the required class is Integer, a Long is logged and
     * dropped. Accepted values update the shared fingerPrintPara or style.
     */
    private void saveFingerPrintsetProperties(HASetParam type, Object value) {
        Class<?> requredClassType = type.getValueType();
        if (value == null
                || !value.getClass().equals(requredClassType)) {
            PlayerLog.e(TAG, " setFingerPrintsetProperties() ->type:" + type
                    + "  value is not " + requredClassType.getName());
            return;
        }

        switch (type) {
        case FINGER_PRINT:
            fingerPrintPara.setFingerPrintEnable((Integer) value);
            break;
        case FINGER_PRINT_CONTENT:
            fingerPrintPara.setFingerPrintUserID((String) value);
            break;
        case FINGER_PRINT_FONTCOLOR:
            style.setSTYLE_FONTCOLOR((String) value);
            break;
        case FINGER_PRINT_BKCOLOR:
            style.setSTYLE_BKCOLOR((String) value);
            break;
        case FINGER_PRINT_FONTSIZE:
            style.setSTYLE_FONTSIZE((Integer) value);
            break;
        case FINGER_PRINT_OPACITY:
            style.setSTYLE_OPACITY((Integer) value);
            break;
        case FINGER_PRINT_DURATION:
            // Duration goes through its string form, so an Integer 5 becomes 5.0f; text that is
            // not a number throws NumberFormatException.
            float duration = Float.valueOf(value.toString()).floatValue();
            fingerPrintPara.setFingerPrintDuration(duration);
            break;
        case FINGER_PRINT_INTERVAL:
            fingerPrintPara.setFingerPrintInterval((Integer) value);
            break;
        default:
            break;

        }
    }

    /**
     * Applies fixed defaults: enable 1, duration 5, interval 0, plus a fixed message.
     * needUpdateFingerPrint is set so the handler refreshes the popup.
     */
    private void showFingerPrintForDebugVersion() {
        if (isTempVersion()) {
            needUpdateFingerPrint = true;

            client.setProperties(HASetParam.FINGER_PRINT,
                    FINGER_PRINT_ENABLE_IN_DEBUG_VERSION);
            client.setProperties(HASetParam.FINGER_PRINT_DURATION,
                    FINGER_PRINT_DURATION_IN_DEBUG_VERSION);
            client.setProperties(HASetParam.FINGER_PRINT_INTERVAL,
                    FINGER_PRINT_INTERVAL_IN_DEBUG_VERSION);
            client.setProperties(HASetParam.FINGER_PRINT_CONTENT,
                    DEBUG_VERSION_FINGER_PRINT_CONTENT);
        }
    }

    /**
     * The null guard keeps a second scheduler from starting. Work runs on the executor thread, so
     * view updates go through the handler instead of being done here.
     */
    private void startTimer() {
        if (mExecutorService == null) {
            DmpLog.iLogcat(TAG, "startTimer ");
            mExecutorService = Executors.newSingleThreadScheduledExecutor();
            mExecutorService.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    if (needLoop) {
                        if (SQMManager.isSQMInitedOK()) {
                            updateSQMPara();
                        }

                        if (needShowSubtitle || needUpdateFingerPrint) {
                            handler.sendEmptyMessage(MSG_LOOP);
                        }

                    }
                }
            }, DISPLAY_INTERVAL, DISPLAY_INTERVAL, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Nulling the field lets startTimer create a fresh scheduler later.
     */
    private void stopTimer() {
        if (mExecutorService != null) {
            DmpLog.i(TAG, "stop displayController time tick");
            mExecutorService.shutdown();
            mExecutorService = null;
        }
    }

    /**
     * Stores the current flag before clearing it, so showSubtile can restore it; does nothing
     * without a window.
     */
    public void colseSubtile() {
        if (subtitleWindow != null) {
            lastneedShowSubtitle = needShowSubtitle;
            needShowSubtitle = false;
            DmpLog.i(TAG, "colseSubtile needShowSubtitle: "
                    + needShowSubtitle + ",lastneedShowSubtitle:"
                    + lastneedShowSubtitle);
            subtitleWindow.closeSubtitleWnd();
        }
    }

    /**
     * Stops and replaces any existing popup. The new one shares the style and fingerPrintPara
     * objects that later setters change.
     */
    public void createFingerPrintPopupWindow(View parent) {
        if (fingerPrint != null) {
            fingerPrint.stop();
            fingerPrint = null;
        }

        fingerPrint = new HAFingerPrint(parent.getContext(), parent, style,
                fingerPrintPara);

        fingerPrint.refreashParam();
    }

    /**
     * start() starts the fingerprint popup too, not only this window.
     */
    public void createSubtitleWindow(View parent) {
        if (subtitleWindow != null) {
            subtitleWindow.stop();
            subtitleWindow = null;
        }
        subtitleWindow = new SubtitleTextview(parent.getContext(), parent);
        start();
    }

    /**
     * Font size follows orientation: a 720x1280 parent gives 9, while landscape or square gives
     * 15. needLoop is set before the windows exist. A subtitle window is created only if subtitles
     * are enabled.
     */
    public void createWindow(View parent) {
        if (parent == null) {
            DmpLog.e(TAG, "createWindow failed .because view is null");
            return;
        }
        int width = parent.getWidth();
        int height = parent.getHeight();
        if (width < height) {
            style.setSTYLE_FONTSIZE(9);
        } else {
            style.setSTYLE_FONTSIZE(15);
        }
        DmpLog.i(TAG, "createWindow" + "width:" + width + "height" + height);

        needLoop = true;
        createFingerPrintPopupWindow(parent);
        if (needShowSubtitle) {
            createSubtitleWindow(parent);
        }

    }

    /**
     * SUBTITLE sets both flags, so a later colseSubtile/showSubtile round trip returns to this
     * value.
     */
    public void enable(WindowType window, boolean enable) {
        switch (window) {
        case FINGER_PRINT:
            needUpdateFingerPrint = enable;
            break;

        case SUBTITLE:
            needShowSubtitle = enable;
            lastneedShowSubtitle = enable;
            break;

        default:
            break;
        }
    }

    /**
     * Hides the subtitle window through its hideFingerPrint call; the client check only blocks the
     * call when client is null.
     */
    public void hideSubtitle() {
        DmpLog.d(TAG, "hideSubtitle!");
        if (subtitleWindow != null && client != null) {
            subtitleWindow.hideFingerPrint();
        }
    }

    public void onParentViewChange() {
        if (fingerPrint != null && needUpdateFingerPrint) {
            fingerPrint.onParentViewChange();
        }

        if (subtitleWindow != null && needShowSubtitle) {
            subtitleWindow.onParentViewChange();
        }
    }

    /**
     * Only the first element is checked for a start flag. For example, [start, a, b] clears the
     * window and adds [a, b], while [a, b] adds both. Each element must be a PESubtitle or the
     * cast throws.
     */
    public void onSubtitleChange(Parcelable[] subtitles) {
        if ((subtitleWindow != null) && (needShowSubtitle)) {
            ArrayList<PESubtitle> subtitlelists = new ArrayList<PESubtitle>();
            for (int i = 0; i < subtitles.length; i++) {
                PESubtitle subInfo = (PESubtitle) subtitles[i];
                if (i == 0) {
                    if (subInfo.getStartFlag() > 0) {
                        // A start marker clears the window and is not itself shown.
                        subtitleWindow.clearAllSubtitleInfo();
                        continue;
                    } else {
                        DmpLog.i(TAG, "onPEPlayerSubtitle: " + i + " ");
                    }
                }

                subtitlelists.add(subInfo);
            }

            // Called even when the list ends up empty.
            subtitleWindow.addSubtitleInfos(subtitlelists);
        } else {
            DmpLog.i(TAG, "onPEPlayerSubtitle: subtitlewindow is null ");
        }
    }

    public void pause() {
        if (subtitleWindow != null) {
            subtitleWindow.pause();
        }
    }

    /**
     * Clearing needLoop first stops ticks still running from posting. removeMessages drops any
     * MSG_LOOP already queued. The window fields are not nulled.
     */
    public void release() {
        DmpLog.i(TAG, "release");
        needLoop = false;
        stopTimer();
        handler.removeMessages(MSG_LOOP);

        if (subtitleWindow != null) {
            subtitleWindow.stop();
        }

        if (fingerPrint != null) {
            fingerPrint.stop();
        }
    }

    public void seek(int isJump) {
        if (subtitleWindow != null) {
            subtitleWindow.seek(isJump);
        }
    }

    public void setBlackOut(boolean value) {
        inBlackout = value;
    }

    /**
     * Forwards to a live popup if there is one, and saves the value so a popup created later gets
     * it.
     */
    public void setFingerPrintsetProperties(HASetParam type, Object value) {
        if (fingerPrint != null) {
            fingerPrint.setFingerPrintsetProperties(type, value);
        }

        saveFingerPrintsetProperties(type, value);
    }

    /**
     * Restores the remembered flag, but only when a subtitle window exists.
     */
    public void showSubtile() {
        if (subtitleWindow != null) {
            needShowSubtitle = lastneedShowSubtitle;
            DmpLog.i(TAG, "showSubtile needShowSubtitle: " + needShowSubtitle
                    + ",lastneedShowSubtitle:" + lastneedShowSubtitle);
        }
    }

    public void showSubtitleAfterParentViewChange() {
        if (subtitleWindow != null && needShowSubtitle) {
            subtitleWindow.showSubtitleAfterParentViewChange();
            updateSubtitle();
        }
    }

    public void start() {
        if (fingerPrint != null) {
            fingerPrint.start();
        }
        if (subtitleWindow != null) {
            subtitleWindow.start();
        }
    }

    /**
     * Each call adds a player tick to mTimerTime, and to mBufferingTime when the state is 3 and
     * the client is playing. Once mTimerTime reaches 1000, it reports and resets both. If each
     * tick were 100, a report would follow every tenth call.
     */
    public void updateSQMPara() {
        DmpLog.dLogcat(TAG, "updateSQMPara ");
        mTimerTime += PlayerLogic.getPlayerSysTick();
        // Get playing state.
        Integer state = (Integer) client
                .getProperties(HAGetParam.PRESENT_STATE);
        if (state == null) {
            return;
        }
        // State 3: buffering
        if (3 == state && client.isInPlaying()) {
            mBufferingTime += PlayerLogic.getPlayerSysTick();
        }
        if (mTimerTime >= mSQMParaCycle) {
            // Get the bitrate by index.
            Integer bitrate = (Integer) client
                    .getProperties(HAGetParam.PLAY_BITRATE);
            DmpLog.dLogcat(TAG, "use index bitrate:" + bitrate);

            // Falls back to the real-time bitrate when the index bitrate is missing or 0.
            if (bitrate == null || bitrate == 0) {
                // Get the bitrate by realtime.
                bitrate = (Integer) client
                        .getProperties(HAGetParam.REAL_TIME_BITRATE);
                DmpLog.dLogcat(TAG, "use real time bitrate:" + bitrate);
            }

            // State 4 is reported as 1 for the IsVideo slot; any other state is reported as 0.
            if (bitrate != null && bitrate > 0) {
                // save SQM bitrate and IsVideo and sumBufferingTime
                SQMManager.notifyPlayStatus(bitrate,
                        ((4 == state) ? 1 : 0), mBufferingTime);
            }

            // Counters reset even when no bitrate was sent, so that period's buffering time is
            // dropped.
            mTimerTime = 0;
            mBufferingTime = 0;
        }
    }

    /**
     * Needs a non-null PLAY_TYPE even though its value is not used after the check. The play point
     * stays 0 when the playing time is missing.
     */
    public void updateSubtitle() {
        if (subtitleWindow == null || client == null) {
            return;
        }

        // get the current play point
        Long playPoint = 0L;
        Integer playType = (Integer) client
                .getProperties(HAGetParam.PLAY_TYPE);
        if (playType == null) {
            DmpLog.e(TAG, "get PLAY_TYPE failed ,got param object is null");
            return;
        }

        Integer value = (Integer) client
                .getProperties(HAGetParam.GET_PLAYING_TIME);
        if (value != null) {
            playPoint = Long.valueOf(value.longValue());
        }

        subtitleWindow.updateFingerPrint(playPoint);
    }

    /**
     * Bound to the main looper, so the view calls made from ticks run on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
            case MSG_LOOP: {
                if (needUpdateFingerPrint && fingerPrint != null) {
                    fingerPrint.updateFingerPrint();
                }

                if (needShowSubtitle) {
                    if (inBlackout) {
                        hideSubtitle();
                    } else {
                        updateSubtitle();
                    }
                }
            }
                break;

            default:
                // Unknown messages return here and skip the log below.
                return;
            }
            DmpLog.iLogcat(TAG, "Loop " + 1);

        }
    };
}

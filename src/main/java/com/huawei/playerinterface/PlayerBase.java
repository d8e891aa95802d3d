/*
 * Abstract base for players that gives each instance a sequential id, keeps a process-wide count
 * of live players, and holds the event listeners. Subclasses report events through the notify
 * methods. Each notify method forwards to its listener only when one is registered, so events
 * raised before registration are silently ignored. The constructor raises the shared count and
 * release lowers it, so each player should be released once for the logged count to match the
 * players still in use. The bandwidth-switch, HTTP-download and segment-download reports all go to
 * the single info listener.
 */
package com.huawei.playerinterface;

import com.huawei.PEPlayerInterface.PEBWSwitchInfo;
import com.huawei.PEPlayerInterface.PEHttpDownInfo;
import com.huawei.PEPlayerInterface.PESegDownInfo;
import com.huawei.dmpbase.PlayerLog;
import com.huawei.playerinterface.parameter.HAGetParam;

public abstract class PlayerBase implements DmpPlayer {
    private static final String TAG = "HAPlayer_PlayerBase";

    /**
     * Next instance id, shared by all players; the first player gets 1000, the second 1001, and so
     * on.
     */
    private static long globalInstance = 1000;

    /**
     * Number of constructed players minus release calls; the shown code only writes it to the log.
     */
    private static int playerRef = 0;

    private OnSeekListener mOnSeekListener;

    private OnInfoListener mOnInfoListener;

    private OnErrorListener mOnErrorListener;

    private OnBufferingUpdateListener mOnBufferingUpdateListener;

    private OnVideoSizeChangedListener mOnVideoSizeChangedListener;

    protected OnPreparedListener mOnPreparedListener;

    protected onPreparingListener preparingListener;

    protected OnCompletionListener mOnCompletionListener;

    protected long instanceID = 0;

    /**
     * Holds the what code of the latest notifyError call, or 0 until one happens.
     */
    protected int lastError = 0;

    public int getLastRecordError() {
        return lastError;
    }

    public static void decreaseRef() {
        playerRef--;
    }

    private static long getInstanceId() {
        // Post-increment returns the current value and then advances it, so ids are never reused
        // within a process.
        return globalInstance++;
    }

    public static void increaseRef() {
        playerRef++;
    }

    public PlayerBase() {
        // The id is assigned before the log line so that every message from this player carries
        // it.
        instanceID = getInstanceId();
        increaseRef();
        PlayerLog.i(TAG, "InstanceId:" + instanceID + " PlayerBase create playerRef:" + playerRef);
    }

    public void notifyBWSwitchMonitor(DmpPlayer player, int what, int errCode, PEBWSwitchInfo bwSwitchInfo) {
        if (mOnInfoListener != null) {
            this.mOnInfoListener.onInfo(player, what, errCode, bwSwitchInfo);
        }
    }

    public void notifyBufferingUpdate(DmpPlayer player, int percent) {
        if (mOnBufferingUpdateListener != null) {
            this.mOnBufferingUpdateListener.onBufferingUpdate(player, percent);
        }
    }

    public void notifyCompletion(DmpPlayer player) {
        if (mOnCompletionListener != null) {
            this.mOnCompletionListener.onCompletion(player);
        }
    }

    public boolean notifyError(DmpPlayer player, int what, int extra, Object obj) {
        // Recorded before the listener check, so getLastRecordError reports the error even when no
        // error listener is set.
        lastError = what;
        if (mOnErrorListener != null) {
            // The listener's return value is passed back unchanged; false means no listener
            // handled the error.
            return this.mOnErrorListener.onError(player, what, extra, obj);
        } else {
            return false;
        }
    }

    public Object getProperties(HAGetParam what) {
        // The base class supports no properties, so every request is logged as a failure and
        // answered with null. Calling ordinal() dereferences what, so a null argument throws
        // NullPointerException before the log line runs.
        what.ordinal();
        PlayerLog.e(TAG, "InstanceId:" + instanceID + " getProperties fail no item:" + what);
        return null;
    }

    public void notifyHttpMonitor(DmpPlayer player, int what, int errCode, PEHttpDownInfo httpDownInfo) {
        if (mOnInfoListener != null) {
            this.mOnInfoListener.onInfo(player, what, errCode, httpDownInfo);
        }
    }

    /**
     * Unlike the other notify methods, this one logs the what and extra codes, but only when a
     * listener is present.
     */
    public boolean notifyInfo(DmpPlayer player, int what, int extra, Object obj) {

        if (mOnInfoListener != null) {
            PlayerLog.i(TAG,
                "InstanceId:" + instanceID + " notifyInfo  what:" + what + " extra:" + extra);
            return this.mOnInfoListener.onInfo(player, what, extra, obj);
        } else {
            return false;
        }
    }

    public void notifyPrepared(DmpPlayer player) {
        if (mOnPreparedListener != null) {
            this.mOnPreparedListener.onPrepared(player);
        }
    }

    public void notifyPreparing(DmpPlayer player) {
        if (preparingListener != null) {
            this.preparingListener.onPreparing(player);
        }
    }

    public void notifySeekComplete(DmpPlayer player) {
        if (mOnSeekListener != null) {
            this.mOnSeekListener.onSeekComplete(player);
        }
    }

    public void notifySeekStart(DmpPlayer player) {
        if (mOnSeekListener != null) {
            this.mOnSeekListener.onSeekStart(player);
        }
    }

    public void notifySegMonitor(DmpPlayer player, int what, int errCode, PESegDownInfo segDownInfo) {
        if (mOnInfoListener != null) {
            this.mOnInfoListener.onInfo(player, what, errCode, segDownInfo);
        }
    }

    public void notifyStartPlaying(DmpPlayer player) {
        // The start of playback goes to the buffering listener, which has no separate registration
        // of its own.
        if (mOnBufferingUpdateListener != null) {
            this.mOnBufferingUpdateListener.onStartPlaying(player);
        }
    }

    public void notifyVideoSizeChanged(DmpPlayer player, int width, int height) {
        if (mOnVideoSizeChangedListener != null) {
            this.mOnVideoSizeChangedListener.onVideoSizeChanged(player, width, height);
        }
    }

    /**
     * Only lowers the shared count and logs it; the listeners stay registered.
     */
    public void release() {
        PlayerBase.decreaseRef();
        PlayerLog.i(TAG, "InstanceId:" + instanceID + " PlayerBase release playerRef:" + playerRef);
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        PlayerLog.d(TAG, "InstanceId:" + instanceID + " setOnBufferingUpdateListener()");
        this.mOnBufferingUpdateListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        PlayerLog.d(TAG, "InstanceId:" + instanceID + " setOnCompletionListener()");
        this.mOnCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        PlayerLog.d(TAG, "InstanceId:" + instanceID + " setOnErrorListener() :" + listener);
        this.mOnErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        PlayerLog.d(TAG, "InstanceId:" + instanceID + " setOnInfoListener()");
        this.mOnInfoListener = listener;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        PlayerLog.d(TAG, "InstanceId:" + instanceID + " setOnPreparedListener()");
        this.mOnPreparedListener = listener;
    }

    public void setOnPreparingListener(onPreparingListener listener) {
        PlayerLog.d(TAG, "InstanceId:" + instanceID + " setOnPreparingListener()");
        this.preparingListener = listener;
    }

    /**
     * One listener receives both the seek-start and seek-complete callbacks, so setting a new one
     * replaces both.
     */
    public void setOnSeekListener(OnSeekListener listener) {
        PlayerLog.d(TAG, "InstanceId:" + instanceID + " setOnSeekCompleteListener()");
        this.mOnSeekListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        PlayerLog.d(TAG, "InstanceId:" + instanceID + " setOnVideoSizeChangedListener()");
        this.mOnVideoSizeChangedListener = listener;
    }
}

/*
 * Declares the contract a media player implementation meets, local or in the player service:
 * callers set a source and a display (SurfaceView, TextureView or a Surface with a rect), drive
 * playback with prepare, start, pause, seekTo and stop, read position and video size, and pass
 * tuning values through keyed getProperties and setProperties. Each event comes through its own
 * nested listener interface, and every callback receives the player that raised it.
 */
package com.huawei.playerinterface;

import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;

import com.huawei.playerinterface.parameter.HAGetParam;
import com.huawei.playerinterface.parameter.HASetParam;

/**
 * A media player, local or in the player service.
 */
public interface DmpPlayer {
    int getCurrentPosition();

    int getDuration();

    long getLastError();

    /**
     * Untyped result: what comes back, and its runtime type, depend on the key and the
     * implementation.
     */
    Object getProperties(HAGetParam key);

    int getVideoHeight();

    int getVideoHeightByBitrate(int bitrate);

    int getVideoWidth();

    int getVideoWidthByBitrate(int bitrate);

    boolean isPlaying();

    void pause();

    void prepare();

    void release();

    void resume(int delayMs);

    void seekTo(int msec, int isPlay);

    void setDataSource(String url);

    void setDisplay(SurfaceView view);

    int setMultiMediaDataSource(String source);

    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnPreparingListener(onPreparingListener listener);

    void setOnSeekListener(OnSeekListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    /**
     * Takes an untyped value for the key and returns an int status, so the value's type must suit
     * that key.
     */
    int setProperties(HASetParam key, Object value);

    void setSurfaceSize(Surface surface, Rect rect);

    void setTextureView(TextureView view, Surface surface);

    void start();

    void stop();

    void suspend();

    /**
     * Carries two events: buffering progress as a percentage, and the start of playback.
     */
    interface OnBufferingUpdateListener {
        void onBufferingUpdate(DmpPlayer mp, int percent);

        void onStartPlaying(DmpPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(DmpPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(DmpPlayer mp, int what, int extra, Object obj);
    }

    interface OnInfoListener {
        boolean onInfo(DmpPlayer mp, int what, int extra, Object obj);
    }

    interface OnPreparedListener {
        void onPrepared(DmpPlayer mp);
    }

    interface onPreparingListener {
        void onPreparing(DmpPlayer mp);
    }

    /**
     * Reports both ends of a seek through the one listener.
     */
    interface OnSeekListener {
        void onSeekComplete(DmpPlayer mp);

        void onSeekStart(DmpPlayer mp);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(DmpPlayer mp, int width, int height);
    }
}

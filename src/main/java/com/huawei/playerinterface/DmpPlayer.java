package com.huawei.playerinterface;

import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;

import com.huawei.playerinterface.parameter.HAGetParam;
import com.huawei.playerinterface.parameter.HASetParam;

/**
 * The player the app drives (made by MediaFactory / DmpFactory), with its callback listeners.
 */
public interface DmpPlayer {

    interface OnPreparedListener {
        void onPrepared(DmpPlayer mp);
    }

    interface onPreparingListener {
        void onPreparing(DmpPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(DmpPlayer mp);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(DmpPlayer mp, int percent);

        void onStartPlaying(DmpPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(DmpPlayer mp, int what, int extra, Object obj);
    }

    interface OnInfoListener {
        boolean onInfo(DmpPlayer mp, int what, int extra, Object obj);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(DmpPlayer mp, int width, int height);
    }

    interface OnSeekListener {
        void onSeekStart(DmpPlayer mp);

        void onSeekComplete(DmpPlayer mp);
    }

    void setDataSource(String url);

    int setMultiMediaDataSource(String source);

    void setDisplay(SurfaceView view);

    void setTextureView(TextureView view, Surface surface);

    void setSurfaceSize(Surface surface, Rect rect);

    void prepare();

    void start();

    void pause();

    void resume(int delayMs);

    void suspend();

    void stop();

    void release();

    void seekTo(int msec, int isPlay);

    boolean isPlaying();

    int getCurrentPosition();

    int getDuration();

    int getVideoWidth();

    int getVideoHeight();

    int getVideoWidthByBitrate(int bitrate);

    int getVideoHeightByBitrate(int bitrate);

    int setProperties(HASetParam key, Object value);

    Object getProperties(HAGetParam key);

    long getLastError();

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnPreparingListener(onPreparingListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    void setOnSeekListener(OnSeekListener listener);
}

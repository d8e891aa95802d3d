package com.huawei.clientplayer;

import com.huawei.playerinterface.DmpPlayer;

/**
 * Receives every callback of a DmpPlayer (the client side of a remote player).
 */
public interface DmpListener {

    DmpPlayer getDmpPlayer();

    void onPreparing(DmpPlayer mp);

    void onPrepared(DmpPlayer mp);

    void onStartPlaying(DmpPlayer mp);

    void onCompletion(DmpPlayer mp);

    void onBufferingUpdate(DmpPlayer mp, int percent);

    void onVideoSizeChanged(DmpPlayer mp, int width, int height);

    void onSeekStart(DmpPlayer mp);

    void onSeekComplete(DmpPlayer mp);

    boolean onInfo(DmpPlayer mp, int what, int extra, Object obj);

    boolean onError(DmpPlayer mp, int what, int extra, Object obj);
}

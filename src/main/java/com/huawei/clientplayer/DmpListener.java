package com.huawei.clientplayer;

import com.huawei.playerinterface.DmpPlayer;

/**
 * Receives every callback of one player and knows which player it belongs to.
 */
public interface DmpListener extends DmpPlayer.OnPreparedListener, DmpPlayer.onPreparingListener,
        DmpPlayer.OnBufferingUpdateListener, DmpPlayer.OnCompletionListener, DmpPlayer.OnErrorListener,
        DmpPlayer.OnInfoListener, DmpPlayer.OnSeekListener, DmpPlayer.OnVideoSizeChangedListener {
    DmpPlayer getDmpPlayer();
}

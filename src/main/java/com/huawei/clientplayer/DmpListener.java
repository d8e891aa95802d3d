package com.huawei.clientplayer;

import com.huawei.playerinterface.DmpPlayer;

/**
 * Receives every callback of a DmpPlayer (the client side of a remote player), and names the
 * player they are for.
 */
public interface DmpListener extends DmpPlayer.OnPreparedListener, DmpPlayer.onPreparingListener,
        DmpPlayer.OnCompletionListener, DmpPlayer.OnBufferingUpdateListener, DmpPlayer.OnErrorListener,
        DmpPlayer.OnInfoListener, DmpPlayer.OnVideoSizeChangedListener, DmpPlayer.OnSeekListener {

    DmpPlayer getDmpPlayer();
}

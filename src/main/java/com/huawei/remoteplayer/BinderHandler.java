/*
 * Bridges a local DmpPlayer's event listener to a remote client: each DmpListener event is
 * forwarded through the registered IMediaPlayCallBack binder together with this instance's player
 * id, so one client callback can serve several players. The callback given to setMediaCallback and
 * the player given to setPlayer are held independently, and until a callback is registered every
 * event is dropped silently. Each forwarding method wraps its payload in a RemoteParameter and
 * catches RemoteException by logging it, so a failing client never throws back into the player.
 * onError and onInfo return the client's answer, or false when there is no callback or the call
 * fails.
 */
package com.huawei.remoteplayer;

import android.graphics.Rect;
import android.os.RemoteException;

import com.huawei.clientplayer.DmpListener;
import com.huawei.dmpbase.PlayerLog;
import com.huawei.playerinterface.DmpPlayer;

public class BinderHandler implements DmpListener {
    private static final String TAG = "BinderHandler";
    /**
     * Remote client callback; null until setMediaCallback is called, and every event method checks
     * it before calling out.
     */
    private IMediaPlayCallBack handler = null;
    private DmpPlayer player = null;
    /**
     * Sent as the first argument of every callback so the client can tell which player raised the
     * event.
     */
    private int playerId;

    public BinderHandler(int playId) {
        playerId = playId;
    }

    public IMediaPlayCallBack getMediaCallback() {
        return handler;
    }

    public DmpPlayer getPlayer() {
        return player;
    }

    /**
     * Asks the client over binder whether it is still alive; returns false both when no callback
     * is registered and when the remote call throws, so callers cannot tell those two cases apart.
     */
    public boolean isALive() {
        PlayerLog.i(TAG, "isALive:");
        if (handler != null) {
            try {
                return handler.isClientAlive();
            } catch (RemoteException e) {
                PlayerLog.e(TAG, e);
            }
        }
        return false;
    }

    @Override
    public void onBufferingUpdate(DmpPlayer mp, int percent) {
        if (handler != null) {
            try {
                PlayerLog.i(TAG, "onBufferingUpdate:" + playerId);
                // The buffered percentage is boxed into an Integer so it can travel inside a
                // RemoteParameter under message code 1008.
                handler.callBack(playerId, 1008, new RemoteParameter(Integer.valueOf(percent)));
            } catch (RemoteException e) {
                PlayerLog.e(TAG, e);
            }
        }
    }

    @Override
    public void onCompletion(DmpPlayer mp) {
        if (handler != null) {
            try {
                PlayerLog.i(TAG, "onCompletion:" + playerId);
                // Events without data still send a RemoteParameter wrapping an empty string rather
                // than null, so the proxy writes a payload instead of the null flag.
                handler.callBack(playerId, 1007, new RemoteParameter(""));
            } catch (RemoteException e) {
                PlayerLog.e(TAG, e);
            }
        }
    }

    @Override
    public boolean onError(DmpPlayer mp, int what, int extra, Object obj) {
        if (handler != null) {
            try {
                PlayerLog.i(TAG, "onError:" + playerId);
                // Unlike the plain events, the client's boolean answer is handed back to the
                // player; obj may be null and is wrapped as it is.
                return handler.onError(playerId, what, extra, new RemoteParameter(obj));
            } catch (RemoteException e) {
                PlayerLog.e(TAG, e);
            }
        }
        return false;
    }

    @Override
    public boolean onInfo(DmpPlayer mp, int what, int extra, Object obj) {
        if (handler != null) {
            try {
                PlayerLog.i(TAG, "onInfo id:" + playerId + " what:" + what + " extra:" + extra);
                return handler.onInfo(playerId, what, extra, new RemoteParameter(obj));
            } catch (RemoteException e) {
                PlayerLog.e(TAG, e);
            }
        }
        return false;
    }

    @Override
    public void onPrepared(DmpPlayer mp) {
        if (handler != null) {
            try {
                PlayerLog.i(TAG, "onPrepared :" + playerId);
                handler.callBack(playerId, 1006, new RemoteParameter(""));
            } catch (RemoteException e) {
                PlayerLog.e(TAG, e);
            }
        }
    }

    @Override
    public void onPreparing(DmpPlayer mp) {
        if (handler != null) {
            try {
                PlayerLog.i(TAG, "onPreparing :" + playerId);
                handler.callBack(playerId, 1013, new RemoteParameter(""));
            } catch (RemoteException e) {
                PlayerLog.e(TAG, e);
            }
        }
    }


    @Override
    public void onSeekComplete(DmpPlayer mp) {
        if (handler != null) {
            try {
                PlayerLog.i(TAG, "onSeekComplete:" + playerId);
                handler.callBack(playerId, 1010, new RemoteParameter(Integer.valueOf(0)));
            } catch (RemoteException e) {
                PlayerLog.e(TAG, e);
            }
        }
    }

    @Override
    public void onSeekStart(DmpPlayer mp) {
        if (handler != null) {
            try {
                PlayerLog.i(TAG, "onSeekStart:" + playerId);
                handler.callBack(playerId, 1011, new RemoteParameter(Integer.valueOf(0)));
            } catch (RemoteException e) {
                PlayerLog.e(TAG, e);
            }
        }
    }

    @Override
    public void onStartPlaying(DmpPlayer mp) {
        if (handler != null) {
            try {
                PlayerLog.i(TAG, "onStartPlaying:" + playerId);
                handler.callBack(playerId, 1009, new RemoteParameter(Integer.valueOf(0)));
            } catch (RemoteException e) {
                PlayerLog.e(TAG, e);
            }
        }
    }

    @Override
    public void onVideoSizeChanged(DmpPlayer mp, int width, int height) {
        if (handler != null) {
            try {
                // The rect is anchored at 0,0 so its right and bottom equal the new width and
                // height, e.g. 1920 by 1080 becomes Rect(0, 0, 1920, 1080).
                Rect rect = new Rect(0, 0, width, height);
                PlayerLog.i(TAG, "onVideoSizeChanged:" + playerId);
                handler.callBack(playerId, 1012, new RemoteParameter(rect));
            } catch (RemoteException e) {
                PlayerLog.e(TAG, e);
            }
        }
    }

    /**
     * Releases the player and drops the reference, so a second call does nothing; the client
     * callback stays registered.
     */
    public void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void setMediaCallback(IMediaPlayCallBack cb) {
        PlayerLog.i(TAG, "setMediaCallback id:" + playerId);
        handler = cb;
    }

    @Override
    public DmpPlayer getDmpPlayer() {
        return null;
    }

    /**
     * Replaces the reference without releasing any earlier player, which releasePlayer can then no
     * longer reach.
     */
    public void setPlayer(DmpPlayer dmp) {
        player = dmp;
    }
}

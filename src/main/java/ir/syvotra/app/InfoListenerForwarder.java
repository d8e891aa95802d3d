/*
 * Forwards MediaPlayer info events to the BaseVideoView's optional onInfoListener, read anew on
 * each event so a later reassignment takes effect.
 */
package ir.syvotra.app;

import android.media.MediaPlayer;

public final class InfoListenerForwarder implements MediaPlayer.OnInfoListener {
    public final BaseVideoView player;

    public InfoListenerForwarder(BaseVideoView player) {
        this.player = player;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        MediaPlayer.OnInfoListener onInfoListener = player.onInfoListener;
        if (onInfoListener != null) {
            onInfoListener.onInfo(mediaPlayer, what, extra);
        }
        // Returns true even when no listener is set, reporting the info as handled to MediaPlayer.
        return true;
    }
}

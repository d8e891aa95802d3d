/*
 * Forwards MediaPlayer errors, with their what and extra codes, to the owning PrerollVideoAdapter.
 */
package ir.syvotra.app;

import android.media.MediaPlayer;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {

    public final PrerollVideoAdapter owner;

    public MediaErrorListener(PrerollVideoAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onError(MediaPlayer player, int what, int extra) {
        owner.notifyAdError(player, what, extra);
        // Returning true marks the error handled, so MediaPlayer does not also call its completion
        // listener.
        return true;
    }
}

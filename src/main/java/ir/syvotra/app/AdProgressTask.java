/*
 * Timer task that, on each run, asks the player for the current ad progress once and reports that
 * single update, together with the player's mediaInfo, to every registered VideoAdPlayerCallback.
 */
package ir.syvotra.app;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.ArrayList;
import java.util.TimerTask;

public final class AdProgressTask extends TimerTask {
    public final PrerollVideoAdapter player;

    public AdProgressTask(PrerollVideoAdapter player) {
        this.player = player;
    }

    @Override
    public final void run() {
        VideoProgressUpdate videoProgressUpdate;
        videoProgressUpdate = this.player.getAdProgress();
        PrerollVideoAdapter player = this.player;
        ArrayList callbacks = player.callbacks;
        // The size is read once before the loop, so a callback added during this run is not called
        // until the next run.
        int size = callbacks.size();
        for (int i = 0; i < size; i++) {
            ((VideoAdPlayer.VideoAdPlayerCallback) callbacks.get(i)).onAdProgress(player.mediaInfo, videoProgressUpdate);
        }
    }
}

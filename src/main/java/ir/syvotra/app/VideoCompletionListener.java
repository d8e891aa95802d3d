/*
 * Reports media completion to the PrerollVideoAdapter as content completion; the adapter's
 * constructor installs it, and playAd later replaces it.
 */
package ir.syvotra.app;

import android.media.MediaPlayer;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PrerollVideoAdapter adapter;

    @Override
    public final void onCompletion(MediaPlayer mp) {
        this.adapter.notifyContentCompleted();
    }

    public VideoCompletionListener(PrerollVideoAdapter adapter) {
        this.adapter = adapter;
    }
}

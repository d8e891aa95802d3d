/*
 * MediaPlayer seek-complete listener that restarts the holder's video view as soon as a seek
 * finishes.
 */
package ir.syvotra.app;

import android.media.MediaPlayer;

import androidx.annotation.NonNull;

public final class SeekCompleteStarter implements MediaPlayer.OnSeekCompleteListener {

    public final VideoAdViewHolder owner;

    public SeekCompleteStarter(@NonNull final VideoAdViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onSeekComplete(final MediaPlayer mp) {
        // videoView is read when the callback fires; if the holder has no view at that moment,
        // this throws NullPointerException.
        owner.videoView.start();
    }
}

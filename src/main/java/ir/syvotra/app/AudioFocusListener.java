/*
 * Pauses the owning overlay's player when audio focus is lost, whether for good or briefly, and
 * ignores every other focus change.
 */
package ir.syvotra.app;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final VideoControlsOverlay owner;

    @Override
    public final void onAudioFocusChange(int focusValue) {
        // -2 and -1 are AudioManager's transient and permanent focus-loss codes; ducking and focus
        // gains fall through untouched.
        switch (focusValue) {
            case -2:
                this.owner.pausePlayer();
                break;
            case -1:
                this.owner.pausePlayer();
                break;
        }
    }

    public AudioFocusListener(VideoControlsOverlay owner) {
        this.owner = owner;
    }
}

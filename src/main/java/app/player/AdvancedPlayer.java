package app.player;

import org.jetbrains.annotations.NotNull;

/**
 * Extended playback contract combining core player controls and playlist capabilities.
 */
public interface AdvancedPlayer extends FullPlayer, Playlist {

    /**
     * Holder only; applyDefaults has no body and ignores both arguments.
     */
    final class PlayerControlsDefaults {
        public static void applyDefaults(@NotNull AdvancedPlayer self, int defaults) {
        }
    }
}

/*
 * Groups the string action names for play/pause, stop, next, previous and LAUNCH_PLAYING, along
 * with two fixed seek offsets, as static constants.
 */
package app.player;

import org.jetbrains.annotations.NotNull;

public final class PlaybackActions {

    public static final class PlaybackConstants {

        @NotNull
        public static final String ACTION_PLAY_PAUSE = "PLAY_PAUSE";

        @NotNull
        public static final String ACTION_STOP = "STOP";

        @NotNull
        public static final String ACTION_NEXT = "NEXT";

        @NotNull
        public static final String ACTION_PREV = "PREV";

        @NotNull
        public static final String ACTION_LAUNCH_PLAYING = "LAUNCH_PLAYING_ACTION";

        /**
         * The two offsets have equal size and opposite sign, so adding either one to a position
         * moves it 15000 units forward or back.
         */
        public static final int SEEK_FORWARD_MS = 15000;

        public static final int SEEK_BACK_MS = -15000;

        /**
         * Shared instance of the holder; the class keeps no instance state, so this instance
         * carries no data.
         */
        @NotNull
        public static final PlaybackConstants DEFAULT = new PlaybackConstants();

        public PlaybackConstants() {}

        public PlaybackConstants(int i) {}
    }
}

/*
 * Enumerates ten player states, from IDLE through BUFFERING and seek updates to ERROR and
 * COMPLETE.
 */
package app.player;

public enum PlaybackState {
    IDLE,
    STOPPED,
    PAUSED,
    PLAYING,
    BUFFERING,
    UPDATING_SEEK,
    NEXT_LOADED,
    PREV_LOADED,
    ERROR,
    COMPLETE
}

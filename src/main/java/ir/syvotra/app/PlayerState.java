/*
 * Seven constants naming player states, including mute, error and replay.
 */
package ir.syvotra.app;

public enum PlayerState {
    LOADING,
    PAUSED,
    PLAYING,
    MUTED,
    UNMUTED,
    ERROR,
    REPLAY
}

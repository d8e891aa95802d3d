/*
 * Lists the three repeat settings a Playlist accepts: ONCE, Loop and ALL.
 */
package app.player;

public enum RepeatMode {
    ONCE,
    Loop,
    ALL
}

/*
 * Snapshot of playback state, duration, position, percent, message and optional media type. Every
 * field has a default.
 */
package app.player

data class PlayerStatus(
    val playerState: PlaybackState = PlaybackState.IDLE,
    val duration: Long = 0,
    val position: Long = 0,
    val percent: Int = 0,
    val message: String = "",
    val type: MediaItem.MediaType? = null
)

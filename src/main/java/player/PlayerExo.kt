/*
 * Implements QueuePlayer's engine steps with an ExoPlayer that exo() builds lazily and registers
 * this class as a listener on. QueuePlayer drives loading and playback, and the ExoPlayer
 * callbacks come back here as published states or a call to onEnded. init must set the context
 * before any call that builds the player.
 */
package player

import android.view.View
import app.player.MediaItem
import app.player.PlaybackState
import com.cylara.player.domain.PlayerRepository
import com.cylara.player.domain.heartbeat.HeartBeatUseCase
import com.cylara.player.domain.playRecord.PlayRecordUseCase
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * The VOD and discovery video player, on the media player library's ExoPlayer.
 */
class PlayerExo(
    repository: PlayerRepository,
    heartBeatUseCase: HeartBeatUseCase,
    playRecordUseCase: PlayRecordUseCase,
    val config: PlayerExoConfig
) : QueuePlayer(repository, heartBeatUseCase, playRecordUseCase), Player.Listener {

    /**
     * Null until first use and again after engineRelease; the next exo() call then builds a fresh
     * player.
     */
    private var exoPlayer: ExoPlayer? = null

    /** Built on first use from the context given to init. */
    private fun exo(): ExoPlayer = exoPlayer ?: ExoPlayer.Builder(context!!).build().also {
        it.addListener(this)
        exoPlayer = it
    }

    override fun engineLoad(item: MediaItem) {
        // An empty HLS URL falls back to the plain URL.
        exo().setMediaItem(com.google.android.exoplayer2.MediaItem.fromUri(item.hlsUrl.ifEmpty { item.url }))
        exo().prepare()
    }

    override fun enginePlay() = exo().play()
    override fun enginePause() = exo().pause()
    /**
     * Stop, release, seek and the getters read the field instead of calling exo(), so they never
     * build a player; without one they do nothing or report 0 or false.
     */
    override fun engineStop() { exoPlayer?.stop() }
    override fun engineRelease() { exoPlayer?.release(); exoPlayer = null }
    override fun engineSeek(position: Long) { exoPlayer?.seekTo(position) }
    override fun enginePosition(): Long = exoPlayer?.currentPosition ?: 0
    override fun engineDuration(): Long = exoPlayer?.duration ?: 0
    override fun engineIsPlaying(): Boolean = exoPlayer?.isPlaying ?: false
    override fun engineReady(): Boolean = exoPlayer?.playbackState == Player.STATE_READY

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> publish(PlaybackState.BUFFERING)
            // READY is not published here; the playing state is reported by onIsPlayingChanged.
            Player.STATE_ENDED -> onEnded()
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) publish(PlaybackState.PLAYING)
        else if (state == PlaybackState.PLAYING) publish(PlaybackState.PAUSED)
    }

    override fun attachView(view: View) {
        (view as? StyledPlayerView)?.player = exo()
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> getPlayer(): T = exo() as T
}

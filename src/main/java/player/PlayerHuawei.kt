/*
 * Implements QueuePlayer's engine steps with a DmpPlayer and keeps its own prepared and playing
 * flags instead of asking the player for them. Each engineLoad releases the previous player and
 * builds a new one whose callbacks set these flags and either publish a state or call onEnded. A
 * play request made before preparation is remembered in playWhenReady and carried out by the
 * prepared callback.
 */
package player

import android.view.SurfaceView
import android.view.View
import app.player.MediaItem
import app.player.PlaybackState
import com.cylara.player.domain.PlayerRepository
import com.cylara.player.domain.heartbeat.HeartBeatUseCase
import com.cylara.player.domain.playRecord.PlayRecordUseCase
import com.huawei.playerinterface.DmpPlayer
import com.huawei.playerinterface.MediaFactory
import javax.inject.Inject

/**
 * The live video and music player, on the Huawei player SDK (DmpPlayer from MediaFactory).
 */
class PlayerHuawei @Inject constructor(
    repository: PlayerRepository,
    heartBeatUseCase: HeartBeatUseCase,
    playRecordUseCase: PlayRecordUseCase
) : QueuePlayer(repository, heartBeatUseCase, playRecordUseCase) {

    private var dmpPlayer: DmpPlayer? = null
    private var prepared = false
    private var playing = false
    /**
     * Set by enginePlay and cleared by pause and stop, so a play requested while loading starts as
     * soon as preparation ends.
     */
    private var playWhenReady = false
    /**
     * Kept so that a player created later in engineLoad gets the surface that was attached before
     * it existed.
     */
    private var display: SurfaceView? = null

    override fun engineLoad(item: MediaItem) {
        dmpPlayer?.release()
        prepared = false
        playing = false
        val url = item.hlsUrl.ifEmpty { item.url }
        // The URL is handed to both the factory and setDataSource before prepare() starts the
        // asynchronous preparation.
        dmpPlayer = MediaFactory.create(context, MediaFactory.PLAYER_CODEC_PE, url).also { player ->
            player.setOnPreparedListener {
                prepared = true
                if (playWhenReady) enginePlay()
            }
            player.setOnCompletionListener {
                playing = false
                onEnded()
            }
            player.setOnErrorListener { _, what, extra, _ ->
                playing = false
                publish(PlaybackState.ERROR, "$what:$extra")
                true
            }
            display?.let { player.setDisplay(it) }
            player.setDataSource(url)
            player.prepare()
        }
    }

    override fun enginePlay() {
        playWhenReady = true
        val player = dmpPlayer ?: return
        // Before preparation, only playWhenReady is recorded; the prepared callback calls this
        // method again.
        if (!prepared) return
        player.start()
        playing = true
        publish(PlaybackState.PLAYING)
    }

    override fun enginePause() {
        playWhenReady = false
        if (!playing) return
        dmpPlayer?.pause()
        playing = false
        publish(PlaybackState.PAUSED)
    }

    override fun engineStop() {
        playWhenReady = false
        playing = false
        dmpPlayer?.stop()
    }

    override fun engineRelease() {
        engineStop()
        dmpPlayer?.release()
        dmpPlayer = null
        prepared = false
    }

    override fun engineSeek(position: Long) {
        // The Long position is narrowed to Int, and the second argument is 1 while playing and 0
        // otherwise.
        dmpPlayer?.seekTo(position.toInt(), if (playing) 1 else 0)
    }

    override fun enginePosition(): Long = dmpPlayer?.currentPosition?.toLong() ?: 0
    override fun engineDuration(): Long = dmpPlayer?.duration?.toLong() ?: 0
    /**
     * Both values come from the local flags, not from the player.
     */
    override fun engineIsPlaying(): Boolean = playing
    override fun engineReady(): Boolean = prepared

    override fun attachView(view: View) {
        display = view as? SurfaceView
        display?.let { dmpPlayer?.setDisplay(it) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> getPlayer(): T = dmpPlayer as T
}

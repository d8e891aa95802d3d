/*
 * Implements Player on a DmpPlayer engine that MediaFactory makes afresh for each item.
 * playbackState keeps what the caller last asked for, while engine and prepared follow the current
 * item's engine. load builds an engine whose prepared listener seeks and starts only if PLAY is
 * still asked for. setQueue, moving in the queue and release drop the engine, and the next play
 * loads it again. Events go out on a PublishSubject, so subscribers see only those sent after they
 * subscribe.
 */
package com.cylara.common.player

import com.huawei.playerinterface.parameter.HAGetParam
import com.huawei.playerinterface.parameter.HASetParam
import android.app.Activity
import android.app.Service
import android.view.SurfaceView
import android.content.Context
import android.content.Intent
import com.huawei.playerinterface.DmpPlayer
import com.huawei.playerinterface.MediaFactory
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The older screens' player on the Huawei player SDK. playbackState is what the user asked for;
 * the engine starts once it has prepared the current item.
 */
class PlayerHuawei(private val context: Context) : Player {

    enum class PlaybackState { PLAY, PAUSE, STOP }

    var playbackState = PlaybackState.STOP
        private set

    private val events = PublishSubject.create<PlayerEvent>()
    private var queue: List<MediaItem> = emptyList()
    private var index = -1
    private var engine: DmpPlayer? = null
    private var prepared = false
    private var service: Service? = null
    private var activity: Activity? = null
    private var display: SurfaceView? = null

    /**
     * Once a service is set, play no longer starts NotificationService for audio, and release
     * calls stopSelf on it.
     */
    fun setService(service: Service) {
        this.service = service
    }

    /** A video screen: the engine of its items is made on it. */
    fun attachActivity(activity: Activity) {
        this.activity = activity
    }

    override fun setDisplay(view: SurfaceView) {
        display = view
        engine?.setDisplay(view)
    }

    fun refreshDisplay() {
        display?.let { engine?.setDisplay(it) }
    }

    private fun publish(state: PlayerState, message: String = "") {
        val position = engine?.currentPosition?.toLong() ?: 0L
        val duration = engine?.duration?.toLong() ?: 0L
        events.onNext(PlayerEvent(state, position, duration, 0, 100, message))
    }

    private fun load(item: MediaItem, position: Long) {
        engine?.release()
        prepared = false
        engine = MediaFactory.create(activity ?: context, MediaFactory.PLAYER_CODEC_PE, item.url).also { player ->
            display?.let { player.setDisplay(it) }
            player.setOnPreparedListener {
                prepared = true
                // The start position is applied only here, after prepare; play on an existing
                // engine ignores its position.
                if (position > 0) player.seekTo(position.toInt(), 1)
                // A pause or stop asked for while preparing leaves the engine prepared but not
                // started.
                if (playbackState == PlaybackState.PLAY) player.start()
            }
            player.setOnCompletionListener {
                // isLastItem is false for a one-item queue, so that case is checked as well.
                if (isLastItem() || isSingleItem()) stop() else next()
            }
            player.setOnErrorListener { _, what, extra, _ ->
                playbackState = PlaybackState.STOP
                // Clears the engine only if it is still this one, so a late error from a replaced
                // engine keeps its successor.
                if (engine === player) {
                    player.release()
                    engine = null
                    prepared = false
                }
                publish(PlayerState.ERROR, "$what:$extra")
                true
            }
            player.setDataSource(item.url)
            player.prepare()
        }
    }

    override fun getEvents(): Observable<PlayerEvent>? = events

    override fun getCurrentMedia(): MediaItem? = queue.getOrNull(index)

    override fun setQueue(items: List<MediaItem>, index: Int) {
        // The queue is a copy of the caller's list; an out-of-range index makes play return doing
        // nothing.
        queue = items.toList()
        this.index = index
        engine?.release()
        engine = null
        playbackState = PlaybackState.STOP
    }

    // Audio keeps its notification while it plays: the first play starts NotificationService.
    override fun play(position: Long) {
        val item = getCurrentMedia() ?: return
        val wasStopped = playbackState == PlaybackState.STOP
        playbackState = PlaybackState.PLAY
        val player = engine
        // No engine loads the item at position; a prepared engine starts at once; one still
        // preparing starts from its listener now that PLAY is set.
        if (player == null) load(item, position) else if (prepared) player.start()
        publish(PlayerState.PLAYING)
        // Only on the move out of STOP, so resuming from pause does not start the service again.
        if (wasStopped && item.type == MediaItem.Type.AOD && service == null) {
            context.startService(Intent().setClassName(context, "com.cylara.common.notification.NotificationService").setAction("START_MUSIC_SERVICE"))
        }
    }

    override fun pause() {
        playbackState = PlaybackState.PAUSE
        engine?.pause()
        publish(PlayerState.PAUSED)
    }

    override fun stop() {
        playbackState = PlaybackState.STOP
        engine?.stop()
        publish(PlayerState.STOPPED)
    }

    private fun moveTo(newIndex: Int) {
        if (newIndex !in queue.indices) return
        index = newIndex
        engine?.release()
        engine = null
        // A playing queue loads the new item from its start; otherwise the item waits for the next
        // play.
        if (playbackState == PlaybackState.PLAY) play(0) else publish(PlayerState.UPDATING_SEEK)
    }

    override fun next() {
        // moveTo's PLAYING or UPDATING_SEEK comes first, then NEXT_LOADED; at index 2 of three
        // items nothing happens.
        if (index + 1 in queue.indices) moveTo(index + 1).also { publish(PlayerState.NEXT_LOADED) }
    }

    override fun previous() {
        if (index - 1 in queue.indices) moveTo(index - 1).also { publish(PlayerState.PREV_LOADED) }
    }

    override fun release() {
        // IDLE is told once: a screen that releases the player on IDLE calls back in here
        val active = engine != null || service != null
        playbackState = PlaybackState.STOP
        engine?.release()
        engine = null
        service?.stopSelf()
        service = null
        activity = null
        display = null
        if (active) publish(PlayerState.IDLE)
    }

    override fun isPlaying() = playbackState == PlaybackState.PLAY

    override fun getCurrentPosition(): Long = engine?.currentPosition?.toLong() ?: 0L

    override fun isSingleItem() = queue.size == 1

    /**
     * With three items, index 0 is first, 2 last, 1 middle; a one-item queue is only single.
     */
    override fun isFirstItem() = queue.size > 1 && index == 0

    override fun isLastItem() = queue.size > 1 && index == queue.size - 1

    override fun isMiddleItem() = index > 0 && index < queue.size - 1

    override fun getQueue() = queue

    override fun getCurrentIndex() = index

    override fun isStarted() = playbackState != PlaybackState.STOP

    override fun seekTo(position: Long) {
        engine?.seekTo(position.toInt(), if (isPlaying()) 1 else 0)
        publish(PlayerState.UPDATING_SEEK)
    }

    /**
     * Empty when there is no engine or the property is not an IntArray.
     */
    override fun bitRates() = ((engine?.getProperties(HAGetParam.MEDIA_BITRATES) as? IntArray) ?: IntArray(0)).map { BitRate(it) }

    override fun selectBitRate(bitRate: BitRate) {
        engine?.setProperties(HASetParam.DESIGNATED_BITRATE, bitRate.value())
    }
}

/*
 * Holds the play queue and the playback bookkeeping for a player backed by an engine, while each
 * subclass supplies the engine steps. Public AdvancedPlayer calls change the item list and the
 * current index and then drive the engine, and engine events come back through publish and
 * onEnded. publish records the state, pushes a PlayerStatus to the subject, starts or stops the
 * heartbeat and the one-second progress loop on the main looper, and sends a play record. init
 * must set the context before a subclass needs it.
 */
package player

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.player.AdvancedPlayer
import app.player.Bitrate
import app.player.MediaItem
import app.player.PlaybackState
import app.player.PlayerStatus
import app.player.RepeatMode
import com.cylara.player.domain.PlayerRepository
import com.cylara.player.domain.heartbeat.HeartBeatUseCase
import com.cylara.player.domain.playRecord.PlayRecordUseCase
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

/**
 * What PlayerExo and PlayerHuawei share: the play queue, the state stream, the heartbeat at the
 * server's interval, the play report and the play records. The engine calls are left to each player.
 */
abstract class QueuePlayer(
    protected val repository: PlayerRepository,
    private val heartBeatUseCase: HeartBeatUseCase,
    private val playRecordUseCase: PlayRecordUseCase
) : AdvancedPlayer {

    protected var context: Context? = null
    private val items = mutableListOf<MediaItem>()
    /**
     * Index into items, where -1 means no selection; getCurrentItem returns null for any index
     * outside the list.
     */
    private var index = -1
    /**
     * ONCE completes at the end of the queue, Loop replays the current item, and ALL wraps around
     * to the first item.
     */
    private var repeatMode = RepeatMode.ONCE
    private var shuffled = false
    private var queueTitle = ""
    private var queueSubtitle = ""
    private var bitrate: Bitrate? = null
    private var audioTrack: String? = null
    private var rangeStart = 0
    private var rangeEnd = 0
    /**
     * A BehaviorSubject, so each new subscriber first receives the latest status.
     */
    private val subject: Subject<PlayerStatus> = BehaviorSubject.create()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reports the current item and reposts itself after the use case's interval, until release2
     * removes it or publish removes it on a paused, stopped, complete or error state that has a
     * current item.
     */
    private val heartBeat = object : Runnable {
        override fun run() {
            heartBeatUseCase.call(getCurrentItem(), getCurrentItem()?.albumId)
            handler.postDelayed(this, heartBeatUseCase.heartBeatInterval)
        }
    }

    /** Sends the position to subscribers every second while the engine plays. */
    private val progress = object : Runnable {
        override fun run() {
            if (!engineIsPlaying()) return
            subject.onNext(status(PlaybackState.UPDATING_SEEK, ""))
            handler.postDelayed(this, 1000)
        }
    }

    /** The audio (or, with false, subtitle) track names the engine found in the current item. */
    protected open fun engineTracks(audio: Boolean): Array<String> = emptyArray()

    protected abstract fun engineLoad(item: MediaItem)
    protected abstract fun enginePlay()
    protected abstract fun enginePause()
    protected abstract fun engineStop()
    protected abstract fun engineRelease()
    protected abstract fun engineSeek(position: Long)
    protected abstract fun enginePosition(): Long
    protected abstract fun engineDuration(): Long
    protected abstract fun engineIsPlaying(): Boolean
    protected abstract fun engineReady(): Boolean

    /**
     * The last lasting state; only publish and reset change it.
     */
    var state: PlaybackState = PlaybackState.IDLE
        private set

    /** Sends the state to subscribers and to the play records; playing starts the heartbeat and the play report. */
    protected fun publish(newState: PlaybackState, message: String = "") {
        // Seek updates and next/previous are events, not states the player stays in.
        if (newState !in listOf(PlaybackState.UPDATING_SEEK, PlaybackState.NEXT_LOADED, PlaybackState.PREV_LOADED)) state = newState
        val status = status(newState, message)
        subject.onNext(status)
        // With no current item, subscribers still get the status, but the heartbeat, the progress
        // loop and the play record are left as they are.
        val item = getCurrentItem() ?: return
        when (newState) {
            PlaybackState.PLAYING -> {
                // Removing before posting keeps a single heartbeat and a single progress loop when
                // PLAYING is published again; the heartbeat fires at once and progress one second
                // later.
                handler.removeCallbacks(heartBeat)
                handler.post(heartBeat)
                handler.removeCallbacks(progress)
                handler.postDelayed(progress, 1000)
                heartBeatUseCase.startPlayReport(item)
            }
            // Only the heartbeat is removed here; the progress loop ends on its own once
            // engineIsPlaying turns false.
            PlaybackState.PAUSED, PlaybackState.STOPPED, PlaybackState.COMPLETE, PlaybackState.ERROR ->
                handler.removeCallbacks(heartBeat)
            else -> {}
        }
        // Every published state that has a current item, events included, is sent as a play
        // record, and the callback ignores the result.
        playRecordUseCase.call(item.mediaId, item.subtitle, item.mid, status, item.type, item.albumId) {}
    }

    private fun status(newState: PlaybackState, message: String): PlayerStatus {
        // Negative engine values count as 0, and the percent is 0 while the duration is unknown;
        // for example, position 30000 of 120000 gives 25.
        val duration = engineDuration().coerceAtLeast(0)
        val position = enginePosition().coerceAtLeast(0)
        return PlayerStatus(
            newState, duration, position,
            if (duration > 0) (position * 100 / duration).toInt() else 0, message, getCurrentItem()?.type
        )
    }

    /** The engine reached the end of the item: the next one per the repeat mode, else complete. */
    protected fun onEnded() {
        // Loop takes priority over the queue and restarts the same item from 0. Otherwise, the
        // next item plays if there is one, or ALL wraps around; for example, index 2 of 3 items
        // goes through next() to 0.
        when {
            repeatMode == RepeatMode.Loop -> { engineSeek(0); enginePlay() }
            hasNext() || repeatMode == RepeatMode.ALL && items.isNotEmpty() -> next()
            else -> publish(PlaybackState.COMPLETE)
        }
    }

    override fun init(context: Context) {
        // Only the application context is kept, so a passed Activity is not held by the player.
        this.context = context.applicationContext
    }

    override fun prepare2() {
        getCurrentItem()?.let {
            publish(PlaybackState.BUFFERING)
            engineLoad(it)
        }
    }

    override fun play() {
        // If nothing is selected but the queue has items, playback starts from the first one.
        if (getCurrentItem() == null && items.isNotEmpty()) index = 0
        // The item is loaded only when the engine is not ready; otherwise play continues with the
        // loaded item.
        if (!engineReady()) prepare2()
        enginePlay()
    }

    override fun pause() = enginePause()
    override fun resume() = enginePlay()

    override fun stop() {
        engineStop()
        publish(PlaybackState.STOPPED)
    }

    override fun skipNext() = next()
    override fun skipPrevious() = moveToPrevious()
    override fun isReady(): Boolean = engineReady()
    override fun isPlaying(): Boolean = engineIsPlaying()
    override fun isPaused(): Boolean = state == PlaybackState.PAUSED
    override fun getStateSubject(): Subject<PlayerStatus> = subject

    override fun release2() {
        handler.removeCallbacks(heartBeat)
        handler.removeCallbacks(progress)
        heartBeatUseCase.cancel()
        engineRelease()
    }

    override fun getCurrentIndex(): Int = index

    override fun reset() {
        // Nothing is published here, so subscribers keep the last status and any scheduled
        // heartbeat stays as it is.
        engineStop()
        items.clear()
        index = -1
        state = PlaybackState.IDLE
    }

    override fun setListener(bitrate: Bitrate) {
        this.bitrate = bitrate
    }

    /** The audio track names of the current item; the one picked goes to setPlaylistSource. */
    override fun getCurrentMedia(): Any? = engineTracks(true)
    /** The subtitle tracks, or null when the item has none. */
    override fun getMediaState(): Any? = engineTracks(false).takeIf { it.isNotEmpty() }

    override fun setPlaybackRange(start: Int, end: Int) {
        rangeStart = start
        rangeEnd = end
        if (start > 0) engineSeek(start.toLong())
    }

    override fun setDataSource(dataSource: Any) {
        // A String is wrapped in a MediaItem with that URL and handled the same way, and any other
        // type is ignored; a MediaItem becomes the only queue item and loading starts.
        when (dataSource) {
            is MediaItem -> { items.clear(); items.add(dataSource); index = 0; prepare2() }
            is String -> setDataSource(MediaItem.MediaItemBuilder().withUrl(dataSource).build())
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun setPlaylistSource(playlistSource: Any) {
        // A track name picks that audio track; a list replaces the queue.
        if (playlistSource is String) { audioTrack = playlistSource; return }
        // The queue is replaced without loading, and a value that is not a list leaves the queue
        // empty with index -1.
        items.clear()
        (playlistSource as? List<MediaItem>)?.let { items.addAll(it) }
        index = if (items.isEmpty()) -1 else 0
    }

    /** The bitrates (kbps) the play URL offers, the one set by setListener marked selected. */
    override fun getItemsByIds(ids: List<Int>?): List<Bitrate> = ids.orEmpty().map { Bitrate("$it kbps", it, it == bitrate?.value) }

    override fun position(): Int = enginePosition().toInt()

    override fun seekTo(position: Long) {
        engineSeek(position)
        publish(PlaybackState.UPDATING_SEEK)
    }

    // Playlist
    override fun getItems(): List<MediaItem> = items.toList()
    override fun addItem(item: MediaItem) { items.add(item); if (index < 0) index = 0 }
    override fun removeItem(item: MediaItem) { removeAt(items.indexOf(item)) }
    override fun isEmpty(): Boolean = items.isEmpty()
    override fun getSize(): Int = items.size
    override fun item(index: Int): MediaItem = items[index]
    override fun getCurrentItem(): MediaItem? = items.getOrNull(index)
    override fun clearSelection() { index = -1 }
    override fun getSelectedIndex(): Int = index
    override fun selectIndex(index: Int) = moveTo(index)

    override fun moveTo(index: Int) {
        // Out-of-range indexes are ignored, and a valid one stops, reloads and plays even when it
        // is already the current index.
        if (index !in items.indices) return
        this.index = index
        engineStop()
        prepare2()
        enginePlay()
    }

    override fun moveToPrevious() {
        if (hasPrevious()) { moveTo(index - 1); publish(PlaybackState.PREV_LOADED) }
    }

    override fun next() {
        // At the last item, modes other than ALL return without moving, and ALL wraps to index 0.
        val target = if (hasNext()) index + 1 else if (repeatMode == RepeatMode.ALL) 0 else return
        moveTo(target)
        publish(PlaybackState.NEXT_LOADED)
    }

    override fun rewind() = engineSeek(0)
    override fun setRepeatMode(mode: RepeatMode) { repeatMode = mode }
    override fun isRepeating(): Boolean = repeatMode != RepeatMode.ONCE
    override fun isCircular(): Boolean = repeatMode == RepeatMode.ALL
    /**
     * With index -1, this is true for any non-empty queue, so next() then moves to the first item.
     */
    override fun hasNext(): Boolean = index + 1 < items.size
    override fun hasPrevious(): Boolean = index > 0
    override fun clear() = reset()

    override fun removeAt(index: Int) {
        if (index !in items.indices) return
        items.removeAt(index)
        // The index drops when an earlier item is removed, or when the current last item is
        // removed so that it points at the new last item; for example, removing index 1 while at 3
        // leaves the selection at 2. Removing the current item anywhere else leaves the index on
        // the item that followed it, and the engine is not touched.
        if (index < this.index || this.index >= items.size) this.index--
    }

    /**
     * Inserts right after the current item, or at the front when nothing is selected.
     */
    override fun insertItem(item: MediaItem) = items.add((index + 1).coerceAtLeast(0), item)

    override fun shuffle() {
        val current = getCurrentItem()
        items.shuffle()
        shuffled = true
        index = current?.let { items.indexOf(it) } ?: index
    }

    override fun isShuffled(): Boolean = shuffled
    override fun setTitle(title: String?) { queueTitle = title.orEmpty() }
    override fun getTitle(): String = queueTitle
    override fun setSubtitle(subtitle: String) { queueSubtitle = subtitle }
}

/*
 * Declares the player contract of the older screens and the value types it reports with. A caller
 * sets a queue and a start index, then drives playback with play, pause, stop, seekTo, next and
 * previous. It follows the result on the Observable from getEvents, where each PlayerEvent carries
 * a PlayerState with position, duration, buffer percent and volume. BitRate wraps one rate that
 * bitRates offers and selectBitRate takes back.
 */
package com.cylara.common.player

import android.view.SurfaceView
import io.reactivex.Observable

/** The older screens' player: one queue of media, its playback and its state events. */
interface Player {
    fun getEvents(): Observable<PlayerEvent>?
    fun getCurrentMedia(): MediaItem?
    fun setQueue(items: List<MediaItem>, index: Int)
    fun play(position: Long = 0)
    fun pause()
    fun stop()
    fun next()
    fun previous()
    fun release()
    fun isPlaying(): Boolean
    fun getCurrentPosition(): Long
    fun isSingleItem(): Boolean
    fun isFirstItem(): Boolean
    fun isLastItem(): Boolean
    fun isMiddleItem(): Boolean
    fun getQueue(): List<MediaItem>
    fun getCurrentIndex(): Int
    fun isStarted(): Boolean
    fun seekTo(position: Long)
    fun bitRates(): List<BitRate>
    fun selectBitRate(bitRate: BitRate)
    fun setDisplay(view: SurfaceView)
}

/** A bit rate the stream offers (bits per second). */
class BitRate(private val value: Int) {
    fun value() = value
}

enum class PlayerState { IDLE, BUFFERING, PLAYING, PAUSED, STOPPED, ERROR, UPDATING_SEEK, NEXT_LOADED, PREV_LOADED }

class PlayerEvent(
    private val state: PlayerState,
    private val position: Long,
    private val duration: Long,
    private val bufferPercent: Int,
    private val volume: Int,
    private val message: String = ""
) {
    fun getMessage() = message
    fun getState() = state
    fun getPosition() = position
    fun getDuration() = duration
    fun getBufferPercent() = bufferPercent
    fun getVolume() = volume
}

/*
 * Carousel list that snaps to items, tracks the position it settles on and can advance by itself
 * on a timer. A single Runnable is posted on the view's handler, and schedule() removes it before
 * reposting, so at most one advance is pending. Each idle scroll state and each automatic step
 * re-arms the timer, while pause and detach cancel it. The tracked position changes only through
 * setPosition, which tells the listener about real changes.
 */
package zalnomex.lib.carouselview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView of a carousel: snaps items to the centre, reports the settled position and, when
 * auto scroll is on, moves to the next item every delayMillis (back to the first in loop mode).
 */
class CarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var autoScroll = false
    private var delayMillis = 5000L
    private var loopMode = false
    /**
     * Blocks rescheduling independently of autoScroll, so resuming restarts the timer only when
     * auto scroll is also on.
     */
    private var paused = false
    private var listener: CarouselListener? = null
    private var currentPosition = 0

    private val next = Runnable { scrollToNext() }

    init {
        LinearSnapHelper().attachToRecyclerView(this)
    }

    fun setAutoScroll(autoScroll: Boolean) {
        this.autoScroll = autoScroll
        schedule()
    }

    fun setDelayMillis(delayMillis: Long) {
        this.delayMillis = delayMillis
        schedule()
    }

    fun setLoopMode(loopMode: Boolean) {
        this.loopMode = loopMode
    }

    fun setListener(listener: CarouselListener?) {
        this.listener = listener
    }

    fun getCurrentPosition(): Int = currentPosition

    fun pauseAutoScroll() {
        paused = true
        removeCallbacks(next)
    }

    fun resumeAutoScroll() {
        paused = false
        schedule()
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_IDLE) {
            val lm = layoutManager as? LinearLayoutManager ?: return
            // Prefers the first fully visible item and falls back to the first partly visible one.
            val position = lm.findFirstCompletelyVisibleItemPosition().takeIf { it != NO_POSITION }
                ?: lm.findFirstVisibleItemPosition()
            if (position != NO_POSITION) setPosition(position)
            schedule()
        }
    }

    private fun schedule() {
        removeCallbacks(next)
        if (autoScroll && !paused) postDelayed(next, delayMillis)
    }

    private fun scrollToNext() {
        val count = adapter?.itemCount ?: 0
        if (count == 0) return
        val target = when {
            // With 5 items, from 3 the target is 4. From 4 it wraps to 0 in loop mode; otherwise
            // the step returns without rescheduling, so auto scroll stops at the end.
            currentPosition + 1 < count -> currentPosition + 1
            loopMode -> 0
            else -> return
        }
        smoothScrollToPosition(target)
        // The position is set before the scroll ends, so the listener hears the target at once.
        // The later idle state reports only if the snapped item differs.
        setPosition(target)
        schedule()
    }

    private fun setPosition(position: Int) {
        if (position != currentPosition) {
            currentPosition = position
            listener?.onPositionChange(position)
        }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(next)
        super.onDetachedFromWindow()
    }
}

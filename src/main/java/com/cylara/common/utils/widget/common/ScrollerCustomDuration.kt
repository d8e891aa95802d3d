/*
 * A Scroller that multiplies the duration passed to the duration-taking startScroll by a stored
 * factor, so callers can slow or speed animated scrolls without changing the durations they pass.
 */
package com.cylara.common.utils.widget.common

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

class ScrollerCustomDuration : Scroller {
    /**
     * 1.0 leaves durations as passed.
     */
    private var mScrollFactor = 1.toDouble()

    /**
     * Set the factor by which the duration will change
     */
    fun setScrollDurationFactor(scrollFactor: Double?) {
        // A null argument throws NullPointerException.
        mScrollFactor = scrollFactor!!
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, interpolator: Interpolator) : super(context, interpolator)
    constructor(context: Context, interpolator: Interpolator, flywheel: Boolean) : super(context, interpolator, flywheel)

    /**
     * For example, a 250 ms request with factor 2.0 runs 500 ms; the product is truncated, so
     * factor 0.3 gives 75.
     */
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        // Scale the received duration by the factor
        super.startScroll(startX, startY, dx, dy, (duration * mScrollFactor).toInt())
    }
}

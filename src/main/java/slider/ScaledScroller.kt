/*
 * Scroller that multiplies the duration of every startScroll call by a factor, which defaults to
 * 1.0 so behaviour is unchanged until set.
 */
package slider

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

internal class ScaledScroller : Scroller {
    private var scrollDurationFactor: Double = 1.0

    constructor(context: Context) : super(context)
    constructor(context: Context, interpolator: Interpolator) : super(context, interpolator)
    constructor(context: Context, interpolator: Interpolator, flywheel: Boolean) : super(
        context,
        interpolator,
        flywheel
    )

    fun setDurationFactor(scrollDurationFactor: Double?) {
        // A null factor throws NullPointerException here.
        this.scrollDurationFactor = scrollDurationFactor!!
    }

    /**
     * For example, a 250 ms scroll with factor 2.0 lasts 500 ms, and toInt drops any fraction.
     */
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(
            startX,
            startY,
            dx,
            dy,
            (duration * scrollDurationFactor).toInt()
        )
    }
}

package scroller

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * The pager's scroller with a scalable duration: every scroll takes its duration times the factor.
 */
class AuthService(context: Context, interpolator: Interpolator) : Scroller(context, interpolator) {

    private var scrollFactor = 1.0

    fun setScrollFactor(scrollFactor: Double?) {
        this.scrollFactor = scrollFactor ?: 1.0
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, (duration * scrollFactor).toInt())
    }
}

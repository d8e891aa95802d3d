/*
 * Lays out carousel items in a line and rescales every visible child by its distance from the
 * middle of the view. It does this after each layout pass and each scroll step. Smooth scrolls use
 * a custom scroller whose time per pixel is scrollSpeed divided by the screen's dots per inch, so
 * a larger value gives a slower scroll.
 */
package zalnomex.lib.carouselview

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Linear layout manager of a carousel: children shrink with their distance from the centre when
 * scaling is on; smooth scrolls run at the set speed.
 */
class CarouselLayoutManager(
    context: Context,
    orientation: Int,
    private var scaleEnabled: Boolean
) : LinearLayoutManager(context, orientation, false) {

    /**
     * Milliseconds per inch of travel; 25 matches the default LinearSmoothScroller pace.
     */
    private var scrollSpeed = 25f

    fun scaleView(enable: Boolean) {
        scaleEnabled = enable
        // requestLayout leads to onLayoutChildren, which reapplies or resets the scale on the
        // visible children.
        requestLayout()
    }

    fun setScrollSpeed(speed: Float) {
        scrollSpeed = speed
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        scaleChildren()
    }

    /**
     * The scale is recomputed after the base class has moved the children, so it reflects their
     * new positions.
     */
    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int =
        super.scrollHorizontallyBy(dx, recycler, state).also { scaleChildren() }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int =
        super.scrollVerticallyBy(dy, recycler, state).also { scaleChildren() }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                scrollSpeed / displayMetrics.densityDpi
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    private fun scaleChildren() {
        val horizontal = orientation == HORIZONTAL
        // Half the view's extent along the scroll axis, in its own coordinates. It is 0 before the
        // first measure, and then each child keeps scale 1.
        val mid = (if (horizontal) width else height) / 2f
        for (i in 0 until childCount) {
            val child: View = getChildAt(i) ?: continue
            var scale = 1f
            if (scaleEnabled && mid > 0) {
                val centre = if (horizontal) (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                else (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f
                // Scale falls linearly from 1 at the centre to 0.85 at a distance of mid or more.
                // For example, with width 1000 (mid 500) and a child centred at 250, the ratio is
                // 0.5 and the scale is 0.925.
                scale = 1f - 0.15f * minOf(1f, Math.abs(mid - centre) / mid)
            }
            // Both axes are set on every pass, so turning scaling off restores children to full
            // size.
            child.scaleX = scale
            child.scaleY = scale
        }
    }
}

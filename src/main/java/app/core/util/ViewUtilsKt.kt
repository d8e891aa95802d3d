/*
 * Extension helpers for views: a callback when a vertical list settles at its end, inflation of a
 * layout against a parent, a title fade driven by the horizontal scroll offset, and ViewPager2
 * setup with a coroutine-driven auto-advance. Each helper only attaches settings or listeners to
 * the receiver, and any state lives in the listener or coroutine closures.
 */
package app.core.util

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

fun RecyclerView.addOnBottomReachedListener(callback: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            val isNotScrollable: Boolean = !recyclerView.canScrollVertically(1)
            // Fires only once scrolling has settled and the list cannot move further down, so it
            // can fire again each time the user settles at the bottom.
            if (isNotScrollable && newState == RecyclerView.SCROLL_STATE_IDLE) {
                callback.invoke()
            }
        }
    })

}

/**
 * The parent supplies layout params; with the default false the caller or RecyclerView adds the
 * view itself.
 */
fun ViewGroup.inflateView(@LayoutRes layoutResource: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutResource, this, attachToRoot)
}

fun RecyclerView.attachScrollTitleFade(titleView: View) {
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val exTent = recyclerView.computeHorizontalScrollExtent()
            val range = recyclerView.computeHorizontalScrollRange()
            // Example with range 3000 and extent 1000: minA 1000, minFadeEnd 1150, maxFadeStart
            // 2150, maxFadeEnd 2000, so FADE_DISTANCE is 850.
            val minA = range - (exTent * 2)
            val minFadeEnd = minA + 150
            val maxFadeStart = minFadeEnd + exTent
            val maxFadeEnd = maxFadeStart - 150

            val FADE_DISTANCE = (maxFadeEnd - minFadeEnd).toFloat()
            Log.i("ScrollHideTitleSize", "${minFadeEnd}     ${recyclerView.computeHorizontalScrollOffset()}     ${maxFadeEnd}")

            // Continuing the example, the window is offsets 1149 until 2001, and offset 1575 gives
            // (1150 - 1575) / 850 * -1 = 0.5 alpha; any offset outside the window hides the title.
            if (recyclerView.computeHorizontalScrollOffset() in (minA + 149) until (maxFadeStart - 149)) {
                val alp = ((minFadeEnd - recyclerView.computeHorizontalScrollOffset()) / FADE_DISTANCE) * -1
                titleView.alpha = alp
                Log.i("OnScrollForHideTitle", "$alp")
            } else {
                titleView.alpha = 0.0f
            }

        }
    })
}

/**
 * With clipping off, neighbouring pages draw into the side padding, and the transformer adds the
 * margin between pages.
 */
fun ViewPager2.configurePager(pagerPadding: Int, pagePadding: Int) {
    clipChildren = false
    clipToPadding = false
    offscreenPageLimit = 1
    setPageTransformer(MarginPageTransformer(pagerPadding))
    setPadding(pagePadding, paddingTop, pagePadding, paddingBottom)
}

/**
 * The job lives in the given scope and stops when that scope is cancelled; a drag cancels it for
 * good when stopOnTouch is set, and calling this twice runs two jobs.
 */
fun ViewPager2.setAutoScrollTimer(scope: CoroutineScope, delay: Long = 2500L, period: Long = 4000L,stopOnTouch:Boolean=true) {
    var currentPage = 0
    val autoScrollJob = scope.launch {
        delay(delay)
        while (isActive) {
            // Wraps to the first page, e.g. with 5 items and currentItem 4 the next target is 0;
            // with no adapter the target is also 0.
            currentPage = if (currentItem + 1 >= (adapter?.itemCount ?: 0)) 0 else currentItem + 1
            setCurrentItem(currentPage, true)
            delay(period)
        }
    }
    this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                if(stopOnTouch)
                    autoScrollJob.cancel()
            }
        }
    })
}

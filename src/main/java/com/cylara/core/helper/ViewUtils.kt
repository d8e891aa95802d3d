/*
 * Extension helpers for RecyclerView and ViewPager2: scroll listeners that either call back at the
 * bottom of a list or fade a title view, an inflate shortcut, pager setup that shows the
 * neighbouring pages, and a page timer that advances by itself. Each helper adds its own listener
 * or coroutine to the view it extends and keeps its state inside that closure.
 */
package com.cylara.core.helper

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

fun RecyclerView.setOnBottomReachedListener(callback: () -> Unit) {
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // canScrollVertically(1) is false once no content is left below, and the idle check
            // makes the callback run when a scroll settles at the bottom rather than on every
            // scrolled pixel.
            if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                callback()
            }
        }
    })
}



fun ViewGroup.inflateLayout(@LayoutRes layout: Int, attachViewGroup: Boolean = false): View {
    // The parent is passed even when not attaching so the layout params of the XML root are kept;
    // with attachViewGroup true the inflater returns the parent instead of the new view.
    return LayoutInflater.from(this.context).inflate(layout, this,attachViewGroup)
}



// Fades the title in while the horizontal scroll offset is inside the window near the end of the list
fun RecyclerView.bindTitleFadeOnScroll(titleView: View){
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val visible = recyclerView.computeHorizontalScrollExtent()
            val max = recyclerView.computeHorizontalScrollRange()
            // Example: an extent of 1000 and a range of 5000 give min 3000, fadeInStart 3150,
            // fadeInEnd 4150, fadeOutStart 4000 and bias 850.
            val min = max- (visible * 2)

            val fadeInStart = min +150
            val fadeInEnd = fadeInStart+visible
            val fadeOutStart = fadeInEnd -150
            val bias = (fadeOutStart -fadeInStart).toFloat()
            Log.i("ScrollHideTitleSize","$fadeInStart     ${recyclerView.computeHorizontalScrollOffset()}     $fadeOutStart")
            if ((min+149)<=recyclerView.computeHorizontalScrollOffset() && recyclerView.computeHorizontalScrollOffset()<(fadeInEnd-149)) {
                // With those numbers an offset of 3575 gives (3575 - 3150) / 850 = 0.5, and the
                // alpha rises to about 1 at an offset of 4000.
                val alpha: Float = ((fadeInStart-recyclerView.computeHorizontalScrollOffset()).toFloat())/bias*-1
                titleView.alpha = alpha
                Log.i("OnScrollForHideTitle", "$alpha")
            } else {
                titleView.alpha=0f
            }
        }
    })
}



fun ViewPager2.configurePager(@Px pageMargin: Int, @Px padding: Int) {
    // Turning off clipping and padding the sides lets the neighbouring pages draw into the
    // padding, and offscreenPageLimit 1 keeps them laid out so they show as previews.
    clipChildren = false
    clipToPadding = false
    offscreenPageLimit = 1

    setPageTransformer(MarginPageTransformer(pageMargin))
    setPadding(
        padding, paddingTop,
        padding, paddingBottom
    )
}

fun ViewPager2.setTimer(
    scope: CoroutineScope,
    initialDelay: Long = 2500,
    interval: Long = 4000,
    shouldDisableWithDragging: Boolean = true
) {
    var currentPage = 0

    // The loop runs in the caller's scope, so it also stops when that scope is cancelled; once a
    // drag cancels it, nothing here starts it again.
    val job = scope.launch {
        delay(initialDelay)
        while (isActive) {
            // Advances from currentItem, so manual swipes are taken into account. After the last
            // page, the next tick goes back to 0.
            currentPage = if (currentItem + 1 >= (adapter?.itemCount ?: 0)) 0 else currentItem + 1
            setCurrentItem(currentPage, true)
            delay(interval)
        }
    }

    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            if (shouldDisableWithDragging) {
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) job.cancel()
            }
        }
    })
}

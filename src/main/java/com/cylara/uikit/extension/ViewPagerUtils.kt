/*
 * ViewPager2 helpers for peeking neighbour pages, timed auto-advance and page lookups. autoSlide
 * relies on isLastPage to wrap to page 0, and its loop runs until the scope is cancelled or, when
 * enabled, the first user drag.
 */
package com.cylara.uikit.extension

import androidx.annotation.Px
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

fun ViewPager2.setupPageMargins(@Px itemSpace: Int, @Px offsetBetweenPages: Int) {
    // Unclipped children plus side padding let neighbour pages draw into the padding and peek in.
    clipChildren = false
    clipToPadding = false
    offscreenPageLimit = 1

    setPageTransformer(MarginPageTransformer(itemSpace))

    setPadding(offsetBetweenPages, paddingTop, offsetBetweenPages, paddingBottom)
}

fun ViewPager2.autoSlide(
    scope: CoroutineScope,
    intervalMillis: Long = 4000L,
    cancelOnDragging: Boolean = true
) {
    // Advances one page per interval and wraps back to the first page after the last one
    val job = scope.launch {
        while (isActive) {
            // Moves before the first delay; with 5 items and currentItem 4, isLastPage is true and
            // it returns to 0.
            setCurrentItem(if (isLastPage()) 0 else currentItem + 1, true)
            delay(intervalMillis)
        }
    }

    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            if (state == ViewPager2.SCROLL_STATE_DRAGGING && cancelOnDragging) {
                // Cancelled for good, since nothing restarts the loop later.
                job.cancel()
            }
        }
    })
}

fun ViewPager2.isLastPage(): Boolean {
    return (adapter?.itemCount ?: 0) == currentItem + 1
}

fun ViewPager2.findViewHolderAt(position: Int): RecyclerView.ViewHolder? {
    return (this[0] as RecyclerView).findViewHolderForAdapterPosition(position)
}

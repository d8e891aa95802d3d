/*
 * Configures and drives ViewPager2 carousels. setupPager gives a layout where neighbouring pages
 * show in the padding, autoSlide advances pages on a coroutine until a drag stops it, and helpers
 * report the last-page state and bound view holders.
 */
package ui.extension

import androidx.annotation.Px
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

fun ViewPager2.setupPager(@Px itemPadding: Int, @Px dynamicPadding: Int) {

    clipChildren = false

    clipToPadding = false

    offscreenPageLimit = 1

    val pageTransformer = MarginPageTransformer(itemPadding)
    setPageTransformer(pageTransformer)

    val horizontal = dynamicPadding
    val vertical = paddingTop
    setPadding(horizontal, vertical, horizontal, paddingBottom)
}

fun ViewPager2.isLastPage(): Boolean {
    // Elvis binds tighter than ==, so a null adapter compares 0 with currentItem + 1 and gives
    // false; with 5 items, page 4 is last.
    return adapter?.itemCount ?: 0 == currentItem + 1
}

fun ViewPager2.autoSlide(
    scope: CoroutineScope,
    interval: Long = 4000L,
    resetOnTouch: Boolean = true
) {
    setCurrentItem(0, true)
    // Wraps from the last page to 0 until the scope or a drag cancels the job, which is never
    // relaunched.
    val mViewPagerJob = scope.launch {
        while (isActive) {
            delay(interval)
            val nextItem = if (isLastPage()) 0 else currentItem + 1
            setCurrentItem(nextItem, true)
        }
    }
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager2.SCROLL_STATE_DRAGGING && resetOnTouch) {
                mViewPagerJob.cancel()
            }
        }
    })
}

fun ViewPager2.findViewHolderAt(index: Int): RecyclerView.ViewHolder? {
    // The pager's first child is taken as its RecyclerView; the result is null when that position
    // has no bound holder.
    return (this[0] as RecyclerView).findViewHolderForAdapterPosition(index)
}

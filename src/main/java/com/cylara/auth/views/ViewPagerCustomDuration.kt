package com.cylara.auth.views

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Interpolator
import androidx.viewpager.widget.ViewPager
import scroller.AuthService

/**
 * Swaps ViewPager's private scroller by reflection so the scroll duration can be scaled
 * through durationScroller.
 */
class ViewPagerCustomDuration : ViewPager {

    @JvmField
    var durationScroller: AuthService? = null

    constructor(context: Context) : super(context) {
        postInitViewPager()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        postInitViewPager()
    }

    // Replaces the pager's private scroller with one whose scroll duration can be scaled
    fun postInitViewPager() {
        try {
            // Fields are looked up by their declared names, so renaming them in ViewPager
            // makes this throw and leaves durationScroller null.
            val scroller = ViewPager::class.java.getDeclaredField("mScroller")
            scroller.isAccessible = true
            val interpolator = ViewPager::class.java.getDeclaredField("sInterpolator")
            interpolator.isAccessible = true

            // T1 is read with a null receiver, so it must be static.
            val customScroller = AuthService(context, interpolator.get(null) as Interpolator)
            durationScroller = customScroller
            scroller.set(this, customScroller)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only works after postInitViewPager succeeded; otherwise the !! throws.
     */
    fun setScrollDurationFactor(scrollFactor: Double?) {
        durationScroller!!.setScrollFactor(scrollFactor)
    }
}

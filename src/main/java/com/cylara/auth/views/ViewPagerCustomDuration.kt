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
            val scrollerField = ViewPager::class.java.getDeclaredField("mScroller")
            scrollerField.isAccessible = true
            val interpolatorField = ViewPager::class.java.getDeclaredField("sInterpolator")
            interpolatorField.isAccessible = true

            // sInterpolator is read with a null receiver, so it must be static.
            val customScroller = AuthService(context, interpolatorField.get(null) as Interpolator)
            durationScroller = customScroller
            scrollerField.set(this, customScroller)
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

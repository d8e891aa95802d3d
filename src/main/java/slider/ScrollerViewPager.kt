/*
 * ViewPager that, during construction, uses reflection to replace its internal scroller with a
 * ScaledScroller built on the pager's static interpolator. This lets setScrollDurationFactor slow
 * down or speed up page animations.
 */
package slider

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Interpolator
import androidx.viewpager.widget.ViewPager

class ScrollerViewPager : ViewPager {
    private var scroller: ScaledScroller? = null

    constructor(context: Context) : super(context) {
        initScroller()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initScroller()
    }

    // Swaps the pager's internal scroller for one whose duration can be scaled
    private fun initScroller() {
        // If either field lookup fails, scroller stays null and the default scroller remains in
        // use.
        try {
            val mScroller = ViewPager::class.java.getDeclaredField("j")
            mScroller.isAccessible = true
            val sInterpolator = ViewPager::class.java.getDeclaredField("T1")
            sInterpolator.isAccessible = true
            scroller =
                ScaledScroller(
                    context,
                    sInterpolator[null] as Interpolator
                )
            mScroller[this] = scroller
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detach, a call to setScrollDurationFactor throws because of the !! below.
        scroller = null
    }

    fun setScrollDurationFactor(scrollFactor: Double?) {
        scroller!!.setDurationFactor(scrollFactor)
    }
}

/*
 * Puts BannerSliderAdapter into a ViewPager2 of fixed size and starts autoSlide on a main-thread
 * coroutine scope. The test advances the looper clock to check the slide order, then stops the
 * scope and taps the first banner. The click check relies on the callback that was passed to the
 * adapter.
 */
package com.cylara.uikit

import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.cylara.AppRun
import com.cylara.touch
import com.cylara.AppServerTest
import com.cylara.uikit.extension.autoSlide
import com.squareup.picasso.PicassoProvider
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import slider.SliderContent

/** The banner slider: shows each banner's title, moves on by itself every interval, wraps at the end, and reports the clicked banner. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w480dp-h800dp") // a window that holds its 480x270 pager whole, where a finger taps it
class SliderTest : AppServerTest() {
    @Test
    fun bannersSlideByThemselvesAndReportClicks() {
        // Android creates the manifest's providers at start; Robolectric does so on first use only.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.cylara.com.squareup.picasso")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val banners = (1..3).map { SliderContent(AppRun.api.baseUrl() + "img/$it.png", "", "b$it", 4.5, "Banner $it", "About $it", 0) }
        val clicked = mutableListOf<String>()
        val pager = ViewPager2(activity)
        // The pager gets 480 by 270 pixels, so its page is fully laid out and can be touched.
        activity.setContentView(FrameLayout(activity).apply { addView(pager, 480, 270) })
        val adapter = BannerSliderAdapter { clicked += it.id }
        pager.adapter = adapter
        adapter.submitList(banners)
        AppRun.idleUntil(300)

        val scope = CoroutineScope(Dispatchers.Main)
        // The first move comes quickly: after 100 ms the pager is already on item 1. Each 4000 ms
        // step after that goes 1, then 2, then wraps to 0 after the third banner.
        pager.autoSlide(scope, intervalMillis = 4000L)
        AppRun.idleUntil(100)
        assertEquals(1, pager.currentItem)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000))
        assertEquals(2, pager.currentItem)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000))
        assertEquals(0, pager.currentItem)
        // Cancelling the scope stops the sliding, so the pager stays on item 0 for the click
        // check.
        scope.cancel()

        AppRun.idleUntil(300)
        // The first child of ViewPager2 is its inner RecyclerView. That is where the holder for
        // position 0 is found.
        val row = (pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Banner 1", row.findViewById<TextView>(R.id.title)!!.text.toString())
        AppRun.touch(row.findViewById<android.view.View>(R.id.rlMain)!!)
        assertEquals(listOf("b1"), clicked)
    }
}

/*
 * Builds UI kit widgets directly on a Robolectric AppCompatActivity and checks what each one
 * shows. Checks read text back through AppRun.texts, adapter rows by their view ids, pixels drawn
 * from the tab bar into a bitmap, compound drawable bounds, and a grid's load-more callback. Each
 * test builds its own activity, so no state passes from one test to another. The tab bar test uses
 * native graphics so that draw() paints real pixels. The grid test scrolls to the last item with
 * AppRun.row and hands AppRun.need a check that yields null until a load has been counted.
 */
package com.cylara.uikit

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cylara.AppRun
import com.cylara.AppServerTest
import com.cylara.common.utils.widget.common.TabLayoutCustom
import com.cylara.common.utils.widget.textview.TextViewMedium
import com.cylara.common.utils.widget.textview.TextViewNormal
import com.cylara.common.utils.widget.viewgroup.GridViewCustom
import com.cylara.core.ui.LoadingView
import com.cylara.row
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The UI kit's small widgets: rate view, award list (first award with its arrow), loading view with its message; the older
 * screens' widgets: the tab bar's colours, a text view's side drawable, the grid's load-more at its end.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest : AppServerTest() {
    /**
     * Three widgets in one test, each checked only against the value it was given.
     */
    @Test
    fun widgetsShowTheirValues() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The parent the adapter inflates its rows against; it is never attached to the activity's
        // window.
        val parent = FrameLayout(activity)

        // The whole list of texts is compared, so the view must show 7.5 and no other text.
        val rate = RateNumberView(activity).apply { setRate(7.5) }
        assertEquals(listOf("7.5"), AppRun.texts(rate))

        val awards = AwardAdapter(activity, listOf("Best film", "Best actor"))
        // Position 0 is the first award, the one whose arrow is expected to be visible.
        val shown = awards.getView(0, null, parent)
        assertEquals("Best film", shown.findViewById<TextView>(R.id.award_title)!!.text.toString())
        assertEquals(View.VISIBLE, shown.findViewById<View>(R.id.arrow)!!.visibility)
        // Position 1 goes through getDropDownView, so the second award's title is checked on the
        // adapter's other view path.
        assertEquals("Best actor", awards.getDropDownView(1, null, parent).findViewById<TextView>(R.id.award_title)!!.text.toString())

        val loading = LoadingView(activity).apply { setMessage("Loading the list") }
        assertEquals(listOf("Loading the list"), AppRun.texts(loading))
    }

    /**
     * Native graphics mode makes tabs.draw paint real pixels, which the asserts then read back
     * from a bitmap.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theOlderTabBarShowsItsIndicatorAndBackgroundColours() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tabs = TabLayoutCustom(activity).apply { addTab(newTab().setText("One")); addTab(newTab().setText("Two")) }
        activity.setContentView(FrameLayout(activity).apply { addView(tabs, 320, 48) })
        // Waits until the bar has a width and no layout pending, because Bitmap.createBitmap
        // refuses a zero width.
        AppRun.need("the tab bar laid out") { tabs.takeIf { it.width > 0 && !it.isLayoutRequested } }
        val shown = Bitmap.createBitmap(tabs.width, tabs.height, Bitmap.Config.ARGB_8888).also { tabs.draw(Canvas(it)) }
        // Pixel (2, 2) lies near the top-left corner, inside the background and away from the
        // bottom indicator, so it should be colorPrimaryDark.
        assertEquals(ContextCompat.getColor(activity, com.cylara.R.color.colorPrimaryDark), shown.getPixel(2, 2))
        // A quarter of the width is the middle of the first of two tabs (80 px of the 320 px bar),
        // which TabLayout selects when it is added first; its bottom row is where the indicator is
        // drawn in colorAccent.
        assertEquals(ContextCompat.getColor(activity, com.cylara.R.color.colorAccent), shown.getPixel(tabs.width / 4, tabs.height - 1))
    }

    @Test
    fun theOlderTextViewsShowTheirSideDrawable() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Gives both text views a left drawable, as an XML attribute would.
        val attrs = Robolectric.buildAttributeSet().addAttribute(com.cylara.R.attr.drawableLeft, "@drawable/ic_arrow_detail_down_white").build()
        for (text in listOf(TextViewMedium(activity, attrs), TextViewNormal(activity, attrs))) {
            val left = text.compoundDrawables[0]
            // Index 0 of compoundDrawables is the left drawable. Bounds equal to its intrinsic
            // size show that the view has set them.
            assertEquals(listOf(left.intrinsicWidth, left.intrinsicHeight), listOf(left.bounds.width(), left.bounds.height()))
        }
    }

    @Test
    fun theOlderGridLoadsMoreAtItsEnd() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // 60 items in two columns make 30 rows, more than fit on screen, so the grid's end has to
        // be scrolled to.
        val grid = GridViewCustom(activity).apply { numColumns = 2; adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, (1..60).map { "Item $it" }) }
        val refresh = SwipeRefreshLayout(activity).apply { addView(grid) }
        activity.setContentView(refresh)
        var loads = 0
        // The grid is handed the refresh layout; the final assert expects it disabled once a
        // load-more has run.
        grid.refreshLayout = refresh
        grid.doOnLoadMore = { loads++ }
        // 59 is the last index of the 60 items.
        AppRun.row(grid, 59)
        AppRun.need("a load-more at the grid's end") { loads.takeIf { it > 0 } }
        assertFalse(refresh.isEnabled)
    }
}

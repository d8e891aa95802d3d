/*
 * Builds a RecyclerView by hand inside a plain AppCompatActivity. The view concatenates a 20-row
 * string adapter with FooterAdapter and attaches an EndlessListener. Scrolling to the end must
 * request page 1 exactly once, and the footer then adds a loading row. An error state must show
 * retry and hide the progress bar, and a tap on retry must run the error's callback once. Done
 * must remove the footer row.
 */
package com.cylara.core

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylara.AppRun
import com.cylara.touch
import com.cylara.AppServerTest
import com.cylara.core.adapter.AdapterListener
import com.cylara.core.adapter.BaseViewHolder
import com.cylara.core.adapter.EndlessListener
import com.cylara.core.adapter.FooterAdapter
import com.cylara.core.adapter.FooterState
import com.cylara.core.adapter.GenericRecyclerViewAdapter
import com.cylara.core.databinding.FooterBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A paged list: scrolling near its end asks for the next page; the footer shows loading, then an error whose retry asks again. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h1000dp") // a window that holds its 400x800 list whole, where a finger taps it
@Suppress("DEPRECATION")
class PagedListTest : AppServerTest() {

    /**
     * Minimal adapter under test: each row is a TextView at least 100 pixels high, so 20 rows make
     * a list far taller than the 800-pixel viewport.
     */
    class Rows(activity: AppCompatActivity) : GenericRecyclerViewAdapter<String, BaseViewHolder<String>>(activity) {
        override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) =
            object : BaseViewHolder<String>(TextView(parent.context).apply { minHeight = 100 }) {
                override fun onBind(item: String) { (itemView as TextView).text = item }
            }
        /**
         * No item clicks are needed here, so the listener hook does nothing.
         */
        override fun recyclerListener(listener: AdapterListener) {}
    }

    @Test
    fun endlessListAsksForPagesAndFooterRetries() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val rows = Rows(activity)
        val footer = FooterAdapter()
        val list = RecyclerView(activity)
        val layoutManager = LinearLayoutManager(activity)
        val pages = mutableListOf<Int>()
        list.layoutManager = layoutManager
        list.adapter = ConcatAdapter(rows, footer)
        // The listener records each requested page and switches the footer to loading, which is
        // the pairing the footer assertions below depend on.
        list.addOnScrollListener(object : EndlessListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                pages += page
                footer.loadState = FooterState.Loading
            }
        })
        activity.setContentView(FrameLayout(activity).apply { addView(list, 400, 800) })
        rows.addAll((1..20).map { "Item $it" })
        // Measuring and laying out directly creates the row views at once, so the scroll calls
        // below act on real children without waiting for a frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 800)

        list.scrollBy(0, 100)
        // Jumping to the last row and then scrolling again gives the EndlessListener a scroll
        // callback while the end is in view; pages must then contain only page 1.
        list.scrollToPosition(19)
        list.scrollBy(0, 100)
        AppRun.idleUntil(200)
        assertEquals(listOf(1), pages)
        // 20 rows plus the footer's loading row give 21.
        assertEquals(21, list.adapter!!.itemCount)

        var retried = 0
        // The error state carries the message and a retry callback; the counter shows how many
        // times the footer invoked it.
        footer.loadState = FooterState.Error("No connection") { retried++ }
        // Position 20 is the footer row; scrolling there and laying out again binds its view
        // holder with the error state.
        list.scrollToPosition(20)
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 800)
        // The footer row's view is bound to FooterBinding to reach its retry text and progress
        // bar.
        val footerRow = FooterBinding.bind(list.findViewHolderForAdapterPosition(20)!!.itemView)
        assertEquals(View.VISIBLE, footerRow.txtRetry.visibility)
        assertEquals(View.GONE, footerRow.progressbar.visibility)
        AppRun.touch(footerRow.txtRetry)
        assertEquals(1, retried)

        // Done removes the footer row, so the count falls back to the 20 data rows.
        footer.loadState = FooterState.Done
        assertEquals(20, list.adapter!!.itemCount)
    }
}

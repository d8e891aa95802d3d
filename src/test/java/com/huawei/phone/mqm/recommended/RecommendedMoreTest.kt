package com.huawei.phone.mqm.recommended

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import com.cylara.R
import com.google.gson.JsonArray
import com.huawei.ott.model.mem.node.Vod
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.cylara.touch
import com.cylara.row
import com.cylara.touchRow
import com.huawei.phone.mqm.vod.activity.PhoneVodDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The Recommended tab's rows: each row's "more" opens its screen with the row's titles (its back button leaves it); a title tapped there, in a row or on the poster banner opens its detail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class RecommendedMoreTest {
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    private fun mores(view: View): List<View> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view.id == R.id.tv_more -> listOf(view).filter { it.hasOnClickListeners() }
        view is ViewGroup -> (0 until view.childCount).flatMap { mores(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The title [from] opens next: the detail screen and the title it is given. */
    private fun opened(from: Activity) = run.need("an activity started") { shadowOf(from).nextStartedActivity }
        .let { it.component!!.className to (it.getSerializableExtra("mvod") as Vod).name }

    @Test
    fun eachRowsMoreOpensItsScreenWithTitlesAndATitleOpensItsDetail() {
        // The subscriber has played The Long Road, so "you may also like" offers the titles of its category.
        run.epg.data().getAsJsonArray("subscribers").map { it.asJsonObject }.first { it["userId"].asString == "989120000001" }
            .add("played", JsonArray().apply { add("5001") })
        val main = run.main()
        val root = main.window.decorView
        // You may also like, everyone is watching, then one row per category of the configured one (Movies, Series, Documentaries).
        // (the page sends each category row's request 50 ms after the list: the looper's clock is moved on for them).
        run.waitFor(15000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60)); mores(root).takeIf { it.size == 5 } }
        assertEquals(5, mores(root).size)
        // The poster banner's shown title: of its two (the configured featured number), the most played first
        // (none played yet: the data's order); the banner moves on every 3 s.
        val posters = main.findViewById<AdapterView<*>>(R.id.poster_gallery)!!
        val shown = listOf("The Long Road", "City Lights")[posters.selectedItemPosition % 2]
        run.touchRow(posters, posters.selectedItemPosition)
        assertEquals(PhoneVodDetailActivity::class.java.name to shown, opened(main))
        val row = mores(root).last().parent.parent as View
        assertEquals("Documentaries", row.findViewById<TextView>(R.id.category_name)!!.text.toString())
        val titles = row.findViewById<AdapterView<*>>(R.id.horiz_list_view)!!
        run.touchRow(titles, 0)
        assertEquals(PhoneVodDetailActivity::class.java.name to "Deep Blue", opened(main))
        for (i in 0 until 5) {
            run.tapGuard(900)
            // A finger scrolls the page to the row's "more", then taps it.
            run.touch(mores(root)[i])
            val more = run.next(main)!!
            val grid = more.findViewById<AdapterView<*>>(R.id.gridview)!!
            val cells = run.waitFor { grid.adapter?.takeIf { it.count > 0 } }
            assertTrue(more.javaClass.simpleName, cells != null)
            val cell = run.row(grid, 0)
            run.tapGuard(900)
            run.touch(cell.findViewById(R.id.main_layout)!!)
            val name = cell.findViewById<TextView>(R.id.tv_poster_name)!!.text.toString()
            assertEquals(more.javaClass.simpleName, PhoneVodDetailActivity::class.java.name to name, opened(more))
            // Its back button, tapped with a finger, leaves it.
            run.touch(more.findViewById(R.id.iv_back)!!)
            assertTrue(more.javaClass.simpleName, run.waitFor { more.takeIf { it.isFinishing } } != null)
        }
    }
}

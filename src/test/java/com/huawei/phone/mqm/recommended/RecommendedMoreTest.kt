package com.huawei.phone.mqm.recommended

import android.view.View
import android.view.ViewGroup
import com.cylara.R
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Recommended tab's rows: each row's "more" opens its screen with the row's titles. */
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

    @Test
    fun eachRowsMoreOpensItsScreenWithTitles() {
        val main = run.main()
        val root = main.window.decorView
        run.waitFor(15000) { mores(root).takeIf { it.isNotEmpty() } }!!
        run.waitFor(2000) { null }
        val count = mores(root).size
        for (i in 0 until count) {
            Thread.sleep(900)
            mores(root)[i].performClick()
            val more = run.next(main)!!
            val grid = more.findViewById<android.widget.AdapterView<*>>(R.id.gridview)!!
            assertTrue(more.javaClass.simpleName, run.waitFor { grid.adapter?.takeIf { it.count > 0 } } != null)
            more.finish()
        }
    }
}

/*
 * Checks the phone main screen's tabs after run.main() logs in: the recommended tab shown first,
 * the VOD tab with its sort orders and highlighted label, the MyTV tab's page titles, and the exit
 * prompt on back. The shown tab's fragment is taken as the last one in the activity's fragment
 * manager. The screen's texts come from run.texts and are polled with waitFor, because each tab
 * fills from requests to run.epg.
 */
package com.huawei.phone.mqm.main

import android.widget.GridView
import android.widget.TextView
import com.cylara.R
import com.cylara.touch
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.huawei.phone.mqm.mytv.MyTvGoFragment
import com.huawei.phone.mqm.recommended.phone.PhoneRecommendedFragment
import com.huawei.phone.mqm.vod.activity.VodMainFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The main screen after log-in: its tabs, each filled from the middleware stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MainTabsTest {
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    /**
     * Relies on the tab just opened being the last fragment added.
     */
    private fun fragment(main: PhoneMainActivity) = main.supportFragmentManager.fragments.last()

    @Test
    fun recommendedIsTheFirstTabAndShowsTheRecommendedRows() {
        val main = run.main()
        // The recommended list request must have been sent before its rows can show.
        run.waitFor { run.epg.requests().takeIf { "/EPG/XML/RecmVodList" in it } }
        assertTrue(fragment(main) is PhoneRecommendedFragment)
        val row = main.getString(R.string.phone_recommended_item_you_may_also_like)
        run.waitFor { row.takeIf { it in run.texts(main) } }
        assertTrue(run.texts(main).toString(), row in run.texts(main))
    }

    @Test
    fun vodTabOpensTheCatalogueWithItsOrders() {
        val main = run.main()
        run.tab(main, main.getString(R.string.label_vod))
        assertTrue(fragment(main) is VodMainFragment)
        val grid = main.findViewById<GridView>(R.id.main_bottom_grideview)!!
        // Renders each cell of the tab grid and splits the labels into the VOD tab's label and the
        // rest; single() fails unless exactly one cell carries the VOD label.
        val (picked, others) = (0 until grid.adapter.count).map { grid.adapter.getView(it, null, grid).findViewById<TextView>(R.id.name)!! }
            .partition { it.text.toString() == main.getString(R.string.label_vod) }
        assertTrue("the picked tab's label has the others' colour", others.none { it.currentTextColor == picked.single().currentTextColor })
        // The latest, hot and top labels are the catalogue's orders, and all three must appear.
        val orders = listOf(R.string.latest, R.string.hot, R.string.top).map { main.getString(it) }
        assertTrue(run.texts(main).toString(), run.waitFor { run.texts(main).takeIf { it.containsAll(orders) } } != null)
    }

    @Test
    fun myTvTabShowsItsPages() {
        val main = run.main()
        run.tab(main, main.getString(R.string.label_more))
        // Lets the tab's requests answer before its fragment and page titles are read.
        run.settle()
        assertTrue(fragment(main) is MyTvGoFragment)
        val titles = main.resources.getStringArray(R.array.mytv_title)
        assertTrue(run.texts(main).toString(), run.texts(main).containsAll(titles.toList()))
    }

    @Test
    fun backPressedAgainAfterTheExitIsConfirmedDoesNotAskAgain() {
        val main = run.main()
        main.onBackPressed()
        // The exit prompt is the last shown CustomDialog that is still showing.
        val ask = run.need("the exit prompt") { ShadowDialog.getShownDialogs().filterIsInstance<com.huawei.phone.mqm.utils.CustomDialog>().lastOrNull { it.isShowing } }
        run.touch(ask.findViewById(R.id.positiveButton)!!)
        // A second back press, sent while the log-out is still running, must not bring the prompt
        // back.
        main.onBackPressed() // while the log-out goes on
        // The confirmed prompt must stay hidden after the second back press.
        assertTrue("the exit prompt shows again", !ask.isShowing)
    }
}

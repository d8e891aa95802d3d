package com.huawei.phone.mqm.main

import android.widget.AbsListView
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.huawei.phone.mqm.mytv.MyTvGoFragment
import com.huawei.phone.mqm.recommended.tablet.TabletRecommendedFragment
import com.huawei.phone.mqm.vod.activity.VodMainFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** On a tablet (smallest width 600dp or more) the log-in opens the tablet main screen and its tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "sw720dp-land")
class TabletMainTest {
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    @Test
    fun aTabletGetsTheTabletMainScreenWithItsTabs() {
        val main = run.login() as TabletMainActivity
        val shown = { type: Class<*> -> main.supportFragmentManager.fragments.any { type.isInstance(it) && it.isVisible } }
        assertTrue(main.supportFragmentManager.fragments.toString(), run.waitFor { shown(TabletRecommendedFragment::class.java).takeIf { it } } == true)
        run.tab(main, main.getString(com.cylara.R.string.label_vod))
        assertTrue(shown(VodMainFragment::class.java))
        // A user sees the catalogue's titles before tapping on (and run.tab lets the tab's other requests answer first: the
        // tab's ContentDetail, cancelled when the tab is left, would report its failure to the detached fragment).
        val grid = main.findViewById<AbsListView>(com.cylara.R.id.vod_gridview)!!
        assertTrue(run.epg.requests().toString(), run.waitFor(30000) { grid.adapter?.takeIf { it.count > 0 } } != null)
        run.tab(main, main.getString(com.cylara.R.string.label_more))
        assertTrue(shown(MyTvGoFragment::class.java))
    }
}

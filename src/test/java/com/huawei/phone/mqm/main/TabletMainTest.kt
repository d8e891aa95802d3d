package com.huawei.phone.mqm.main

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
        val fragment = { main.supportFragmentManager.fragments.last() }
        assertTrue(run.waitFor { main.supportFragmentManager.fragments.lastOrNull() as? TabletRecommendedFragment } != null)
        run.tab(main, main.getString(com.cylara.R.string.label_vod))
        assertTrue(fragment() is VodMainFragment)
        run.tab(main, main.getString(com.cylara.R.string.label_more))
        assertTrue(fragment() is MyTvGoFragment)
    }
}

package com.huawei.phone.mqm.vod

import com.cylara.R
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.huawei.phone.mqm.vod.activity.PhoneVodDetailActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** VOD tab: a title of the catalogue opens its detail screen with its introduction. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class VodDetailTest {
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    @Test
    fun aCatalogueTitleOpensItsDetail() {
        val main = run.main()
        run.tab(main, main.getString(R.string.label_vod))
        assertTrue(run.texts(main).toString(), run.waitFor { run.texts(main).takeIf { "The Long Road" in it } } != null)
        run.clickText(main.window.decorView, "The Long Road")
        val detail = run.next(main) as PhoneVodDetailActivity
        val texts = run.waitFor { run.texts(detail).takeIf { t -> t.any { it.contains("The Long Road") } } }
        assertTrue(run.texts(detail).toString() + run.epg.requests(), texts != null)
    }
}

package com.huawei.phone.mqm.vod

import android.widget.AbsListView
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

/** VOD tab: the first configured category's titles from the middleware; a title opens its detail, whose favourite button adds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class VodTest {
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    @Test
    fun catalogueListsTheCategoryAndATitleOpensItsDetail() {
        val main = run.main()
        run.tab(main, main.getString(R.string.label_vod))
        val grid = main.findViewById<AbsListView>(R.id.vod_gridview)!!
        val first = run.waitFor { grid.adapter?.takeIf { it.count > 1 }?.getView(0, null, grid) }
        assertTrue(run.texts(main).toString() + run.epg.requests(), first != null && "The Long Road" in com.cylara.AppRun.texts(first))
        Thread.sleep(900)
        first!!.findViewById<android.view.View>(R.id.vod_layout)!!.performClick()
        val detail = run.next(main) as PhoneVodDetailActivity
        val shown = run.waitFor { run.texts(detail).takeIf { "A drama about a journey home." in it } }
        assertTrue(run.texts(detail).toString() + run.epg.requests(), shown != null)
    }

    @Test
    fun detailFavouriteButtonAddsTheTitle() {
        val detail = com.huawei.phone.mqm.right.openVodDetail(run)
        val icon = detail.findViewById<android.widget.ImageView>(R.id.vod_detail_bottom_fav)!!
        // The title's detail is in once its small player asks for the parental PIN.
        run.waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(R.id.password_edittext) }
        detail.findViewById<android.view.View>(R.id.vod_detail_bottom_fav_layout)!!.performClick()
        val marked = run.waitFor { icon.drawable?.let { org.robolectric.Shadows.shadowOf(it).createdFromResId }?.takeIf { it == R.drawable.icfavbtbfocus } }
        assertTrue(run.epg.requests().toString(), marked == R.drawable.icfavbtbfocus)
    }
}

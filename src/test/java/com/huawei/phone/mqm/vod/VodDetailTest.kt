package com.huawei.phone.mqm.vod

import android.view.View
import android.widget.ImageView
import com.cylara.R
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.huawei.phone.mqm.right.openVodDetail
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** VOD detail: the favourite button adds the title to the subscriber's favourites. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class VodDetailTest {
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    @Test
    fun favouriteButtonAddsTheTitle() {
        val detail = openVodDetail(run)
        val icon = detail.findViewById<ImageView>(R.id.vod_detail_bottom_fav)!!
        // The title's detail is in once its small player asks for the parental PIN.
        run.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.password_edittext) }
        detail.findViewById<View>(R.id.vod_detail_bottom_fav_layout)!!.performClick()
        val marked = run.waitFor { icon.drawable?.let { shadowOf(it).createdFromResId }?.takeIf { it == R.drawable.icfavbtbfocus } }
        assertEquals(run.epg.requests().toString(), R.drawable.icfavbtbfocus, marked)
    }
}

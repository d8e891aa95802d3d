package com.huawei.phone.mqm.vod

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.cylara.R
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.cylara.touch
import com.huawei.phone.mqm.right.openVodDetail
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** VOD detail rating: a touch on the stars and send score the title on the middleware, whose mean score the detail then shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class RatingTest {
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    @Test
    fun aStarTouchScoresTheTitle() {
        val detail = openVodDetail(run)
        // The title's detail is in once its small player asks for the parental PIN.
        run.waitFor(30000) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.password_edittext) }
        run.tapGuard(900)
        run.touch(detail.findViewById(R.id.vod_score_btn)!!) // a finger on the score, which the score button holds
        val popup = run.need("the star popup") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing } }
        val star = run.need("the fourth star laid out") { popup.contentView.findViewById<View>(R.id.s4)!!.takeIf { it.width > 0 } }
        // The right half of the fourth star: four stars, 8 of 10.
        val x = star.left + star.width * 0.75f
        popup.contentView.findViewById<View>(R.id.star_layout)!!.dispatchTouchEvent(
            MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, 10f, 0))
        run.touch(popup.contentView.findViewById(R.id.vod_rate_send)!!)
        val score = detail.findViewById<TextView>(R.id.vod_score)!!
        run.waitFor { score.text.toString().takeIf { it == "8.0" } }
        assertEquals(run.epg.requests().toString(), "8.0", score.text.toString())
    }
}

package com.huawei.phone.mqm.player

import android.app.Activity
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.cylara.R
import com.huawei.ott.controller.base.MemService
import com.huawei.ott.model.mem.request.SubscribeRequest
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.huawei.phone.mqm.player.view.HProgressSeekBar
import com.huawei.phone.mqm.right.openVodDetail
import com.huawei.phone.mqm.vod.activity.PhoneVodDetailActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The VOD detail's small player keeps the play point as a bookmark (the player SDK's native engine: [PEPlayerStandIn]). */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, shadows = [PEPlayerStandIn::class, PEPlayerStandIn.Proxy::class])
class BookmarkTest {
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    /** Enters the parental PIN once its dialog comes. */
    private fun pin() = run.waitFor(3000) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.password_edittext) != null } }?.let {
        it.findViewById<EditText>(R.id.password_edittext)!!.setText("123456")
        it.findViewById<View>(R.id.ok_button)!!.performClick()
    }

    /** Once the small player shows its surface, the window system creates it (Robolectric's does not); answers the detail's play-point bar once prepared. */
    private fun played(detail: Activity): HProgressSeekBar {
        run.waitFor { detail.findViewById<View>(R.id.small_video_surface)!!.takeIf { it.isShown } }
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        all(detail.window.decorView).filterIsInstance<SurfaceView>().filter { it.isShown }.forEach { s ->
            shadowOf(s).fakeSurfaceHolder.callbacks.toList().forEach { it.surfaceCreated(s.holder) }
        }
        return run.waitFor { detail.findViewById<HProgressSeekBar>(R.id.small_player_seekbar)!!.takeIf { it.isEnabled } }!!
    }

    @Test
    fun thePlayPointIsKeptAsABookmarkAndPlayResumesThere() {
        // The test's own Subscribe of the title's package (the store answers unpaid otherwise).
        val detail = openVodDetail(run) { MemService.getInstance().subscribe(SubscribeRequest().apply { productId = "MOVIES" }) }.also { pin() }
        played(detail)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40))
        detail.onBackPressed()
        run.waitFor { run.epg.requests().takeIf { "/EPG/XML/BookmarkManagement" in it } }
        val again = run.open(PhoneVodDetailActivity::class.java, detail.intent).also { pin() }
        val bar = played(again)
        assertTrue(bar.progress.toString(), run.waitFor { bar.progress.takeIf { it >= 40000 } } != null)
    }
}

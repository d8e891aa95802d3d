package com.huawei.phone.mqm.player

import android.app.Activity
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import com.cylara.R
import com.huawei.ott.controller.base.MemService
import com.huawei.ott.model.mem.request.SubscribeRequest
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.huawei.phone.mqm.player.core.PlayerCore
import com.huawei.phone.mqm.right.openVodDetail
import com.huawei.phone.mqm.vod.activity.PhoneVodDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The VOD detail's small player on the player SDK (its native engine: [PEPlayerStandIn]). The SDK opens its player
 * service once a process, so each test is a class of its own (the build runs each in its own process).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, shadows = [PEPlayerStandIn::class, PEPlayerStandIn.Proxy::class])
abstract class VodPlayTest {
    protected val run = PhoneRun().start()

    // A process-wide flag of the player (set when a detail hands its player to full screen) that outlives each test.
    init { PlayerCore.isSmallToFull = false }

    @After fun stop() = run.stop()

    /** The test's own Subscribe of [product] for the logged-in subscriber (the store answers unpaid otherwise). */
    private fun subscribe(product: String) = MemService.getInstance().subscribe(SubscribeRequest().apply { productId = product })

    /** Enters the parental PIN if the dialog comes. */
    protected fun pin() = run.waitFor(3000) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.password_edittext) != null } }?.let {
        it.findViewById<EditText>(R.id.password_edittext)!!.setText("123456")
        it.findViewById<View>(R.id.ok_button)!!.performClick()
    }

    /** Once the small player shows its surface, the window system creates it (Robolectric's does not); answers whether the stream was prepared. */
    protected fun prepared(detail: Activity): Boolean {
        run.waitFor { detail.findViewById<View>(R.id.small_video_surface)!!.takeIf { it.isShown } }
        createSurfaces(detail)
        return run.waitFor { detail.findViewById<View>(R.id.small_player_fullscreenbtn_layout)!!.isEnabled.takeIf { it } } == true
    }

    protected fun subscribedDetail() = openVodDetail(run) { subscribe("MOVIES") }.also { pin() }
}

class VodTrailerTest : VodPlayTest() {
    @Test
    fun aTrailerPlaysInTheDetailWithoutTheTitleSubscribed() {
        val detail = openVodDetail(run).also { pin() }
        run.waitFor { run.epg.requests().takeIf { "/EPG/XML/Authorization" in it } }
        val stills = detail.findViewById<AdapterView<*>>(R.id.vod_still_grid_view)!!
        Thread.sleep(1100)
        stills.performItemClick(stills.adapter.getView(1, null, stills as ViewGroup), 1, 1)
        pin()
        val trailer = run.waitFor { PlayerCore.getInstance()?.takeIf { it.playable?.playUrl?.endsWith("/media/clip/c5001.m3u8") == true } }!!
        createSurfaces(detail)
        // The engine read the trailer's own playlist: 90 s.
        assertEquals(90000, run.waitFor { trailer.haDuration.takeIf { it > 0 } })
    }
}

class VodBookmarkTest : VodPlayTest() {
    @Test
    fun thePlayPointIsKeptAsABookmarkAndPlayResumesThere() {
        val detail = subscribedDetail()
        assertTrue(prepared(detail))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40))
        detail.onBackPressed()
        run.waitFor { run.epg.requests().takeIf { "/EPG/XML/BookmarkManagement" in it } }
        val again = run.open(PhoneVodDetailActivity::class.java, detail.intent)
        pin()
        assertTrue(prepared(again))
        assertTrue(PlayerCore.getInstance().currentPlayingPosition.toString(), PlayerCore.getInstance().currentPlayingPosition >= 40000)
    }
}

/** Creates the surfaces of [activity]'s shown SurfaceViews, as the window system does on a device (Robolectric's does not). */
fun createSurfaces(activity: Activity) {
    fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
    all(activity.window.decorView).filterIsInstance<SurfaceView>().filter { it.isShown }.forEach { s ->
        shadowOf(s).fakeSurfaceHolder.callbacks.toList().forEach { it.surfaceCreated(s.holder) }
    }
    shadowOf(Looper.getMainLooper()).idle()
}

package com.huawei.phone.mqm.tablet

import android.view.View
import android.widget.TextView
import com.cylara.R
import com.huawei.ott.controller.base.MemService
import com.huawei.ott.model.mem.request.SubscribeRequest
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.huawei.phone.mqm.player.activity.VodPlayerActivity
import com.huawei.phone.mqm.player.core.PlayerCore
import com.huawei.phone.mqm.player.surfaceCreated
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.player.PEPlayerStandIn

/** A subscribed title played on the tablet: the detail's play button runs the rights chain into the full-screen player. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "sw720dp-land", shadows = [PEPlayerStandIn::class, PEPlayerStandIn.Proxy::class])
class TabletPlayTest {
    private val run = PhoneRun().start()
    private var player: ActivityController<*>? = null

    @After fun stop() {
        player?.pause()?.stop()?.destroy()
        run.stop()
    }

    @Test
    fun aSubscribedTitlePlaysInTheFullScreenPlayer() {
        val detail = buyOnPadDetail(run) { MemService.getInstance().subscribe(SubscribeRequest("MOVIES", 0, 0)) }
        // Subscribed: Authorization, Play, then the tablet opens the full-screen player at once (no small player, no ads).
        val intent = run.waitFor { shadowOf(detail).nextStartedActivity }
        assertEquals(run.epg.requests().toString(), VodPlayerActivity::class.java.name, intent?.component?.className)
        val full = Robolectric.buildActivity(VodPlayerActivity::class.java, intent).setup().also { player = it }.get()
        surfaceCreated(full.findViewById<View>(R.id.media_surfaceview)!!)
        assertEquals(run.texts(full).toString(), "The Long Road", full.findViewById<TextView>(R.id.media_vod_name)!!.text.toString())
        val core = run.waitFor { PlayerCore.getInstance()?.takeIf { it.isPlay } }
        assertTrue(run.epg.requests().toString(), core?.playable?.playUrl == run.epg.baseUrl() + "/media/vod/5001.m3u8")
    }
}

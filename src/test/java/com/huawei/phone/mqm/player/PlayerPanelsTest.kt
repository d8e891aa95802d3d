package com.huawei.phone.mqm.player

import android.view.View
import android.widget.ListView
import com.cylara.R
import com.huawei.ott.controller.base.MemService
import com.huawei.ott.model.mem.request.SubscribeRequest
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.cylara.touch
import com.cylara.touchRow
import com.huawei.phone.mqm.player.activity.VodPlayerActivity
import com.huawei.phone.mqm.player.core.PlayerCore
import com.huawei.phone.mqm.right.openVodDetail
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The full-screen VOD player: a series' episode drawer, the rear ad. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class PlayerPanelsTest {
    private val run = PhoneRun().start()
    private var player: ActivityController<VodPlayerActivity>? = null

    @After fun stop() {
        player?.pause()?.stop()?.destroy()
        run.stop()
    }

    @Test
    fun anEpisodePickedInTheDrawerStartsItsRightsChain() {
        // The series stands first in Movies (the VOD tab's first category), where the detail helper opens its first title.
        val vods = run.epg.data().getAsJsonArray("vods")
        val series = vods.first { it.asJsonObject["id"].asString == "5004" }
        series.asJsonObject.getAsJsonArray("categoryIds").add("10")
        vods.set(vods.indexOf(series), vods[0]).also { vods.set(0, series) }
        val detail = openVodDetail(run) { MemService.getInstance().subscribe(SubscribeRequest("MOVIES", 0, 0)) }.also { pin(run) }
        val full = fullScreen(run, detail, "5005").also { player = it }.get()
        run.touch(full.findViewById(R.id.min_epg_handle)!!)
        val episodes = run.need("the episodes panel with its 2 episodes") { full.findViewById<ListView>(R.id.channel_content)!!.takeIf { it.isShown && it.adapter?.count == 2 } }
        run.touchRow(episodes, 1)
        // The title is the picked episode's and its rights chain runs: its parental PIN is asked (rating 12).
        assertEquals("Family Ties S1 E2", full.findViewById<android.widget.TextView>(R.id.media_vod_name)!!.text.toString())
        assertNotNull(run.epg.requests().toString(), run.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.password_edittext) != null } })
        // After the PIN the chain goes on (CheckPassword, Authorization, Play): the episode's front ad plays first, then the episode.
        pin(run)
        run.waitFor { run.epg.requests().takeIf { r -> r.count { it == "/AD/GetAdv" } == 2 } }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        run.waitFor { PlayerCore.getInstance()?.takeIf { it.playable.isAdv } }?.onCompletion(null)
        val url = run.waitFor { PlayerCore.getInstance()?.playable?.playUrl?.takeIf { it.endsWith("/5006.m3u8") } }
        assertEquals(run.epg.requests().toString() + PlayerCore.getInstance()?.playable?.playUrl, run.epg.baseUrl() + "/media/vod/5006.m3u8", url)
    }

    @Test
    fun theRearAdPlaysOnceTheTitleEnds() {
        val detail = openVodDetail(run) { MemService.getInstance().subscribe(SubscribeRequest("MOVIES", 0, 0)) }.also { pin(run) }
        player = fullScreen(run, detail)
        // The front ad plays first (swapped in half a second after the player opens); the engine (a no-op here) reports its end, then the title's.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        run.need("the pre-roll ad's player") { PlayerCore.getInstance()?.takeIf { it.playable.isAdv } }.onCompletion(null)
        run.need("the title's player after the ad") { PlayerCore.getInstance()?.takeIf { !it.playable.isAdv } }.onCompletion(null)
        val rear = run.waitFor { PlayerCore.getInstance()?.playable?.takeIf { it.isAdv } }
        assertEquals(run.epg.requests().toString(), run.epg.baseUrl() + "/media/vod/9002.m3u8", rear?.playUrl)
    }
}

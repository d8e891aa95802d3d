package com.huawei.phone.mqm.advertisement

import android.os.Looper
import android.widget.Button
import com.cylara.R
import com.huawei.ott.controller.base.MemService
import com.huawei.ott.model.mem.request.SubscribeRequest
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.cylara.touch
import com.huawei.phone.mqm.player.bean.Adv
import com.huawei.phone.mqm.player.bean.Playable
import com.huawei.phone.mqm.player.activity.VodPlayerActivity
import com.huawei.phone.mqm.player.core.PlayerCore
import com.huawei.phone.mqm.player.fullScreen
import com.huawei.phone.mqm.player.pin
import com.huawei.phone.mqm.right.openVodDetail
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

/** Pre-roll: before a subscribed title plays, the client asks the ad server's slots, the video ad's detail and play URL. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class PrerollAdTest {
    private val run = PhoneRun().start()

    private var player: ActivityController<VodPlayerActivity>? = null

    @After fun stop() {
        player?.pause()?.stop()?.destroy()
        run.stop()
    }

    @Test
    fun theVideoAdIsFetchedBeforeTheTitlePlays() {
        // The subscriber buys the Movies package with the account (the test's own call, as the detail's buy button does).
        val detail = openVodDetail(run) { MemService.getInstance().subscribe(SubscribeRequest("MOVIES", 0, 0)) }.also { pin(run) }
        val url = run.waitFor { PlayerCore.getInstance()?.playable?.playUrl?.takeIf { it.startsWith(run.epg.baseUrl()) } } // the player is process-wide: an earlier test's URL names its own stand-in
        assertEquals(run.epg.requests().toString(), run.epg.baseUrl() + "/media/vod/5001.m3u8", url)
        // The detail holds the ads for the full-screen player, the video ad with the middleware's play URL.
        val ad = field(detail, "firstAdvPlayable") as Playable
        assertTrue(ad.isAdv)
        assertEquals(run.epg.baseUrl() + "/media/vod/9001.m3u8", ad.playUrl)
        assertEquals(run.epg.baseUrl() + "/media/ads/AD-2002.png", (field(detail, "pictureAdv") as Adv).url)
        // The full-screen player plays the video ad first; once it plays, its skip button counts down.
        player = fullScreen(run, detail)
        val full = player!!.get()
        val core = run.need("the pre-roll ad's player") { PlayerCore.getInstance()?.takeIf { it.playable.isAdv } }
        assertEquals(ad.playUrl, core.playable.playUrl)
        core.onStartPlaying(null)
        run.settle()
        val skip = full.findViewById<Button>(R.id.button_skip_ad)!!
        assertTrue(skip.text.toString(), skip.isShown && !skip.isEnabled && skip.text.startsWith("Skip ad in "))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals("Skip ad", skip.text.toString())
        run.touch(skip)
        run.settle()
        assertEquals(run.epg.baseUrl() + "/media/vod/5001.m3u8", PlayerCore.getInstance().playable.playUrl)
        assertTrue(run.epg.requests().toString(), run.waitFor { run.epg.requests().takeIf { "/AD/AdvReport" in it } } != null)
    }

    private fun field(o: Any, name: String) = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)
}

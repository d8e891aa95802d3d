package com.huawei.phone.mqm.player

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import com.cylara.R
import com.huawei.ott.controller.ntp.NtpTimeService
import com.huawei.ott.model.mem.node.PlayBill
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.cylara.touch
import com.cylara.touchRow
import com.huawei.phone.mqm.live.guidePage
import com.huawei.phone.mqm.live.channelDetail
import com.huawei.phone.mqm.live.detail.TvChannelDetailActivity
import com.huawei.phone.mqm.main.PhoneMainActivity
import com.huawei.phone.mqm.player.activity.TvodPlayerActivity
import com.huawei.phone.mqm.player.core.PlayerCore
import com.huawei.phone.mqm.player.view.HProgressSeekBar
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

/** A past programme of a catch-up channel's guide plays in the channel detail's small player, then full screen (engine: [PEPlayerStandIn]). */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, shadows = [PEPlayerStandIn::class, PEPlayerStandIn.Proxy::class])
class CatchUpTest {
    private val run = PhoneRun().start()
    private var player: ActivityController<*>? = null

    @After fun stop() {
        player?.pause()?.stop()?.destroy()
        run.stop()
    }

    @Test
    fun aPastProgrammeOfTheGuidePlaysWithItsSeekBarAndOpensTheCatchUpPlayer() {
        val detail = run.channelDetail(run.login("09120000003", "pass12") as PhoneMainActivity)
        // The channel's preview plays first.
        run.waitFor(20000) { detail.findViewById<View>(R.id.small_video_surface)!!.takeIf { it.isShown } }
        surfaceCreated(detail.window.decorView)
        run.waitFor { detail.findViewById<View>(R.id.small_player_fullscreenbtn_layout)!!.takeIf { it.isEnabled } }
        val (list, row) = run.need("an ended programme in the guide", 20000) { past(detail) }
        val bill = list.adapter.getItem(row) as PlayBill
        run.tapGuard(1100) // the player drops a start within 1 s of the one before
        // A finger's tap on the row's icon: its guide page brought on screen (the past days' lie to the left), the row scrolled to.
        run.guidePage(detail, list, -1)
        run.touchRow(list, row, R.id.playbill_layout)
        // The catch-up rights chain ends in Play of the programme (play type 4), whose URL the small player's core takes.
        val url = run.epg.baseUrl() + "/media/tvod/${bill.id}.m3u8"
        assertTrue(run.epg.requests().toString(), run.waitFor(20000) { PlayerCore.getInstance()?.playable?.playUrl?.takeIf { it == url } } != null)
        run.waitFor { detail.findViewById<View>(R.id.small_video_surface)!!.takeIf { it.isShown } }
        surfaceCreated(detail.window.decorView)
        // The seek bar shows, as long as the programme.
        val bar = run.waitFor { detail.findViewById<HProgressSeekBar>(R.id.small_player_seekbar)!!.takeIf { it.isShown && it.max > 0 } }
        assertEquals((bill.endTimeAsDate.time - bill.startTimeAsDate.time).toInt(), bar?.max)
        run.touch(detail.findViewById(R.id.small_player_fullscreenbtn_layout)!!)
        val full = Robolectric.buildActivity(TvodPlayerActivity::class.java, shadowOf(detail).nextStartedActivity).setup().also { player = it }.get()
        surfaceCreated(full.findViewById<View>(R.id.media_surfaceview)!!)
        run.settle()
        // The catch-up player names the channel and the programme, and plays the programme.
        assertTrue(run.texts(full).toString(), run.texts(full).any { "News One" in it } && run.texts(full).any { bill.name in it })
        assertEquals(url, PlayerCore.getInstance().playable.playUrl)
    }
}

/** The guide's list holding a programme that has ended and can be played again (catch-up), and its row. */
private fun past(detail: TvChannelDetailActivity): Pair<ListView, Int>? {
    fun all(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf(v)
    val now = NtpTimeService.queryNtpTime()
    for (list in all(detail.window.decorView).filterIsInstance<ListView>().filter { it.id == R.id.lv_detail }) {
        val adapter = list.adapter ?: continue
        (0 until adapter.count).firstOrNull { (adapter.getItem(it) as? PlayBill)?.let { b -> b.isPlayBillTvod && b.endTimeAsDate.time < now } == true }
            ?.let { return list to it }
    }
    return null
}

package com.huawei.phone.mqm.player

import android.view.SurfaceView
import android.view.View
import android.widget.TextView
import com.cylara.R
import com.huawei.ott.controller.base.MemService
import com.huawei.ott.model.mem.request.SubscribeRequest
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.cylara.tap
import com.huawei.phone.mqm.player.activity.VodPlayerActivity
import com.huawei.phone.mqm.player.core.PlayerCore
import com.huawei.phone.mqm.right.openVodDetail
import com.huawei.phone.mqm.vod.activity.PhoneVodDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The detail's full-screen button opens the full-screen player, which takes over the small player's core. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class FullScreenPlayerTest {
    private val run = PhoneRun().start()
    private var player: ActivityController<*>? = null

    @After fun stop() {
        // The player activity leaves the process-wide player flags as it found them when it goes.
        player?.pause()?.stop()?.destroy()
        run.stop()
    }

    @Test
    fun theVodFullScreenPlayerShowsTheTitle() {
        val detail = openVodDetail(run) { MemService.getInstance().subscribe(SubscribeRequest("MOVIES", 0, 0)) }.also { pin(run) }
        val full = fullScreen(run, detail).also { player = it }.get()
        assertEquals(run.texts(full).toString(), "The Long Road", full.findViewById<TextView>(R.id.media_vod_name)!!.text.toString())
    }
}

/** Once the small player has its play URL, the engine reports it prepared and the full-screen button opens the player. */
fun fullScreen(run: PhoneRun, detail: PhoneVodDetailActivity, id: String = "5001"): ActivityController<VodPlayerActivity> {
    val core = run.need("the player on $id's play URL") { PlayerCore.getInstance()?.takeIf { it.playable?.playUrl == run.epg.baseUrl() + "/media/vod/$id.m3u8" } }
    // The native engine (a no-op here) reports the stream prepared through the SDK's listener.
    core.onPrepared(null)
    run.waitFor { detail.findViewById<View>(R.id.small_player_fullscreenbtn)!!.isEnabled.takeIf { it } }
    tap(detail.findViewById(R.id.small_player_fullscreenbtn_layout)!!) // as a finger does: the frame must lie on the screen, with room
    val player = Robolectric.buildActivity(VodPlayerActivity::class.java, run.need("the full-screen player started") { shadowOf(detail).nextStartedActivity }).setup()
    // Android creates the player's surface once its window shows.
    surfaceCreated(player.get().findViewById<SurfaceView>(R.id.media_surfaceview)!!)
    run.settle()
    return player
}

/** Android creates the surface of [view] (or of the SurfaceViews inside it) once its window shows them. */
fun surfaceCreated(view: View) {
    if (view is SurfaceView && view.isShown) shadowOf(view).fakeSurfaceHolder.callbacks.toList().forEach { it.surfaceCreated(view.holder) }
    if (view is android.view.ViewGroup) (0 until view.childCount).forEach { surfaceCreated(view.getChildAt(it)) }
}

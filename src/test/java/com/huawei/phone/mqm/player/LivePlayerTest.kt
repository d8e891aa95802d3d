package com.huawei.phone.mqm.player

import android.view.View
import android.widget.CheckBox
import com.cylara.R
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.huawei.phone.mqm.live.channelDetail
import com.huawei.phone.mqm.main.PhoneMainActivity
import com.huawei.phone.mqm.npvr.RecordManualRepeatedDialog
import com.huawei.phone.mqm.player.activity.TstvPlayerActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.player.PEPlayerStandIn

/** A subscribed channel's detail: once its preview plays, the full-screen button opens the live player on the channel; its record popup. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, shadows = [PEPlayerStandIn::class, PEPlayerStandIn.Proxy::class])
class LivePlayerTest {
    private val run = PhoneRun().start()
    private var player: ActivityController<*>? = null

    @After fun stop() {
        player?.pause()?.stop()?.destroy()
        run.stop()
    }

    @Test
    fun theChannelDetailsFullScreenButtonOpensTheLivePlayer() {
        val full = livePlayer(run).also { player = it }.get()
        // The player's title names the channel (its number and name) and the programme on air.
        assertTrue(run.texts(full).toString(), run.texts(full).any { "News One" in it })
    }

    @Test
    fun theLivePlayersRecordPopupAddsAManualAndARepeatedRecording() {
        val full = livePlayer(run).also { player = it }.get()
        val button = run.waitFor { full.findViewById<View>(R.id.media_record_control_layout)?.takeIf { it.isShown && it.isEnabled } }
        assertTrue(run.epg.requests().toString(), button != null)
        /** Opens the record popup and taps its button [id] once enabled; answers the time dialog it opens. */
        fun dialog(id: Int): RecordManualRepeatedDialog {
            Thread.sleep(900)
            button!!.performClick()
            run.waitFor { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.findViewById<View>(id)?.takeIf { it.isEnabled } }!!.performClick()
            return run.waitFor { ShadowDialog.getLatestDialog() as? RecordManualRepeatedDialog }!!
        }
        /** The middleware keeps it (asked through [request]) and the client says so. */
        fun added(request: String) {
            val said = run.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && full.getString(R.string.add_recording_successfully) in com.cylara.AppRun.texts(it.window!!.decorView) } }
            assertTrue(run.epg.requests().toString(), said != null && request in run.epg.requests())
            said!!.dismiss()
        }
        // Manual: from 5 minutes on, the longest length the customize config allows.
        dialog(R.id.record_durational_button).findViewById<View>(R.id.positiveButton)!!.performClick()
        added("/EPG/XML/AddPVR")
        // Repeated: the same hours on the days ticked.
        val repeated = dialog(R.id.record_repeated_button)
        repeated.findViewById<CheckBox>(R.id.rd_1)!!.isChecked = true
        repeated.findViewById<View>(R.id.positiveButton)!!.performClick()
        added("/EPG/XML/PeriodPVRMgmt")
    }
}

/** Opens a subscribed channel's detail, lets its preview play (the engine: [PEPlayerStandIn]) and taps full screen. */
fun livePlayer(run: PhoneRun): ActivityController<TstvPlayerActivity> {
    val detail = run.channelDetail(run.login("09120000003", "pass12") as PhoneMainActivity)
    run.waitFor(20000) { detail.findViewById<View>(R.id.small_video_surface)!!.takeIf { it.isShown } }
    surfaceCreated(detail.window.decorView)
    val button = run.waitFor { detail.findViewById<View>(R.id.small_player_fullscreenbtn_layout)!!.takeIf { it.isEnabled } }
    assertTrue(run.epg.requests().toString(), button != null)
    button!!.performClick()
    val player = Robolectric.buildActivity(TstvPlayerActivity::class.java, shadowOf(detail).nextStartedActivity).setup()
    surfaceCreated(player.get().findViewById<View>(R.id.media_surfaceview)!!)
    run.waitFor(1000) { null }
    return player
}

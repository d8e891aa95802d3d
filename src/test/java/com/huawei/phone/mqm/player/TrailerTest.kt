package com.huawei.phone.mqm.player

import android.view.View
import android.widget.AbsListView
import android.widget.EditText
import com.cylara.R
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.cylara.touch
import com.cylara.touchRow
import com.huawei.phone.mqm.player.core.PlayerCore
import com.huawei.phone.mqm.right.openVodDetail
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The VOD detail's trailer on its small player (the player SDK's native engine: Robolectric's no-op). */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class TrailerTest {
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    @Test
    fun aTrailerPlaysInTheDetailWithoutTheTitleSubscribed() {
        val detail = openVodDetail(run).also { pin(run) }
        run.waitFor { run.epg.requests().takeIf { "/EPG/XML/Authorization" in it } }
        val stills = detail.findViewById<AbsListView>(R.id.vod_still_grid_view)!!
        run.tapGuard(1100) // the player takes one start a second
        run.touchRow(stills, 1)
        pin(run)
        // The rights chain's Play of the trailer (free) answers its URL, which the small player's core takes.
        val url = run.waitFor { PlayerCore.getInstance()?.playable?.playUrl?.takeIf { it.startsWith(run.epg.baseUrl()) } }
        assertEquals(run.epg.requests().toString(), run.epg.baseUrl() + "/media/clip/c5001.m3u8", url)
        assertTrue(detail.findViewById<View>(R.id.small_video_surface)!!.isShown)
    }
}

/** Enters the parental PIN once its dialog comes, then lets the chain the PIN goes on with (rights, play, the player's ads) finish. */
fun pin(run: PhoneRun) = run.waitFor(30000) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.password_edittext) != null } }?.let {
    it.findViewById<EditText>(R.id.password_edittext)!!.setText("123456")
    run.touch(it.findViewById(R.id.ok_button)!!)
    run.settle()
}

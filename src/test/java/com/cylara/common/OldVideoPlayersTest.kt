package com.cylara.common

import android.content.Intent
import android.view.View
import com.cylara.AppRun
import com.cylara.R
import com.cylara.common.player.MediaItem
import com.cylara.common.player.PlayerManager
import com.cylara.common.player.PlayerState
import com.cylara.common.view.common.ActPlayerLive
import com.cylara.common.view.common.ActPlayerVOD
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowPopupMenu
import stubs.device.AndroidKeyStoreStandIn

/** The older video players, opened by intent on the item queued on the older player (as a link names it). */
@RunWith(RobolectricTestRunner::class)
class OldVideoPlayersTest {
    companion object {
        @BeforeClass @JvmStatic fun keyStore() = AndroidKeyStoreStandIn.install()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun queue(item: MediaItem) {
        PlayerManager.getInstance(app).release()
        PlayerManager.getInstance(app).player.setQueue(listOf(item), 0)
    }

    @Test
    fun aVodItemPlaysAndLeavingItKeepsItsPlace() {
        AppRun.startServer()
        queue(MediaItem(MediaItem.Type.VOD, "http://127.0.0.1/v/1001.m3u8", "Mountain Story", description = "A film").apply { id = "1001"; reportInfo = "r1" })
        val controller = Robolectric.buildActivity(ActPlayerVOD::class.java, Intent(app, ActPlayerVOD::class.java)).setup()
        val screen = controller.get()
        AppRun.idleUntil { AppRun.api.requests().contains("POST v3/frequents/playreport/3/1001") }
        assertTrue(AppRun.texts(screen.window.decorView).contains("Mountain Story"))
        assertTrue(PlayerManager.getInstance(app).player.isPlaying())

        screen.onBackPressed()
        AppRun.idleUntil { AppRun.api.requests().any { it.startsWith("POST v3/frequents/contents/1001/bookmark/") } }
        assertTrue(AppRun.api.requests().any { it.startsWith("POST v3/frequents/contents/1001/bookmark/") })
        controller.pause().stop().destroy()
        AppRun.api.stop()
    }

    @Test
    fun liveChannelPlaysAndItsRecordButtonPostsTheRecording() {
        AppRun.startServer()
        // as in a new process: the player of an earlier test (kept by the app's one PlayerManager) is let go
        PlayerManager.getInstance(app).release()
        PlayerManager::class.java.getDeclaredField("current").apply { isAccessible = true }.set(null, null)
        queue(MediaItem(MediaItem.Type.LIVE, "http://127.0.0.1/l/101.m3u8", "Channel One", programName = "News", isLive = true).apply { id = "101"; reportInfo = "s1"; canRecord = true })
        // the engine stand-in fails each start 50 ms later (its proxy loads nothing) and the status check restarts it: the starts are seen as events
        val states = mutableListOf<PlayerState>()
        PlayerManager.getInstance(app).player.getEvents()!!.subscribe { states.add(it.getState()) }
        val controller = Robolectric.buildActivity(ActPlayerLive::class.java, Intent(app, ActPlayerLive::class.java)).setup()
        val screen = controller.get()
        // its status check starts the channel once the screen is shown
        AppRun.idleUntil { PlayerState.PLAYING in states }
        assertTrue(PlayerState.PLAYING in states)
        screen.findViewById<View>(R.id.imgPlayPause)!!.performClick()
        assertTrue(AppRun.texts(screen.window.decorView).containsAll(listOf("Channel One", "News")))

        fun record() {
            screen.findViewById<View>(R.id.btnRecord)!!.performClick()
            val menu = ShadowPopupMenu.getLatestPopupMenu()
            org.robolectric.Shadows.shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.record_normal))
        }
        record() // start recording from the live edge
        Thread.sleep(1100)
        record() // stop: the recording of that span goes to the server
        AppRun.idleUntil { AppRun.api.requests().contains("POST v3/common/live/record/101/add") }
        assertTrue(AppRun.api.requests().contains("POST v3/common/live/record/101/add"))
        AppRun.idleUntil { AppRun.api.state().toString().contains("\"channel\":\"101\"") }
        assertTrue(AppRun.api.state().toString().contains("\"title\":\"News\""))
        controller.pause().stop().destroy()
        AppRun.api.stop()
    }
}

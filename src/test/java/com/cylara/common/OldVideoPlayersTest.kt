package com.cylara.common

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import com.cylara.AppRun
import com.cylara.R
import com.cylara.common.player.MediaItem
import com.cylara.common.player.PlayerManager
import com.cylara.common.player.PlayerState
import com.cylara.common.utils.AppUtils
import com.cylara.common.utils.widget.AdsView
import com.cylara.common.view.common.ActPlayerLive
import com.cylara.common.view.common.ActPlayerVOD
import com.cylara.common.view.common.ActSplash
import com.cylara.core.helper.network.AppPreferences
import com.cylara.touch
import com.cylara.touchItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu
import stubs.device.AndroidKeyStoreStandIn
import stubs.player.PEPlayerStandIn
import java.time.Duration

/**
 * The older video players, opened by intent on the item queued on the older player (as a link names it). The engine's streaming
 * proxy loads ([PEPlayerStandIn.Proxy]): the no-op engine then answers nothing, where its error came late or not at all.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PEPlayerStandIn.Proxy::class])
class OldVideoPlayersTest {
    companion object {
        @BeforeClass @JvmStatic fun keyStore() = AndroidKeyStoreStandIn.install()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun queue(item: MediaItem) {
        PlayerManager.getInstance(app).release()
        PlayerManager.getInstance(app).player.setQueue(listOf(item), 0)
    }

    // as in a new process: the player of an earlier test (kept by the app's one PlayerManager) and its screens' subscriptions are let go
    private fun newProcess() {
        PlayerManager.getInstance(app).release()
        PlayerManager::class.java.getDeclaredField("current").apply { isAccessible = true }.set(null, null)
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
    fun theVodPlayersScreenSizeButtonLeavesFullscreen() {
        AppRun.startServer()
        newProcess()
        AppPreferences.preferences?.saveString(AppUtils.ADVERTISEMENT_CONFIG, "") // no ad rules: no pre-roll over the controls
        queue(MediaItem(MediaItem.Type.VOD, "http://127.0.0.1/v/1003.m3u8", "Lake Story", description = "A film").apply { id = "1003"; reportInfo = "r3" })
        val controller = Robolectric.buildActivity(ActPlayerVOD::class.java, Intent(app, ActPlayerVOD::class.java)).setup()
        val screen = controller.get()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, screen.requestedOrientation)

        AppRun.touch(screen.findViewById(R.id.btnScreenSize)!!)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.requestedOrientation)
        controller.pause().stop().destroy()
        AppRun.api.stop()
    }

    @Test
    fun theOldSplashKeepsTheAdRulesAndTheVodPlayerShowsTheirPreRoll() {
        AppRun.startServer()
        newProcess()
        val splash = AppRun.start(Intent(app, ActSplash::class.java))
        AppRun.idleUntil { shadowOf(splash).nextStartedActivity != null }
        queue(MediaItem(MediaItem.Type.VOD, "http://127.0.0.1/v/1002.m3u8", "River Story").apply { id = "1002"; reportInfo = "r2" })
        val controller = Robolectric.buildActivity(ActPlayerVOD::class.java, Intent(app, ActPlayerVOD::class.java)).setup()
        val ads = controller.get().findViewById<AdsView>(R.id.adsView)!!
        AppRun.idleUntil { !ads.isHidden && AppRun.api.state().has("mobileAdImpressions") }
        assertEquals("1002", AppRun.api.state().getAsJsonArray("mobileAdRequests")[0].asJsonObject["id"].asString)
        assertEquals(1, AppRun.api.state().getAsJsonObject("mobileAdImpressions")["pre_roll"].asInt)
        assertFalse(PlayerManager.getInstance(app).player.isPlaying())
        val skip = ads.findViewById<View>(R.id.adsSkip)!!
        assertFalse(skip.isEnabled)

        AppRun.touch(ads.findViewById(R.id.adsImageView)!!)
        assertEquals("https://shop.service.example/offer/1", shadowOf(controller.get()).nextStartedActivity.dataString)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)) // past the ad's 5 s skip offset
        assertTrue(skip.isEnabled)
        AppRun.touch(skip)
        assertTrue(ads.isHidden)
        assertTrue(PlayerManager.getInstance(app).player.isPlaying())
        controller.pause().stop().destroy()
        AppPreferences.preferences?.remove(AppUtils.ADVERTISEMENT_CONFIG) // a later test starts with no ad rules
        AppRun.api.stop()
    }

    @Test
    fun liveChannelPlaysAndItsRecordButtonPostsTheRecording() {
        AppRun.startServer()
        newProcess()
        queue(MediaItem(MediaItem.Type.LIVE, "http://127.0.0.1/l/101.m3u8", "Channel One", programName = "News", isLive = true).apply { id = "101"; reportInfo = "s1"; canRecord = true })
        // the starts are seen as events
        val states = mutableListOf<PlayerState>()
        PlayerManager.getInstance(app).player.getEvents()!!.subscribe { states.add(it.getState()) }
        val controller = Robolectric.buildActivity(ActPlayerLive::class.java, Intent(app, ActPlayerLive::class.java)).setup()
        val screen = controller.get()
        // its status check starts the channel once the screen is shown; it restarts a stopped or paused channel, and with it the
        // record button's state, so nothing here pauses it: a tap goes to the live edge, and the screen shows what plays
        AppRun.need("the channel started by its status check") { states.takeIf { PlayerState.PLAYING in it } }
        AppRun.touch(screen.findViewById(R.id.btnGoToLive)!!)
        assertTrue(AppRun.texts(screen.window.decorView).containsAll(listOf("Channel One", "News")))

        fun record() {
            AppRun.touch(screen.findViewById(R.id.btnRecord)!!)
            AppRun.touchItem(ShadowPopupMenu.getLatestPopupMenu(), 0)
        }
        record() // start recording from the live edge
        // The recording's times go in whole seconds of the wall clock: the stop waits for the next one.
        val started = System.currentTimeMillis() / 1000
        AppRun.need("the wall clock's next second") { (System.currentTimeMillis() / 1000).takeIf { it > started } }
        record() // stop: the recording of that span goes to the server
        AppRun.idleUntil { AppRun.api.requests().contains("POST v3/common/live/record/101/add") }
        assertTrue(AppRun.api.requests().contains("POST v3/common/live/record/101/add"))
        AppRun.idleUntil { AppRun.api.state().toString().contains("\"channel\":\"101\"") }
        assertTrue(AppRun.api.state().toString().contains("\"title\":\"News\""))
        controller.pause().stop().destroy()
        AppRun.api.stop()
    }
}

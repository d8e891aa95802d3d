package com.cylara.common

import com.cylara.common.notification.NotificationService
import com.cylara.common.player.MediaItem
import com.cylara.common.player.PlayerConfig
import com.cylara.common.player.PlayerManager
import android.content.Intent
import android.view.View
import com.cylara.AppRun
import com.cylara.R
import com.cylara.common.view.common.ActPlayerAOD
import com.cylara.touch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.device.AndroidKeyStoreStandIn
import stubs.player.PEPlayerStandIn

/**
 * The older audio notification: the older player starts NotificationService on its first audio play; its buttons pause, play, skip, rewind and stop.
 * The engine's streaming proxy loads ([PEPlayerStandIn.Proxy]): the no-op engine then answers nothing, where its error came late or not at all.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PEPlayerStandIn.Proxy::class])
class OldAudioNotificationTest {
    companion object {
        @BeforeClass @JvmStatic fun keyStore() = AndroidKeyStoreStandIn.install()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** An album queued on the older player and played: the player starts NotificationService, started here as Android would. */
    private fun playAlbum(): NotificationService {
        // as a player screen leaves it: released, its notification service let go
        PlayerManager.getInstance(app).release()
        val player = PlayerManager.getInstance(app).player
        player.setQueue(listOf("First Light", "Blue Hour").mapIndexed { i, name ->
            MediaItem(MediaItem.Type.AOD, "http://127.0.0.1/a/$i.m3u8", name, "Night Songs").apply { id = "a1-t${i + 1}"; reportInfo = "r$i" }
        }, 0)
        player.play(0)
        // the player SDK's own service starts first
        val started = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == NotificationService::class.java.name }
        return Robolectric.buildService(NotificationService::class.java, started).create().startCommand(0, 1).get()
    }

    @Test
    fun theNotificationButtonsDriveTheOlderPlayer() {
        val service = playAlbum()
        val player = PlayerManager.getInstance(app).player
        assertNotNull(shadowOf(service).lastForegroundNotification)

        fun press(action: String) = service.onStartCommand(Intent(app, NotificationService::class.java).setAction(action), 0, 2)
        // play/pause pauses the album, then plays it
        press(PlayerConfig.Actions.playPause())
        assertFalse(player.isPlaying())
        press(PlayerConfig.Actions.playPause())
        assertTrue(player.isPlaying())
        press(PlayerConfig.Actions.next())
        assertEquals("Blue Hour", player.getCurrentMedia()!!.title)
        press(PlayerConfig.Actions.rewind())
        assertEquals("First Light", player.getCurrentMedia()!!.title)
        press(PlayerConfig.Actions.stop())
        assertFalse(player.isPlaying())
    }

    @Test
    fun theNotificationOpensTheOlderAudioPlayerWhichReportsTheTrackItLeaves() {
        AppRun.startServer()
        val service = playAlbum()
        service.onStartCommand(Intent(app, NotificationService::class.java).setAction(PlayerConfig.Actions.openAod()), 0, 2)
        val screen = AppRun.start(shadowOf(app).nextStartedActivity)
        assertTrue(screen is ActPlayerAOD)
        assertTrue(AppRun.texts(screen.window.decorView).containsAll(listOf("Night Songs", "First Light")))

        AppRun.touch(screen.findViewById(R.id.imgNext)!!)
        AppRun.idleUntil { AppRun.api.requests().contains("POST v3/frequents/playreport/3/a1-t1") }
        assertEquals("Blue Hour", PlayerManager.getInstance(app).player.getCurrentMedia()!!.title)
        assertTrue(AppRun.api.requests().contains("POST v3/frequents/playreport/3/a1-t1"))
        AppRun.api.stop()
    }
}

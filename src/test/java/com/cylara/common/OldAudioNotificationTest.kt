package com.cylara.common

import com.cylara.common.notification.NotificationService
import com.cylara.common.player.MediaItem
import com.cylara.common.player.PlayerConfig
import com.cylara.common.player.PlayerManager
import android.content.Intent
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
import stubs.device.AndroidKeyStoreStandIn

/** The older audio notification: the older player starts NotificationService on its first audio play; its buttons pause, play, skip, rewind and stop. */
@RunWith(RobolectricTestRunner::class)
class OldAudioNotificationTest {
    companion object {
        @BeforeClass @JvmStatic fun keyStore() = AndroidKeyStoreStandIn.install()
    }

    @Test
    fun theNotificationButtonsDriveTheOlderPlayer() {
        val app = RuntimeEnvironment.getApplication()
        val player = PlayerManager.getInstance(app).player
        player.setQueue(listOf("First Light", "Blue Hour").map { MediaItem(MediaItem.Type.AOD, "http://127.0.0.1/a/$it.m3u8", it, "Night Songs") }, 0)
        player.play(0)
        // the player SDK's own service starts first
        val started = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == NotificationService::class.java.name }
        val service = Robolectric.buildService(NotificationService::class.java, started).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)

        fun press(action: String) = service.onStartCommand(Intent(app, NotificationService::class.java).setAction(action), 0, 2)
        // the player stands stopped once the no-op native engine has taken the item: play/pause plays, then pauses
        press(PlayerConfig.Actions.playPause())
        assertTrue(player.isPlaying())
        press(PlayerConfig.Actions.playPause())
        assertFalse(player.isPlaying())
        press(PlayerConfig.Actions.next())
        assertEquals("Blue Hour", player.getCurrentMedia()!!.title)
        press(PlayerConfig.Actions.rewind())
        assertEquals("First Light", player.getCurrentMedia()!!.title)
        press(PlayerConfig.Actions.stop())
        assertFalse(player.isPlaying())
    }
}

package com.cylara.player

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.cylara.AppRun
import com.cylara.AppServerTest
import com.cylara.R
import com.cylara.touch
import com.cylara.touchItem
import com.cylara.core.base.ViewData
import com.cylara.player.domain.model.PlayModel
import com.cylara.vod.presentation.player.VODPlayerActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowPopupMenu
import player.presentation.play.PlayerViewModel

/** VOD player: play, pause, seek, bitrate choice, resume point saved and played from on return. */
@RunWith(RobolectricTestRunner::class)
class VodPlayerTest : AppServerTest() {
    private fun play(): PlayModel {
        val viewModel = PlayerViewModel(PlayerTestRun.repository())
        viewModel.fetchPlayData(RuntimeEnvironment.getApplication(), "1001", 0)
        return (PlayerTestRun.awaitValue(viewModel.playData) { it is ViewData } as ViewData<PlayModel>).data
    }

    /** Opens the player as the detail screen does, and waits until it plays. */
    private fun open(model: PlayModel): ActivityController<VODPlayerActivity> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        VODPlayerActivity.start(host, "1001", 1, model.playUrl!!, title = model.title!!, productId = model.productID, elapsedTime = model.elapsedTime)
        val controller = Robolectric.buildActivity(VODPlayerActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        assertTrue(PlayerTestRun.idleUntil { controller.get().videoPlayer.isPlaying() })
        return controller
    }

    private fun click(screen: Activity, id: Int) = AppRun.touch(screen.findViewById(id)!!)

    @Test
    fun playPauseSeekBitrateAndResumeFromBookmark() {
        val controller = open(play())
        val screen = controller.get()
        val player = screen.videoPlayer
        assertTrue(AppRun.texts(screen.window.decorView).contains("Mountain Story"))
        // Playing sends the heartbeat from a worker thread; a pause and play within 3 s cancels one in flight and drops the next.
        assertTrue(PlayerTestRun.idleUntil { AppRun.api.requests().any { it.startsWith("POST v3/frequents/playheartbit/") } })

        click(screen, R.id.exo_play_pause)
        assertFalse(player.isPlaying())
        assertTrue(player.isPaused())
        click(screen, R.id.exo_play_pause)
        assertTrue(player.isPlaying())

        click(screen, R.id.forward10)
        assertTrue(player.position() >= 10000)

        // The play URL offers 500 and 1000 kbps: the button shows after a second; picking 1000 sets it on the player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.bitrateView)!!.visibility)
        click(screen, R.id.bitrateView)
        AppRun.touchItem(ShadowPopupMenu.getLatestPopupMenu(), 1)
        assertEquals(1000, player.getItemsByIds(listOf(500, 1000)).single { it.isSelected }.value)
        assertEquals("1000 kbps", screen.findViewById<TextView>(R.id.bitrateView)!!.text.toString())

        // Leaving saves the resume point; the next play answers it and the player starts there.
        controller.pause().stop().destroy()
        var saved: String? = null
        assertTrue(PlayerTestRun.idleUntil {
            saved = AppRun.api.state().getAsJsonObject("player").getAsJsonObject("bookmarks")?.entrySet()
                ?.firstNotNullOfOrNull { it.value.asJsonObject.get("1001")?.asString }
            saved != null
        })
        assertTrue(saved!!.toLong() >= 10)
        val again = play()
        assertEquals(saved, again.elapsedTime)
        val resumed = open(again).get()
        assertTrue(resumed.videoPlayer.position() >= saved!!.toLong() * 1000)
    }
}

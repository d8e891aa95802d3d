package com.huawei.phone.mqm.player

import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.cylara.R
import com.huawei.ott.controller.base.MemService
import com.huawei.ott.model.mem.request.SubscribeRequest
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.cylara.touch
import com.cylara.touchRow
import com.huawei.phone.mqm.player.activity.VodPlayerActivity
import com.huawei.phone.mqm.player.core.PlayerCore
import com.huawei.phone.mqm.right.openVodDetail
import com.huawei.playerinterface.parameter.HAGetParam
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.player.PEPlayerStandIn

/** The full-screen player's bitrate, audio and subtitle lists: the tracks of the title's master playlist, which the engine ([PEPlayerStandIn]) reads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, shadows = [PEPlayerStandIn::class, PEPlayerStandIn.Proxy::class])
class PlayerTracksTest {
    private val run = PhoneRun().start()
    private var player: ActivityController<VodPlayerActivity>? = null

    @After fun stop() {
        player?.pause()?.stop()?.destroy()
        run.stop()
    }

    private fun pick(full: VodPlayerActivity, button: Int, list: Int, row: Int): List<String> {
        run.touch(full.findViewById(button)!!)
        val rows = full.findViewById<ListView>(list)!!
        val shown = (0 until rows.adapter.count).flatMap { com.cylara.AppRun.texts(rows.adapter.getView(it, null, rows)) }
        // The player drops a tap within 300 ms of the one before (DealSecondClickUtil, the wall clock): a user's taps are further apart.
        run.tapGuard(400)
        if (row < rows.adapter.count) run.touchRow(rows, row)
        return shown
    }

    @Test
    fun theBandwidthsOfTheTitlesPlaylistAreListed() {
        val full = playingTitle()
        // The playlist's bandwidths below this device's limit (1100 K: a small screen).
        assertEquals(listOf("Auto", "391K"), pick(full, R.id.media_auto_bitrate, R.id.media_Auto_listview, 1))
        // The pick reaches the core, which hands it to the engine, and the list marks its row.
        assertEquals(400000, App.getContext().curBitrate)
        val rows = full.findViewById<ListView>(R.id.media_Auto_listview)!!
        assertEquals(full.getColor(R.color.amber), rows.adapter.getView(1, null, rows).findViewById<TextView>(R.id.auto_birate_textview)!!.currentTextColor)
    }

    @Test
    fun theAudioLanguagesOfTheTitlesPlaylistAreListedAndOneIsPicked() {
        val full = playingTitle()
        // The playlist's audio languages, named by the ISO code table.
        assertEquals(listOf("English", "Persian"), pick(full, R.id.media_auto_language, R.id.media_radio_language_listview, 1))
        // The engine switches to the pick, which the client keeps.
        assertEquals("fas", run.waitFor { PlayerCore.getInstance().getProperties(HAGetParam.PRESENT_AUDIO)?.takeIf { it != "" } })
        assertEquals("fas", App.getContext().curAudioName)
    }

    @Test
    fun theSubtitleLanguagesOfTheTitlesPlaylistAreListedAndOneIsPicked() {
        val full = playingTitle()
        // "No subtitle" (Off) first, then the playlist's subtitle languages.
        assertEquals(listOf("Off", "English", "Persian"), pick(full, R.id.media_auto_subtitle, R.id.media_subtitle_listview, 2))
        // The engine shows the pick, and the button shows the language's first letters.
        assertEquals("fas", run.waitFor { PlayerCore.getInstance().getProperties(HAGetParam.PRESENT_SUBTITLE)?.takeIf { it != "" } })
        assertEquals("Pe", full.findViewById<TextView>(R.id.media_auto_subtitle)!!.text.toString())
    }

    @Test
    fun theAudioButtonIsEnabledAgainWhenTheTitleFollowsItsFrontAd() {
        // The front ad's stream (15 s, no audio languages) plays in the full-screen player before the title.
        run.epg.data().getAsJsonObject("media").addProperty("9001", 15)
        val detail = openVodDetail(run) { MemService.getInstance().subscribe(SubscribeRequest("MOVIES", 0, 0)) }.also { pin(run) }
        run.waitFor { detail.findViewById<View>(R.id.small_video_surface)!!.takeIf { it.isShown } }
        surfaceCreated(detail.window.decorView)
        val full = fullScreen(run, detail).also { player = it }.get()
        // The ad (swapped in half a second after the player opens) prepared: no audio languages, so the audio button is
        // disabled; then the title, with its two.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        run.need("the pre-roll ad prepared") { PlayerCore.getInstance()?.takeIf { it.playable.isAdv && App.getContext().curAudioTrackInfo?.isEmpty() == true } }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        PlayerCore.getInstance().onCompletion(null)
        run.need("the title prepared with its audio languages") { App.getContext().curAudioTrackInfo?.takeIf { it.size == 2 && !PlayerCore.getInstance().playable.isAdv } }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        val audio = full.findViewById<TextView>(R.id.media_auto_language)!!
        assertTrue(audio.isSoundEffectsEnabled)
        assertNotEquals(R.drawable.multi_audio_disable, audio.background?.let { org.robolectric.Shadows.shadowOf(it).createdFromResId })
    }

    /** Title 5001 (its master playlist has the tracks) playing in the full-screen player, without ads. */
    private fun playingTitle(): VodPlayerActivity {
        // No ads this time: the title itself plays.
        run.epg.data().getAsJsonArray("ads").apply { while (size() > 0) remove(0) }
        val detail = openVodDetail(run) { MemService.getInstance().subscribe(SubscribeRequest("MOVIES", 0, 0)) }.also { pin(run) }
        run.waitFor { detail.findViewById<View>(R.id.small_video_surface)!!.takeIf { it.isShown } }
        surfaceCreated(detail.window.decorView)
        val full = fullScreen(run, detail).also { player = it }.get()
        // The engine reports the full-screen start (prepared resets the client's track choices).
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        return full
    }
}

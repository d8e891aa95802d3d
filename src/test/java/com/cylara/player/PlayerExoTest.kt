/*
 * Builds PlayerExo from the PlayerDataModule repository, together with its own HeartBeatUseCase
 * and PlayRecordUseCase, and plays VOD item 1001. It waits until the server holds a heartbeat
 * under 0/1001, play records and play reports, and until the use case has taken the server's
 * interval. It then checks the playing state, pauses the player and releases it.
 */
package com.cylara.player

import com.cylara.AppRun
import com.cylara.AppServerTest
import app.player.MediaItem
import app.player.PlaybackState
import app.player.PlayerStatus
import com.cylara.player.domain.heartbeat.HeartBeatUseCase
import com.cylara.player.domain.playRecord.PlayRecordUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import player.PlayerExo
import player.PlayerExoConfig
import stubs.api.ApiStandIn

@RunWith(RobolectricTestRunner::class)
class PlayerExoTest : AppServerTest() {
    private val api: ApiStandIn get() = AppRun.api

    @Test
    fun playingSendsHeartbeatPlayReportAndPlayRecords() {
        val repository = PlayerTestRun.repository()
        val heartBeat = HeartBeatUseCase(repository)
        val player = PlayerExo(repository, heartBeat, PlayRecordUseCase(repository), PlayerExoConfig(0))
        val states = mutableListOf<PlaybackState>()
        player.init(RuntimeEnvironment.getApplication())
        // stateSubject is used only after init, hence the call order. Each status's state is
        // appended, so the last entry is the newest one.
        player.stateSubject!!.subscribe { status: PlayerStatus -> states.add(status.playerState) }
        player.setDataSource(
            MediaItem.MediaItemBuilder().withMediaId("1001").withSubtitle("1001").withExtra("")
                .withType(MediaItem.MediaType.VOD).withUrl("http://127.0.0.1/media/vod/1001/index.m3u8").build()
        )
        player.play()

        // All the conditions are polled together because the calls answer from background work in
        // no fixed order.
        assertTrue(PlayerTestRun.idleUntil {
            val beats = api.state().getAsJsonObject("player")?.getAsJsonObject("heartbeats")
            val records = api.state().getAsJsonObject("player")?.getAsJsonObject("playRecords")
            beats?.entrySet()?.any { it.value.asJsonObject.has("0/1001") } == true && records != null &&
                api.state().getAsJsonObject("player").has("playReports") && heartBeat.heartBeatInterval == 60000L
        })
        assertTrue(player.isPlaying())
        assertTrue(states.contains(PlaybackState.PLAYING))
        // The server's interval (60 s) is taken for the next heartbeat.
        assertEquals(60000L, heartBeat.heartBeatInterval)

        player.pause()
        // The state is checked straight after pause, so PAUSED must be published synchronously.
        assertEquals(PlaybackState.PAUSED, states.last())
        player.release2()
    }
}

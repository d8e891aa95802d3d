/*
 * Reads PlayerInjector.playerComponent and checks the players it exposes: exposeVideoPlayer gives
 * a PlayerHuawei, exposeMusicPlayer gives one shared instance, and the live-discovery player is a
 * different object from the exo player. The component's view model factory builds a
 * PlayerViewModel whose play data for 1001 must be authorized. That play URL is then given to the
 * video player, which must report buffering.
 */
package com.cylara.player

import com.cylara.AppRun
import com.cylara.AppServerTest
import app.player.PlaybackState
import app.player.PlayerStatus
import com.cylara.core.base.ViewData
import com.cylara.player.di.PlayerInjector
import com.cylara.player.domain.model.PlayModel
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import player.PlayerExo
import player.PlayerHuawei
import player.presentation.play.PlayerViewModel
import stubs.api.ApiStandIn

@RunWith(RobolectricTestRunner::class)
class PlayerInjectorTest : AppServerTest() {
    private val api: ApiStandIn get() = AppRun.api

    @Test
    fun componentGivesThePlayersAndTheViewModel() {
        val component = PlayerInjector.playerComponent
        assertTrue(component.exposeVideoPlayer() is PlayerHuawei)
        // Two calls returning the same object shows that the music player is not created anew on
        // each call.
        assertSame(component.exposeMusicPlayer(), component.exposeMusicPlayer())
        assertTrue(component.exposeExoVideoPlayer() is PlayerExo)
        assertNotSame(component.exposeLiveDiscoveryPlayer(), component.exposeExoVideoPlayer())

        val viewModel = component.exposeViewModelFactory().create(PlayerViewModel::class.java)
        viewModel.fetchPlayData(RuntimeEnvironment.getApplication(), "1001", 0)
        // awaitValue skips values that are not ViewData; the cast to ViewData<PlayModel> is
        // unchecked.
        val model = (PlayerTestRun.awaitValue(viewModel.playData) { it is ViewData } as ViewData<PlayModel>).data
        assertTrue(model.isAuthorized)

        // The Huawei SDK player (native code a no-op here) loads the item and buffers.
        val huawei = component.exposeVideoPlayer()
        val states = mutableListOf<PlaybackState>()
        huawei.init(RuntimeEnvironment.getApplication())
        huawei.stateSubject!!.subscribe { s: PlayerStatus -> states.add(s.playerState) }
        huawei.setDataSource(model.playUrl!!)
        // BUFFERING is checked right after setDataSource, so it must be published synchronously.
        assertTrue(states.contains(PlaybackState.BUFFERING))
        huawei.release2()
    }
}

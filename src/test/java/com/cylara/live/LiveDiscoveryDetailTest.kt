/*
 * Builds LiveDetailViewModel directly on the discovery datasource and checks the live detail
 * without any screen. Init loads item 201 for day 1, and the test idles the main looper until both
 * the item info and a play request have arrived.
 */
package com.cylara.live

import app.di2.NetworkModule
import com.cylara.live.data.LiveDiscoveryRemoteDatasource
import com.cylara.live.presentation.player.LiveDetailViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Discovery live detail: the channel's programme on air is shown and, being live, its stream is played. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiveDiscoveryDetailTest {
    @Before fun setUp() = LiveEnv.start()
    @After fun tearDown() = LiveEnv.stop()

    @Test
    fun liveProgrammeIsShownAndPlayed() {
        val vm = LiveDetailViewModel(LiveDiscoveryRemoteDatasource(NetworkModule().provideDiscoveryService()))
        val played = mutableListOf<String>()
        // observeForever records every emitted value, so a second play of the same channel would
        // make the list longer than one and fail the check below.
        vm.play.observeForever { played.add(it) }
        vm.init("201", 1)
        LiveEnv.until { vm.itemInfo.value != null && played.isNotEmpty() }
        assertTrue(vm.itemInfo.value!!.livePlayingState)
        assertEquals(listOf("201"), played)
    }
}

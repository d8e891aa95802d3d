/*
 * Builds LiveHomeViewModel through LiveEnv.homeViewModel, whose use cases all share one
 * repository, and walks it through a session. It loads the home, then one category's channels,
 * then the current programme name, then adds a favourite and a reminder. Each call answers on a
 * background call, so every step waits on LiveEnv.until before asserting. The last checks read
 * what the server itself has kept.
 */
package com.cylara.live

import com.cylara.core.base.ViewData
import com.cylara.live.domain.model.BaseLiveHomeModel
import com.cylara.live.domain.model.ChannelModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Live home: the current channel and its programme, category tabs and their channel rows, favourites and reminders kept by the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiveHomeTest {
    @Before fun setUp() = LiveEnv.start()
    @After fun tearDown() = LiveEnv.stop()

    @Test
    fun homeShowsChannelProgrammeCategoriesAndKeepsFavourites() {
        val vm = LiveEnv.homeViewModel()
        vm.getLiveHome()
        LiveEnv.until { vm.viewState.value is ViewData }
        val home = (vm.viewState.value as ViewData<BaseLiveHomeModel>).data
        assertEquals("Channel One", home.channel.name)
        assertEquals(listOf("News", "Sports"), home.channelCategories.map { it.name })
        assertTrue(home.channel.programName.isNotEmpty())
        vm.getLiveHomeChannel("c2")
        LiveEnv.until { vm.viewStateChannel.value is ViewData }
        assertEquals(listOf("Sport Live"), (vm.viewStateChannel.value as ViewData<List<ChannelModel>>).data.map { it.name })
        vm.getCurrentProgramName("201")
        LiveEnv.until { vm.currentProgramName.value != null }
        // Only emptiness is compared, so the check holds whatever programme is on right now, as
        // long as the home and the separate name call agree on whether one is on air.
        assertEquals(home.channel.programName.isNotEmpty(), vm.currentProgramName.value!!.isNotEmpty())
        vm.addFavorite("201", 1)
        LiveEnv.until { vm.viewStateFavorite.value == ViewData(true) }
        vm.addReminder("201-x")
        // No view state is awaited for the reminder here, so the test polls the server's live
        // object until a reminders entry exists.
        LiveEnv.until { LiveEnv.api.state().getAsJsonObject("live").has("reminders") }
        assertEquals(setOf("201"), LiveEnv.api.state().getAsJsonObject("favorites").keySet())
    }
}

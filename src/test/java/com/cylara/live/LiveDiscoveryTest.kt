/*
 * Drives LiveDiscoveryHomeViewModel against the server that LiveEnv starts, then calls the
 * datasource itself. fetchBanners fills both bannersFlow and eventsLiveData, so the wait covers
 * both. The paged contents are read through the datasource's suspending calls.
 */
package com.cylara.live

import app.di2.NetworkModule
import com.cylara.live.data.LiveDiscoveryRemoteDatasource
import com.cylara.live.presentation.discoveryHome.LiveDiscoveryHomeViewModel
import kotlinx.coroutines.runBlocking
import network.result.Result
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Live discovery home: banners and events from the server; the day list comes in pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiveDiscoveryTest {
    @Before fun setUp() = LiveEnv.start()
    @After fun tearDown() = LiveEnv.stop()

    @Test
    fun bannersEventsAndPagedDayList() {
        val datasource = LiveDiscoveryRemoteDatasource(NetworkModule().provideDiscoveryService())
        val vm = LiveDiscoveryHomeViewModel(datasource)
        vm.fetchBanners()
        LiveEnv.until { vm.bannersFlow.value.isNotEmpty() && vm.eventsLiveData.value != null }
        // The second banner's button title is expected to be empty rather than missing, so the
        // mapped list still has two entries.
        assertEquals(listOf("Watch", ""), vm.bannersFlow.value.map { it.buttonTitle })
        assertEquals("app://live/201", vm.eventsLiveData.value!!.single().deepLink)
        // runBlocking runs the two suspend calls one after the other on the test thread. Page 0 is
        // expected to hold 3 items and page 1 to hold 2, so the day list spans at least two pages.
        val pages = runBlocking { listOf(datasource.fetchContents(0), datasource.fetchContents(1)) }
        assertEquals(listOf(3, 2), pages.map { (it as Result.Success).value.size })
    }
}

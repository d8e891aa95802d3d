package com.cylara.live

import com.cylara.live.domain.useCase.GetClipPagingUseCase
import com.cylara.live.domain.useCase.GetClipUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Clips: a channel's clips come in pages of 10 until none are left; one clip's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiveClipsTest {
    /**
     * Each test starts and stops the live environment, so no server state carries over between
     * tests.
     */
    @Before fun setUp() = LiveEnv.start()
    @After fun tearDown() = LiveEnv.stop()

    @Test
    fun pagedClipsAndDetail() = runBlocking {
        val paged = GetClipPagingUseCase(LiveEnv.repository()).invoke("101", "", "news").first()
        // The loop has no body: loadNext is called until it reports no further page.
        while (paged.loadNext()) Unit
        assertEquals(listOf("Headlines", "Weather", "Interview"), paged.items.map { it.name })
        assertEquals(null, paged.lastError)
        assertEquals("Weather", GetClipUseCase(LiveEnv.repository()).invoke("2").name)
        assertFalse(LiveEnv.api.requests().none { it.startsWith("GET v3/content/clips") })
    }
}

package com.cylara.vod

import com.cylara.vod.domain.useCase.GetVodGenreInnerUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Genre lists: use cases, repository and Retrofit against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VodRepositoryTest {
    private val s = VodStandIn()
    private val repository = s.repository

    @After
    fun tearDown() = s.stop()

    @Test
    fun genreListAndGenreInner() {
        assertEquals(listOf("drama", "comedy"), repository.genre().blockingGet().contents.map { it.id })
        val drama = s.domain.provideGetVodGenreInnerUseCase(repository)
            .executeAsync(GetVodGenreInnerUseCase.Request("drama", 0, 10, null)).blockingGet()
        assertEquals(setOf("m1", "m3", "s1"), drama.contents.map { it.id }.toSet())
    }
}

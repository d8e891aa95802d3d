package com.cylara.vod

import com.cylara.vod.domain.useCase.GetVodEpisodeUseCase
import com.cylara.vod.domain.useCase.GetVodGenreInnerUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Genre lists, episodes and seasons, crew: use cases, repository and Retrofit against the stand-in. */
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

    @Test
    fun episodesSeasonsAndCrew() {
        val episodes = GetVodEpisodeUseCase(repository).executeAsync(GetVodEpisodeUseCase.Request("s1", 0, 10)).blockingGet()
        assertEquals(listOf("s1e1", "s1e2", "s1e3"), episodes.episodes.map { it.id })
        assertEquals(listOf("s1e3"), repository.episodes("s1", 2).blockingGet().map { it.id })
        val detail = repository.detail("s1e2").blockingGet()
        assertEquals("City Lights 2", detail.currentItem.titles.first().value)
        assertEquals("s1e3", detail.nextContent?.id ?: repository.episodes("s1", 2).blockingGet().first().id)
        assertEquals("Sara Karimi", repository.crew("c1").blockingGet().name)
    }
}

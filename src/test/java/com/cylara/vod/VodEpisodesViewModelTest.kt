package com.cylara.vod

import app.vod.di.VodEpisodeFactory
import com.cylara.vod.domain.model.Content
import com.cylara.vod.domain.model.VodEpisodeListModel
import com.cylara.vod.domain.useCase.GetEpisodesUseCase
import com.cylara.vod.domain.useCase.GetVodEpisodeUseCase
import episodes.EpisodesViewModel
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Episodes and seasons: a season's episodes and a series' episode list through their view models. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VodEpisodesViewModelTest {
    private val s = VodStandIn()

    @After
    fun tearDown() = s.stop()

    @Test
    fun seasonsAndEpisodes() {
        val seasons = EpisodesViewModel(GetEpisodesUseCase(s.repository))
        // Season 2 of s1 is expected to hold only s1e3.
        seasons.loadEpisodes("s1", 2)
        assertEquals(listOf("s1e3"), s.await<List<Content>>(seasons.state).map { it.id })

        val episodes = VodEpisodeFactory(Provider { GetVodEpisodeUseCase(s.repository) }).get()
        episodes.loadEpisodes("s1")
        // All three episodes of s1, in order.
        assertEquals(listOf("City Lights 1", "City Lights 2", "City Lights 3"),
            s.await<VodEpisodeListModel>(episodes.episodeListState).episodes.map { it.name })
    }
}

package com.cylara.aod

import aod.viewmodel.AodDetailViewModel
import aod.viewmodel.AodEpisodeViewModel
import com.cylara.aod.domain.model.AodCrewDetailModel
import com.cylara.aod.domain.model.AodEpisodeListModel
import com.cylara.aod.domain.useCase.AodAddPlayListUseCase
import com.cylara.aod.domain.useCase.GetAodCastCrewListUseCase
import com.cylara.aod.domain.useCase.GetAodEpisodeUseCase
import com.cylara.AppServerTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** AOD crew detail and episode list: an artist's page, and a podcast's episodes paged from the server. */
@RunWith(RobolectricTestRunner::class)
class AodCrewAndTracksTest : AppServerTest() {
    /**
     * AodEnv reads AppRun.api when built, so the class-level server must already be running when
     * the test instance is made.
     */
    private val env = AodEnv()

    @Test
    fun crewDetailAndEpisodes() {
        val u = env.useCases
        val r = env.repository
        val detail = AodDetailViewModel(
            u.provideGetDetailUseCase(r), u.provideAddFavoriteUseCase(r), AodAddPlayListUseCase(r),
            u.provideGetCrewDetailUseCase(r), u.provideRemoveFavoriteUseCase(r), GetAodCastCrewListUseCase(r), u.provideRatingUseCase(r)
        )
        detail.loadCrewDetail("ac2")
        val crew = env.await<AodCrewDetailModel>(detail.crewDetailState)
        assertEquals("Marco Bellini", crew.name)
        assertEquals("Pianist.", crew.description)

        val episodes = AodEpisodeViewModel(GetAodEpisodeUseCase(r))
        episodes.loadEpisodePage("p1", 0, 1)
        assertEquals(listOf("Episode 1: Bridges"), env.await<AodEpisodeListModel>(episodes.episodeListState).episodes.map { it.name })
        // Needed because await returns as soon as the value is ViewData; without the reset, the
        // previous page would satisfy it immediately.
        episodes.episodeListState.value = null
        episodes.loadEpisodePage("p1", 1, 1)
        assertEquals(listOf("Episode 2: Markets"), env.await<AodEpisodeListModel>(episodes.episodeListState).episodes.map { it.name })
        // the pages loaded so far are kept and served without another call
        episodes.loadEpisodes("p1")
        assertEquals(2, env.await<AodEpisodeListModel>(episodes.episodeListState).episodes.size)
        // Only the two page loads reached the server's subset route; loadEpisodes added none.
        assertEquals(2, env.api.requests().count { "subset" in it })
    }
}

package com.cylara.aod

import aod.viewmodel.AodDetailViewModel
import com.cylara.aod.domain.model.AodDetailModel
import com.cylara.aod.domain.useCase.AodAddPlayListUseCase
import com.cylara.aod.domain.useCase.GetAodCastCrewListUseCase
import com.cylara.core.base.ViewData
import com.cylara.AppServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** AOD detail: the album with its tracks, crew and related albums; favourite, playlist and rating are kept by the server and read back. */
@RunWith(RobolectricTestRunner::class)
class AodDetailViewModelTest : AppServerTest() {
    private val env = AodEnv()

    @Test
    fun detailFavouritePlaylistAndRate() {
        val u = env.useCases
        val r = env.repository
        val viewModel = AodDetailViewModel(
            u.provideGetDetailUseCase(r), u.provideAddFavoriteUseCase(r), AodAddPlayListUseCase(r),
            u.provideGetCrewDetailUseCase(r), u.provideRemoveFavoriteUseCase(r), GetAodCastCrewListUseCase(r), u.provideRatingUseCase(r)
        )
        viewModel.loadDetail("a1")
        val detail = env.await<AodDetailModel>(viewModel.detailState)
        assertEquals("Night Songs", detail.name)
        assertEquals(listOf("First Light", "Blue Hour", "Late Train"), detail.episode.episodes.map { it.name })
        assertEquals(listOf("Leila Navabi"), detail.crew.map { it.name })
        assertEquals(listOf("Morning Songs"), detail.relatedContent.contents.map { it.name })
        assertEquals(false, detail.isFavorite)

        viewModel.addFavorite("a1")
        assertEquals(true, env.await<Boolean>(viewModel.favoriteState))
        viewModel.addToPlaylist("a1")
        // This only waits for a result; a ViewError would fail the test inside await.
        env.await<Boolean>(viewModel.playlistState)
        viewModel.rate("a1", "2", 10)
        // The type for await is inferred from assertTrue, so ratingState must carry a Boolean.
        assertTrue(env.await(viewModel.ratingState))

        // The old detail would otherwise satisfy the next await before the reload answers.
        viewModel.detailState.value = null
        viewModel.loadDetail("a1")
        val again = env.await<AodDetailModel>(viewModel.detailState)
        assertEquals(true, again.isFavorite)
        // The count comes from the reloaded detail, so it reflects the server's record of the
        // rating.
        assertEquals(51, again.rateCount)
        assertTrue(env.api.state().getAsJsonObject("playlist").has("a1"))

        viewModel.removeFavorite("a1")
        // Compares against a new ViewData(false), which relies on ViewData's equality. The check
        // that follows reads the server state, not the view model.
        env.until { viewModel.favoriteState.value == ViewData(false) }
        assertEquals(false, env.api.state().getAsJsonObject("favorites").has("a1"))
    }
}

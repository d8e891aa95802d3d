package com.cylara.vod

import app.vod.di.VodDetailFactory
import com.cylara.vod.domain.model.VodCrewDetailModel
import com.cylara.vod.domain.model.VodDetailModel
import com.cylara.vod.domain.useCase.GetVodCastCrewListUseCase
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** VOD detail: detail, related, favourite add/delete, rate and crew through the detail view model. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VodDetailViewModelTest {
    private val s = VodStandIn()
    private val r = s.repository
    /**
     * The factory takes one Provider per use case, all on the same repository; get() builds the
     * view model.
     */
    private val viewModel = VodDetailFactory(
        Provider { s.domain.provideGetVodDetailUseCase(r) }, Provider { s.domain.provideGetVodCrewDetailUseCase(r) },
        Provider { s.domain.provideVodAddFavoriteUseCase(r) }, Provider { s.domain.provideVodRemoveFavoriteUseCase(r) },
        Provider { GetVodCastCrewListUseCase(r) }, Provider { s.domain.provideVodRatingUseCase(r) }
    ).get()

    @After
    fun tearDown() = s.stop()

    @Test
    fun detailFavouriteRateAndCrew() {
        viewModel.loadDetail("m1")
        // The detail is kept because the crew step below takes its id from it.
        val detail = s.await<VodDetailModel>(viewModel.detailState)
        assertEquals("The Long Road", detail.currentItem.titles.first().value)
        // Related contents are compared in order, by each content's first title.
        assertEquals(listOf("Paper Boats", "City Lights"), s.await<VodDetailModel>(viewModel.relatedState).contents.map { it.titles.first().value })

        viewModel.addToFavorites("m1")
        assertEquals(true, s.await<Boolean>(viewModel.favoriteState))
        assertTrue(s.api.state().getAsJsonObject("favorites").has("m1"))

        viewModel.rate("m1", "VOD", 9)
        assertEquals(true, s.await<Boolean>(viewModel.ratingEvent))
        assertEquals(9, s.api.state().getAsJsonObject("vodRatings").get("m1").asInt)

        // The first crew member of the detail loaded above.
        viewModel.loadCrewDetail(detail.currentItem.crews.first().id)
        assertEquals("Sara Karimi", s.await<VodCrewDetailModel>(viewModel.crewDetailState).name)
    }
}

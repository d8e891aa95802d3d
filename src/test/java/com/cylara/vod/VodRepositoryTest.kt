package com.cylara.vod

import org.robolectric.RuntimeEnvironment
import com.cylara.core.helper.network.NetworkManager
import com.cylara.vod.di.VodDataModule
import com.cylara.vod.di.VodDomainModule
import com.cylara.vod.domain.VodRepository
import com.cylara.vod.domain.model.ListViewType
import com.cylara.vod.domain.model.VodSelectedFilterModel
import com.cylara.vod.domain.model.filter.VodDateModel
import com.cylara.vod.domain.useCase.GetVodDetailUseCase
import com.cylara.vod.domain.useCase.GetVodEpisodeUseCase
import com.cylara.vod.domain.useCase.GetVodGenreInnerUseCase
import com.cylara.vod.domain.useCase.GetVodListUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.api.ApiStandIn

/** The VOD jobs' data path: use cases, repository, Retrofit, against the REST stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VodRepositoryTest {
    private lateinit var api: ApiStandIn
    private lateinit var repository: VodRepository
    private val domain = VodDomainModule()

    @Before
    fun setUp() {
        api = ApiStandIn()
        System.setProperty(NetworkManager.BASE_URL_PROPERTY, api.start(0))
        NetworkManager.setApplicationContext(RuntimeEnvironment.getApplication())
        val data = VodDataModule()
        repository = data.provideVodRepository(data.provideVodRemoteDataSource())
    }

    @After
    fun tearDown() = api.stop()

    @Test
    fun listAppliesFilter() {
        val all = domain.provideGetVodListUseCase(repository)
            .executeAsync(GetVodListUseCase.Request("row-new", 0, 10, null)).blockingGet()
        assertEquals(4, all.contents.size)
        assertEquals(ListViewType.VOD_LIST, all.type)
        assertEquals(listOf("Drama", "Comedy"), all.filters.genres)

        val comedies = domain.provideGetVodListUseCase(repository).executeAsync(
            GetVodListUseCase.Request("row-new", 0, 10, VodSelectedFilterModel("", VodDateModel(2020, 2024), listOf("comedy")))
        ).blockingGet()
        assertEquals(listOf("Summer Laughs", "Paper Boats"), comedies.contents.map { it.name })
    }

    @Test
    fun genreListAndGenreInner() {
        val genres = repository.genre().blockingGet()
        assertEquals(listOf("drama", "comedy"), genres.contents.map { it.id })
        val drama = domain.provideGetVodGenreInnerUseCase(repository)
            .executeAsync(GetVodGenreInnerUseCase.Request("drama", 0, 10, null)).blockingGet()
        assertEquals(setOf("m1", "m3", "s1"), drama.contents.map { it.id }.toSet())
    }

    @Test
    fun detailFavouriteAndRate() {
        val detail = domain.provideGetVodDetailUseCase(repository)
            .executeAsync("s1e2").blockingGet()
        assertTrue(detail.isSeries)
        assertEquals("City Lights 2", detail.currentItem.titles.first().value)
        assertEquals(listOf("s1e1", "s1e2"), detail.episodes.map { it.id })
        assertTrue(!detail.currentItem.isFavorite)

        domain.provideVodAddFavoriteUseCase(repository).executeAsync("m1").blockingAwait()
        assertTrue(repository.detail("m1").blockingGet().currentItem.isFavorite)
        repository.removeFavorite("m1").blockingAwait()
        assertTrue(!repository.detail("m1").blockingGet().currentItem.isFavorite)

        repository.rating("m2", "VOD", 10).blockingAwait()
        assertEquals(10, api.state().getAsJsonObject("vodRatings").get("m2").asInt)
    }

    @Test
    fun episodesSeasonsAndCrew() {
        val episodes = GetVodEpisodeUseCase(repository)
            .executeAsync(GetVodEpisodeUseCase.Request("s1", 0, 10)).blockingGet()
        assertEquals(listOf("s1e1", "s1e2", "s1e3"), episodes.episodes.map { it.id })
        assertEquals(listOf("s1e3"), repository.episodes("s1", 2).blockingGet().map { it.id })
        val crew = repository.crew("c1").blockingGet()
        assertEquals("Sara Karimi", crew.name)
    }
}

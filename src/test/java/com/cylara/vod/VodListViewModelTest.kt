/*
 * Drives the VOD list view model that VodUseCasesFactory.get() returns, with every use case
 * wrapping the one repository VodStandIn builds against its local API server. Each test calls a
 * load method, then VodStandIn.await idles the main looper until getViewState holds ViewData and
 * returns its VodListModel. Because await returns as soon as any data is present, the view state
 * is cleared between loads, so the next await cannot read the previous result. The server is
 * stopped after each test.
 */
package com.cylara.vod

import app.adapter.LoadState
import app.vod.inject.VodUseCasesFactory
import com.cylara.vod.domain.model.ListViewType
import com.cylara.vod.domain.model.VodListModel
import com.cylara.vod.domain.model.VodSelectedFilterModel
import com.cylara.vod.domain.model.filter.VodDateModel
import com.cylara.vod.domain.useCase.GetLiveListUseCase
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** VOD list and filter: the list view model (built by its Dagger factory) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VodListViewModelTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own VodStandIn, server and
     * repository, which tearDown stops.
     */
    private val s = VodStandIn()
    private val r = s.repository
    /**
     * Each Provider builds its use case from the same repository r, so every load below goes
     * through one repository. GetLiveListUseCase is built directly rather than through the domain
     * module.
     */
    private val viewModel = VodUseCasesFactory(
        Provider { s.domain.provideGetVodListUseCase(r) }, Provider { s.domain.provideGetVodCategoryUseCase(r) },
        Provider { s.domain.provideGetVodGenreUseCase(r) }, Provider { s.domain.provideGetVodGenreInnerUseCase(r) },
        Provider { s.domain.provideGetVodCategoryInnerUseCase(r) }, Provider { s.domain.provideGetVodCastCrewMoreListUseCase(r) },
        Provider { GetLiveListUseCase(r) }, Provider { s.domain.provideGetSearchListUseCase(r) }
    ).get()

    @After
    fun tearDown() = s.stop()

    @Test
    fun bundleListThenFilter() {
        // With no filter selected, the row comes back with all four titles in server order.
        viewModel.loadVodList("row-new", 0, 20)
        val all = s.await<VodListModel>(viewModel.getViewState())
        assertEquals(listOf("The Long Road", "City Lights", "Summer Laughs", "Paper Boats"), all.contents.map { it.name })
        // The filter options must already be set once the list's data arrives; the !! makes a
        // missing value fail the test.
        assertEquals(listOf("Iran", "France"), viewModel.getFilters().value!!.countries.map { it.name })

        // Without this, await would return the unfiltered list left over from the first load.
        viewModel.getViewState().clear()
        // The selection carries "1", the years 2020 to 2025 and an empty list; loading the same
        // row again applies it and narrows four titles to two.
        viewModel.selectFilter(VodSelectedFilterModel("1", VodDateModel(2020, 2025), emptyList()))
        viewModel.loadVodList("row-new", 0, 20)
        assertEquals(listOf("City Lights", "Paper Boats"), s.await<VodListModel>(viewModel.getViewState()).contents.map { it.name })
    }

    @Test
    fun genresCategoryAndSearchLists() {
        viewModel.loadGenres()
        // The genres load reports what it holds through the model's type, GENRE_LIST, rather than
        // through named contents.
        assertEquals(ListViewType.GENRE_LIST, s.await<VodListModel>(viewModel.getViewState()).type)
        viewModel.getViewState().clear()
        viewModel.loadGenreInner("drama", 0, 20)
        assertEquals(listOf("m1", "m3", "s1"), s.await<VodListModel>(viewModel.getViewState()).contents.map { it.id })
        viewModel.getViewState().clear()
        viewModel.loadCategoryInner("cat-family", 0, 20)
        assertEquals(listOf("m2", "m3"), s.await<VodListModel>(viewModel.getViewState()).contents.map { it.id })
        viewModel.getViewState().clear()
        viewModel.search("paper", "vod", 0, 20)
        assertEquals(listOf("Paper Boats"), s.await<VodListModel>(viewModel.getViewState()).contents.map { it.name })
    }

    /**
     * The test expects a single short page to end the load-more state, not leave it loading.
     */
    @Test
    fun crewMoreListOfOneShortPageStopsTheLoadMoreSpinner() {
        // An observer stays attached to the load-more state for the rest of the test, as a list
        // screen would have.
        viewModel.getLoadMoreState().observeForever { }
        viewModel.loadCastCrewMore("sara", "c1", 0, 20)
        assertEquals(3, s.await<VodListModel>(viewModel.getViewState()).contents.size)
        // Three items against a page size of 20 make a short page, so the load-more state must
        // settle on NotLoading.
        assertEquals(LoadState.NotLoading, viewModel.getLoadMoreState().value)
    }
}

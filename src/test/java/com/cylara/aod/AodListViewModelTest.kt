/*
 * Drives AodListViewModel, built from six use cases of the shared AodEnv over one repository,
 * through a row's list, the same list narrowed by a selected filter, the genre list and one
 * genre's contents, then checks that a single short page ends loading. Each step clears viewState
 * to null before its load, so await waits for that load's answer instead of returning the previous
 * one.
 */
package com.cylara.aod

import app.adapter.LoadState
import app.aod.viewmodel.AodListViewModel
import com.cylara.aod.domain.model.AodListModel
import com.cylara.aod.domain.model.AodSelectedFilterModel
import com.cylara.aod.domain.model.filter.AodDateModel
import com.cylara.AppServerTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** AOD list and filter: a home row's list, narrowed by the chosen filter, then the genres and one genre's contents. */
@RunWith(RobolectricTestRunner::class)
class AodListViewModelTest : AppServerTest() {
    private val env = AodEnv()

    private fun viewModel(): AodListViewModel {
        val u = env.useCases
        val r = env.repository
        return AodListViewModel(
            u.provideGetListUseCase(r), u.provideGetCategoryUseCase(r), u.provideGetGenreUseCase(r),
            u.provideGetGenreInnerUseCase(r), u.provideGetCategoryInnerUseCase(r), u.provideGetSearchListUseCase(r)
        )
    }

    @Test
    fun listFiltersAndGenres() {
        val viewModel = viewModel()
        viewModel.loadList("arow-new", 0, 10)
        val all = env.await<AodListModel>(viewModel.viewState)
        assertEquals(listOf("Piano Sonatas", "Night Songs", "Morning Songs"), all.contents.map { it.name })
        // The filters come from the same list answer, so they are already set once viewState holds
        // the list.
        assertEquals(listOf("Pop", "Classical", "Talk"), viewModel.filters.value!!.genres)

        viewModel.setSelectedFilter(AodSelectedFilterModel("1", AodDateModel(2020, 2024), listOf("Pop")))
        // Without this reset await would return the unfiltered list still held in viewState.
        viewModel.viewState.value = null
        viewModel.loadList("arow-new", 0, 10)
        // Of the three items, Pop with the 2020 to 2024 range leaves only Night Songs; Piano
        // Sonatas and Morning Songs drop out.
        assertEquals(listOf("Night Songs"), env.await<AodListModel>(viewModel.viewState).contents.map { it.name })

        viewModel.viewState.value = null
        viewModel.loadGenres()
        assertEquals(listOf("Pop", "Classical", "Talk"), env.await<AodListModel>(viewModel.viewState).contents.map { it.name })

        // The Pop filter from above is replaced by empty values before the genre load; Piano
        // Sonatas, expected below, is an item the Pop filter had removed.
        viewModel.setSelectedFilter(AodSelectedFilterModel("", AodDateModel(0, 0), emptyList()))
        viewModel.viewState.value = null
        viewModel.loadGenreInner("classical", 0, 10)
        assertEquals(listOf("Piano Sonatas"), env.await<AodListModel>(viewModel.viewState).contents.map { it.name })
    }

    @Test
    fun aListOfOneShortPageHidesTheLoadingFooter() {
        val viewModel = viewModel()
        // uiState gets an observer for the whole test, so it stays active while the load runs.
        viewModel.uiState.observeForever { }
        viewModel.loadList("arow-new", 0, 20)
        // Three items answered to a page size of 20 is less than one page, so the list has no more
        // to load and the state must be NotLoading.
        assertEquals(3, env.await<AodListModel>(viewModel.viewState).contents.size)
        assertEquals(LoadState.NotLoading, viewModel.uiState.value)
    }
}

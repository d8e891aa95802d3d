package com.cylara.vod

import android.os.Looper
import app.vod.genre.CategoryListViewModel
import com.cylara.vod.domain.model.VodListModel
import com.cylara.vod.domain.useCase.GetGenreResultListUseCase
import network.result.Result
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import vod.genre.result.GenreResultListViewModel
import vod.genre.result.VodType

/** Genre and category lists: the category list (suspend call) and a genre's results by type. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VodCategoryViewModelTest {
    private val s = VodStandIn()

    @After
    fun tearDown() = s.stop()

    @Test
    fun categoriesAndGenreResults() {
        // The data source comes from the module's own provider.
        val categories = CategoryListViewModel(com.cylara.vod.di.VodDataModule().provideVodRemoteDataSource())
        categories.fetchList()
        // Up to ten seconds, idling the main looper and sleeping 20 ms between checks, until the
        // categories value is set.
        val end = System.currentTimeMillis() + 10000
        while (categories.categories.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The cast fails the test if the value is not a Success.
        val genres = (categories.categories.value as Result.Success).value.content
        assertEquals(listOf("Drama", "Comedy"), genres.map { it.name })

        val results = GenreResultListViewModel(GetGenreResultListUseCase(s.repository))
        // Only series in the drama genre are asked for, so the expected result holds one title.
        results.requestPage("drama", 0, 20, VodType.SERIES)
        assertEquals(listOf("City Lights"), s.await<VodListModel>(results.viewState).contents.map { it.name })
    }
}

package com.cylara.vod

import app.vod.presentation.VodHomeViewModel_Factory
import com.cylara.core.base.SingleLiveEvent
import com.cylara.vod.domain.model.BaseVodHomeModel
import com.cylara.vod.domain.model.ListViewType
import com.cylara.vod.domain.model.ViewType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** VOD home: the view model pages the home rows from the stand-in through the use case, repository and Retrofit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VodHomeViewModelTest {
    private val s = VodStandIn()

    @After
    fun tearDown() = s.stop()

    @Test
    fun homePagesRows() {
        // No load is called before the await, so creating the view model is expected to fetch the
        // first page.
        val viewModel = VodHomeViewModel_Factory.newInstance(s.domain.provideGetHomeVodUseCase(s.repository))
        val first = s.await<BaseVodHomeModel>(viewModel.viewState)
        // the first page holds pageSize rows
        assertEquals(listOf("Featured", "Genres", "New releases", "Categories", "Family"), first.result.map { it.title })
        assertEquals(ViewType.SLIDER, first.result[0].viewType)
        assertEquals(ListViewType.GENRE_LIST, first.result[1].type)
        // After one page the counter reads 1.
        assertEquals(1, viewModel.page)

        // Clearing the first page's value means the next await can only see the second page.
        viewModel.viewState.clear()
        viewModel.loadHomeVod()
        assertEquals(listOf("Drama"), s.await<BaseVodHomeModel>(viewModel.viewState).result.map { it.title })
        // From the first request to the second, the middle number moves from 0 to 5, the row count
        // of the first page, while the last stays 5.
        assertEquals(listOf("GET v3/vodaod/video/home/1/0/5", "GET v3/vodaod/video/home/1/5/5"), s.api.requests())
    }
}

package com.cylara.vod

import android.os.Looper
import app.vod.presentation.VodHomeViewModel_Factory
import com.cylara.core.base.ViewData
import com.cylara.core.helper.network.NetworkManager
import com.cylara.vod.di.VodDataModule
import com.cylara.vod.di.VodDomainModule
import com.cylara.vod.domain.model.BaseVodHomeModel
import com.cylara.vod.domain.model.ListViewType
import com.cylara.vod.domain.model.ViewType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.api.ApiStandIn

/** VOD home: the view model pages the home rows from the stand-in through the use case, repository and Retrofit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VodHomeViewModelTest {
    private lateinit var api: ApiStandIn

    @Before
    fun setUp() {
        api = ApiStandIn()
        System.setProperty(NetworkManager.BASE_URL_PROPERTY, api.start(0))
        NetworkManager.setApplicationContext(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = api.stop()

    @Test
    fun homePagesRows() {
        val data = VodDataModule()
        val useCase = VodDomainModule().provideGetHomeVodUseCase(data.provideVodRepository(data.provideVodRemoteDataSource()))
        val viewModel = VodHomeViewModel_Factory.newInstance(useCase)
        val first = awaitData(viewModel.viewState)
        // the first page holds pageSize rows
        assertEquals(listOf("Featured", "Genres", "New releases", "Categories", "Family"), first.result.map { it.title })
        assertEquals(ViewType.SLIDER, first.result[0].viewType)
        assertEquals(ListViewType.GENRE_LIST, first.result[1].type)
        assertEquals(1, viewModel.page)

        viewModel.loadHomeVod()
        assertEquals(listOf("Drama"), awaitData(viewModel.viewState).result.map { it.title })
        assertEquals(listOf("GET v3/vodaod/video/home/1/0/5", "GET v3/vodaod/video/home/1/5/5"), api.requests())
    }

    private fun awaitData(state: androidx.lifecycle.LiveData<*>): BaseVodHomeModel {
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val v = state.value
            if (v is ViewData<*>) {
                @Suppress("UNCHECKED_CAST")
                return (v as ViewData<BaseVodHomeModel>).data.also { (state as com.cylara.core.base.SingleLiveEvent<*>).clear() }
            }
            Thread.sleep(20)
        }
        throw AssertionError("no data: " + state.value)
    }
}

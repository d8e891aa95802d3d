package com.cylara.live

import com.cylara.core.helper.network.AppPreferences
import com.cylara.core.helper.network.NetworkManager
import com.cylara.live.data.LiveRepositoryImpl
import com.cylara.live.data.dataSource.local.LiveLocalDataSourceImpl
import com.cylara.live.data.dataSource.remote.LiveRemoteDataSourceImpl
import com.cylara.live.domain.useCase.AddLockContentUseCase
import com.cylara.live.domain.useCase.CheckPasswordLockContentUseCase
import com.cylara.live.domain.useCase.GetLockContentUseCase
import com.cylara.live.domain.useCase.RemoveLockContentUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.api.ApiStandIn

/** Parental lock: the password is checked by the server, a wrong one is refused; lock and unlock are kept there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiveLockTest {
    private lateinit var api: ApiStandIn

    @Before
    fun setUp() {
        api = ApiStandIn()
        System.setProperty(NetworkManager.BASE_URL_PROPERTY, api.start(0))
        AppPreferences.initPreferences(RuntimeEnvironment.getApplication())
        NetworkManager.setApplicationContext(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = api.stop()

    @Test
    fun lockNeedsTheRightPasswordAndIsKeptByTheServer() {
        val repo = LiveRepositoryImpl(LiveRemoteDataSourceImpl(), LiveLocalDataSourceImpl())
        assertNotNull(CheckPasswordLockContentUseCase(repo).executeAsync("0000").blockingGet())
        assertEquals(null, CheckPasswordLockContentUseCase(repo).executeAsync("1234").blockingGet())
        AddLockContentUseCase(repo).executeAsync(Pair("101", 1)).blockingAwait()
        AddLockContentUseCase(repo).executeAsync(Pair("201", 1)).blockingAwait()
        RemoveLockContentUseCase(repo).executeAsync("201").blockingAwait()
        assertEquals(listOf("101"), GetLockContentUseCase(LiveRepositoryImpl(LiveRemoteDataSourceImpl(), object : com.cylara.live.data.dataSource.local.LiveLocalDataSource by LiveLocalDataSourceImpl() {
            override fun lockCacheNeedUpdate() = true
        })).executeAsync(Unit).blockingGet())
    }
}

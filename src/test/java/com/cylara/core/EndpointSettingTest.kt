/*
 * Drives SplashViewModel.updateEndpoint against the test server and checks two effects. The chosen
 * endpoint index must be stored in preferences, and the config version request must be sent again.
 * The view model is wired by hand from the real repository, use cases and tenant repository.
 * Because of that, the whole path from view model to network runs.
 */
package com.cylara.core

import com.cylara.AppRun
import com.cylara.AppServerTest
import com.cylara.core.base.ViewData
import com.cylara.core.helper.network.AppPreferences
import com.cylara.core.helper.network.NetworkManager
import com.cylara.splash.data.ConfigRepositoryImpl
import com.cylara.splash.data.dataSource.local.ConfigLocalDataSourceImpl
import com.cylara.splash.data.dataSource.remote.ConfigRemoteDataSourceImpl
import com.cylara.splash.domain.useCase.GetConfigUseCase
import com.cylara.splash.domain.useCase.UpdateEndpointUseCase
import com.cylara.tenant.data.TenantRepositoryImpl
import com.cylara.tenant.data.dataSource.TenantRemoteDataSourceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import splash.SplashViewModel

/** The endpoint setting: updateEndpoint stores the chosen endpoint and the config loads again. */
@RunWith(RobolectricTestRunner::class)
class EndpointSettingTest : AppServerTest() {
    @Test
    fun updateEndpointStoresItAndReloadsTheConfig() {
        // Both calls set up process-wide state that the repository and view model below rely on;
        // the preference check at the end reads AppPreferences too.
        AppPreferences.initPreferences(RuntimeEnvironment.getApplication())
        NetworkManager.setApplicationContext(RuntimeEnvironment.getApplication())
        // One repository instance backs both use cases, so the config reload and the endpoint
        // update share the same data sources.
        val repository = ConfigRepositoryImpl(ConfigLocalDataSourceImpl(), ConfigRemoteDataSourceImpl())
        val viewModel = SplashViewModel(
            GetConfigUseCase(repository), UpdateEndpointUseCase(repository),
            TenantRepositoryImpl(TenantRemoteDataSourceImpl())
        )
        viewModel.updateEndpoint(2)
        // The reload answers asynchronously; the test proceeds only once the view state has turned
        // into ViewData.
        AppRun.idleUntil { viewModel.getViewState().value is ViewData }

        // The read defaults to 0, so if updateEndpoint wrote nothing the assertion sees 0 instead
        // of 2.
        assertEquals(2, AppPreferences.preferences?.getInt("DEBUG_END_POINT", 0))
        assertTrue(AppRun.api.requests().contains("POST v3/frequents/version"))
    }
}

/*
 * Dagger module that builds GetConfigUseCase and UpdateEndpointUseCase, each from the
 * ConfigRepository binding the component provides.
 */
package app.splash.di

import com.cylara.splash.domain.ConfigRepository
import com.cylara.splash.domain.useCase.GetConfigUseCase
import com.cylara.splash.domain.useCase.UpdateEndpointUseCase
import dagger.Module
import dagger.Provides

@Module
@dagger.hilt.migration.DisableInstallInCheck
class UseCaseModule {
    /**
     * The return types are inferred from the constructor calls, so the bindings are the concrete
     * use case classes.
     */
    @Provides
    fun provideGetConfigUseCase(configRepository: ConfigRepository) = GetConfigUseCase(configRepository)
    @Provides
    fun provideUpdateEndpointUseCase(configRepository: ConfigRepository) = UpdateEndpointUseCase(configRepository)
}

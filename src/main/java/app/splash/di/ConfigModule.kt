/*
 * Dagger module that supplies the splash config data layer: local and remote data source
 * implementations, combined into a ConfigRepositoryImpl that is bound as ConfigRepository.
 */
package app.splash.di

import com.cylara.splash.data.ConfigRepositoryImpl
import com.cylara.splash.data.dataSource.local.ConfigLocalDataSource
import com.cylara.splash.data.dataSource.local.ConfigLocalDataSourceImpl
import com.cylara.splash.data.dataSource.remote.ConfigRemoteDataSource
import com.cylara.splash.data.dataSource.remote.ConfigRemoteDataSourceImpl
import com.cylara.splash.domain.ConfigRepository
import dagger.Module
import dagger.Provides

@Module
@dagger.hilt.migration.DisableInstallInCheck
class ConfigModule {
    /**
     * None of these providers has a scope annotation, so each injection builds a new instance.
     */
    @Provides
    fun provideConfigLocalDataSource(): ConfigLocalDataSource = ConfigLocalDataSourceImpl()

    @Provides
    fun provideConfigRemoteDataSource(): ConfigRemoteDataSource = ConfigRemoteDataSourceImpl()

    /**
     * Dagger resolves both arguments from the two providers above and passes the local source
     * first, then the remote one.
     */
    @Provides
    fun provideConfigRepository(
        configLocalDataSource: ConfigLocalDataSource,
        configRemoteDataSource: ConfigRemoteDataSource
        ): ConfigRepository = ConfigRepositoryImpl(
        configLocalDataSource,
        configRemoteDataSource)
}

/*
 * Dagger module that binds the remote data source and a repository built on it. Neither provider
 * is scoped, so each request builds new instances.
 */
package app.aod.di

import com.cylara.aod.data.AodRepositoryImpl
import com.cylara.aod.data.dataSource.remote.AodRemoteDataSource
import com.cylara.aod.data.dataSource.remote.AodRemoteDataSourceImpl
import com.cylara.aod.domain.AodRepository
import dagger.Module
import dagger.Provides

@Module
class AodDataModule {
    @Provides
    fun provideRemoteDataSource(): AodRemoteDataSource {
        return AodRemoteDataSourceImpl()
    }

    @Provides
    fun provideRepository(
        aodRemoteDataSource: AodRemoteDataSource
    ): AodRepository {
        return AodRepositoryImpl(aodRemoteDataSource)
    }
}

package app.viewmodel

import com.cylara.core.helper.network.NetworkManager
import com.cylara.user.home.data.UserHomeRepositoryImpl
import com.cylara.user.home.data.dataSource.local.UserHomeLocalDataSource
import com.cylara.user.home.data.dataSource.local.UserHomeLocalDataSourceImpl
import com.cylara.user.home.data.dataSource.remote.UserHomeRemoteDataSource
import com.cylara.user.home.data.dataSource.remote.UserHomeRemoteDataSourceImpl
import com.cylara.user.home.domain.UserHomeRepository
import com.cylara.user.home.domain.useCase.GetCopyrightStatusUseCase
import dagger.Module
import dagger.Provides
import dagger.Reusable
import service.ApiService

@Module
class UserHomeModule {

    @Provides
    fun provideGetCopyrightStatusUseCase(userHomeRepository: UserHomeRepository): GetCopyrightStatusUseCase {
        return GetCopyrightStatusUseCase(userHomeRepository)
    }

    /**
     * Reusable lets Dagger share an ApiService created from the network client rather than
     * building one for each request, though it does not guarantee a single instance.
     */
    @Provides
    @Reusable
    fun provideApiService(): ApiService {
        return NetworkManager.getClient().create(ApiService::class.java)
    }

    @Provides
    fun provideLocalDataSource(): UserHomeLocalDataSource {
        return UserHomeLocalDataSourceImpl()
    }

    @Provides
    fun provideRemoteDataSource(): UserHomeRemoteDataSource {
        return UserHomeRemoteDataSourceImpl()
    }

    /**
     * Unscoped, so each injection gets a new repository built on new data sources from the
     * providers above.
     */
    @Provides
    fun provideUserHomeRepository(
        userHomeRemoteDataSource: UserHomeRemoteDataSource,
        userHomeLocalDataSource: UserHomeLocalDataSource
    ): UserHomeRepository {
        return UserHomeRepositoryImpl(
            userHomeRemoteDataSource,
            userHomeLocalDataSource
        )
    }
}

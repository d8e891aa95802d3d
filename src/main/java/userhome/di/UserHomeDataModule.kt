/*
 * Dagger module that wires the user home data layer: it builds the local and remote data sources
 * without arguments, and Dagger passes both into the repository method.
 */
package userhome.di

import com.cylara.user.home.data.UserHomeRepositoryImpl
import com.cylara.user.home.data.dataSource.local.UserHomeLocalDataSource
import com.cylara.user.home.data.dataSource.local.UserHomeLocalDataSourceImpl
import com.cylara.user.home.data.dataSource.remote.UserHomeRemoteDataSource
import com.cylara.user.home.data.dataSource.remote.UserHomeRemoteDataSourceImpl
import com.cylara.user.home.domain.UserHomeRepository
import dagger.Module
import dagger.Provides

@Module
class UserHomeDataModule {
    @Provides
    fun provideLocalDataSource(): UserHomeLocalDataSource = UserHomeLocalDataSourceImpl()

    @Provides
    fun provideRemoteDataSource(): UserHomeRemoteDataSource = UserHomeRemoteDataSourceImpl()

    /**
     * The repository constructor takes the remote source first and the local one second, in that
     * order.
     */
    @Provides
    fun provideUserHomeRepository(
        remoteDataSource: UserHomeRemoteDataSource,
        localDataSource: UserHomeLocalDataSource
    ): UserHomeRepository = UserHomeRepositoryImpl(remoteDataSource, localDataSource)
}

/*
 * Wires the main feature's data layer into Dagger. The data-source providers build fresh
 * implementations, and the repository provider gets both from the graph and passes them in by
 * name. No method is scoped, so each injection gets a new instance.
 */
package di.provider

import auth.presentation.DeviceReplaceDialog
import dagger.Module
import dagger.Provides
import main.local.MainLocalDataSource
import main.local.MainLocalDataSourceImpl
import main.remote.MainRemoteDataSource
import main.remote.MainRemoteDataSourceImpl
import main.repository.MainRepository
import main.repository.MainRepositoryImpl

@Module
class MainDataModule {

    @Provides
    fun provideMainLocalDataSource(): MainLocalDataSource {
        return MainLocalDataSourceImpl()
    }

    @Provides
    fun provideMainRemoteDataSource(): MainRemoteDataSource {
        return MainRemoteDataSourceImpl()
    }

    @Provides
    fun provideMainRepository(
        mainRemoteDataSource: MainRemoteDataSource,
        mainLocalDataSource: MainLocalDataSource,
    ): MainRepository {
        return MainRepositoryImpl(
            remote = mainRemoteDataSource,
            local = mainLocalDataSource,
        )
    }

    /**
     * Hands out a newly built DeviceReplaceDialog wherever that type is injected.
     */
    @Provides
    fun provideMainApi(): DeviceReplaceDialog {
        return DeviceReplaceDialog()
    }
}

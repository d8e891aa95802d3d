/*
 * Dagger module that builds the user-setting data layer. It supplies new local and remote data
 * source instances and wires both into UserSettingRepositoryImpl, which it exposes as
 * UserSettingRepository. No provider here is scoped, so each injection runs its method again and
 * gets a new object.
 */
package app.usersetting.di

import com.cylara.user.setting.data.UserSettingRepositoryImpl
import com.cylara.user.setting.data.dataSource.local.UserSettingLocalDataSource
import com.cylara.user.setting.data.dataSource.local.UserSettingLocalDataSourceImpl
import com.cylara.user.setting.data.dataSource.remote.UserSettingRemoteDataSource
import com.cylara.user.setting.data.dataSource.remote.UserSettingRemoteDataSourceImpl
import com.cylara.user.setting.domain.UserSettingRepository
import dagger.Module
import dagger.Provides

@Module
class UserSettingDataModule {
    @Provides
    fun provideLocalDataSource(): UserSettingLocalDataSource {
        return UserSettingLocalDataSourceImpl()
    }

    @Provides
    fun provideRemoteDataSource(): UserSettingRemoteDataSource {
        return UserSettingRemoteDataSourceImpl()
    }

    /**
     * Dagger fills both parameters from the two providers above.
     */
    @Provides
    fun provideUserSettingRepository(
        userSettingRemoteDataSource: UserSettingRemoteDataSource,
        userSettingLocalDataSource: UserSettingLocalDataSource
    ): UserSettingRepository {
        return UserSettingRepositoryImpl(userSettingRemoteDataSource, userSettingLocalDataSource)
    }
}

/*
 * A Dagger factory that joins the two user-setting data sources into a repository. create stores
 * the data module and one Provider per source. get() pulls one remote and one local source and
 * passes them to module.provideUserSettingRepository.
 */
package app.usersetting.di;

import com.cylara.user.setting.data.dataSource.local.UserSettingLocalDataSource;
import com.cylara.user.setting.data.dataSource.remote.UserSettingRemoteDataSource;
import com.cylara.user.setting.domain.UserSettingRepository;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserSettingRepositoryFactory implements Factory<UserSettingRepository> {
  public final UserSettingDataModule module;

  public final Provider<UserSettingRemoteDataSource> remoteDataSourceProvider;

  public final Provider<UserSettingLocalDataSource> localDataSourceProvider;


  public UserSettingRepositoryFactory(UserSettingDataModule module, Provider<UserSettingRemoteDataSource> remoteDataSourceProvider, Provider<UserSettingLocalDataSource> localDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public UserSettingRepository get() {
    // The arguments are positional: remote goes first and local second, matching
    // provideUserSettingRepository. Both providers are called on each get(), so this factory keeps
    // no repository between calls.
    return module.provideUserSettingRepository(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static UserSettingRepositoryFactory create(UserSettingDataModule module, Provider<UserSettingRemoteDataSource> remoteDataSourceProvider, Provider<UserSettingLocalDataSource> localDataSourceProvider) {
    return new UserSettingRepositoryFactory(module, remoteDataSourceProvider, localDataSourceProvider);
  }
}

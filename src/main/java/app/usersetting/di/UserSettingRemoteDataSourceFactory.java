/*
 * A Dagger factory for the remote data source whose only input is the module. Each get() delegates
 * to module.provideRemoteDataSource() and stores nothing, so that method alone decides whether
 * instances repeat.
 */
package app.usersetting.di;

import com.cylara.user.setting.data.dataSource.remote.UserSettingRemoteDataSource;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserSettingRemoteDataSourceFactory implements Factory<UserSettingRemoteDataSource> {
  public final UserSettingDataModule module;


  public UserSettingRemoteDataSourceFactory(UserSettingDataModule module) {
    this.module = module;
  }

  @Override
  public UserSettingRemoteDataSource get() {
    return module.provideRemoteDataSource();
  }

  public static UserSettingRemoteDataSourceFactory create(UserSettingDataModule module) {
    return new UserSettingRemoteDataSourceFactory(module);
  }
}

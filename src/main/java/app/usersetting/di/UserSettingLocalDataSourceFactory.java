/*
 * A Dagger factory for the local data source whose only input is the module. Every get() returns
 * module.provideLocalDataSource(), and this class keeps no instance, so any sharing comes from
 * that method.
 */
package app.usersetting.di;

import com.cylara.user.setting.data.dataSource.local.UserSettingLocalDataSource;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserSettingLocalDataSourceFactory implements Factory<UserSettingLocalDataSource> {
  public final UserSettingDataModule module;


  public UserSettingLocalDataSourceFactory(UserSettingDataModule module) {
    this.module = module;
  }

  @Override
  public UserSettingLocalDataSource get() {
    return module.provideLocalDataSource();
  }

  public static UserSettingLocalDataSourceFactory create(UserSettingDataModule module) {
    return new UserSettingLocalDataSourceFactory(module);
  }
}

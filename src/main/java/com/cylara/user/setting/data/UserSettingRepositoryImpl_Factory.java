/*
 * Builds UserSettingRepositoryImpl objects for Dagger's dependency graph from a remote and a local
 * user-setting data source. The factory holds one Provider for each dependency. get() resolves
 * both providers and passes the results to newInstance, which calls the repository constructor
 * directly. Nothing is cached here, so whether repeated get() calls share data sources depends on
 * what the supplied providers return.
 */
package com.cylara.user.setting.data;

import com.cylara.user.setting.data.dataSource.local.UserSettingLocalDataSource;
import com.cylara.user.setting.data.dataSource.remote.UserSettingRemoteDataSource;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class UserSettingRepositoryImpl_Factory implements Factory<UserSettingRepositoryImpl> {
  /**
   * Queried on each get() call, never when the factory is constructed.
   */
  private final Provider<UserSettingRemoteDataSource> userSettingRemoteDataSourceProvider;

  private final Provider<UserSettingLocalDataSource> userSettingLocalDataSourceProvider;

  public UserSettingRepositoryImpl_Factory(
      Provider<UserSettingRemoteDataSource> userSettingRemoteDataSourceProvider,
      Provider<UserSettingLocalDataSource> userSettingLocalDataSourceProvider) {
    this.userSettingRemoteDataSourceProvider = userSettingRemoteDataSourceProvider;
    this.userSettingLocalDataSourceProvider = userSettingLocalDataSourceProvider;
  }

  @Override
  public UserSettingRepositoryImpl get() {
    // The remote provider is resolved before the local one, matching the constructor's argument
    // order.
    return newInstance(userSettingRemoteDataSourceProvider.get(), userSettingLocalDataSourceProvider.get());
  }

  public static UserSettingRepositoryImpl_Factory create(
      Provider<UserSettingRemoteDataSource> userSettingRemoteDataSourceProvider,
      Provider<UserSettingLocalDataSource> userSettingLocalDataSourceProvider) {
    // Only wraps the providers; no data source is requested until get() runs.
    return new UserSettingRepositoryImpl_Factory(userSettingRemoteDataSourceProvider, userSettingLocalDataSourceProvider);
  }

  public static UserSettingRepositoryImpl newInstance(
      UserSettingRemoteDataSource userSettingRemoteDataSource,
      UserSettingLocalDataSource userSettingLocalDataSource) {
    // Takes ready instances, so callers that already hold both data sources can skip the providers
    // entirely.
    return new UserSettingRepositoryImpl(userSettingRemoteDataSource, userSettingLocalDataSource);
  }
}

/*
 * Builds ConfigRepositoryImpl instances for Dagger. It holds providers for the local and remote
 * config data sources, and each get() pulls one value from each provider and passes both to the
 * repository constructor. The static create and newInstance methods let callers build the factory
 * or the repository directly, without going through get().
 */
package com.cylara.splash.data;

import com.cylara.splash.data.dataSource.local.ConfigLocalDataSource;
import com.cylara.splash.data.dataSource.remote.ConfigRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ConfigRepositoryImpl_Factory implements Factory<ConfigRepositoryImpl> {
  private final Provider<ConfigLocalDataSource> configLocalDataSourceProvider;

  private final Provider<ConfigRemoteDataSource> configRemoteDataSourceProvider;

  public ConfigRepositoryImpl_Factory(
      Provider<ConfigLocalDataSource> configLocalDataSourceProvider,
      Provider<ConfigRemoteDataSource> configRemoteDataSourceProvider) {
    this.configLocalDataSourceProvider = configLocalDataSourceProvider;
    this.configRemoteDataSourceProvider = configRemoteDataSourceProvider;
  }

  @Override
  public ConfigRepositoryImpl get() {
    // Both providers are queried on every call, not when the factory is built. Whether each call
    // gets fresh or shared data sources depends on how those providers are bound.
    return newInstance(configLocalDataSourceProvider.get(), configRemoteDataSourceProvider.get());
  }

  public static ConfigRepositoryImpl_Factory create(
      Provider<ConfigLocalDataSource> configLocalDataSourceProvider,
      Provider<ConfigRemoteDataSource> configRemoteDataSourceProvider) {
    return new ConfigRepositoryImpl_Factory(configLocalDataSourceProvider, configRemoteDataSourceProvider);
  }

  public static ConfigRepositoryImpl newInstance(ConfigLocalDataSource configLocalDataSource,
      ConfigRemoteDataSource configRemoteDataSource) {
    // The argument order follows the ConfigRepositoryImpl constructor: local source first, then
    // remote.
    return new ConfigRepositoryImpl(configLocalDataSource, configRemoteDataSource);
  }
}

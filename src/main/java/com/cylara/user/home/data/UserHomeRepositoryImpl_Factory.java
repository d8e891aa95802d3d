/*
 * Supplies UserHomeRepositoryImpl instances for Dagger by pairing a remote and a local user-home
 * data source. Each source comes from its own provider, both stored at construction; get resolves
 * the two and passes them to newInstance, which forwards them remote first and local second, the
 * same order the repository constructor takes.
 */
package com.cylara.user.home.data;

import com.cylara.user.home.data.dataSource.local.UserHomeLocalDataSource;
import com.cylara.user.home.data.dataSource.remote.UserHomeRemoteDataSource;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserHomeRepositoryImpl_Factory implements Factory<UserHomeRepositoryImpl> {
  private final Provider<UserHomeRemoteDataSource> userHomeRemoteDataSourceProvider;

  private final Provider<UserHomeLocalDataSource> userHomeLocalDataSourceProvider;

  public UserHomeRepositoryImpl_Factory(
      Provider<UserHomeRemoteDataSource> userHomeRemoteDataSourceProvider,
      Provider<UserHomeLocalDataSource> userHomeLocalDataSourceProvider) {
    this.userHomeRemoteDataSourceProvider = userHomeRemoteDataSourceProvider;
    this.userHomeLocalDataSourceProvider = userHomeLocalDataSourceProvider;
  }

  @Override
  public UserHomeRepositoryImpl get() {
    // Both providers are resolved on each call, remote before local, so every get builds a fresh
    // repository; an exception thrown by either provider surfaces here before any repository is
    // created.
    return newInstance(userHomeRemoteDataSourceProvider.get(), userHomeLocalDataSourceProvider.get());
  }

  public static UserHomeRepositoryImpl_Factory create(
      Provider<UserHomeRemoteDataSource> userHomeRemoteDataSourceProvider,
      Provider<UserHomeLocalDataSource> userHomeLocalDataSourceProvider) {
    return new UserHomeRepositoryImpl_Factory(userHomeRemoteDataSourceProvider, userHomeLocalDataSourceProvider);
  }

  /**
   * Static path for callers that already hold both data sources and need no providers; the two
   * parameters have different types, so swapping them does not compile.
   */
  public static UserHomeRepositoryImpl newInstance(UserHomeRemoteDataSource userHomeRemoteDataSource,
      UserHomeLocalDataSource userHomeLocalDataSource) {
    return new UserHomeRepositoryImpl(userHomeRemoteDataSource, userHomeLocalDataSource);
  }
}

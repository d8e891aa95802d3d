/*
 * Builds AuthRepositoryImpl for Dagger from two dependencies, a remote auth data source and a
 * local welcome data source, each held behind its own provider. get resolves both providers and
 * forwards them, in constructor order, to newInstance.
 */
package com.cylara.auth.data;

import com.cylara.auth.data.local.WelcomeLocalDataSource;
import com.cylara.auth.data.remote.AuthRemoteDataSource;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<AuthRemoteDataSource> authRemoteDataSourceProvider;

  private final Provider<WelcomeLocalDataSource> welcomeLocalDataSourceProvider;

  public AuthRepositoryImpl_Factory(Provider<AuthRemoteDataSource> authRemoteDataSourceProvider,
      Provider<WelcomeLocalDataSource> welcomeLocalDataSourceProvider) {
    this.authRemoteDataSourceProvider = authRemoteDataSourceProvider;
    this.welcomeLocalDataSourceProvider = welcomeLocalDataSourceProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // The remote source is resolved first and the local one second, matching the constructor's
    // parameter order; a new repository object results from each call.
    return newInstance(authRemoteDataSourceProvider.get(), welcomeLocalDataSourceProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(
      Provider<AuthRemoteDataSource> authRemoteDataSourceProvider,
      Provider<WelcomeLocalDataSource> welcomeLocalDataSourceProvider) {
    return new AuthRepositoryImpl_Factory(authRemoteDataSourceProvider, welcomeLocalDataSourceProvider);
  }

  /**
   * Direct constructor path used when both data sources are already built.
   */
  public static AuthRepositoryImpl newInstance(AuthRemoteDataSource authRemoteDataSource,
      WelcomeLocalDataSource welcomeLocalDataSource) {
    return new AuthRepositoryImpl(authRemoteDataSource, welcomeLocalDataSource);
  }
}

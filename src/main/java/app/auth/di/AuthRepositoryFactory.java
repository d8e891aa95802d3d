/*
 * Dagger factory that assembles an AuthRepository from a remote and a local data source. Each get
 * pulls one value from each provider, remote first and then local, and hands both to
 * provideAuthRepository on the held AuthDataModule. Nothing is cached here, so whether the
 * repository or its sources are shared depends on the providers and on that module method.
 */
package app.auth.di;

import com.cylara.auth.data.local.WelcomeLocalDataSource;
import com.cylara.auth.data.remote.AuthRemoteDataSource;
import com.cylara.auth.domain.AuthRepository;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthRepositoryFactory implements Factory<AuthRepository> {
  public final AuthDataModule module;

  public final Provider<AuthRemoteDataSource> remoteDataSourceProvider;

  public final Provider<WelcomeLocalDataSource> localDataSourceProvider;

  public AuthRepositoryFactory(AuthDataModule module,
      Provider<AuthRemoteDataSource> remoteDataSourceProvider,
      Provider<WelcomeLocalDataSource> localDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public AuthRepository get() {
    // Both providers are queried on every call, so unscoped providers give fresh data sources each
    // time.
    return provideAuthRepository(module, remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static AuthRepositoryFactory create(AuthDataModule module,
      Provider<AuthRemoteDataSource> remoteDataSourceProvider,
      Provider<WelcomeLocalDataSource> localDataSourceProvider) {
    return new AuthRepositoryFactory(module, remoteDataSourceProvider, localDataSourceProvider);
  }

  /**
   * A null module fails with NullPointerException on the call itself.
   */
  public static AuthRepository provideAuthRepository(AuthDataModule instance,
      AuthRemoteDataSource remoteDataSource, WelcomeLocalDataSource localDataSource) {
    return instance.provideAuthRepository(remoteDataSource, localDataSource);
  }
}

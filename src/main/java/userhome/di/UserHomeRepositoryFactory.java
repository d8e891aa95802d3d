/*
 * Assembles a UserHomeRepository: get() resolves the remote data source, then the local one, and
 * passes both to UserHomeDataModule.provideUserHomeRepository. The module is fixed at
 * construction, but both data sources are fetched from their providers on every call. If those
 * providers are the unscoped data-source factories in this package, each repository receives fresh
 * data-source objects.
 */
package userhome.di;

import com.cylara.user.home.data.dataSource.local.UserHomeLocalDataSource;
import com.cylara.user.home.data.dataSource.remote.UserHomeRemoteDataSource;
import com.cylara.user.home.domain.UserHomeRepository;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserHomeRepositoryFactory implements Factory<UserHomeRepository> {
  public final UserHomeDataModule module;

  public final Provider<UserHomeRemoteDataSource> remoteDataSourceProvider;

  public final Provider<UserHomeLocalDataSource> localDataSourceProvider;

  public UserHomeRepositoryFactory(UserHomeDataModule module,
      Provider<UserHomeRemoteDataSource> remoteDataSourceProvider,
      Provider<UserHomeLocalDataSource> localDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public UserHomeRepository get() {
    // Java evaluates arguments left to right, so the remote provider runs before the local one.
    // This order matters only if one provider's construction relies on effects of the other.
    return provideUserHomeRepository(module, remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static UserHomeRepositoryFactory create(UserHomeDataModule module,
      Provider<UserHomeRemoteDataSource> remoteDataSourceProvider,
      Provider<UserHomeLocalDataSource> localDataSourceProvider) {
    return new UserHomeRepositoryFactory(module, remoteDataSourceProvider, localDataSourceProvider);
  }

  /**
   * Parameter order, remote then local, must match the module method's signature.
   */
  public static UserHomeRepository provideUserHomeRepository(UserHomeDataModule instance,
      UserHomeRemoteDataSource remoteDataSource, UserHomeLocalDataSource localDataSource) {
    return instance.provideUserHomeRepository(remoteDataSource, localDataSource);
  }
}

/*
 * Dependency-injection factory that builds a TenantRepository from a TenantModule and a provider
 * of the remote data source. The provider is queried only inside get, and the data source it
 * yields is passed to the module's provideTenantRepository. The static create is a shortcut for
 * the constructor, and tenantRepository is the shared path that does the actual delegation.
 */
package tenant.di;

import com.cylara.tenant.data.dataSource.TenantRemoteDataSource;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import tenant.TenantRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TenantRepositoryFactory implements Factory<TenantRepository> {
  public final TenantModule module;

  /**
   * Kept as a provider so that a data source is obtained on each get call rather than at
   * construction.
   */
  public final Provider<TenantRemoteDataSource> remoteDataSourceProvider;

  public TenantRepositoryFactory(
      TenantModule module, Provider<TenantRemoteDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public TenantRepository get() {
    // Asks the provider for a data source each time, so whether repositories share one depends on
    // how that provider is set up.
    return tenantRepository(module, remoteDataSourceProvider.get());
  }

  public static TenantRepositoryFactory create(
      TenantModule module, Provider<TenantRemoteDataSource> remoteDataSourceProvider) {
    return new TenantRepositoryFactory(module, remoteDataSourceProvider);
  }

  public static TenantRepository tenantRepository(
      TenantModule instance, TenantRemoteDataSource remoteDataSource) {
    // The module decides how the repository is built and whether it reuses anything.
    return instance.provideTenantRepository(remoteDataSource);
  }
}

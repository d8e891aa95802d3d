/*
 * Dependency-injection factory that supplies the tenant remote data source. get,
 * getRemoteDataSource and the static remoteDataSource all end in the same construction. Each call
 * builds a new TenantRemoteDataSourceImpl, so no instance is shared between callers.
 */
package tenant.di;

import com.cylara.tenant.data.dataSource.TenantRemoteDataSource;
import com.cylara.tenant.data.dataSource.TenantRemoteDataSourceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TenantRemoteDataSourceFactory implements Factory {
  public final TenantModule module;

  public TenantRemoteDataSourceFactory(TenantModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return remoteDataSource(module);
  }

  public static TenantRemoteDataSourceFactory create(TenantModule module) {
    return new TenantRemoteDataSourceFactory(module);
  }

  /**
   * Builds the implementation directly instead of calling a method on the module.
   */
  public static TenantRemoteDataSource remoteDataSource(TenantModule instance) {
    return new TenantRemoteDataSourceImpl();
  }

  public TenantRemoteDataSource getRemoteDataSource() {
    return remoteDataSource(module);
  }
}

/*
 * Builds TenantRepositoryImpl instances for Dagger. It holds a provider of the remote tenant data
 * source and resolves it on each get(), so every repository receives whatever that provider yields
 * at that moment.
 */
package com.cylara.tenant.data;

import com.cylara.tenant.data.dataSource.TenantRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class TenantRepositoryImpl_Factory implements Factory<TenantRepositoryImpl> {
  /**
   * The provider is stored unresolved and queried once per get() call.
   */
  private final Provider<TenantRemoteDataSource> tenantRemoteDataSourceProvider;

  public TenantRepositoryImpl_Factory(
      Provider<TenantRemoteDataSource> tenantRemoteDataSourceProvider) {
    this.tenantRemoteDataSourceProvider = tenantRemoteDataSourceProvider;
  }

  @Override
  public TenantRepositoryImpl get() {
    return newInstance(tenantRemoteDataSourceProvider.get());
  }

  public static TenantRepositoryImpl_Factory create(
      Provider<TenantRemoteDataSource> tenantRemoteDataSourceProvider) {
    return new TenantRepositoryImpl_Factory(tenantRemoteDataSourceProvider);
  }

  public static TenantRepositoryImpl newInstance(
      TenantRemoteDataSource tenantRemoteDataSource) {
    // Called by get() and usable directly with an already built data source.
    return new TenantRepositoryImpl(tenantRemoteDataSource);
  }
}

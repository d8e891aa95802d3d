/*
 * Creates VodRepositoryImpl instances for Dagger from a Provider of VodRemoteDataSource. get()
 * resolves the provider on every call and passes the data source to newInstance, which calls the
 * repository constructor. The factory keeps no instance, so whether repositories share a data
 * source depends on the provider's scope.
 */
package com.cylara.vod.data;

import com.cylara.vod.data.dataSource.remote.VodRemoteDataSource;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class VodRepositoryImpl_Factory implements Factory<VodRepositoryImpl> {
  private final Provider<VodRemoteDataSource> vodRemoteDataSourceProvider;

  public VodRepositoryImpl_Factory(Provider<VodRemoteDataSource> vodRemoteDataSourceProvider) {
    this.vodRemoteDataSourceProvider = vodRemoteDataSourceProvider;
  }

  @Override
  public VodRepositoryImpl get() {
    return newInstance(vodRemoteDataSourceProvider.get());
  }

  public static VodRepositoryImpl_Factory create(
      Provider<VodRemoteDataSource> vodRemoteDataSourceProvider) {
    // Only stores the provider; no data source is requested until get() runs.
    return new VodRepositoryImpl_Factory(vodRemoteDataSourceProvider);
  }

  public static VodRepositoryImpl newInstance(VodRemoteDataSource vodRemoteDataSource) {
    return new VodRepositoryImpl(vodRemoteDataSource);
  }
}

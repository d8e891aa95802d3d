/*
 * Supplies VodRepository by asking the data source provider for a VodRemoteDataSource and passing
 * it to VodDataModule.provideVodRepository. Every get() repeats both steps and stores nothing.
 * Whether either object is reused therefore depends only on the module method and on that
 * provider.
 */
package com.cylara.vod.di;

import com.cylara.vod.data.dataSource.remote.VodRemoteDataSource;
import com.cylara.vod.domain.VodRepository;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VodDataModule_ProvideVodRepositoryFactory implements Factory<VodRepository> {
  private final VodDataModule module;

  private final Provider<VodRemoteDataSource> vodRemoteDataSourceProvider;

  public VodDataModule_ProvideVodRepositoryFactory(VodDataModule module,
      Provider<VodRemoteDataSource> vodRemoteDataSourceProvider) {
    this.module = module;
    this.vodRemoteDataSourceProvider = vodRemoteDataSourceProvider;
  }

  @Override
  public VodRepository get() {
    // The data source is fetched before the module runs, so a failure in that provider stops the
    // call before the module is touched.
    return provideVodRepository(module, vodRemoteDataSourceProvider.get());
  }

  public static VodDataModule_ProvideVodRepositoryFactory create(VodDataModule module,
      Provider<VodRemoteDataSource> vodRemoteDataSourceProvider) {
    return new VodDataModule_ProvideVodRepositoryFactory(module, vodRemoteDataSourceProvider);
  }

  public static VodRepository provideVodRepository(VodDataModule instance,
      VodRemoteDataSource vodRemoteDataSource) {
    // A null repository from the module becomes a NullPointerException here instead of reaching
    // the use cases built on it.
    return Preconditions.checkNotNullFromProvides(instance.provideVodRepository(vodRemoteDataSource));
  }
}

/*
 * Supplies VodRemoteDataSource from a VodDataModule. get() calls the module method on every call
 * and keeps no result, and the static provideVodRemoteDataSource turns a null return into a
 * NullPointerException. DaggerVodComponent builds one instance through create() during setup.
 */
package com.cylara.vod.di;

import com.cylara.vod.data.dataSource.remote.VodRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VodDataModule_ProvideVodRemoteDataSourceFactory implements Factory<VodRemoteDataSource> {
  private final VodDataModule module;

  public VodDataModule_ProvideVodRemoteDataSourceFactory(VodDataModule module) {
    this.module = module;
  }

  @Override
  public VodRemoteDataSource get() {
    return provideVodRemoteDataSource(module);
  }

  public static VodDataModule_ProvideVodRemoteDataSourceFactory create(VodDataModule module) {
    return new VodDataModule_ProvideVodRemoteDataSourceFactory(module);
  }

  /**
   * Static, so the module method can be called without a factory object; get() also goes through
   * here, so both paths share the null check.
   */
  public static VodRemoteDataSource provideVodRemoteDataSource(VodDataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideVodRemoteDataSource());
  }
}

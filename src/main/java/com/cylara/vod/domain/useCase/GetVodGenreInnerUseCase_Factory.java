/*
 * Dagger factory that produces GetVodGenreInnerUseCase instances. It keeps a Provider of
 * VodRepository, resolves it on every get(), and builds the use case through newInstance.
 */
package com.cylara.vod.domain.useCase;

import com.cylara.vod.domain.VodRepository;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class GetVodGenreInnerUseCase_Factory implements Factory<GetVodGenreInnerUseCase> {
  /**
   * Left unresolved until get(), so the factory can be created before any repository exists.
   */
  private final Provider<VodRepository> vodRepositoryProvider;

  public GetVodGenreInnerUseCase_Factory(Provider<VodRepository> vodRepositoryProvider) {
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public GetVodGenreInnerUseCase get() {
    return newInstance(vodRepositoryProvider.get());
  }

  public static GetVodGenreInnerUseCase_Factory create(
      Provider<VodRepository> vodRepositoryProvider) {
    return new GetVodGenreInnerUseCase_Factory(vodRepositoryProvider);
  }

  public static GetVodGenreInnerUseCase newInstance(VodRepository vodRepository) {
    return new GetVodGenreInnerUseCase(vodRepository);
  }
}

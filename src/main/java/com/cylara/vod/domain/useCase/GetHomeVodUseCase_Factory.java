/*
 * Dagger factory that supplies GetHomeVodUseCase instances. It keeps a Provider of VodRepository
 * and, on each get(), resolves it and calls newInstance.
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
public final class GetHomeVodUseCase_Factory implements Factory<GetHomeVodUseCase> {
  private final Provider<VodRepository> vodRepositoryProvider;

  public GetHomeVodUseCase_Factory(Provider<VodRepository> vodRepositoryProvider) {
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public GetHomeVodUseCase get() {
    return newInstance(vodRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, used when wiring the dependency graph.
   */
  public static GetHomeVodUseCase_Factory create(
      Provider<VodRepository> vodRepositoryProvider) {
    return new GetHomeVodUseCase_Factory(vodRepositoryProvider);
  }

  public static GetHomeVodUseCase newInstance(VodRepository vodRepository) {
    return new GetHomeVodUseCase(vodRepository);
  }
}

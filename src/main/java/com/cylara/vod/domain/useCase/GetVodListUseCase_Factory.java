/*
 * Dagger factory that supplies GetVodListUseCase. On each get() it resolves the VodRepository
 * Provider and calls newInstance, which builds a new use case.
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
public final class GetVodListUseCase_Factory implements Factory<GetVodListUseCase> {
  /**
   * Kept as a Provider so the repository is requested per get(), not at construction.
   */
  private final Provider<VodRepository> vodRepositoryProvider;

  public GetVodListUseCase_Factory(Provider<VodRepository> vodRepositoryProvider) {
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public GetVodListUseCase get() {
    return newInstance(vodRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, used during dependency wiring.
   */
  public static GetVodListUseCase_Factory create(Provider<VodRepository> vodRepositoryProvider) {
    return new GetVodListUseCase_Factory(vodRepositoryProvider);
  }

  public static GetVodListUseCase newInstance(VodRepository vodRepository) {
    return new GetVodListUseCase(vodRepository);
  }
}

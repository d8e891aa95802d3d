/*
 * Dagger factory that supplies GetVodCategoryUseCase. It holds a Provider of VodRepository,
 * resolves it on each get(), and passes the repository to newInstance to construct the use case.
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
public final class GetVodCategoryUseCase_Factory implements Factory<GetVodCategoryUseCase> {
  /**
   * The Provider defers the repository lookup from construction time to each get().
   */
  private final Provider<VodRepository> vodRepositoryProvider;

  public GetVodCategoryUseCase_Factory(Provider<VodRepository> vodRepositoryProvider) {
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public GetVodCategoryUseCase get() {
    return newInstance(vodRepositoryProvider.get());
  }

  public static GetVodCategoryUseCase_Factory create(
      Provider<VodRepository> vodRepositoryProvider) {
    return new GetVodCategoryUseCase_Factory(vodRepositoryProvider);
  }

  /**
   * Constructs the use case from an already-available repository, bypassing the Provider.
   */
  public static GetVodCategoryUseCase newInstance(VodRepository vodRepository) {
    return new GetVodCategoryUseCase(vodRepository);
  }
}

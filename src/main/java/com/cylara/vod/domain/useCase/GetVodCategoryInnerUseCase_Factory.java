/*
 * Dagger factory for GetVodCategoryInnerUseCase, which depends only on a VodRepository. get()
 * obtains the repository from the Provider at call time and constructs the use case through
 * newInstance.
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
public final class GetVodCategoryInnerUseCase_Factory implements Factory<GetVodCategoryInnerUseCase> {
  /**
   * Kept as a Provider so the repository is requested only when get() runs.
   */
  private final Provider<VodRepository> vodRepositoryProvider;

  public GetVodCategoryInnerUseCase_Factory(Provider<VodRepository> vodRepositoryProvider) {
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public GetVodCategoryInnerUseCase get() {
    return newInstance(vodRepositoryProvider.get());
  }

  public static GetVodCategoryInnerUseCase_Factory create(
      Provider<VodRepository> vodRepositoryProvider) {
    return new GetVodCategoryInnerUseCase_Factory(vodRepositoryProvider);
  }

  public static GetVodCategoryInnerUseCase newInstance(VodRepository vodRepository) {
    return new GetVodCategoryInnerUseCase(vodRepository);
  }
}

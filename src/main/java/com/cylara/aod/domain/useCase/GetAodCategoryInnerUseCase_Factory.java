package com.cylara.aod.domain.useCase;

import com.cylara.aod.domain.AodRepository;

import javax.inject.Provider;

import wa.e_2;
import wa.h_2;
import wa.w_2;
import wa.x_2;

/**
 * Every get() yields a distinct GetAodCategoryInnerUseCase. Any sharing of the repository depends
 * on what the provider returns.
 */
@x_2
@w_2
@e_2
public final class GetAodCategoryInnerUseCase_Factory implements h_2<GetAodCategoryInnerUseCase> {
  private final Provider<AodRepository> aodRepositoryProvider;

  public GetAodCategoryInnerUseCase_Factory(Provider<AodRepository> aodRepositoryProvider) {
    this.aodRepositoryProvider = aodRepositoryProvider;
  }

  @Override
  public GetAodCategoryInnerUseCase get() {
    return newInstance(aodRepositoryProvider.get());
  }

  public static GetAodCategoryInnerUseCase_Factory create(
      Provider<AodRepository> aodRepositoryProvider) {
    return new GetAodCategoryInnerUseCase_Factory(aodRepositoryProvider);
  }

  /**
   * Direct construction from a repository the caller supplies, with no provider needed.
   */
  public static GetAodCategoryInnerUseCase newInstance(AodRepository aodRepository) {
    return new GetAodCategoryInnerUseCase(aodRepository);
  }
}

package com.cylara.vod.domain.useCase;

import com.cylara.vod.domain.VodRepository;

import javax.inject.Provider;

import wa.e_2;
import wa.h_2;
import wa.w_2;
import wa.x_2;

@e_2
@w_2
@x_2
public final class GetVodCategoryInnerUseCase_Factory implements h_2<GetVodCategoryInnerUseCase> {
  /**
   * Kept unresolved, so the repository is fetched at get() time rather than at construction.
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

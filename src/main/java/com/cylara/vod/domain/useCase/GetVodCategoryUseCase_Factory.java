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
public final class GetVodCategoryUseCase_Factory implements h_2<GetVodCategoryUseCase> {
  /**
   * Stored as a provider; this factory never resolves the repository until get() is called.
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

  public static GetVodCategoryUseCase newInstance(VodRepository vodRepository) {
    return new GetVodCategoryUseCase(vodRepository);
  }
}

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
public final class GetVodListUseCase_Factory implements h_2<GetVodListUseCase> {
  /**
   * The provider is stored as is, so the repository is fetched lazily per get().
   */
  private final Provider<VodRepository> vodRepositoryProvider;

  public GetVodListUseCase_Factory(Provider<VodRepository> vodRepositoryProvider) {
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public GetVodListUseCase get() {
    return newInstance(vodRepositoryProvider.get());
  }

  public static GetVodListUseCase_Factory create(Provider<VodRepository> vodRepositoryProvider) {
    return new GetVodListUseCase_Factory(vodRepositoryProvider);
  }

  public static GetVodListUseCase newInstance(VodRepository vodRepository) {
    return new GetVodListUseCase(vodRepository);
  }
}

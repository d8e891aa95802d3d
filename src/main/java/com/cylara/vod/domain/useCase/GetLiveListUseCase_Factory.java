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
public final class GetLiveListUseCase_Factory implements h_2<GetLiveListUseCase> {
  /**
   * Stored unresolved; nothing is fetched from the provider until get() is called.
   */
  private final Provider<VodRepository> vodRepositoryProvider;

  public GetLiveListUseCase_Factory(Provider<VodRepository> vodRepositoryProvider) {
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public GetLiveListUseCase get() {
    return newInstance(vodRepositoryProvider.get());
  }

  public static GetLiveListUseCase_Factory create(Provider<VodRepository> vodRepositoryProvider) {
    return new GetLiveListUseCase_Factory(vodRepositoryProvider);
  }

  public static GetLiveListUseCase newInstance(VodRepository vodRepository) {
    return new GetLiveListUseCase(vodRepository);
  }
}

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
public final class GetVodDetailUseCase_Factory implements h_2<GetVodDetailUseCase> {
  /**
   * Stored unresolved so construction of this factory has no effect on the repository.
   */
  private final Provider<VodRepository> vodRepositoryProvider;

  public GetVodDetailUseCase_Factory(Provider<VodRepository> vodRepositoryProvider) {
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public GetVodDetailUseCase get() {
    return newInstance(vodRepositoryProvider.get());
  }

  public static GetVodDetailUseCase_Factory create(Provider<VodRepository> vodRepositoryProvider) {
    return new GetVodDetailUseCase_Factory(vodRepositoryProvider);
  }

  public static GetVodDetailUseCase newInstance(VodRepository vodRepository) {
    return new GetVodDetailUseCase(vodRepository);
  }
}

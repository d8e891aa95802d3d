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
public final class GetVodCastCrewMoreListUseCase_Factory implements h_2<GetVodCastCrewMoreListUseCase> {
  /**
   * Only the provider is retained; the repository is obtained afresh whenever get() runs.
   */
  private final Provider<VodRepository> vodRepositoryProvider;

  public GetVodCastCrewMoreListUseCase_Factory(Provider<VodRepository> vodRepositoryProvider) {
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public GetVodCastCrewMoreListUseCase get() {
    return newInstance(vodRepositoryProvider.get());
  }

  public static GetVodCastCrewMoreListUseCase_Factory create(
      Provider<VodRepository> vodRepositoryProvider) {
    return new GetVodCastCrewMoreListUseCase_Factory(vodRepositoryProvider);
  }

  public static GetVodCastCrewMoreListUseCase newInstance(VodRepository vodRepository) {
    return new GetVodCastCrewMoreListUseCase(vodRepository);
  }
}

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
public final class GetVodCastCrewListUseCase_Factory implements h_2<GetVodCastCrewListUseCase> {
  /**
   * Held as a provider so that constructing this factory never resolves the repository early.
   */
  private final Provider<VodRepository> vodRepositoryProvider;

  public GetVodCastCrewListUseCase_Factory(Provider<VodRepository> vodRepositoryProvider) {
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public GetVodCastCrewListUseCase get() {
    return newInstance(vodRepositoryProvider.get());
  }

  public static GetVodCastCrewListUseCase_Factory create(
      Provider<VodRepository> vodRepositoryProvider) {
    return new GetVodCastCrewListUseCase_Factory(vodRepositoryProvider);
  }

  public static GetVodCastCrewListUseCase newInstance(VodRepository vodRepository) {
    return new GetVodCastCrewListUseCase(vodRepository);
  }
}

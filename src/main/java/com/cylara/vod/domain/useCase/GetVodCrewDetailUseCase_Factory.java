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
public final class GetVodCrewDetailUseCase_Factory implements h_2<GetVodCrewDetailUseCase> {
  /**
   * The provider is not called here; the repository is fetched lazily on each get().
   */
  private final Provider<VodRepository> vodRepositoryProvider;

  public GetVodCrewDetailUseCase_Factory(Provider<VodRepository> vodRepositoryProvider) {
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public GetVodCrewDetailUseCase get() {
    return newInstance(vodRepositoryProvider.get());
  }

  public static GetVodCrewDetailUseCase_Factory create(
      Provider<VodRepository> vodRepositoryProvider) {
    return new GetVodCrewDetailUseCase_Factory(vodRepositoryProvider);
  }

  public static GetVodCrewDetailUseCase newInstance(VodRepository vodRepository) {
    return new GetVodCrewDetailUseCase(vodRepository);
  }
}

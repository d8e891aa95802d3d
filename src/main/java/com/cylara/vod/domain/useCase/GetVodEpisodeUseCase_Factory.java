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
public final class GetVodEpisodeUseCase_Factory implements h_2<GetVodEpisodeUseCase> {
  /**
   * Only the provider is kept; the repository is looked up each time get() runs.
   */
  private final Provider<VodRepository> vodRepositoryProvider;

  public GetVodEpisodeUseCase_Factory(Provider<VodRepository> vodRepositoryProvider) {
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public GetVodEpisodeUseCase get() {
    return newInstance(vodRepositoryProvider.get());
  }

  public static GetVodEpisodeUseCase_Factory create(
      Provider<VodRepository> vodRepositoryProvider) {
    return new GetVodEpisodeUseCase_Factory(vodRepositoryProvider);
  }

  public static GetVodEpisodeUseCase newInstance(VodRepository vodRepository) {
    return new GetVodEpisodeUseCase(vodRepository);
  }
}

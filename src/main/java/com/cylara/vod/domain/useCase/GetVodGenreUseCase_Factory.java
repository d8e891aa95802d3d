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
public final class GetVodGenreUseCase_Factory implements h_2<GetVodGenreUseCase> {
  /**
   * Kept unresolved; the repository is obtained only when get() runs.
   */
  private final Provider<VodRepository> vodRepositoryProvider;

  public GetVodGenreUseCase_Factory(Provider<VodRepository> vodRepositoryProvider) {
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public GetVodGenreUseCase get() {
    return newInstance(vodRepositoryProvider.get());
  }

  public static GetVodGenreUseCase_Factory create(
      Provider<VodRepository> vodRepositoryProvider) {
    return new GetVodGenreUseCase_Factory(vodRepositoryProvider);
  }

  public static GetVodGenreUseCase newInstance(VodRepository vodRepository) {
    return new GetVodGenreUseCase(vodRepository);
  }
}

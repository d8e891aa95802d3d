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
public final class GetVodGenreInnerUseCase_Factory implements h_2<GetVodGenreInnerUseCase> {
  /**
   * Held as a provider, deferring resolution of the repository until get() is called.
   */
  private final Provider<VodRepository> vodRepositoryProvider;

  public GetVodGenreInnerUseCase_Factory(Provider<VodRepository> vodRepositoryProvider) {
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public GetVodGenreInnerUseCase get() {
    return newInstance(vodRepositoryProvider.get());
  }

  public static GetVodGenreInnerUseCase_Factory create(
      Provider<VodRepository> vodRepositoryProvider) {
    return new GetVodGenreInnerUseCase_Factory(vodRepositoryProvider);
  }

  public static GetVodGenreInnerUseCase newInstance(VodRepository vodRepository) {
    return new GetVodGenreInnerUseCase(vodRepository);
  }
}
